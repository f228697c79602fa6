/*
 * Locks the screen through the device policy service when this app's admin receiver is active;
 * otherwise it opens DeviceAdminActivity so the user can grant admin rights. lock fetches the
 * policy manager and the admin component on each call, and lockScreen relies on them being set
 * first.
 */
package com.lornerex.device;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lornerex.activity.DeviceAdminActivity;
import com.lornerex.service.LorneRexDeviceAdminReceiver;

public class AdminLockController 
{
	private Context context;
	/**
	 * Set by lock, not by the constructor; lockScreen uses it without a null check.
	 */
	private DevicePolicyManager devicePolicyManager;
	private ComponentName adminComponent;
	
	public AdminLockController(Context context)
	{
		this.context = context;
	}
	
	private void lockScreen()
	{
		KeyguardManager.KeyguardLock keyguardLock;
        KeyguardManager keyguardManager;
        
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // If this is null, the branch below skips the keyguard steps and calls lockNow only once.
        keyguardLock = keyguardManager.newKeyguardLock(context.getPackageName());
        
        // From Ice Cream Sandwich, the keyguard is disabled, the screen locked, then the keyguard
        // re-enabled; lockNow is called twice on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) 
        {
            if (keyguardLock != null) 
            {
                keyguardLock.disableKeyguard();
                devicePolicyManager.lockNow();
            }
            devicePolicyManager.lockNow();
            if (keyguardLock != null) 
            {
                keyguardLock.reenableKeyguard();
            }
        } 
        else 
        {
            devicePolicyManager.lockNow();
        }
	}
	
	public void lock()
	{
		this.devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
		this.adminComponent = new ComponentName(context, LorneRexDeviceAdminReceiver.class);
		
		if (devicePolicyManager.isAdminActive(adminComponent)) 			
		{
	        // lock now
            try 
            {
                // A SecurityException from the policy manager is printed, not thrown, so lock
                // returns normally.
                lockScreen();
            } catch (SecurityException e) 
            {
                e.printStackTrace();
            }
		}
		else 
		{
            // ask the user to grant device admin first
            Intent intent = new Intent(context, DeviceAdminActivity.class);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK; the flag lets this work with whatever context was passed in.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
		}   		
	}
}
