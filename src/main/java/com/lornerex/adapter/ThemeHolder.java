/*
 * Keeps the image view of one theme cell so recycled views skip findViewById.
 */
package com.lornerex.adapter;

import android.widget.ImageView;

class ThemeHolder {

    ImageView icon;
}
