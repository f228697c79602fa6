/*
 * Builds an icon picker as a system alert window with a transparent background and the
 * DialogActivityAnimation window animations. It fills a grid from the application's theme icons
 * through ThemeAdapter and reports the tapped position through DialogSelectListener via
 * IconItemClickListener. The dialog is shown inside the constructor, so the listener is attached
 * after it is visible and must be set before a tap.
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
import com.lornerex.adapter.ThemeAdapter;
import com.lornerex.datamodel.DialogSelectListener;
import com.touch.easytouchtouch.styleios.styleios.R;

public class IconDialog extends Dialog {
	DialogSelectListener listener;
	private LorneRexApplication app;

	public IconDialog(Context _c, int _type) {
		super(_c, _type);
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		this.getWindow().getAttributes().windowAnimations = R.style.DialogActivityAnimation;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.theme_activity_layout);
		// A system alert window, so the dialog can show outside the activity.
		this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		this.setCanceledOnTouchOutside(true);
		this.show();
		this.app = (LorneRexApplication) _c.getApplicationContext();
		// Sets the same layout a second time after show, so the lookups below find views in this
		// fresh inflation rather than in the first one.
		this.setContentView(R.layout.theme_activity_layout);
		TextView titlePage = (TextView) this.findViewById(R.id.icon_title);
		titlePage.setTypeface(MainActivity.regularFont);
		GridView grid = (GridView) this.findViewById(R.id.theme_activity_gv_icon);
		ThemeAdapter adapter = new ThemeAdapter(_c, 0,
				app.getThemeIcons());
		grid.setAdapter(adapter);
		AdapterView.OnItemClickListener itemClicklistener = new IconItemClickListener(this);
		grid.setOnItemClickListener(itemClicklistener);
	}

	public void setListener(DialogSelectListener _listener) {
		this.listener = _listener;
	}

}
