package com.lornerex.service;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin whose force-lock policy lets AdminLockController lock the screen.
 */
public class LorneRexDeviceAdminReceiver extends DeviceAdminReceiver {
}
