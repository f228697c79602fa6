/*
 * Dismisses the DeactivateDialog when its cancel button is tapped, with no other effect.
 */
package com.lornerex.dialog;

import android.view.View;

class DeactivateCancelListener implements View.OnClickListener {
    final DeactivateDialog dialog ;

    DeactivateCancelListener(DeactivateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
