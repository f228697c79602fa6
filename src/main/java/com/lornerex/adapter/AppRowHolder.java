/*
 * Keeps the icon and name views of one recycled app row.
 */
package com.lornerex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AppRowHolder {

    ImageView icon;
    TextView label;
}
