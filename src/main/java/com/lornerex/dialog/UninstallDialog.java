package com.lornerex.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.lornerex.activity.MainActivity;
import com.touch.easytouchtouch.styleios.styleios.R;

/**
 * Confirms uninstalling. OK calls the activity's uninstall and then dismisses.
 */
public class UninstallDialog extends Dialog {
	MainActivity activity;

	public UninstallDialog(MainActivity _act, int _type) {
		super(_act, _type);
		this.activity = _act;
		this.requestWindowFeature(1);
		this.setContentView(R.layout.uninstall_dialog);
		TextView tv1 = (TextView) this.findViewById(R.id.btCancel);
		TextView tv2 = (TextView) this.findViewById(R.id.btOK);
		tv2.setTypeface(MainActivity.regularFont);
		tv1.setTypeface(MainActivity.regularFont);
		((TextView) this.findViewById(R.id.txt_uninstall_Title))
				.setTypeface(MainActivity.boldFont);
		tv1.setOnClickListener(new UninstallCancelListener(this));
		tv2.setOnClickListener(new UninstallConfirmListener(this));
		this.show();
	}

}
