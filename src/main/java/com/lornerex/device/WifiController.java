package com.lornerex.device;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;

public class WifiController 
{
	private WifiManager wifiManager;
	private Context context;

	/**
	 * Constructor
	 * @param context
	 */
	public WifiController(Context context) 
	{
		this.context = context;
		this.wifiManager = (WifiManager)this.context.getSystemService(Context.WIFI_SERVICE);
	}
	
	/**
	 * Check if Wifi is enabled
	 * @return 1 if true, 0 if false
	 */
	public int isEnabled()
	{
		return wifiManager.isWifiEnabled() ? 1 : 0;
	}
	
	/**
	 * Set wifi enabled
	 * @param state 1 to enable, 0 to disable
	 */
	public void setEnabled(int state)
	{
		// Any state other than 0 turns Wi-Fi on.
		if(state == 0)
		{
			wifiManager.setWifiEnabled(false);
		}
		else 
		{
			wifiManager.setWifiEnabled(true);
		}
	}
	
	/**
	 * Standard open setting
	 */
	public void openSettings()
	{
		Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		// A new-task flag is needed because the context may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
