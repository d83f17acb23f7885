package app.calculator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

/**
 * Creates {@link View} from layout with specified {@code res} to use in the parent {@link TextSwitcher}
 */
public class LayoutViewFactory implements ViewSwitcher.ViewFactory {

    public final int layoutResource;

    public final TextSwitcher switcher;

    public LayoutViewFactory(TextSwitcher switcher, int layoutResource) {
        this.switcher       = switcher;
        this.layoutResource = layoutResource;
    }

    @Override
    public View makeView() {
        // attachToRoot is false because the ViewSwitcher adds the view itself; passing the
        // switcher still supplies its layout params.
        return LayoutInflater.from(switcher.getContext()).inflate(layoutResource, switcher, false);
    }

}
