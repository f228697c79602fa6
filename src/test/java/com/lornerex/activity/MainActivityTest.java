package com.lornerex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.touch.easytouchtouch.styleios.styleios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void mainScreenInflatesWithItsTextsAndFonts() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		TextView theme = (TextView) activity.findViewById(R.id.main_theme_title);
		assertEquals("Theme", theme.getText().toString());
		assertEquals(MainActivity.regularFont, theme.getTypeface());
		assertNotNull(MainActivity.regularFont);
		TextView status = (TextView) activity.statusSwitcher.getCurrentView();
		assertEquals(activity.getString(R.string.str_enable), status.getText().toString());
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals("com.truiton.foregroundservice.action.startforeground", started.getAction());
	}
}
