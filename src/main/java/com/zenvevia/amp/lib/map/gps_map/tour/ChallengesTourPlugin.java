/*
 * Runs a guided challenge tour on the map. It reads the tour's settings from a Bundle, loads the
 * tour's items, and registers each item's stored location with TourService. It places a pin for
 * each located item, with an image that depends on whether the objective is locked. Once the tour
 * starts, the previous and next buttons move TourService's index and draw the leg from the current
 * stop to the next. The static tourItems list and TourService's location list must keep the same
 * positions, because the info window and the leg drawing both read tourItems at TourService's
 * index plus one. The expected call order is init, then loadMap, then mapLoaded, then setupTour,
 * then startTour, which runs through the start button or the finishedLoading callback.
 */
package com.zenvevia.amp.lib.map.gps_map.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDBManager;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.DirectionsService;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.TourService;
import com.zenvevia.amp.lib.map.gps_map.controller.GoogleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapInfoWindowAdapter;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.uielements.SegmentedControlButton;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Extends the challenge directions plugin with tour stepping, and receives the directions-loaded
 * callback through DirectionsDelegate.
 */
public class ChallengesTourPlugin extends ChallengesDirectionsPlugin implements DirectionsService.DirectionsDelegate {
    /**
     * This value is in dp and is converted to pixels before it is used as padding when the camera
     * frames a leg between two stops.
     */
    private static final float TOUR_LOCATION_PX_PADDING = 100f;
    private static final float ALL_TOUR_LOCATION_PX_PADDING = 50f;
    /**
     * Static, so every instance shares it. After loadTourLocations it holds only items that have a
     * stored location, in tour order. This keeps position i aligned with TourService's i-th
     * location.
     */
    public static List<Item> tourItems;
    private boolean tourStarted;
    /**
     * A value of 0 means no tour, and mapLoaded then does no tour work unless isCustomTour is set.
     */
    protected int tourId;
    private int directionType;
    /**
     * When true, a later finishedLoading call dismisses any loading dialog and calls startTour.
     */
    private boolean waitingToStart;
    private ProgressDialog loadingDirDialog;
    private Bundle arguments;
    private boolean isSocialTour;
    protected boolean isCustomTour;
    private String[] tourColors;
    private MapController mapController;
    private boolean haveAllDirections; // if true we already have all directions to the markers
    private int MAX_LATITUDE = 90;
    private int MIN_LATITUDE = -90;
    private int MAX_LONGITUDE = 180;
    private int MIN_LONGITUDE = -180;
    private boolean doOnlyOnce = false; // landmark is shown at most once when drawing current tour pins
    @Inject
    public ChallengesTourPlugin()
    {
    }

    /**
     * Must run before loadMap and mapLoaded, since those read arguments, tourId and the tour flags
     * that are set here.
     */
    public void init(Bundle arguments, Activity activity, View view, MapController mapController, LocationDelegate locationDelegate) {
        super.init(activity, view, mapController, locationDelegate);
        this.mapController = mapController;
        this.arguments = arguments;

        // Missing keys fall back to tourId 0 and both flags false, which makes mapLoaded skip all
        // tour setup.
        tourId = arguments.getInt("TourId", 0);
        isCustomTour = arguments.getBoolean("CustomTour", false);
        isSocialTour = arguments.getBoolean("SocialTour", false);
    }

    public void loadMap() {
        super.loadMap();
        // Resetting this flag means the next mapLoaded takes the setupTour path, not the redraw
        // path.
        tourStarted = false;
    }

    public void mapLoaded() {
        super.mapLoaded();

        // A social tour only places its pins, with no tour bar or start button. A normal tour is
        // set up once, and later map loads only redraw the current pins.
        if (tourId != 0 || isCustomTour) {
            if (isSocialTour) {
                loadTourLocations();
            } else if (!tourStarted) {
                setupTour();
            } else {
                drawCurrentTourPins();
            }
        }

        // Installed on every map load, whichever tour branch ran, so each info window request goes
        // through this adapter.
        mapController.setInfoWindowAdapter(new MapInfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            @Override
            public View getInfoWindow(MapMarker marker, MarkerInfoMap.MarkerInfo info) {
                return null;
            }

            @Override
            public boolean handleInfoWindow(MapMarker marker, MarkerInfoMap.MarkerInfo info)
            {
                return true;
            }

            @Override
            public View getInfoContents(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo) {
                // A new overlay view is inflated for each request and filled with the upcoming
                // tour item.
                View v = getActivity().getLayoutInflater().inflate(R.layout.challenge_map_marker_overlay, null);
                if(GoogleMapController.isMarkerClicked)
                {
                    // Clears the static click flag on GoogleMapController whenever contents are
                    // requested.
                    GoogleMapController.isMarkerClicked = false;

                }

                // Shows the stop after the current index. For example, index -1 at the tour start
                // gives 0, the first item, and index 2 gives 3.
                int index = (TourService.getIndexInTour()+1);
                ImageButton prevButton = (ImageButton) getView().findViewById(R.id.prev_tour_button);


                // Only an index below -1 reaches the else branch. That disables the previous
                // button and falls back to item 0.
                if(index >= 0) {
                    prevButton.setEnabled(true);

                }
                else{
                    prevButton.setEnabled(false);
                    index = 0;
                }

                LOG.INSTANCE.d("index="+index);
                // An index greater than the list size wraps to 0. An index equal to the size fails
                // the next check, so the overlay is returned with no name or image.
                index = index>tourItems.size()?0:index;
                if(index < tourItems.size()){
                    Item item = tourItems.get(index);
                    TextView name = (TextView) v.findViewById(R.id.map_overlay_objective_name);
                    ImageView image = (ImageView) v.findViewById(R.id.map_overlay_objective_image);
                    // The label is 1-based. For example, index 0 shows "1  " followed by the
                    // item's name.
                    name.setText((index+1) +"  " + item.getName());
                    // Runs in the background and sets the status image into this overlay's
                    // ImageView when it finishes. The item's id is passed as the challengeRootId
                    // argument.
                    DownloadObjectiveImage downloadImage = new DownloadObjectiveImage(getActivity(), item, item.getId(),index, image);
                    downloadImage.execute();
                }
                return v;
            }
        });
    }

    /**
     * Directions are now available. If the user already pressed start, or setupTour set the flag,
     * the loading dialog closes and the tour starts.
     */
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
     * Draws the leg from curLoc to nextLocation. It adds a marker for the next item, then frames
     * both points and opens that marker's info window once the marker image loads.
     */
    private void setupDirections(AmpLocation curLoc, AmpLocation nextLocation) {
        if(curLoc != null &&  nextLocation != null){
            LatLngPair curLatLng = new LatLngPair(curLoc.getLatitude(), curLoc.getLongitude());
            LatLngPair nextLatLng = new LatLngPair(nextLocation.getLatitude(), nextLocation.getLongitude());
            // tourItems must hold an entry at the current index plus one. When either location is
            // null, this block is skipped and nothing is drawn.
            Item nextItem = tourItems.get(TourService.getIndexInTour() + 1);
            LOG.INSTANCE.e("item nextItem.getName()="+nextItem.getName());

            // The last flag selects the camera-framing branch in the marker task, using curLatLng
            // and nextLatLng as the bounds.
            getChallengeMarker(nextItem, nextLocation, nextLatLng,TourService.getIndexInTour() + 1, curLatLng, nextLatLng, false, false,true);



        }


    }

    /**
     * Paints the directions list with the tour background color darkened by getHSV, and only when
     * that color string is non-empty.
     */
    @Override
    protected void setupDirectionsListBackground(View view) {
        String[] colors = getTourColors();
        if (!colors[0].equals("")) {
            // show Directions List in a darker shade of the Tour bar color
            view.setBackgroundColor(getHSV(ColorService.getColorInt(colors[0])));
        }
    }

    /**
     * Registers locations with TourService in item order and adds a marker for each located item.
     * Items with no required location id or no stored location are not added, and are left out of
     * tourItems so that its positions match the tour's. TourService.setupTour runs for each of
     * them and once more at the end.
     */
    private void loadTourLocations() {

        // Reloads tourItems from ItemManager for tourId each time, replacing the shared static
        // list.
        LOG.INSTANCE.d("tourId:"+tourId);

        tourItems = ItemManager.getChallengeMenuItem(tourId);
        String reqLocId;
        LOG.INSTANCE.d("have tourItems of size:"+tourItems.size());
        List<Item> locatedItems = new ArrayList<Item>();

        for (int l = 0; l < tourItems.size(); l++) {

            // The extra property holds a location item id as text. Integer.parseInt throws if it
            // is non-empty but not numeric.
            reqLocId = tourItems.get(l).getItemExtraProperty("RequiredLocationItemId");
            if(reqLocId == null || reqLocId.trim().equals("")){
                TourService.setupTour(this,getActivity());
                continue;
            }

            AmpLocation tourLocation = null;

            tourLocation = LocationInfoManager.getLocationForItem(Integer.parseInt(reqLocId));// if null no location for auto tour

            if (tourLocation != null) {

                double latitude = tourLocation.getLatitude();
                double longitude = tourLocation.getLongitude();

                // The location and its item are added together, so TourService positions and
                // locatedItems positions stay in step.
                TourService.addTourLocation(tourLocation);
                locatedItems.add(tourItems.get(l));

                LatLngPair latLng = new LatLngPair(latitude, longitude);
                // The position passed is l in the unfiltered list. The marker's info window opens
                // if this item's id matches the SocialTourItemId argument, which defaults to -1.
                getChallengeMarker(tourItems.get(l), tourLocation, latLng, l, null, null, false,
                        tourItems.get(l).getId() == arguments.getInt("SocialTourItemId", -1), false);
                LOG.INSTANCE.d("loadtourlocations");
            } else{
                TourService.setupTour(this,getActivity());
            }
        }

        // From here on, indexes into tourItems refer to located items only.
        tourItems = locatedItems;
        TourService.setupTour(this,getActivity());

    }


    /**
     * Returns a scaled copy when the larger side exceeds the limit and the original bitmap
     * otherwise. A null result, for an empty drawable name, makes the marker task add no marker.
     * Example: a limit of 60px and a 120x80 image give a ratio of 0.5 and a 60x40 bitmap.
     * The drawable must be a BitmapDrawable or the cast throws.
     */
    private Bitmap checkMarkerDimension(String  markerDrawable)
    {

        Bitmap resizedBitmap = null;
        // markers dimension needs to be an integer value that is not greater than something configured as MapPinMaxDimension
        String mapPinMax = SettingsManager.getAppDomainSetting("MapPinMaxDimension");

        // The configured maximum is in dp, with 30dp used when the setting is empty. For example,
        // 30dp at a density of 2 gives a limit of 60px.
        int sizeMax = (int) PxConverter.convertDpToPixel(!Utils.isNullOrEmpty(mapPinMax) ? Float.parseFloat(mapPinMax) : 30.0f);

        if(!Utils.isNullOrEmpty(markerDrawable)) {
            Drawable d = null;
            int w;
            int h;
            d = ImageFinder.getDrawable(ImageFinder.getImageName(markerDrawable), markerDrawable);
            // The bitmap is scaled down while its aspect ratio is kept, and it is never scaled up.
            BitmapDrawable bd = (BitmapDrawable) d;
            Bitmap bitmap = bd.getBitmap();
            resizedBitmap = bitmap;

            w = bitmap.getWidth();
            h = bitmap.getHeight();

            // if marker image width or height greater than "MapPinMaxDimension" adjust it to fit
            if (w > h) {
                // Landscape images are limited by width. Square images (w == h) take the else
                // branch and are limited by height, with the same result.
                if (w > sizeMax) {
                    float ratio = sizeMax / (float) w;
                    h = (int) (h * ratio);
                    w = sizeMax;
                    resizedBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
                }
            } else {
                if (h > sizeMax) {
                    // Example: a 60px limit and a 40x100 image give a ratio of 0.6 and a 24x60
                    // bitmap.
                    float ratio = sizeMax / (float) h;
                    w = (int) (w * ratio);
                    h = sizeMax;
                    resizedBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
                }
            }
        }

        return resizedBitmap;
    }

    /**
     * Builds a pin image in the background and then adds the marker on the UI thread. The three
     * booleans choose what happens afterwards, and the first true flag wins: showInfoWindow, then
     * isSocialTourItemId, then isSetupDirections.
     */
    private void getChallengeMarker(final Item item,
                                    final AmpLocation loc,
                                    final LatLngPair  latLng,
                                    final int position,
                                    final LatLngPair fromLatLng,
                                    final LatLngPair toLatLng,
                                    final boolean  showInfoWindow,
                                    final boolean isSocialTourItemId,
                                    final boolean isSetupDirections)
    {
        // The database lookup and bitmap scaling run in doInBackground. Adding the marker and
        // moving the camera run in onPostExecute, on the UI thread.
        new AsyncTask<Void, Bitmap, Bitmap>()
        {
            @Override
            protected void onPostExecute(Bitmap bmp)
            {
                super.onPostExecute(bmp);

                // A null bitmap comes from a missing status or an empty pin name. No marker is
                // added, and no camera move or info window follows.
                if(bmp == null) {
                    return;
                }

                // The marker's item id comes from the tour location this marker is placed at.
                MapMarker marker = getLocationDelegate().addMarkerChallenge(item.getName(),
                                                                            loc.getItemId(),
                                                                            latLng,
                                                                            bmp);
                // This path centres the camera on the location before opening the info window. It
                // is used for the tour start marker.
                if(showInfoWindow) {
                    getMapController().moveCamera(loc.getLatitude(),loc.getLongitude());
                    marker.showInfoWindow();

                } else if (isSocialTourItemId) {
                    marker.showInfoWindow();

                } else if (isSetupDirections) {
                    // Frames the from and to points with the converted padding, so both ends of
                    // the leg are visible.
                    int padding = (int) PxConverter.convertDpToPixel(TOUR_LOCATION_PX_PADDING);
                    getMapController().animateCamera(fromLatLng, toLatLng, padding);
                    marker.showInfoWindow();

                }
            }

            @Override
            protected Bitmap doInBackground(Void... params)
            {
                // The pin images are configured on the item's parent, not on the item itself.
                Item parentItem = ItemManager.getItemForId(item.getParentId());
                Bitmap resizedBitmap = null;

                String status = ChallengeObjectiveDBManager.getObjectiveStatusValue(item.getId());

                // An objective with no stored status gets no pin, because resizedBitmap stays
                // null.
                if(!Utils.isNullOrEmpty(status))
                {

                    // The comparison ignores case. Any non-empty status other than LOCKED uses the
                    // unlocked pin.
                    if (status.equalsIgnoreCase("LOCKED")) {

                        String markerDrawable = parentItem.getItemExtraProperty("MapPinLocked");
                        resizedBitmap = checkMarkerDimension(markerDrawable);

                    } else {

                        String markerDrawable = parentItem.getItemExtraProperty("MapPinUnlocked");
                        resizedBitmap = checkMarkerDimension(markerDrawable);

                    }
                }


                return resizedBitmap;

            }
        }.execute();
    }

    /**
     * Styles the start button, if the layout has one, and routes its clicks to handleStartButton.
     */
    private void setupStartButton() {
        Button startButton = (Button) getActivity().findViewById(R.id.start_button);
        int hsvColor;

        String[] colors = getTourColors();
        if (startButton != null) {
            // The gradient runs from the darkened shade at the top to the configured color at the
            // bottom.
            if (!colors[0].equals("")) {
                // change the Tour bar tour color
                int color = ColorService.getColorInt(colors[0]);
                hsvColor = getHSV(color);
                DrawableWrapper.setBackgroundDrawable(startButton, getGradientDrawable(hsvColor, color));
            } else {
                hsvColor = getHSV(LibraryApplication.context.getResources().getColor(R.color.tour_bar_color));

                GradientDrawable button = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{ColorService.getColorInt("105,105,105,1"), hsvColor});
                button.setCornerRadius(3.0f);
                button.setStroke(1, ColorService.getColorInt("105,105,105,1"));
                DrawableWrapper.setBackgroundDrawable(startButton, button);
            }
            // The click listener is attached only when the button exists, so layouts without it
            // skip this entirely.
            startButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    handleStartButton();
                }
            });
        }
    }

    /**
     * Starts the tour at once if directions are ready. Otherwise it records the request and shows
     * a blocking dialog that finishedLoading later dismisses.
     */
    private void handleStartButton() {
        if (haveAllDirections) {
            startTour();
        } else {
            waitingToStart = true;
            loadingDirDialog = new ProgressDialog(getActivity());
            loadingDirDialog.setMessage("Loading Directions");
            // The dialog cannot be dismissed by the user. Only finishedLoading closes it.
            loadingDirDialog.setCancelable(false);
            loadingDirDialog.setCanceledOnTouchOutside(false);
            loadingDirDialog.show();
        }
    }

    /**
     * Missing settings are filled from the color resources as the decimal string of the color int.
     * Because of this, neither entry is left empty after setup.
     */
    private void setupTourColors() {
        String background = SettingsManager.getAppDomainSetting("tourcontentbackgroundcolor");
        String text = SettingsManager.getAppDomainSetting("tourcontenttextcolor");

        // If the background and text colors weren't set, init them to defaults
        if (background == null || background.equals(""))
            background = String.valueOf(LibraryApplication.context.getResources().getColor(R.color.tour_bar_color));
        if (text == null || text.equals(""))
            text = String.valueOf(LibraryApplication.context.getResources().getColor(R.color.tour_bar_text_color));

        // Index 0 is the background color and index 1 is the text color. getTourColors documents
        // the same layout.
        tourColors = new String[2];
        tourColors[0] = background;
        tourColors[1] = text;
    }

    /**
     * Lazy: setupTourColors runs on the first call, and later calls return the cached array.
     */
    private String[] getTourColors() {
        // returns a size 2 array of strings: [0] is the background color, [1] is the text color
        if (tourColors == null) {
            setupTourColors();
        }
        return tourColors;
    }


    /**
     * Resets the view to the map segment, styles both toggles from the argument settings, and
     * places the first item's marker at the tour start.
     */
    private void showTourStart() {

        SegmentedControlButton mapToggle = (SegmentedControlButton) getView().findViewById(R.id.mapToggle);
        // Checking the map toggle selects the map view segment.
        mapToggle.setChecked(true);

        SegmentedControlButton listToggle = (SegmentedControlButton) getView().findViewById(R.id.listToggle);
        // The toggle colors come from the fragment arguments, not from the app domain settings.
        String unselectedBGColor = SettingsManager.getStringSetting(arguments, "ButtonColor");
        String selectedBGColor = SettingsManager.getStringSetting(arguments, "ButtonPressedColor");
        String unselectedTextColor = SettingsManager.getStringSetting(arguments, "ButtonTextColor");
        String selectedTextColor = SettingsManager.getStringSetting(arguments, "ButtonPressedTextColor");
        int intUnselectedBGColor = ColorService.getColorInt(unselectedBGColor);
        int intSelectedBGColor = ColorService.getColorInt(selectedBGColor);
        int intUnselectedTextColor = ColorService.getColorInt(unselectedTextColor);
        int intSelectedTextColor = ColorService.getColorInt(selectedTextColor);

        mapToggle.setColors(intSelectedBGColor, intUnselectedBGColor, intSelectedTextColor, intUnselectedTextColor);
        listToggle.setColors(intSelectedBGColor, intUnselectedBGColor, intSelectedTextColor, intUnselectedTextColor);


        // A null start location means no tour locations were registered, so no start marker is
        // placed.
        AmpLocation tourStart = TourService.getTourStart();
        if (tourStart != null) {
            LatLngPair tourStartLatLng = new LatLngPair(tourStart.getLatitude(), tourStart.getLongitude());
            // tourItems must be non-empty here. Its first entry pairs with TourService's start
            // location.
            Item firstTourItem = tourItems.get(0);
            boolean isInfoShown = true;
            // An optional map item id from the arguments can cancel the camera move and the
            // auto-opened info window.
            String itemId = arguments.getString("mapitemid", null);
            if(!Utils.isNullOrEmpty(itemId)) {
                Item itemdetails = ItemManager.getItemForId(Integer.parseInt(itemId));
                LOG.INSTANCE.d("showTourStart mapItem=" + itemdetails.getId() + "---mapinitialzoomlevel=" + itemdetails.getItemExtraProperty("mapinitialzoomlevel") + "---initialmapcenter=" + itemdetails.getItemExtraProperty("initialmapcenter"));
                if( itemdetails.getId() > 0  &&
                   !Utils.isNullOrEmpty(itemdetails.getItemExtraProperty("mapinitialzoomlevel")) &&
                   !Utils.isNullOrEmpty(itemdetails.getItemExtraProperty("initialmapcenter")))
                {
                    // the map item defines its own initial zoom and center, so don't move the camera to the start
                    isInfoShown = false;
                }
            }

            // Position 0 and no leg bounds. The isInfoShown flag decides whether the camera
            // centres on the start and opens the window.
            getChallengeMarker(firstTourItem, tourStart, tourStartLatLng,0, null, null, isInfoShown, false, false);
            LOG.INSTANCE.d( " showtourstart");
        }
    }

    /**
     * Redraws the tour state after a later map load. It shows the landmark once, then either the
     * start marker or the current leg.
     */
    private void drawCurrentTourPins() {

        AmpLocation nextTourLocation = TourService.getNextTourLocation();
        AmpLocation curLoc = TourService.getCurrentTourLocation();

        // doOnlyOnce stops the landmark from being shown again on later redraws, even if
        // getLandmark still returns null.
        if(getLocationDelegate().getLandmark() == null && !doOnlyOnce) {
            getLocationDelegate().showLandmark();
            doOnlyOnce = true;
        }

        // A null current location means the index is still before the first stop.
        if (curLoc == null) {
            // haven't hit "start tour" yet
            showTourStart();
        } else {
            // can get from current to next
            setupDirections(curLoc, nextTourLocation);
        }
    }

    /**
     * Each click advances one stop and draws the new leg. The next button is disabled once the
     * last location is reached.
     */
    private void setupNextTourButton(final ImageButton prevButton,final ImageButton nextButton) {
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Moving forward always leaves a stop to go back to, so the previous button is
                // enabled first.
                prevButton.setEnabled(true);
                // Clicks at the last location change nothing. This keeps the index in range.
                if (TourService.isLastLocation()) {
                    return;
                }
                TourService.incrementIndexInTour();
                LOG.INSTANCE.d("index="+TourService.getIndexInTour());
                // After the increment, the leg runs from the new current location to the one after
                // it. setupDirections skips drawing if either is null.
                setupDirections(TourService.getCurrentTourLocation(), TourService.getNextTourLocation());

                // This check runs after the move, so the button is disabled as soon as the final
                // stop is reached, not one click later.
                if(TourService.isLastLocation()){
                    nextButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Each click steps back one stop and redraws that leg, or returns to the tour start. -1 is the
     * index that means "at the start".
     */
    private void setupPrevTourButton(final ImageButton prevButton, final ImageButton nextButton) {
        prevButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                nextButton.setEnabled(true);

                // At -1 the tour is already at its start, so the click only re-enables the next
                // button.
                if (TourService.getIndexInTour() == -1) {
                    return;
                }

                AmpLocation prevLoc = TourService.getPreviousTourLocation();
                AmpLocation curLoc = TourService.getCurrentTourLocation();

                // With no previous location, the index goes back to -1 and the start marker is
                // shown again instead of a leg.
                if (prevLoc == null) {
                    // no previous, return to start
                    TourService.setIndexInTour(-1);
                    showTourStart();
                } else {
                    // have previous, move on
                    TourService.decrementIndexInTour();
                    LOG.INSTANCE.d("index="+TourService.getIndexInTour());
                    // After the decrement, prevLoc is the current location and curLoc is the next
                    // one, so this leg matches the new index.
                    setupDirections(prevLoc, curLoc);
                }

            }
        });
    }

    /**
     * Colors the tour bars, sets TourService's travel mode, resets the tour and loads its
     * locations. It then starts the tour straight away if the StartTour argument is true.
     */
    private void setupTour() {
        // Read before the setup steps, but it only takes effect after the locations are loaded.
        boolean startTour = arguments.getBoolean("StartTour", false);
        String[] colors = getTourColors();
        if (!colors[0].equals("")) {
            // change the Tour bar tour color
            int color = getHSV(ColorService.getColorInt(colors[0]));
            LinearLayout bar = (LinearLayout) getActivity().findViewById(R.id.tour_bar);
            bar.setBackgroundColor(color);

            LinearLayout directionsBar = (LinearLayout) getActivity().findViewById(R.id.dual_tour_bars);
            directionsBar.setBackgroundColor(color);
        }

        // Must run before setDirectionType, because it fills the directionType field that is
        // passed there.
        getDirectionType();
        TourService.setDirectionType(directionType);
        setupStartButton();
        // Both flags are set to true here. With them, handleStartButton and any finishedLoading
        // call go straight to startTour.
        haveAllDirections = true;
        waitingToStart = true;
        // Restarts TourService before loadTourLocations adds this tour's locations.
        TourService.restartTour();
        // Fills TourService and tourItems. startTour below relies on both.
        loadTourLocations();
        if (startTour) {
            handleStartButton();
        }
    }

    @Override
    protected void setupDirectionsGroup() {
        super.setupDirectionsGroup();
    }

    private void getDirectionType() {
        // "walking" is the fallback when the tour has no tourdirectionstype setting.
        String directionsTypeUnparsed = SettingsManager.getStringSetting(tourId, "tourdirectionstype", "walking");

        // 1 = walking, 2 = biking, 3 = driving, -1 = none
        if (!DeviceInfo.hasGoogleLibraries(LibraryApplication.context)) {
            // Without Google libraries on the device, no travel mode is used, whatever the setting
            // says.
            directionType = -1;
        } else if (directionsTypeUnparsed.equals("walking")) {
            directionType = 1;
        } else if (directionsTypeUnparsed.equals("biking")) {
            directionType = 2;
        } else if (directionsTypeUnparsed.equals("driving")) {
            directionType = 3;
        } else {
            directionType = -1;
        }
    }

    /**
     * Shows the start marker, wires the previous, next and quit buttons, and tints the arrow
     * buttons. The previous button starts disabled because the index begins at the start.
     */
    private void startTour() {
        showTourStart();

        final ImageButton prevButton = (ImageButton) getView().findViewById(R.id.prev_tour_button);
        final ImageButton nextButton = (ImageButton) getView().findViewById(R.id.next_tour_button);
        AmpButton quitButton = (AmpButton) getView().findViewById(R.id.quit_btn);

        // Both handlers take both buttons, so each can re-enable the other.
        setupPrevTourButton( prevButton, nextButton);
        setupNextTourButton( prevButton, nextButton);

        String parentItemName="";

        Item item = null;

        // The parent of the first item supplies both the analytics name and the footer text color.
        // When tourItems is empty, the name stays empty and the tint is white.
        if(tourItems != null && tourItems.size() >0 ){

            item = ItemManager.getItemForId(tourItems.get(0).getParentId());
            parentItemName = item.getName();
        }

        String buttonColor = null;

        if(item!=null){
            buttonColor = item.getItemExtraProperty("FooterTextColor");
        }


        // Without a FooterTextColor, both arrows are tinted white.
        if(Utils.isNullOrEmpty(buttonColor)){
            prevButton.setColorFilter(Color.WHITE);
            nextButton.setColorFilter(Color.WHITE);

        }else{
            prevButton.setColorFilter(ColorService.getColorInt(buttonColor));
            nextButton.setColorFilter(ColorService.getColorInt(buttonColor));

        }

        prevButton.setEnabled(false);
        setupDirectionsListToggle();

        // The quit listener needs a final copy, because parentItemName is reassigned above.
        final String parentItemName1 = parentItemName;
        quitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showUpdateAlert(getActivity(), parentItemName1);
            }
        });

    }

    /**
     * Shows a quit confirmation. Confirming logs the quit, deletes this tour's challenge tables
     * and finishes the given activity.
     */
    public void showUpdateAlert(final android.app.Activity ctx, final String challengeName)
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
        String alertTitle = SettingsManager.getAppDomainSetting("UnknownItemAlertTitle");

        if(alertTitle == null || alertTitle.trim().length() == 0)
        {
            alertTitle = LibraryApplication.context.getResources().getString(com.zenvevia.amp.lib.R.string.unknown_item_title);
        }

        String alertText = SettingsManager.getAppDomainSetting("UnknownItemAlertText");

        if(alertText == null || alertText.trim().length() == 0)
        {
            alertText = LibraryApplication.context.getResources().getString(com.zenvevia.amp.lib.R.string.unknown_item_message);
        }

        // The dialog's title and message are always the quit-challenge strings.
        alert.setTitle(LibraryApplication.context.getResources().getString(R.string.challenge_quit_challenge));
        alert.setMessage(LibraryApplication.context.getResources().getString(R.string.challenge_quit_challenge_confirmation));
        // The positive slot carries the "no" label and only closes the dialog.
        alert.setPositiveButton(R.string.no,
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
        // The negative slot carries the "yes" label and runs the quit steps.
        alert.setNegativeButton(R.string.yes,
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ((LibraryApplication)LibraryApplication.context).getAnalyticsManager().logEvent(challengeName, "Challenges_Quit");
                        // The challenge tables are removed before the activity finishes, so the
                        // quit is recorded even though the screen closes.
                        ChallengeObjectiveDBManager.deleteChallengeTables(tourId);
                        ctx.finish();
                    }
                });

        alert.show();
    }

    /**
     * A static nested class, so the task keeps no reference to the plugin instance. It loads the
     * status drawable for one objective and sets it into an overlay ImageView.
     */
    private static class DownloadObjectiveImage extends AsyncTask<Void, Void, BitmapDrawable> {

        private Context context;
        private Item item;
        private int challengeRootId;
        private int index;
        private ImageView objectiveImage;

        /**
         * The index is the item's position in the tour, which is passed on to the status lookup
         * along with the status value.
         */
        public DownloadObjectiveImage(Context context, Item item, int challengeRootId, int index, ImageView objectiveImage){
            this.context = context;
            this.item = item;
            this.challengeRootId = challengeRootId;
            this.index = index;
            this.objectiveImage = objectiveImage;
        }

        protected void onPostExecute(BitmapDrawable result)
        {
            super.onPostExecute(result);

            // The image is scaled to a 15dp square whatever its original aspect ratio.
            int sizePx = (int) PxConverter.convertDpToPixel(15f);
            Bitmap bitmap = result.getBitmap();
            Bitmap alteredBitmap = Bitmap.createScaledBitmap(bitmap, sizePx , sizePx , false);
            objectiveImage.setImageBitmap(alteredBitmap);
        }

        @Override
        protected BitmapDrawable doInBackground(Void... params)
        {
            String status = ChallengeObjectiveDBManager.getObjectiveStatusValue(item.getId());
            // Looks up the objective's stored status and turns it into a drawable. The result is
            // cast to BitmapDrawable so onPostExecute can scale its bitmap.
            return (BitmapDrawable) ChallengeObjectiveManager.getObjectiveStatus(context, status, challengeRootId, index);
        }
    }

    /**
     * The gradient runs from the dark color at the top to the light color at the bottom, with a
     * 1px stroke in the light color and a radius of 3.
     */
    private GradientDrawable getGradientDrawable(int dark, int light) {
        GradientDrawable button = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{dark, light});
        button.setCornerRadius(3.0f);
        button.setStroke(1, light);
        return button;
    }

    /**
     * Returns the same hue and saturation with a lower brightness, and is used for the darker tour
     * shades.
     */
    private int getHSV(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Multiplying value by 0.8 darkens the color. For example, pure red (255,0,0) becomes
        // (204,0,0).
        hsv[2] *= 0.8f; // value component
        return Color.HSVToColor(hsv);
    }

}
