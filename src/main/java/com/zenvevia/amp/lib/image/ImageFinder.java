/*
 * Loads images for the app from packaged drawable resources, a cache in the app's files directory,
 * or a remote server, and returns them as Bitmap or Drawable, either directly or through listener
 * callbacks run by AsyncTasks. Each lookup derives a local file name from the URL, either an MD5
 * name from WebViewManager or the last path segment. It checks packaged drawables first, then the
 * cached file under getPath, and only then downloads through the injected HttpAmpService when the
 * connection mode is connected, saving via FileService. Decoders downsample by powers of two and
 * may rotate by EXIF orientation. They also record density, sample scale and original width in
 * static fields that the resize helpers and getters read later. Fade-in on first display is
 * tracked per path in a shared synchronized list.
 */
package com.zenvevia.amp.lib.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.FileService;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.WebViewManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds static helpers plus one injected field; instances exist so the DI component can fill
 * httpAmpService, which downloadFile does for every download.
 */
public class ImageFinder {
	static final int REQUIRED_SIZE = 1280;
	static final int REQUIRED_SIZE_SMALL = 640;
	/**
	 * Stays -1 until getBitmap(Context, InputStream, int) decodes with a positive width and stores
	 * the device densityDpi. The two resize methods multiply by resizeDensity / 160 only when it
	 * is not -1, so their output depends on whichever decode last set it.
	 */
	static double resizeDensity = -1;
	/**
	 * resizeScale and originalWidth are written by getBitmap(Context, String, String) and read
	 * back through the getters. originalWidth is also compared in decode(Context, ...) to detect a
	 * resource whose decoded width changed.
	 */
	static int resizeScale = -1;
	static int originalWidth = -1;
	@Inject
	protected HttpAmpService httpAmpService;
	/**
	 * Paths whose image has already faded in, shared by all calls in the process and never
	 * cleared, so each path animates only on its first successful display.
	 */
	private static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

	/**
	 * Injection must run before httpAmpService is read. The cast requires the application context
	 * to implement HasApplicationComponent.
	 */
	@Inject
	public ImageFinder() {
		((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
	}

	/**
	 * 
	 * @param remoteImagePath
	 *            The absolute path to the resource
	 * @param desiredWidth
	 *            The desired width of the returned image
	 * @param desiredHeight
	 *            The desired height of the returned image
	 * @param listener
	 *            Receives the loaded bitmap
	 */
	public static void getBitmap(String remoteImagePath, int desiredWidth, int desiredHeight, boolean crop,
			boolean loadNow, boolean useLocalImage, final BitmapLoadedListener listener) {
		// getImageName returns the last "/" segment. When that segment is blank, the whole call
		// does nothing and the listener is never called.
		String localImageName = getImageName(remoteImagePath);
		Context ctx = LibraryApplication.context;
		if ((localImageName != null) && (localImageName.trim().length() != 0)) {
			localImageName = localImageName.trim();
			remoteImagePath = remoteImagePath.trim();
			// The cache name comes from the untouched URL, while size parameters go only into
			// remotePath; getWidthParam later reads the width back out of remotePath.
			String filename = getMd5FileName(remoteImagePath, localImageName);
			String remotePath = remoteImagePath;
			if (desiredWidth != -1 || desiredHeight != -1 || crop)
				remotePath = getExtendedUrl(ctx, desiredWidth, desiredHeight, crop, remoteImagePath);
			String path = getPath(filename);

			// On a hit the listener runs synchronously on the caller's thread, before this method
			// returns.
			Bitmap localBitmap = getLocalBitmap(localImageName, remotePath, filename, path);

			if (localBitmap != null)
				listener.onBitmapLoaded(localBitmap);
			else if (loadNow) {
				// Unlike the overload that takes the listener before the flags, this one does not
				// download when loadNow is false. With useLocalImage false, or no placeholder, the
				// listener is never called.
				new DownloadBitmapTask(getImageName(remotePath), remotePath, desiredWidth, listener).execute();
			} else if (useLocalImage) {
				int placeholderId = getPlaceholderId(ctx);
				if (placeholderId != 0)
					listener.onBitmapLoaded(BitmapFactory.decodeResource(ctx.getResources(), placeholderId));
			}
		}
	}

	/**
	 * 
	 * @param remoteImagePath
	 *            The absolute path to the resource
	 * @param desiredWidth
	 *            The desired width of the returned image
	 * @param listener
	 *            Receives the loaded bitmap
	 */
	public static void getBitmap(String remoteImagePath, int desiredWidth, final BitmapLoadedListener listener) {
		// Requests a square image with crop on and routes to the overload that downloads as a last
		// resort, so the listener gets a call for any non-blank name (null on a failed download).
		getBitmap(remoteImagePath, desiredWidth, desiredWidth, true, listener, true, true);
	}

	/**
	 * 
	 * @param remoteImagePath
	 *            The absolute path to the resource
	 * @param desiredWidth
	 *            The desired width of the returned image
	 * @param desiredHeight
	 *            The desired height of the returned image
	 * @param listener
	 *            Receives the loaded bitmap
	 */
	public static void getBitmap(String remoteImagePath, int desiredWidth, int desiredHeight, boolean crop,
			final BitmapLoadedListener listener, boolean loadNow, boolean useLocalImage) {
		String localImageName = getImageName(remoteImagePath);
		Context ctx = LibraryApplication.context;
		if ((localImageName != null) && (localImageName.trim().length() != 0)) {
			localImageName = localImageName.trim();
			remoteImagePath = remoteImagePath.trim();
			String filename = getMd5FileName(remoteImagePath, localImageName);
			String remotePath = remoteImagePath;
			if (desiredWidth != -1 || desiredHeight != -1 || crop)
				remotePath = getExtendedUrl(ctx, desiredWidth, desiredHeight, crop, remoteImagePath);

			String path = getPath(filename);

			Bitmap localBitmap = getLocalBitmap(localImageName, remotePath, filename, path);

			// Each branch returns after handing off, so the listener gets one call per request
			// with a non-blank name.
			if (localBitmap != null) {
				listener.onBitmapLoaded(localBitmap);
				return;

			}

			if (loadNow) {
				new DownloadBitmapTask(getImageName(remotePath), remotePath, desiredWidth, listener).execute();
				return;
			} else if (useLocalImage) {
				int placeholderId = getPlaceholderId(ctx);
				if (placeholderId != 0) {
					listener.onBitmapLoaded(BitmapFactory.decodeResource(ctx.getResources(), placeholderId));
					return;
				}
			}
			// Reached when loadNow is false and either useLocalImage is false or no placeholder
			// exists, so the image is still fetched in the background.
			new DownloadBitmapTask(getImageName(remotePath), remotePath, desiredWidth, listener).execute();
		}
	}

	/**
	 * Decodes the resource off the main thread; the listener runs on the main thread from
	 * onPostExecute.
	 */
	public static void getLocalBitmap(int localImageId, final BitmapLoadedListener listener) {
		new GetLocalBitmapTask(localImageId, listener).execute();
	}

	/**
	 * Tries a packaged drawable, by MD5 name and then by plain name, and then the cached file at
	 * fullPath. It returns null on no match, a missing file or OutOfMemoryError, and never touches
	 * the network. A packaged resource is decoded at its own size, ignoring the width parameter.
	 */
	public static Bitmap getLocalBitmap(String localImageName, String remoteImagePath, String filename, String fullPath) {
		Context ctx = LibraryApplication.context;
		// The width comes from a "?w=" query in remoteImagePath, or -1 when absent. A positive
		// value makes the stream decode use the device density.
		int desiredWidth = getWidthParam(remoteImagePath);
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;

		int id = getResourceId(filename, localImageName);
		if (id != 0) {
			return BitmapFactory.decodeResource(ctx.getResources(), id);
		} else {
			try {
				File file = new File(fullPath);
				if (file.exists()) {
					// The stream helper closes the FileInputStream itself.
					return getBitmap(ctx, new FileInputStream(file), desiredWidth);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static Drawable getDrawable(String localImageName, String remoteImagePath, int desiredWidth) {
		return getDrawable(localImageName, remoteImagePath, desiredWidth, -1, false);
	}

	/**
	 * Only null is guarded; an empty string yields an empty name, which makes the inner lookup
	 * return null.
	 */
	public static Drawable getDrawable(String imageUrl) {
		if (imageUrl == null) {
			return null;
		}
		// Uses width -1, height -1, no crop, with loadNow and useLocalImage on. On a cache miss
		// this downloads on the calling thread, then falls back to the placeholder.
		return getDrawable(getImageName(imageUrl), imageUrl);
	}

	/**
	 * Runs the blocking URL lookup on an AsyncTask thread; the listener is called on the main
	 * thread and may receive null.
	 */
	public static void getDrawable(final String imagePath, final DrawableLoadedListener listener) {
		new AsyncTask<Drawable, Drawable, Drawable>() {

			@Override
			protected Drawable doInBackground(Drawable... params) {
				return getDrawable(imagePath);
			}

			@Override
			protected void onPostExecute(Drawable result) {
				if (listener != null) {
					listener.onDrawableLoaded(result);
				}
			}

		}.execute();
	}
	/**
	 * No size or crop is passed, so the URL is used unchanged.
	 */
	public static void getDrawableAnimateFirstDisplay(final Context context, final String imagePath, final ImageView imageView) {
		getDrawableAnimateFirstDisplay(context, imagePath, imageView, -1, -1, false);

	}
	
	public static void getDrawableAnimateFirstDisplay(final Context context, final String imagePath, final ImageView imageView, final int width, final int height, final boolean crop) {
		new AsyncTask<Drawable, Drawable, Drawable>() {

			@Override
			protected Drawable doInBackground(Drawable... params) {
				
				// Loads, and may download, on the background thread with placeholder fallback. The
				// result is null only for a blank image name or when no placeholder exists.
				return getDrawable(getImageName(imagePath), imagePath, width, height, crop);
			}

			@Override
			protected void onPostExecute(Drawable result) {
				if (imageView != null && result != null) {
					imageView.setImageDrawable(result);
					
					// contains and add are separate calls on the synchronized list, so two tasks
					// finishing together for one path can both animate, and the path may then be
					// added twice.
					if (!displayedImages.contains(imagePath)) {
						Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fadein);
						// Replaces whatever duration the fadein resource declares with one second
						// at a constant rate.
						fadeIn.setDuration(1000);
						fadeIn.setInterpolator(new LinearInterpolator());
						imageView.startAnimation(fadeIn);
						displayedImages.add(imagePath);
					}
				}
			}

		}.execute();
	}
	/**
	 * The crop string replaces the mode value in the sized URL; for example "crop" turns
	 * "mode=max" into "mode=crop".
	 */
	public static void getDrawable(final String imagePath, final int width, final int height, final String crop,
			final DrawableLoadedListener listener) {
		new AsyncTask<Drawable, Drawable, Drawable>() {

			@Override
			protected Drawable doInBackground(Drawable... params) {
				return getDrawable(imagePath, width, height, crop);
			}

			@Override
			protected void onPostExecute(Drawable result) {
				if (listener != null) {
					listener.onDrawableLoaded(result);
				}
			}

		}.execute();
	}
	
	public static Drawable getDrawable(String localImageName, String remoteImagePath) {
		return getDrawable(localImageName, remoteImagePath, -1);
	}
	/**
	 * The synchronous part checks only resources and the cache (loadNow and useLocalImage both
	 * false). On a miss the download runs in a DownloadDrawableTask and the listener gets the
	 * drawable, or null, on the main thread. The resize flag is passed through as crop.
	 */
	public static void loadDrawable(String localImageName, String remoteImagePath, int desiredWidth, int height, boolean resize, DrawableLoadedListener listener) {
		Drawable d = getDrawable(localImageName, remoteImagePath, desiredWidth, height, resize, false, false);
		if (d != null) listener.onDrawableLoaded(d);
		else new DownloadDrawableTask(localImageName, remoteImagePath, desiredWidth, listener).execute();
	}

	/**
	 * 
	 * @param remoteImagePath
	 *            The absolute path to the resource
	 * @param desiredWidth
	 *            The desired width of the returned image
	 * @param desiredHeight
	 *            The desired height of the returned image
	 * @return
	 */
	public static Drawable getDrawable(String remoteImagePath, int desiredWidth, int desiredHeight, boolean crop) {
		// Blocking: on a cache miss it downloads on the calling thread.
		String localImageName = getImageName(remoteImagePath);
		return getDrawable(localImageName, remoteImagePath, desiredWidth, desiredHeight, crop, true, true);
	}

	public static Drawable getDrawable(String localImageName, String remoteImagePath, int desiredWidth, int desiredHeight, boolean crop) {
		return getDrawable(localImageName, remoteImagePath, desiredWidth, desiredHeight, crop, true, true);
	}

	public static Drawable getDrawable(String remoteImagePath, int desiredWidth, int desiredHeight, String crop) {
		String localImageName = getImageName(remoteImagePath);
		return getDrawable(localImageName, remoteImagePath, desiredWidth, desiredHeight, crop, true, true);
	}

	/**
	 * Gives the cache location for a file name: the files directory itself in the parent app,
	 * otherwise a subfolder named by the app domain ID, so "abc" in a child app becomes
	 * filesDir/<domainID>/abc.
	 */
	public static String getPath(String path) {
		if (AppDomain.amCurrentlyInParentApp())
			return LibraryApplication.context.getFilesDir() + "/" + path;
		return LibraryApplication.context.getFilesDir() + "/" + AppDomain.getAppDomainID() + "/" + path;
	}

	/**
	 * Sources are tried in this order: packaged drawable, cached file, download when loadNow,
	 * placeholder when useLocalImage. Returns null if none yields an image or the name is blank.
	 */
	private static Drawable getDrawable(String localImageName, String remoteImagePath, int desiredWidth, int desiredHeight,
			boolean crop, boolean loadNow, boolean useLocalImage) {
		Context ctx = LibraryApplication.context;

		if ((localImageName != null) && (localImageName.trim().length() != 0)) {
			localImageName = localImageName.trim();
			remoteImagePath = remoteImagePath.trim();
			// The cache name comes from the plain URL, but downloadFile saves under the MD5 of
			// remotePath. When the two differ, the first decode in downloadRemoteBitmap misses and
			// its catch reopens the file under the remotePath name.
			String filename = getMd5FileName(remoteImagePath, localImageName);
			String remotePath = remoteImagePath;

			// If we have a desired height, width or crop, add them to the url
			if (desiredWidth != -1 || desiredHeight != -1 || crop)
				remotePath = getExtendedUrl(ctx, desiredWidth, desiredHeight, crop, remoteImagePath);

			String path = getPath(filename);

			Drawable localDrawable = getLocalDrawable(localImageName, remotePath, filename, path);
			if (localDrawable != null)
				return localDrawable;

			if (loadNow) {
				// Fetching and decoding happen on the current thread.
				Drawable remoteDrawable = downloadRemoteImage(localImageName, remotePath, path, desiredWidth);
				if (remoteDrawable != null) {
					LOG.INSTANCE.d("returning downloaded image");
					return remoteDrawable;
				}
			}

			if (useLocalImage) {
				int placeholderId = getPlaceholderId(ctx);
				if (placeholderId != 0)
					return ctx.getResources().getDrawable(placeholderId);
			}
		}
		return null;
	}

	/**
	 * Follows the same lookup order as the boolean-crop variant, except that size parameters are
	 * always requested with crop false and a non-null crop string then swaps the mode value.
	 */
	private static Drawable getDrawable(String localImageName, String remoteImagePath, int desiredWidth, int desiredHeight,
			String crop, boolean loadNow, boolean useLocalImage) {
		Context ctx = LibraryApplication.context;

		if ((localImageName != null) && (localImageName.trim().length() != 0)) {
			localImageName = localImageName.trim();
			remoteImagePath = remoteImagePath.trim();
			String filename = getMd5FileName(remoteImagePath, localImageName);
			String remotePath = remoteImagePath;

			// Add the desired height and width to the url
			remotePath = getExtendedUrl(ctx, desiredWidth, desiredHeight, false, remoteImagePath);

			if (crop != null) {
				// Changes the URL only when getExtendedUrl appended "mode=max". For other hosts,
				// or with resizing off in resources, the URL has no mode and stays as it is.
				remotePath = remotePath.replace("mode=max", "mode=" + crop);
			}

			String path = getPath(filename);

			Drawable localDrawable = getLocalDrawable(localImageName, remotePath, filename, path);
			if (localDrawable != null)
				return localDrawable;

			if (loadNow) {
				Drawable remoteDrawable = downloadRemoteImage(localImageName, remotePath, path, desiredWidth);
				if (remoteDrawable != null) {
					LOG.INSTANCE.d("returning downloaded image");
					return remoteDrawable;
				}
			}

			if (useLocalImage) {
				int placeholderId = getPlaceholderId(ctx);
				if (placeholderId != 0)
					return ctx.getResources().getDrawable(placeholderId);
			}
		}
		return null;
	}

	/**
	 * Appends resize parameters only for URLs on the two listed hosts, and only when the
	 * resize_images boolean resource is true; otherwise the path is returned unchanged. Width 320,
	 * height -1 and no crop give path + "?w=320&mode=max"; 320, 240 and crop give path +
	 * "?w=320&h=240&mode=crop".
	 */
	public static String getExtendedUrl(Context ctx, int desiredWidth, int desiredHeight, boolean crop, String remoteImagePath) {
		if (remoteImagePath.contains("aegamp.com") || remoteImagePath.contains("amp-uat.com")) {
			if (ctx.getResources().getBoolean(R.bool.resize_images)) {
				String width = null;
				String height = null;
				String modeStr = null;
				if (desiredWidth > 0)
					width = "w=" + desiredWidth;
				if (desiredHeight > 0)
					height = "h=" + desiredHeight;
				if (crop)
					modeStr = "mode=crop";
				else
					modeStr = "mode=max";
				remoteImagePath = remoteImagePath + "?";
				if (width != null)
					remoteImagePath += width + "&";
				if (height != null)
					remoteImagePath += height + "&";
				remoteImagePath += modeStr;
			}
		}

		return remoteImagePath;
	}

	/**
	 * Takes a URL (or filepath) to an image and returns a BitmapDrawable that has width and height no greater than maxDimen.
	 * Does nothing if maxDimen <= 0.
	 * 
	 * @param remoteImagePath
	 *            URL to original image
	 * 
	 * @param maxDimen
	 *            Value of a dimension (i.e. width or height) in pixels to limit image to
	 * 
	 */
	public static Drawable getDrawableMaxDimension(String remoteImagePath, int maxDimen) {
		// The cast expects a BitmapDrawable, as produced for decoded files and downloads. A null
		// result passes through the resize unchanged.
		BitmapDrawable image = (BitmapDrawable) getDrawable(remoteImagePath);
		image = (BitmapDrawable) resizeDrawableToMaxDimension(image, maxDimen);
		return image;
	}

	/**
	 * Asynchronous: the ImageView is set on the main thread when loading finishes, and a null
	 * drawable is set as is.
	 */
	public static void setDrawableMaxDimension(final ImageView l, final String remoteImagePath, final int maxDimen) {

		getDrawable(remoteImagePath, new DrawableLoadedListener() {

			@Override
			public void onDrawableLoaded(Drawable drawable) {
				BitmapDrawable image = (BitmapDrawable) drawable;
				image = (BitmapDrawable) resizeDrawableToMaxDimension(image, maxDimen);
				l.setImageDrawable(image);
			}
		});
	}

	/**
	 * Like getDrawableMaxDimension, but only the height is capped; the width follows the same
	 * ratio.
	 */
	public static Drawable getDrawableMaxHeight(String remoteImagePath, int maxHeight) {
		BitmapDrawable image = (BitmapDrawable) getDrawable(remoteImagePath);
		image = (BitmapDrawable) resizeDrawableToMaxHeight(image, maxHeight);
		return image;
	}

	/**
	 * Returns -1 unless the URL contains "?w=", so the width must be the first query parameter.
	 * For "a.png?w=320&mode=max" the text between "w=" and the next "&" is parsed, giving 320;
	 * with no "&", it runs to the end. A non-numeric value is logged and -1 returned.
	 */
	public static int getWidthParam(String remoteImagePath) {
		int desiredWidth = -1;
		if (remoteImagePath.contains("?w=")) {
			try {
				int indexOfW = remoteImagePath.indexOf("w=");
				int endIndexOfW = remoteImagePath.indexOf("&", indexOfW);
				if (endIndexOfW == -1)
					endIndexOfW = remoteImagePath.length();
				desiredWidth = Integer.parseInt(remoteImagePath.substring(indexOfW + 2, endIndexOfW));
			} catch (NumberFormatException e) {
				LOG.INSTANCE.e("Could not parse image width parameter in url", e);
			}
		}
		return desiredWidth;
	}

	/**
	 * The Drawable counterpart of getLocalBitmap; here a packaged resource is also scaled to the
	 * width parameter when one is present.
	 */
	public static Drawable getLocalDrawable(String localImageName, String remoteImagePath, String filename, String path) {
		Context ctx = LibraryApplication.context;
		int desiredWidth = getWidthParam(remoteImagePath);
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;

		int id = getResourceId(filename, localImageName);
		if (id != 0) {
			Drawable d = ResourcesCompat.getDrawable(ctx.getResources(), id, null);
			if (desiredWidth <= 0) {
				return d;
			} else {
				// Keeps the aspect ratio: desired width 320 against an intrinsic 640x480 gives
				// scale 0.5 and a 320x240 bitmap. The cast requires the resource to be a bitmap
				// drawable.
				float scale = (float) desiredWidth / (float) d.getIntrinsicWidth();
				return new BitmapDrawable(LibraryApplication.context.getResources(), Bitmap.createScaledBitmap(
						((BitmapDrawable) d).getBitmap(), (int) (d.getIntrinsicWidth() * scale),
						(int) (d.getIntrinsicHeight() * scale), true));
			}
		} else {
			try {
				File file = new File(path);
				if (file.exists()) {
					// With desiredWidth -1 the stream is decoded at density 160; otherwise it uses
					// the device density, which also sets resizeDensity.
					return getDrawable(ctx, new FileInputStream(file), desiredWidth);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static void getLocalDrawable(Activity context, int resourceId, DrawableLoadedListener listener) {
		new getLocalDrawableTask(context, resourceId, listener).execute();
	}

	public static void getLocalDrawable(int resourceId, DrawableLoadedListener listener) {
		new getLocalDrawableTask(resourceId, listener).execute();
	}

	public static String getImageName(String url) {
		String[] path = null;
		path = url.split("/");
		return path[path.length - 1];
	}

	/**
	 * Tries the MD5 file name first, then the plain image name; 0 means neither names a drawable
	 * in this package.
	 */
	public static int getResourceId(String filename, String localImageName) {
		int id = checkResources(filename);
		if (id == 0) {
			id = checkResources(localImageName);
		}
		return id;
	}
	
	/**
	 * Returns 0 for a null or empty URL, name or file name, so 0 always means no packaged image
	 * was found.
	 */
	public static int getCachedImageResourceId(String url) {
		if (Utils.isNullOrEmpty(url)) {
			return 0;
		}
		String name = getImageName(url);
		if (Utils.isNullOrEmpty(name)) {
			return 0;
		}
		name = name.trim();
		String filename = getMd5FileName(url, name);
		if (Utils.isNullOrEmpty(filename)) {
			return 0;
		}
		return getResourceId(filename, name);
	}

	/**
	 * 
	 * @param localImageName
	 *            The name of the local resource
	 * @param remoteImagePath
	 *            The absolute path to the resource
	 * @param path
	 *            The path to download the image to
	 * @return
	 */
	private static Drawable downloadRemoteImage(String localImageName, String remoteImagePath, String path, int desiredWidth) {
		// Returns null when the download or decode fails.
		Bitmap bitmap = downloadRemoteBitmap(localImageName, remoteImagePath, path, desiredWidth);
		if (bitmap == null)
			return null;
		return new BitmapDrawable(LibraryApplication.context.getResources(), bitmap);
	}

	/**
	 * Decodes only when downloadFile reports success, then reads the cached file at path. Any
	 * failure, including OutOfMemoryError, ends in null rather than an exception.
	 */
	private static Bitmap downloadRemoteBitmap(String localImageName, String remoteImagePath, String path, int desiredWidth) {
		Context ctx = LibraryApplication.context;
		Bitmap bitmap = null;

		if (downloadFile(localImageName, remoteImagePath, ctx)) {
			try {
				bitmap = getBitmap(ctx, new FileInputStream(new File(path)), desiredWidth);
			} catch (OutOfMemoryError e) {
				// Give up and return null
			} catch (FileNotFoundException e) {
				// The fallback directory matches getPath, and the name is the MD5 of the URL
				// actually fetched, which is the name downloadFile used when saving.
				String fullPath;
				if (AppDomain.amCurrentlyInParentApp())
					fullPath = LibraryApplication.context.getFilesDir().toString();
				else
					fullPath = LibraryApplication.context.getFilesDir() + "/" + AppDomain.getAppDomainID();
				try {
					File file = new File(fullPath + "/" + getMd5FileName(remoteImagePath, localImageName));
					bitmap = getBitmap(ctx, new FileInputStream(file), desiredWidth);
				} catch (FileNotFoundException ex) {
					// Give up and return null
				}
			}
		}
		return bitmap;
	}

	/**
	 * Requests a square target with EXIF rotation on.
	 */
	public static Bitmap getBitmap(String path, int desiredWidth) {
		return getBitmap(path, desiredWidth, desiredWidth, true);
	}

	public static Bitmap getBitmap(String path, Rect desiredDim) {
		return getBitmap(path, desiredDim.width(), desiredDim.height(), true);
	}

	public static Bitmap getBitmap(String path, int desiredWidth, int desiredHeight) {
		return getBitmap(path, desiredWidth, desiredHeight, true);
	}

	/**
	 * Works in two passes: a bounds-only decode reads the size, then a sampled decode loads the
	 * pixels. The larger of the two targets is used for both sides. For a 4000x3000 file and
	 * target 1000, the loop halves twice to 1000x750 and stops at scale 4, since 500 and 375 are
	 * both below 1000. inSampleSize is then 8, giving about 500x375.
	 */
	public static Bitmap getBitmap(String path, int desiredWidth, int desiredHeight, boolean checkRotation) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		decode(path, o);
		desiredWidth = desiredWidth > desiredHeight ? desiredWidth : desiredHeight;

		// Find the correct scale value. It should be the power of 2.
		int width_tmp = o.outWidth, height_tmp = o.outHeight;
		int scale = 1;
		while (true) {
			// Halving continues while either half is still at least the target.
			if (width_tmp / 2 < desiredWidth && height_tmp / 2 < desiredWidth) {
				break;
			}
			width_tmp /= 2;
			height_tmp /= 2;
			scale *= 2;
		}

		// Decode with inSampleSize
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		// The sample size is double the loop result, so the decoded image ends up below the target
		// rather than at it.
		o2.inSampleSize = scale * 2;
		final Bitmap bmap = decode(path, o2);
		int degrees = 0;
		try {
			if (checkRotation) {
				// The orientation is read from the file's EXIF tag; an IOException leaves the
				// image unrotated.
				final ExifInterface exif = new ExifInterface(path);
				final int exifOrientation = exif
						.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
				switch (exifOrientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degrees = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degrees = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					// -90 turns the image the same way as 270.
					degrees = -90;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Now rotate image to portrait
		if (degrees != 0) {
			Matrix m = new Matrix();
			m.postRotate(degrees);
			// The rotated copy replaces the source, which is recycled, so callers get only the new
			// bitmap; a 500x375 image rotated by 90 comes back as 375x500.
			Bitmap rotatedBitmap = Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(), bmap.getHeight(), m, false);
			bmap.recycle();
			LOG.INSTANCE.d("returning bmp with width:" + rotatedBitmap.getWidth() + " height:" + rotatedBitmap.getHeight());
			return rotatedBitmap;
		}

		return bmap;
	}

	/**
	 * Decodes the whole array with a power-of-two sample size chosen by getScale.
	 */
	public static Bitmap getBitmap(byte[] bytes) {
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = getScale(bytes);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o2);
	}

	/**
	 * Halves until either side would drop below 700 pixels. For 3000x2000, the first step gives
	 * 1500x1000 and scale 2. The next halves, 750 and 500, stop the loop because 500 < 700, so the
	 * scale is 2. Any image with a side under 1400 gets scale 1.
	 */
	private static int getScale(byte[] bytes) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;

		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);

		int scale = 1;

		int width_tmp = o.outWidth, height_tmp = o.outHeight;

		while (true) {
			if (width_tmp / 2 < 700 || height_tmp / 2 < 700) {
				break;
			} else {
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}
		}
		return scale;
	}

	/**
	 * Runs a bounds pass, then a sampled pass, both through decode, which downloads a missing
	 * cached file during the bounds pass. The scale doubles until each half is below 1.5 times the
	 * screen width. With a 1080-pixel screen the limit is 1620, and a 4000x3000 image stops at
	 * scale 2, because 4000/2/2 = 1000 and 3000/2/2 = 750 are under it.
	 */
	public static Bitmap getBitmap(Context ctx, String localImageName, String remoteImagePath) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		decode(ctx, localImageName, remoteImagePath, -1, o);
		setOriginalWidth(o.outWidth);
		int width_tmp = o.outWidth, height_tmp = o.outHeight;
		int scale = 1;

		int higherThanScreenSize = (int) (LibraryApplication.getScreenWidth() * 1.5);
		while (width_tmp / scale / 2 >= higherThanScreenSize || height_tmp / scale / 2 >= higherThanScreenSize) {
			scale *= 2;
		}

		// An image above the limit but less than twice it, such as 2000x1000 against 1620, still
		// gets scale 2.
		if (scale == 1) {
			if (width_tmp > higherThanScreenSize || height_tmp > higherThanScreenSize) {
				scale = 2;
			}
		}
		// Stores the scale in a static field for getResizeScale. setOriginalWidth has already run
		// by now, which the second decode relies on when it compares widths.
		setResizeScale(scale);

		o = new BitmapFactory.Options();
		o.inSampleSize = scale;
		o.inDensity = 240;
		o.inScreenDensity = 240;

		return decode(ctx, localImageName, remoteImagePath, -1, o);
	}

	/**
	 * Tries a packaged drawable by MD5 name, then by plain name; otherwise reads the cached file,
	 * downloading it first when absent. Because of the download, even a bounds-only call may hit
	 * the network.
	 */
	private static Bitmap decode(Context ctx, String filename, String path, int desiredWidth, BitmapFactory.Options options) {
		String filepath = null;
		String localFilename = getMd5FileName(path, filename);

		int resourceId = getResourceId(localFilename, filename);
		Bitmap bm = null;
		if (resourceId != 0) {
			bm = BitmapFactory.decodeResource(ctx.getResources(), resourceId, options);
		}
		if (bm != null) {
			// Applies only to unsampled decodes: when the resource's width differs from the
			// recorded originalWidth, the resource is reopened as a raw stream and decoded through
			// BitmapDrawable, and that bitmap is returned instead.
			if (options.inSampleSize == 1) {
				if (bm.getWidth() != originalWidth) {
					InputStream source = ctx.getResources().openRawResource(resourceId);
					BitmapDrawable ScaledBitmap = new BitmapDrawable(ctx.getResources(), source);
					try {
						source.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					bm = ScaledBitmap.getBitmap();
				}
			}

			return bm;
		} else if (AppDomain.amCurrentlyInChildApp()) {
			filepath = ctx.getFilesDir() + "/" + AppDomain.getAppDomainID() + "/" + localFilename;
		} else {
			filepath = ctx.getFilesDir() + "/" + localFilename;
		}

		// If the file exists, return it, otherwise try downloading it first
		if (new File(filepath).exists()) {
			return BitmapFactory.decodeFile(filepath, options);
		} else {
			// downloadFile saves under the MD5 of path, the same name held in localFilename, so
			// the file is expected at filepath afterwards.
			if (downloadFile(filename, path, ctx)) {
				return BitmapFactory.decodeFile(filepath, options);

			}
		}

		return null;
	}

	/**
	 * This method generates a String with an md5 hash of the remote image path. This will be used to store locally to increase speed.
	 */

	public static String getMd5FileName(String remoteUrl, String imageFileName) {
		String[] parts = remoteUrl.split("//");
		String filePath = remoteUrl;
		if (parts.length >= 2) {
			filePath = parts[1];
		}
		if ((filePath.indexOf("/") + 1) < filePath.length()) {
			return WebViewManager.getMD5ImagePath(remoteUrl);
		} else {
			return imageFileName;
		}

	}

	/**
	 * Maps a file name to a drawable id in this package, or 0. Names not starting with a letter
	 * return 0 at once; otherwise the text before the last dot is lowercased, so "Logo.PNG" is
	 * looked up as "logo".
	 */
	protected static int checkResources(String imageFileName) {
		int val = 0;
		if (imageFileName.length() > 0) {
			char firstChar = imageFileName.charAt(0);
			// If the file name does not start with a letter, we know it
			// can't be a resource
			if (!Character.isLetter(firstChar)) {
				return val;
			}
		}

		int dotLoc = imageFileName.lastIndexOf(".");
		String id = "";
		if (dotLoc != -1) {
			id = imageFileName.substring(0, dotLoc).toLowerCase();
		} else {
			id = imageFileName.toLowerCase();
		}

		val = LibraryApplication.context.getResources().getIdentifier(id, "drawable", LibraryApplication.context.getPackageName());

		return val;
	}

	/**
	 * Hashes the same extended URL that downloads are saved under, so the size and crop passed
	 * here must match the original request.
	 */
	public static boolean isFileCached(String remotePath, int desiredWidth, int desiredHeight, boolean crop) {
		// An empty fallback name means any URL without an MD5 name counts as not cached. The
		// folder given by getPath is checked.
		String filename = getMd5FileName(getExtendedUrl(LibraryApplication.context, desiredWidth, desiredHeight, crop, remotePath), "");
		if (!filename.equals("")) {
			String path = getPath(filename);
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	private static boolean downloadFile(String localImageName, String remoteImagePath, Context ctx) {
		boolean result = false;
		remoteImagePath = remoteImagePath.trim();
		LOG.INSTANCE.d("downloading from remote URL:" + remoteImagePath);
		int mode = ConnectionModeService.getCurrentMode();
		// Mode 1 means a connection is available
		if (mode == ConnectionModeService.CONNECTED_MODE && remoteImagePath != null) {
			String filename = getMd5FileName(remoteImagePath, localImageName);
			if (remoteImagePath != null) {
				// A new instance is made on each download just to obtain an injected
				// HttpAmpService. Spaces become %20 before the request, and a null stream leaves
				// the result false.
				HttpAmpService service = (new ImageFinder()).httpAmpService;
				service.setUrl(remoteImagePath.replaceAll(" ", "%20"));
				InputStream in = service.get();
				if (in != null) {
					// The result is whatever FileService.save reports.
					result = FileService.save(in, filename);
				}
			}
		} else {
			LOG.INSTANCE.d("no internet, can't download");
		}

		return result;
	}

	/**
	 * Looks up the id by reflection, so this compiles whether or not the library defines a
	 * drawable named placeholder. 0 means none, and callers then skip the placeholder. getInt
	 * reads a static field, so its object argument plays no part.
	 */
	private static int getPlaceholderId(Context ctx) {
		int placeholderId = 0;
		try {
			Class<com.zenvevia.amp.lib.R.drawable> res = R.drawable.class;
			Field field = res.getDeclaredField("placeholder");
			placeholderId = field.getInt(res);
		} catch (Exception e) {
			// No placeholder image available
		}
		return placeholderId;
	}

	/**
	 * Called on the main thread from task callbacks, or on the caller's thread for synchronous
	 * hits; the drawable can be null.
	 */
	public interface DrawableLoadedListener {
		public void onDrawableLoaded(Drawable drawable);
	}

	/**
	 * Has the same threading as DrawableLoadedListener; null signals a failed download or decode.
	 */
	public interface BitmapLoadedListener {
		public void onBitmapLoaded(Bitmap bitmap);
	}

	/**
	 * Fetches one URL in the background and hands the result, possibly null, to the listener on
	 * the main thread; filename is kept only to derive path.
	 */
	private static class DownloadDrawableTask extends AsyncTask<Void, Void, Drawable> {
		private String imageName;
		private String remoteUrl;
		private String filename;
		private String path;
		private int width;
		private DrawableLoadedListener listener;

		private DownloadDrawableTask(String imageName, String remoteUrl, int width, DrawableLoadedListener listener) {
			this.imageName = imageName;
			this.remoteUrl = remoteUrl;
			filename = getMd5FileName(remoteUrl, imageName);
			path = getPath(filename);
			this.width = width;
			this.listener = listener;
		}

		@Override
		protected Drawable doInBackground(Void... arg0) {
			return downloadRemoteImage(imageName, remoteUrl, path, width);
		}

		@Override
		protected void onPostExecute(Drawable result) {
			super.onPostExecute(result);
			listener.onDrawableLoaded(result);
		}

	}

	/**
	 * The Bitmap twin of DownloadDrawableTask. Its imageName comes from the sized URL, so it may
	 * include the query string.
	 */
	private static class DownloadBitmapTask extends AsyncTask<Void, Void, Bitmap> {
		private String imageName;
		private String remoteUrl;
		private String filename;
		private String path;
		private int width;
		private BitmapLoadedListener listener;

		private DownloadBitmapTask(String imageName, String remoteUrl, int width, BitmapLoadedListener listener) {
			this.imageName = imageName;
			this.remoteUrl = remoteUrl;
			filename = getMd5FileName(remoteUrl, imageName);
			path = getPath(filename);
			this.width = width;
			this.listener = listener;
		}

		@Override
		protected Bitmap doInBackground(Void... arg0) {
			return downloadRemoteBitmap(imageName, remoteUrl, path, width);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			listener.onBitmapLoaded(result);
		}

	}

	/**
	 * 
	 * @param ctx
	 *            The context that the image will be displayed in
	 * @param is
	 *            An InputStream to read the image from
	 * @param desiredWidth
	 *            The desired width of the returned image
	 * @return The decoded image as a Drawable
	 */
	private static Drawable getDrawable(Context ctx, InputStream is, int desiredWidth) {
		Bitmap bm = getBitmap(ctx, is, desiredWidth);
		return new BitmapDrawable(ctx.getResources(), bm);
	}

	/**
	 * The stream is closed in finally, even when decoding fails. Without a width the bitmap is
	 * tagged at density 160; with one, inDensity is the device dpi, and that value is also stored
	 * in resizeDensity for the resize helpers.
	 */
	private static Bitmap getBitmap(Context ctx, InputStream is, int desiredWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (desiredWidth <= 0)
			options.inDensity = 160;
		else
			resizeDensity = options.inDensity = ctx.getResources().getDisplayMetrics().densityDpi;
		try {
			return BitmapFactory.decodeStream(new FlushedInputStream(is), null, options);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * An image decoder reading this stream can stop early when skip returns 0 before the end. This
	 * wrapper keeps skipping, reading one byte whenever skip makes no progress, until n bytes are
	 * passed or EOF is reached.
	 */
	private static class FlushedInputStream extends FilterInputStream {
		public FlushedInputStream(InputStream inputStream) {
			super(inputStream);
		}

		@Override
		public long skip(long n) throws IOException {
			long totalBytesSkipped = 0L;
			while (totalBytesSkipped < n) {
				long bytesSkipped = in.skip(n - totalBytesSkipped);
				if (bytesSkipped == 0L) {
					if (read() < 0) {
						break; // we reached EOF
					} else {
						bytesSkipped = 1; // we read one byte
					}
				}
				totalBytesSkipped += bytesSkipped;
			}
			return totalBytesSkipped;
		}
	}

	/**
	 * Returns null for a missing file without calling BitmapFactory, so a bounds-only pass then
	 * leaves outWidth and outHeight at their defaults.
	 */
	public static Bitmap decode(String path, BitmapFactory.Options options) {
		File file = new File(path);
		if (file.exists()) {
			return BitmapFactory.decodeFile(path, options);
		}

		return null;
	}

	private static void setResizeScale(int scale) {
		resizeScale = scale;
	}

	public static int getResizeScale() {
		return resizeScale;
	}

	private static void setOriginalWidth(int width) {
		originalWidth = width;
	}

	public static int getOriginalWidth() {
		return originalWidth;
	}

	/**
	 * Scales down so the longer side equals maxDimen; smaller images, null, or maxDimen <= 0 come
	 * back unchanged. For 2000x1000 and maxDimen 500, r is 0.25, giving 500x250. If resizeDensity
	 * is 480, both are multiplied by 3, giving 1500x750.
	 */
	public static Drawable resizeDrawableToMaxDimension(BitmapDrawable image, int maxDimen) {
		if ((maxDimen > 0) && (image != null)) {
			Bitmap b = image.getBitmap();

			double r = 1.0;
			// If either the width or the height is over the max dimen, calculate the scaler
			if ((b.getWidth() > maxDimen) || (b.getHeight() > maxDimen)) {
				if (b.getWidth() > b.getHeight()) {
					r = (double) maxDimen / (double) (b.getWidth());
				} else {
					r = (double) maxDimen / (double) (b.getHeight());
				}
			}

			// If r is a valid, non-one, number then proceed to create the new image
			if ((r > 0) && (r < 1)) {
				int width = (int) (b.getWidth() * r);
				int height = (int) (b.getHeight() * r);
				if (resizeDensity != -1) {
					// The compound assignment converts the double product back to int, dropping
					// any fraction.
					width *= (resizeDensity / 160);
					height *= (resizeDensity / 160);
				}
				Bitmap newBitmap = Bitmap.createScaledBitmap(b, width, height, true);
				image = new BitmapDrawable(LibraryApplication.context.getResources(), newBitmap);
			}
		}
		return image;
	}

	/**
	 * Caps only the height: 800x1200 with maxHeight 600 gives r 0.5 and 400x600 before any density
	 * factor.
	 */
	public static Drawable resizeDrawableToMaxHeight(BitmapDrawable image, int maxHeight) {
		if ((maxHeight > 0) && (image != null)) {
			Bitmap b = image.getBitmap();

			double r = 1.0;
			// If the height is over the max height, calculate the scaler
			if ((b.getHeight() > maxHeight)) {
				r = (double) maxHeight / (double) (b.getHeight());
			}

			// If r is a valid, non-one, number then proceed to create the new image
			if ((r > 0) && (r < 1)) {
				int width = (int) (b.getWidth() * r);
				int height = (int) (b.getHeight() * r);
				if (resizeDensity != -1) {
					width *= (resizeDensity / 160);
					height *= (resizeDensity / 160);
				}
				Bitmap newBitmap = Bitmap.createScaledBitmap(b, width, height, true);
				image = new BitmapDrawable(LibraryApplication.context.getResources(), newBitmap);
			}
		}
		return image;
	}

	/**
	 * With an Activity, the drawable is resolved through that context; without one, the
	 * application resources are used.
	 */
	private static class getLocalDrawableTask extends AsyncTask<Void, Void, Drawable> {
		private Activity activity;
		private int resourceId;
		private DrawableLoadedListener listener;

		private getLocalDrawableTask(Activity context, int resourceId, DrawableLoadedListener listener) {
			activity = context;
			this.resourceId = resourceId;
			this.listener = listener;
		}

		private getLocalDrawableTask(int resourceId, DrawableLoadedListener listener) {
			this.resourceId = resourceId;
			this.listener = listener;
		}

		@Override
		protected Drawable doInBackground(Void... params) {
			Drawable result;
			if (activity != null)
				result = ContextCompat.getDrawable(activity, resourceId);
			else
				result = ResourcesCompat.getDrawable(LibraryApplication.context.getResources(), resourceId, null);

			return result;
		}

		@Override
		protected void onPostExecute(Drawable result) {
			super.onPostExecute(result);
			listener.onDrawableLoaded(result);
		}

	}

	/**
	 * Decodes the resource off the main thread; the listener gets the bitmap, or null if decoding
	 * fails, on the main thread.
	 */
	private static class GetLocalBitmapTask extends AsyncTask<Void, Void, Bitmap> {
		private int resourceId;
		private BitmapLoadedListener listener;

		private GetLocalBitmapTask(int resourceId, BitmapLoadedListener listener) {
			this.resourceId = resourceId;
			this.listener = listener;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			return BitmapFactory.decodeResource(LibraryApplication.context.getResources(), resourceId);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			listener.onBitmapLoaded(result);
		}

	}
}
