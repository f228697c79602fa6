/*
 * Handles touches on the floating icon, using the service's window params, handlers and icon size.
 * A press makes the icon opaque, cancels the pending fade and arms the long-press runnable after
 * 800 ms. A release or cancel restarts the fade and disarms that runnable. Moving outside a zone
 * around the press start drags the icon by rewriting the window x and y. A release with the raw
 * touch point under 25 px from the press on both axes counts as a click.
 */
package com.lornerex.service;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class TouchDragListener implements View.OnTouchListener {
    /**
     * Window x and y of the icon when the press began; the move check measures its zone from
     * these.
     */
    private int startX;
    private int startY;
    /**
     * Raw screen point of the press, compared on release to tell a click from a drag.
     */
    private float touchRawX;
    private float touchRawY;
    final LorneRexService service;

    TouchDragListener(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.service.floatingParams.alpha = 1.0f;
                this.service.fadeHandler.removeCallbacks(this.service.fadeRunnable);
                // The long-press runnable fires only if the finger is held 800 ms without a
                // release, cancel or drag removing it.
                this.service.longPressHandler.postDelayed(this.service.longPressRunnable, 800);
                this.startX = this.service.floatingParams.x;
                this.startY = this.service.floatingParams.y;
                this.touchRawX = motionEvent.getRawX();
                this.touchRawY = motionEvent.getRawY();
                Log.d("TEST", "POS: x = " + startX + " y = " + startY + " tx = " + touchRawX + " ty = " + touchRawY);
                return true;
            case MotionEvent.ACTION_UP:
                this.service.scheduleFade();
                this.service.longPressHandler.removeCallbacks(this.service.longPressRunnable);
                // onDragFinished runs on every release, whether or not the release then counts as
                // a click.
                this.service.onDragFinished();
                // Example: a press at rawX 100 and release at 130 differs by 30 ≥ 25, so the event
                // is consumed with no click; a release at 120 with y also within 25 counts as a
                // click.
                if (Math.abs(touchRawX - motionEvent.getRawX()) >= 25.0f || Math.abs(touchRawY - motionEvent.getRawY()) >= 25.0f) {
                    return true;
                }
                Log.d("TEST", "CLICKCLICK");
                this.service.onFloatingIconClick();
                return true;
            case MotionEvent.ACTION_MOVE:
                Log.d("TEST", "TEST1: " + motionEvent.getRawX() + " " + this.startX + " " + service.iconHeight);
                // Only start dragging once the finger leaves the area around the icon's start position
                if (motionEvent.getRawX() < (this.startX - service.iconWidth / 3) || motionEvent.getRawY() < (this.startY + service.iconHeight / 4) || motionEvent.getRawX() > (this.startX + service.iconWidth * 1.3) || motionEvent.getRawY() > (this.startY + service.iconHeight * 1.3 + service.iconHeight / 2)) {
                    Log.d("TEST", "TEST: " + (motionEvent.getRawX() < this.startX - this.service.iconWidth / 2) + " " + (motionEvent.getRawY() < this.startY - this.service.iconHeight / 2) + " " + (motionEvent.getRawX() > this.startX) + " " + (motionEvent.getRawY() > this.startY));
                    // Once dragging starts, the long press is disarmed so holding still afterwards
                    // does not trigger it.
                    this.service.longPressHandler.removeCallbacks(this.service.longPressRunnable);
                    // Example: with iconWidth 60 and iconHeight 60, a finger at raw (300, 500)
                    // places the window at x 270, y 440, centred horizontally with the icon one
                    // height above the finger.
                    this.service.floatingParams.x = (int) (motionEvent.getRawX() - this.service.iconWidth / 2);
                    this.service.floatingParams.y = (int) (motionEvent.getRawY() - this.service.iconHeight);
                    Log.d("TEST", "Touch Up: Init = " + startX + " " + startY + "Raw = " + motionEvent.getRawX() + " " + motionEvent.getRawY() + " Param: " + service.floatingParams.x + " " + service.floatingParams.y);
                    try {
                        this.service.windowManager.updateViewLayout(this.service.floatingView, this.service.floatingParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Every move is consumed, even inside the zone, so the gesture keeps coming to
                // this listener.
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends the hold and the fade as a release does, with no click.
                this.service.scheduleFade();
                this.service.longPressHandler.removeCallbacks(this.service.longPressRunnable);
                return true;
            default:
                return false;
        }
    }
}
