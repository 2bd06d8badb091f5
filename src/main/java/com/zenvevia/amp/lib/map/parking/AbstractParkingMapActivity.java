/*
 * Base activity for parking maps: it builds a map view showing fill figures for the parking lots
 * listed under one menu item. Subclasses call the four-argument onCreate with the lot detail and
 * button tables and whether the map is location aware. createMapView fetches the current lot
 * figures, keeps each item's lot only if its ShowsGreenLot flag is on and its fill level is known,
 * and hands the result to a new ParkingMapView. onPause removes the view, so a new one with fresh
 * figures is built the next time createMapView runs.
 */
package com.zenvevia.amp.lib.map.parking;

import android.os.Bundle;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.AmpMapActivity;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingLot;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService.ParkingButtonInfo;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService.ParkingDetails;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class AbstractParkingMapActivity extends AmpMapActivity
{
	@Inject ParkingService parkingService;
    private int id;
    private boolean locationAware;
    private Map<Integer, ParkingDetails> details;
    private ArrayList<ParkingButtonInfo> buttonInfo;
    private List<Item> parkingItems;
    private List<ParkingLot> myLots;
    /**
     * Every lot from the latest update keyed by item id, unfiltered; ParkingMapView reads it on
     * touch to find a button's lot.
     */
    public HashMap<Integer, ParkingLot> allLots;

    
    protected void onCreate(Bundle savedInstanceState, Map<Integer, ParkingDetails> details,
            ArrayList<ParkingButtonInfo> buttonInfo, boolean locAware)
    {
    	getComponent().inject(this);
        locationAware = locAware;
        // The menu item id whose child items are the lots; 0 when the intent has no Id extra.
        id = getIntent().getIntExtra("Id", 0);
        this.details = details;
        this.buttonInfo = buttonInfo;
        setContentView(R.layout.static_map);
        super.onCreate(savedInstanceState);
    }

    
    public void onPause()
    {
        super.onPause();
        removeMapView();
        mapView = null;
    }
    
    
    public void createMapView()
    {
        LOG.INSTANCE.d("Create parking map view");

        allLots = parkingService.getParkingUpdate();
        if (allLots == null) {
            // Offline there is no update; the map then shows no lot figures.
            allLots = new HashMap<Integer, ParkingLot>();
        }
        LOG.INSTANCE.d("all lots has " + allLots.size() + " items");

		parkingItems = ItemManager.getMenuItems(this.id);
        LOG.INSTANCE.d("parking items has " + parkingItems.size() + " items");
        myLots = new ArrayList<ParkingLot>();
        for (Item item : parkingItems)
        {
            DatabaseService database = DatabaseManager.getMainDatabase();
            boolean showGreenLot = true;
            try
            {
            	// The lock is held only for this single read and released in finally, even if the
            	// read throws; a missing property defaults to true, so the lot is shown.
            	database.lock();
            	showGreenLot = Boolean.parseBoolean(database
            			.getItemExtraProperty(item.getId(), "ShowsGreenLot", "true"));
            }
            finally
            {
            	database.unlock();
            }
            if(showGreenLot)
            {
	            ParkingLot toAdd = allLots.get(item.getId());
	            // A percent full of -1 marks a lot without a figure, and that lot is left off the
	            // map.
	            if (toAdd != null && toAdd.getPercentFull() != -1)
	            	myLots.add(toAdd);
            }
        }
        
        boolean useLookupTable = this.getIntent().getBooleanExtra("useLookupTable", false);
        
        if (locationAware)
        {
            // Location-aware maps take their two reference corners from the map's min and max
            // latitude and longitude settings.
            AmpLocation ref1 = new AmpLocation(getMapConfigVal(getMapId(), "minlat"), getMapConfigVal(getMapId(),
                "minlon"));
            AmpLocation ref2 = new AmpLocation(getMapConfigVal(getMapId(), "maxlat"), getMapConfigVal(getMapId(),
                "maxlon"));
            mapView = new ParkingMapView(this, myLots, details, buttonInfo, ref1, ref2, locationAware, useLookupTable);
        }
        else
        {
            mapView = new ParkingMapView(this, myLots, details, buttonInfo, locationAware, useLookupTable);
        }

        addMapToLayout(mapView);
    }


}
