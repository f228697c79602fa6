/*
 * Handles a tap in the app grid by sending the tapped entry and the caller's slot to
 * LorneRexService, then closing the picker.
 */
package com.lornerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lornerex.service.LorneRexService;

/**
 * On tap, sends the chosen app to LorneRexService and closes the picker.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {

	final AllAppActivity activity; 

	AppItemClickListener(final AllAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		Intent intent = new Intent(activity, LorneRexService.class);
		Bundle bundle = new Bundle();
		// position indexes the same appList the adapter shows, so it matches the tapped cell.
		bundle.putParcelable("add_app_key", activity.appList.get(position));
		intent.putExtras(bundle);
		// Forwards the caller's "pos" extra unchanged; if the extra is absent, 0 is sent.
		intent.putExtra("pos", activity.getIntent().getIntExtra("pos", 0));
		intent.setAction("com.truiton.foregroundservice.action.startforeground");
		activity.startService(intent);
		activity.finish();
	}

}
