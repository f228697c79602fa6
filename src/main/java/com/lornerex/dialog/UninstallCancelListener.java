/*
 * Dismisses the UninstallDialog when its cancel button is tapped, with no other effect.
 */
package com.lornerex.dialog;

import android.view.View;

class UninstallCancelListener implements View.OnClickListener {
    final UninstallDialog dialog ;

    UninstallCancelListener(UninstallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
