/*
 * Shows a camera-based AR view for the Item passed under the "Item" argument. onCreateView builds
 * an AROverlayView and checks for an accelerometer and a magnetic field sensor. onResume requests
 * location and camera permissions, opens the camera preview behind the overlay, and starts
 * rotation-vector and location updates; onPause stops all of these again. Each rotation-vector
 * event becomes a projection-times-rotation matrix that is handed to the overlay, and each
 * location fix from the fused client or mLocationManager reaches the overlay through
 * updateLatestLocation. finishEventSetup fills the overlay with one point per scheduled event and
 * per location without events, while onCreateError blocks the resume setup whenever a sensor is
 * missing.
 */
package com.zenvevia.amp.ar_library.ar;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvevia.amp.ar_library.R;
import com.zenvevia.amp.ar_library.schedule.AREventManager;
import com.zenvevia.amp.lib.datacollection.DataCollectionFormManager;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.util.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ARFragment extends AbstractScheduleFragment implements SensorEventListener, LocationListener, AmpLocationListener {
    /**
     * Request codes passed to requestPermissions so that a permission result can be told apart by
     * type; only the location code is public.
     */
    public static final int REQUEST_LOCATION_PERMISSIONS_CODE = 0;

    private static final int REQUEST_CAMERA_PERMISSIONS_CODE = 11;

    private SensorManager sensorManager;
    private Camera camera;
    private ARCamera arCamera;
    private AROverlayView arOverlayView;
    private TextView tvCurrentLocation;
    private SurfaceView surfaceView;
    private FrameLayout cameraContainerLayout;
    /**
     * Read from the enableDiagnosisAR preference in onCreateView; when true, updateLatestLocation
     * writes each fix into tvCurrentLocation.
     */
    private boolean enableLogs;
    FusedLocationProviderClient client;
    LocationRequest locationRequest;
    LocationCallback locationCallback;
    /**
     * Public; set both by the last-known-location lookup and by each non-null fused callback
     * result, so it holds whichever arrived last.
     */
    public Location location;

    private final static String TAG = ARFragment.class.getName();

    /**
     * Set in onCreateView when the device lacks an accelerometer or a magnetic field sensor; while
     * true, onResume skips camera, sensor, location and overlay setup, and updateLatestLocation
     * ignores fixes.
     */
    private boolean onCreateError = false;

    /**
     * Injection runs before handleUserDataCollection because that method uses the injected
     * navManager; the hosting activity must implement HasActivityComponent, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
        handleUserDataCollection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.activity_ar);

        Item item = (Item) getArguments().getSerializable("Item");
        // The same "Item" argument is read again in handleUserDataCollection and in
        // finishEventSetup.
        arOverlayView = new AROverlayView(getActivity(), item);
        enableLogs = getActivity().getSharedPreferences("enableDiagnosisAR", Context.MODE_PRIVATE).getBoolean("enableDiagnosisAR", false);

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        cameraContainerLayout = (FrameLayout) view.findViewById(R.id.root_layout);
        surfaceView = (SurfaceView) view.findViewById(R.id.surface_view);
        tvCurrentLocation = (TextView) view.findViewById(R.id.tv_current_location);
        // Without diagnosis logging the text view is cleared, and it stays empty because
        // updateLatestLocation only writes to it when enableLogs is true.
        if (!enableLogs) {
            tvCurrentLocation.setText("");
        }

        SensorManager manager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mField = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are required; if either is missing, the alert's only button finishes the
        // activity, and onCreateError stops the rest of the setup.
        if (accelerometer == null || mField == null) {
            showAlert(getString(R.string.ar_sensor_missing_title), getString(R.string.ar_sensor_missing_message), false);
            tvCurrentLocation.setText("");
            onCreateError = true;
        }

        return view;
    }

    /**
     * Decides whether to launch the item's data-collection form over this screen. The form id
     * comes from the UserDataCollectionFormId extra property. A challenge item drops it when
     * DisplayUserDataCollectionLocation is non-empty and not AfterIntroScreen: for example, a
     * challenge with that property empty keeps its id, while one with any other non-empty value
     * shows no form here.
     */
    protected void handleUserDataCollection() {
        Log.d(TAG, "handleUserDataCollection() called");
        Item item = (Item) getArguments().getSerializable("Item");
        String formIdString = null;

        if(item != null){
            formIdString = item.getItemExtraProperty("UserDataCollectionFormId");

            String displayLocation = item.getItemExtraProperty("DisplayUserDataCollectionLocation");

            if(item.getItemType().equalsIgnoreCase("challenge")) {
                if (!Utils.isNullOrEmpty(displayLocation) && !displayLocation.equalsIgnoreCase("AfterIntroScreen")) {
                    formIdString = null;
                }
            }
        }

        Log.d(TAG, "formIdString:" + formIdString);
        if (!Utils.isNullOrEmpty(formIdString)) {
            // A non-numeric id makes Integer.parseInt throw NumberFormatException, which this
            // method does not catch; ids of zero or below launch nothing.
            Integer formId = Integer.parseInt(formIdString);
            Log.d(TAG, "form id:" + formId);
            if (formId > 0) {
                Item formItem = ItemManager.getItemForId(formId);
                boolean shouldShowForm = false;

                //check if a done page is set, otherwise just display each time
                String donePage = formItem.getItemExtraProperty("UserDataDonePromptText");
                // With a done prompt text, the form shows unless DataCollectionFormManager reports
                // it as show-once and already shown; when that check leaves shouldShowForm false,
                // DataCollectionFormManager.showForm decides instead.
                if (!Utils.isNullOrEmpty(donePage)) {
                    if (!DataCollectionFormManager.showOnceAndAlreadyShown(formId)) {
                        shouldShowForm = true;
                    }
                }

                if (shouldShowForm || DataCollectionFormManager.showForm(formId)) {
                    Intent formIntent = navManager.getIntentForItemId(formId);
                    // navManager may return no intent for the id, and then nothing launches;
                    // otherwise the intent carries the form id and a LaunchedOverActivity flag set
                    // to true.
                    if (formIntent != null) {
                        formIntent.putExtra("EXTRA_FORM_ID", formId);

                        formIntent.putExtra("LaunchedOverActivity", true);
                        formIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivityForResult(formIntent, 3676);
                    }
                }
            }
        }
    }

    /**
     * The dialog can't be dismissed by back or by an outside touch. With continueToApp true, OK
     * opens the system location settings and Cancel finishes the activity; with false, OK is the
     * only button and it finishes the activity.
     */
    private void showAlert(final String title, final String message, final boolean continueToApp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (continueToApp) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    dialog.cancel();
                } else {
                    getActivity().finish();
                }
            }
        });

        if (continueToApp) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    getActivity().finish();
                }
            });
        }

        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // On API 23 and up, asks for fine location at start if it is not yet granted; onResume's
        // requestLocationPermission makes the same check again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, REQUEST_LOCATION_PERMISSIONS_CODE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera views are added before the overlay, so the FrameLayout draws the overlay as its
        // last, topmost child; if camera permission is still missing, no camera views are added on
        // this resume.
        if (!onCreateError) {
            requestLocationPermission();
            requestCameraPermission();
            registerSensors();
            initAROverlayView();
        }

        // Orientation is left free while the fragment is visible and is locked back to portrait in
        // onPause.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onPause() {
        // Stops the camera, the rotation-vector listener and both location sources; the null
        // checks cover a pause that happens before initLocationService has run.
        releaseCamera();
        unregisterSensors();

        if (client != null) {
            client.removeLocationUpdates(locationCallback);
        }

        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }

        super.onPause();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Below API 23 permissions are granted at install, so the service starts directly; on newer
     * versions it starts only if fine location is already granted, and otherwise a request is made
     * instead.
     */
    public void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSIONS_CODE);
            } else {
                initLocationService();
            }
        } else {
            initLocationService();
        }
    }

    /**
     * Same pattern as requestLocationPermission: the camera view is set up only when the
     * permission is already granted or the API level is below 23.
     */
    public void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSIONS_CODE);
            } else {
                initARCameraView();
            }
        } else {
            initARCameraView();
        }
    }

    /**
     * The permission guard repeats because the location calls below need fine location. The fused
     * client is created once and reused across resumes, while the request and the callback are
     * rebuilt on every call; onPause removes the current callback.
     */
    private void initLocationService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if(client == null) {
            client = LocationServices.getFusedLocationProviderClient(getActivity());
        }

        // The last known fix only fills the location field and is not forwarded to the overlay.
        Task<Location> task = client.getLastLocation();

        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location gotLocation) {
                location = gotLocation;
            }
        });

        // Updates arrive about every 7000 ms and never faster than every 3000 ms, at high
        // accuracy.
        locationRequest = LocationRequest.create()
                .setInterval(7000)
                .setFastestInterval(3000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Empty results, or results without a last location, are skipped, so this callback
                // never sets location to null.
                if (locationResult == null) {
                    return;
                }

                Location gotLocation = locationResult.getLastLocation();
                if (gotLocation == null) {
                    return;
                }

                location = gotLocation;
                updateLatestLocation(location);
            }
        };

        // With a null Looper, the fused client delivers callbacks on the calling thread's looper,
        // which is the main thread here because onResume calls this method.
        client.requestLocationUpdates(locationRequest,
                locationCallback,
                null /* Looper */);

        // The injected mLocationManager also gets this fragment as a listener; onPause removes it
        // again with removeUpdates.
        mLocationManager.requestLocationUpdates(this);
    }

    /**
     * addView throws if the child still has a parent, so the overlay is detached first; this lets
     * every resume add it again.
     */
    public void initAROverlayView() {
        if (arOverlayView.getParent() != null) {
            ((ViewGroup) arOverlayView.getParent()).removeView(arOverlayView);
        }
        cameraContainerLayout.addView(arOverlayView);
    }

    /**
     * The surface view is re-added first, then the ARCamera, which is created once with that
     * surface view and reused afterwards; keepScreenOn keeps the display awake while the preview
     * shows.
     */
    public void initARCameraView() {
        reloadSurfaceView();
        if (arCamera == null) {
            arCamera = new ARCamera(getActivity(), surfaceView);
        }
        if (arCamera.getParent() != null) {
            ((ViewGroup) arCamera.getParent()).removeView(arCamera);
        }
        cameraContainerLayout.addView(arCamera);
        arCamera.setKeepScreenOn(true);
        initCamera();
    }

    private void initCamera() {
        // Camera.open() opens the first back-facing camera and returns null if there is none; the
        // NullPointerException that startPreview then throws is a RuntimeException, so it ends in
        // the same toast as an open failure.
        int numCams = Camera.getNumberOfCameras();
        if (numCams > 0) {
            try {
                camera = Camera.open();
                camera.startPreview();
                arCamera.setCamera(camera);
            } catch (RuntimeException ex) {
                Toast.makeText(getActivity(), "Camera not found", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void reloadSurfaceView() {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }

        cameraContainerLayout.addView(surfaceView);
    }

    /**
     * Clears the preview callback and stops the preview before detaching the camera from ARCamera
     * and releasing it; nulling the field makes a second pause do nothing and lets initCamera open
     * a new camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            arCamera.setCamera(null);
            camera.release();
            camera = null;
        }
    }

    private void registerSensors() {
        // SENSOR_DELAY_FASTEST delivers rotation vectors as fast as the hardware allows, and each
        // one is handled on the main thread by onSensorChanged.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_FASTEST);
    }

    private void unregisterSensors() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR));
    }

    /**
     * Turns the rotation vector into a 4x4 rotation matrix, remaps it to the current display
     * rotation, multiplies the camera projection by it, and hands the result to the overlay.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {

            final float rotation[] = new float[16];
            float rotatedProjectionMatrix[] = new float[16];
            float rotatedRotationMatrix[] = new float[16];

            SensorManager.getRotationMatrixFromVector(rotation, event.values);

            // Until an ARCamera exists, the projection is the freshly allocated array, which is
            // filled with zeros.
            if (arCamera != null) {
                rotatedProjectionMatrix = arCamera.getProjectionMatrix();
            }

            // remap to camera's point-of-view
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            int rotationType = getActivity().getWindowManager().getDefaultDisplay().getRotation();
            int camCoordinateConstantWidth = SensorManager.AXIS_X;
            int camCoordinateConstantHeight = SensorManager.AXIS_Z;
            // Picks the axis pair for the display rotation; at ROTATION_90, for example, the
            // device Y axis becomes the camera's X axis and minus X becomes its Y axis.
            switch (rotationType) {
                case Surface.ROTATION_90:
                    camCoordinateConstantWidth = SensorManager.AXIS_Y;
                    camCoordinateConstantHeight = SensorManager.AXIS_MINUS_X;
                    break;
                case Surface.ROTATION_180:
                    camCoordinateConstantWidth = SensorManager.AXIS_MINUS_X;
                    camCoordinateConstantHeight = SensorManager.AXIS_MINUS_Y;
                    break;
                case Surface.ROTATION_270:
                    camCoordinateConstantWidth = SensorManager.AXIS_MINUS_Y;
                    camCoordinateConstantHeight = SensorManager.AXIS_X;
                    break;
            }
            float[] adjustedRotationMatrix = new float[16];
            SensorManager.remapCoordinateSystem(rotation, camCoordinateConstantWidth,
                    camCoordinateConstantHeight, adjustedRotationMatrix);

            float finalRotationMatrix[] = new float[16];
            // At ROTATION_0 the raw rotation matrix is used, and every other rotation uses the
            // remapped one; multiplyMM stores the projection times the rotation in column-major
            // order.
            if (Surface.ROTATION_0 == rotationType)
                android.opengl.Matrix.multiplyMM(finalRotationMatrix, 0, rotatedProjectionMatrix, 0, rotation, 0);
            else
                android.opengl.Matrix.multiplyMM(finalRotationMatrix, 0, rotatedProjectionMatrix, 0, adjustedRotationMatrix, 0);


            arOverlayView.updateRotatedProjectionMatrix(finalRotationMatrix);
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            arOverlayView.invalidate();
        }
    }

    /**
     * On a configuration change such as a rotation, an existing ARCamera is asked to refresh its
     * orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onCreateonCreate onConfigurationChanged arCamera=" + arCamera);
        if (arCamera != null) {
            arCamera.refreshCameraOrientation();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Fixes from the platform LocationListener interface take the same path as fused updates.
     */
    @Override
    public void onLocationChanged(Location location) {
        updateLatestLocation(location);
    }

    @Override
    public void onLocationSourceUnavailable() {

    }

    /**
     * Ignores null fixes, a missing overlay and the missing-sensor state; with diagnosis logging
     * on, it also shows the current time, latitude, longitude, altitude and accuracy.
     */
    private void updateLatestLocation(Location newLocation) {
        if (arOverlayView != null && newLocation != null && !onCreateError) {
            arOverlayView.updateCurrentLocation(newLocation);

            if (enableLogs) {
                tvCurrentLocation.setText(String.format("location updated at: %1$s \nlat: %2$s \nlon: %3$s \naltitude: %4$s \naccuracy: %5$s\n",
                        new Date(), newLocation.getLatitude(), newLocation.getLongitude(),
                        newLocation.getAltitude(), newLocation.getAccuracy()));
            }
        }
    }

    /**
     * Runs after the base class sets up events, and returns early if the activity is gone or
     * finishing because the calls below need it.
     */
    @Override
    protected void finishEventSetup(View v) {
        super.finishEventSetup(v);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        Log.d(TAG, "finishEventSetup1 called");
        try {
            Item item = (Item) getArguments().getSerializable("Item");
            AREventManager eventManager = new AREventManager(getActivity());
            // Events from AREventManager are merged with the item's map locations: each location
            // whose name matches no event's location name becomes a placeholder Event named after
            // it, so that location still gets a point.
            List<Event> events = eventManager.getLocationsFromItemWithEvents();

            List<AmpLocation> locationsNoEvents = LocationInfoManager.getLocationsForMap(item.getId());

            List<String> locationsWithEventsNames = new ArrayList<String>();

            for (int i = 0; i < events.size(); i++) {
                locationsWithEventsNames.add(events.get(i).getLocation().getName());
            }

            for (int x = 0; x < locationsNoEvents.size(); x++) {
                if (!locationsWithEventsNames.contains(locationsNoEvents.get(x).getName())) {
                    Event nullEvent = new Event();
                    nullEvent.setName(locationsNoEvents.get(x).getName());
                    nullEvent.setLocationName(locationsNoEvents.get(x).getName());
                    nullEvent.setLocation(locationsNoEvents.get(x));
                    events.add(nullEvent);
                }
            }

            // Each start date and start time string is joined by a space and parsed with a
            // month-name, day, year and 12-hour AM/PM pattern. A failed parse leaves the date
            // null, and null dates sort after real ones: a dated event against an undated one
            // compares as -1.
            final SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy h:mm a");
            Collections.sort(events, new Comparator<Event>() {
                @Override
                public int compare(Event lhs, Event rhs) {
                    Date lhsDate = null;
                    Date rhsDate = null;
                    try {
                        lhsDate = sdf.parse(lhs.getStartDateString() + " " + lhs.getStartTimeString());
                    } catch (ParseException e) {
                        // undated events sort after dated ones
                    }
                    try {
                        rhsDate = sdf.parse(rhs.getStartDateString() + " " + rhs.getStartTimeString());
                    } catch (ParseException e) {
                        // undated events sort after dated ones
                    }
                    if (lhsDate == null || rhsDate == null) {
                        return lhsDate == rhsDate ? 0 : (lhsDate == null ? 1 : -1);
                    }
                    return lhsDate.compareTo(rhsDate);

                }
            });

            //then sort after that by alphabet
            Collections.sort(events, new Comparator<Event>() {
                // Collections.sort is stable, so after this name sort, events with equal lowercase
                // names keep the date order from the first sort; a null name throws
                // NullPointerException, which the catch below handles.
                @Override
                public int compare(Event lhs, Event rhs) {
                    return lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
                }
            });
            Log.d(TAG, "finishEventSetup1 events=" + events.size());

            // Points are added in sorted order, and convertListToHM is called once after all of
            // them are added.
            for (int i = 0; i < events.size(); i++) {
                Event event = events.get(i);
                arOverlayView.addARPoint(event);
            }
            arOverlayView.convertListToHM();

        } catch (Exception ex) {
            // Any exception stops adding further points; points already added stay, and the error
            // is only printed.
            ex.printStackTrace();
        }
    }

    /**
     * Returns a fixed 365 to the schedule base class.
     */
    @Override
    public int getNumDays() {
        return 365;
    }
}
