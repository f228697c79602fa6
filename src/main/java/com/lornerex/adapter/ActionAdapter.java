/*
 * Fills a grid cell for each action item, reusing recycled cells through an ActionHolder kept in
 * the view's tag. Each call picks one of three paths: a null item clears the cell, an app item
 * shows its name at once and passes its package to SlotIconTask for the icon, and any other item
 * takes its icon straight from its resource id.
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
 * Shows actions with icon and name; a null item is a blank cell, and an app item (action 2000)
 * gets its icon from the package manager.
 */
public class ActionAdapter extends ActionIconHost {
    /**
     * The list goes to the base class, which keeps it as actions; this adapter reads that same
     * list object.
     */
    public ActionAdapter(Context context, int textViewResourceId, ArrayList<ActionItem> actions) {
        super(context, textViewResourceId, actions);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ActionHolder holder;
        // Only a new cell is inflated and searched for its views; a recycled one already carries
        // its holder.
        if (convertView == null) {
            convertView = inflateCell();
            holder = new ActionHolder();
            holder.label = (TextView) convertView
                    .findViewById(R.id.custom_button_layout_text);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.custom_button_layout_img);
            convertView.setTag(holder);
        } else {
            holder = (ActionHolder) convertView.getTag();
        }

        // The position indexes the list given to the constructor, so that list must not shrink
        // while the grid is shown.
        ActionItem item = actions.get(position);
        // Recycled cells keep their last contents, so a blank slot must clear both the icon and
        // the label.
        if (item == null) {
            holder.icon.setImageDrawable(null);
            holder.label.setText("");
        } else if (item.getAction() == 2000) {
            holder.label.setText(item.getName());
            // The task gets this adapter and the cell's icon view.
            new SlotIconTask(this, holder.icon).execute(new String[] {item.getPackageName()});
        } else {
            holder.icon.setImageResource(item.getIconID());
            holder.label.setText(item.getName());
        }
        return convertView;
    }
}
