package com.lornerex.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lornerex.animation.ActivityTransitions;
import com.touch.easytouchtouch.styleios.styleios.R;

/**
 * Container taps are handled the same way as the View button. Cancel closes the dialog and
 * finishes the whole activity.
 */
class AdsDialogClickListener implements View.OnClickListener {
    final AdsDialog dialog ;

    AdsDialogClickListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ads_dialog_main_container:
		case R.id.ads_dialog_btView:
			String url = "https://play.google.com/store/apps/details?id=com.example.promo";
			Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			this.dialog.activity.startActivity(viewIntent);
			ActivityTransitions.applySlideIn(this.dialog.activity);
			break;
		case R.id.ads_dialog_btCancle:
			// The dialog is dismissed before its activity finishes, so its window is not leaked.
			this.dialog.dismiss();
			this.dialog.activity.finish();
			break;
		case R.id.ads_dialog_btRate:
			// The rating link points to this app's own store page, built from its package name.
			String packageName = this.dialog.activity.getPackageName();
			String rateUrl = "https://play.google.com/store/apps/details?id=";
			rateUrl += packageName;
			Intent rateIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(rateUrl));
			this.dialog.activity.startActivity(rateIntent);
			ActivityTransitions.applySlideIn(this.dialog.activity);
			Toast.makeText(this.dialog.activity, "Thank for your rating and comment :)",
					Toast.LENGTH_LONG).show();
			// The app only records a click here, after a Rate tap, and not for View or container
			// taps.
			this.dialog.app.markAdsClicked();
			break;
		default:
			break;
		}
	}
}
