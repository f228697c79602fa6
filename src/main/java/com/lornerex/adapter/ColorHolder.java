/*
 * Keeps a swatch image and its check-mark frame for one recycled colour cell.
 */
package com.lornerex.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

class ColorHolder {

    ImageView icon;
    FrameLayout checkMark;
}
