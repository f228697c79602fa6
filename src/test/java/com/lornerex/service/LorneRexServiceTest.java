/*
 * Tests the floating service through a ServiceHost built fresh before each test. Results are read
 * from the service's fields (floatingView, floatingParams, popupDialog, actionList, favorList,
 * idleAlpha) and from Robolectric shadows. Settings are changed on the application, then a start
 * from MainActivity is delivered so the service applies them. Popup actions are triggered by
 * action code through host.click and host.longClick, and timed behaviour is driven by idling the
 * main looper for set durations.
 */
package com.lornerex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lornerex.TestApps;
import com.lornerex.activity.AllAppActivity;
import com.lornerex.activity.ShowIconActivity;
import com.lornerex.constants.ActionConstants;
import com.lornerex.datamodel.ActionItem;
import com.lornerex.datamodel.AppInfo;
import com.lornerex.settings.SettingsStore;
import com.touch.easytouchtouch.styleios.styleios.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LorneRexServiceTest {
	ServiceHost host;
	LorneRexService service;
	int chatheadSize;

	@Before
	public void setUp() {
		host = new ServiceHost();
		service = host.service;
		// The icon's base edge in pixels; the size and position checks below are derived from it.
		chatheadSize = (int) service.getResources().getDimension(R.dimen.chathead_size);
	}

	/**
	 * Resource id the icon's drawable was created from, compared with the theme icon list.
	 */
	private int iconResource() {
		return shadowOf(service.floatingView.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Panels switch by visibility inside one popup, so "shown" means VISIBLE.
	 */
	private boolean shown(int id) {
		return service.popupDialog.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void startShowsTheIconWithStoredSettingsAndStopRemovesIt() {
		assertTrue(host.iconShown());
		assertEquals(host.app.getThemeIcons().get(0).intValue(), iconResource());
		assertEquals(chatheadSize, service.floatingParams.width);
		// The default alpha of 35 becomes the fraction 0.35.
		assertEquals(0.35f, service.idleAlpha, 0.001f);

		host.app.setThemeId(12);
		host.app.setSize(100);
		host.app.setAlpha(80);
		host.mainActivity.startLorneRex();
		host.deliver();
		assertEquals(host.app.getThemeIcons().get(12).intValue(), iconResource());
		// Size 100 gives 1.5 times the base and size 0 gives half, with the default 50 at the base
		// itself; these points fit width = base × (50 + size) / 100.
		assertEquals(chatheadSize * 3 / 2, service.floatingParams.width);
		assertEquals(0.8f, service.idleAlpha, 0.001f);
		host.app.setSize(0);
		host.mainActivity.startLorneRex();
		host.deliver();
		assertEquals(chatheadSize / 2, service.floatingParams.width);
		assertTrue(host.iconShown());

		host.mainActivity.stopLorneRex();
		host.deliver();
		assertFalse(host.iconShown());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void tapOpensTheMainPanelAndDragSnapsToAnEdge() {
		host.app.setStyle(0xFF123456);
		host.tapIcon();
		assertTrue(service.popupDialog.isShowing());
		// The icon is hidden while the popup is open, and it returns only after dismissal once the
		// looper runs pending work.
		assertFalse(host.iconShown());
		assertTrue(shown(R.id.main_popup_gv_main));
		assertEquals(host.app.getSlotActions(), service.actionList);
		assertEquals(0xFF123456, ((ColorDrawable) service.popupDialog.findViewById(R.id.main_popup_container)
				.getBackground()).getColor());
		service.popupDialog.dismiss();
		ServiceHost.idle(Duration.ZERO);
		assertTrue(host.iconShown());

		host.touch(MotionEvent.ACTION_DOWN, 10, 10);
		host.touch(MotionEvent.ACTION_MOVE, 200, 300);
		// The icon is placed so the finger sits at its horizontal centre and bottom edge: x = 200
		// − base/2 and y = 300 − base.
		assertEquals(200 - chatheadSize / 2, service.floatingParams.x);
		assertEquals(300 - chatheadSize, service.floatingParams.y);
		host.touch(MotionEvent.ACTION_UP, 200, 300);
		int width = service.getResources().getDisplayMetrics().widthPixels;
		// Released at x 200, the icon snaps to the right edge, x = screen width − base, and a drag
		// does not open the popup.
		assertEquals(width - chatheadSize, service.floatingParams.x);
		assertFalse(service.popupDialog.isShowing());

		host.touch(MotionEvent.ACTION_DOWN, 100, 300);
		host.touch(MotionEvent.ACTION_MOVE, 40, 200);
		host.touch(MotionEvent.ACTION_UP, 40, 200);
		// Released at x 40, it snaps to the left edge instead.
		assertEquals(0, service.floatingParams.x);
	}

	@Test
	public void iconFadesAndALongPressTradesItForANotification() {
		// After 3 idle seconds the icon has faded to its idle alpha, and a touch restores full
		// opacity.
		ServiceHost.idle(Duration.ofSeconds(3));
		assertEquals(service.idleAlpha, service.floatingParams.alpha, 0.001f);
		host.touch(MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(1.0f, service.floatingParams.alpha, 0.001f);
		// Holding for 800 ms without release is a long press: the icon goes, and a foreground
		// notification takes its place.
		ServiceHost.idle(Duration.ofMillis(800));
		assertFalse(host.iconShown());
		Notification notification = shadowOf(service).getLastForegroundNotification();
		assertEquals("Floating Touch in here", shadowOf(notification).getContentTitle().toString());

		// The notification opens ShowIconActivity, after which the delivered intent brings the
		// icon back and ends the foreground state.
		Intent back = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(ShowIconActivity.class.getName(), back.getComponent().getClassName());
		Robolectric.buildActivity(ShowIconActivity.class, back).setup();
		host.deliver();
		assertTrue(host.iconShown());
		assertTrue(shadowOf(service).isForegroundStopped());
	}

	@Test
	public void panelsNavigate() {
		host.tapIcon();
		// 1001 opens the device grid, backed by the action pool, and 1011 returns to main; 1003
		// opens favourites, backed by empty slots, and 1014 returns.
		host.click(1001);
		assertTrue(shown(R.id.main_popup_gv_device));
		assertFalse(shown(R.id.main_popup_gv_main));
		assertEquals(host.app.getActionPool(), service.actionList);
		host.click(1011);
		assertTrue(shown(R.id.main_popup_gv_main));
		host.click(1003);
		assertTrue(shown(R.id.main_popup_gv_favor));
		assertEquals(host.app.getEmptySlots(), service.actionList);
		host.click(1014);
		assertTrue(shown(R.id.main_popup_gv_main));
		host.click(1001);
		// 1017 swaps the device grid for the brightness panel, whose back control restores the
		// device grid.
		host.click(1017);
		assertTrue(shown(R.id.main_popup_bright_control));
		assertFalse(shown(R.id.main_popup_gv_device));
		service.popupDialog.findViewById(R.id.main_popup_bright_control_back).performClick();
		assertTrue(shown(R.id.main_popup_gv_device));
	}

	@Test
	public void favouritesAddLaunchAndRemoveApps() {
		TestApps.install("com.example.notes", "Notes");
		host.tapIcon();
		host.click(1003);
		// 1013 on the first empty favourite slot closes the popup and opens AllAppActivity with
		// that slot's index, 0, as pos.
		host.click(1013);
		assertFalse(service.popupDialog.isShowing());
		Intent pick = shadowOf(service).getNextStartedActivity();
		assertEquals(AllAppActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals(0, pick.getIntExtra("pos", -1));

		AllAppActivity apps = Robolectric.buildActivity(AllAppActivity.class, pick).setup().get();
		// Lets the app scan finish before the grid is read.
		ServiceHost.idle(Duration.ZERO);
		GridView grid = (GridView) apps.findViewById(R.id.app_app_gv_icon);
		int notes = -1;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if ("com.example.notes".equals(((AppInfo) grid.getAdapter().getItem(i)).getPackageName())) {
				notes = i;
			}
		}
		grid.performItemClick(null, notes, notes);
		// The pick reaches the service as an intent, and delivering it reopens the popup on
		// favourites.
		host.deliver();
		assertTrue(service.popupDialog.isShowing());
		assertTrue(shown(R.id.main_popup_gv_favor));
		ActionItem stored = SettingsStore.get(service).getList("list_favor").get(0);
		// The slot now holds action 2000 with the package stored, and the app's label is shown as
		// its name.
		assertEquals(2000, stored.getAction());
		assertEquals("com.example.notes", stored.getPackageName());
		assertEquals("Notes", service.favorList.get(0).getName());

		host.click(2000);
		assertEquals("com.example.notes", shadowOf(service).getNextStartedActivity().getComponent().getPackageName());
		host.tapIcon();
		host.click(1003);
		// A long press on the app starts nothing and resets the slot to 1013, both in memory and
		// in storage.
		host.longClick(2000);
		assertNull(shadowOf(service).getNextStartedActivity());
		assertEquals(1013, service.favorList.get(0).getAction());
		assertEquals(1013, SettingsStore.get(service).getList("list_favor").get(0).getAction());
	}

	@Test
	public void anAppNoLongerInstalledIsClearedFromFavourites() {
		// A favourite pointing at a package that is not installed.
		ActionItem gone = new ActionItem(2000, "Gone", R.drawable.action_add);
		gone.setPackageName("com.example.gone");
		ArrayList<ActionItem> favourites = new ArrayList<>(host.app.getEmptySlots());
		favourites.set(2, gone);
		SettingsStore.get(service).putList("list_favor", favourites);
		host.tapIcon();
		host.click(1003);
		// After a second with favourites open, the slot of the missing package has been reset to
		// EMPTY_SLOT.
		ServiceHost.idle(Duration.ofSeconds(1));
		assertEquals(ActionConstants.EMPTY_SLOT, service.favorList.get(2));
	}

	@Test
	public void brightnessPanelWritesSystemSettings() {
		ContentResolver resolver = service.getContentResolver();
		// Seeds a known brightness, so the slider's starting value can be checked.
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 40);
		host.tapIcon();
		host.click(1001);
		host.click(1017);
		SeekBar level = (SeekBar) service.popupDialog.findViewById(R.id.main_popup_bright_control_sblevel);
		SeekBar timeout = (SeekBar) service.popupDialog.findViewById(R.id.main_popup_bright_control_sbtimeout);
		CompoundButton auto = (CompoundButton) service.popupDialog.findViewById(R.id.main_popup_bright_control_swauto);
		assertEquals(40, level.getProgress());
		// The level slider writes the brightness on every change.
		level.setProgress(200);
		assertEquals(200, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));

		// While moving, the timeout slider only updates its label: step 3 reads 2 min, and nothing
		// is written until release stores 120000 ms.
		timeout.setProgress(3);
		assertEquals("2 min", ((TextView) service.popupDialog.findViewById(R.id.main_popup_bright_control_tvtimeout))
				.getText().toString());
		assertEquals(-1, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
		shadowOf(timeout).getOnSeekBarChangeListener().onStopTrackingTouch(timeout);
		assertEquals(120000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));

		assertTrue(level.isEnabled());
		// The auto switch toggles SCREEN_BRIGHTNESS_MODE between 1 and 0, and disables the level
		// slider while it is on.
		auto.performClick();
		assertEquals(1, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		assertFalse(level.isEnabled());
		auto.performClick();
		assertEquals(0, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		assertTrue(level.isEnabled());
	}
}
