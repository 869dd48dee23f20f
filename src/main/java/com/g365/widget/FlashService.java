/*
 * Keeps the camera torch lit for as long as the service runs. onCreate opens the camera, switches
 * it to torch mode, starts preview and calls setFlashOn(true) on a FlashSwitch. onDestroy turns
 * the flash off, calls setFlashOn(false), stops preview and releases the camera. onBind returns
 * null, so the service is driven only by start and stop calls such as those WidgetProvider makes.
 */
package com.g365.widget;

import java.util.List;

import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.IBinder;

import com.g365.flashlight.FlashSwitch;

public class FlashService extends Service {
	
	private Parameters cameraParameters;
	private Camera camera;
	private FlashSwitch flashSwitch;
	public boolean enabled = true;
	
	public FlashService() {
		super();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		try {
			flashSwitch = new FlashSwitch();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (camera == null) {
			// Camera.open() opens the default back-facing camera and throws a RuntimeException if
			// another client holds it.
			camera = Camera.open();
		}
		if (cameraParameters == null) {
			cameraParameters = camera.getParameters();
		}
		cameraParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
		camera.startPreview();
		camera.setParameters(cameraParameters);
		List<String> list = cameraParameters.getSupportedFlashModes();
		System.out.println("~~~~~" + list);
		System.out.println("!!!!" + cameraParameters.getFlashMode());
		flashSwitch.setFlashOn(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// onDestroy expects onCreate to have completed, since it uses cameraParameters, camera and
		// flashSwitch without null checks.
		cameraParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
		camera.setParameters(cameraParameters);
		flashSwitch.setFlashOn(false);
		camera.stopPreview();
		camera.release();
		// Clearing the reference after release keeps the released camera from being used again.
		camera = null;
	}
}
