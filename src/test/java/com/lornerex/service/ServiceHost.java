/*
 * Plays the system side of the app's service under Robolectric: it launches MainActivity, passes
 * each intent the app queued with startService to one LorneRexService instance, and sends touch
 * events to the floating icon and to the visible panel grid. Each step that acts ends with idle,
 * which runs the main-looper tasks the step posted, so callers can check its results at once.
 */
package com.lornerex.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

import com.lornerex.LorneRexApplication;
import com.lornerex.activity.MainActivity;
import com.lornerex.datamodel.ActionItem;
import com.touch.easytouchtouch.styleios.styleios.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/**
 * Plays Android's part for the service: hands each intent the app sent with startService to one
 * LorneRexService, and touches its views as a finger would.
 */
class ServiceHost {
	final LorneRexApplication app = (LorneRexApplication) RuntimeEnvironment.getApplication();
	final MainActivity mainActivity;
	/**
	 * Built on the first deliver and reused, so later intents reach the same service object.
	 */
	private ServiceController<LorneRexService> controller;
	LorneRexService service;

	/** Opens the main screen, which starts the service. */
	ServiceHost() {
		// AsyncTasks then run inline on the calling thread, so their work is done before
		// setupActivity returns.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		mainActivity = Robolectric.setupActivity(MainActivity.class);
		deliver();
	}

	LorneRexService deliver() {
		// Pops the oldest intent the app queued with startService.
		Intent intent = shadowOf(app).getNextStartedService();
		if (controller == null) {
			controller = Robolectric.buildService(LorneRexService.class, intent).create();
		}
		// startCommand gets flags 0 and start id 1 on every delivery.
		controller.withIntent(intent).startCommand(0, 1);
		service = controller.get();
		idle(Duration.ZERO);
		return service;
	}

	static void idle(Duration duration) {
		// Moves the paused main looper's clock forward by the duration and runs each task due
		// within it; ZERO runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	boolean iconShown() {
		// The icon counts as shown while its view is among those the shadow window manager holds.
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
		return views.contains(service.floatingView);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Both event times are now and meta state is 0; the coordinates are relative to the icon
		// view.
		service.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tapIcon() {
		// Down and up at one point and one clock time make a tap with no movement.
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_UP, 10, 10);
		idle(Duration.ZERO);
	}

	/** The grid of the panel shown, or null on the brightness panel. */
	GridView grid() {
		// Checks the three panel grids in this order and returns the first visible one.
		for (int id : new int[] {R.id.main_popup_gv_main, R.id.main_popup_gv_device, R.id.main_popup_gv_favor}) {
			View grid = service.popupDialog.findViewById(id);
			if (grid.getVisibility() == View.VISIBLE) {
				return (GridView) grid;
			}
		}
		return null;
	}

	int indexOf(int action) {
		for (int i = 0; i < service.actionList.size(); i++) {
			ActionItem item = service.actionList.get(i);
			// Null slots are skipped and the first match wins, so for a duplicate action the
			// earlier index is used.
			if (item != null && item.getAction() == action) {
				return i;
			}
		}
		// Fails the test with the action code instead of returning -1.
		throw new AssertionError("no action " + action);
	}

	/** Taps the cell of the action in the panel shown. */
	void click(int action) {
		GridView grid = grid();
		int position = indexOf(action);
		// The cell view is built fresh from the adapter instead of taken from laid-out children,
		// so the click works even for a cell off screen; the position also serves as the item id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		idle(Duration.ZERO);
	}

	/** Holds a finger on the cell of the action past the long-press time, then lifts it. */
	void longClick(int action) {
		GridView grid = grid();
		// Children cover only visible rows, so the adapter position is shifted by the first
		// visible one; for example position 9 with first visible 4 is child 5.
		View cell = grid.getChildAt(indexOf(action) - grid.getFirstVisiblePosition());
		float x = cell.getLeft() + cell.getWidth() / 2f;
		float y = cell.getTop() + cell.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// The grid posts its long-press check only once the tap timeout has passed, so the clock
		// runs through both timeouts in turn before the finger lifts.
		idle(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
		idle(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
		// The up event keeps the down time, so it ends the same gesture.
		grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle(Duration.ZERO);
	}
}
