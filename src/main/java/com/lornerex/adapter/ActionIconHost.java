package com.lornerex.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

import com.lornerex.datamodel.ActionItem;

import java.util.ArrayList;

/**
 * Base of the action grids' adapters; the icon tasks read app icons through its package manager.
 */
public class ActionIconHost extends ArrayAdapter<ActionItem> {
    PackageManager packageManager;

    public ActionIconHost(Context context, int textViewResourceId, ArrayList<ActionItem> actions) {
        super(context, textViewResourceId, actions);
        this.packageManager = context.getPackageManager();
    }
}
