/*
 * Reads typed menu options from a string-to-string map and turns missing or blank entries into a
 * default for each option. Fixed getters look up lowercase literal keys. The generic
 * getBooleanForValue, getIntForValue and getValue lowercase the requested name first, so the map
 * is expected to use lowercase keys. The three menu-type checks all derive from getMenuType.
 */
package com.zenvevia.amp.lib.nav;

import com.zenvevia.amp.lib.util.LOG;

import java.util.Map;

public class IepChecker {

	/**
	 * Keeps the caller's map by reference, so later changes to that map show up in every getter.
	 */
	private Map<String, String> ieps;

	public IepChecker(Map<String, String> pieps) {
		ieps = pieps;
	}

	public boolean isTwitterType() {
		String twitterType = ieps.get("twittertype");
		// Only "hashtag" in any case counts. The value is not trimmed, so " hashtag" gives false.
		if ((twitterType != null) && twitterType.equalsIgnoreCase("hashtag")) {
			return true;
		} else {
			return false;
		}
	}
	
	public String getTiledMapType() {
		String tiledMapType = ieps.get("tiledmaptype");
		// Blank text becomes "", but non-blank text is returned untrimmed.
		if ((tiledMapType != null) && (tiledMapType.trim().length() > 0)) {
			return tiledMapType;
		} else {
			return "";
		}
	}
	
	public String getParkingMapType() {
		String parkingMapType = ieps.get("parkingmaptype");
		if ((parkingMapType == null) || (parkingMapType.trim().length() <= 0)) {
			parkingMapType = "";
		}
		LOG.INSTANCE.d("returning parking map type:" + parkingMapType);
		return parkingMapType;
	}

	
	public String getScheduleType() {
		String scheduleType = ieps.get("scheduletype");
		if ((scheduleType != null) && (scheduleType.trim().length() != 0)) {
			return scheduleType;
		} else {
			// Falls back to "unknown" here and in getCalendarType, unlike the "" used by the map
			// and menu getters.
			return "unknown";
		}
	}
	
	public String getChildrenTitleJustification() {
		String justification = ieps.get("childrentitlejustification");
		if ((justification != null) && (justification.trim().length() != 0)) {
			return justification;
		} else {
			return "Left";
		}
	}
	
	public String getCalendarType() {
		String calendarType = ieps.get("calendartype");
		if ((calendarType != null) && (calendarType.trim().length() != 0)) {
			return calendarType;
		} else {
			return "unknown";
		}
	}	

	public String getMapType() {
		String mapType = ieps.get("maptype");
		if ((mapType != null) && (mapType.trim().length() > 0)) {
			return mapType;
		} else {
			return "";
		}
	}

	public boolean isLocalRss() {
		String rssType = ieps.get("rsstype");
		if ((rssType != null) && (rssType.equalsIgnoreCase("local"))) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isPhotoShare() {
		String isPhotoShare = ieps.get("photoshare");
		// Any non-blank text counts as enabled, including "false".
		if ((isPhotoShare != null) && (isPhotoShare.trim().length() > 0))

		{
			return true;
		} else {
			return false;
		}

	}

	public boolean isImageMenu() {

		return getBooleanForValue("imagemenu", false);
	}
	
	public boolean isFavoritableMenu() {

		return getBooleanForValue("favoritesenabled", false);
	}
	

	public String getMenuType() {
		String menuType = ieps.get("menutype");
		if ((menuType != null) && (menuType.trim().length() > 0)) {
			return menuType;
		} else {
			return "";
		}
	}

	public boolean isPoiMenu() {
		return getBooleanForValue("poimenu", false);
	}

	public boolean isImageMap() {
		// Compares ignoring case. An absent menu type yields "", which matches none of the
		// imagemap, rotatingimage or tour checks.
		if ((getMenuType().equalsIgnoreCase("imagemap"))) {

			return true;
		} else {
			return false;
		}

	}
	
	public boolean isRotatingImageMenu(){
		if ((getMenuType().equalsIgnoreCase("rotatingimage"))) {
			return true;
		} else {
			return false;
		}
		
	}

	public boolean showLocationsForMap() {
		return getBooleanForValue("showlocations", false);
	}
	
	public boolean isTour()
	{
		if ((getMenuType().equalsIgnoreCase("tour"))) {
			return true;
		} else {
			return false;
		}
	}
	
	public int getScheduleSourceId(){
		String scheduleSourceId = ieps.get("schedulesource");
		// A missing, blank or non-numeric value yields 0.
		return getIntForValue("schedulesource",0);
	}

	public boolean getBooleanForValue(String propertyName,
			boolean defaultValue) {
		String value = ieps.get(propertyName.toLowerCase());
		// Blank or missing values return the default. Otherwise Boolean.parseBoolean applies, so
		// "yes" or " true" gives false, not the default.
		if ((value != null) && (value.trim().length() > 0)) {
			return Boolean.parseBoolean(value);
		} else {
			return defaultValue;
		}
	}

	public int getIntForValue(String propertyName, int defaultValue) {
		String value = ieps.get(propertyName.toLowerCase());
		if ((value != null) && (value.trim().length() > 0)) {
			try {
				// Integer.parseInt does not trim, so " 12" throws, is logged, and falls through to
				// the default.
				int id = Integer.parseInt(value);
				return id;
			} catch (NumberFormatException e) {
				LOG.INSTANCE.e("Not a number:"+value,e);
			}
		}
		return defaultValue;
	}

	public String getValue(String propertyName) {
		
		// Returns null when the key is absent.
		return ieps.get(propertyName.toLowerCase());
	}

	public boolean isCustomTour() {
		String isTour = ieps.get("customtour");
		// Unlike getBooleanForValue, the text is not trimmed or blank-checked, and only "true" in
		// any case returns true.
		if (isTour != null && isTour.equalsIgnoreCase("true"))
			return true;
		return false;
	}
	
	public String getTourType() {
		String isTour = ieps.get("tourtype");
		if ((isTour != null) && (isTour.trim().length() != 0))
			return isTour;
		return "";
	}
	
	public boolean useAdvancedMap()
	{
		return getBooleanForValue("useadvancedmap",false);
	}

	public String getInfoContent() {
		// Returns the raw value, or null when it is absent.
		return ieps.get("information");
	}

}
