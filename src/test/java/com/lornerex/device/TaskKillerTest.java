/*
 * Fills Robolectric's activity manager with two running processes, one of them the app's own, and
 * a fixed 512 MB of available memory, then runs a boost. The async executor is swapped for an
 * inline one, so the background work runs inside the call. The main looper is then drained, so the
 * result step and its toast run before the checks.
 */
package com.lornerex.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TaskKillerTest {

	/**
	 * Builds a process entry whose name and single package are the same string.
	 */
	private static ActivityManager.RunningAppProcessInfo process(String packageName) {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		info.processName = packageName;
		info.pkgList = new String[] {packageName};
		return info;
	}

	@Test
	public void boostKillsOtherPackagesAndReportsFreedMemory() {
		Context context = RuntimeEnvironment.getApplication();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setProcesses(Arrays.asList(process("com.example.maps"), process(context.getPackageName())));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 512 MB in bytes; the value stays fixed across the kill, which is why the freed amount
		// checked below is 0.
		memory.availMem = 512L * 1024 * 1024;
		shadowOf(am).setMemoryInfo(memory);
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());

		TaskKiller killer = new TaskKiller(context);
		killer.killBackgroundApps();
		shadowOf(Looper.getMainLooper()).idle();
		// The last package killed: the app's own, listed after, is spared.
		assertEquals("com.example.maps", shadowOf(am).getBackgroundPackage());
		assertEquals(0, killer.freedMemory);
		assertEquals("Freed 0 MB", ShadowToast.getTextOfLatestToast());
	}
}
