package com.lornerex.service;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts one intent for a tap (perform) and another for the alternate path (performAlternate),
 * each as a new task since the caller is the service.
 */
class ActionHandler {
    private final Context context;
    private final Intent intent;
    private final Intent alternateIntent;

    ActionHandler(Context context, Intent intent, Intent alternateIntent) {
        this.context = context;
        this.intent = intent;
        this.alternateIntent = alternateIntent;
    }

    void perform() {
        start(intent);
    }

    void performAlternate() {
        start(alternateIntent);
    }

    private void start(Intent target) {
        try {
            // Needed to start an activity from a service; setFlags replaces any flags the intent
            // had.
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(target);
        } catch (ActivityNotFoundException e) {
            // With no activity for the intent, a toast instead of a crash.
            Toast.makeText(context, "This device is not supported!", Toast.LENGTH_SHORT).show();
        }
    }
}
