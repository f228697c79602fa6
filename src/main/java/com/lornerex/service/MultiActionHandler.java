/*
 * Turns sound actions into AudioManager calls. One AudioManager is fetched at construction, and
 * every method shares it. The methods keep no state of their own, so they may be called in any
 * order. Each volume method acts on the ring stream with FLAG_SHOW_UI, so the system volume panel
 * appears.
 */
package com.lornerex.service;

import android.content.Context;
import android.media.AudioManager;

/**
 * Sound actions: 1012 cycles the ringer mode normal, vibrate, silent; 1015 and 1016 raise and
 * lower the ring volume one step, and their long presses set it to the maximum and to 0.
 */
class MultiActionHandler {
    private final AudioManager audioManager;

    MultiActionHandler(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Any mode that is neither normal nor vibrate, silent included, falls to default and goes back
     * to normal, which closes the three-step cycle.
     */
    void cycleRingerMode() {
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                break;
            default:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
        }
    }

    /**
     * ADJUST_RAISE moves one step and leaves an already maximal volume where it is; lowering
     * likewise stops at the bottom.
     */
    void raiseVolume() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    void lowerVolume() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * The maximum is read from the device on each call, so the target is whatever the ring stream
     * reports there.
     */
    void setMaxVolume() {
        audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), AudioManager.FLAG_SHOW_UI);
    }

    void muteVolume() {
        audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI);
    }
}
