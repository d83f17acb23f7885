/*
 * Handles clicks for two unrelated screens, chosen by kind. Kind 0 forwards a tapped menu row to
 * the adapter's listener, while kinds 1 and 2 close a TimePickerDialogFragment, first reporting
 * either the current time or the picked time to its listener if one is set. target must be a
 * MenuAdapter.MenuViewHolder for kind 0 and the time picker fragment otherwise.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.Menu;
import app.menu.ui.MenuAdapter;
import app.view.MenuNavigator;
import datetime.picker.OnTimeSelectedListener;
import datetime.picker.TimePickerDialogFragment;

import org.threeten.bp.LocalTime;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener performs
    public final int kind;
    public final Object target;

    public MultiActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                TimePickerDialogFragment timePickerDialogFragment = (TimePickerDialogFragment) this.target;
                // With nowEnabled set, the button reports the current clock time and then closes;
                // without it, it only dismisses the dialog and reports nothing.
                if (timePickerDialogFragment.nowEnabled) {
                    OnTimeSelectedListener onTimeSelectedListener = timePickerDialogFragment.listener;
                    if (onTimeSelectedListener != null) {
                        onTimeSelectedListener.onTimeSelected(LocalTime.now());
                    }
                    ((TimePickerDialogFragment) this.target).dismiss();
                    return;
                }
                timePickerDialogFragment.dismiss();
            } else if (i == 2) {
                // The hour, minute and second read from selectedTime become a LocalTime, and
                // LocalTime.of throws a DateTimeException if any of them is out of range.
                int hour = ((TimePickerDialogFragment) this.target).selectedTime.get(11);
                int minute = ((TimePickerDialogFragment) this.target).selectedTime.get(12);
                int second = ((TimePickerDialogFragment) this.target).selectedTime.get(13);
                TimePickerDialogFragment timePickerDialogFragment2 = (TimePickerDialogFragment) this.target;
                LocalTime localTime = LocalTime.of(hour, minute, second);
                OnTimeSelectedListener onTimeSelectedListener = timePickerDialogFragment2.listener;
                if (onTimeSelectedListener != null) {
                    onTimeSelectedListener.onTimeSelected(localTime);
                }
                ((TimePickerDialogFragment) this.target).dismiss();
            } else {
                throw null;
            }
        } else {
            MenuAdapter.MenuViewHolder menuViewHolder = (MenuAdapter.MenuViewHolder) this.target;
            // The holder reports NO_POSITION when its row was removed or a layout is pending, so
            // returning here avoids calling get(-1) on the menu list.
            if (menuViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ((MenuNavigator) ((MenuAdapter) menuViewHolder.getBindingAdapter()).getListener()).onMenuItemSelected((Menu) ((MenuAdapter) menuViewHolder.getBindingAdapter()).getMenuList().get(menuViewHolder.getAdapterPosition()));
        }
    }
}
