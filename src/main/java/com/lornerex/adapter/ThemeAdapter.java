/*
 * Shows each theme drawable id as an image. It reuses the ThemeHolder kept in a recycled view's
 * tag and inflates theme_item_layout only when no view is passed in.
 */
package com.lornerex.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.ArrayList;

public class ThemeAdapter extends ArrayAdapter<Integer> {
    Context context;
    ArrayList<Integer> themes;

    public ThemeAdapter(Context context, int textViewResourceId, ArrayList<Integer> themes) {
        super(context, textViewResourceId, themes);
        this.themes = themes;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ThemeHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.theme_item_layout, null);
            holder = new ThemeHolder();
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.theme_item_layout_img);
            convertView.setTag(holder);
        } else {
            holder = (ThemeHolder) convertView.getTag();
        }

        try {
            // An id that resolves to no drawable, such as the 0 that getIdentifier returns for a
            // missing name, throws NotFoundException and falls back to theme_blue.
            holder.icon.setImageDrawable(context.getResources().getDrawable(themes.get(position)));
        } catch (Resources.NotFoundException e) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.theme_blue));
        }
        return convertView;
    }


}
