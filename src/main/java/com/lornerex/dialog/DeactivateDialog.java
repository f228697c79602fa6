/*
 * Asks for confirmation over MainActivity with OK and Cancel buttons. OK runs
 * DeactivateConfirmListener, which calls back into the stored activity, and Cancel only dismisses.
 * The dialog shows itself at the end of the constructor.
 */
package com.lornerex.dialog;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.lornerex.activity.MainActivity;
import com.touch.easytouchtouch.styleios.styleios.R;

public class DeactivateDialog extends Dialog {
	/**
	 * Package-visible so that DeactivateConfirmListener can reach the activity.
	 */
	MainActivity activity;

	public DeactivateDialog(MainActivity _act, int _type) {
		super(_act, _type);
		this.activity = _act;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.deactive_dialog);
		TextView cancelButton = (TextView) this.findViewById(R.id.btCancel);
		TextView okButton = (TextView) this.findViewById(R.id.btOK);
		okButton.setTypeface(MainActivity.regularFont);
		cancelButton.setTypeface(MainActivity.regularFont);
		((TextView) this.findViewById(R.id.txtTitle))
				.setTypeface(MainActivity.boldFont);
		cancelButton.setOnClickListener(new DeactivateCancelListener(this));
		okButton.setOnClickListener(new DeactivateConfirmListener(this));
		this.show();
	}
}
