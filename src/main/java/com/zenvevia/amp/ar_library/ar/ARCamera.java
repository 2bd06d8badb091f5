/*
 * Shows a camera preview and keeps a projection matrix that matches it. The preview starts only
 * once setCamera has attached a camera and the holder's surface exists, whichever of the two
 * happens second. surfaceChanged restarts the preview after rereading the display rotation, and
 * surfaceDestroyed stops it. Each orientation refresh, and each layout that changes the bounds,
 * rewrites the one projection array in place.
 */
package com.zenvevia.amp.ar_library.ar;

import android.app.Activity;
import android.hardware.Camera;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * Shows the camera preview on the given surface view, turned to the display's orientation, and
 * gives the perspective projection matrix of the camera's field of view for the AR overlay.
 */
public class ARCamera extends ViewGroup implements SurfaceHolder.Callback {

    private static final String TAG = ARCamera.class.getSimpleName();
    /**
     * These are the clip planes of the projection: anything closer than 0.5 or beyond 10000 along
     * the view axis is not drawn.
     */
    private static final float Z_NEAR = 0.5f;
    private static final float Z_FAR = 10000f;

    private final Activity activity;
    private final SurfaceHolder surfaceHolder;
    private Camera camera;
    private Camera.Size previewSize;
    /**
     * surfaceCreated sets this and surfaceDestroyed clears it; setCamera starts the preview only
     * while it is true.
     */
    private boolean surfaceReady;
    private int displayRotation;
    /**
     * The array is never replaced, only overwritten, so a caller that keeps the array from
     * getProjectionMatrix sees every later update.
     */
    private final float[] projectionMatrix = new float[16];

    public ARCamera(Activity activity, SurfaceView surfaceView) {
        super(activity);
        this.activity = activity;
        this.surfaceHolder = surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        Matrix.setIdentityM(projectionMatrix, 0);
    }

    /** Attaches the opened camera, or detaches it with null. */
    public void setCamera(Camera camera) {
        this.camera = camera;
        // Null only clears the field; the preview size and the projection from a previous camera
        // keep their values.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null && !sizes.isEmpty()) {
            previewSize = largest(sizes);
        }
        refreshCameraOrientation();
        if (surfaceReady) {
            startPreview();
        }
        requestLayout();
    }

    /** The perspective projection of the camera's view; identity until a camera is attached. */
    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    /** Turns the preview to the current display rotation and recomputes the projection. */
    public void refreshCameraOrientation() {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                displayRotation = 90;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 270;
                break;
            default:
                displayRotation = 0;
        }
        if (camera == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        // The preview is turned against the display: a sensor mounted at 90 with the display at 0
        // gives 90, and with the display at 270 it gives (90 - 270 + 360) % 360 = 180.
        camera.setDisplayOrientation((info.orientation - displayRotation + 360) % 360);
        generateProjectionMatrix();
    }

    private void generateProjectionMatrix() {
        Camera.Parameters parameters = camera.getParameters();
        boolean portrait = displayRotation == 0 || displayRotation == 180;
        // The sensor is landscape: in portrait the screen's height sees the camera's width.
        float fovy = portrait ? parameters.getHorizontalViewAngle() : parameters.getVerticalViewAngle();
        // The size falls back from this view to the window's decor view, and if neither has been
        // laid out, to a 3:4 or 4:3 ratio; a 1080 by 1920 view gives 0.5625.
        int width = getWidth() > 0 ? getWidth() : activity.getWindow().getDecorView().getWidth();
        int height = getHeight() > 0 ? getHeight() : activity.getWindow().getDecorView().getHeight();
        float ratio = (width > 0 && height > 0) ? (float) width / height : (portrait ? 0.75f : 4f / 3f);
        // A camera that reports no usable view angle gets 45 degrees, so perspectiveM still builds
        // a valid matrix.
        if (fovy <= 0) {
            fovy = 45f;
        }
        Matrix.perspectiveM(projectionMatrix, 0, fovy, ratio, Z_NEAR, Z_FAR);
    }

    private Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            // Sizes are compared by area, and the first of equal ones is kept: 1920x1080 (2073600)
            // wins over 1280x720 (921600).
            if (size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    private void startPreview() {
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Camera preview could not start", e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the exact size the parent imposes, and otherwise no more than the suggested
        // minimum.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No children are placed; a bounds change only recomputes the projection, so its aspect
        // ratio follows the view.
        if (changed && camera != null) {
            generateProjectionMatrix();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            camera.stopPreview();
            refreshCameraOrientation();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
