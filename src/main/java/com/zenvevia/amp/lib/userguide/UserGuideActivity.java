/*
 * Shows the user guide in a WebView. The HTML is the Content of the database item whose maptype
 * extra property is advancedgps. An optional bookmark extra names an anchor to jump to once the
 * page finishes loading. Page JavaScript can reach the activity through an object registered as
 * amp. The bookmark and loadedBookmark fields are shared between onCreate and the page-finished
 * callback.
 */
package com.zenvevia.amp.lib.userguide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

public class UserGuideActivity extends AMPActivity {

	private String bookmark;

	private boolean loadedBookmark;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LOG.INSTANCE.d("Creating UserGuideActivity");

		setTitle("User Guide");
		setContentView(R.layout.page);
		findViewById(R.id.sponsor_bar).setVisibility(View.GONE);

		// Reset here so the jump to the bookmark anchor runs only after the first finished load of
		// this activity.
		loadedBookmark = false;
		final WebView view = (WebView) findViewById(R.id.webview);

		final String data = getContent();
		LOG.INSTANCE.d("data is " + data);

		bookmark = getIntent().getStringExtra("bookmark");
		LOG.INSTANCE.d("Bookmark is " + bookmark);

		final WebSettings settings = view.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		// Page scripts call window.amp.playMedia(src); this needs JavaScript to be enabled on the
		// line above.
		view.addJavascriptInterface(new JavascriptInterface(), "amp");

		if (data != null) {
			final String html = "<html><body>" + data + "</body></html>";
			LOG.INSTANCE.d("html data is " + html);
			view.loadData(html, "text/html", "UTF-8");
		}

		view.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(final WebView view, final String url) {
				LOG.INSTANCE.d("onPageFinished");
				// Loading the javascript: URL can finish another page load, so the flag stops the
				// jump from repeating; for bookmark intro the URL is
				// javascript:location.href="#intro".
				if (bookmark != null && !loadedBookmark) {
					LOG.INSTANCE.d("Setting loaded to true");
					loadedBookmark = true;
					final String url1 = "javascript:location.href=\"#" + bookmark + "\"";
					LOG.INSTANCE.d("bookmark url is " + url1);
					view.loadUrl(url1);
				}
			}
		});
		// The drawable resource base URL lets relative image paths in the content resolve to the
		// app's drawables.
		view.loadDataWithBaseURL("file:///android_res/drawable/", data, "text/html", "UTF8", null);

	}
	
	private String getContent() {
		final DatabaseService database = DatabaseManager.getMainDatabase();
		try {
			// The lock is released in finally, so a failing query still unlocks the database.
			database.lock();
			String content = "";
			final Cursor userGuideCursor = database
					.rawQuery("SELECT i._id, i.Content FROM Item i, ItemExtraProperties iep WHERE LOWER(iep.PropertyName) = 'maptype' "
							+ "AND LOWER(iep.Value) = 'advancedgps' AND iep.ItemId = i._id");
			// Only the first matching row is read; with no match the method returns an empty
			// string, not null.
			if (userGuideCursor.moveToNext()) {
				content = userGuideCursor.getString(userGuideCursor.getColumnIndex("Content"));
				LOG.INSTANCE.d("have content:" + content);
			}
			userGuideCursor.close();
			return content;
		} finally {
			database.unlock();
		}
	}

	final class JavascriptInterface {

		/**
		 * Only methods with this annotation can be called from page JavaScript on newer Android
		 * versions.
		 */
		@android.webkit.JavascriptInterface
		public void playMedia(final String src) {
			LOG.INSTANCE.d("Media file clicked. ");
			final Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(src), "audio/mpeg");
			try {
				startActivity(intent);
			} catch (final ActivityNotFoundException anfe) {
				LOG.INSTANCE.e("Error when starting player activity", anfe);
			}
		}
	}

}
