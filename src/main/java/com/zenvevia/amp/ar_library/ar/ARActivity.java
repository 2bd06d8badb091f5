/*
 * Hosts the AR screen as a fragment activity. Creation hands a new ARFragment to the base class's
 * two-argument onCreate and titles the screen from the launching intent's "Name" extra. Each
 * resume sets the inherited showSponsorAd flag before the base resume runs, and refreshes go
 * through the shared refresh delegate, keyed by this class.
 */
package com.zenvevia.amp.ar_library.ar;

import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public class ARActivity extends AmpFragmentActivity {

    private static final String TAG = ARActivity.class.getCanonicalName();

    public static final int REQUEST_LOCATION_PERMISSIONS_CODE = 0;
    private static final int REQUEST_CAMERA_PERMISSIONS_CODE = 11;
    private SurfaceView surfaceView;
    private TextView tvCurrentLocation;
    private Camera camera;
    private FrameLayout cameraContainerLayout;
    private SensorManager sensorManager;
    private ARCamera arCamera;
    private AROverlayView arOverlayView;
    private GoogleApiClient googleApiClient;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new ARFragment());
        setTitle(getIntent().getStringExtra("Name"));
    }

    @Override
    protected void onResume() {
        // Set ahead of super.onResume() so the flag is already true while the base class's resume
        // logic runs.
        showSponsorAd = true;
        super.onResume();
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(ARActivity.class);
    }
}
