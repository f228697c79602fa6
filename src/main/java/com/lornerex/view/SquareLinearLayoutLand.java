/*
 * LinearLayout sized from its measured height: width becomes height times 1.05, truncated to an
 * int. For example, height 200 gives width 210.
 */
package com.lornerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayoutLand extends LinearLayout {
    public SquareLinearLayoutLand(Context context) {
        super(context);
    }

    public SquareLinearLayoutLand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension((int) (height * 1.05), height);
    }
}
