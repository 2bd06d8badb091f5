/*
 * Builds a horizontal category slider over a map and shows or hides each category's location
 * markers. init stores the controller, view, delegate and screen width and decodes the caret and
 * spacer images. When the map settings enable the slider, mapLoaded reads icon size, background
 * and caret options from the map's item, builds caret and spacer items and starts the SliderMenu.
 * getSliderItems loads slider items on first use and caches them until refreshSliderPlugin clears
 * them. setupSliderItemOverlays turns the items into LocationMarkers keyed by item id, keeping
 * only locations whose item is subscribed, and it reads sliderMenu, so mapLoaded must run first.
 */
package com.zenvevia.amp.lib.map.gps_map.slider;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager.SliderItem;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.SliderMenu;
import com.zenvevia.amp.lib.map.SliderMenuMap;
import com.zenvevia.amp.lib.map.gps_map.LocationMarkers;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SliderPlugin extends AmpMapPlugin implements SliderMenuMap, MapPlugin, MapController.MapCameraChangeListener {

  /**
   * Keys read from the map item's extra properties; the icon size key is also looked up in the
   * arguments as a fallback.
   */
  private static final String SLIDER_MENU_ICON_SIZE_SETTING = "CategoryIconImageSize";
  private static final String SLIDER_MENU_BACKGROUND_SETTING = "FilterBackgroundColor";

  /**
   * In dp; getSliderIconHeight converts it to pixels.
   */
  public static final int DEFAULT_SLIDER_ICON_HEIGHT = 48;
  /**
   * Null until getSliderItems loads it; refreshSliderPlugin resets it to null to force a reload.
   */
  private Map<Integer, SliderItem> sliderItems;
  /**
   * Marker holders per slider item id, created by setupSliderItemOverlays; items without
   * accessible locations get no entry.
   */
  protected volatile HashMap<Integer, LocationMarkers> sliderItemMarkers;
  private SliderMenu sliderMenu;
  private MapStateDelegate mapStateDelegate;
  private MapSettings mapSettings;
  private MapController mapController;
  private View view;
  private MapBounds currentBounds;
  /**
   * Starts empty and is handed to the SliderMenu in mapLoaded.
   */
  private SparseIntArray savedUserSliderItems = new SparseIntArray();
  private int sliderIconHeight;

  Bitmap bm;
  Drawable dm;
  Bitmap bmr;
  Drawable dmr;
  int displayWidth;
  Bitmap spaceron;
  Bitmap spaceroff;
  Drawable dspaceron;
  Drawable dspaceroff;
  private Bundle arguments;
  private int mapId;
  private float currentZoom;
  /**
   * Zero means the map item gave no icon size, so getSliderIconHeight falls back to the arguments
   * or the default.
   */
  private int sliderImgHeight = 0;
  private int minZoomSliderLocations;
  SliderItem mSpacer;

  /**
   * Both are set only when UseCarets is true; otherwise they stay 0, and the 0 <= 0 test in
   * mapLoaded picks the plain launchTask path.
   */
  int numberButtonsTotal = 0;
  int numberButtonsInView = 0;

  List<SliderItem> sliderItems1;
  List<SliderItem> carets;


  @Inject
  public SliderPlugin() {
  }

  /**
   * Must run before mapLoaded, which depends on the activity, view, settings and images captured
   * here.
   */
  public void init(MapController mapController, Activity mapActivity, View view, MapStateDelegate mapStateDelegate, int mapId) {
    super.init(mapActivity);
    LOG.INSTANCE.d("Entered");
    arguments = mapStateDelegate.getArguments();
    this.mapId = mapId;
    this.view = view;
    this.mapStateDelegate = mapStateDelegate;
    mapSettings = mapStateDelegate.getMapSettings();
    this.mapController = mapController;

    Display display = mapActivity.getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    displayWidth = size.x;
    int displayHeight = size.y;

    // Caret arrows for scrolling the slider
    bm = BitmapFactory.decodeResource(mapActivity.getResources(), R.drawable.arrow50left);
    dm = new BitmapDrawable(mapActivity.getResources(), bm);
    bmr = BitmapFactory.decodeResource(mapActivity.getResources(), R.drawable.arrow50right);
    dmr = new BitmapDrawable(mapActivity.getResources(), bmr);

    // Both spacer states decode the same resource, so pressed and unpressed look alike.
    spaceron = BitmapFactory.decodeResource(mapActivity.getResources(), R.drawable.spacer);
    dspaceron = new BitmapDrawable(mapActivity.getResources(), spaceron);

    spaceroff = BitmapFactory.decodeResource(mapActivity.getResources(), R.drawable.spacer);
    dspaceroff = new BitmapDrawable(mapActivity.getResources(), spaceroff);
  }

  @Override
  public void setupSliderMapListener() {
  }

  @Override
  public void loadMap() {
  }

  @Override
  public void mapLoaded() {
    // Captured before getSliderItems runs, because the lazy load passes these bounds to
    // populateLocations.
    currentBounds = mapController.getMapBounds();
    if (mapSettings.showSliderMenu()) {
      mapController.addMapCameraChangeListener(this);
      View sliderView = view.findViewById(R.id.slider_import);
      Item mapItem = ItemManager.getItemForId(mapId);
      if (mapItem.getItemExtraProperty(SLIDER_MENU_ICON_SIZE_SETTING) != null) {
        // Integer.parseInt throws NumberFormatException if the property is not a plain integer.
        sliderImgHeight = Integer.parseInt(mapItem.getItemExtraProperty(SLIDER_MENU_ICON_SIZE_SETTING));
      }
      int sliderBgColor = 0;
      if (mapItem.getItemExtraProperty(SLIDER_MENU_BACKGROUND_SETTING) != null) {
        sliderBgColor = (int) Long.valueOf(ColorService.getColorInt(mapItem.getItemExtraProperty(SLIDER_MENU_BACKGROUND_SETTING))).longValue();
      }

      //Individual button width
      int distbtwbtn = 10;
      // Example: at density 2, 10 dp gives 20 px; with a 48 dp icon (96 px) btnwidth is 116 px,
      // which also becomes the slider's height.
      int distbtwbtnpx = (int) PxConverter.convertDpToPixel(distbtwbtn);
      int btnwidth = distbtwbtnpx + getSliderIconHeight();

      if (mapItem.getItemExtraProperty("UseCarets") != null && mapItem.getItemExtraProperty("UseCarets").equalsIgnoreCase("true")) {

        //Number of Buttons that fit on the screen
        numberButtonsInView = displayWidth / btnwidth;
        sliderItems1 = new ArrayList<SliderItem>(getSliderItems().values());
        numberButtonsTotal = sliderItems1.size();
        // Carets are built only when the items overflow the screen, so carets stays null
        // otherwise.
        if (numberButtonsTotal > numberButtonsInView) {
          carets = new ArrayList<SliderItem>();
          SliderItem caretLeft = new SliderItem();
          SliderItem caretRight = new SliderItem();
          carets.add(caretLeft);
          // The fixed ids 10000000, 10000001 and 10000002 identify the two carets and the spacer.
          carets.get(0).setId(10000000);
          carets.get(0).setPressedDrawable(dm);
          carets.get(0).setUnpressedDrawable(dm);
          carets.get(0).setName("Left Caret");
          carets.add(caretRight);
          carets.get(1).setId(10000001);
          carets.get(1).setPressedDrawable(dmr);
          carets.get(1).setUnpressedDrawable(dmr);
          carets.get(1).setName("Right Caret");
        }
      }
      mSpacer = new SliderItem();
      mSpacer.setId(10000002);
      mSpacer.setPressedDrawable(dspaceron);
      mSpacer.setUnpressedDrawable(dspaceroff);
      mSpacer.setName("spacer");
      if (sliderView != null) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sliderView.getLayoutParams();
        params.height = btnwidth;

        sliderMenu = new SliderMenu(this, getSliderIconHeight(), sliderBgColor);
        sliderMenu.setUserSliderItems(savedUserSliderItems);

        // Repeats the caret test, so setupSliderCarets only receives a carets list that was
        // actually built.
        if (mapItem.getItemExtraProperty("UseCarets") != null && mapItem.getItemExtraProperty("UseCarets").equalsIgnoreCase("true") && numberButtonsTotal > numberButtonsInView) {
          sliderMenu.setupSliderCarets(numberButtonsInView, numberButtonsTotal, carets, mSpacer,true);
          sliderMenu.launchTask1(setInteger(numberButtonsInView));
        }
        // If carets are on and items overflow, neither launch method runs here; launchTask1 has
        // already started the menu.
        if (numberButtonsTotal <= numberButtonsInView) {
          sliderMenu.launchTask();
        }
      }
    }
  }

  /**
   * Returns the indices 0 to n-3, two fewer than the buttons in view; with 9 in view it gives 0 to
   * 6. Fewer than 2 makes the array size negative and throws NegativeArraySizeException.
   */
  public Integer[] setInteger(int numberButtonsInView) {
    Integer[] sliderquickview = new Integer[numberButtonsInView - 2];
    for (int i = 0; i < sliderquickview.length; i++) {
      sliderquickview[i] = i;
    }
    return sliderquickview;
  }

  @Override
  public View getSliderMenuView() {
    return view.findViewById(R.id.slider_import);
  }

  @Override
  public void showLocationsForSliderItem(int itemId) {
    if (sliderItemMarkers == null || sliderItemMarkers.size() == 0) {
      setupSliderItemOverlays();
    }

    if (sliderItemMarkers != null) {
      LocationMarkers markers = sliderItemMarkers.get(itemId);
      if (markers != null) {
        markers.setAllVisible();
      }
    }
  }

  /**
   * Requires setupSliderItemOverlays to have created sliderItemMarkers, since the map is used
   * without a null check.
   */
  public boolean haveLocationForSliderItem(int itemId) {
    LocationMarkers markers = sliderItemMarkers.get(itemId);
    if (markers == null || markers.isEmpty()) {
      return false;
    }
    return true;
  }

  @Override
  public void showAllSliderLocations() {
    if (sliderItemMarkers != null && sliderItemMarkers.size() > 0) {
      for (LocationMarkers markers : sliderItemMarkers.values()) {
        markers.setAllVisible();
      }
    }
  }

  @Override
  public void hideLocationsForSliderItem(int itemId) {
    if (sliderItemMarkers != null) {
      LocationMarkers markers = sliderItemMarkers.get(itemId);
      if (markers != null) {
        markers.setAllInvisible();
      }
    }
  }

  @Override
  public Map<Integer, SliderItem> getSliderItems() {
    if (sliderItems == null) {
      sliderItems = LocationInfoManager.getSliderMenuForMap(mapId, getDisplayCategories(), mapSettings.getDefaultLocationMarker(), mapSettings.getMapPinWidth(), getSliderIconHeight());
      LOG.INSTANCE.d("sliderItems.size()=" + sliderItems.size());
      LOG.INSTANCE.d("sliderItems=" + sliderItems);
      LocationInfoManager.populateLocations(sliderItems, currentBounds);
    }
    return sliderItems;
  }

  /**
   * Splits on commas and any following whitespace, so "a, b,c" gives [a, b, c]; a null or empty
   * value returns null. The list from Arrays.asList has a fixed size.
   */
  private List<String> getDisplayCategories() {
    String cats = arguments.getString("displayedcategories");
    if (Utils.isNullOrEmpty(cats)) {
      return null;
    }
    List<String> displayedCategories = Arrays.asList(cats.split(",\\s*"));
    return displayedCategories;
  }


  /**
   * Recomputed on every call: the item's size wins if positive, else the argument setting or 48;
   * the dp result is converted to pixels and stored.
   */
  public int getSliderIconHeight() {
    sliderIconHeight = sliderImgHeight;
    if (sliderIconHeight <= 0) {
      sliderIconHeight = SettingsManager.getIntegerSetting(arguments, SLIDER_MENU_ICON_SIZE_SETTING, DEFAULT_SLIDER_ICON_HEIGHT);
    }
    sliderIconHeight = (int) PxConverter.convertDpToPixel(sliderIconHeight);
    return sliderIconHeight;
  }

  @Override
  public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater) {
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
    return false;
  }

  @Override
  public void onCameraChange(double latitude, double longitude, float zoom) {
  }

  @Override
  public void resumeMap() {
  }

  @Override
  public void pauseMap() {
  }

  @Override
  public void onLowMemory() {
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onDestroyView() {
  }
  
  @Override
  public boolean infoWindowClicked(MapMarker clickedMarker, MarkerInfoMap.MarkerInfo info) {
    return false;
  }


  /**
   * Removes markers from the map but keeps the map entries; setupSliderItemOverlays then replaces
   * the entries for items that still have accessible locations.
   */
  private void clearSliderLocations() {
    if (sliderItemMarkers != null) {
      Iterator<LocationMarkers> it = sliderItemMarkers.values().iterator();
      while (it.hasNext()) {
        LocationMarkers markers = it.next();
        markers.removeMarkers();
      }
    }
  }

  @Override
  public void setupSliderItemOverlays() {
    clearSliderLocations();
    if (sliderItemMarkers == null) {
      sliderItemMarkers = new HashMap<Integer, LocationMarkers>();
    }
    if (sliderItems != null && sliderItems.size() > 0) {
      for (SliderItem sliderItem : sliderItems.values()) {
        if (sliderItem != null) {
          List<AmpLocation> allItems = sliderItem.getLocations();
          List<AmpLocation> contentAccessItems = getContentAccessItems(allItems);
          if (contentAccessItems != null && contentAccessItems.size() > 0) {
            // The item's marker is expected to be a BitmapDrawable; any other drawable type throws
            // ClassCastException.
            Bitmap markerBitmap = ((BitmapDrawable) sliderItem.getMarker()).getBitmap();
            LocationMarkers markerHolder = new LocationMarkers(mapController, markerBitmap);
            // Markers start visible or hidden according to whether the item is currently selected.
            markerHolder.addMarkers(new ArrayList<AmpLocation>(contentAccessItems), sliderItem.isSelected());
            sliderItemMarkers.put(sliderItem.getId(), markerHolder);
          }
        }
      }
      SparseIntArray userSliderItems = sliderMenu.getUserSliderItems();
      for (int i = 0; i < userSliderItems.size(); i++) {
        haveLocationForSliderItem(userSliderItems.keyAt(i));
      }

    }
  }

  /**
   * Works on a copy, so the caller's list is not changed; remove drops the first element equal to
   * each unsubscribed location.
   */
  private static List<AmpLocation> getContentAccessItems(List<AmpLocation> allItems) {
    List<AmpLocation> remainingItems = new ArrayList<AmpLocation>(allItems);
    // Fetched once and reused for every subscription check in the loop.
    List<String> items = ItemManager.getSubscribedTopics();

    for (int i = 0; i < allItems.size(); i++) {
      AmpLocation ampItem = allItems.get(i);

      Item curItem = ItemManager.getItemForId(ampItem.getItemId());
      if (!ItemManager.isItemSubscribed(items, curItem)) {
        remainingItems.remove(ampItem);
      }
    }
    return remainingItems;
  }

  @Override
  public int getMapId() {
    return mapId;
  }

  @Override
  public Activity getMapActivity() {
    // Returns the activity stored by super.init in init.
    return getActivity();
  }

  protected MapSettings getMapSettings() {
    return mapSettings;
  }

  protected MapController getMapController() {
    return mapController;
  }

  protected View getView() {
    return view;
  }

  protected MapStateDelegate getMapStateDelegate() {
    return mapStateDelegate;
  }

  /**
   * Does nothing before mapLoaded has created the menu; otherwise it clears the item cache and
   * relaunches the menu tasks for the current map bounds.
   */
  public void refreshSliderPlugin() {
    if (mapController != null && sliderMenu != null) {
      sliderItems = null;

      sliderMenu.launchUpdateTask(mapController.getMapBounds());
      sliderMenu.launchTask();

    }
  }
}
