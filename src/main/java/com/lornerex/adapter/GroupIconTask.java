/*
 * Loads an installed application's icon off the UI thread and puts it into one ImageView.
 * doInBackground asks the owner's PackageManager for the icon of the package named by the first
 * argument. onPostExecute then applies the result, falling back to action_add when the lookup
 * found nothing.
 */
package com.lornerex.adapter;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.touch.easytouchtouch.styleios.styleios.R;

class GroupIconTask extends AsyncTask {

    final ActionIconHost owner;

    private ImageView target;

    public GroupIconTask(final ActionIconHost owner, ImageView target) {
        this.owner = owner;
        this.target = target;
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
        if (null != icon && target != null) {
            target.setImageDrawable(icon);
        } else {
            target.setImageResource(R.drawable.action_add);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // execute must be given a String[], since this cast rejects any other array type.
        return loadIcon((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        applyIcon((Drawable) o);
    }
}
