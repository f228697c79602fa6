/*
 * Fetches a package icon in the background for one cell of an ActionGridAdapter. On the UI thread
 * it then shows that icon with its label. When no icon was found, it shows action_add instead,
 * hides the label and replaces the owner's action at the captured position with EMPTY_SLOT.
 */
package com.lornerex.adapter;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import com.lornerex.constants.ActionConstants;
import com.touch.easytouchtouch.styleios.styleios.R;

class IconLoadTask extends AsyncTask {

    final ActionGridAdapter owner;

    private AppHolder holder;
    private int position;

    public IconLoadTask(final ActionGridAdapter owner, AppHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    protected Drawable loadIcon(String... params) {
        Drawable icon = null;
        try {
            icon = owner.packageManager.getApplicationIcon(params[0]);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    protected void applyIcon(Drawable icon) {
        if (null != icon && null != holder.icon) {
            holder.icon.setImageDrawable(icon);
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setImageResource(R.drawable.action_add);
            holder.label.setVisibility(View.GONE);
            // remove followed by add at the same index swaps the entry without changing the list's
            // size, so other positions keep their indices.
            owner.actions.remove(position);
            owner.actions.add(position, ActionConstants.EMPTY_SLOT);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadIcon((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        applyIcon((Drawable) o);
    }
}
