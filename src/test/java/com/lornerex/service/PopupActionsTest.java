/*
 * Drives the floating panel of LorneRexService through a ServiceHost and checks what each action
 * cell does: which activity intent it starts, which device setting and icon it switches, and how
 * it moves the ring volume. Each test gets a fresh host from setUp, taps the floating icon to open
 * a panel, then clicks or long-presses cells by action code. indexOf and icon both read
 * service.actionList, so they follow whichever panel is open at that moment.
 */
package com.lornerex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.lornerex.activity.DeviceAdminActivity;
import com.lornerex.constants.ActionConstants;
import com.lornerex.datamodel.ActionItem;
import com.lornerex.settings.SettingsStore;
import com.touch.easytouchtouch.styleios.styleios.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PopupActionsTest {
	/**
	 * Created anew before each test, so every test starts from a freshly opened main screen and a
	 * started service.
	 */
	ServiceHost host;
	LorneRexService service;

	@Before
	public void setUp() {
		host = new ServiceHost();
		service = host.service;
	}

	/**
	 * The items are written as the main list before the tap, so the panel that opens reads them; a
	 * null argument stays a blank slot in the list.
	 */
	private void openMainPanelWith(ActionItem... items) {
		SettingsStore.get(service).putList("list_main", new ArrayList<>(Arrays.asList(items)));
		host.tapIcon();
	}

	/**
	 * Takes the next intent from the queue of activities the service started; each call consumes
	 * one, so the assertions must follow the order of the clicks.
	 */
	private Intent nextStarted() {
		return shadowOf(service).getNextStartedActivity();
	}

	/**
	 * Reads the icon from the service's current action list rather than from the cell view, so
	 * after a toggle it shows the icon the service set.
	 */
	private int icon(int action) {
		return service.actionList.get(host.indexOf(action)).getIconID();
	}

	@Test
	public void screenActionsStartTheirIntents() {
		openMainPanelWith(ActionConstants.HOME, ActionConstants.ASSISTANT, ActionConstants.SETTINGS,
				ActionConstants.AIRPLANE, ActionConstants.LOCATION, ActionConstants.WIFI, ActionConstants.BLUETOOTH,
				ActionConstants.LOCK, null);
		// Clicking the cell with action 1000 both closes the panel and starts the home intent.
		host.click(1000);
		assertFalse(service.popupDialog.isShowing());
		Intent home = nextStarted();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// longClick needs a visible grid, so the panel is shown again after the click above closed
		// it.
		host.tapIcon();
		host.longClick(1000);
		assertEquals(Intent.ACTION_VOICE_COMMAND, nextStarted().getAction());
		// Different gestures can lead to the same action: 1000 held and 1019 clicked both start
		// the voice command intent.
		host.click(1019);
		assertEquals(Intent.ACTION_VOICE_COMMAND, nextStarted().getAction());
		host.click(1018);
		assertEquals(Settings.ACTION_SETTINGS, nextStarted().getAction());
		host.click(1004);
		assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, nextStarted().getAction());
		host.click(1006);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
		host.tapIcon();
		host.longClick(1005);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
		host.tapIcon();
		host.longClick(1007);
		assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, nextStarted().getAction());
		// The cell with action 1002 opens DeviceAdminActivity by explicit component, not by an
		// action string.
		host.click(1002);
		assertEquals(DeviceAdminActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void devicePanelTogglesSwitchTheDeviceAndTheirIcons() {
		WifiManager wifi = (WifiManager) service.getSystemService(Context.WIFI_SERVICE);
		AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
		ActivityManager am = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
		// A single running process with one package gives cell 1009 something to act on; the
		// shadow records the package passed to it as the background package checked at the end.
		ActivityManager.RunningAppProcessInfo maps = new ActivityManager.RunningAppProcessInfo();
		maps.pkgList = new String[] {"com.example.maps"};
		shadowOf(am).setProcesses(Collections.singletonList(maps));
		host.tapIcon();
		// On the main panel the app sets up, cell 1001 switches to the device panel, whose cells
		// the following clicks use.
		host.click(1001);

		// Wi-Fi starts enabled under Robolectric, so the first click turns it off and the second
		// back on, each click swapping the icon.
		assertEquals(R.drawable.action_wifi_on, icon(1005));
		host.click(1005);
		assertFalse(wifi.isWifiEnabled());
		assertEquals(R.drawable.action_wifi_off, icon(1005));
		host.click(1005);
		assertTrue(wifi.isWifiEnabled());
		assertEquals(R.drawable.action_wifi_on, icon(1005));

		// Bluetooth starts off, so a single click enables the default adapter.
		assertEquals(R.drawable.action_bluetooth_off, icon(1007));
		host.click(1007);
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertEquals(R.drawable.action_bluetooth_on, icon(1007));

		host.click(1008);
		// -1 is the fallback for a setting never written, so reading 1 proves the click stored
		// auto-rotation as on.
		assertEquals(1, Settings.System.getInt(service.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
		assertEquals(R.drawable.action_rotate_on, icon(1008));

		host.click(1010);
		assertTrue(service.flashlightController.isEnabled());
		assertEquals(R.drawable.action_flash_on, icon(1010));
		host.click(1010);
		assertFalse(service.flashlightController.isEnabled());

		// The ringer cycles normal, vibrate, silent, normal, one step per click.
		host.click(1012);
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertEquals(R.drawable.action_sound_vibrate, icon(1012));
		host.click(1012);
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		host.click(1012);
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertEquals(R.drawable.action_sound_normal, icon(1012));

		host.click(1009);
		assertEquals("com.example.maps", shadowOf(am).getBackgroundPackage());
		// Unlike the home action, cell 1009 leaves the panel open.
		assertTrue(service.popupDialog.isShowing());
	}

	@Test
	public void volumeActionsStepAndJumpTheRingVolume() {
		AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
		openMainPanelWith(ActionConstants.VOLUME_UP, ActionConstants.VOLUME_DOWN);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_RING);
		// A long press jumps to an end of the range (1016 to 0, 1015 to the stream maximum), while
		// a plain click moves one step, so the volume goes from max to max - 1 and back.
		host.longClick(1016);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
		host.longClick(1015);
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_RING));
		host.click(1016);
		assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_RING));
		host.click(1015);
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_RING));
	}
}
