/*
 * Maps local table names, ignoring case, to the service path names the server uses, returning an
 * empty string for any name it does not know. A null name also gives an empty string, because
 * equalsIgnoreCase returns false for null. The one-argument method uses a single list in which
 * item tables map to generic names. The typed method splits the names into general tables,
 * non-event items and event items.
 */
package com.zenvevia.amp.lib;

public class TableToServiceNameMap {
	
	/**
	 * For example "itemsubitem" gives "itemrelationships" and "ItemLocation" gives
	 * "itemlocations"; "beaconnotifications" is not listed here and gives "".
	 */
	public static String getServiceName(String dbTableName) {
		String result = "";
		if ("event".equalsIgnoreCase(dbTableName)) {
			result = "events";
		} else if ("appdomainsettings".equalsIgnoreCase(dbTableName)) {
			result = "appdomainsettings";
		} else if ("image".equalsIgnoreCase(dbTableName)){
			result = "images";
		} else if ("keywords".equalsIgnoreCase(dbTableName)){
			result = "keywords";
		} else if ("location".equalsIgnoreCase(dbTableName)){
			result = "locations";
		} else if ("lookup".equalsIgnoreCase(dbTableName)){
			result = "locationlookup";
		} else if ("surveyquestion".equalsIgnoreCase(dbTableName)){
			result = "questions";
		} else if ("surveyanswer".equalsIgnoreCase(dbTableName)){
			result = "answers";
		} else if ("geocache".equalsIgnoreCase(dbTableName)){
			result = "geocaches";
		} else if ("game".equalsIgnoreCase(dbTableName)){
			result = "games";
		} else if ("sponsoritemsubitem".equalsIgnoreCase(dbTableName)){
			result = "sponsoritemsubitem";
		} else if ("item".equalsIgnoreCase(dbTableName)){
			result = "items";
		} else if ("itemkeywords".equalsIgnoreCase(dbTableName)){
			result = "itemkeywords";
		} else if ("itemlocation".equalsIgnoreCase(dbTableName)){
			result = "itemlocations";
		} else if ("itemsubitem".equalsIgnoreCase(dbTableName)){
			result = "itemrelationships";
		} else if ("itemextraproperties".equalsIgnoreCase(dbTableName)){
			result = "itemextraproperties";
		}
		return result;
	}
	
	/**
	 * Type selects the name set: 0 for general tables, 1 for non-event items and 2 for event
	 * items; any other type returns "".
	 */
	public static String getServiceName(String dbTableName, int type) {
		String result = "";
		switch (type) {
		// Item table names are not matched in this case, so "item" with type 0 returns "".
		case 0:
			if ("event".equalsIgnoreCase(dbTableName)) {
				result = "events";
			} else if ("appdomainsettings".equalsIgnoreCase(dbTableName)) {
				result = "appdomainsettings";
			} else if ("image".equalsIgnoreCase(dbTableName)){
				result = "images";
			} else if ("keywords".equalsIgnoreCase(dbTableName)){
				result = "keywords";
			} else if ("location".equalsIgnoreCase(dbTableName)){
				result = "locations";
			} else if ("lookup".equalsIgnoreCase(dbTableName)){
				result = "locationlookup";
			} else if ("surveyquestion".equalsIgnoreCase(dbTableName)){
				result = "questions";
			} else if ("surveyanswer".equalsIgnoreCase(dbTableName)){
				result = "answers";
			} else if ("geocache".equalsIgnoreCase(dbTableName)){
				result = "geocaches";
			} else if ("game".equalsIgnoreCase(dbTableName)){
				result = "games";
			} else if ("sponsoritemsubitem".equalsIgnoreCase(dbTableName)){
				result = "sponsoritemsubitem";
			} else if ("beaconnotifications".equalsIgnoreCase(dbTableName)){
				result = "beaconnotifications";
			}
			break;
		// Non-event names: "ItemLocation" with type 1 gives "noneventitemlocations".
		case 1:
			if ("item".equalsIgnoreCase(dbTableName)){
				result = "noneventitems";
			} else if ("itemkeywords".equalsIgnoreCase(dbTableName)){
				result = "noneventitemkeywords";
			} else if ("itemlocation".equalsIgnoreCase(dbTableName)){
				result = "noneventitemlocations";
			} else if ("itemsubitem".equalsIgnoreCase(dbTableName)){
				result = "noneventitemrelationships";
			} else if ("itemextraproperties".equalsIgnoreCase(dbTableName)){
				result = "noneventitemextraproperties";
			}
			break;
		// The event set has no location entry, so "itemlocation" with type 2 returns "".
		case 2:
			if ("item".equalsIgnoreCase(dbTableName)){
				result = "eventitems";
			} else if ("itemkeywords".equalsIgnoreCase(dbTableName)){
				result = "eventitemkeywords";
			} else if ("itemsubitem".equalsIgnoreCase(dbTableName)){
				result = "eventitemrelationships";
			} else if ("itemextraproperties".equalsIgnoreCase(dbTableName)){
				result = "eventitemextraproperties";
			}
			break;
		}
		return result;
	}
}
