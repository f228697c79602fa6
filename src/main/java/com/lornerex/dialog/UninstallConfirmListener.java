/*
 * On confirm, calls uninstallApp on the dialog's MainActivity, then dismisses the dialog.
 */
package com.lornerex.dialog;

import android.view.View;

class UninstallConfirmListener implements View.OnClickListener {
    final UninstallDialog dialog ;

    UninstallConfirmListener(UninstallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public void onClick(View v) {
		this.dialog.activity.uninstallApp();
		this.dialog.dismiss();
	}
}
