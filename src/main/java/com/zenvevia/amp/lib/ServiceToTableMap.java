/*
 * Holds mutable maps from sync service names to database table names, grouped into event,
 * non-event, sponsor, post-startup and a combined startup map. The constructor fills the fixed
 * entries, then copies the event and non-event entries into startupMap. Later add calls change
 * only their own map, so startupMap keeps the seven entries copied at construction unless it is
 * edited through getStartupMap(). Getters return the live maps, so changes made by callers are
 * shared with this object. PostLoadingService reads the post-startup map, which starts empty and
 * gains entries only through addPostStartupKVPair().
 */
package com.zenvevia.amp.lib;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ServiceToTableMap {
	Map<String, String> nonEventServiceToTableMap;
	Map<String, String> eventServiceToTableMap;
	Map<String, String> postStartupServiceToTableMap;
	Map<String, String> sponsorServiceToTableMap;
	Map<String, String> startupMap;
	
	private static final String TAG = "ServiceToTableMap";
	
	@Inject
	public ServiceToTableMap() {
		// A new instance's fields are all null, so each of these blocks runs once per
		// construction.
		if (nonEventServiceToTableMap == null) {
			nonEventServiceToTableMap  = new HashMap<String, String>();
			nonEventServiceToTableMap.put("keywords", "keywords");
			nonEventServiceToTableMap.put("noneventitems", "noneventitems");			
		}
		
		if (eventServiceToTableMap == null) {
			eventServiceToTableMap = new HashMap<String, String>();
			eventServiceToTableMap.put("events", "event");
			eventServiceToTableMap.put("eventitems", "eventitem");
			eventServiceToTableMap.put("eventitemkeywords", "eventitemkeywords");
			eventServiceToTableMap.put("eventitemrelationships", "eventitemrelationships");
			eventServiceToTableMap.put("eventitemextraproperties", "eventitemextraproperties");	
		}

		if (postStartupServiceToTableMap == null) {
			postStartupServiceToTableMap = new HashMap<String, String>();
		}

		if (sponsorServiceToTableMap == null) {
			sponsorServiceToTableMap  = new HashMap<String, String>();
			sponsorServiceToTableMap.put("sponsors", "sponsor");
			sponsorServiceToTableMap.put("sponsororder", "sponsororder");
			sponsorServiceToTableMap.put("sponsoritemsubitem", "staticsponsor");	
		}

		if (startupMap == null) {
			startupMap = new HashMap<String, String>();
			// Event entries are copied first and non-event entries second, so a key present in
			// both maps would end up with the non-event table name. The current keys do not
			// overlap: 5 event plus 2 non-event entries give 7.
			startupMap.putAll(eventServiceToTableMap);	
			startupMap.putAll(nonEventServiceToTableMap);
		}
	}

	public Map<String, String>  getSponsorMap() {
		return sponsorServiceToTableMap;
	}

	public void addNonEventKVPair(String service, String tableName) {
		nonEventServiceToTableMap.put(service, tableName);
	}
	
	public Map<String, String>  getNonEventMap() {
		// For any object built by this constructor, the logged flag is false.
		Log.d(TAG, "returning map. is it null?" + (nonEventServiceToTableMap == null));
		return nonEventServiceToTableMap;
	}
	
	public void addEventKVPair(String service, String tableName) {
		eventServiceToTableMap.put(service, tableName);
	}

	public void addPostStartupKVPair(String service, String tableName) {
		postStartupServiceToTableMap.put(service, tableName);
	}
	
	public Map<String, String> getEventMap() {
		Log.d(TAG, "returning map. is it null?" + (eventServiceToTableMap == null));
		return eventServiceToTableMap;
	}

	public Map<String, String> getStartupMap() {
		return startupMap;
	}

	public Map<String, String> getPostStartupMap() {
		// Because this is a HashMap, iteration has no fixed order. PostLoadingService walks its
		// keys, so services are queued in an order unrelated to the order they were added.
		return postStartupServiceToTableMap;
	}
}
