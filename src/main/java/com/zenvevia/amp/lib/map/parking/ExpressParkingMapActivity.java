/*
 * Express parking map: opens the base map with the express lot and button tables and location
 * awareness off, so the view is built without reference corners.
 */
package com.zenvevia.amp.lib.map.parking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.util.LOG;

public class ExpressParkingMapActivity extends AbstractParkingMapActivity
{
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState, ParkingService.EXPRESS_INFO, ParkingService.EXPRESS_BUTTON_INFO, false);
        
        LOG.INSTANCE.d("ExpressParkingMapActivity onCreate");

		// The intro alert is shown only once: the haveShownExpress flag in parkingPrefs is set
		// after the first showing and written with apply, which saves in the background.
		boolean haveShownInfoDialog = this.getSharedPreferences("parkingPrefs", Context.MODE_PRIVATE).getBoolean("haveShownExpress", false);
		if(!haveShownInfoDialog)
		{
			AlertService.presentAlert(this, getString(R.string.parking_info_title), getString(R.string.parking_info_message_express));
			SharedPreferences.Editor editor = this.getSharedPreferences("parkingPrefs", MODE_PRIVATE).edit();
			editor.putBoolean("haveShownExpress", true);
			editor.apply();
		}
    }
}
