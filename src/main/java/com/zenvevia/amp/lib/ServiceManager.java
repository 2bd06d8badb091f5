package com.zenvevia.amp.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenvevia.amp.lib.locations.SendLocationService;

import javax.inject.Inject;

/**
 * Starts and stops the location sending work along with the activity lifecycle.
 */
public class ServiceManager {
	private boolean shareLocation;
	private Intent sendLocationService;
	
	/**
	 * The preference is read once here, so later changes to it are not seen by this instance. When
	 * unset, sharing defaults to true.
	 */
	@Inject
	public ServiceManager(){
		SharedPreferences prefs = LibraryApplication.context.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE);
		shareLocation = prefs.getBoolean("SendLocationData", true);
	}

	public void startServices() {
	}
	
	public void destroyServices(Activity activity){
		if (sendLocationService != null) {
			activity.stopService(sendLocationService);
		}
	}
	
	public void pauseServices(Activity activity) {
		if (shareLocation) {
			if (sendLocationService != null) {
				boolean isSendLocationOnFrequency = SendLocationService.Companion.isSendBackgroundLocationOnFrequency();
				// When background sending on a frequency is on, the work keeps running after the
				// activity pauses.
				if(!isSendLocationOnFrequency){
					SendLocationService.Companion.stopWork();
				}
			}
		}
		
	}
	
	public void resumeServices(Activity activity) {
		if (shareLocation) {
			// Work restarts only when sharing is on here and SendLocationService also reports
			// location sending as enabled.
			if (SendLocationService.Companion.isSendLocation()) {
				SendLocationService.Companion.startWork();
			}
		}
	
	}
	
	public void unbindServices(Activity activity){
	}
	
	public void bindServices(Activity amphome){
	}
	
	public void stopServices(){
	}
}
