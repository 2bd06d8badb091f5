/*
 * Setters fill the landmark, tour, friend and slider-item sets and the user's fix and bearing.
 * onDraw projects each position to a bitmap pixel with toBitmapPixel, then to the view with
 * pxlToCvs. It draws slider locations, numbered tour stops, landmarks, friends, the car spot and
 * finally the user dot, so later layers paint on top. addFriend, removeAllFriends and the friend
 * drawing loop share the view's lock. A short tap is matched to the nearest pin within the tap
 * radius and opened through NavigationManager.
 */
package com.zenvevia.amp.lib.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.util.PxConverter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * The image map: a pan-and-zoom bitmap ({@link AbstractMapView}) with the user's position and
 * heading, the car spot, landmarks, tour stops, friends and the locations of the categories chosen
 * in the slider drawn over it. Tapping a landmark, tour stop or category location opens its item.
 * <p>
 * Geographic positions are placed by the two reference corners: ref1 at the bitmap's top-left and
 * ref2 at its bottom-right. When the string resource ang_offset_deg is not a multiple of 180, north
 * points left or right, so latitude runs along x and longitude along y. On a cartesian map the
 * stored longitude and latitude are bitmap pixels (x and y).
 */
public class AmpMapView extends AbstractMapView {

	/**
	 * Tap radius in dp, converted to pixels when a tap is matched; a pin farther than this from
	 * the tap is not picked.
	 */
	private static final float TAP_RADIUS_DP = 24f;

	/**
	 * Set only when the hosting activity implements HasActivityComponent; otherwise it stays null
	 * and taps open nothing.
	 */
	@Inject
	NavigationManager navManager;

	private final Activity activity;
	private final AmpLocation ref1;
	private final AmpLocation ref2;
	private final boolean locationAware;
	private final boolean useLookupTable;
	private final SliderMenuMap sliderMenuMap;
	/**
	 * Fixed at construction from ang_offset_deg: offsets like 90 or 270 give true, 0 or 180 give
	 * false, and a missing or unparsable value counts as 0.
	 */
	private final boolean northSideways;
	private boolean cartesianMap;

	private AmpLocation currentLocation;
	private float currentAccuracy;
	private float currentBearing;
	private boolean hasBearing;
	private AmpLocation mySpot;
	/**
	 * Linked maps keep insertion order, which is also drawing order, so later entries paint over
	 * earlier ones where pins overlap.
	 */
	private final Map<AmpLocation, String> landmarks = new LinkedHashMap<AmpLocation, String>();
	private final List<AmpLocation> tourLocations = new ArrayList<AmpLocation>();
	private final Map<AmpLocation, String> friends = new LinkedHashMap<AmpLocation, String>();
	private final Set<Integer> visibleSliderItems = new HashSet<Integer>();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint locationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint accuracyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap landmarkPin;
	private Bitmap mySpotPin;
	private Bitmap friendPin;
	private float downX;
	private float downY;

	public AmpMapView(Activity activity, AmpLocation ref1, AmpLocation ref2, boolean locationAware,
			boolean useLookupTable) {
		this(activity, ref1, ref2, locationAware, useLookupTable, null);
	}

	public AmpMapView(Activity activity, AmpLocation ref1, AmpLocation ref2, boolean locationAware,
			boolean useLookupTable, SliderMenuMap sliderMenuMap) {
		super(activity);
		this.activity = activity;
		this.ref1 = ref1;
		this.ref2 = ref2;
		this.locationAware = locationAware;
		this.useLookupTable = useLookupTable;
		this.sliderMenuMap = sliderMenuMap;
		if (activity instanceof HasActivityComponent) {
			((HasActivityComponent) activity).getComponent().inject(this);
		}
		// e.g. an offset of 90 gives 90 % 180 = 90, so north is sideways; 180 gives 0.
		this.northSideways = readAngleOffset(activity) % 180 != 0;

		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(PxConverter.convertDpToPixel(12));
		textPaint.setShadowLayer(2f, 0f, 0f, Color.WHITE);
		locationPaint.setColor(Color.rgb(30, 110, 230));
		accuracyPaint.setColor(Color.argb(50, 30, 110, 230));
	}

	private static double readAngleOffset(Activity activity) {
		try {
			int resId = AppDomain.getResID(activity, "ang_offset_deg", "string");
			// A zero id means the resource is absent; a parse failure or any other runtime failure
			// in the lookup falls back to 0 through the catch.
			return resId != 0 ? Double.parseDouble(activity.getString(resId)) : 0;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public void setCartesianMap(boolean cartesianMap) {
		this.cartesianMap = cartesianMap;
	}

	public void setTourLocations(List<Item> tourItems) {
		// Rebuilds the list from scratch and drops items without a stored location, so stop
		// numbers count only located items.
		tourLocations.clear();
		for (Item item : tourItems) {
			AmpLocation location = LocationInfoManager.getLocationForItem(item.getId());
			if (location != null) {
				tourLocations.add(location);
			}
		}
	}

	public void addLandmark(AmpLocation location, String name) {
		if (location != null) {
			landmarks.put(location, name);
		}
	}

	public void removeAllLandmarks() {
		landmarks.clear();
	}

	public void updateCurrentLocation(AmpLocation location, float accuracy) {
		currentLocation = location;
		currentAccuracy = accuracy;
		// postInvalidate lets these setters be called from any thread.
		postInvalidate();
	}

	public void updateCurrentBearing(float bearing) {
		currentBearing = bearing;
		hasBearing = true;
		postInvalidate();
	}

	public void drawMySpot(AmpLocation location) {
		mySpot = location;
		postInvalidate();
	}

	/**
	 * Synchronized with the friend loop in onDraw, so the map cannot change while onDraw iterates
	 * it.
	 */
	public synchronized void addFriend(AmpLocation location, String name) {
		friends.put(location, name);
	}

	public synchronized void removeAllFriends() {
		friends.clear();
	}

	public void addVisibleSliderItem(int itemId) {
		visibleSliderItems.add(itemId);
	}

	public void removeVisibleSliderItem(int itemId) {
		visibleSliderItems.remove(itemId);
	}

	/** Whether the position lies between the two reference corners (always, on a cartesian map). */
	public boolean locationIsOnMap(AmpLocation location) {
		if (location == null) {
			return false;
		}
		if (cartesianMap) {
			return true;
		}
		double minLat = Math.min(ref1.getLatitude(), ref2.getLatitude());
		double maxLat = Math.max(ref1.getLatitude(), ref2.getLatitude());
		double minLon = Math.min(ref1.getLongitude(), ref2.getLongitude());
		double maxLon = Math.max(ref1.getLongitude(), ref2.getLongitude());
		return location.getLatitude() >= minLat && location.getLatitude() <= maxLat
				&& location.getLongitude() >= minLon && location.getLongitude() <= maxLon;
	}

	/** The bitmap pixel of a position, or null without a bitmap or reference span. */
	private MyPoint toBitmapPixel(AmpLocation location) {
		MyPoint bounds = getMapBoundsPx();
		if (location == null || bounds == null) {
			return null;
		}
		if (cartesianMap) {
			return new MyPoint(location.getLongitude(), location.getLatitude());
		}
		// Signed spans, so a ref1 north of ref2 gives a negative latSpan and the fractions still
		// run from 0 at ref1 to 1 at ref2.
		double latSpan = ref2.getLatitude() - ref1.getLatitude();
		double lonSpan = ref2.getLongitude() - ref1.getLongitude();
		if (latSpan == 0 || lonSpan == 0) {
			return null;
		}
		// Trace: ref1 (40.0, -74.0), ref2 (39.0, -73.0), bounds 2000 x 1000; position (39.5,
		// -73.25) gives latFraction 0.5 and lonFraction 0.75, so pixel (1500, 500) when north is
		// up.
		double latFraction = (location.getLatitude() - ref1.getLatitude()) / latSpan;
		double lonFraction = (location.getLongitude() - ref1.getLongitude()) / lonSpan;
		if (northSideways) {
			return new MyPoint(latFraction * bounds.x, lonFraction * bounds.y);
		}
		return new MyPoint(lonFraction * bounds.x, latFraction * bounds.y);
	}

	private MyPoint toScreen(AmpLocation location) {
		MyPoint pixel = toBitmapPixel(location);
		return pixel != null ? pxlToCvs(pixel) : null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getMapImage() == null) {
			return;
		}
		loadPins();
		drawSliderLocations(canvas);
		int stop = 1;
		for (AmpLocation location : tourLocations) {
			drawPin(canvas, location, landmarkPin, String.valueOf(stop++));
		}
		for (Map.Entry<AmpLocation, String> landmark : landmarks.entrySet()) {
			drawPin(canvas, landmark.getKey(), landmarkPin, landmark.getValue());
		}
		synchronized (this) {
			for (Map.Entry<AmpLocation, String> friend : friends.entrySet()) {
				drawPin(canvas, friend.getKey(), friendPin, friend.getValue());
			}
		}
		if (mySpot != null) {
			drawPin(canvas, mySpot, mySpotPin, null);
		}
		// The user dot is drawn last, on top of every pin, and only when the map is location
		// aware.
		if (locationAware && currentLocation != null) {
			drawCurrentLocation(canvas);
		}
	}

	private void loadPins() {
		// All three pins are decoded together on the first drawn frame and reused after that; a
		// null landmarkPin stands for all three being unloaded.
		if (landmarkPin == null) {
			landmarkPin = BitmapFactory.decodeResource(getResources(), R.drawable.com_red_dot);
			mySpotPin = BitmapFactory.decodeResource(getResources(), R.drawable.mappin_green);
			friendPin = BitmapFactory.decodeResource(getResources(), R.drawable.friend_finder_active_default);
		}
	}

	private void drawSliderLocations(Canvas canvas) {
		if (sliderMenuMap == null || visibleSliderItems.isEmpty()) {
			return;
		}
		Map<Integer, LocationInfoManager.SliderItem> sliderItems = sliderMenuMap.getSliderItems();
		if (sliderItems == null) {
			return;
		}
		// Iterates over a copy, so add or remove calls made while drawing do not disturb the loop.
		for (Integer itemId : new ArrayList<Integer>(visibleSliderItems)) {
			LocationInfoManager.SliderItem sliderItem = sliderItems.get(itemId);
			if (sliderItem == null) {
				continue;
			}
			Bitmap pin = landmarkPin;
			Drawable marker = sliderItem.getMarker();
			if (marker instanceof BitmapDrawable) {
				pin = ((BitmapDrawable) marker).getBitmap();
			}
			for (AmpLocation location : sliderItem.getLocations()) {
				drawPin(canvas, location, pin, null);
			}
		}
	}

	/** Draws the pin with its bottom centre on the position, and the label beside it. */
	private void drawPin(Canvas canvas, AmpLocation location, Bitmap pin, String label) {
		MyPoint point = toScreen(location);
		if (point == null) {
			return;
		}
		if (pin != null) {
			// Shifting left by half the width and up by the full height puts the pin's bottom
			// centre on the point; e.g. a 20 x 30 pin at (100, 200) is drawn from (90, 170).
			canvas.drawBitmap(pin, (float) point.x - pin.getWidth() / 2f, (float) point.y - pin.getHeight(), null);
		}
		if (label != null && label.length() > 0) {
			canvas.drawText(label, (float) point.x + (pin != null ? pin.getWidth() / 2f : 0), (float) point.y, textPaint);
		}
	}

	private void drawCurrentLocation(Canvas canvas) {
		MyPoint point = toScreen(currentLocation);
		if (point == null) {
			return;
		}
		float x = (float) point.x;
		float y = (float) point.y;
		float dotRadius = PxConverter.convertDpToPixel(6);
		MyPoint bounds = getMapBoundsPx();
		// Cartesian maps have no metre scale, and an accuracy of zero or below draws no halo.
		if (!cartesianMap && bounds != null && currentAccuracy > 0) {
			// Metres to screen pixels along the map's latitude span (111 km per degree).
			double spanMeters = Math.abs(ref2.getLatitude() - ref1.getLatitude()) * 111000.0;
			// Pixels per latitude span come from the bitmap axis that latitude runs along, times
			// the zoom; e.g. a 0.01 degree span is 1110 m, and over 1000 px at zoom 2 a 20 m
			// accuracy gives a radius of about 36 px.
			double spanPixels = (northSideways ? bounds.x : bounds.y) * getCurrentZoom();
			if (spanMeters > 0) {
				canvas.drawCircle(x, y, (float) (currentAccuracy / spanMeters * spanPixels), accuracyPaint);
			}
		}
		canvas.drawCircle(x, y, dotRadius, locationPaint);
		if (hasBearing) {
			// The map's angle offset is subtracted so the heading turns with the map; e.g. a
			// bearing of 90 on a map offset by 90 points straight up.
			double radians = Math.toRadians(currentBearing - readAngleOffset(activity));
			float length = dotRadius * 3;
			locationPaint.setStrokeWidth(dotRadius / 2);
			// Screen y grows downwards, so cos is subtracted: an adjusted bearing of 0 points up
			// and 90 points right.
			canvas.drawLine(x, y, x + (float) (Math.sin(radians) * length), y - (float) (Math.cos(radians) * length),
					locationPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A release within 8 dp of the press on both axes counts as a tap; longer moves fall
			// through to the base view.
			float slop = PxConverter.convertDpToPixel(8);
			if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
				AmpLocation tapped = findTappedLocation(event.getX(), event.getY());
				// A tap that opens an item is consumed; otherwise the event still reaches the base
				// view.
				if (tapped != null && openLocation(tapped)) {
					return true;
				}
			}
		}
		return super.onTouchEvent(event);
	}

	private AmpLocation findTappedLocation(float x, float y) {
		List<AmpLocation> candidates = new ArrayList<AmpLocation>(landmarks.keySet());
		candidates.addAll(tourLocations);
		if (sliderMenuMap != null && sliderMenuMap.getSliderItems() != null) {
			for (Integer itemId : visibleSliderItems) {
				LocationInfoManager.SliderItem sliderItem = sliderMenuMap.getSliderItems().get(itemId);
				if (sliderItem != null) {
					candidates.addAll(sliderItem.getLocations());
				}
			}
		}
		float radius = PxConverter.convertDpToPixel(TAP_RADIUS_DP);
		AmpLocation nearest = null;
		// Starting at the radius means nothing beyond it can be picked; <= lets a later candidate
		// at an equal distance win.
		double nearestDistance = radius;
		for (AmpLocation location : candidates) {
			MyPoint point = toScreen(location);
			if (point == null) {
				continue;
			}
			// Pins stand above their position, so the tap is compared with the pin's middle.
			double distance = Math.hypot(point.x - x, point.y - radius / 2 - y);
			if (distance <= nearestDistance) {
				nearestDistance = distance;
				nearest = location;
			}
		}
		return nearest;
	}

	private boolean openLocation(AmpLocation location) {
		// An item id of 0 is treated as no item, and without the injected manager nothing can be
		// opened; returning false lets the touch pass on.
		if (navManager == null || location.getItemId() == 0) {
			return false;
		}
		Intent intent = navManager.getIntentForItemId(location.getItemId());
		if (intent == null) {
			return false;
		}
		intent.putExtra("landmarkId", location.getItemId());
		activity.startActivity(intent);
		return true;
	}
}
