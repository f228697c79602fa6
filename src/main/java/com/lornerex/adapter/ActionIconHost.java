package com.lornerex.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.lornerex.datamodel.ActionItem;
import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.ArrayList;

/**
 * Base of the action grids' adapters; the icon tasks read app icons through its package manager.
 */
public class ActionIconHost extends ArrayAdapter<ActionItem> {
    Context context;
    /**
     * The same list the ArrayAdapter was given, so the subclasses' getView reads the items the
     * adapter counts.
     */
    ArrayList<ActionItem> actions;
    PackageManager packageManager;

    public ActionIconHost(Context context, int textViewResourceId, ArrayList<ActionItem> actions) {
        super(context, textViewResourceId, actions);
        this.context = context;
        this.actions = actions;
        this.packageManager = context.getPackageManager();
    }

    /**
     * A new grid cell: the icon over the name.
     */
    View inflateCell() {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent, the layout's own root layout params are dropped and the grid sizes the
        // cell.
        return inflater.inflate(R.layout.custom_action_layout, null);
    }
}
