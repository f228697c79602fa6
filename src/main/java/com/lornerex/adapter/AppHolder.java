/*
 * Icon and label views that IconLoadTask updates once its lookup ends.
 */
package com.lornerex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AppHolder {

    ImageView icon;
    TextView label;
}
