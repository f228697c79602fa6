/*
 * Turns the torch off and releases the camera on the main thread after an empty background step;
 * this order matters because turnOffTorch does nothing once the camera is null.
 */
package com.lornerex.device;

import android.os.AsyncTask;
import android.util.Log;

class TorchOffTask extends AsyncTask<Void, Integer, Void>
{
		final FlashlightController flashlight;
		TorchOffTask(FlashlightController flashlight)
		{
			this.flashlight = flashlight;
		}
		
		@Override
		protected Void doInBackground(Void... voids) 
		{
			Log.d("TEST", "Task OFF Flashlight");
			return null;
		}
		
		@Override
		protected void onPostExecute(Void v)
		{
			super.onPostExecute(v);
			
			flashlight.turnOffTorch();
			flashlight.releaseCamera();
		}
}
