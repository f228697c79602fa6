package com.lornerex.activity;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.lornerex.service.LorneRexDeviceAdminReceiver;

/**
 * No UI. Asks the user to make the app a device admin, so the lock action can lock the screen,
 * and finishes on the answer.
 */
public class DeviceAdminActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
				new ComponentName(this, LorneRexDeviceAdminReceiver.class));
		intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
				"Allow the lock screen action to lock the screen");
		// Request code 0 is the only request this activity makes, so onActivityResult need not
		// check it.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Finishes whether or not the user granted admin; the system screen was the only UI.
		finish();
	}
}
