/*
 * Renders colour swatches. Each cell tints the GradientDrawable background of its image and shows
 * a check mark when its RGB matches the colour chosen at construction. Views are recycled through
 * a ColorHolder kept in each view's tag.
 */
package com.lornerex.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.touch.easytouchtouch.styleios.styleios.R;

public class ColorAdapter extends ArrayAdapter<Integer> {
    private Context context;
    private Integer[] colors;
    /**
     * Nothing in this class changes the selection after construction.
     */
    private int selected;

    public ColorAdapter(Context context, int textViewResourceId, Integer[] colors, int selected) {
        super(context, textViewResourceId, colors);
        this.colors = colors;
        this.context = context;
        this.selected = selected;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ColorHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.color_item_layout, null);
            holder = new ColorHolder();
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.color_item_layout_img);
            holder.checkMark = (FrameLayout) convertView
                    .findViewById(R.id.color_item_layout_checked);
            convertView.setTag(holder);
        } else {
            holder = (ColorHolder) convertView.getTag();
        }

        Log.d("TEST", "Color " + position + " = " + (colors[position] & 0x00FFFFFF) + " " + (selected & 0x00FFFFFF));
        // Alpha is masked off on both sides, so 0xFF336699 and 0x80336699 both reduce to 0x336699
        // and count as the selected colour.
        if ((colors[position] & 0x00FFFFFF) == (selected & 0x00FFFFFF))
            holder.checkMark.setVisibility(View.VISIBLE);
        else
            holder.checkMark.setVisibility(View.GONE);
        ((GradientDrawable) holder.icon.getBackground()).setColor(colors[position] - 0x0E000000);
        return convertView;
    }
}
