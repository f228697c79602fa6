/*
 * Checks SettingsStore against a plain Application: unset values read as -1 and a missing list as
 * null until ensureDefaults writes them, stored action lists come back slot for slot, and AppInfo
 * survives a Parcel round trip.
 */
package com.lornerex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import com.lornerex.constants.ActionConstants;
import com.lornerex.datamodel.ActionItem;
import com.lornerex.datamodel.AppInfo;
import com.touch.easytouchtouch.styleios.styleios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** A plain Application, so that nothing writes the defaults before the test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {
	Application context = RuntimeEnvironment.getApplication();
	SettingsStore store = SettingsStore.get(context);

	@Test
	public void unsetValuesAnswerMinusOneUntilDefaultsAreWritten() {
		// -1 marks a value that was never written.
		assertEquals(-1, store.getThemeId());
		assertEquals(-1, store.getAnim());
		assertEquals(-1, store.getSize());
		assertEquals(-1, store.getAlpha());
		assertEquals(-1, store.getStyle());
		assertNull(store.getList("list_main"));
		// ensureDefaults fills theme 0, animation 2, size 50, alpha 35 and, as style, the first
		// entry of the background resource array.
		store.ensureDefaults();
		assertEquals(0, store.getThemeId());
		assertEquals(2, store.getAnim());
		assertEquals(50, store.getSize());
		assertEquals(35, store.getAlpha());
		assertEquals(context.getResources().getIntArray(R.array.backgoundlist)[0], store.getStyle());
	}

	@Test
	public void listsKeepNullSlotsAndAppItems() {
		ActionItem app = new ActionItem(2000, "Notes", R.drawable.action_add);
		app.setPackageName("com.example.notes");
		// The first slot is null, the second a built-in action and the third an app item with a
		// package.
		store.putList("list_favor", new ArrayList<>(Arrays.asList(null, ActionConstants.WIFI, app)));
		ArrayList<ActionItem> read = SettingsStore.get(context).getList("list_favor");
		assertEquals(3, read.size());
		// Null slots come back as null in place, keeping the list at three entries.
		assertNull(read.get(0));
		assertEquals(1005, read.get(1).getAction());
		assertEquals("Wi-Fi", read.get(1).getName());
		assertEquals(ActionConstants.WIFI.getIconID(), read.get(1).getIconID());
		// The built-in item is read back with no package name.
		assertNull(read.get(1).getPackageName());
		assertEquals(2000, read.get(2).getAction());
		assertEquals("Notes", read.get(2).getName());
		assertEquals("com.example.notes", read.get(2).getPackageName());
	}

	@Test
	public void appInfoParcelKeepsNameAndPackage() {
		AppInfo info = new AppInfo();
		info.setName("Notes");
		info.setPackageName("com.example.notes");
		Parcel parcel = Parcel.obtain();
		info.writeToParcel(parcel, 0);
		// Writing leaves the position at the end, so it is rewound before reading.
		parcel.setDataPosition(0);
		AppInfo read = AppInfo.CREATOR.createFromParcel(parcel);
		assertEquals("Notes", read.getName());
		assertEquals("com.example.notes", read.getPackageName());
	}
}
