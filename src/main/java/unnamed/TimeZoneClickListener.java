/*
 * Dispatches clicks on a TimeZoneActivity, chosen by kind, either to a conversion in its view
 * model or to one of four pickers: date, time, the "from" zone and the "to" zone.
 */
package unnamed;

import android.view.View;

import app.datediff.TimeZoneViewModel;
import com.brasanix.view.TimeZoneActivity;

import org.threeten.bp.LocalDate;

public final class TimeZoneClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener performs
    public final int kind;
    public final Object target;

    public TimeZoneClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TimeZoneViewModel viewModel = ((TimeZoneActivity) this.target).getViewModel();
                // LocalDate.now() uses the system default zone, so the converter receives the
                // device's local date at the moment of the click.
                LocalDate today = LocalDate.now();
                // Kind 0 converts using today's date together with the time stored in the current
                // state.
                viewModel.convert(today, viewModel.getCurrentDateTime().getLocalTime());
                return;
            case 1:
                TimeZoneActivity.Companion.showDatePicker((TimeZoneActivity) this.target);
                return;
            case 2:
                ((TimeZoneActivity) this.target).showTimePicker();
                return;
            case 3:
                ((TimeZoneActivity) this.target).showFromZonePicker();
                return;
            case 4:
                ((TimeZoneActivity) this.target).showToZonePicker();
                return;
            default:
                // Kinds outside 0 to 4 throw a NullPointerException.
                throw null;
        }
    }
}
