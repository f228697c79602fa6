package com.lornerex.constants;

import com.lornerex.datamodel.ActionItem;
import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.ArrayList;

/**
 * The action items of the popup grids. Codes are the ones ActionClickListener switches on; 2000
 * (a favourite app) is made per app and has no constant here.
 */
public class ActionConstants {

	/**
	 * Each constant is one shared instance: getActionList and the SLOT and POOL names hand out
	 * these same objects, so a change made to one, such as its icon, shows wherever it is used.
	 * Codes must stay unique, since the listeners switch on them.
	 */
	public static final ActionItem HOME = new ActionItem(1000, "Home", R.drawable.action_home);
	public static final ActionItem DEVICE = new ActionItem(1001, "Device", R.drawable.action_device);
	public static final ActionItem LOCK = new ActionItem(1002, "Lock screen", R.drawable.action_lock);
	public static final ActionItem FAVOURITES = new ActionItem(1003, "Favourites", R.drawable.action_favor);
	public static final ActionItem AIRPLANE = new ActionItem(1004, "Airplane mode", R.drawable.action_airplane);
	public static final ActionItem WIFI = new ActionItem(1005, "Wi-Fi", R.drawable.action_wifi_on);
	public static final ActionItem LOCATION = new ActionItem(1006, "Location", R.drawable.action_location);
	public static final ActionItem BLUETOOTH = new ActionItem(1007, "Bluetooth", R.drawable.action_bluetooth_on);
	public static final ActionItem ROTATION = new ActionItem(1008, "Auto-rotate", R.drawable.action_rotate_on);
	public static final ActionItem BOOST = new ActionItem(1009, "Boost", R.drawable.action_boost);
	public static final ActionItem FLASHLIGHT = new ActionItem(1010, "Flashlight", R.drawable.action_flash_off);
	public static final ActionItem BACK = new ActionItem(1011, "Back", R.drawable.action_back);
	public static final ActionItem SOUND_MODE = new ActionItem(1012, "Sound mode", R.drawable.action_sound_normal);
	public static final ActionItem VOLUME_UP = new ActionItem(1015, "Volume up", R.drawable.action_volume_up);
	public static final ActionItem VOLUME_DOWN = new ActionItem(1016, "Volume down", R.drawable.action_volume_down);
	public static final ActionItem BRIGHTNESS = new ActionItem(1017, "Brightness", R.drawable.action_brightness);
	public static final ActionItem SETTINGS = new ActionItem(1018, "Settings", R.drawable.action_settings);
	public static final ActionItem ASSISTANT = new ActionItem(1019, "Assistant", R.drawable.action_assistant);

	/** A favourites slot with no app yet; a tap opens the app list for it. */
	public static final ActionItem EMPTY_SLOT = new ActionItem(1013, "Add app", R.drawable.action_add);
	/** The centre of the favourites panel, leading back to the main panel. */
	public static final ActionItem EMPTY_CENTER = new ActionItem(1014, "Back", R.drawable.action_back);

	// The main panel's cross; its corners stay empty.
	public static final ActionItem SLOT_TOP = FAVOURITES;
	/**
	 * These are the same objects as the named actions above, not copies.
	 */
	public static final ActionItem SLOT_LEFT = DEVICE;
	public static final ActionItem SLOT_CENTER = HOME;
	public static final ActionItem SLOT_RIGHT = SETTINGS;
	public static final ActionItem SLOT_BOTTOM = LOCK;

	// The device panel, row by row.
	public static final ActionItem POOL_TOP_LEFT = WIFI;
	/**
	 * Nine entries, filling the 3x3 grid with no empty cell.
	 */
	public static final ActionItem POOL_TOP = BLUETOOTH;
	public static final ActionItem POOL_TOP_RIGHT = ROTATION;
	public static final ActionItem POOL_LEFT = FLASHLIGHT;
	public static final ActionItem POOL_CENTER = BACK;
	public static final ActionItem POOL_RIGHT = SOUND_MODE;
	public static final ActionItem POOL_BOTTOM_LEFT = AIRPLANE;
	public static final ActionItem POOL_BOTTOM = BRIGHTNESS;
	public static final ActionItem POOL_BOTTOM_RIGHT = BOOST;

	/**
	 * The actions the select dialog offers, in code order; the dialog's positions index this list.
	 */
	public static ArrayList<ActionItem> getActionList() {
		// 1013 and 1014 are left out, so the dialog never offers an empty slot or the favourites'
		// centre. An action added anywhere but the end moves the positions of those after it.
		ArrayList<ActionItem> actions = new ArrayList<>();
		actions.add(HOME);
		actions.add(DEVICE);
		actions.add(LOCK);
		actions.add(FAVOURITES);
		actions.add(AIRPLANE);
		actions.add(WIFI);
		actions.add(LOCATION);
		actions.add(BLUETOOTH);
		actions.add(ROTATION);
		actions.add(BOOST);
		actions.add(FLASHLIGHT);
		actions.add(BACK);
		actions.add(SOUND_MODE);
		actions.add(VOLUME_UP);
		actions.add(VOLUME_DOWN);
		actions.add(BRIGHTNESS);
		actions.add(SETTINGS);
		actions.add(ASSISTANT);
		return actions;
	}
}
