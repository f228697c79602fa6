package com.lornerex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lornerex.service.LorneRexService;

/**
 * No UI. Sends the start action to LorneRexService and finishes at once.
 */
public class ShowIconActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, LorneRexService.class);
		intent.setAction("com.truiton.foregroundservice.action.startforeground");
		startService(intent);
		finish();
	}

}
