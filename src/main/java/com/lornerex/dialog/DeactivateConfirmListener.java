/*
 * On confirm, calls disableLockScreen on the dialog's MainActivity, then dismisses the dialog.
 */
package com.lornerex.dialog;

import android.view.View;

class DeactivateConfirmListener implements View.OnClickListener {
    final DeactivateDialog dialog ;

    DeactivateConfirmListener(DeactivateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public void onClick(View v) {
		this.dialog.activity.disableLockScreen();
		this.dialog.dismiss();
	}
}
