/*
 * Runnable that removes the floating icon from the window and then keeps the service in the
 * foreground under notification id 101. Tapping that notification opens ShowIconActivity in a new
 * task, and the notification cancels itself once tapped. The service's shared largeIcon bitmap is
 * filled on first use.
 */
package com.lornerex.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lornerex.activity.ShowIconActivity;
import com.touch.easytouchtouch.styleios.styleios.R;

class ForegroundNotifier implements Runnable {
    final LorneRexService service;

    ForegroundNotifier(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    public void run() {
        Log.i("TEST", "Long press!");
        try {
            // removeView throws IllegalArgumentException when the view is not attached; ignoring
            // it lets a repeated run still post the notification.
            this.service.windowManager.removeView(this.service.floatingView);
        } catch (IllegalArgumentException e) {
        }
        Intent intent = new Intent(this.service, ShowIconActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(this.service, 0, intent, 0);
        // The launcher bitmap is decoded once and cached on the service; each run only scales the
        // cached copy to chathead_size on both sides.
        if (this.service.largeIcon == null) {
            this.service.largeIcon = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.ic_laucher);
        }
        this.service.notification = new NotificationCompat.Builder(this.service).setContentTitle(this.service.getResources().getString(R.string.app_name) + " in here").setTicker(this.service.getResources().getString(R.string.app_name) + " in here").setContentText("Click here back to screen").setSmallIcon(R.drawable.ic_adjust_white_24dp).setLargeIcon(Bitmap.createScaledBitmap(this.service.largeIcon, (int) this.service.getResources().getDimension(R.dimen.chathead_size), (int) this.service.getResources().getDimension(R.dimen.chathead_size), false)).setContentIntent(contentIntent).setAutoCancel(true).getNotification();
        // Reusing id 101 means a repeated run replaces the same foreground notification instead of
        // adding another.
        this.service.startForeground(101, this.service.notification);
    }
}
