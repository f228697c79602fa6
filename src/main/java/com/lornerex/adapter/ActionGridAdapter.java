/*
 * Fills the favourites grid's cells, reusing recycled cells through an AppHolder kept in each
 * view's tag. Every cell shows the item's name first. App items then go to IconLoadTask, which
 * gets the adapter, the holder and the position; other items get their icon from the resource id
 * and a visible label.
 */
package com.lornerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerex.datamodel.ActionItem;
import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.ArrayList;

/**
 * The favourites grid. App items (action 2000) load their icon in IconLoadTask, which empties the
 * slot of an app that is no longer installed.
 */
public class ActionGridAdapter extends ActionIconHost {
    public ActionGridAdapter(Context context, int textViewResourceId, ArrayList<ActionItem> actions) {
        super(context, textViewResourceId, actions);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Unlike ActionAdapter there is no null check, so every item in the list must be non-null.
        AppHolder holder;
        if (convertView == null) {
            convertView = inflateCell();
            holder = new AppHolder();
            holder.label = (TextView) convertView
                    .findViewById(R.id.custom_button_layout_text);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.custom_button_layout_img);
            convertView.setTag(holder);
        } else {
            holder = (AppHolder) convertView.getTag();
        }

        ActionItem item = actions.get(position);
        holder.label.setText(item.getName());
        if (item.getAction() == 2000) {
            // The task gets the whole holder and the position, not just the icon view, so it can
            // change the label and the slot at that position.
            new IconLoadTask(this, holder, position).execute(new String[] {item.getPackageName()});
        } else {
            holder.icon.setImageResource(item.getIconID());
            // A recycled cell may come from an app item handled by the task, so the label is made
            // visible again here.
            holder.label.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
