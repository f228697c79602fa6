/*
 * Shows a titleless dialog whose grid lists ActionConstants.getActionList() and reports the tapped
 * position through ActionSelectListener. The constructor shows the dialog itself, so callers set
 * the listener afterwards. ActionItemClickListener reads the listener only at tap time, so this
 * works as long as the listener is set before the user taps.
 */
package com.lornerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lornerex.activity.MainActivity;
import com.lornerex.adapter.ActionAdapter;
import com.lornerex.constants.ActionConstants;
import com.touch.easytouchtouch.styleios.styleios.R;

public class ActionSelectDialog extends Dialog {
	ActionSelectListener listener;

	public ActionSelectDialog(Context _act) {
		super(_act);
		// Requested before setContentView, since the window feature cannot be changed once content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background, so only the layout's own background shows.
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.setContentView(R.layout.select_action_layout);
		TextView titlePage = (TextView) this
				.findViewById(R.id.select_action_tv_title);
		titlePage.setTypeface(MainActivity.regularFont);
		GridView grid = (GridView) this.findViewById(R.id.select_action_gv_icon);
		Log.d("TEST", "Action list : " + ActionConstants.getActionList().size());
		ActionAdapter adapter = new ActionAdapter(_act, 0,
				ActionConstants.getActionList());
		grid.setAdapter(adapter);
		AdapterView.OnItemClickListener itemClicklistener = new ActionItemClickListener(this);
		grid.setOnItemClickListener(itemClicklistener);
		// Shown last, after the grid and its click handler are in place.
		this.show();
	}

	public void setListener(ActionSelectListener _listener) {
		this.listener = _listener;
	}
}
