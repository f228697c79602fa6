/*
 * Exercises the settings screens one activity per test, against the Robolectric application, whose
 * values the tests set before a screen acts and read afterwards. Item taps go through
 * performItemClick and seek bars through their stored listener, so no touch input is simulated.
 * The panel test seeds a stored grid through SettingsStore before the screen loads. The add-app
 * test holds background tasks in a list, so the app scan and the main-thread update run as
 * separate steps.
 */
package com.lornerex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lornerex.LorneRexApplication;
import com.lornerex.TestApps;
import com.lornerex.constants.ActionConstants;
import com.lornerex.datamodel.ActionItem;
import com.lornerex.datamodel.AppInfo;
import com.lornerex.settings.SettingsStore;
import com.touch.easytouchtouch.styleios.styleios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
	LorneRexApplication app = (LorneRexApplication) RuntimeEnvironment.getApplication();

	@Test
	public void themeScreenStoresAndReturnsTheTappedTheme() {
		ThemeActivity activity = Robolectric.setupActivity(ThemeActivity.class);
		((GridView) activity.findViewById(R.id.theme_activity_gv_icon)).performItemClick(null, 3, 3);
		// The tap stores the theme, returns it with RESULT_OK as the "theme" extra, and finishes
		// the screen.
		assertEquals(3, app.getThemeId());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("theme", -1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingHubOpensPanelAndDisplaySettings() {
		SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
		activity.findViewById(R.id.bt_panel_setting_container).performClick();
		assertEquals(PanelSettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.bt_display_setting_container).performClick();
		assertEquals(DisplaySettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void panelSettingsEditTheStoredGrids() {
		SettingsStore store = SettingsStore.get(app);
		// Nine slots with only positions 0, 4 and 8 filled; the nulls are stored as JSON null and
		// read back as null.
		ArrayList<ActionItem> stored = new ArrayList<>(Arrays.asList(ActionConstants.BOOST, null, null, null,
				ActionConstants.HOME, null, null, null, ActionConstants.LOCK));
		store.putList("list_setting", stored);
		PanelSettingActivity activity = Robolectric.setupActivity(PanelSettingActivity.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.setting_layout_viewpager);
		// Two pages: the main grid, built from the app's slot actions, and the device grid, built
		// from list_setting.
		assertEquals(2, pager.getAdapter().getCount());
		// Each page's first child is its GridView, and the pager holds both pages as children once
		// set up.
		GridView main = (GridView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
		GridView device = (GridView) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
		assertEquals(app.getSlotActions(), list(main));
		assertEquals(stored, list(device));

		// The chooser lists actions in getActionList order, so the position to tap is VOLUME_UP's
		// index there.
		int volumeUp = ActionConstants.getActionList().indexOf(ActionConstants.VOLUME_UP);
		main.performItemClick(null, 0, 0);
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.select_action_gv_icon))
				.performItemClick(null, volumeUp, volumeUp);
		// The choice, code 1015, is written to list_main and shown by the adapter at once.
		assertEquals(1015, store.getList("list_main").get(0).getAction());
		assertEquals(1015, ((ActionItem) main.getAdapter().getItem(0)).getAction());

		device.performItemClick(null, 8, 8);
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.select_action_gv_icon))
				.performItemClick(null, volumeUp, volumeUp);
		// Only slot 8 of the device grid changes; slot 0 keeps its first stored entry, whose code
		// is 1009.
		assertEquals(1015, store.getList("list_setting").get(8).getAction());
		assertEquals(1009, store.getList("list_setting").get(0).getAction());
	}

	/**
	 * Collects the adapter's items in order, so a grid can be compared with a list by equals.
	 */
	private static ArrayList<ActionItem> list(GridView grid) {
		ArrayList<ActionItem> items = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			items.add((ActionItem) grid.getAdapter().getItem(i));
		}
		return items;
	}

	@Test
	public void displaySettingsStartFromStorageAndStoreOnRelease() {
		app.setAnim(3);
		app.setSize(70);
		// -1 is the unset value, so the alpha bar must fall back to 35.
		app.setAlpha(-1);
		DisplaySettingActivity activity = Robolectric.setupActivity(DisplaySettingActivity.class);
		SeekBar anim = (SeekBar) activity.findViewById(R.id.display_setting_seekbar_anim);
		SeekBar size = (SeekBar) activity.findViewById(R.id.display_setting_seekbar_size);
		SeekBar alpha = (SeekBar) activity.findViewById(R.id.display_setting_seekbar_alpha);
		TextView label = (TextView) activity.findViewById(R.id.display_setting_layout_tv_anim_second);
		// The anim bar shows the stored speed minus one: stored 3 appears as progress 2, labelled
		// Quick.
		assertEquals(2, anim.getProgress());
		assertEquals("Quick", label.getText().toString());
		assertEquals(70, size.getProgress());
		assertEquals(35, alpha.getProgress());

		// setProgress alone stores nothing; the release callback does, so it is called by hand.
		anim.setProgress(0);
		shadowOf(anim).getOnSeekBarChangeListener().onStopTrackingTouch(anim);
		// Progress 0 stores 1, the reverse of that offset, and the release also sends the start
		// action to the service.
		assertEquals(1, app.getAnim());
		assertEquals("Smooth", label.getText().toString());
		assertEquals("com.truiton.foregroundservice.action.startforeground",
				shadowOf(activity).getNextStartedService().getAction());
		size.setProgress(20);
		shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
		assertEquals(20, app.getSize());
		alpha.setProgress(90);
		shadowOf(alpha).getOnSeekBarChangeListener().onStopTrackingTouch(alpha);
		assertEquals(90, app.getAlpha());
	}

	@Test
	public void addAppScreenSendsTheTappedAppAndSlotToTheService() {
		TestApps.install("com.example.notes", "Notes");
		TestApps.install("com.example.maps", "Maps");
		ArrayList<Runnable> background = new ArrayList<>();
		// Background tasks land in this list instead of running, so the test decides when the scan
		// happens.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		AllAppActivity activity = Robolectric.buildActivity(AllAppActivity.class,
				new Intent().putExtra("pos", 6)).setup().get();
		// Runs the app scan off the main thread.
		background.get(0).run();
		// The grid's list changes only on the main thread, where the adapter is told of it.
		assertTrue(activity.appList.isEmpty());
		// Draining the looper delivers the scan's result to appList and to the adapter.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) activity.findViewById(R.id.app_app_gv_icon);
		int maps = -1;
		// The scan may include other apps besides the two installed here, so Maps' position is
		// searched for instead of assumed.
		for (int i = 0; i < activity.appList.size(); i++) {
			if ("com.example.maps".equals(activity.appList.get(i).getPackageName())) {
				maps = i;
			}
		}
		assertEquals(activity.appList.size(), grid.getAdapter().getCount());
		assertTrue(activity.appList.size() >= 2);
		grid.performItemClick(null, maps, maps);
		Intent sent = shadowOf(activity).getNextStartedService();
		// The service receives the app as a parcelable AppInfo under add_app_key, along with the
		// slot.
		AppInfo info = sent.getParcelableExtra("add_app_key");
		assertEquals("Maps", info.getName());
		assertEquals("com.example.maps", info.getPackageName());
		assertEquals(6, sent.getIntExtra("pos", 0));
		assertTrue(activity.isFinishing());
	}
}
