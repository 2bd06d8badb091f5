package com.zenvevia.amp.lib.map;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.image.ImageFinder;

/**
 * Loads the map bitmap off the UI thread and gives it to the view.
 */
class LoadMapTask extends AsyncTask<String, Void, Bitmap> {

	private AbstractMapView mapView;
	private MyPoint mapPxl;
	private double zoomLevel;

	LoadMapTask(AbstractMapView mapView, MyPoint mapPxl, double zoomLevel) {
		this.mapView = mapView;
		this.mapPxl = mapPxl;
		this.zoomLevel = zoomLevel;
	}

	@Override
	protected Bitmap doInBackground(String... url) {
		Bitmap map = null;
		if (url[0] != null) {
			// The last URL path segment is the file name, for example ".../maps/park.png" gives
			// "park.png".
			String[] split = url[0].split("/");
			String filename = split[split.length - 1];
			map = ImageFinder.getBitmap(LibraryApplication.context, filename, url[0]);
		}
		return map;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		// Sets and redraws the bitmap, on the UI thread, only when one came back. A null URL or a
		// failed load leaves the view as it was.
		if (result != null) {
			mapView.setBitmap(result, mapPxl, zoomLevel, true);
			mapView.invalidate();
		}
	}
}
