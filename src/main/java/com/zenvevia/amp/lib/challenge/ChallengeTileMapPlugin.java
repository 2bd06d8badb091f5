/*
 * Shows a challenge on an offline tiled map, lays the challenge objectives out as a numbered tour
 * of pins, and steps the user through that tour. init stores the controller and settings and
 * builds the tile listener, loadMap creates the TileFactory, and mapLoaded starts tile setup and
 * either builds the tour or redraws the current leg. When the TileFactory reports a processed map,
 * zoom limits and pan bounds are applied and a tile overlay is added that resolves tiles to PNG
 * files under the app's maps folder. The tour position is the index held by TourService, and
 * tourItems is kept aligned with TourService's tour locations so index i names the same objective
 * in both. The prev and next buttons move that index and redraw the leg, and the finishedLoading
 * callback starts the tour if a loading dialog is waiting for it.
 */
package com.zenvevia.amp.lib.challenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.DirectionsService;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.TourService;
import com.zenvevia.amp.lib.map.gps_map.controller.GoogleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.map.gps_map.model.MapInfoWindowAdapter;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.model.MapTileLayer;
import com.zenvevia.amp.lib.map.tiled.TileFactory;
import com.zenvevia.amp.lib.uielements.SegmentedControlButton;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Combines three callback roles: TileFactory map processing, map plugin lifecycle and directions
 * loading.
 */
public class ChallengeTileMapPlugin extends ChallengesDirectionsPlugin implements
		TileFactory.ProcessMapDelegate, MapPlugin, DirectionsService.DirectionsDelegate {
	
	/**
	 * Fields are set later by one of the init overloads, which must run before loadMap or
	 * mapLoaded.
	 */
	@Inject
	public ChallengeTileMapPlugin() {
	}
	
	/**
	 * Set once the landmark has been shown by drawCurrentTourPins, so it is not shown again while
	 * this plugin lives.
	 */
	private boolean doOnlyOnce = false;

	private static final float TOUR_LOCATION_PX_PADDING = 100f;
	private static final float ALL_TOUR_LOCATION_PX_PADDING = 50f;
	public static final int TILES_POSITION = 2;
	
	/**
	 * Non-cancelable dialog shown by handleStartButton while directions are still loading;
	 * finishedLoading dismisses it.
	 */
	private ProgressDialog loadingDirDialog;
	/**
	 * True while the tour start is deferred until finishedLoading reports that directions are
	 * ready.
	 */
	private boolean waitingToStart;
	
	private MapController mapController;
	private int mapId;
	private MapStateDelegate mapStateDelegate;
	private MapSettings mapSettings;
	private MapController.TileListener tileListener;
	/**
	 * Zoom range and per-zoom tile extents of the processed map; stays null until
	 * finishedProcessingMap supplies it.
	 */
	TileFactory.TileMapInfo tileInfo;
	private int MAX_LATITUDE=90;
	private int MIN_LATITUDE=-90; 
	private int MAX_LONGITUDE=180;
	private int MIN_LONGITUDE=-180;
	private Bundle arguments;
	private MapTileLayer tileOverlay;
	TileFactory tileFactory;
	/**
	 * Map corners cached lazily from mapStateDelegate on first use by the bound getters.
	 */
	private MapBounds mapBounds;
	/**
	 * Becomes true in mapLoaded; resumeMap only records the current marker after that.
	 */
	private boolean maploaded = false;
	
	
	/**
	 * The tile listener is built here so it exists before finishedProcessingMap adds the tile
	 * overlay.
	 */
	public void init(MapController mapController, int mapId, MapStateDelegate mapStateDelegate, Activity activity, MapSettings mapSettings) {
		super.init(activity);
		this.mapController = mapController;
		this.mapId = mapId;
		this.mapStateDelegate = mapStateDelegate;
		this.mapSettings = mapSettings;
		
		tileListener = initTileListener();
	}
	
	public void init(MapController mapController, Bundle arguments, MapStateDelegate mapStateDelegate,
			Activity activity, MapSettings mapSettings, View view, LocationDelegate locationDelegate) {
		super.init(activity, view, mapController, locationDelegate);
		this.mapController = mapController;
		this.arguments = arguments;
		// The challenge map id comes from the "Id" argument and falls back to 0 when absent.
		this.mapId = arguments.getInt("Id", 0);
		this.mapStateDelegate = mapStateDelegate;
		this.mapSettings = mapSettings;
		
		tileListener = initTileListener();
	}

	/**
	 * Resets tourStarted so the next mapLoaded builds the tour from scratch instead of redrawing
	 * the current leg.
	 */
	@Override
	public void loadMap() {
		tourStarted = false;
		
		String mapPath = mapSettings.getMapPath();
		// With no map path the TileFactory is not created; setupTiles and setupTileOverlays use it
		// afterwards.
		if (mapPath != null)
			tileFactory = new TileFactory(getActivity(), this, mapId, mapPath);
	}

	/**
	 * Travel mode for TourService: 1 walking, 2 biking, 3 driving, -1 when none applies; set by
	 * getDirectionType.
	 */
	private int directionType;

	/**
	 * Tilt is turned off and tile installation or download starts before the tour pins are drawn.
	 */
	@Override
	public void mapLoaded() 
	{
		maploaded = true;
		mapController.setTiltEnabled(false);
		setupTiles();

		// tourStarted is set by showTourStart, so a later mapLoaded redraws the current leg
		// instead of restarting the tour.
		if(!tourStarted)
		{
			setupTour();
		} else
		{
			drawCurrentTourPins();
		}

		// Only the MapMarker overload builds a view; the other overloads return null and
		// handleInfoWindow returns true.
		mapController.setInfoWindowAdapter(new MapInfoWindowAdapter() {
			
			@Override
			public View getInfoContents(MapMarker mMarker, MarkerInfoMap.MarkerInfo mInfo) 
			{
				// A fresh overlay view is inflated on each call and describes the objective after
				// the current tour position.
				View v = getActivity().getLayoutInflater().inflate(R.layout.challenge_map_marker_overlay, null);

				// Clears the shared click flag on GoogleMapController whenever the info window
				// contents are built.
				if(GoogleMapController.isMarkerClicked)
				{
					GoogleMapController.isMarkerClicked = false;
				}
				//the overlay shows the item that follows the current tour position
				int index = TourService.getIndexInTour() + 1;

				// At the tour start TourService's index is -1, so index is 0 and prev stays
				// enabled; only an index below -1 disables it and clamps to 0.
				ImageButton prev = (ImageButton)getView().findViewById(R.id.prev_tour_button);
				if(index>=0)
				{
					prev.setEnabled(true);
				}else
				{
					prev.setEnabled(false);
					index = 0;
				}

				LOG.INSTANCE.e("index="+index);
				Item nextItem = null;
				// Past the last objective the overlay wraps to the first one, e.g. with 4 items an
				// index of 4 becomes 0.
				if(index>=tourItems.size())
				{
					index = 0;
				}
				nextItem = tourItems.get(index);

				// The challenge root id is passed to the image task so it can choose the status
				// image for this objective.
				int challengeRootId = arguments.getInt("ChallengeRootId");

				TextView title = (TextView) v.findViewById(R.id.map_overlay_objective_name);
				ImageView objectiveImage = (ImageView) v.findViewById(R.id.map_overlay_objective_image);

				// The title is numbered from one, e.g. index 0 shows "1  " followed by the
				// objective name.
				title.setText((index+1) + "  " + nextItem.getName());
				//show the objective status image
				DownloadObjectiveImage downloadObjectiveImage = new DownloadObjectiveImage(getActivity(),nextItem,challengeRootId, index,objectiveImage);
				// The status image loads on a background thread and is set into the overlay view
				// after this method has returned the view.
				downloadObjectiveImage.execute();

				return v;
			}

			// Returning null here lets getInfoContents supply the contents inside the default
			// window frame.
			@Override
			public View getInfoWindow(MapMarker marker, MarkerInfoMap.MarkerInfo mInfo) {
				return null;
			}

			// Returning true reports info windows as handled by this adapter.
			@Override
			public boolean handleInfoWindow(MapMarker marker, MarkerInfoMap.MarkerInfo mInfo) {
				return true;
			}

			@Override
			public View getInfoWindow(Marker marker) {
				return null;
			}

			@Override
			public View getInfoContents(Marker marker) {
				return null;
			}

		} );


	}
	
	@Override
	protected void setupDirectionsGroup() 
	{
		super.setupDirectionsGroup();
	}

	private void drawCurrentTourPins()
	{
		// Both locations come from TourService's current index; a null current location means the
		// tour is still at its start.
		AmpLocation nextTourLocation = TourService.getNextTourLocation();
		AmpLocation currentTourLocation = TourService.getCurrentTourLocation();

		//show the landmark only once
		if(getLocationDelegate().getLandmark()==null && !doOnlyOnce)
		{
			getLocationDelegate().showLandmark();
			doOnlyOnce = true;
		}

		// Before the first leg the start marker is shown; otherwise the current leg is framed.
		if(currentTourLocation==null)
		{
			showTourStart();
		}else
		{
			setupDirections(currentTourLocation, nextTourLocation);
		}
	}

	/**
	 * Frames one leg of the tour and opens the info window of its destination marker.
	 */
	private void setupDirections(AmpLocation fromLocation, AmpLocation toLocation)
	{
		// Either end missing, e.g. past the last location, leaves the map unchanged.
		if(fromLocation==null || toLocation==null)
		{
			return;
		}

		LatLngPair fromLatLng = new LatLngPair(fromLocation.getLatitude(), fromLocation.getLongitude());
		LatLngPair toLatLng = new LatLngPair(toLocation.getLatitude(), toLocation.getLongitude());

		// The destination item is taken at TourService's index plus one, so that index must stay
		// inside tourItems; the next button checks this before calling.
		Item nextItem = tourItems.get(TourService.getIndexInTour() + 1);
		LOG.INSTANCE.e("item nextItem.getName()=" + nextItem.getName());
		MapMarker nextMarker = getChallengeMarker(nextItem, toLocation, toLatLng, TourService.getIndexInTour() + 1);
		LOG.INSTANCE.d(" setupDirections");

		//fit both locations on screen
		int padding = (int) PxConverter.convertDpToPixel(100f);
		// 100dp is converted to pixels for the current density, e.g. 200 px at density 2, and both
		// ends are fitted inside that padding.
		getMapController().animateCamera(fromLatLng, toLatLng, padding);

		// getChallengeMarker returns null when the objective has no status or its index is past
		// the tour locations; then no window opens.
		if(nextMarker!=null)
			nextMarker.showInfoWindow();
		LOG.INSTANCE.d("setupdirections showinfowindow");
	}

	/**
	 * True once showTourStart has found its views and filled in the starting point text.
	 */
	private boolean tourStarted;
	
	/**
	 * Runs on first map load: colors the tour bars, sets the travel mode, restarts the TourService
	 * tour, loads its locations and then starts or waits.
	 */
	private void setupTour() 
	{
		//tourColors[0] is the background color and tourColors[1] is the text color
		//the background color is darkened by decreasing its value
		String[] tourColors = getTourColors();
		
		if(!tourColors[0].equals(""))
		{
			int darker_background_color = getHSV(ColorService.getColorInt(tourColors[0]));
			((LinearLayout) getActivity().findViewById(R.id.tour_bar)).setBackgroundColor(darker_background_color);
			((LinearLayout) getActivity().findViewById(R.id.dual_tour_bars)).setBackgroundColor(darker_background_color);
		}

		// Sets the directionType field, which is then handed to TourService.
		getDirectionType();
		
		TourService.setDirectionType(directionType);
		
		// Resetting both flags here means handleStartButton starts right away only if
		// finishedLoading ran during loadTourLocations; otherwise it waits behind a dialog.
		haveAllDirections = false;
		waitingToStart = false;
		TourService.restartTour();
		loadTourLocations();
		
		handleStartButton();
	}

	private List<Item> tourItems;
	
	/**
	 * Two passes: the first registers locations with TourService and keeps only items that have
	 * one, the second draws a pin for each kept item.
	 */
	private void loadTourLocations() 
	{
		//the tour consists of the challenge objective items
		tourItems = ItemManager.getChallengeMenuItem(mapId);
		
		LOG.INSTANCE.d("have tourItems of size:" + tourItems.size());
		List<Item> locatedItems = new ArrayList<Item>();
		
		// RequiredLocationItemId must be numeric when present; other text makes Integer.parseInt
		// throw NumberFormatException.
		for(int i=0;i<tourItems.size();i++)
		{
			Item tourItem = tourItems.get(i);
			//get the location item id for each challenge objective
			String requiredLocId = tourItem.getItemExtraProperty("RequiredLocationItemId");
			
			// An item without a location id or with an unknown location is not added to the tour;
			// TourService.setupTour is still called.
			if(requiredLocId == null || requiredLocId.trim().equals(""))
			{
				TourService.setupTour(this, getActivity());
			}else
			{
				int requiredLocIdInt = Integer.parseInt(requiredLocId);
				AmpLocation tourLoc = LocationInfoManager.getLocationForItem(requiredLocIdInt);
				//add the locations to the tour in the same order as the items
				if(tourLoc==null)
				{
					TourService.setupTour(this, getActivity());
				}else
				{
					TourService.addTourLocation(tourLoc);
					// Each kept item is added right after its location, so both lists grow in
					// step.
					locatedItems.add(tourItem);
				}
			}
			
		}
		// Items without a location are left out, so that tourItems positions match the tour's.
		tourItems = locatedItems;
		
		//now that all tour locations are known, draw the markers
		for(int i=0;i<tourItems.size();i++)
		{
			// The second pass runs over the filtered list, so index i passed to getChallengeMarker
			// matches TourService's i-th tour location.
			Item tourItem = tourItems.get(i);
			String requiredLocId = tourItem.getItemExtraProperty("RequiredLocationItemId");
			if(requiredLocId == null || requiredLocId.trim().equals(""))
			{
				TourService.setupTour(this, getActivity());
			}else
			{
				int requiredLocIdInt = Integer.parseInt(requiredLocId);
				AmpLocation tourLoc = LocationInfoManager.getLocationForItem(requiredLocIdInt);
				if(tourLoc==null)
				{
					TourService.setupTour(this, getActivity());
				}
				else
				{
					double lat = tourLoc.getLatitude();
					double lon = tourLoc.getLongitude();
					
					LatLngPair latLngPair = new LatLngPair(lat, lon);
					// currentMarkerTitle is recorded by resumeMap; a pin whose title matches it
					// ignoring case gets its info window reopened.
					MapMarker mMarker = getChallengeMarker(tourItems.get(i), tourLoc, latLngPair, i);
					LOG.INSTANCE.d("loadtourlocations");

					if(mMarker!=null)
					{
						String markerTitle = mMarker.getTitle();

						//reopen the info window of the marker that was selected before
						if(!Utils.isNullOrEmpty(markerTitle) && markerTitle.equalsIgnoreCase(currentMarkerTitle))
						{
							mMarker.showInfoWindow();
							LOG.INSTANCE.d("loadtourlocations showinfowindow");
						}
					}
				}
			}
		}
		
		// Called once more after all locations have been added.
		TourService.setupTour(this, getActivity());
	}
	
	/**
	 * Returns null when no pin is named, and the pin unscaled when it already fits; only oversized pins are scaled,
	 * keeping their aspect ratio. Example: 30dp at density 2 is 60 px, so a 120x80 pin becomes
	 * 60x40. The drawable must be a BitmapDrawable, and a non-numeric MapPinMaxDimension setting
	 * throws NumberFormatException.
	 */
	private Bitmap checkMarkerDimension(String mapPin)
	{
		//default maximum dimension is 30dp
		String maxDim = SettingsManager.getAppDomainSetting("MapPinMaxDimension");
		// Used when MapPinMaxDimension is unset or empty.
		float maxDimFloat = 30.0f;

		if (!Utils.isNullOrEmpty(maxDim))
		{
			maxDimFloat = Float.parseFloat(maxDim);

		}
		// The dp limit is turned into whole pixels before it is compared with the bitmap's size.
		int maxDimInt = (int) (PxConverter.convertDpToPixel(maxDimFloat));

		if (!Utils.isNullOrEmpty(mapPin))
		{

			Drawable dbRegularImageRes = ImageFinder.getDrawable(ImageFinder.getImageName(mapPin),
					mapPin);

			//get height and width of the image and compare with the maximum dimension specified in app domain setting for maps
			BitmapDrawable bitmapDrawable = (BitmapDrawable)dbRegularImageRes;
			Bitmap bitmap = bitmapDrawable.getBitmap();

			int originalWidth = bitmap.getWidth();
			int originalHeight = bitmap.getHeight();
			int updatedWidth = 0;
			int updatedHeight = 0;

			// A square pin goes to the height branch; both branches scale the longer side down to
			// the limit.
			if (originalWidth > originalHeight) {

				if(originalWidth > maxDimInt){
					//target image width and height; note that target width and height maintain aspect ratio of original image
					 updatedWidth = maxDimInt;
					 updatedHeight = (int) ((updatedWidth / (float) originalWidth) * originalHeight);
					//scale down
					Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, updatedWidth, updatedHeight, false);
					return newBitmap;
				}

			}else {

				if (originalHeight > maxDimInt) {
					//target image height and width; note that target height and width maintain aspect ratio of original image
					 updatedHeight = maxDimInt;
					 updatedWidth = (int) ((updatedHeight / (float) originalHeight) * originalWidth);
					//scale down
					Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, updatedWidth, updatedHeight, false);
					return newBitmap;
				}
			}
			return bitmap;

		}
		return null;
	}
	/**
	 * Builds the map pin for an objective, choosing the locked or unlocked image from the parent
	 * item by the objective's stored status.
	 */
	private MapMarker getChallengeMarker(Item locInfo,
			AmpLocation loc,
			LatLngPair latLoc,
			int locIndex) 
	{
		//the parent
		Item parentItem = ItemManager.getItemForId(locInfo.getParentId());
		
		// The status string comes from the challenge objective database for this item's id.
		String status = ChallengeObjectiveDBManager.getObjectiveStatusValue(locInfo.getId());
		MapMarker mMarker = null;

		ArrayList<AmpLocation> tourLocations = TourService.getTourLocations();
		// locIndex must index TourService's locations, since the marker's item id is read from the
		// location at that index.
		if(!Utils.isNullOrEmpty(status) && tourLocations!=null && locIndex<tourLocations.size())
		{
			// Only "LOCKED", in any case, selects MapPinLocked; any other non-empty status uses
			// MapPinUnlocked.
			if(status.equalsIgnoreCase("LOCKED"))
			{
				Bitmap marker_icon = checkMarkerDimension(parentItem.getItemExtraProperty("MapPinLocked"));
				mMarker = getLocationDelegate().addMarkerChallenge(locInfo.getName(),
						TourService.getTourLocations().get(locIndex).getItemId(),
						latLoc, marker_icon);
			} else
			{
				Bitmap marker_icon = checkMarkerDimension(parentItem.getItemExtraProperty("MapPinUnlocked"));
				mMarker = getLocationDelegate().addMarkerChallenge(locInfo.getName(),
						TourService.getTourLocations().get(locIndex).getItemId(),
						latLoc, marker_icon);
			}


		}
		
		return mMarker;
		
	}
	
	/**
	 * Reads the per-map tourdirectionstype setting, default "walking", and maps it to the
	 * directionType code.
	 */
	private void getDirectionType() 
	{
		String direction_x = SettingsManager.getStringSetting(mapId, "tourdirectionstype", "walking");

		// Without Google libraries on the device the mode is -1 whatever the setting says.
		if (!DeviceInfo.hasGoogleLibraries(LibraryApplication.context)) {
			directionType = -1;
		} else if (direction_x.equals("walking")) {
			directionType = 1;
		} else if (direction_x.equals("biking")) {
			directionType = 2;
		} else if (direction_x.equals("driving")) {
			directionType = 3;
		} else {
			directionType = -1;
		}
	}

	/**
	 * Lazily filled pair: background color at 0, text color at 1.
	 */
	private String[] tourColors;
	
	/**
	 * App-domain settings win; missing or empty ones fall back to the tour bar colors from
	 * resources.
	 */
	private void setupTourColors() 
	{
		Resources r = LibraryApplication.context.getResources();

		String tourBackgroundColorHex = SettingsManager
				.getAppDomainSetting("tourcontentbackgroundcolor");
		String tourTextColorHex = SettingsManager.getAppDomainSetting("tourcontenttextcolor");

		// The resource fallback is stored as the decimal text of the color int, not as a hex
		// string.
		if(tourBackgroundColorHex == null || tourBackgroundColorHex.equals(""))
			tourBackgroundColorHex = String.valueOf(r.getColor(R.color.tour_bar_color));

		// The text color falls back the same way as the background color.
		String text_color = "";
		if (tourTextColorHex == null || tourTextColorHex.equals("")) {
			text_color = String.valueOf(r.getColor(R.color.tour_bar_text_color));
		} else {
			text_color = tourTextColorHex;
		}

		tourColors = new String[2];
		tourColors[0] = tourBackgroundColorHex;
		tourColors[1] = text_color;
	}
	
	/**
	 * Builds the colors on first use and reuses the cached array afterwards.
	 */
	private String[] getTourColors()
	{
		if(tourColors==null)
			setupTourColors();
		
		return tourColors;
	}
	
	/**
	 * Darkens a color by scaling its HSV value by 0.8, e.g. value 1.0 becomes 0.8; hue and
	 * saturation stay unchanged.
	 */
	private int getHSV(int color_) 
	{
		float[] hsv_colors = new float[3];
		Color.colorToHSV(color_, hsv_colors);
		// Index 2 of the HSV array is the value component.
		hsv_colors[2] *= 0.8f; // value component
		color_ = Color.HSVToColor(hsv_colors);
		return color_;
	}
	
	/**
	 * Title of the marker selected before the map paused; loadTourLocations compares pins against
	 * it.
	 */
	private String currentMarkerTitle = "";

	/**
	 * Resets the view to the tour start: map toggle checked, toggles colored from arguments,
	 * direction lines cleared and the first objective's pin shown.
	 */
	private void showTourStart() 
	{
		LinearLayout start_tour_layout = (LinearLayout) getView().findViewById(
				R.id.tour_info_layout);
		TextView start_location_text = ((TextView) getView().findViewById(
				R.id.tour_info_text));

		SegmentedControlButton mapToggle = (SegmentedControlButton) getView().findViewById(R.id.mapToggle);
		mapToggle.setChecked(true);
		
		SegmentedControlButton listToggle = (SegmentedControlButton) getView().findViewById(R.id.listToggle);
		
		// Button colors come from the arguments bundle, so this needs the overload of init that
		// stores it.
		String buttonColor = SettingsManager.getStringSetting(arguments, "ButtonColor");
		String buttonPressedColor = SettingsManager.getStringSetting(arguments, "ButtonPressedColor");
		String buttonTextColor = SettingsManager.getStringSetting(arguments, "ButtonTextColor");
		String buttonPressedTextColor = SettingsManager.getStringSetting(arguments, "ButtonPressedTextColor");
		
		int buttonColorInt = ColorService.getColorInt(buttonColor);
		int buttonPressedColorInt = ColorService.getColorInt(buttonPressedColor);
		int buttonTextColorInt = ColorService.getColorInt(buttonTextColor);
		int buttonPressedTextColorInt = ColorService.getColorInt(buttonPressedTextColor);
		
		mapToggle.setColors(buttonPressedColorInt, buttonColorInt, buttonPressedTextColorInt, buttonTextColorInt);
		listToggle.setColors(buttonPressedColorInt, buttonColorInt, buttonPressedTextColorInt, buttonTextColorInt);
		
		//wipe any direction lines already drawn
		if(getDirectionsPolyline()!=null)
			getDirectionsPolyline().clearDirectionsLines();
			
			  // The start marker and text are only drawn when TourService has a start location.
			  AmpLocation tourStartLocation_x = TourService.getTourStart();
			  if (tourStartLocation_x != null) 
			  {
					LatLngPair latLngPair = new LatLngPair(tourStartLocation_x.getLatitude(),
							tourStartLocation_x.getLongitude());
				  // The start pin uses the first objective and tour index 0.
				  MapMarker tourStartMarker = getChallengeMarker(tourItems.get(0), tourStartLocation_x,
						  latLngPair, 0);
				  LOG.INSTANCE.d("showtourstart");

				  if(tourStartMarker!=null)
					  tourStartMarker.showInfoWindow();
				  LOG.INSTANCE.d("showtourstart showinfowindow");
				  
				  // tourStarted is set only when both tour info views exist, so without them the
				  // next mapLoaded runs setupTour again.
				  if (start_location_text != null && start_tour_layout != null) 
				  {
					  tourStarted = true;
					  start_location_text.setText(Html.fromHtml("<b>Starting Point</b><br/><br/>"+ tourItems.get(0).getName()));
				  }
				  
			  }
	}
	
	/**
	 * Position of the camera center relative to the allowed latitude range.
	 */
	private static enum LatBounds { BELOW_BOUNDS, ABOVE_BOUNDS, IN_BOUNDS };
	private static enum LngBounds { BELOW_BOUNDS, ABOVE_BOUNDS, IN_BOUNDS };

	/**
	 * Registers a camera listener so every camera change is checked against the map's corners and
	 * zoom limits.
	 */
	protected void setupPanBounds()
	{
		mapController.addMapCameraChangeListener(new MapController.MapCameraChangeListener() {
			public void onCameraChange(double latitude, double longitude, float zoom) {
				checkBounds(latitude, longitude, zoom);
			}
		});
	}

	/**
	 * Uses the cached corners; the first call fetches them from mapStateDelegate.
	 */
	protected LatLngPair getNortheastBound()
	{
		if (mapBounds == null)
			mapBounds = mapStateDelegate.getMapCorners();
		return mapBounds.northeast;
	}

	protected LatLngPair getSouthwestBound()
	{
		if (mapBounds == null)
			mapBounds = mapStateDelegate.getMapCorners();
		return mapBounds.southwest;
	}

	/**
	 * Keeps the camera center within the map corners widened by a quarter of the screen on each
	 * side, and the zoom within the map's range.
	 */
	private void checkBounds(double curLatitude, double curLongitude, float curZoom) {
		Point size = new Point();
		size.x = LibraryApplication.getScreenWidth();
		size.y = LibraryApplication.getScreenHeight();

		// Example: a 1080x1920 screen gives margins of 270 px across and 480 px down.
		int marginWidth = (int) (size.x * 0.25);
		int marginHeight = (int) (size.y * 0.25);

		LatLngPair currentCenter = new LatLngPair(curLatitude, curLongitude);
		// The corners are projected to screen points so the margin can be applied in pixels at the
		// current zoom.
		Point northeastPoint = mapController.getCameraScreenLocationPoint(getNortheastBound());
		northeastPoint.x += marginWidth;
		// Screen y grows downward, so the northeast point moves up by subtracting and the
		// southwest point moves down by adding.
		northeastPoint.y -= marginHeight;
		LatLngPair northeastMostCenter = mapController.getCameraScreenLocation(northeastPoint);
		Point southwestPoint = mapController.getCameraScreenLocationPoint(getSouthwestBound());
		southwestPoint.x -= marginWidth;
		southwestPoint.y += marginHeight;
		LatLngPair southwestMostCenter = mapController.getCameraScreenLocation(southwestPoint);

		// When either widened corner cannot be projected back to a location, the camera is left
		// alone.
		if (northeastMostCenter == null || southwestMostCenter == null) {
			return;
		}

		//make sure min/max are correct
		boolean swapCorners = false;
		// If the projected corners come out inverted, the center test is not trusted and only the
		// zoom is clamped below.
		if (southwestMostCenter.latitude > northeastMostCenter.latitude
				|| southwestMostCenter.longitude > northeastMostCenter.longitude) {
			swapCorners = true;
		}

		//see if center is in bounds
		LatBounds latBounds = LatBounds.IN_BOUNDS;
		if (curLatitude > northeastMostCenter.latitude) {
			latBounds = LatBounds.ABOVE_BOUNDS;
		} else if (curLatitude < southwestMostCenter.latitude) {
			latBounds = LatBounds.BELOW_BOUNDS;
		}

		LngBounds lngBounds = LngBounds.IN_BOUNDS;
		if (curLongitude > northeastMostCenter.longitude) {
			lngBounds = LngBounds.ABOVE_BOUNDS;
		} else if (curLongitude < southwestMostCenter.longitude) {
			lngBounds = LngBounds.BELOW_BOUNDS;
		}

		// Four cases: in bounds with zoom out of range moves the zoom only; out of bounds and zoom
		// out of range moves both; out of bounds alone moves only the center.
		if ((latBounds == LatBounds.IN_BOUNDS && lngBounds == LngBounds.IN_BOUNDS) || swapCorners) {
			if (curZoom < mapSettings.getMinZoom() || curZoom > mapSettings.getMaxZoom()) {
				//out of acceptable zoom only
				int newZoom;
				if (curZoom < mapSettings.getMinZoom())
					newZoom = mapSettings.getMinZoom();
				else
					newZoom = mapSettings.getMaxZoom();
				mapController.moveCamera(newZoom);
			}
		} else if (curZoom < mapSettings.getMinZoom() || curZoom > mapSettings.getMaxZoom()) {
			//out of bounds and out of acceptable zoom
			int newZoom;
			if (curZoom < mapSettings.getMinZoom())
				newZoom = mapSettings.getMinZoom();
			else
				newZoom = mapSettings.getMaxZoom();
			// The clamped zoom is an int, so a fractional zoom outside the range snaps to the
			// whole-number limit.
			LatLngPair closestEdge = getClosestEdge(currentCenter, latBounds, lngBounds,
					northeastMostCenter, southwestMostCenter);
			mapController.moveCamera(closestEdge.latitude, closestEdge.longitude, newZoom);
		} else {
			//out of bounds only
			LatLngPair closestEdge = getClosestEdge(currentCenter, latBounds, lngBounds,
					northeastMostCenter, southwestMostCenter);
			// Out of bounds at an allowed zoom: the center is moved to the nearest allowed edge
			// and the zoom stays as it is.
			mapController.moveCamera(closestEdge.latitude, closestEdge.longitude);
		}
	}

	/**
	 * Clamps each axis on its own, e.g. a center above and left of the box moves to the northeast
	 * latitude and southwest longitude.
	 */
	private LatLngPair getClosestEdge(LatLngPair currentCenter, LatBounds latBounds, LngBounds lngBounds,
			LatLngPair northeastMostCenter, LatLngPair southwestMostCenter) {
		double newLatitude = currentCenter.latitude;
		double newLongitude = currentCenter.longitude;
		if (latBounds == LatBounds.BELOW_BOUNDS) {
			newLatitude = southwestMostCenter.latitude;
		} else if (latBounds == LatBounds.ABOVE_BOUNDS) {
			newLatitude = northeastMostCenter.latitude;
		}

		if (lngBounds == LngBounds.ABOVE_BOUNDS) {
			newLongitude = northeastMostCenter.longitude;
		} else if (lngBounds == LngBounds.BELOW_BOUNDS) {
			newLongitude = southwestMostCenter.longitude;
		}

		return new LatLngPair(newLatitude, newLongitude);
	}

	/**
	 * The returned listener maps tile coordinates to a local file path, or null when no tile
	 * should be drawn.
	 */
	public MapController.TileListener initTileListener()
	{
		MapController.TileListener tileLoader = new MapController.TileListener() {
			public String loadTileFilename(int tileX, int tileY, int tileZoom, boolean reverseY) {
				String tileFilename = null;
				if (reverseY) {
					// Flips the row for schemes counted from the other edge, e.g. zoom 3, row 2
					// becomes 8 - 2 - 1 = 5.
					tileY = (1 << tileZoom) - tileY - 1;
				}
				try {
					if (inTileBounds(tileX, tileY, tileZoom)) {
						tileFilename = getFilename(tileZoom, tileX, tileY);
						// A blank or missing path is reported as null rather than as an empty
						// filename.
						if (tileFilename != null && tileFilename.trim().length() > 0) {
						} else {
							tileFilename = null;
						}
					}
				} catch (RuntimeException re) {
					// Failures are printed and give a null filename; before finishedProcessingMap
					// sets tileInfo, the bounds check throws and ends up here.
					re.printStackTrace();
				} catch (Error error) {
					error.printStackTrace();
				}
				return tileFilename;
			}
		};
		return tileLoader;
	}

	/**
	 * Any previous overlay is removed first, so only one tile layer is on the map.
	 */
	protected void setupTileOverlays()
	{
		if (tileOverlay != null)
		{
			tileOverlay.remove();
			tileOverlay = null;
		}
		String mapUrl = tileFactory.getMapUrl();
		// Every ".zip" in the map URL is removed before the URL is handed to the tile layer.
		if (mapUrl.contains(".zip")) {
			mapUrl = mapUrl.replace(".zip", "");
		}
		tileOverlay = mapController.setupTileLayer(tileListener, mapUrl);
	}

	protected int getMapId() {
		return mapId;
	}

	/**
	 * A tile is drawn only when its zoom is in the map's range and its column and row are within
	 * that zoom's tile extents, all ends included.
	 */
	private boolean inTileBounds(int tileX, int tileY, int tileZoom) {
		if (tileZoom >= tileInfo.getMinZoom() && tileZoom <= tileInfo.getMaxZoom()) {
			// The per-zoom extents are looked up by the zoom level itself.
			TileFactory.ZoomInfo zoomInfo = tileInfo.getZoomLevels().get(tileZoom);
			if (tileX < zoomInfo.getMinXTile() || tileX > zoomInfo.getMaxXTile() ||
					tileY < zoomInfo.getMinYTile() || tileY > zoomInfo.getMaxYTile()) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Builds the path under the app files directory, e.g. maps/<folder>/3/4/5.png with tile
	 * folders or maps/<folder>/3-4-5.png without.
	 */
	private String getFilename(int zoomLevel, int tileX, int tileY) {

		if (tileFactory != null) {
			StringBuilder baseFile = new StringBuilder(LibraryApplication.context.getFilesDir().getAbsolutePath());
			baseFile.append("/maps/");
			baseFile.append(tileFactory.getMapFolderName());
			baseFile.append("/");

			// The use_tile_folders resource picks between nested zoom/x/y folders and flat dashed
			// names.
			if (LibraryApplication.context.getResources().getBoolean(R.bool.use_tile_folders)) {
				baseFile.append(zoomLevel).append('/').append(tileX).append('/').append(tileY)
						.append(".png");
			} else {
				baseFile.append(zoomLevel).append('-').append(tileX).append('-').append(tileY)
						.append(".png");
			}
			return baseFile.toString();
		}
		// Without a TileFactory an empty string is returned, which the tile listener turns into
		// null.
		return "";
	}


	/**
	 * An installed map is processed locally; otherwise it is downloaded only in connected mode
	 * while an activity is attached.
	 */
	protected void setupTiles()
	{
		if (tileFactory.isMapInstalled())
		{
			tileFactory.createNewProcessMapTask().execute();
		}
		else if (this.getActivity() != null) {
			// Offline with no installed map nothing starts, so finishedProcessingMap is not
			// triggered from here.
			if (ConnectionModeService.isConnectedMode()) {
				tileFactory.createNewDownloadMapTask().execute();
			}
		}
	}

	/**
	 * Applies the processed map: zoom range into settings, initial zoom, pan bounds and then the
	 * tile overlay; a null result changes nothing.
	 */
	@Override
	public void finishedProcessingMap(TileFactory.TileMapInfo tileInfoVar) {
		if(tileInfoVar != null)
		{
			mapSettings.setMinZoom(tileInfoVar.getMinZoom());
			mapSettings.setMaxZoom(tileInfoVar.getMaxZoom());
			mapSettings.setupInitialZoom();
			// tileInfo is stored before the overlay is added, because the tile listener's bounds
			// check reads it.
			tileInfo = tileInfoVar;

			mapSettings.setupInitialZoom();
			mapStateDelegate.zoomToActualInitialZoom();

			// Each processed map adds another camera listener.
			setupPanBounds();

			setupTileOverlays();


		}

	}

	@Override
	public MapController getMapController()
	{
		return mapController;
	}

	@Override
	public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo info) {
		return false;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public void onDestroyView() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onLowMemory() {
	}

	@Override
	public void pauseMap() {
	}

	/**
	 * Remembers the selected marker's title so a later loadTourLocations can reopen its info
	 * window.
	 */
	@Override
	public void resumeMap() {
		if (maploaded &&TourService.getCurrentMarker()!=null)
			currentMarkerTitle = TourService.getCurrentMarker().getTitle();
	}

	/**
	 * Marks directions as ready; if setupTour was left waiting, the dialog is closed and the tour
	 * starts.
	 */
	@Override
	public void finishedLoading() {
		haveAllDirections = true;
		if(waitingToStart)
		{
			if (loadingDirDialog != null)
				loadingDirDialog.dismiss();
			startTour();
		}
	}

	/**
	 * True once finishedLoading has run; setupTour clears it.
	 */
	private boolean haveAllDirections;

	/**
	 * Shows the start, wires the prev and next buttons, tints them and sets up the quit button.
	 */
	private void startTour() 
	{	
		showTourStart();
		
		//TOUR BAR
		ImageButton prev = (ImageButton) getView().findViewById(R.id.prev_tour_button);
		ImageButton next = (ImageButton) getView().findViewById(R.id.next_tour_button);
		
		//FOOTER BAR
		AmpButton quit = (AmpButton) getView().findViewById(R.id.quit_btn);
		
		getTourColors();
		
		setupPrevTourButton(prev, prev);
		
		setupNextTourButton(prev, next);

		String parentItemName="";
		String color  = "";

		// Get the parent item to obtain challenge name
		Item parentItem = ItemManager.getItemForId(getMapId());
		if(parentItem!=null)
		{
			color = parentItem.getItemExtraProperty("FooterTextColor");
			parentItemName = parentItem.getName();
		}

		// Buttons use the challenge's FooterTextColor, or white when the challenge item or its
		// color is missing.
		if(Utils.isNullOrEmpty(color))
		{
			prev.setColorFilter(Color.WHITE);
			next.setColorFilter(Color.WHITE);
		}
		else
		{
			prev.setColorFilter(ColorService.getColorInt(color));
			next.setColorFilter(ColorService.getColorInt(color));
		}

		setupDirectionsListToggle();

		// Copied into a final local so the click listener can use it.
		final String parentItemNameSave = parentItemName;

		quit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showUpdateAlert(getActivity(), parentItemNameSave);
			}
		});
	}

	/**
	 * Asks before quitting; confirming logs a Challenges_Quit event, deletes the challenge's
	 * tables for this map and finishes the activity.
	 */
	public void showUpdateAlert(final Activity ctx, final String challengeName){
		AlertDialog.Builder alert = new AlertDialog.Builder(ctx);

		String title = SettingsManager.getAppDomainSetting("UnknownItemAlertTitle");
		String text = SettingsManager.getAppDomainSetting("UnknownItemAlertText");

		if (title == null || title.trim().length() == 0)
			title = LibraryApplication.context.getResources().getString(R.string.unknown_item_title);
		if (text == null || text.trim().length() == 0)
			text = LibraryApplication.context.getResources().getString(R.string.unknown_item_message);


		alert.setTitle(LibraryApplication.context.getResources()
				.getString(R.string.challenge_quit_challenge));
		alert.setMessage(LibraryApplication.context.getResources()
				.getString(R.string.challenge_quit_challenge_confirmation));

		// The positive button carries the "no" label and only dismisses, so declining is the
		// positive action.
		alert.setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
				dialog.dismiss();
			}
		});

		alert.setNegativeButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						((LibraryApplication)(LibraryApplication.context)).getAnalyticsManager().logEvent(
								challengeName, "Challenges_Quit");

						// Removes the stored progress for this challenge before the activity
						// closes.
						ChallengeObjectiveDBManager.deleteChallengeTables(mapId);
						ctx.finish();
					}

				});
		alert.show();

	}
	
	
	/**
	 * Top-to-bottom gradient with 3 px rounded corners and a 1 px stroke in the end color.
	 */
	private GradientDrawable getGradientDrawable(int colorFrom, int colorTo) {

		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { colorFrom, colorTo });
		gradientDrawable.setCornerRadius(3f);
		gradientDrawable.setStroke(1, colorTo);
		return gradientDrawable;
	}
	
	/**
	 * Starts at once when directions are ready; otherwise shows a blocking dialog and leaves the
	 * start to finishedLoading.
	 */
	private void handleStartButton()
	{
		if(haveAllDirections)
		{
			startTour();
		}else
		{
			// Set before the dialog appears so finishedLoading knows a start is pending.
			waitingToStart = true;
			
			loadingDirDialog = new ProgressDialog(getActivity());
			loadingDirDialog.setMessage("Loading Directions");
			loadingDirDialog.setCancelable(false);
			loadingDirDialog.setCanceledOnTouchOutside(false);
			loadingDirDialog.show();
		}
	}

	/**
	 * Moves the tour forward one leg; at the last location the click only re-enables prev.
	 */
	private void setupNextTourButton(final ImageButton prev_tour_button, final ImageButton next) 
	{
		getTourColors();
		
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prev_tour_button.setEnabled(true);
				// After stepping, the index must leave room for a destination; e.g. with 3 items,
				// stepping from 1 to 2 fails because 3 is not below 3, so the index goes back to
				// 1.
				if(TourService.isLastLocation())
				{
					return;
				}else
				{
					TourService.incrementIndexInTour();
					LOG.INSTANCE.e("index="+TourService.getIndexInTour());
					
					if(TourService.getIndexInTour()<tourItems.size() && (TourService.getIndexInTour()+1<tourItems.size()))
					{
						AmpLocation currentTourLocation = TourService.getCurrentTourLocation();
						AmpLocation nextTour = TourService.getNextTourLocation();

						setupDirections(currentTourLocation,nextTour);
							
						TourService.isLastLocation();
					}else
					{
						//index too high, step back
						TourService.setIndexInTour(TourService.getIndexInTour()-1);
					}
					
				}
			}
		});
	}
	
	/**
	 * Moves the tour back one leg, or back to the start view when the current location is the
	 * first one.
	 */
	private void setupPrevTourButton(final ImageButton prev, final ImageButton next)
	{
		getTourColors();
		
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next.setEnabled(true);
				// At index -1 the tour is already at its start, so nothing moves.
				if(TourService.getIndexInTour()==-1)
				{
					return;
				}else
				{
					AmpLocation firstTourLocation = TourService.getPreviousTourLocation();
					AmpLocation secondTourLocation = TourService.getCurrentTourLocation();

					//if the previous location is null because the current is the first location, show start
					if (firstTourLocation == null) {
						// No previous location means the first leg is showing, so the index
						// returns to the start value of -1.
						TourService.setIndexInTour(-1);
						showTourStart();
					} else

					{
						// After stepping back, setupDirections reads index plus one, which is the
						// location the user was just at, and marks it as the destination.
						TourService.decrementIndexInTour();
						LOG.INSTANCE.d("index=" + TourService.getIndexInTour());


						setupDirections(firstTourLocation, secondTourLocation);
					}
				}
			}
		});
	}
	
	/**
	 * Loads an objective's status image off the main thread and sets it, scaled, into the info
	 * window view.
	 */
	private static class DownloadObjectiveImage extends AsyncTask<Void, Void, BitmapDrawable>
	{
		private Context context;
		private Item item;
		private int challengeRootId;
		private int index;
		private ImageView objectiveImage;

		public DownloadObjectiveImage(Context ctx, Item objectiveItem, int cRI, int idx, ImageView iv)
		{
			context = ctx;
			item = objectiveItem;
			challengeRootId = cRI;
			index = idx;
			objectiveImage = iv;
		}

		@Override
		protected void onPostExecute(BitmapDrawable bm) {
			super.onPostExecute(bm);

			// The image is drawn as a square of 15dp, e.g. 30x30 px at density 2.
			int px = (int) PxConverter.convertDpToPixel(15);

			Bitmap resizedMapPin = Bitmap.createScaledBitmap(bm.getBitmap(),
					px , px, false);

			objectiveImage.setImageBitmap(resizedMapPin);

		}

		@Override
		protected BitmapDrawable doInBackground(Void... params) {

			// The status is read in the background and passed with the root id and index to pick
			// the drawable, which must be a BitmapDrawable.
			String status = ChallengeObjectiveDBManager.getObjectiveStatusValue(item.getId());
			BitmapDrawable objectiveDrawable = (BitmapDrawable)ChallengeObjectiveManager.getObjectiveStatus(context,status,challengeRootId,index);
			return objectiveDrawable;
		}
	}



}
