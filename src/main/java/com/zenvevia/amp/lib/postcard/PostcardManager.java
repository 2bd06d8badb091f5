package com.zenvevia.amp.lib.postcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.util.LOG;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the camera preview of the postcard screen, loads the postcard frame and saves finished
 * postcards to the pictures folder. The screen is told about each step through its
 * ProcessPhotoDelegate.
 */
public class PostcardManager {

	@Inject
	Provider<ImageLoader> providerForImageLoader;

	public Camera mCamera;
	public boolean isPreviewRunning;

	private ProcessPhotoDelegate delegate;
	private Activity activity;
	private Bitmap webframe;
	private Bitmap currentPhoto;
	private SurfaceHolder holder;
	private int cameraId;

	/** What the postcard screen is told. */
	public interface ProcessPhotoDelegate {
		void finishedLoadingPostcard();

		void finishedProcessingPhoto();

		void finishedSavingPhoto(Bitmap photo, String photoPath);

		void handlePictureTaken();

		void handleSurfaceCreated();
	}

	@Inject
	public PostcardManager() {
	}

	/** Loads the frame at frameUrl; finishedLoadingPostcard follows, with or without a frame. */
	public void init(ProcessPhotoDelegate delegate, String frameUrl, Activity activity) {
		this.delegate = delegate;
		this.activity = activity;
		providerForImageLoader.get().loadImage(frameUrl, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				webframe = loadedImage;
				PostcardManager.this.delegate.finishedLoadingPostcard();
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				PostcardManager.this.delegate.finishedLoadingPostcard();
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				// The loader holds the view it makes for this load weakly and cancels the load once
				// that view is collected; the frame is asked for again, from its memory cache once loaded.
				providerForImageLoader.get().loadImage(frameUrl, this);
			}
		});
	}

	/** Opens the camera facing that way once the surface exists, and previews into it. */
	public void startCamera(SurfaceHolder surfaceHolder, final int facing) {
		holder = surfaceHolder;
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder h) {
				openCamera(facing);
				delegate.handleSurfaceCreated();
			}

			@Override
			public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
				startPreview(width, height);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder h) {
				releaseCamera();
			}
		});
	}

	/** Reopens the preview with the camera facing the other way. */
	public void switchCamera(int facing, int width, int height) {
		releaseCamera();
		openCamera(facing);
		startPreview(width, height);
	}

	private void openCamera(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		cameraId = 0;
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				cameraId = i;
				break;
			}
		}
		try {
			mCamera = Camera.open(cameraId);
			mCamera.setPreviewDisplay(holder);
		} catch (IOException | RuntimeException e) {
			LOG.INSTANCE.e("openCamera", e);
			if (mCamera != null) {
				mCamera.release();
			}
			mCamera = null;
		}
	}

	private void startPreview(int width, int height) {
		if (mCamera == null) {
			return;
		}
		if (isPreviewRunning) {
			mCamera.stopPreview();
			isPreviewRunning = false;
		}
		Camera.Parameters parameters = mCamera.getParameters();
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		Camera.Size size = CameraManager.getOptimalPreviewSize(sizes, width, height);
		if (size != null) {
			parameters.setPreviewSize(size.width, size.height);
			mCamera.setParameters(parameters);
		}
		mCamera.setDisplayOrientation(getRotationForBitmap());
		mCamera.startPreview();
		isPreviewRunning = true;
	}

	private void releaseCamera() {
		if (mCamera != null) {
			if (isPreviewRunning) {
				mCamera.stopPreview();
			}
			mCamera.release();
			mCamera = null;
		}
		isPreviewRunning = false;
	}

	/** Degrees to turn a camera frame so that it stands upright on the screen. */
	public int getRotationForBitmap() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int degrees = 0;
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_90: degrees = 90; break;
			case Surface.ROTATION_180: degrees = 180; break;
			case Surface.ROTATION_270: degrees = 270; break;
			default: break;
		}
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			return (360 - (info.orientation + degrees) % 360) % 360;
		}
		return (info.orientation - degrees + 360) % 360;
	}

	/** The postcard frame, or null when it could not be loaded. */
	public Bitmap getWebframe() {
		return webframe;
	}

	/** Saves the postcard as a JPEG in the pictures folder, then tells the screen where. */
	public void savePhoto(final Bitmap photo) {
		currentPhoto = photo;
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				dir.mkdirs();
				File file = new File(dir, activity.getString(R.string.camera_image_prefix) + System.currentTimeMillis() + ".jpg");
				try (FileOutputStream out = new FileOutputStream(file)) {
					photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
					return file.getAbsolutePath();
				} catch (IOException e) {
					LOG.INSTANCE.e("savePhoto", e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(String path) {
				if (path != null && photo == currentPhoto) {
					delegate.finishedSavingPhoto(photo, path);
				}
			}
		}.execute();
	}

	public void resetCurrentPhoto() {
		currentPhoto = null;
	}
}
