/*
 * Pairs an icon view with a text label for one action item.
 */
package com.lornerex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ActionHolder {

    ImageView icon;
    TextView label;
}
