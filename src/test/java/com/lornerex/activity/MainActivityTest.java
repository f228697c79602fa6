/*
 * Checks MainActivity's screen and dialogs in Robolectric, starting each test from a freshly
 * set-up activity and its application. Actions are verified through what the activity hands the
 * platform: the next started service's action, the next started activity's data, the latest
 * dialog, and values read back from the application. Robolectric queues started services, so a
 * test that wants a later intent must first consume the one the activity sends on creation.
 */
package com.lornerex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lornerex.LorneRexApplication;
import com.lornerex.service.LorneRexDeviceAdminReceiver;
import com.touch.easytouchtouch.styleios.styleios.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Action of the intent that starts the floating service; the activity sends one at creation,
	 * so it is the first intent queued.
	 */
	static final String START = "com.truiton.foregroundservice.action.startforeground";
	/**
	 * Store page prefix; the rate and exit tests append a package name and compare the full data
	 * URI.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=";

	MainActivity activity;
	LorneRexApplication app;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(MainActivity.class);
		app = (LorneRexApplication) activity.getApplication();
	}

	/**
	 * Each call removes one intent from Robolectric's queue, so successive calls see successive
	 * starts.
	 */
	private String nextServiceAction() {
		return shadowOf(activity).getNextStartedService().getAction();
	}

	/**
	 * Robolectric's ViewAnimator shadow keeps its own displayed child, so under it the
	 * TextSwitcher writes every text into the same view, getNextView().
	 */
	private String status() {
		return ((TextView) activity.statusSwitcher.getNextView()).getText().toString();
	}

	/**
	 * Searches the dialog's own view tree, which the activity's findViewById does not reach.
	 */
	private void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	@Test
	public void mainScreenInflatesWithItsTextsAndFonts() {
		TextView theme = (TextView) activity.findViewById(R.id.main_theme_title);
		assertEquals("Theme", theme.getText().toString());
		assertNotNull(MainActivity.regularFont);
		assertEquals(MainActivity.regularFont, theme.getTypeface());
		assertEquals(MainActivity.mediumFont, ((TextView) activity.statusSwitcher.getCurrentView()).getTypeface());
		assertEquals("Floating icon is on", status());
	}

	@Test
	public void startButtonAndStatusTextToggleTheService() {
		// The first intent is the one from creation; the start button then stops the service, and
		// the status text starts it again.
		assertEquals(START, nextServiceAction());
		activity.findViewById(R.id.main_activity_start_button).performClick();
		assertEquals("com.truiton.foregroundservice.action.stopforeground", nextServiceAction());
		assertEquals(activity.getString(R.string.str_disable), status());
		activity.findViewById(R.id.main_activity_tv_switch).performClick();
		assertEquals(START, nextServiceAction());
		assertEquals(activity.getString(R.string.str_enable), status());
	}

	@Test
	public void themeDialogListsEveryIconAndStoresTheTappedOne() {
		// Throws away the creation-time start, so that the check after the tap sees the intent the
		// theme choice sends.
		shadowOf(activity).getNextStartedService();
		activity.findViewById(R.id.main_activity_button_theme).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.theme_activity_gv_icon);
		assertEquals(70, grid.getAdapter().getCount());
		// Layout runs only once the main looper drains, so the column width is read afterwards.
		shadowOf(Looper.getMainLooper()).idle();
		// Columns must be at least 48 dp wide, converted to pixels through the screen density.
		assertTrue(grid.getColumnWidth() >= 48 * activity.getResources().getDisplayMetrics().density);
		// performItemClick fires the grid's item listener directly, here with position and id both
		// 7.
		grid.performItemClick(null, 7, 7);
		assertEquals(7, app.getThemeId());
		assertEquals(START, nextServiceAction());
		// Choosing a theme also restarts the service and closes the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backgroundDialogChecksTheStoredColourAndStoresTheTappedOne() {
		// The colour list is read before the dialog opens, so the stored value can be compared
		// with an entry by index.
		Integer[] colors = app.getBackgroundColors();
		activity.findViewById(R.id.main_activity_button_background).performClick();
		GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.theme_activity_gv_icon);
		shadowOf(Looper.getMainLooper()).idle();
		// After layout the first tile's check mark has real height, which shows it is laid out as
		// well as flagged visible.
		assertTrue(grid.getChildAt(0).findViewById(R.id.color_item_layout_checked).getHeight() > 0);
		// Fresh adapter views show the mark only on the stored colour: position 0 in this setup,
		// and not position 2.
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.color_item_layout_checked).getVisibility());
		assertEquals(View.GONE, grid.getAdapter().getView(2, null, grid).findViewById(R.id.color_item_layout_checked).getVisibility());
		grid.performItemClick(null, 2, 2);
		// The stored style is the colour value itself, not its index.
		assertEquals(colors[2].intValue(), app.getStyle());
	}

	@Test
	public void rateAndMoreOpenStorePages() {
		activity.findViewById(R.id.main_activity_button_rate).performClick();
		assertEquals(STORE + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.main_activity_button_more).performClick();
		assertEquals(STORE + "com.free.callrecorder", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void uninstallRemovesTheAdminThenAsksToDelete() {
		DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
		ComponentName admin = new ComponentName(activity, LorneRexDeviceAdminReceiver.class);
		// Makes the device admin active first, so the uninstall flow has an admin to remove.
		shadowOf(dpm).setActiveAdmin(admin);

		activity.findViewById(R.id.main_activity_button_uninstall).performClick();
		Dialog deactivate = ShadowDialog.getLatestDialog();
		// Cancel closes the first dialog, leaves the admin active and starts no activity.
		click(deactivate, R.id.btCancel);
		assertFalse(deactivate.isShowing());
		assertTrue(dpm.isAdminActive(admin));
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.main_activity_button_uninstall).performClick();
		// OK removes the admin and then shows a second dialog asking to delete the app.
		click(ShadowDialog.getLatestDialog(), R.id.btOK);
		assertFalse(dpm.isAdminActive(admin));
		Dialog uninstall = ShadowDialog.getLatestDialog();
		assertTrue(uninstall.isShowing());
		click(uninstall, R.id.btOK);
		Intent delete = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		// The delete intent targets this app through a package: URI.
		assertEquals("package:" + activity.getPackageName(), delete.getDataString());
		assertFalse(uninstall.isShowing());
	}

	@Test
	public void backOpensTheExitDialog() {
		// Back does not finish the activity; it shows the exit dialog instead.
		activity.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertFalse(activity.isFinishing());
		click(exit, R.id.ads_dialog_btRate);
		assertEquals(STORE + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
		// Rating from the exit dialog also sets click_ads2 in the share_pre preferences.
		assertTrue(app.getSharedPreferences("share_pre", 0).getBoolean("click_ads2", false));
		// Cancel on the same dialog is what finishes the activity.
		click(exit, R.id.ads_dialog_btCancle);
		assertTrue(activity.isFinishing());
	}
}
