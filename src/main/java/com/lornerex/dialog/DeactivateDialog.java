package com.lornerex.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.lornerex.activity.MainActivity;
import com.touch.easytouchtouch.styleios.styleios.R;

/**
 * Asks the user to confirm deactivation. OK calls the activity's deactivate and Cancel only
 * dismisses.
 */
public class DeactivateDialog extends Dialog {
	MainActivity activity;

	public DeactivateDialog(MainActivity _act, int _type) {
		super(_act, _type);
		this.activity = _act;
		// This has to come before setContentView.
		this.requestWindowFeature(1);
		this.setContentView(R.layout.deactive_dialog);
		TextView tv1 = (TextView) this.findViewById(R.id.btCancel);
		TextView tv2 = (TextView) this.findViewById(R.id.btOK);
		tv2.setTypeface(MainActivity.regularFont);
		tv1.setTypeface(MainActivity.regularFont);
		((TextView) this.findViewById(R.id.txtTitle))
				.setTypeface(MainActivity.boldFont);
		tv1.setOnClickListener(new DeactivateCancelListener(this));
		tv2.setOnClickListener(new DeactivateConfirmListener(this));
		this.show();
	}
}
