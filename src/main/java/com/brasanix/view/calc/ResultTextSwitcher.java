package com.brasanix.view.calc;

import android.content.Context;
import android.util.AttributeSet;

import com.brasanix.R;

import app.calculator.LayoutTextSwitcher;

/**
 * Text switcher whose child views are inflated from the result layout.
 */
public class ResultTextSwitcher extends LayoutTextSwitcher {
    public ResultTextSwitcher(Context context) {
        super(context);
    }

    public ResultTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every child view the switcher creates is inflated from this layout, so it must suit the view
     * the base class expects as a child.
     */
    @Override
    public int getFactoryLayoutResource() {
        return R.layout.view_result;
    }
}
