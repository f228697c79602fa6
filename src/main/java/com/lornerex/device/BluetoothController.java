package com.lornerex.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Controller for bluetooth
 */
public class BluetoothController
{
	private BluetoothAdapter adapter;
	private Context context;
	
	/**
	 * Constructor
	 * @param context
	 */
	public BluetoothController(Context context)
	{
		this.context = context;
		// getDefaultAdapter returns null on devices without Bluetooth, so the adapter can stay
		// null.
		this.adapter = BluetoothAdapter.getDefaultAdapter();
	}
	
	/**
	 * Check if bluetooth is enabled
	 * @return 1 if true, 0 if false 
	 */
	public int isEnabled()
	{		
		try{
			// A null adapter throws a NullPointerException here, which is reported as disabled.
			return adapter.isEnabled() ? 1 : 0;
		} catch(NullPointerException e) 
		{
			return 0;
		}
	}
	
	/**
	 * Set enable for bluetooth
	 * @param value 1 to enable, 0 to disable
	 */
	public void setEnabled(int value)
	{
		// Looks the adapter up again in case it was not available when this object was built.
		if(adapter==null)
		{
			adapter = BluetoothAdapter.getDefaultAdapter();
		}

		try{
			
			// Any value other than 0 turns Bluetooth on.
			if(value == 0)
				adapter.disable();
			else
				adapter.enable();
			
		} catch(NullPointerException e) 
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Standard open bluetooth setting
	 */
	public void openSettings()
	{
		Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
