/*
 * Frees memory for a TaskKiller in the background and keeps its working state in the killer's own
 * fields. It measures free memory, passes every package of every running process except the app's
 * own to killProcess, and measures again. A toast then shows the gain.
 */
package com.lornerex.device;

import android.app.ActivityManager;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Kills the background processes of every other package, then toasts how much memory came free.
 */
class KillProcessesTask extends AsyncTask<Void, Void, Void>
{
		final TaskKiller killer;
		KillProcessesTask(TaskKiller killer)
		{
			this.killer = killer;
		}

		@Override
		protected Void doInBackground(Void... voids)
		{
			// One MemoryInfo is used for both the reading before and the reading after.
			killer.memoryInfo = new ActivityManager.MemoryInfo();
			killer.activityManager.getMemoryInfo(killer.memoryInfo);
			long availableBefore = killer.memoryInfo.availMem;
			killer.runningProcesses = killer.activityManager.getRunningAppProcesses();
			String ownPackage = killer.context.getPackageName();
			// A process can list several packages, and a package can appear in several processes,
			// so killProcess may get the same name more than once.
			for (ActivityManager.RunningAppProcessInfo process : killer.runningProcesses)
			{
				for (String packageName : process.pkgList)
				{
					if (!packageName.equals(ownPackage))
					{
						killer.killProcess(packageName);
					}
				}
			}
			killer.activityManager.getMemoryInfo(killer.memoryInfo);
			// This can be zero or negative if other memory use grew in the meantime.
			killer.freedMemory = killer.memoryInfo.availMem - availableBefore;
			return null;
		}

		@Override
		protected void onPostExecute(Void v)
		{
			super.onPostExecute(v);
			// Integer division rounds down: 157286400 bytes shows as 150 MB, and anything under 1
			// MB shows as 0.
			Toast.makeText(killer.context, "Freed " + (killer.freedMemory / (1024 * 1024)) + " MB",
					Toast.LENGTH_SHORT).show();
		}
}
