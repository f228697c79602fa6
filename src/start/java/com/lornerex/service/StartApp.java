/*
 * Drives one launch, start to finish, in a single test method. The intent the activity queued is
 * handed to the service, and the main looper is drained so that posted work runs. The floating
 * icon is then tapped with a synthetic down and up, and the looper is advanced one second before
 * the popup is read. Two private helpers produce the output: a recursive walk that prints texts,
 * and a draw into a bitmap that is saved as PNG.
 */
package com.lornerex.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerex.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, the host here: the application and MainActivity through their
 * lifecycle, the service with the intent MainActivity sent, then a tap on the floating icon.
 * Prints the main screen and writes PNGs of it and of the popup to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Takes the service intent MainActivity queued on creation, so the service starts with
		// exactly what the activity sent.
		Intent intent = shadowOf(activity).getNextStartedService();
		// Flags 0 and start id 1 make this a plain first start.
		LorneRexService service = Robolectric.buildService(LorneRexService.class, intent).create()
				.startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Main screen:");
		printTexts(activity.getWindow().getDecorView());
		System.out.println("Floating icon added: " + service.floatingView.isAttachedToWindow());
		File dir = new File("target/screens");
		dir.mkdirs();
		save(activity.getWindow().getDecorView(), new File(dir, "main.png"));

		long now = SystemClock.uptimeMillis();
		// Down and up at the same point, 50 ms apart, make a tap rather than a drag; the
		// coordinates are in the view's own space.
		service.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		service.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		System.out.println("Popup shown: " + service.popupDialog.isShowing());
		save(service.popupDialog.getWindow().getDecorView(), new File(dir, "popup.png"));
		System.out.println("Screens written to " + dir.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// isShown drops texts inside hidden branches, so only what is visible is printed.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static void save(View view, File file) throws Exception {
		// The bitmap takes the view's laid-out size; a view with zero width or height makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
