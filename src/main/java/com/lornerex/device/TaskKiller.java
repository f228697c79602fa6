/*
 * Kills background processes, either one package at a time through the activity manager or in bulk
 * through KillProcessesTask, which gets this instance.
 */
package com.lornerex.device;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class TaskKiller
{
	Context context;
	ActivityManager activityManager;
	ActivityManager.MemoryInfo memoryInfo;
	List<ActivityManager.RunningAppProcessInfo> runningProcesses;
	
	long freedMemory;
	
	public TaskKiller(Context context)
	{
		this.context = context;
		this.activityManager = (ActivityManager)this.context.getSystemService(Context.ACTIVITY_SERVICE);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void killBackgroundApps()
	{
		// executeOnExecutor exists from Honeycomb on, so the task runs on the shared thread pool
		// there instead of the serial default; older versions use execute.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			new KillProcessesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			new KillProcessesTask(this).execute();
	}

	public void killProcess(String packageName)
	{
		activityManager.killBackgroundProcesses(packageName);
		Log.d("TEST", "kill " + packageName);
	}
}
