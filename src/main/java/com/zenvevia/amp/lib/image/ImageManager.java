/*
 * Keeps downloaded images in step with the Image table of the main database. getUpdatedImageList
 * collects rows not yet stored locally. saveImage downloads one URL into a file named from its MD5
 * path and records that name on the ImageUrl. updateDbForSavedImages then marks those rows
 * "filesDir" and replaces their Url with the file name, so saveImage must run first for each
 * entry.
 */
package com.zenvevia.amp.lib.image;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenvevia.amp.lib.FileService;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.WebViewManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImageManager implements ImageService {

    @Inject
    protected HttpAmpService httpAmpService;

    /**
     * The constructor injects through the application component, so LibraryApplication.context
     * must be set before construction.
     */
    @Inject
    public ImageManager() {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
    }

    /**
     * Pairs an Image row id with its remote URL. imageName stays null until saveImage fills it.
     */
    public static class ImageUrl {
        private int id;
        private String url;
        private String imageName;

        public ImageUrl(int id, String url) {
            this.id = id;
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageName() {
			return imageName;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

	}

    @Override
	public ArrayList<ImageUrl> getUpdatedImageList() {
        ArrayList<ImageUrl> urlList = new ArrayList<ImageUrl>();

		DatabaseService databaseService = DatabaseManager.getMainDatabase();
		try {
			databaseService.lock();
			// Rows already marked 'filesDir' are skipped. Rows whose Location is NULL are also
			// excluded, because the SQL comparison yields NULL.
			String query = "SELECT _id, Url FROM Image WHERE Location != 'filesDir'";
			Cursor c = databaseService.rawQuery(query);
			
			while(c.moveToNext()) {
				int id = c.getInt(c.getColumnIndex("_id"));
				String url = c.getString(c.getColumnIndex("Url"));
                urlList.add(new ImageUrl(id, url));
			}

			c.close();
		} finally {
			databaseService.unlock();
		}

        return urlList;
	}

    @Override
	public boolean saveImage(ImageUrl imageUrl) {
		String url = imageUrl.getUrl();
		String safeUrl = "";
	    if (url != null) {
	        // Only spaces are escaped. A null URL becomes an empty string instead of failing here.
	        safeUrl = url.replaceAll(" ", "%20");
	    }
		httpAmpService.setUrl(safeUrl);
		InputStream is = httpAmpService.get();

		// The name is derived from the escaped URL, not the original one.
		String filename = WebViewManager.getMD5ImagePath(safeUrl);
		imageUrl.setImageName(filename);
		return FileService.save(is, filename);
	}

    @Override
	public void updateDbForSavedImages(List<ImageUrl> mImageUrlList) {
		DatabaseService database = DatabaseManager.getMainDatabase();
		try {
			database.lock();
			for (ImageUrl imgUrl : mImageUrlList) {
				ContentValues values = new ContentValues();
				values.put("Location", "filesDir");
                LOG.INSTANCE.d("updating db with image named " + imgUrl.getImageName());
                values.put("Url", imgUrl.getImageName());

				// Url is overwritten with the local file name, so after this update the row no
				// longer holds the remote address and getUpdatedImageList skips it.
				database.update("Image", values, "_id=?", Integer.toString(imgUrl.getId()));
			}
		} finally {
			database.unlock();
		}
	}

	
}
