/*
 * On-site parking map: reads the ShowsGreenLot flag of the menu item in the Id extra to pick lot
 * and button tables with or without the green lot, shows a one-time intro alert, then opens the
 * location-aware base map with those tables.
 */
package com.zenvevia.amp.lib.map.parking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService.ParkingButtonInfo;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService.ParkingDetails;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.Map;

public class GpsParkingMapActivity extends AbstractParkingMapActivity
{
    protected void onCreate(Bundle savedInstanceState)
    {
    	Map<Integer, ParkingDetails> parkingInfo;
    	ArrayList<ParkingButtonInfo> parkingButtonInfo;
    	
    	DatabaseService database = DatabaseManager.getMainDatabase();
    	boolean showGreenLot;
    	try
    	{
    		// The lock covers only this read and is released in finally; a missing property
    		// defaults the flag to true.
    		database.lock();
    		showGreenLot = Boolean.parseBoolean(database
    				.getItemExtraProperty(getIntent().getIntExtra("Id", 0), "ShowsGreenLot", "true"));
    	}
    	finally
    	{
    		database.unlock();
    	}
    	
    	LOG.INSTANCE.d("Show greenLot?" + showGreenLot);
    	
    	if(showGreenLot)
    	{
    		parkingInfo = ParkingService.ON_SITE_INFO;
    		parkingButtonInfo = ParkingService.ONSITE_BUTTON_INFO;
    	}
    	else
    	{
    		parkingInfo = ParkingService.ON_SITE_INFO_WITHOUT_GREEN;
    		parkingButtonInfo = ParkingService.ONSITE_BUTTON_INFO_WITHOUT_GREEN;
    	}
    	
    	
    	// This flag, haveShownGps, is separate from the express one, so the GPS and express intros
    	// are each shown once, independently.
    	boolean haveShownInfoDialog = this.getSharedPreferences("parkingPrefs", Context.MODE_PRIVATE).getBoolean("haveShownGps", false);
		if(!haveShownInfoDialog)
		{
			AlertService.presentAlert(this, getString(R.string.parking_info_title), getString(R.string.parking_info_message));
			SharedPreferences.Editor editor = this.getSharedPreferences("parkingPrefs", MODE_PRIVATE).edit();
			editor.putBoolean("haveShownGps", true);
			editor.apply();
		}
        
        // super.onCreate runs last here, after the tables are chosen, since they are passed into
        // it.
        super.onCreate(savedInstanceState, parkingInfo, parkingButtonInfo, true);
        
        LOG.INSTANCE.d("GpsParkingMapActivity onCreate");
    }
}
