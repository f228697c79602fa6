/*
 * Shows each AppInfo as a row with its name and icon. It inflates custom_app_layout only when no
 * recycled view is passed in; otherwise it reuses the AppRowHolder stored in that view's tag.
 */
package com.lornerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerex.datamodel.AppInfo;
import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.ArrayList;

public class AppListAdapter extends ArrayAdapter<AppInfo> {
    Context context;
    ArrayList<AppInfo> apps;

    public AppListAdapter(Context context, int textViewResourceId, ArrayList<AppInfo> apps) {
        super(context, textViewResourceId, apps);
        // The same list is handed to ArrayAdapter, so every position getView receives indexes into
        // this list.
        this.apps = apps;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        AppRowHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_app_layout, null);
            holder = new AppRowHolder();
            holder.label = (TextView) convertView
                    .findViewById(R.id.custom_button_layout_text);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.custom_button_layout_img);

            // The tag carries the holder so recycled rows skip findViewById; every reused view
            // must have come through this branch, or the cast below fails.
            convertView.setTag(holder);
        } else {
            holder = (AppRowHolder) convertView.getTag();
        }

        AppInfo appinfo = apps.get(position);
        holder.label.setText(appinfo.getName());
        holder.icon.setImageDrawable(appinfo.getIcon());
        return convertView;
    }


}
