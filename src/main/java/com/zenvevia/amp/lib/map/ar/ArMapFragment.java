/*
 * The camera view is added in one of two places: when the view is created, if camera permission is
 * already held, or later in the permission callback. While resumed, the fragment listens for
 * location fixes and for the rotation-vector sensor. Each sensor event becomes a compass azimuth.
 * That azimuth goes to the camera view together with the latest fix, the screen rotation and the
 * map's locations, which onCreateView loaded. Sensor events that come before the camera view
 * exists are dropped.
 */
package com.zenvevia.amp.lib.map.ar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;

import java.util.List;

import javax.inject.Inject;

/**
 * Augmented-reality map: the camera preview ({@link CustomCameraView}) with the map's locations
 * that lie ahead of the user, within "maxdistance" metres, drawn over it. The compass heading comes
 * from the rotation-vector sensor and the position from the app's location manager.
 */
public class ArMapFragment extends AmpFragment implements AmpLocationListener, SensorEventListener {

	/**
	 * Matched in onRequestPermissionsResult; any other request code goes on to the superclass.
	 */
	private static final int REQUEST_CAMERA_PERMISSION = 12;
	/**
	 * Used when the "maxdistance" argument is absent or does not parse as a number.
	 */
	private static final float DEFAULT_MAX_DISTANCE_METERS = 1000f;

	@Inject
	AmpLocationManager locMan;

	/**
	 * Stays null until camera permission is granted; each callback that uses it checks for null
	 * first.
	 */
	private CustomCameraView cameraView;
	private FrameLayout frame;
	private SensorManager sensorManager;
	private List<AmpLocation> locations;
	/**
	 * Initially null; it is replaced only by non-null fixes.
	 */
	private Location userLocation;
	private int mapId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		// May be null; onResume and onPause both check it before use.
		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		frame = new FrameLayout(getActivity());
		View view = super.onCreateView(inflater, container, savedInstanceState, frame);
		// The "Id" argument defaults to 0 when absent; the fragment must have been given
		// arguments.
		mapId = getArguments().getInt("Id", 0);
		locations = LocationInfoManager.getLocationsForMap(mapId);
		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
				== PackageManager.PERMISSION_GRANTED) {
			addCameraView();
		} else {
			requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
		}
		return view;
	}

	private void addCameraView() {
		// Both onCreateView and the permission callback can reach this, so only the first call
		// adds a view.
		if (cameraView != null) {
			return;
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float maxDistance = DEFAULT_MAX_DISTANCE_METERS;
		String maxDistanceSetting = getArguments().getString("maxdistance");
		if (maxDistanceSetting != null) {
			try {
				// Example: "500" limits drawing to 500 m; "abc" throws and leaves 1000.
				maxDistance = Float.parseFloat(maxDistanceSetting);
			} catch (NumberFormatException e) {
				// keeps the default
			}
		}
		cameraView = new CustomCameraView(getActivity(), metrics.widthPixels, metrics.heightPixels, 0, 0,
				maxDistance, mapId);
		// No component injects the view, so it gets this fragment's navigation manager.
		CustomCameraView_MembersInjector.injectNavManager(cameraView, navManager);
		frame.addView(cameraView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_CAMERA_PERMISSION) {
			// An empty result, as when the request is cancelled, adds no view and asks again
			// nowhere.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				addCameraView();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Seeds the position with the last known fix, so sensor events can draw before a new fix
		// arrives.
		userLocation = locMan.getLastLocation(getActivity());
		locMan.requestLocationUpdates(this);
		// Without a rotation-vector sensor no heading events arrive, so the camera view is never
		// asked to draw locations.
		Sensor rotation = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;
		if (rotation != null) {
			sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Undoes both registrations from onResume, so no updates arrive while paused.
		locMan.removeUpdates(this);
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			userLocation = location;
		}
	}

	@Override
	public void onLocationSourceUnavailable() {
		if (cameraView != null) {
			// Removes the drawn locations when fixes stop, rather than leaving them placed by a
			// stale position.
			cameraView.clearLocations();
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (cameraView == null || event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
			return;
		}
		float[] rotation = new float[9];
		float[] remapped = new float[9];
		float[] orientation = new float[3];
		SensorManager.getRotationMatrixFromVector(rotation, event.values);
		// The camera looks out of the back of the device, so the device's Z axis is remapped to be
		// the heading before the azimuth is read.
		SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_X, SensorManager.AXIS_Z, remapped);
		SensorManager.getOrientation(remapped, orientation);
		// orientation[0] is in radians from -π to π, so the azimuth runs from -180 to 180 degrees;
		// π/2 gives 90.
		float azimuth = (float) Math.toDegrees(orientation[0]);
		// The screen rotation is passed along so the view can account for how the display is
		// turned.
		int deviceOrientation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
		cameraView.addIfVisible(locations, userLocation, deviceOrientation, azimuth);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
