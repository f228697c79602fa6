/*
 * Asks for confirmation over MainActivity before uninstalling. OK runs UninstallConfirmListener,
 * which calls uninstallApp on the stored activity, and Cancel only dismisses. Fonts are applied to
 * both buttons and the title, and the dialog shows itself at the end of the constructor.
 */
package com.lornerex.dialog;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.lornerex.activity.MainActivity;
import com.touch.easytouchtouch.styleios.styleios.R;

public class UninstallDialog extends Dialog {
	/**
	 * Package-visible so that UninstallConfirmListener can reach the activity.
	 */
	MainActivity activity;

	public UninstallDialog(MainActivity _act, int _type) {
		super(_act, _type);
		this.activity = _act;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.uninstall_dialog);
		TextView cancelButton = (TextView) this.findViewById(R.id.btCancel);
		TextView okButton = (TextView) this.findViewById(R.id.btOK);
		okButton.setTypeface(MainActivity.regularFont);
		cancelButton.setTypeface(MainActivity.regularFont);
		((TextView) this.findViewById(R.id.txt_uninstall_Title))
				.setTypeface(MainActivity.boldFont);
		cancelButton.setOnClickListener(new UninstallCancelListener(this));
		okButton.setOnClickListener(new UninstallConfirmListener(this));
		this.show();
	}

}
