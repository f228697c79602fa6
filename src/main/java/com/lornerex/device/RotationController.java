package com.lornerex.device;

import android.content.Context;
import android.provider.Settings;

/**
 * Controller for rotation
 */
public class RotationController
{
	private Context context;
	
	/**
	 * Constructor
	 * @param context
	 */
	public RotationController(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Check if auto rotation is on
	 * @return 1 if on, 0 if off
	 */
	public int isAutoRotateOn()
	{
		int value = 0;
		
		try 
		{
			// The read throws when the setting is missing; value then stays 0, meaning off.
			value = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
		}catch (Settings.SettingNotFoundException e)
		{
			e.printStackTrace();
		}
		
		return value;
	}
	
	/**
	 * Set auto rotation
	 * @param value 1 for on, 0 for off
	 */
	public void setAutoRotate(int value)
	{
		// Writing system settings requires the WRITE_SETTINGS permission.
		Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, value);
	}
}
