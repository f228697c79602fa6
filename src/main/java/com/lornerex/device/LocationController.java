package com.lornerex.device;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationController
{
	private Context context;
	private LocationManager locationManager;
	
	/**
	 * Constructor
	 * @param context
	 */
	public LocationController(Context context)
	{
		this.context = context;
		this.locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
	}
	
	/**
	 * Check if GPS is enabled
	 * @return 1 if true, 0 if false
	 */
	public int isGpsEnabled()
	{
		// Only the GPS provider is checked; network location is ignored.
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
	}
	
	/**
	 * Open location source setting
	 */
	public void openSettings()
	{
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// A new-task flag is needed because the context may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
