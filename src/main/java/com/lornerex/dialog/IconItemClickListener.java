/*
 * Passes the tapped grid position to IconDialog's listener, which must already be set, then
 * dismisses the dialog.
 */
package com.lornerex.dialog;

import android.view.View;
import android.widget.AdapterView;

class IconItemClickListener implements AdapterView.OnItemClickListener {
    final IconDialog dialog ;

    IconItemClickListener(IconDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.dialog.listener.onSelected(position);
		this.dialog.dismiss();
	}
}
