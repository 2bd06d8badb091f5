package com.zenvevia.amp.lib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.zenvevia.amp.lib.FileService;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Looks for an image in this order: bundled drawables, then files in the files directory, then an
 * HTTP fetch (mode 1 only). A fetched image is saved to the files directory and read back from
 * there.
 */
public class AmpImageDownloader extends BaseImageDownloader {

    private static final String TAG = "AmpImageDownloader";

    @Inject
    protected HttpAmpService httpAmpService;

    /**
     * The application context must implement HasApplicationComponent, or this cast throws
     * ClassCastException.
     */
    @Inject
    public AmpImageDownloader() {
        super(LibraryApplication.context);
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
    }

    public AmpImageDownloader(Context context) {
		super(context);
        ((HasApplicationComponent) context).getComponent().inject(this);
	}

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        // Only ImageParams extras are handled. Any other extra, including null, yields a null
        // stream.
        if (extra instanceof ImageParams) {
            ImageParams imageParams = (ImageParams) extra;
            return getStream(imageUri, imageParams.getImageName(), imageParams.getWidth(), imageParams.getHeight(), imageParams.isCrop());
        } else
        return null;
    }

    /**
     * Returns null when no local copy exists and the fetch or the save fails.
     */
    private InputStream getStream(String imageUri, String imageName, int imageWidth, int imageHeight, boolean isCropped) {
        Context context = LibraryApplication.context;
        InputStream is = null;

        // Without a name, the last path segment is used. Example: "a/b/c.png" gives "c.png".
        if (imageName == null) {
            String[] items = imageUri.split("/");
            imageName = items[items.length-1].trim();
        }

        imageUri = imageUri.trim();

        // The cache file name comes from the extended URL, so each size and crop combination is
        // cached as its own file.
        String extendedUrl = getExtendedUrl(imageUri, imageWidth, imageHeight, isCropped);

        /*
         * Regardless of the image name passed in, we want to use the MD5 filename derived from the extended url.
         */
        String imageFileStringByUri = ImageFinder.getMd5FileName(extendedUrl, imageName);
        String absolutePath = context.getFilesDir() + "/" + imageFileStringByUri;

        is = getLocalStream(imageName, extendedUrl, imageFileStringByUri, absolutePath);

        if (is != null) return is;

        /*
         * If the resource isn't local, we will capture it through an http request (network mode only).
         */
        if (ConnectionModeService.isConnectedMode()
                && extendedUrl != null) {

            //If the URL contains spaces, replace them with %20 for proper encoding
            synchronized (httpAmpService) {
                httpAmpService.setUrl(extendedUrl.replaceAll(" ", "%20"));

                is = httpAmpService.get();
            }
        }

		/*
		 * if we get a good response, and we're able to save our file to the cache, return the cached file.
		 */
        if (is != null && FileService.save(is, imageFileStringByUri)) {
            // Returns a new stream over the saved file, not the HTTP response stream.
            return getStreamForCachedFile(absolutePath);
        }
        return null;
    }

    private String getExtendedUrl(String imageUri, int imageWidth, int imageHeight, boolean isCropped) {
        return ImageFinder.getExtendedUrl(LibraryApplication.context, imageWidth, imageHeight, isCropped, imageUri);
    }

    /*
     * Looks for the image in the apk's drawables first, then in the files directory.
     */
    private InputStream getLocalStream(String imageName, String extendedUrl,  String imageFileStringByExtendedUrl, String absolutePath) {
        /********** look in drawable folder FIRST - md5 hash first ***********/
        Context context = LibraryApplication.context;

        // The hashed name is tried before the plain image name. A resource id of 0 means not
        // found.
        int resourceId = ImageFinder.checkResources(imageFileStringByExtendedUrl);

        /********* now look for passed in app name ************/
        if (resourceId == 0) {
            resourceId = ImageFinder.checkResources(imageName);
        }

        if (resourceId != 0) {
            return getStreamFromDrawable(resourceId);
        }


        // The hashed cache file is checked before a file named after imageName.
        try {
            File cachedFileWithHash = new File(absolutePath);
            FileInputStream fis = new FileInputStream(cachedFileWithHash);

            return fis;

        } catch (FileNotFoundException e) {
            // we don't care because we'll fetch it from the server
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError is logged and the lookup falls through to the next source.
            e.printStackTrace();
        }

        /********* check for local file based on app name passed in ************/
        try {
            String pathForAppNameImage = context.getFilesDir() + "/" + imageName;
            File cachedFileWithAppName = new File(pathForAppNameImage);
            FileInputStream fis = new FileInputStream(cachedFileWithAppName);

            return fis;

        } catch (FileNotFoundException e) {
            // we don't care because we'll fetch it from the server
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    private InputStream getStreamForCachedFile( String absolutePath) {
        try {
            File cachedFile = new File(absolutePath);

            FileInputStream fis = new FileInputStream(cachedFile);

            return fis;
        } catch (FileNotFoundException e) {
            // the file could not be read back from the cache
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    private InputStream getStreamFromDrawable(int resourceId) {
        // The drawable must be a BitmapDrawable or the cast throws. It is re-encoded as PNG, which
        // is lossless, so the quality value 0 has no effect.
        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(resourceId)).getBitmap();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);

        InputStream is = new ByteArrayInputStream(bos.toByteArray());
        return is;
    }
}
