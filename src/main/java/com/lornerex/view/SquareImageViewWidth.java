/*
 * ImageView made square from its measured width, so the height ignores the image's own aspect. For
 * example, a 150 px wide view becomes 150 × 150.
 */
package com.lornerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageViewWidth extends ImageView {
    public SquareImageViewWidth(Context context) {
        super(context);
    }

    public SquareImageViewWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
