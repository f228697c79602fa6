package com.lornerex.device;

import android.hardware.Camera;
import android.hardware.Camera.Parameters;

/**
 * Controller for flashlight
 */
public class FlashlightController 
{
	private boolean enabled = false;
	private Camera camera;
	private Parameters parameters;
	
	/**
	 * Open camera
	 * @return true if the camera was opened by this call, else false
	 */
	final boolean openCamera()
	{
		// Does nothing and returns false when a camera is already open, so a second torch-on
		// request never reopens it.
		if (camera == null) 
		{
			try
			{
				camera = Camera.open();
				parameters = camera.getParameters();
				// The preview is started because some devices only light the torch while a preview
				// is running.
				camera.startPreview();
				return true;
			} catch (final RuntimeException e) 
			{
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Set enable for flashlight
	 * @param enabled true for on, false for off
	 */
	public void setEnabled(boolean enabled)
	{
		// Only records the requested state; it does not touch the hardware.
		this.enabled = enabled;
	}
	
	/**
	 * Check flashlight is enabled
	 * @return true if on, false if is off
	 */
	public boolean isEnabled()
	{
		return this.enabled;
	}
	
	/**
	 * Turn on torch	
	 */
	public void turnOnTorch() 
	{		
		// Does nothing until openCamera has succeeded.
		if ((camera != null) && (parameters != null)) 
		{
			try 
			{
				parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
				camera.setParameters(parameters);
			} catch (final RuntimeException e) 
			{
				// The device refused torch mode, so the flag goes back to off.
				enabled = false;
			}
		}
	}
	
	/**
	 * Set torch, do it in background after calling open camera
	 * @param enabled
	 */
	public void setTorch(boolean enabled)
	{
		if(enabled)
		{
			// The flag is set right away, while the camera work finishes later on the task.
			setEnabled(true);
			new TorchOnTask(this).execute();
		} else 
		{
			setEnabled(false);
			new TorchOffTask(this).execute();
		}
	}
	
	/**
	 * Turn off torch 
	 */
	public void turnOffTorch() 
	{	
		if ((camera != null) && (parameters != null)) 
		{
			try 
			{
				parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
				camera.setParameters(parameters);
			} catch (final RuntimeException e) {}
		}
	}
	
	/**
	 * Release camera
	 */
	public void releaseCamera() 
	{
		if (camera != null) 
		{
			try 
			{
				// stopPreview can throw if the preview never started; the error is ignored so
				// release still runs.
				camera.stopPreview();
			} catch (final Exception ignored) {}
            
			camera.release();
			// Clearing the field lets a later openCamera open the camera again.
			camera = null;
		}
	}
}
