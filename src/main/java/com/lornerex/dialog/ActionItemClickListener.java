/*
 * Passes the tapped grid position to the owning ActionSelectDialog's listener, then dismisses the
 * dialog, so setListener must have been called before any tap.
 */
package com.lornerex.dialog;

import android.view.View;
import android.widget.AdapterView;

class ActionItemClickListener implements AdapterView.OnItemClickListener {
    final ActionSelectDialog dialog ;

    ActionItemClickListener(ActionSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.dialog.listener.onSelected(position);
		this.dialog.dismiss();
	}
}
