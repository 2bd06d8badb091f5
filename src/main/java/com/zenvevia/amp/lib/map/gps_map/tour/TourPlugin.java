/*
 * Extends the directions map plugin to run a guided tour over a list of stops. init reads the tour
 * options from the arguments bundle, and mapLoaded then either plots a social tour's stops or sets
 * up a tour whose position is kept in TourService's index. setupTour loads the stops, hands this
 * plugin to TourService as the directions delegate and wires the start button. startTour is
 * reached from that button or from finishedLoading once directions arrive; it shows the starting
 * point and wires the previous and next buttons, which move the TourService index and redraw the
 * leg between two stops. Tour colors are read once from app settings and reused to tint the bars
 * and buttons.
 */
package com.zenvevia.amp.lib.map.gps_map.tour;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.DirectionsPolyline;
import com.zenvevia.amp.lib.map.gps_map.DirectionsService;
import com.zenvevia.amp.lib.map.gps_map.TourService;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.track.Track;
import com.zenvevia.amp.lib.tour.SocialTourStopActivity;
import com.zenvevia.amp.lib.tour.TourManager;
import com.zenvevia.amp.lib.uielements.SegmentedControlButton;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;

import java.util.List;

import javax.inject.Inject;

public class TourPlugin extends DirectionsPlugin implements DirectionsService.DirectionsDelegate {

	/**
	 * Padding for entire tour map, in pixels.
	 */
	private static final float ALL_TOUR_LOCATION_PX_PADDING = 50;
	
	/**
	 * Padding for each tour location, in pixels. 
	 */
	private static final float TOUR_LOCATION_PX_PADDING = 100;
	
	/**
	 * Filled by the activity component in init; only showLocationActivity reads it.
	 */
	@Inject NavigationManager navManager;

	private static final String TAG = "TourMapFragment";
	/**
	 * Starting bounds for the stop box in loadTourLocations; with no located stops the box keeps
	 * these world limits.
	 */
	private int MAX_LATITUDE = 90;
	private int MIN_LATITUDE = -90;
	private int MAX_LONGITUDE = 180;
	private int MIN_LONGITUDE = -180;
	private boolean isTourLocation;
	protected int tourId;
	private Bundle arguments;
	private boolean tourStarted;
	private boolean isSocialTour;
	protected boolean isCustomTour;
	protected boolean isChallenge;
	/**
	 * Travel mode from getDirectionType: 1 walking, 2 biking, 3 driving, -1 for none; -1 turns off
	 * the direction lines, the duration text and the travel-mode group.
	 */
	private int directionType;
	/**
	 * Keeps drawCurrentTourPins from asking the delegate to show the landmark more than once per
	 * plugin.
	 */
	private boolean doOnlyOnce = false;
	/**
	 * haveAllDirections is set by finishedLoading; waitingToStart records a start press made
	 * before that, so finishedLoading can start the tour itself.
	 */
	private boolean haveAllDirections;
	private boolean waitingToStart;
	private ProgressDialog loadingDirDialog;
	/**
	 * Background color at index 0 and text color at index 1, filled lazily by getTourColors and
	 * then reused.
	 */
	private String[] tourColors;

	@Inject
	public TourPlugin() {
	}

	/**
	 * Must run before loadMap and mapLoaded: super.init comes first, then the activity's component
	 * injects navManager, so the activity has to implement HasActivityComponent or the cast fails.
	 * A TourId of 0, the default, means no tour, and mapLoaded then does nothing unless CustomTour
	 * is set.
	 */
	public void init(Bundle arguments, Activity activity, View view,
			MapController mapController,
			LocationDelegate locationDelegate) {
		super.init(activity, view, mapController, locationDelegate);

		((HasActivityComponent) activity).getComponent().inject(this);

		this.arguments = arguments;
		tourId = arguments.getInt("TourId", 0);
		isTourLocation = arguments.getBoolean("isTourLocation",
				false);
		isCustomTour = arguments.getBoolean("CustomTour", false);
		isSocialTour = arguments.getBoolean("SocialTour", false);
		isChallenge = arguments.getBoolean("isChallenge", false);
	}

	@Override
	public void loadMap() {
		super.loadMap();

		// Cleared on each load so the following mapLoaded sets the tour up again; only
		// showTourStart sets it back to true.
		tourStarted = false;
	}

	@Override
	public void mapLoaded() {
		super.mapLoaded();

		if (tourId != 0 || isCustomTour) {

			// this is actually a social tour on social tab.
			if (isSocialTour) {
				loadTourLocations();
			}

			// this is a tour/challenge
			else {
				// first time we're loading the tour? setup tour
				if (!tourStarted) {
					setupTour();
				}

				// not first time loading tour. restore
				else {
					// Restoring redraws from TourService's current index instead of restarting the
					// tour.
					drawCurrentTourPins();
				}
			}
		}
	}
	
	/**
	 * Returns true only for social tours, after opening SocialTourStopActivity with the item id,
	 * the tour id, the stop's TourStopDescription setting (empty when unset) and the marker title.
	 */
	public boolean showLocationActivity(int realItemId, String markerTitle) {
		if (isSocialTour()) {
			Intent intent = new Intent(getActivity(),
					SocialTourStopActivity.class);
			navManager.getIntentForItemId(realItemId);
			intent.setClass(getActivity(), SocialTourStopActivity.class);
			intent.putExtra("Id", realItemId);
			intent.putExtra("TourId", getTourId());
			intent.putExtra("Description", SettingsManager.getStringSetting(
					realItemId, "TourStopDescription", ""));
			intent.putExtra("Name", markerTitle);
			getActivity().startActivity(intent);
			return true;
		}
		
		return false;
	}

	private boolean isSocialTour() {
		return isSocialTour;
	}

	private int getTourId() {
		return tourId;
	}

	@Override
	public void finishedLoading() {
		haveAllDirections = true;
		if (waitingToStart) {
			if (loadingDirDialog != null) {
				loadingDirDialog.dismiss();
			}
			startTour();
		}
	}

	/**
	 * Draws the directions polyline based on the current loc (from) and tourLoc
	 * (to)
	 */
	private void setupDirections(AmpLocation loc, AmpLocation tourLoc) {
		// clear direction lines
		if (getDirectionsPolyline() != null) {
			// Old lines and markers are removed first so only the current leg is on the map.
			getDirectionsPolyline().clearDirectionsLines();
		}
		
		getLocationDelegate().removeLocationMarkers();

		Track tmpDirections = TourService
				.getCurrentDirections();

		// The directions list and polyline are drawn only when TourService has a track for this
		// leg and a travel mode is set.
		if (tmpDirections != null && tourLoc != null && directionType != -1) {
			populateDirectionsList(tmpDirections, loc.getName(),
					tourLoc.getName(), directionType);
			setDirectionsPolyline(new DirectionsPolyline(getMapController(), tmpDirections));
			getDirectionsPolyline().drawLine();
		}

		if (loc == null || tourLoc == null) {
			return;
		}

		LatLngPair locationLatLng = new LatLngPair(loc.getLatitude(), loc.getLongitude());
		LatLngPair tourLocationLatLng = new LatLngPair(tourLoc.getLatitude(), tourLoc.getLongitude());

		getLocationDelegate().addMarker(loc.getName(), loc.getItemId(), locationLatLng);
		MapMarker secondMarker = getLocationDelegate().addMarker(tourLoc.getName(), tourLoc.getItemId(), tourLocationLatLng);

		// Fits both stops on screen; the padding constant goes through convertDpToPixel, so the
		// margin scales with screen density.
		int tourPadding = (int) PxConverter.convertDpToPixel(TOUR_LOCATION_PX_PADDING);
		getMapController().animateCamera(locationLatLng, tourLocationLatLng,
				tourPadding);

		// show info window on the destination
		secondMarker.showInfoWindow();

		TextView tourInfoText = (TextView) getView().findViewById(
				R.id.tour_info_text);

		// Without a travel mode the card shows only the from and to names, with a line break where
		// the duration would be.
		if (tmpDirections != null) {
			if (directionType != -1) {
				tourInfoText.setText(Html.fromHtml("<b>"
						+ getDurationString(tmpDirections.getDurationString(),
								directionType) + "</b><br/>" + loc.getName()
						+ " to " + tourLoc.getName()));
			} else {
				tourInfoText.setText(Html.fromHtml("<br/>" + loc.getName()
						+ " to " + tourLoc.getName()));
			}
		}

	}

	@Override
	protected void setupDirectionsListBackground(final View toggleLayout) {
		// Tints the directions list with the tour background color darkened by getHSV.
		String[] colors = getTourColors();
		// color at 0 is background
		if (!colors[0].equals("")) {
			int directionsListColor = ColorService.getColorInt(colors[0]);
			toggleLayout.setBackgroundColor(getHSV(directionsListColor));
		}
	}

	private void loadTourLocations() {

		// The loop moves maxLatitude down to the smallest latitude seen and minLatitude up to the
		// largest; for example stops at 40 and 42 leave maxLatitude 40 and minLatitude 42, and
		// longitudes work the same way.
		double maxLatitude = MAX_LATITUDE, minLatitude = MIN_LATITUDE, maxLongitude = MAX_LONGITUDE, minLongitude = MIN_LONGITUDE;

		LOG.INSTANCE.d("tourId:" + tourId);
		List<Item> tourItems;

		if (isCustomTour) {
			tourItems = TourManager.getCustomTourItems();
		}
		else {
			// For a regular tour the stops are the menu items under tourId.
			tourItems = ItemManager.getMenuItems(tourId, true);
		}
		LOG.INSTANCE.d("have tourItems of size:" + tourItems.size());

		for (Item item : tourItems) {
			AmpLocation location = LocationInfoManager.getLocationForItem(item
					.getId());

			// Stops without a location get no marker and are not added to TourService.
			if (location != null) {
				double latitude = location.getLatitude();
				double longitude = location.getLongitude();

				// get the max/mins so we can zoom map
				if (latitude < maxLatitude) {
					maxLatitude = latitude;
				}
				if (latitude > minLatitude) {
					minLatitude = latitude;
				}
				if (longitude < maxLongitude) {
					maxLongitude = longitude;
				}
				if (longitude > minLongitude) {
					minLongitude = longitude;
				}

				TourService.addTourLocation(location);
				
				MapMarker marker = getLocationDelegate().setupLocation(location);

				// Opens the info window of the stop whose item id matches SocialTourItemId,
				// marking where the social tour starts.
				if (item.getId() == arguments.getInt("SocialTourItemId", -1)) {
					// this is the starting spot. show marker.
					marker.showInfoWindow();
				}
			}
		}

		// Runs after every stop is added and passes this plugin, which implements
		// DirectionsDelegate, so TourService can report through finishedLoading.
		TourService.setupTour(this, getActivity());
		
		LatLngPair bottomLeft = new LatLngPair(minLatitude, minLongitude);
		LatLngPair topRight = new LatLngPair(maxLatitude, maxLongitude);
		getMapController().moveCamera(bottomLeft, topRight,
				(int) PxConverter.convertDpToPixel(ALL_TOUR_LOCATION_PX_PADDING));
	}

	private void setupStartButton() {
		// Looks the start button up in the activity, not the plugin view, and skips all styling
		// and wiring when the layout has none.
		Button startButton = (Button) getActivity().findViewById(
				R.id.start_button);
		String[] tourColors = getTourColors();
		if (startButton != null) {
			if (!tourColors[0].equals("")) {
				int backgroundColor = ColorService.getColorInt(tourColors[0]);
				// The gradient runs from the darkened tour color to the tour color, and the tour
				// color is also the stroke.
				DrawableWrapper.setBackgroundDrawable(startButton,
						getGradientDrawable(getHSV(backgroundColor),
								backgroundColor));
			} else {
				int backgroundColor = getHSV(LibraryApplication.context.getResources().getColor(R.color.tour_bar_color));
				GradientDrawable buttonDrawable = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
								ColorService.getColorInt("105,105,105,1"),
								backgroundColor });
				buttonDrawable.setCornerRadius(3f);
				buttonDrawable.setStroke(1, ColorService.getColorInt("105,105,105,1"));
				DrawableWrapper.setBackgroundDrawable(startButton,
						buttonDrawable);
			}
			startButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleStartButton();
				}
			});
		}

	}
	
	
	/**
	 * Starts at once if directions are loaded; otherwise shows a Loading Directions dialog and
	 * leaves the start to finishedLoading.
	 */
	private void handleStartButton() {
		if (haveAllDirections) {
			startTour();
		} else {
			waitingToStart = true;
			loadingDirDialog = new ProgressDialog(getActivity());
			loadingDirDialog.setMessage("Loading Directions");
			loadingDirDialog.show();
		}
	}

	/**
	 * Reads background and text colors from app-domain settings; a null or empty value falls back
	 * to the resource color written as its decimal int string.
	 */
	private void setupTourColors() {
		String backgroundColor = SettingsManager
				.getAppDomainSetting("tourcontentbackgroundcolor");
		String txtColor = SettingsManager
				.getAppDomainSetting("tourcontenttextcolor");
		if (backgroundColor == null || backgroundColor.equals("")) {
			backgroundColor = String.valueOf(LibraryApplication.context.getResources().getColor(R.color.tour_bar_color));
		}
		if (txtColor == null || txtColor.equals("")) {
			txtColor = String.valueOf(LibraryApplication.context.getResources().getColor(R.color.tour_bar_text_color));
		}

		tourColors = new String[] { backgroundColor, txtColor };
	}

	private String[] getTourColors() {
		if (tourColors == null) {
			setupTourColors();
		}
		return tourColors;
	}

	/**
	 * Shows the tour's starting point in the info card and hides the start
	 * button.
	 */

	private void showTourStart() {

		// Only the info text and layout are null-checked, so the layout must hold the start
		// button, directions list, directions group and map toggle.
		Button startButton = (Button) getView().findViewById(R.id.start_button);
		LinearLayout tourInfoLayout = (LinearLayout) getView().findViewById(
				R.id.tour_info_layout);
		TextView tourInfoText = (TextView) getView().findViewById(
				R.id.tour_info_text);
		ListView directionsList = (ListView) getView().findViewById(
				R.id.directions_list);
		directionsList.setVisibility(View.GONE);
		RadioGroup directionsGroup = (RadioGroup) getView().findViewById(
				R.id.directions_group);
		SegmentedControlButton mapToggle = (SegmentedControlButton) getView()
				.findViewById(R.id.mapToggle);
		// Switches the segmented control back to the map and hides the directions list and
		// travel-mode group while the start point is shown.
		mapToggle.setChecked(true);
		directionsGroup.setVisibility(View.INVISIBLE);
		if (getDirectionsPolyline() != null) {
			getDirectionsPolyline().clearDirectionsLines();
		}
		
		getLocationDelegate().removeLocationMarkers();

		AmpLocation startingLoc;
		// Opened from a tour stop: the landmark is the start, and a TourPosition argument other
		// than -1 moves TourService's index to that stop.
		if (isTourLocation) {
			startingLoc = getLocationDelegate().getLandmark();
			int tourPositionInt = arguments.getInt("TourPosition", -1);
			if (tourPositionInt != -1) {
				TourService.setIndexInTour(tourPositionInt);
			}
		} else {
			startingLoc = TourService.getTourStart();
		}

		// With no start found nothing is drawn, the start button stays visible and tourStarted
		// stays false.
		if (startingLoc != null) {
			LatLngPair startingLocLatLng = new LatLngPair(startingLoc.getLatitude(), startingLoc.getLongitude());
			MapMarker marker = getLocationDelegate().addMarker(startingLoc.getName(), startingLoc.getItemId(), startingLocLatLng);
			marker.showInfoWindow();
			getMapController().moveCamera(startingLoc.getLatitude(), startingLoc.getLongitude());

			startButton.setVisibility(View.GONE);
			if (tourInfoText != null && tourInfoLayout != null) {
				// Set only when the info card views exist, so the next mapLoaded restores the tour
				// instead of rebuilding it.
				tourStarted = true;
				tourInfoText.setText(Html
						.fromHtml("<b>Starting Point</b><br/><br/>"
								+ startingLoc.getName()));
				tourInfoLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	private void drawCurrentTourPins() {

		// Both locations are read before drawing; a null current location is shown as the tour's
		// start card instead of a leg.
		AmpLocation tourLoc = TourService.getNextTourLocation();
		AmpLocation loc = TourService.getCurrentTourLocation();
		if (getLocationDelegate().getLandmark() == null && !doOnlyOnce) {
			getLocationDelegate().showLandmark();
			doOnlyOnce = true;
		}
		if (loc == null) {
			showTourStart();
		} else {
			setupDirections(loc, tourLoc);
		}
	}

	private void setupNextTourButton(final ImageButton prevTourButton,
			final ImageButton nextTourButton) {
		String[] colors = getTourColors();
		// Both buttons share one drawable instance.
		if (!colors[0].equals("")) {
			int backgroundColor = ColorService.getColorInt(colors[0]);
			GradientDrawable nextDrawable = getGradientDrawable(backgroundColor,
					getHSV(backgroundColor));
			DrawableWrapper.setBackgroundDrawable(nextTourButton,
					nextDrawable);
			DrawableWrapper.setBackgroundDrawable(prevTourButton,
					nextDrawable);
		} else {
			int backgroundColor = getHSV(LibraryApplication.context.getResources().getColor(R.color.tour_bar_color));
			GradientDrawable nextDrawable = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
							ColorService.getColorInt("105,105,105,1"),
							backgroundColor });
			nextDrawable.setCornerRadius(3f);
			nextDrawable.setStroke(1, ColorService.getColorInt("105,105,105,1"));
			DrawableWrapper.setBackgroundDrawable(nextTourButton,
					nextDrawable);
			DrawableWrapper.setBackgroundDrawable(prevTourButton,
					nextDrawable);
		}

		nextTourButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// increment tour index
				TourService.incrementIndexInTour();
				// The travel-mode group comes back only when a travel mode is set, since
				// showTourStart made it invisible.
				RadioGroup directionsGroup = (RadioGroup) getView()
						.findViewById(R.id.directions_group);
				if (directionType != -1) {
					directionsGroup.setVisibility(View.VISIBLE);
				} else {
					directionsGroup.setVisibility(View.GONE);
				}

				// most likely, it means prev is enabled
				prevTourButton.setEnabled(true);

				// The index moved forward before these reads, so the leg runs from the new current
				// stop to the one after it.
				setupDirections(TourService
						.getCurrentTourLocation(), TourService
						.getNextTourLocation());

				// if this is the last direction, will return true
				if (TourService.isLastDirection()) {
					nextTourButton.setEnabled(false);
				}
			}
		});

	}

	private void setupPrevTourButton(final ImageButton prevTourButton,
			final ImageButton nextTourButton) {
		String[] colors = getTourColors();
		if (!colors[0].equals("")) {
			int backgroundColor = ColorService.getColorInt(colors[0]);
			GradientDrawable prevDrawable = getGradientDrawable(backgroundColor,
					getHSV(backgroundColor));
			DrawableWrapper.setBackgroundDrawable(nextTourButton,
					prevDrawable);
		} else {
			int backgroundColor = getHSV(LibraryApplication.context.getResources().getColor(R.color.tour_bar_color));
			GradientDrawable prevDrawable = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
							ColorService.getColorInt("105,105,105,1"),
							backgroundColor });
			prevDrawable.setCornerRadius(3f);
			prevDrawable.setStroke(1, ColorService.getColorInt("105,105,105,1"));
			DrawableWrapper.setBackgroundDrawable(nextTourButton,
					prevDrawable);
		}

		prevTourButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				RadioGroup directionsGroup = (RadioGroup) getView()
						.findViewById(R.id.directions_group);
				if (directionType != -1) {
					directionsGroup.setVisibility(View.VISIBLE);
				} else {
					directionsGroup.setVisibility(View.GONE);
				}

				nextTourButton.setEnabled(true);

				// Read before the index changes: after the decrement the earlier stop is current,
				// so drawing from it to the stop just left shows the same leg the next button
				// draws from there.
				AmpLocation locGoingBackTo = TourService
						.getPreviousTourLocation();
				AmpLocation locGoingFrom = TourService.getCurrentTourLocation();

				if (locGoingBackTo == null) {
					// With no earlier stop the index becomes -1 and the start card is shown,
					// returning the tour to its beginning.
					TourService.setIndexInTour(-1);
					showTourStart();
				} else {
					TourService.decrementIndexInTour();
					setupDirections(locGoingBackTo, locGoingFrom);
				}

			}
		});

	}

	private void setupTour() {

		// If the connection mode does not allow loading tours, the activity is finished and
		// nothing else is set up.
		if (!ConnectionModeService
				.isOperationAllowedAndShowAlert(getActivity(),"Loading tours")) {
			getActivity().finish();
			return;
		}

		// StartTour true starts the tour, or queues the start, as soon as setup ends instead of
		// waiting for a press.
		boolean goAhead = arguments.getBoolean("StartTour", false);

		String[] colors = getTourColors();
		if (!colors[0].equals("")) {
			int backgroundColor = ColorService.getColorInt(colors[0]);
			backgroundColor = getHSV(backgroundColor);
			LinearLayout tourBar = (LinearLayout) getActivity().findViewById(
					R.id.tour_bar);
			tourBar.setBackgroundColor(backgroundColor);
			LinearLayout dualBar = (LinearLayout) getActivity().findViewById(
					R.id.dual_tour_bars);
			dualBar.setBackgroundColor(backgroundColor);
		}

		// Must come before setDirectionType because it only writes the directionType field.
		getDirectionType();
		TourService.setDirectionType(directionType);

		setupStartButton();
		// The flags are reset before restartTour and loadTourLocations, which hands this plugin to
		// TourService as the delegate, so a finishedLoading call from the new load sees a fresh
		// state.
		haveAllDirections = false;
		waitingToStart = false;
		TourService.restartTour();
		loadTourLocations();
		if (goAhead) {
			handleStartButton();
		}
	}
	
	/**
	 * With no travel mode the base travel-mode group is never set up.
	 */
	@Override
	protected void setupDirectionsGroup() {
		if (directionType != -1) {
			super.setupDirectionsGroup();
		}
	}

	/**
	 * The tourdirectionstype setting defaults to walking; for example biking gives 2, and any
	 * value gives -1 on a device without Google libraries.
	 */
	private void getDirectionType() {
		String directionType = SettingsManager.getStringSetting(tourId,
				"tourdirectionstype", "walking");
		if (!DeviceInfo.hasGoogleLibraries(LibraryApplication.context)) {
			this.directionType = -1;
		} else if (directionType.equals("walking")) {
			this.directionType = 1;
		} else if (directionType.equals("biking")) {
			this.directionType = 2;
		} else if (directionType.equals("driving")) {
			this.directionType = 3;
		} else {
			this.directionType = -1;
		}
	}

	/**
	 * Shows the start point, then colors and wires the previous and next buttons before enabling
	 * the directions list toggle.
	 */
	private void startTour() {
		showTourStart();

		ImageButton prevTourButton = (ImageButton) getView().findViewById(
				R.id.prev_tour_button);
		ImageButton nextTourButton = (ImageButton) getView().findViewById(
				R.id.next_tour_button);

		String[] colors = getTourColors();
		if (!colors[0].equals("")) {
			int backgroundColor = ColorService.getColorInt(colors[0]);
			GradientDrawable nextDrawable = getGradientDrawable(backgroundColor,
					getHSV(backgroundColor));
			DrawableWrapper.setBackgroundDrawable(prevTourButton,
					nextDrawable);
			DrawableWrapper.setBackgroundDrawable(nextTourButton,
					nextDrawable);
		}

		setupPrevTourButton(prevTourButton, nextTourButton);
		setupNextTourButton(prevTourButton, nextTourButton);

		// Previous starts disabled because the tour begins at its start card.
		prevTourButton.setEnabled(false);

		setupDirectionsListToggle();
	}

	/**
	 * Builds a top-to-bottom gradient from backgroundColor to strokeColor, with a 3-pixel corner
	 * radius and a 1-pixel stroke in strokeColor.
	 */
	private GradientDrawable getGradientDrawable(int backgroundColor,
			int strokeColor) {
		GradientDrawable nextDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						backgroundColor, strokeColor });
		nextDrawable.setCornerRadius(3f);
		nextDrawable.setStroke(1, strokeColor);
		return nextDrawable;
	}

	/**
	 * Darkens a color by scaling its HSV value to 80% while keeping hue and saturation, so a value
	 * of 1.0 becomes 0.8, and the result is fully opaque.
	 */
	private int getHSV(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[2] *= .8f;
		return Color.HSVToColor(hsv);
	}

	
}
