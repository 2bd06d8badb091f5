/*
 * Holds the display and behaviour settings for one map screen, read from the screen's argument
 * Bundle, app-wide settings and per-item settings. Calls must follow an order: init stores the
 * Bundle and map id that every later method reads, loadMap fills zoom limits, the marker and
 * map-type flags, and mapLoaded then derives the starting zoom from those values. Most results are
 * computed once into fields and returned by plain getters. The challenge flag is static, so it is
 * shared by all instances and follows whichever instance ran init last.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationSettings;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.util.Utils;

import javax.inject.Inject;

public class MapSettings
{
	public static final int LOCATION_DRAWABLE = R.drawable.gps_location_pin;
	
	/**
	 * The one key holds every map type, and the four map-mode readers below each compare it
	 * against a different mode name.
	 */
	public static final String SATELLITE_MODE_SETTING = "InitialMapSelection";
	
	/**
	 * Bounds used when clamping the initial zoom level and the zoom offset read in loadMap.
	 */
	public static final int GOOGLE_MAPS_MAX_ZOOM_LEVEL = 21;
	public static final int MAX_ZOOM_LEVEL_OFFSET = 5;
	public static final int DEFAULT_INITIAL_ZOOM = 13;
	public static final int DEFAULT_MIN_LOCATION_ZOOM = 10;
	public static final String IEP_INITIAL_ZOOM_LEVEL = "mapinitialzoomlevel";
	public static final String IEP_INITIAL_ZOOM_OFFSET = "mapinitialzoomoffset";
	public static final String IEP_DISPLAY_GPS_INFO = "displaygpsinfo";
	public static final String MIN_LOCATION_ZOOM_IEP = "minlocationzoomlevel";
	protected int initialZoomOffset;
	protected int initialZoomLevel;
	protected LatLngPair initialMapCenter;
	/**
	 * A minZoom and maxZoom that are both zero mean "not set yet"; loadMap then takes both from
	 * resources.
	 */
	protected int minZoom;
	protected int maxZoom;
	/**
	 * Starting zoom derived by setupInitialZoom; it stays 0 until mapLoaded runs.
	 */
	protected int actualInitialZoom;
	/** LayoutId argument that can be used to pick a different layout than the default */
	public final static String LAYOUT_ID_ARG = "LayoutId";
	public static final String MAP_MODE_SATELLITE 	= "satellite";
	public static final String MAP_MODE_TERRAIN 	= "terrain";
	public static final String MAP_MODE_NORMAL		= "normal";
	public static final String MAP_MODE_HYBRID 		= "hybrid";
	public static final String MAP_MODE_NONE 		= "none";
	private boolean isSatelliteMode = false;
	private boolean isTerrainMode = false;
	private boolean isNormalMode = false;
	private boolean isNoneMode = false;
	
	
	private boolean haveCheckedFF;
	private boolean allowFriendFinder;
	private boolean isTiledMap;
	protected Bundle arguments;
	private int mapId;
	private boolean isTour;
	private boolean isCustomTour;
	private boolean isSocialTour;
	/**
	 * Static: init resets it to false and setupIsTour sets it again, and getLayoutId reads it when
	 * choosing a layout.
	 */
	private static boolean isChallenge = false;
	private int mapPinWidth;
	private boolean showSliderMenu;
	private boolean nearMeDisabled;
	protected BitmapDrawable defaultLocationMarker;
	/**
	 * Defaults to bottom, can be set through the centeroffset setting
	 **/
	private String mapMarkerBoundType;
	private boolean showNearMe;
	
	@Inject
	public MapSettings() { super(); }
	
	/**
	 * Must run before any other method, since they all read the stored arguments. Item-level flags
	 * are looked up by the id of the item found for mapId.
	 */
	public void init(Bundle arguments, int mapId)
	{
		this.arguments = arguments;
		this.mapId = mapId;
		Item tour = ItemManager.getItemForId(mapId);
		showSliderMenu = getShowSliderMenuPropFromArgs();
		// Near Me is disabled exactly when the slider menu is shown.
		setNearMeDisabled(showSliderMenu);
		showNearMe = arguments.getBoolean("showNearMe", false);
		displayMapCard = SettingsManager.getAppDomainSettingBoolean(SHOW_MAP_CARD_ADS, false);
		debugEnabled = SettingsManager.getAppDomainSettingBoolean(ENABLE_DEBUG_ADS, false);
		dropPinsEnabled = SettingsManager.getBooleanSetting(tour.getId(), ENABLE_CUSTOM_PIN_DROP, false);
		dontRestrictMapBounds = SettingsManager.getBooleanSetting(tour.getId(), IEP_DISABLE_RESTRICT_BOUNDS, false);
		annotationLineWrapEnabled = SettingsManager.getBooleanSetting(tour.getId(), ENABLE_ANNOTATION_LINE_WRAP, false);
		isChallenge = false;
		setMapPinWidth();
		setupIsTiledMap();
		setupIsTour();
	}

	/**
	 * True if either argument string parses as "true" (case-insensitive; a missing key parses as
	 * false) or the app-wide showslidermenu setting is on.
	 */
	private boolean getShowSliderMenuPropFromArgs()
	{		
		return Boolean.parseBoolean(arguments.getString("useslidermenu")) 
			|| Boolean.parseBoolean(arguments.getString("showslidermenu")) 
			|| SettingsManager.getAppDomainSettingBoolean("showslidermenu", false);
	}
	
	/**
	 * Sets flags but never clears them; isTour and the per-instance flags start false on a new
	 * instance, and init clears isChallenge first.
	 */
	private void setupIsTour()
	{
		int tid = arguments.getInt("TourId", 0);
		if(tid > 0)
			isTour = true;
		if(arguments.getBoolean("isChallenge"))
			isChallenge = true;
		isCustomTour = arguments.getBoolean("CustomTour", false);
		isSocialTour = arguments.getBoolean("SocialTour", false);
	}
	
	/**
	 * Precedence: an explicit positive LayoutId argument wins, then the challenge layout, then the
	 * tour layout for a non-social tour or any custom tour. For example, TourId 5 with SocialTour
	 * true and CustomTour false falls through to the plain map layout.
	 */
	public int getLayoutId()
	{
		int tid = arguments.getInt("TourId", 0);
		boolean customTour = arguments.getBoolean("CustomTour", false);
		boolean socialTour = arguments.getBoolean("SocialTour", false);
		int layout = R.layout.gps_map;
		
		if(arguments.getInt(MapSettings.LAYOUT_ID_ARG) > 0)
		{
			layout = arguments.getInt(MapSettings.LAYOUT_ID_ARG);
		}
		else if(isChallenge)
		{
			layout = R.layout.challenge_gps_tour_map;
		}
		else if((tid != 0 && !socialTour) || customTour)
		{
			layout = R.layout.gps_tour_map;
		}
		
		return layout;
	}

	/**
	 * Call after init. Zoom level and offset are clamped by their setters, so a missing level (-1)
	 * becomes 13.
	 */
	public void loadMap() 
	{
		setInitialZoomLevel(SettingsManager.getIntegerSetting(arguments, IEP_INITIAL_ZOOM_LEVEL, -1));
		setInitialZoomOffset(SettingsManager.getIntegerSetting(arguments, IEP_INITIAL_ZOOM_OFFSET, 0));
		// Limits set earlier through setMinZoom or setMaxZoom are kept; resource values are used
		// only when both are still zero.
		if(minZoom == 0 && maxZoom == 0)
		{
			minZoom = LibraryApplication.context.getResources().getInteger(R.integer.minZoom);
			maxZoom = LibraryApplication.context.getResources().getInteger(R.integer.maxZoom);
		}
		int maxWidth = SettingsManager.getIntegerSetting(arguments, "mappinmaxdimension", LocationSettings.MAP_PIN_DEFAULT_WIDTH);
		// A zero or negative dimension falls back to the default width. Unlike mapPinWidth, this
		// value is not scaled by screen density.
		maxWidth = (maxWidth > 0)?maxWidth:LocationSettings.MAP_PIN_DEFAULT_WIDTH;
		// The cast requires the returned marker to be a BitmapDrawable; any other Drawable type
		// throws ClassCastException.
		defaultLocationMarker = (BitmapDrawable)LocationInfoManager.getCustomMapMarker(mapId, LibraryApplication.context.getResources().getDrawable(MapSettings.LOCATION_DRAWABLE), maxWidth);
		mapMarkerBoundType = SettingsManager.getStringSetting(arguments, "centeroffset", "bottom");
		// Keeps the "bottom" default even if the lookup yields null.
		if(mapMarkerBoundType == null)
			mapMarkerBoundType = "bottom";
		isSatelliteMode = getSatelliteModeSetting(mapId);
		isTerrainMode = getTerrainlModeSetting(mapId);
		isNormalMode = getNormalModeSetting(mapId);
		isNoneMode = getNoneModeSetting(mapId);
	}
	
	public void mapLoaded()
	{
		setupInitialZoom();
	}
	
	/**
	 * Hybrid counts as satellite. For map id 0 this and the three readers below all return false
	 * without reading the setting.
	 */
	private boolean getSatelliteModeSetting(int mapId)
	{
		boolean isSatelliteMode = false;
		String selectedMapType = "";
		if(mapId != 0)
		{
			selectedMapType = SettingsManager.getStringSetting(arguments, SATELLITE_MODE_SETTING, "");
			isSatelliteMode = MAP_MODE_HYBRID.equalsIgnoreCase(selectedMapType)
					|| MAP_MODE_SATELLITE.equalsIgnoreCase(selectedMapType);
		}
		
		return isSatelliteMode;
	}
	
	private boolean getTerrainlModeSetting(int mapId)
	{
		boolean isTerrainMode = false;
		String selectedMapType = "";
		if(mapId != 0)
		{
			selectedMapType = SettingsManager.getStringSetting(arguments, SATELLITE_MODE_SETTING, "");
			isTerrainMode = MAP_MODE_TERRAIN.equalsIgnoreCase(selectedMapType);
		}
		
		return isTerrainMode;
	}
	
	private boolean getNormalModeSetting(int mapId)
	{
		boolean isNormalMode = false;
		String selectedMapType = "";
		if(mapId != 0)
		{
			selectedMapType = SettingsManager.getStringSetting(arguments, SATELLITE_MODE_SETTING, "");
			isNormalMode = MAP_MODE_NORMAL.equalsIgnoreCase(selectedMapType);
		}
		
		return isNormalMode;
	}
	
	private boolean getNoneModeSetting(int mapId)
	{
		boolean isNoneMode = false;
		String selectedMapType = "";
		if(mapId != 0)
		{
			selectedMapType = SettingsManager.getStringSetting(arguments, SATELLITE_MODE_SETTING, "");
			isNoneMode = MAP_MODE_NONE.equalsIgnoreCase(selectedMapType);
		}
		
		return isNoneMode;
	}
	
	/**
	 * Populate mapPinWidth from the arguments if it is available.
	 * otherwise, fall back to the application's default setting
	 */
	private void setMapPinWidth()
	{
		// The argument wins; -1 means absent and falls through to the app setting, then to the
		// default width when the result is not positive.
		mapPinWidth = arguments.getInt("mappinmaxdimension", -1);
		if(mapPinWidth == -1)
			mapPinWidth = SettingsManager.getAppDomainSettingInt("mappinmaxdimension", -1);
		mapPinWidth = (mapPinWidth > 0)?mapPinWidth:LocationSettings.MAP_PIN_DEFAULT_WIDTH;
		// Converts dp to pixels: 40 at density 2.0 becomes 80.
		mapPinWidth = (int) (mapPinWidth * LibraryApplication.context.getResources().getDisplayMetrics().density);
	}
	
	public int getInitialZoomLevel()
	{
		return initialZoomLevel;
	}
	
	/**
	 * Values above 21 become 21 and negative values become 13; 0 through 21 are kept.
	 */
	public void setInitialZoomLevel(int initialZoomLevel)
	{
		if(initialZoomLevel > GOOGLE_MAPS_MAX_ZOOM_LEVEL)
			initialZoomLevel = GOOGLE_MAPS_MAX_ZOOM_LEVEL;
		else if(initialZoomLevel < 0)
			initialZoomLevel = DEFAULT_INITIAL_ZOOM;
		this.initialZoomLevel = initialZoomLevel;
	}
	
	public int getInitialZoomOffset()
	{
		return initialZoomOffset;
	}
	
	/**
	 * Clamps to -5..5, so an offset of 8 is stored as 5.
	 */
	public void setInitialZoomOffset(int initialZoomOffset)
	{
		if(initialZoomOffset > MAX_ZOOM_LEVEL_OFFSET)
			initialZoomOffset = MAX_ZOOM_LEVEL_OFFSET;
		else if(initialZoomOffset < -MAX_ZOOM_LEVEL_OFFSET)
			initialZoomOffset = -MAX_ZOOM_LEVEL_OFFSET;
		this.initialZoomOffset = initialZoomOffset;
	}
	
	public LatLngPair getInitialMapCenter()
	{
		return initialMapCenter;
	}
	public void setInitialMapCenter(LatLngPair initialMapCenter)
	{
		this.initialMapCenter = initialMapCenter;
	}
	
	public boolean getSatelliteModeIsDefault()
	{
		return isSatelliteMode;
	}
	
	public boolean getTerrainModeIsDefault()
	{
		return isTerrainMode;
	}
	
	public boolean getNormalModeIsDefault()
	{
		return isNormalMode;
	}
	
	public boolean getNoneModeIsDefault()
	{
		return isNoneMode;
	}
	
	public int getMapPinWidth()
	{
		return mapPinWidth;
	}

	public void setMapPinWidth(int mapPinWidth)
	{
		this.mapPinWidth = mapPinWidth;
	}	

	public void setMinZoom(int minZoom)
	{
		this.minZoom = minZoom;
		// Min zoom values less than 2 are reset to 2
		if(minZoom <= 1)
			this.minZoom = 2;
	}

	public int getMinZoom()
	{
		return this.minZoom;
	}
	
	public void setMaxZoom(int maxZoom)
	{
		this.maxZoom = maxZoom;
	}
	
	public int getMaxZoom()
	{
		return maxZoom;
	}

	public boolean isTiledMap()
	{
		return isTiledMap;
	}
	
	public void setNearMeDisabled(boolean nearMeDisabled)
	{
		this.nearMeDisabled = nearMeDisabled;
	}
	
	public boolean isNearMeDisabled()
	{
		return this.nearMeDisabled;
	}
	
	protected void setupIsTiledMap()
	{
		//if tiled map
		boolean isTiledMap = arguments.getBoolean("isTiledMap", false);
		setIsTiledMap(isTiledMap || (arguments.getString("maptype") != null && arguments.getString("maptype").equalsIgnoreCase("tiled")));
	}
	
	protected void setIsTiledMap(boolean isTiledMap)
	{
		this.isTiledMap = isTiledMap;
	}
	
	/**
	 * Starts at minZoom and prefers an explicit level inside (minZoom, maxZoom]. The offset
	 * branches run only when the level is at or below minZoom. With min 10, max 18 and level 8:
	 * offset 3 gives 13, offset 0 leaves 10. Level 25 cannot occur, because setInitialZoomLevel
	 * caps it at 21, which then maps to 18.
	 */
	public void setupInitialZoom()
	{
		this.actualInitialZoom = minZoom;
		if(initialZoomLevel > minZoom && initialZoomLevel <= maxZoom)
			this.actualInitialZoom = initialZoomLevel;
		else if(initialZoomLevel > maxZoom)
			this.actualInitialZoom = maxZoom;
		else if(initialZoomOffset > 0 && (minZoom + initialZoomOffset) <= maxZoom )
			this.actualInitialZoom = minZoom + initialZoomOffset;
		else if(initialZoomOffset > 0 && (minZoom + initialZoomOffset) > maxZoom)
			this.actualInitialZoom = maxZoom;
	}
	
	public int getActualInitialZoom()
	{
		return this.actualInitialZoom;
	}
	
	/**
	 * Computed once and cached. A missing or empty friendfindermapids setting allows every map.
	 * Otherwise, for example, "3,7" allows map 7 only. Entries are parsed without trimming, so a
	 * non-numeric entry makes Integer.parseInt throw NumberFormatException.
	 */
	public boolean friendfinderAllowed()
	{
		if(!haveCheckedFF)
		{
			allowFriendFinder = false;
			String ffMapIdsString = SettingsManager.getAppDomainSetting("friendfindermapids");
			if(!Utils.isNullOrEmpty(ffMapIdsString))
			{
				String[] ffMapIdsArray = ffMapIdsString.split(",");
				for (String ffMapIdString : ffMapIdsArray)
				{
					int ffMapIdInt = Integer.parseInt(ffMapIdString);
					if (ffMapIdInt == mapId)
					{
						allowFriendFinder = true;
						break;
					}
				}
			}
			else
			{
				allowFriendFinder = true;
			}
			haveCheckedFF = true;
		}
		return allowFriendFinder;
	}

	public boolean showSliderMenu()
	{
		return showSliderMenu;
	}

	public Drawable getDefaultLocationMarker()
	{
		return defaultLocationMarker;
	}

	public boolean isTour()
	{
		return isTour;
	}

	public static boolean isChallenge()
	{
		return isChallenge;
	}

	public boolean isCustomTour()
	{
		return isCustomTour;
	}

	public boolean isSocialTour()
	{
		return isSocialTour;
	}

	public boolean isParkingMap()
	{
		return arguments.getBoolean("ParkingMap");
	}
	
	public int getMapId()
	{
		return mapId;
	}

	/**
	 * A null or blank mappath falls back to mapurl, which may itself be null.
	 */
	public String getMapPath()
	{				
		String mapPath = arguments.getString("mappath");
		if(mapPath == null || mapPath.trim().length() == 0)
			mapPath = arguments.getString("mapurl");
		return mapPath;
	}
	
	public Bundle getArguments()
	{
		return arguments;
	}

	public boolean showNearMe()
	{
		return showNearMe;
	}
	
	private static final String ENABLE_ANNOTATION_LINE_WRAP = "AnnotationLineWrapEnabled";
	private boolean annotationLineWrapEnabled;
	
	public boolean isAnnotationLineWrapEnabled()
	{
		return annotationLineWrapEnabled;
	}

	public String getName()
	{
		return arguments.getString("Name");
	}
	
	private boolean displayMapCard;
	private static final String SHOW_MAP_CARD_ADS = "displaymapcard";
	
	public boolean enableMapCard()
	{
		return displayMapCard;
	}
	
	private boolean debugEnabled;
	private static final String ENABLE_DEBUG_ADS = "showzoomleveltext";
	
	public boolean enableDebug()
	{
		return debugEnabled;
	}
	
	private boolean dropPinsEnabled;
	private static final String ENABLE_CUSTOM_PIN_DROP = "DropCustomPinEnabled";
	
	public boolean dropPinsEnabled()
	{
		return dropPinsEnabled;
	}

	private boolean dontRestrictMapBounds;
	private static final String IEP_DISABLE_RESTRICT_BOUNDS = "MapDisableRestrictBounds";

	public boolean dontRestrictMapBounds()
	{
		return dontRestrictMapBounds;
	}
}
