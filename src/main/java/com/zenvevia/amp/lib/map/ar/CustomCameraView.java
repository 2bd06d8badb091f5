package com.zenvevia.amp.lib.map.ar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.location.Location;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.postcard.CameraManager;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/*
* Custom view for containing the surface holder/preview for the Live Camera Map features, and
* holding the views of the interactable points.  Draws the points of interest on the map, and 
* assigns them values for drawing, and touch events. 
*/
public class CustomCameraView extends SurfaceView {

	/**
	 * Null until surfaceCreated opens the back camera.
	 */
	Camera camera;
	SurfaceHolder previewHolder; 
	boolean isPreviewRunning = false;

	//The threshold buffer for the drawn Views in the X and Y direction in case of window borders or tab height
	private static int X_SCREEN_BUFFER = 15;
	private static int Y_SCREEN_BUFFER = 15;
	private int INFO_HEIGHT = 60;
	private int INFO_X_MARGIN = 20;
	private int mapId=0;

	//Screen Params
	float horizontalAngle;
	float verticalAngle;
	float leftBound;
	float rightBound;
	private int screenWidth;
	private int screenHeight;
	private int statusHeight;
	private int tabHeight;
	private float mMaxDistance;

    Activity mCtx;

	/*
	 * Constructs an instance of the custom-camera view for the ar-map, using the screen params
	 * for the placement/bounds of drawn views on the surface.
	 */
	public CustomCameraView(final Activity ctx, final int sWidth, final int sHeight, int statHeight, int tabHeight, float maxDistance, int mapId) {
		super(ctx);

        mCtx = ctx;
		this.mapId = mapId;
		
		screenWidth = sWidth;
		screenHeight = sHeight;
		this.statusHeight = 20; //Fixed value; the passed status height is not used
		this.tabHeight = tabHeight;

		mMaxDistance = maxDistance;

		SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
			public void surfaceCreated(SurfaceHolder holder) {
				// SurfaceView does not call onDraw by default. Without this, the location labels
				// drawn over the preview would never appear.
				setWillNotDraw(false);

				try {
					// If opening fails, only a toast is shown and camera is not assigned. The
					// NullPointerException this causes in surfaceChanged is absorbed by its catch.
					camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
					setViewingAngles();
					camera.setPreviewDisplay(previewHolder);

				} catch (Exception e) {
					Toast.makeText(ctx, "There was a problem opening the camera.", Toast.LENGTH_SHORT).show();
				}
			}

			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				try {
					Camera.Parameters parameters;

					parameters = camera.getParameters();

					parameters.setPictureFormat(PixelFormat.JPEG);
					Size previewSize = getOptimalSize(parameters);
					parameters = setOrientation(parameters);

					parameters.setPreviewSize(previewSize.width, previewSize.height);
					camera.setParameters(parameters);
					camera.startPreview();
					// This runs after setOrientation, so its display orientation and picture
					// rotation are the ones left in effect.
					setCameraDisplayOrientation(camera);
					// Set only once startPreview has returned, and cleared in surfaceDestroyed.
					isPreviewRunning = true;

				} catch (RuntimeException e) {
					//Preview setup failures are ignored
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				if (camera != null) {
					camera.stopPreview();
					isPreviewRunning = false;
					camera.release();
				}
			}
		};

		previewHolder = getHolder();
		// Older Android versions need push buffers for a camera preview surface, and newer ones
		// set this automatically.
		previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		previewHolder.addCallback(callback);
	}

	/*
	 * Calculates the preview size thats closest to the screen dimensions.
	 */
	private Size getOptimalSize(Camera.Parameters parameters) {

		int screenLongSide = 0;
		int screenShortSide = 0;
		List<Size> sizes = parameters.getSupportedPreviewSizes();

		//Get the screen parameters in terms of width vs. height
		if (screenWidth > screenHeight) {
			screenLongSide = screenWidth;
			screenShortSide = screenHeight;
		} else {
			screenLongSide = screenHeight;
			screenShortSide = screenWidth;
		}
		// Long and short sides are passed instead of width and height, so the chosen preview size
		// does not depend on how the screen is held.
		return CameraManager.getOptimalPreviewSize(sizes, screenLongSide, screenShortSide);
	}

	/*
	 * Based on the device orientation, set the preview image, and saved image orientation.
	 */
	private Parameters setOrientation(Parameters parameters) {

		// Picture rotation stays 0 in ROTATION_90 and ROTATION_180.
		int degrees = 0;

		WindowManager wm = (WindowManager) mCtx.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		if (display.getRotation() == Surface.ROTATION_0) {
			camera.setDisplayOrientation(90);
			degrees = 90;
			LOG.INSTANCE.d("display orientation: rotation 0");
		}
		if (display.getRotation() == Surface.ROTATION_90) {
			LOG.INSTANCE.d("display orientation: rotation 90");
		}
		if (display.getRotation() == Surface.ROTATION_180) {
			LOG.INSTANCE.d("display orientation: rotation 180");
		}
		if (display.getRotation() == Surface.ROTATION_270) {
			camera.setDisplayOrientation(180);
			degrees = 180;
			LOG.INSTANCE.d("display orientation: rotation 270");
		}
		//Required to set the saved picture orientation
		parameters.set("rotation", degrees);
		parameters.setRotation(degrees);

		return parameters;
	}

	/*
	 * Retrieve the horizontal/vertical angles for the defined camera
	 */
	private void setViewingAngles() {

		// Either angle falls back to 45 degrees when reading it throws NullPointerException, as
		// happens when camera is null.
		try {
			horizontalAngle = camera.getParameters().getHorizontalViewAngle();
		} catch (NullPointerException e) {
			horizontalAngle = 45; //This default angle set to prevent an exception
		}

		try {

			verticalAngle = camera.getParameters().getVerticalViewAngle();
		} catch (NullPointerException e) {

			verticalAngle = 45; //This default angle set to prevent an exception
		}

	}

	/**
	 * Holds a Surface.ROTATION_* value set by addIfVisible. getX, getY, onDraw and onTouchEvent
	 * all read it.
	 */
	private int deviceOrientation;

	/*
     * Calculates the viewable angle of the device's current horizontal span (left and right), dependant on the
     * bearing of the center of the device direction (azimuth).
	 */
	public void calculateViewingSpan(float bearing) {

		//The actual angle of coordinate movement depends on the device orientation and the camera measurements
		float viewingAngle;
		// In ROTATION_90 and ROTATION_180 the screen's horizontal span is measured with the
		// camera's vertical view angle.
		if (deviceOrientation == Surface.ROTATION_180 || deviceOrientation == Surface.ROTATION_90) {
			viewingAngle = verticalAngle;
		} else {
			viewingAngle = horizontalAngle;
		}

		// Both bounds are written together under the lock on this object.
		synchronized (this) {
			// Left bound is bearing, minus half the viewing angle
			leftBound = bearing - (viewingAngle / 2);

			// Example: bearing 10 with a 60 degree span gives leftBound -20, which becomes 340,
			// and rightBound 40. leftBound greater than rightBound marks a span that crosses
			// north.
			if (leftBound < 0) {
				leftBound = leftBound + 360;
			}

			// Right bound is bearing, plus half the viewing angle
			rightBound = bearing + (viewingAngle / 2);
			// Example: bearing 350 with a 60 degree span gives 380, which becomes 20. A value of
			// exactly 360 is left as is.
			if (rightBound > 360) {
				rightBound = rightBound - 360;
			}
		}
	}

	/*
     * Translates a degree direction (0-360 bearing between points) to an x coordinate on the screen.
	 * 
     * This call is not synchronized with calculateViewingSpan, so the values may not be adjusted during execution.
	 */
	private int getX(float bearing) {

		// Example: leftBound 340 and rightBound 40 give screenTrueRight 400 and a span of 60.
		// Bearing 10 becomes 370 - 340 = 30, which is half the screen width. Bearing 340 maps to 0
		// and bearing 40 to the full width.
		float screenTrueRight = (rightBound < leftBound) ? (rightBound + 360) : rightBound;

		float totalDirectionDifference = (screenTrueRight - leftBound);

		float screenTrueBearing = (bearing < leftBound) ? ((360 + bearing) - leftBound) : (bearing - leftBound);

		// In ROTATION_90 and ROTATION_180, x is scaled across screenHeight instead of screenWidth.
		if (deviceOrientation == Surface.ROTATION_180 || deviceOrientation == Surface.ROTATION_90) {

			//Set the proper orientation for the degree to pixel scaling
			return Math.round((screenHeight) * (screenTrueBearing / totalDirectionDifference));
		}

		return Math.round((screenWidth) * (screenTrueBearing / totalDirectionDifference));
	}

	/*
	* Conversely to the x value, the y value will always be the same distribution.  This does not depend on incoming and outgoing
	* data, so it is not called "synchronized" with the calculate/draw.
	 */
	private int getY(int pointIndex, int pointCount) {
		int yValue = 0;
		int yRange = (screenWidth - (X_SCREEN_BUFFER * 2));

		if (deviceOrientation == Surface.ROTATION_180 || deviceOrientation == Surface.ROTATION_90) {
			//The range and multiplier is now based on the 'X' coordinates (being landscape)
			yValue = (yRange / (pointCount + 1)) * (pointIndex + 1);

			if (deviceOrientation == Surface.ROTATION_180)
				yValue = screenWidth - yValue;

			return yValue;
		}
		yRange = (screenHeight - statusHeight - tabHeight - (Y_SCREEN_BUFFER * 2));

		// Labels are spaced evenly with pointCount + 1 gaps, and the division comes first so the
		// remainder is dropped. Example: yRange 700 and 3 points give a step of 175 and y values
		// 175, 350, 525.
		yValue = (yRange / (pointCount + 1)) * (pointIndex + 1);

		return yValue;
	}

	/*
	* Determine if the point is viewable on the current screen span, used in determining what views to draw
	 */
	public boolean inBounds(float bearing) {

		// Ends are inclusive. When leftBound is greater than rightBound, the span wraps past
		// north, and a bearing is in view if it is at or above leftBound or at or below
		// rightBound.
		if (leftBound <= rightBound) {
			if (bearing >= leftBound && bearing <= rightBound) {
				return true;
			} else {
				return false;
			}
		} else {
			if (bearing >= leftBound) {
				if (bearing >= leftBound && bearing <= rightBound + 360) {
					return true;
				} else {
					return false;
				}
			} else {
				if (bearing >= leftBound - 360 && bearing <= rightBound) {
					return true;
				} else {
					return false;
				}
			}
		}
	}

	/*
	* DEBUG STRING TO ADJUST FOR TESTING
	 */
	public String printDebugData(List<AmpLocation> locations, Location userLocation, int deviceOrientation, float azimuth) {

		// Applies the same filters as addIfVisible but uses the bounds from the last
		// calculateViewingSpan call. It neither recomputes them nor stores bearing or distance.
		String debugData = "";

		for (AmpLocation loc : locations) {
			Location drawLocation = new Location("none");

			drawLocation.setLatitude(loc.getLatitude());
			drawLocation.setLongitude(loc.getLongitude());

			float bearing = userLocation.bearingTo(drawLocation);
			float distance = userLocation.distanceTo(drawLocation);

			if (bearing < 0) {
				bearing = 360 + bearing;
			}

			boolean priority = false;
			for (String keyword : loc.getKeywords()) {
				if (keyword.equalsIgnoreCase("ArPriorityItem")) {
					priority = true;
				}
			}

			if (distance <= mMaxDistance || priority) {
				if (inBounds(bearing)) {
					synchronized (this) {
						debugData += loc.getName() + " at " + loc.getLatitude() + ", " + loc.getLongitude() + " with bearing " + bearing + " at distance " + distance + " is visible \n";
					}
				}
			}
		}
		return debugData;
	}

	public void addIfVisible(List<AmpLocation> locations, Location userLocation, int deviceOrientation, float azimuth) {
		visibleLocations = new ArrayList<AmpLocation>();
		this.deviceOrientation = deviceOrientation;

		// An azimuth of exactly 0 is treated as no reading. In that case, or when either list or
		// user location is null, the list is still emptied but the view is not invalidated.
		if (locations != null && userLocation != null && azimuth != 0) {
			// A negative azimuth is shifted into 0 to 360, so -30 becomes 330.
			calculateViewingSpan(azimuth < 0 ? 360 + azimuth : azimuth);

			for (AmpLocation loc : locations) {
				Location drawLocation = new Location("none");

				drawLocation.setLatitude(loc.getLatitude());
				drawLocation.setLongitude(loc.getLongitude());

				float bearing = userLocation.bearingTo(drawLocation);
				float distance = userLocation.distanceTo(drawLocation);

				// bearingTo returns -180 to 180. For example, -90 becomes 270 to match the 0 to
				// 360 bounds.
				if (bearing < 0) {
					bearing = 360 + bearing;
				}

				boolean priority = false;

				// An ArPriorityItem keyword, compared ignoring case, lifts the distance limit, but
				// the location must still lie inside the viewing span.
				for (String keyword : loc.getKeywords()) {
					if (keyword.equalsIgnoreCase("ArPriorityItem")) {
						priority = true;
					}
				}

				if (distance <= mMaxDistance || priority) {

					if (inBounds(bearing)) {
						// onDraw, onTouchEvent and the sort read these stored values back.
						loc.setBearing(bearing);
						loc.setDistance(distance);
						synchronized (this) {
							visibleLocations.add(loc);
						}
					}
				}
			}
			//Re-sort by distance furthest first
			Collections.sort(visibleLocations, new Comparator<AmpLocation>() {
				@Override
				public int compare(AmpLocation lhs, AmpLocation rhs) {
					if (lhs.getDistance() > rhs.getDistance()) {
						return -1;
					} else {
						if (lhs.getDistance() < rhs.getDistance()) {
							return 1;
						}
					}
					return 0;
				}
			});
			invalidate();
		}
	}

	public void clearLocations() {
		visibleLocations = new ArrayList<AmpLocation>();
		invalidate();
	}

	/*
	* Volatile list of visible locations
	 */
	private volatile List<AmpLocation> visibleLocations;

	/*
	* If a touch event contains a drawn view, open the page for the location's item.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The list is null until addIfVisible or clearLocations first runs. Until then, touches go
		// straight to SurfaceView.
		if (visibleLocations == null) {
			return super.onTouchEvent(event);
		}
		int action = event.getAction();
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		LOG.INSTANCE.d("touched:" + touchX + "," + touchY);

		if (action == MotionEvent.ACTION_DOWN) {
			int position = 0;
			/*Determine if the touch event has an interactable view*/
			int size = visibleLocations.size();
			for (AmpLocation loc : visibleLocations) {
				int xVal = getX(loc.getBearing());
				int yVal = getY(position, size);

				Rect bounds = null;

				// In ROTATION_180 and ROTATION_90 the Rect is built with x and y swapped, matching
				// the RectF that onDraw draws. ROTATION_90 also mirrors x from screenHeight.
				if (deviceOrientation == Surface.ROTATION_180) {
					String name = loc.getName();
					float textLength = getPaint().measureText(name) + (INFO_X_MARGIN * 2);
					int boxTop = yVal - (INFO_HEIGHT / 2);
					int boxLeft = (int) ((xVal) - (textLength / 2));
					bounds = (new Rect(boxTop, boxLeft, boxTop + INFO_HEIGHT, (int) (boxLeft + textLength)));

				} else if (deviceOrientation == Surface.ROTATION_90) {

					int coordX = screenHeight - xVal;
					String name = loc.getName();
					float textLength = getPaint().measureText(name) + (INFO_X_MARGIN * 2);
					int boxTop = yVal - (INFO_HEIGHT / 2);
					int boxLeft = (int) ((coordX) - (textLength / 2));
					bounds = (new Rect(boxTop, boxLeft, boxTop + INFO_HEIGHT, (int) (boxLeft + textLength)));
				} else {
					String name = loc.getName();
					float textLength = getPaint().measureText(name) + (INFO_X_MARGIN * 2);
					int boxLeft = (int) (xVal - (textLength / 2));
					int boxTop = (yVal - (INFO_HEIGHT / 2));
					// The box is the text width plus 20 on each side, by 60 high, centred on (x,
					// y). A name measuring 100 gives a 140 by 60 box.
					bounds = (new Rect(boxLeft, boxTop, (int) (boxLeft + textLength), boxTop + INFO_HEIGHT));
				}

				// Edges count as hits. Only the first hit in list order is handled, and the loop
				// stops there even when no page is opened.
				if (touchX >= bounds.left && touchX <= bounds.right && touchY >= bounds.top && touchY <= bounds.bottom) {
					LOG.INSTANCE.d("touched " + loc.getName());
					Item item = ItemManager.getItemForId( loc.getItemId());
					Intent intent = LibraryApplication.getNavigationManager().getIntentForItem(item);
					Boolean bypassLocPageDefault = mCtx.getResources().getBoolean(R.bool.bypass_location_page);
					// The per-item bypasslocationpage setting overrides the bypass_location_page
					// resource default. The page opens only when an intent exists and bypass is
					// false.
					Boolean bypassLocPageRead = SettingsManager.getBooleanSetting(loc.getItemId(),"bypasslocationpage", bypassLocPageDefault);
					if (intent != null && !bypassLocPageRead) {
						mCtx.startActivity(intent);
					}
					break;
				} else {
					// Counting only misses still equals the list index, because a hit ends the
					// loop, so the y slots match onDraw.
					position++;
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/*Default paint for text on drawn on the camera view*/
	public Paint getPaint() {
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		// Text size is in pixels. Label box widths come from measuring with this paint.
		paint.setTextSize(18);
		paint.setTextAlign(Align.CENTER);
		return paint;
	}

	/*
	* If the current visibleLocations list contains items, determine their placement on the device orientation 
	* and draw the POI.
     *
     * This method manages only drawing the POI, scaling is taken care of in getX, getY and
     * calculateViewingSpan.
	 */
	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		canvas.save();

		/* If the list has items              
                * Primary Paint: Text color of the drawn views
                * Base Paint: The background color of the drawn views
		 */
		if (visibleLocations != null && visibleLocations.size() > 0) {
			Paint paint = getPaint();
			Paint basePaint = new Paint();
			basePaint.setAlpha(100);
			basePaint.setColor(Color.BLACK);
			basePaint.setStyle(Paint.Style.FILL);

			int position = 0;
			int size = visibleLocations.size();

			//Iterate over the visibleLocations list to draw each one by the orientation specific translation
			for (AmpLocation loc : visibleLocations) {

				int xVal = getX(loc.getBearing());
				int yVal = getY(position, size);
				float size2 = 0;
				RectF drawRect = null;
				String name = loc.getName();
				float textLength = paint.measureText(name) + (INFO_X_MARGIN * 2);

				// ROTATION_0 and ROTATION_270 draw the label flat, ROTATION_90 and ROTATION_180
				// along a path.
				if (deviceOrientation == Surface.ROTATION_0 || deviceOrientation == Surface.ROTATION_270) {

					int boxTop = yVal - (INFO_HEIGHT / 2);
					int boxLeft = (int) (xVal - (textLength / 2));
					drawRect = new RectF(boxLeft, boxTop, (int) (boxLeft + textLength), boxTop + INFO_HEIGHT);
					canvas.drawRoundRect(drawRect, 4, 4, basePaint);
					// The baseline is moved down half the text size so the text sits roughly
					// centred in the box.
					canvas.drawText(name, xVal, yVal + paint.getTextSize() / 2, paint);

				} else if (deviceOrientation == Surface.ROTATION_180 || deviceOrientation == Surface.ROTATION_90) {

					/*If the orientation is landscape, the label is drawn along a vertical path
                     * on whichever side the device is orientated towards.
					 */
					int boxTop = yVal - (INFO_HEIGHT / 2);
					// get the specific path for the text
					Path path = new Path();

					/*Translation for label in the ROTATION_180 orientation*/
					if (deviceOrientation == Surface.ROTATION_180) {
						// The path spans 500 pixels along the canvas y axis, centred on the label.
						// ROTATION_180 runs it downward and ROTATION_90 upward, so the text reads
						// in opposite directions.
						path.moveTo(yVal - paint.getTextSize() / 2, xVal - 250);
						path.lineTo(yVal - paint.getTextSize() / 2, xVal + 250);
						size2 = xVal;
					} else { /*Translation for label in the ROTATION_90 orientation*/
						size2 = screenHeight - xVal;
						path.moveTo(yVal + paint.getTextSize() / 2, size2 + 250);
						path.lineTo(yVal + paint.getTextSize() / 2, size2 - 250);

					}
					int boxLeft = (int) (size2 - textLength / 2);

					// Coordinates are swapped as in the touch test: yVal sets the horizontal
					// extent and the bearing position sets the vertical.
					drawRect = new RectF(boxTop, boxLeft, boxTop + INFO_HEIGHT, textLength + boxLeft);
					canvas.drawRoundRect(drawRect, 4, 4, basePaint);
					canvas.drawTextOnPath(loc.getName(), path, 0, 0, paint);
				}
				position++;
			}
		}
		canvas.restore();
	}

	public void setCameraDisplayOrientation(android.hardware.Camera camera) {
		android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
		int cameraId = 0;

		int numCameras = android.hardware.Camera.getNumberOfCameras();
		// Uses the first back-facing camera. If none is found, camera id 0 is used.
		for (int i = 0; i < numCameras; i++) {
			android.hardware.Camera.getCameraInfo(i, info);
			if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK) {
				cameraId = i;
				break;
			}
		}

		android.hardware.Camera.getCameraInfo(cameraId, info);
		int rotation = mCtx.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;

		switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
		}

		int result;
		// Example: a sensor orientation of 90 in ROTATION_0 gives (90 - 0 + 360) % 360 = 90. In
		// ROTATION_270 it gives (90 - 270 + 360) % 360 = 180. Adding 360 keeps the value
		// non-negative before the modulo.
		result = (info.orientation - degrees + 360) % 360;

		camera.setDisplayOrientation(result);

		Camera.Parameters params = camera.getParameters();
		params.setRotation(result);
		camera.setParameters(params);
	}

    /**
     * Set by CustomCameraView_MembersInjector.
     */
    @Inject NavigationManager navManager;

}
