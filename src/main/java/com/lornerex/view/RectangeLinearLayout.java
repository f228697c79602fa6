/*
 * LinearLayout whose height follows its measured width at a 44:24 ratio. Children are measured by
 * the parent pass before the height is overridden.
 */
package com.lornerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RectangeLinearLayout extends LinearLayout {
    public RectangeLinearLayout(Context context) {
        super(context);
    }

    public RectangeLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Multiplying before the integer divide keeps precision; for example, width 240 gives
        // 10560 / 24 = 440.
        setMeasuredDimension(measuredWidth, (measuredWidth * 44) / 24);
    }
}
