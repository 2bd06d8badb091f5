/*
 * Draws location-anchored event markers over a camera view and opens a form or detail screen when
 * one is tapped. Events come in through addARPoint into a flat list. convertListToHM sorts that
 * list by distance and groups it by name into arPointHMap. updateRotatedProjectionMatrix and
 * updateCurrentLocation supply the camera matrix and the user position. onDraw projects each
 * group's first point to the screen and draws a bitmap (or plain text) with the name and
 * "Now"/"Next" lines. Touches run the same projection to find the group hit. Nothing is drawn
 * until a location has been set, and taps are ignored until one frame has recorded the canvas
 * size.
 */
package com.zenvevia.amp.ar_library.ar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.opengl.Matrix;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zenvevia.amp.ar_library.R;
import com.zenvevia.amp.ar_library.analytics.ARAnalyticsManager;
import com.zenvevia.amp.ar_library.ar.helper.LocationHelper;
import com.zenvevia.amp.ar_library.ar.model.ARPoint;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.datacollection.DataCollectionFormManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.util.Utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class AROverlayView extends View {

	Activity context;

	/**
	 * A 4x4 column-major matrix for Matrix.multiplyMV. While it is all zeros, every projected
	 * vector has z = 0, which fails the z < 0 test, so nothing is drawn or hit until a real matrix
	 * arrives.
	 */
	private float[] rotatedProjectionMatrix = new float[16];
	/**
	 * Read once in the constructor. When true, processingBitmap writes distance and scale figures
	 * onto each marker.
	 */
	private boolean enableLogs;

	private Location currentLocation;

	/**
	 * Groups of points keyed by name. Iteration order is the draw order in onDraw, and
	 * checkTouchOn tests the groups in reverse.
	 */
	public Map<String, List<ARPoint>> arPointHMap = new LinkedHashMap<String, List<ARPoint>>();
	/**
	 * The flat, ungrouped list filled by addARPoint and re-sorted by convertListToHM.
	 */
	private List<ARPoint> arPoints;

	/**
	 * Holds the point's POI bitmap at the moment processingBitmap runs, which sizes its layout
	 * from this field, and later holds the scaled result that drawStage draws.
	 */
	private Bitmap bitmap;
	/**
	 * Zero until the first onDraw. checkTouchOn rejects every tap while either size is zero.
	 */
	private int canvasWidth = 0;

	private int canvasHeight = 0;
	/**
	 * Last known user altitude, truncated to whole metres, given to every point created
	 * afterwards. It is 0 until a location is known.
	 */
	private int altitude = 0;

	Paint paintBG;
	Paint paintDistance;
	/**
	 * Snapshot of the time taken once per frame in onDraw, so every current/next test within one
	 * frame compares against the same instant.
	 */
	Date currentDate;
	private static final String TAG = AROverlayView.class.getName();
	protected ARAnalyticsManager analyticsManager;
	private Item rootItem;

	public AROverlayView(Activity context, Item rootItem) {
		super(context);

		this.context = context;
		this.rootItem = rootItem;
		this.analyticsManager = (ARAnalyticsManager) ((LibraryApplication) LibraryApplication.context)
		        .getAnalyticsManager();

		paintDistance = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		paintDistance.setStyle(Paint.Style.FILL);
		paintDistance.setColor(Color.BLACK);
		paintDistance.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
		paintDistance.setTextSize(20);

		paintBG = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		paintBG.setColor(Color.TRANSPARENT);

		// The preference file and the key share one name, and the flag defaults to off when it is
		// absent.
		SharedPreferences prefs = context.getSharedPreferences("enableDiagnosisAR", Context.MODE_PRIVATE);
		enableLogs = prefs.getBoolean("enableDiagnosisAR", false);

		arPoints = new ArrayList<ARPoint>() {};
	}

	/**
	 * Creates one ARPoint per event. Timed events get their parsed start and end. Untimed events
	 * get the current time for both, so they never count as current or next in drawEventText.
	 */
	public void addARPoint(Event event) {
		// SimpleDateFormat built with only a pattern uses the device's default locale, so month
		// names and the AM/PM marker must match that locale to parse.
		SimpleDateFormat df = new SimpleDateFormat("MMMM d, yyyy h:mm a");

		Date startDate;
		Date endDate;

		try {
			if (currentLocation != null) {
				// Without a location, the altitude from an earlier call (or the initial 0) is
				// reused.
				this.altitude = (int) currentLocation.getAltitude();
			}

			if (event.getStartTimeString() == null) {

				// An untimed event whose latitude or longitude is exactly 0 is placed at the
				// default coordinates from string resources instead.
				if (event.getLocation().getLatitude() != 0 && event.getLocation().getLongitude() != 0) {
					arPoints.add(new ARPoint(context, event.getLocationName(), event.getLocation().getLatitude(),
					        event.getLocation().getLongitude(), altitude, R.drawable.acl_bubble_popup,
					        Calendar.getInstance().getTime(), Calendar.getInstance().getTime(), event));
				} else {
					arPoints.add(new ARPoint(context, event.getLocationName(), Double.parseDouble(context
					        .getString(R.string.ar_default_lat)), Double.parseDouble(context
					        .getString(R.string.ar_default_lon)), altitude, R.drawable.acl_bubble_popup,
					        Calendar.getInstance().getTime(), Calendar.getInstance().getTime(), event));
				}
			} else {

				// Date and time strings are joined with one space to match the "MMMM d, yyyy h:mm
				// a" pattern. The event's location is used as is here, with no zero check.
				startDate = df.parse(event.getStartDateString() + " " + event.getStartTimeString());
				endDate = df.parse(event.getEndDateString() + " " + event.getEndTimeString());

				arPoints.add(new ARPoint(context, event.getLocationName(), event.getLocation().getLatitude(), event
				        .getLocation().getLongitude(), altitude, R.drawable.acl_bubble_popup, startDate, endDate, event));
			}
		} catch (ParseException e) {
			// If either date fails to parse, the event is skipped and nothing is added for it.
			e.printStackTrace();
		}
	}

	/**
	 * Groups the distance-sorted points by name. A name that reappears after a different one is
	 * appended to its earlier group, not started afresh. For example, sorted names A, B, A give
	 * A=[A1, A2] and B=[B1].
	 */
	public void convertListToHM() {

		String currentStageName = null;

		List<ARPoint> ARPointList = new ArrayList<ARPoint>();
		// The case-insensitive comparator orders keys alphabetically and merges names that differ
		// only in case into one group.
		Map<String, List<ARPoint>> treeMap = new TreeMap<String, List<ARPoint>>(String.CASE_INSENSITIVE_ORDER);
		// The list is re-sorted on every call, even when the map below is not rebuilt.
		arPoints = LocationHelper.sortByDistance(arPoints, this.currentLocation);
		int i = 0;

		for (ARPoint arPoint : arPoints) {
			i++;
			if (currentStageName == null) {
				currentStageName = arPoint.getName();
				ARPointList = new ArrayList<ARPoint>();
				ARPointList.add(arPoint);
				// A group is stored only when its name changes or at the last element, so each
				// branch must also check for the end of the list, or the final group would be
				// lost.
				if (i == arPoints.size()) {
					treeMap.put(arPoint.getName(), ARPointList);
				}
			} else if (!currentStageName.equalsIgnoreCase(arPoint.getName())) {

				// continuity map has been broken!!
				treeMap.put(currentStageName, ARPointList);
				currentStageName = arPoint.getName();

				// The stored list is copied before appending, and the whole copy is written back
				// under the same key at the next name change or at the end.
				if (treeMap.get(currentStageName) != null) {
					ARPointList = new ArrayList<ARPoint>();
					ARPointList.addAll((Collection<? extends ARPoint>) treeMap.get(currentStageName));
					ARPointList.add(arPoint);
					if (i == arPoints.size()) {
						treeMap.put(arPoint.getName(), ARPointList);
					}
					currentStageName = arPoint.getName();
				} else {
					ARPointList = new ArrayList<ARPoint>();
					ARPointList.add(arPoint);
					if (i == arPoints.size()) {
						treeMap.put(arPoint.getName(), ARPointList);
					}
					currentStageName = arPoint.getName();
				}
			} else {
				ARPointList.add(arPoint);
				if (i == arPoints.size()) {
					treeMap.put(arPoint.getName(), ARPointList);
				}
			}
		}

		// The map is only replaced while it is empty, so once groups exist, later calls keep the
		// earlier grouping and its current order.
		if (this.arPointHMap.size() == 0) {
			this.arPointHMap = new LinkedHashMap<String, List<ARPoint>>(treeMap);
		}
		invalidate();
	}

	/**
	 * Keeps a reference to the caller's array rather than copying it, then forces a redraw.
	 */
	public void updateRotatedProjectionMatrix(float[] rotatedProjectionMatrix) {
		this.rotatedProjectionMatrix = rotatedProjectionMatrix;
		this.invalidate();
	}

	/**
	 * Moves every grouped point's altitude so that it stays at the user's altitude plus the
	 * point's own AR2D offset. The new location must be non-null whenever any group exists,
	 * because its altitude is read inside the loop.
	 */
	public void updateCurrentLocation(Location currentLocation) {
		this.currentLocation = currentLocation;
		// Recalculating altitude for points with changed currentlocation
		Iterator it = this.arPointHMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry pairs = (Map.Entry) it.next();
			List<ARPoint> pointList = (List<ARPoint>) pairs.getValue();
			for (int iter = 0; iter < pointList.size(); iter++) {
				ARPoint point = pointList.get(iter);
				int flatAltitude = point.getAR2DAltitude();
				double extraAltitude = point.getLocation().getAltitude();

				// For example, with the user at 100 m, an offset of 5 and a stored altitude of 0:
				// 0 - 5 is not 100, so the altitude becomes 105. On the next call at the same
				// height, 105 - 5 equals 100 and nothing changes.
				if (extraAltitude - flatAltitude != currentLocation.getAltitude()) {
					point.getLocation().setAltitude(currentLocation.getAltitude() + flatAltitude);
				}
			}
		}

		this.invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP to this view.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			// The tap is handled on release. The returned id is only logged.
			int id = -1;
			id = checkTouchOn(motionEvent);
			Log.d("TouchEven ", "ID = " + id);
			return false;
		} else {
			return super.onTouchEvent(motionEvent);
		}
	}

	/**
	 * Checks if user data collection form needs to be displayed
	 * If form needs to be displayed and intent can be created, intent will be launched and function
	 * will return true
	 * If no form needs to be displayed, function will return false
	 * 
	 * @return true if intent for form has been launched
	 */
	protected boolean handleUserDataCollection() {
		Log.d(TAG, "handleUserDataCollection() called");
		String formIdString = null;

		// check if there is a form associated with this screen
		if (rootItem != null) {
			String extraPropFormId = rootItem.getItemExtraProperty("UserDataCollectionFormId");
			String extraPropDisplayLocation = rootItem.getItemExtraProperty("DisplayUserDataCollectionLocation");

			// if challenge, we only want to display the form if no display location is set or if it is set to
			// AfterIntroScreen. This is how challenges work
			if (!rootItem.getItemType().equalsIgnoreCase("challenge") || Utils.isNullOrEmpty(extraPropDisplayLocation)
			        || extraPropDisplayLocation.equalsIgnoreCase("AfterIntroScreen")) {
				formIdString = extraPropFormId;
			}
		}

		Log.d(TAG, "formIdString:" + formIdString);
		if (!Utils.isNullOrEmpty(formIdString)) {
			// A form id that is not an integer makes Integer.parseInt throw NumberFormatException.
			Integer formId = Integer.parseInt(formIdString);
			Log.d(TAG, "form id:" + formId);
			if (formId > 0) {

				// we can display either the regular form or the thank you form
				boolean showUDC = false;

				// show the user data collection screen if there is post UDC text defined and the form has not
				// already been shown as a "show once" form
				if (!Utils.isNullOrEmpty(ItemManager.getItemForId(formId).getItemExtraProperty("UserDataDonePromptText"))
				        && !DataCollectionFormManager.showOnceAndAlreadyShown(formId)) {
					// The form is also opened when DataCollectionFormManager.showForm allows it,
					// even if this condition is false.
					showUDC = true;
				}

				if (showUDC || DataCollectionFormManager.showForm(formId)) {

					Intent intent = LibraryApplication.getNavigationManager().getIntentForItemId(formId);

					if (intent != null) {
						intent.putExtra("EXTRA_FORM_ID", formId);
						intent.putExtra("LaunchedOverActivity", true);

						// The result goes to the hosting activity's onActivityResult under request
						// code 3676.
						this.context.startActivityForResult(intent, 3676);
						return true;
					} else {
						Log.d(TAG, "form id: intent is null");
					}
				} else {
					Log.d(TAG, "form id: showUDC=" + showUDC + "---showForm=" + DataCollectionFormManager.showForm(formId));
				}
			}
		}

		return false;
	}

	/**
	 * Returns 0 when a marker was hit and handled, or -1 otherwise. It repeats the projection used
	 * by drawStage so hits line up with what was drawn.
	 */
	private int checkTouchOn(MotionEvent event) {
		int id = -1;

		// Before the first frame there is no canvas size, so positions cannot be computed.
		if (this.canvasHeight == 0 || this.canvasWidth == 0) {
			return id;
		}

		int y = (int) event.getY();
		int x = (int) event.getX();

		ArrayList<String> sortedKeyList = new ArrayList(this.arPointHMap.keySet());
		// onDraw paints entries in map order, so later entries sit on top. Reversing tests the
		// topmost marker first.
		Collections.reverse(sortedKeyList);

		for (String key : sortedKeyList) {
			List<ARPoint> pointList = this.arPointHMap.get(key);
			if (pointList.size() > 0) {
				// Only the first point of a group anchors its marker, matching drawStage.
				ARPoint point = pointList.get(0);

				float[] currentLocationInECEF = LocationHelper.WSG84toECEF(this.currentLocation, 0);
				float[] pointInECEF = LocationHelper.WSG84toECEF(point.getLocation(), point.getAR2DAltitude());
				float[] pointInENU = LocationHelper.ECEFtoENU(this.currentLocation, currentLocationInECEF, pointInECEF);

				float[] cameraCoordinateVector = new float[4];
				Matrix.multiplyMV(cameraCoordinateVector, 0, this.rotatedProjectionMatrix, 0, pointInENU, 0);
				if (cameraCoordinateVector[2] < 0) {

					// This is the same screen mapping as drawStage and gives the marker's top-left
					// corner.
					float tempX = (0.5f + cameraCoordinateVector[0] / cameraCoordinateVector[3]) * canvasWidth;
					float tempY = (0.5f - cameraCoordinateVector[1] / cameraCoordinateVector[3]) * canvasHeight;

					float scale = point.getAR2DMinScaleFactor();

					// Estimates the marker size the way processingBitmap enlarges it (2.5 times),
					// scaled by the minimum scale factor. The defaults apply when the point has no
					// bitmap.
					int recWidth = 400;
					int recHeight = 200;
					Bitmap poiBitmap = point.getPoiBitmap();
					if (poiBitmap != null) {
						// get size of bitmap and save this size
						int tempwidth = (int) (poiBitmap.getWidth() * 2.5);
						int tempheigth = poiBitmap.getHeight();
						recWidth = (int) (tempwidth * scale);
						recHeight = (int) ((int) (tempheigth * 2.5) * scale);
					}
					// For example, a 200x100 bitmap at scale 0.5 gives 500 x 125, halved to 250 x
					// 62, so endY is tempY + 124.
					recWidth = recWidth / 2;
					recHeight = recHeight / 2;
					// The hit area runs vertically from tempY to endY, but horizontally only needs
					// x to be right of the anchor.
					float endY = tempY + recHeight * 2;

					// GESTURE CHECK
					if (y > tempY && y < endY && x > tempX) {
						// analytics tracking
						String placeName = point.getName();
						Log.d(TAG, "checkTouchOncheckTouchOn getName=" + placeName);
						analyticsManager.reportTap2Dobject(placeName);

						// A LinkedHashMap keeps a key's first position when it is put again.
						// Inserting the key first (with arPoints as a placeholder) and then
						// putting the old entries back moves it to the front with its own group
						// restored. Front entries are drawn first and tested last.
						Map<String, List<ARPoint>> tempMap = new LinkedHashMap<String, List<ARPoint>>(
						        this.arPointHMap);

						// move the touched key to the front of the map
						this.arPointHMap.clear();
						this.arPointHMap.put(key, this.arPoints);
						this.arPointHMap.putAll(tempMap);
						invalidate();

						// check if we need to display data collection form
						boolean hasLaunchedForm = handleUserDataCollection();

						if (!hasLaunchedForm) {
							// Always go to event details
							Intent intent = LibraryApplication.getNavigationManager().getIntentForItem(point.getEvent().getItemId());
							if (intent != null) {
								context.startActivity(intent);
							}
						}

						// Stops at the first hit, so overlapping markers below it are not handled.
						return id = 0;
					}

				}
			}
		}
		return id;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Returns before recording the canvas size, so taps stay ignored until a location exists.
		if (currentLocation == null || arPoints == null)
			return;
		// Stored for checkTouchOn, which runs outside of drawing.
		canvasWidth = canvas.getWidth();
		canvasHeight = canvas.getHeight();

		TextPaint nameTextPaint;
		nameTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		nameTextPaint.setStyle(Paint.Style.FILL);
		nameTextPaint.setColor(Color.BLACK);
		nameTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
		nameTextPaint.setTextSize(40);
		// Must be set before drawEventText and getNextEvent, which both read it.
		currentDate = new Date();

		if (this.arPointHMap != null) {
			if (arPointHMap.size() > 0) {
				Iterator it = this.arPointHMap.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry pairs = (Map.Entry) it.next();
					String key = (String) pairs.getKey();
					List<ARPoint> pointList = (List<ARPoint>) pairs.getValue();
					
					// Groups with a bitmap are drawn as a composed image. Empty groups and groups
					// without a bitmap fall to the plain-text branch, which draws nothing for an
					// empty list.
					if (pointList.size() > 0 && pointList.get(0).getPoiBitmap() != null) {

						int hideDist = pointList.get(0).getAR2DHideDistance();
						double distance = LocationHelper.Calc(pointList.get(0).getLat(), pointList.get(0).getLon(), 
								this.currentLocation.getLatitude(), this.currentLocation.getLongitude(), 1000); //get the distance between the user and the point
						// A hide distance of 0 disables hiding.
						boolean alwaysShow = hideDist == 0 ? true : false;
						
						//check if the distance from our current location is more than the hide distance.
						//if the hide distance equals zero, this POI will always be shown.
						//NOTE: This distance is calculated from latitude and longitude only, not with AR elevation included. 
						//So a POI that is directly above the user, as in on a higher floor in a building, for example, 
						//will still be shown if it's hide distance is greater than the ground surface distance.
						if (distance < hideDist || alwaysShow) {

							// With setText false, only the "Now"/"Next" lines are collected, and
							// drawStage renders them inside the bitmap.
							String[] tokenStart = drawEventText(canvas, pointList, false);
							drawStage(canvas, pointList.get(0), nameTextPaint, tokenStart);
						}

					} else {
						// Here the event text is drawn straight onto the canvas, and hide distance
						// is not applied.
						drawEventText(canvas, pointList, true);
					}
				}
			}
		}
	}
	
	/**
	 * Pythagorean theorem taken into account three dimensions to calculate shortest distance to the point with
	 * elevation data. On the ground surface, the hypotenuse should equal the length returned from Location.distanceTo().
	 */
	private double getDistanceWithAltitudeConsidered(Location pointLocation, Location userLocation) {
		// For example, 30 m apart on the ground with a 40 m height difference gives 50 m.
		return Math.sqrt(Math.pow(pointLocation.distanceTo(userLocation), 2) + Math.pow(pointLocation.getAltitude() - userLocation.getAltitude(), 2));
	}

	/**
	 * Projects the point from the user's position through ECEF and local east-north-up coordinates
	 * to the screen. It then builds the labelled bitmap, scales it by distance and draws it with
	 * its top-left corner at the projected spot.
	 */
	private void drawStage(final Canvas canvas, ARPoint point, TextPaint nameTextPaint, String[] tokenStart) {

		float[] cameraCoordinateVector = new float[4];

		float[] currentLocationInECEF = LocationHelper.WSG84toECEF(currentLocation, 0);
		float[] pointInECEF = LocationHelper.WSG84toECEF(point.getLocation(), point.getAR2DAltitude());
		float[] pointInENU = LocationHelper.ECEFtoENU(currentLocation, currentLocationInECEF, pointInECEF);

		Matrix.multiplyMV(cameraCoordinateVector, 0, rotatedProjectionMatrix, 0, pointInENU, 0);

		// cameraCoordinateVector[2] is z, that always less than 0 to display on right position
		// if z > 0, the point will display on the opposite
		if (cameraCoordinateVector[2] < 0) {

			// Divides by w and maps the result to pixels, flipping y because screen y grows
			// downward. For example, x/w = 0.25 on a 1080-wide canvas gives (0.75)(1080) = 810.
			float x = (0.5f + cameraCoordinateVector[0] / cameraCoordinateVector[3]) * canvas.getWidth();
			float y = (0.5f - cameraCoordinateVector[1] / cameraCoordinateVector[3]) * canvas.getHeight();

			// Create default paint
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(point.getAR2DLocationTextColor());
			paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			paint.setTextSize(40);

			// This assignment must come first: processingBitmap reads the bitmap field to size its
			// layout.
			bitmap = point.getPoiBitmap();

			bitmap = processingBitmap(bitmap, tokenStart, point, paint);

			if (bitmap != null) {

				// The distance-based size is applied after the labels are drawn, so text shrinks
				// together with the image.
				float[] scaleSize = scaleBitmap(point, bitmap);
				int tempwidth = (int) scaleSize[0];
				int tempheigth = (int) scaleSize[1];

				bitmap = Bitmap.createScaledBitmap(bitmap, tempwidth, tempheigth, true);
				bitmap.prepareToDraw();

				final Paint innerPaint = nameTextPaint;
				final float lambdaX = x;
				final float lambdaY = y;

				// onDraw runs on the UI thread, and Activity.runOnUiThread runs the action at once
				// on that thread, so the bitmap is drawn during this frame.
				context.runOnUiThread(new Runnable() {
					public void run() {
						canvas.drawBitmap(bitmap, lambdaX, lambdaY, innerPaint);
					}
				});

			}

			// Fills the drawn bitmap's bounds using the transparent paintBG.
			int recWidth = bitmap.getWidth() / 2;
			int recHeight = bitmap.getHeight() / 2;
			float endX = x + (recWidth * 2);
			float endY = y + (recHeight * 2);
			Rect rec = new Rect((int) x, (int) y, (int) endX, (int) endY);
			canvas.drawRect(rec, paintBG);

		}
	}

	/**
	 * Returns width, height and the scale used. Inside the AR2D minimum scale distance, the scale
	 * falls linearly from 1 at distance 0 to the minimum factor at that distance; beyond it, the
	 * minimum factor applies. The distance includes altitude, so it follows updateCurrentLocation.
	 */
	private float[] scaleBitmap(ARPoint point, Bitmap bitmap) {
		float[] dimensions = new float[3];

		float tempwidth;
		float tempheigth;
		float scale;
		int minDistanceToScale = point.getAR2DMinScaleDistance();
		float scaleValue = point.getAR2DMinScaleFactor();

		double distance = getDistanceWithAltitudeConsidered(point.getLocation(), currentLocation);

		// For example, with a 100 m threshold, factor 0.5 and a 40 m distance: (60/100)(0.5) + 0.5
		// = 0.8. A threshold of 0 never enters this branch, so there is no division by zero.
		if (distance < minDistanceToScale) {
			scale = (float) (minDistanceToScale - distance) / minDistanceToScale * (1 - scaleValue) + scaleValue;

			// A scale of 0 or less keeps the bitmap's own size.
			if (scale > 0) {
				tempwidth = (bitmap.getWidth() * scale);
				tempheigth = (bitmap.getHeight() * scale);
			} else {
				tempwidth = (bitmap.getWidth());
				tempheigth = (bitmap.getHeight());
			}
		} else {
			tempwidth = (bitmap.getWidth() * scaleValue);
			tempheigth = (bitmap.getHeight() * scaleValue);
			scale = scaleValue;
		}

		dimensions[0] = Math.round(tempwidth);
		dimensions[1] = Math.round(tempheigth);
		dimensions[2] = scale;
		return dimensions;
	}

	/**
	 * Finds the current event and the first upcoming event in one group and returns up to four
	 * lines: [Now name, Now times, Next name, Next times], with null for absent lines. When
	 * setText is true it also draws them on the canvas next to the projected point.
	 */
	private String[] drawEventText(Canvas canvas, List<ARPoint> list, boolean setText) {
		Paint artextPaint;
		artextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		artextPaint.setStyle(Paint.Style.FILL);
		artextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
		artextPaint.setTextSize(40);
		int nextEventID = -1;
		String stageNameHint = null;

		String[] token;
		token = new String[4];

		// Each point is projected separately, and points behind the camera contribute no text.
		for (int i = 0; i < list.size(); i++) {
			float[] currentLocationInECEF = LocationHelper.WSG84toECEF(currentLocation, 0);
			float[] pointInECEF = LocationHelper.WSG84toECEF(list.get(i).getLocation(), list.get(i).getAR2DAltitude());
			float[] pointInENU = LocationHelper.ECEFtoENU(currentLocation, currentLocationInECEF, pointInECEF);

			float[] cameraCoordinateVector = new float[4];

			Matrix.multiplyMV(cameraCoordinateVector, 0, rotatedProjectionMatrix, 0, pointInENU, 0);

			// cameraCoordinateVector[2] is z, that always less than 0 to display on right position
			// if z > 0, the point will display on the opposite
			if (cameraCoordinateVector[2] < 0) {
				float x2 = (0.5f + cameraCoordinateVector[0] / cameraCoordinateVector[3]) * canvas.getWidth();
				float y2 = (0.5f - cameraCoordinateVector[1] / cameraCoordinateVector[3]) * canvas.getHeight();

				/**
				 * Draw text
				 */

				Date eventStartDate = list.get(i).getStartDate();
				Date eventEndDate = list.get(i).getEndDate();

				// If current date is between event start and end dates, then its current event
				boolean isEventCurrent = eventEndDate.after(currentDate) && eventStartDate.before(currentDate)
				        && currentDate.getTime() < eventEndDate.getTime() ? true : false;

				// If several events in the group are current, the last one in list order fills the
				// first two lines.
				if (isEventCurrent) {
					artextPaint.setColor(list.get(i).getAR2DCurrentEventTextColor());

					if (setText) {
						int scaleFactor = getScaleFactor(list.get(i));
						// Only x follows the projected point. The vertical positions are fixed
						// offsets from the canvas top plus the scale-factor offset.
						canvas.drawText("Now:", getEventTextX(list.get(i).getName()) + x2, scaleFactor + 80,
						        artextPaint);
						canvas.drawText(list.get(i).getEvent().getName(), getEventTextX(list.get(i).getName()) + x2,
						        scaleFactor + 130, artextPaint);
					}

					token[0] = "Now: " + list.get(i).getEvent().getName();
					String eventStartTimeStr = getTime(eventStartDate);
					String eventEndTimeStr = getTime(eventEndDate);
					token[1] = eventStartTimeStr + " - " + eventEndTimeStr;
				}

				// check if the event falls within the hours defined in app config to filter out next events
				boolean isNextEvent = false;
				int nextEventHours = list.get(i).getAR2DNextEventHours();

				// Also returns true for events whose end precedes now plus the group's next-event
				// hours.
				isNextEvent = getNextEvent(eventStartDate, eventEndDate, nextEventHours);

				if (isNextEvent) {
					if (nextEventID == -1) {
						// The name always comes from the first upcoming event in list order.
						nextEventID = i; // to take first one if next event exist
					}
					String tokenNextName = list.get(nextEventID).getEvent().getName();
					// All points in a group share its name ignoring case, so this block runs at
					// most once per call. The Next lines therefore describe the first upcoming
					// event.
					if ((stageNameHint == null || !stageNameHint.equalsIgnoreCase(list.get(i).getName()))) {
						stageNameHint = list.get(i).getName();

						artextPaint.setColor(list.get(i).getAR2DNextEventTextColor());

						Calendar startNextHour = GregorianCalendar.getInstance();
						startNextHour.setTime(eventStartDate);
						int hour = startNextHour.get(Calendar.HOUR);
						int minute = startNextHour.get(Calendar.MINUTE);
						int amPm = startNextHour.get(Calendar.AM_PM);
						// Only a PM hour of 0 becomes 12. An AM hour of 0 stays "00".
						if (amPm == 1) {
							if (hour == 0) {
								hour = 12;
							}
						}
						String startTime = String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
						String nextAtStartTime = tokenNextName + " at " + startTime + " "
						        + (amPm == Calendar.AM ? "AM" : "PM");

						token[2] = "Next: " + tokenNextName;
						String eventStartTimeStr = getTime(eventStartDate);
						String eventEndTimeStr = getTime(eventEndDate);
						token[3] = eventStartTimeStr + " - " + eventEndTimeStr;
						if (setText) {
							int scaleFactor = getScaleFactor(list.get(i));
							int baseline = 180;
							// With no Now lines, the Next lines move up into their place.
							if (token[0] == null && token[1] == null) {
								baseline = 80;
							}
							canvas.drawText("Next:", getEventTextX(list.get(i).getName()) + x2,
							        baseline + scaleFactor, artextPaint);
							int end = nextAtStartTime.length();
							int baseline2 = 230;
							if (token[0] == null && token[1] == null) {
								baseline2 = 130;
							}
							canvas.drawText(nextAtStartTime, 0, end, x2 + getEventTextX(list.get(i).getName()),
							        baseline2 + scaleFactor, artextPaint);
						}

					}

				}
			}
		}

		return token;
	}

	/**
	 * Maps the minimum scale factor to a vertical text offset: 0 gives 0, 0.25 gives 50, 0.5 gives
	 * 80, and anything else gives 100. The exact comparisons work because 0.25 and 0.5 are exact
	 * in binary.
	 */
	private int getScaleFactor(ARPoint point) {
		double minScaleFactor = point.getAR2DMinScaleFactor();
		return ((float)minScaleFactor == 0) ? 0
				: ((minScaleFactor == 0.25f) ? 50
						: ((minScaleFactor == 0.5f) ? 80 : 100));
	}

	/**
	 * Formats a date as 12-hour "hh:mm AM/PM" in the default locale, turning hour 0 into 12. For
	 * example, 13:05 gives "01:05 PM".
	 */
	private String getTime(Date eventStartDate) {
		Calendar dateTime2 = GregorianCalendar.getInstance();
		dateTime2.setTime(eventStartDate);
		int hourStart = dateTime2.get(Calendar.HOUR);
		int minuteStart = dateTime2.get(Calendar.MINUTE);
		int amPmStart = dateTime2.get(Calendar.AM_PM);
		if (hourStart == 0) {
			hourStart = 12;
		}
		String startTimeString = String.format(Locale.getDefault(), "%02d:%02d", hourStart, minuteStart);
		String token = startTimeString + " " + (amPmStart == Calendar.AM ? "AM" : "PM");
		return token;
	}

	/**
	 * An event counts as next when it starts after currentDate and ends before currentDate plus
	 * the given hours. For example, with 2 hours at 10:00, 10:30–11:30 qualifies but 10:30–12:30
	 * does not.
	 */
	private boolean getNextEvent(Date eventStartDate, Date eventEndDate, int nextEventHours) {
		boolean isNextEvent;
		Calendar nextCalender = new GregorianCalendar();
		nextCalender.setTime(currentDate);
		nextCalender.add(Calendar.HOUR, nextEventHours);
		isNextEvent = (eventStartDate.after(currentDate) && eventEndDate.getTime() < nextCalender.getTimeInMillis()) ? true
		        : false;
		return isNextEvent;
	}

	/**
	 * Estimates half a name's width as length times a per-character width over 2. The width is 120
	 * up to 5 characters, 70 for 6–9, 30 for 10–19 and 10 from 20. For example, length 8 gives 8 ×
	 * 70 / 2 = 280.
	 */
	private int getStageTextX(String stageName) {
		int textSize = 120;
		if (stageName.length() < 20) {
			textSize = stageName.length() >= 10 ? 30 : stageName.length() > 5 ? 70 : 120;
		} else {
			textSize = 10;
		}
		return stageName.length() * textSize / 2;
	}

	/**
	 * Gives the x offset of event text from the projected point: length times 60 (up to 5), 30
	 * (6–9), 20 (10–19) or 15 (20 and up), over 2. For example, length 12 gives 120.
	 */
	private int getEventTextX(String stageName) {
		int textSize = 20;
		if (stageName.length() >= 20) {
			textSize = 15;
		} else if (stageName.length() < 10) {
			textSize = stageName.length() > 5 ? 30 : 60;
		}
		return stageName.length() * textSize / 2;
	}

	/**
	 * Uses a default Paint, so the typeface of the drawing paint is ignored. For example, a 500 px
	 * image, 200 px of text and font 40 give 150 - 20 = 130.
	 */
	private int getApproxXToCenterText(String text, int fontSize, int imageWidth) {
		int xCordinate = 0;
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		float textWidth = paint.measureText(text);
		int xSpace = (int) ((imageWidth - textWidth) / 2f);
		// a little adjustment as centering was not proper focus needs to be on font weight variations
		xCordinate = xSpace - (int) (fontSize / 2f);
		return xCordinate;
	}

	/**
	 * Truncates the text with an ellipsis so it fits the image width minus 200 px.
	 */
	private String canvasText(String text, int imageWidth, TextPaint textPaint) {
		return TextUtils.ellipsize(text, textPaint, imageWidth - (200), TextUtils.TruncateAt.END).toString();
	}

	/**
	 * Returns the marker image, enlarged 2.5 times over the POI bitmap and divided by the AR2D
	 * scale, with the name and token lines drawn on it when label text is enabled. The tp array is
	 * the four-entry result of drawEventText.
	 */
	private Bitmap processingBitmap(Bitmap bitmap, String[] tp, ARPoint point, Paint paint) {
		Bitmap.Config bitmapConfig = bitmap.getConfig();
		// Bitmap.getConfig can return null, and copy needs a concrete config.
		if (bitmapConfig == null) {
			bitmapConfig = Bitmap.Config.ARGB_8888;
		}
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		// Layout is sized from the bitmap field, set by drawStage before this call, not from the
		// argument.
		int topY1 = (int) (this.bitmap.getWidth() * 2.5);
		int topY2 = (int) (this.bitmap.getHeight() * 2.5);
		String stageName = point.getName();

		float scaleSize = point.getAR2DScale();
		double minScaleFactor = point.getAR2DMinScaleFactor();
		// Same offset table as getScaleFactor, applied to every text baseline below.
		int upXY = ((float)minScaleFactor == 0) ? 0
				: ((minScaleFactor == 0.25) ? 50
						: ((minScaleFactor == 0.5) ? 80 : 100));

		// For example, a 200x100 POI bitmap with scale 2 becomes 500x250, then 250x125. With scale
		// 0 or less the bitmap keeps its size, but the layout still uses the 2.5-times sizes.
		if (scaleSize > 0) {
			topY1 = (int) (topY1 / scaleSize);
			topY2 = (int) (topY2 / scaleSize);
			bitmap = Bitmap.createScaledBitmap(bitmap, topY1, topY2, false);
		}

		boolean showLabelText = point.isAR2DShowLabelText();
		if (showLabelText) {

			// When no resize happened, this is still the point's own bitmap. Drawing on a mutable
			// copy leaves that source unchanged for later frames, and Canvas requires a mutable
			// bitmap.
			if (bitmap == point.getPoiBitmap()) {
				bitmap = bitmap.copy(bitmapConfig, true);
			}
			Canvas canvasBitmap = new Canvas(bitmap);
			TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(point.getAR2DCurrentEventTextColor());
			textPaint.setTextSize(40);
			textPaint.setStyle(Paint.Style.FILL);
			String textL = canvasText(stageName, bitmap.getWidth(), textPaint);
			Rect boundsL = new Rect();
			textPaint.getTextBounds(textL, 0, textL.length(), boundsL);

			boolean centeredAlignJustification = point.getAR2DTextJustification().equalsIgnoreCase("center") ? true
			        : false;
			// Event lines start 200 px in, or at the approximate centering offset when the
			// justification is "center".
			int startXY = 200;
			if (centeredAlignJustification) startXY = getApproxXToCenterText(point.getName(), 40, topY1);

			Paint paint1 = new Paint();
			paint1.setTextSize(40);
			float textWidth = paint1.measureText(point.getName());

			// A centered name is placed half its measured width left of the enlarged width's
			// midpoint.
			float startX = topY1 / 2;
			int nameX = startXY;
			if (centeredAlignJustification) {
				nameX = (int) (startX - (textWidth / 2));
			}

			// For example, 30 px text bounds and an offset of 50 put the name at 110 and the Now
			// lines at 160 and 210. With no lines at all, the name sits at mid-height.
			int baseline = boundsL.height() + 30 + upXY;
			if (tp[0] == null && tp[1] == null && tp[2] == null && tp[3] == null) {
				baseline = topY2 / 2;
			}

			canvasBitmap.drawText(point.getName(), nameX, baseline, paint);
			if (tp[0] != null) {
				canvasBitmap.drawText(tp[0], startXY, boundsL.height() + 80 + upXY, textPaint);
			}
			if (tp[1] != null) {
				canvasBitmap.drawText(tp[1], startXY, boundsL.height() + 130 + upXY, textPaint);
			}

			if (tp[2] != null) {
				// The Next lines move up by 100 px when there are no Now lines.
				int baseline4 = tp[0] != null || tp[1] != null ? 180 : 80;
				textPaint.setColor(point.getAR2DNextEventTextColor());
				String textN = canvasText(tp[2], bitmap.getWidth(), textPaint);
				canvasBitmap.drawText(textN, startXY, boundsL.height() + baseline4 + upXY, textPaint);

			}
			if (tp[3] != null) {
				int baseline5 = tp[0] != null || tp[1] != null ? 230 : 130;
				textPaint.setColor(point.getAR2DNextEventTextColor());
				canvasBitmap.drawText(tp[3], startXY, boundsL.height() + baseline5 + upXY, textPaint);
			}

			// Diagnostics print the ground distance and the scale and size scaleBitmap would give,
			// with the scale rounded to two decimals.
			if (enableLogs) {
				String dist = "dist=" + LocationHelper.Calc(point.getLat(), point.getLon(),
				        currentLocation.getLatitude(), currentLocation.getLongitude(), 1000);
				Paint paintDist = new Paint();
				paintDist.setTextSize(40);
				float txtW1 = paintDist.measureText(dist);
				textPaint.setColor(Color.BLACK);
				canvasBitmap.drawText(dist, startX + txtW1, topY2 / 2, textPaint);

				float[] scaleSize2 = scaleBitmap(point, bitmap);
				int tempwidth2 = (int) scaleSize2[0];
				int tempheigth2 = (int) scaleSize2[1];

				String s = "s="
				        + Float.valueOf(new DecimalFormat("#.##").format(scaleSize2[2])).floatValue()
				        + "-dimen="
				        + tempwidth2
				        + "*" + tempheigth2;
				float stagesTokenXY = paintDist.measureText(s);
				textPaint.setColor(Color.BLACK);
				canvasBitmap.drawText(s, tempwidth2 / 4 + stagesTokenXY, tempheigth2 / 2, textPaint);
			}

		}

		return bitmap;
	}
}
