/*
 * Builds a color picker as a system alert window with a transparent background and the
 * DialogActivityAnimation window animations. It fills a grid from the application's background
 * colors and reports the tapped position through DialogSelectListener via ColorItemClickListener.
 * The dialog is shown inside the constructor, before its final layout is set, so callers attach
 * the listener after it is visible and must do so before a tap.
 */
package com.lornerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lornerex.LorneRexApplication;
import com.lornerex.activity.MainActivity;
import com.lornerex.adapter.ColorAdapter;
import com.lornerex.datamodel.DialogSelectListener;
import com.touch.easytouchtouch.styleios.styleios.R;

public class ColorDialog extends Dialog {
	DialogSelectListener listener;
	private LorneRexApplication app;

	public ColorDialog(Context _c, int _type, int selected) {
		super(_c, _type);
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		this.getWindow().getAttributes().windowAnimations = R.style.DialogActivityAnimation;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.theme_activity_layout);
		// A system alert window, so the dialog can show outside the activity.
		this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		this.setCanceledOnTouchOutside(true);
		// Shown here with theme_activity_layout; the setContentView below swaps in
		// color_activity_layout on the visible dialog.
		this.show();
		this.app = (LorneRexApplication) _c.getApplicationContext();
		this.setContentView(R.layout.color_activity_layout);
		TextView titlePage = (TextView) this.findViewById(R.id.color_title);
		titlePage.setTypeface(MainActivity.regularFont);
		GridView grid = (GridView) this.findViewById(R.id.theme_activity_gv_icon);
		// The selected index is passed through to ColorAdapter unchanged.
		ColorAdapter adapter = new ColorAdapter(_c, 0,
				app.getBackgroundColors(), selected);
		grid.setAdapter(adapter);
		AdapterView.OnItemClickListener itemClicklistener = new ColorItemClickListener(
				this);
		grid.setOnItemClickListener(itemClicklistener);
	}

	public void setListener(DialogSelectListener _listener) {
		this.listener = _listener;
	}
}
