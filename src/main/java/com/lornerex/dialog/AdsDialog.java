/*
 * Builds and shows a promotion dialog over MainActivity. Fonts are applied, and the main container
 * and the cancel, view and rate buttons all share one AdsDialogClickListener. An image starts the
 * ads_button_rote animation, a long toast appears, and the dialog shows itself from the
 * constructor. The activity and app fields are package-visible because the click listener reads
 * them when handling taps.
 */
package com.lornerex.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerex.LorneRexApplication;
import com.lornerex.activity.MainActivity;
import com.touch.easytouchtouch.styleios.styleios.R;

public class AdsDialog extends Dialog {

	MainActivity activity;
	LorneRexApplication app;
	private View.OnClickListener clickListener;

	public AdsDialog(MainActivity _act, int _type) {
		super(_act, _type);
		// The listener reads activity and app only inside onClick, so it can be created before
		// those fields are set below.
		this.clickListener = new AdsDialogClickListener(this);
		this.activity = _act;
		this.app = (LorneRexApplication) _act.getApplicationContext();
		// The no-title feature must be requested before setContentView, or the call throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.ads_dialog);
		// Taps outside do not close the dialog, but the back key still can, because the dialog
		// stays cancelable.
		this.setCanceledOnTouchOutside(false);
		TextView cancelButton = (TextView) this.findViewById(R.id.ads_dialog_btCancle);
		TextView viewButton = (TextView) this.findViewById(R.id.ads_dialog_btView);
		TextView rateButton = (TextView) this.findViewById(R.id.ads_dialog_btRate);
		cancelButton.setTypeface(MainActivity.regularFont);
		viewButton.setTypeface(MainActivity.regularFont);
		rateButton.setTypeface(MainActivity.regularFont);
		((TextView) this.findViewById(R.id.ads_dialog_title))
				.setTypeface(MainActivity.regularFont);
		((TextView) this.findViewById(R.id.ads_dialog_app_title))
				.setTypeface(MainActivity.boldFont);
		((LinearLayout) this.findViewById(R.id.ads_dialog_main_container))
				.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		viewButton.setOnClickListener(clickListener);
		rateButton.setOnClickListener(clickListener);
		Animation rotateAnimation = AnimationUtils.loadAnimation(_act, R.anim.ads_button_rote);
		((ImageView) this.findViewById(R.id.ads_dialog_iv_ads))
				.startAnimation(rotateAnimation);
		Toast.makeText(_act, "Try new app & experience the difference",
				Toast.LENGTH_LONG).show();
		this.show();
	}
}
