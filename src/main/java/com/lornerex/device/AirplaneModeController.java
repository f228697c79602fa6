package com.lornerex.device;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Controller for airplane mode
 */
public class AirplaneModeController 
{
	private Context context;
	
	/**
	 * Constructor
	 * @param context
	 */
	public AirplaneModeController(Context context) 
	{
		this.context = context;
	}
	
	/**
	 * Standard intent to open setting
	 */
	public void openSettings() 
	{
		try 
		{
			final Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
	        // A new-task flag is needed because the context may not be an Activity.
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        context.startActivity(intent);
        } 
		catch (ActivityNotFoundException e) 
		{
        	// The toast appears when no activity on the device handles the airplane mode settings
        	// intent.
        	Toast.makeText(context, "This device is not supported!", Toast.LENGTH_SHORT).show();
        }
	}
    
	/**
	 * Check if airplane mode is on
	 * @return true if on, false if off
	 */
    public boolean isAirplaneModeOn() 
    {
        // Reads the Global key through Settings.System; any value other than 0 counts as on, and a
        // missing value counts as off.
        return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }  
}
