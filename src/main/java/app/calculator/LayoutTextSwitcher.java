package app.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

/**
 * TextSwitcher whose views are created from a layout resource.
 */
public abstract class LayoutTextSwitcher extends TextSwitcher {

    /**
     * False until the first setText, so the first text appears without animation.
     */
    public boolean initialized = false;

    public LayoutTextSwitcher(Context context) {

        super(context);
        // getFactoryLayoutResource is called during the superclass constructor phase, before
        // subclass fields are initialized, so it must not depend on them.
        setFactory(new LayoutViewFactory(this, getFactoryLayoutResource()));

    }

    public LayoutTextSwitcher(Context context, AttributeSet attrs) {

        super(context, attrs);
        setFactory(new LayoutViewFactory(this, getFactoryLayoutResource()));

    }

    /**
     * Layout inflated for each child view of the switcher.
     */
    public abstract int getFactoryLayoutResource();

    /**
     * Sets the text of the current view without animation the first time
     * and afterwards switches text-views with the text appearance animation.
     *
     * @param text       The text to display
     */
    @Override
    public void setText(CharSequence text) {

        if (initialized) {
            super.setText(text);
        } else {
            // setCurrentText changes the text in place without running the switch animation.
            super.setCurrentText(text);
            initialized = true;
        }

    }

}
