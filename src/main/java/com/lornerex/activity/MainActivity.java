/*
 * Sets up the main screen and holds the state its listeners share. Fonts are loaded into static
 * fields, the status switcher is wired with TextViewFactory, and every button routes to one
 * MainClickListener, which reads enabled, statusSwitcher, app and helper from here. The service is
 * driven only by intents: startLorneRex and stopLorneRex differ just in their action, and both are
 * delivered through startService. clickCount is advanced by the dialog selection listeners.
 */
package com.lornerex.activity;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerex.LorneRexApplication;
import com.lornerex.dialog.AdsDialog;
import com.lornerex.dialog.UninstallDialog;
import com.lornerex.helper.ActivityInitializer;
import com.lornerex.service.LorneRexDeviceAdminReceiver;
import com.lornerex.service.LorneRexService;
import com.sweet.rangermob.RangerNew;
import com.touch.easytouchtouch.styleios.styleios.R;

/**
 * Entry screen. It starts LorneRexService on create, toggles it from the start button, and opens
 * the theme, colour, setting, rate, more and uninstall actions.
 */
public class MainActivity extends Activity {

	/**
	 * Static so that TextViewFactory can read mediumFont; they are set in onCreate and replaced
	 * each time a MainActivity is created.
	 */
	public static Typeface boldFont;
	public static Typeface mediumFont;
	public static Typeface regularFont;
	public ActivityInitializer helper;

	LorneRexApplication app;
	Button startButton;
	TextSwitcher statusSwitcher;
	/**
	 * Starts true because onCreate always starts the service and shows the enabled text; the
	 * toggle in MainClickListener flips it.
	 */
	boolean enabled = true;
	private boolean ready = false;
	/**
	 * Incremented by BackgroundSelectListener and ThemeSelectListener after each dialog choice.
	 */
	int clickCount = 0;
	/**
	 * Built at construction; it only dereferences this activity's fields when a click arrives,
	 * which is after onCreate.
	 */
	View.OnClickListener clickListener = new MainClickListener(this);
	private Animation slideInAnim;
	private Animation slideOutAnim;

	public void startLorneRex() {
		Intent intent = new Intent(this, LorneRexService.class);
		intent.setAction("com.truiton.foregroundservice.action.startforeground");
		startService(intent);
	}

	/**
	 * Stopping also goes through startService: the service receives an intent carrying the stop
	 * action.
	 */
	public void stopLorneRex() {
		Intent intent = new Intent(this, LorneRexService.class);
		intent.setAction("com.truiton.foregroundservice.action.stopforeground");
		startService(intent);
	}

	@SuppressWarnings("deprecation")
	public void disableLockScreen() {
		ComponentName adminComponent = new ComponentName(this,
				LorneRexDeviceAdminReceiver.class);
		DevicePolicyManager policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		policyManager.removeActiveAdmin(adminComponent);
		Toast.makeText(this, "Lock screen has been disabled", Toast.LENGTH_LONG)
				.show();
		// Holo dialog themes exist only from Honeycomb. Older devices pass 0 to get the default
		// theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new UninstallDialog(this, android.R.style.Theme_Holo_Dialog_NoActionBar);
		} else {
			new UninstallDialog(this, 0);
		}
	}

	/**
	 * ACTION_DELETE with a package: URI asks the system to uninstall this app, and the user
	 * confirms on the system screen.
	 */
	public void uninstallApp() {
		// If you want to uninstall application
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:"
				+ getPackageName()));
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RangerNew.start(this);
		app = (LorneRexApplication) getApplicationContext();
		// The launch count rises on every onCreate of this screen.
		app.incrementLaunchCount();
		setContentView(R.layout.main_activity);
		Log.d("TEST", "OnCreate...");

		// The fonts must exist before setFactory below, because TextViewFactory reads mediumFont
		// when the switcher builds its views.
		boldFont = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Bold.ttf");
		mediumFont = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Medium.ttf");
		regularFont = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Regular.ttf");
		helper = new ActivityInitializer(this);
		helper.setup();
		startButton = (Button) findViewById(R.id.main_activity_start_button);
		statusSwitcher = (TextSwitcher) findViewById(R.id.main_activity_tv_switch);

		Animation scaleSmallAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale_small);
		startButton.startAnimation(scaleSmallAnim);
		startButton.setOnClickListener(clickListener);

		Animation appearAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_in);
		statusSwitcher.startAnimation(appearAnim);
		statusSwitcher.setOnClickListener(clickListener);

		slideInAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		// Both switcher animations run for 200 ms, so the old and new status text move at the same
		// pace.
		slideInAnim.setDuration(200);
		slideOutAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);
		slideOutAnim.setDuration(200);

		statusSwitcher.setInAnimation(slideInAnim);
		statusSwitcher.setOutAnimation(slideOutAnim);
		// setText below needs the views this factory makes, so the factory must be set first.
		statusSwitcher.setFactory(new TextViewFactory(this));
		// Starting the service here matches the initial true value of enabled.
		startLorneRex();
		statusSwitcher.setText(getString(R.string.str_enable));

		((RelativeLayout) findViewById(R.id.main_activity_button_theme))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.main_activity_button_setting))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.main_activity_button_background))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.main_activity_button_rate))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.main_activity_button_more))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.main_activity_button_uninstall))
				.setOnClickListener(clickListener);

		((TextView) findViewById(R.id.main_background_title))
				.setTypeface(regularFont);
		((TextView) findViewById(R.id.main_theme_title))
				.setTypeface(regularFont);
		((TextView) findViewById(R.id.main_setting_title))
				.setTypeface(regularFont);
		((TextView) findViewById(R.id.main_rate_title))
				.setTypeface(regularFont);
		((TextView) findViewById(R.id.main_more_title))
				.setTypeface(regularFont);
		((TextView) findViewById(R.id.main_uninstall_title))
				.setTypeface(regularFont);

	}

	@Override
	protected void onResume() {
		super.onResume();
		helper.refresh();
	}

	/**
	 * Back opens the exit dialog instead of closing at once; its Cancel finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		// super is not called, so the back key does not finish this screen; the dialog theme uses
		// the same Honeycomb split as disableLockScreen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new AdsDialog(this, android.R.style.Theme_Holo_Dialog_NoActionBar);
		} else {
			new AdsDialog(this, 0);
		}
	}

}
