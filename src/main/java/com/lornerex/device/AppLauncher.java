package com.lornerex.device;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Controller to do app launching
 */
public class AppLauncher 
{
	Context context;
	PackageManager packageManager;

	public AppLauncher(Context context)
	{
		this.context = context;
		this.packageManager = context.getPackageManager();
	}
	
	/**
	 * Launch application using package name
	 * @param pkgName package name of the app to be launched
	 * @return true if successful
	 */
	public boolean launchApp(String pkgName)
	{
        // Returns null for packages that are not installed or have no launcher activity, which
        // gives false here.
        Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
        if(intent != null) 
        {
            try 
            {
                context.startActivity(intent);
                return true;
            } catch(ActivityNotFoundException e) 
            {
                // Shows a toast and returns false when the launch intent has no matching activity.
                Toast.makeText(context, "Not found", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else 
        {
            return false;
        }	
	}
}
