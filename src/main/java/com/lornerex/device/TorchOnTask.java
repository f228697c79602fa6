/*
 * Opens the camera on a background thread, then on the main thread turns the torch on only if that
 * call opened it.
 */
package com.lornerex.device;

import android.os.AsyncTask;
import android.util.Log;

class TorchOnTask extends AsyncTask<Void, Integer, Boolean>
{
		final FlashlightController flashlightController;
		TorchOnTask(FlashlightController flashlightController)
		{
			this.flashlightController = flashlightController;
		}
		
		@Override
		protected Boolean doInBackground(Void... voids) 
		{
			Log.d("TEST", "Task ON Flashlight");
			return flashlightController.openCamera();
		}
		
		@Override
		protected void onPostExecute(Boolean ok)
		{
			super.onPostExecute(ok);
			
			// openCamera returns false when the camera was already held or failed to open.
			if(ok)
			{
				flashlightController.turnOnTorch();
			}
		}
}
