/*
 * Hosts the app's top-level tabs. At creation it finds the root item in the ItemSubItem table and
 * turns each menu item under that root into a tab. Each tab's content is an embedded activity,
 * started from the intent the injected NavigationManager builds and driven by this activity's
 * lifecycle calls through its LocalActivityManager. On resume it selects any tab requested in the
 * "TabSelected" extra, refreshes the sponsor bar for the current tab's item id, registers the
 * weather alert receiver and opens a pushed item; on pause it undoes the receiver and the service
 * bindings. When in connected mode it downloads updated images in the background and then calls
 * followStaticFriends.
 */
package com.zenvevia.amp.lib;

import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.image.ImageService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.weather.SevereWeatherActivity;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MainLegacyTabsActivity extends AppCompatActivity implements AbstractWebviewManager.WebviewManagerDelegate, HasActivityComponent {

	/**
	 * Name of the SharedPreferences file that loadMessageSettings reads its two flags from.
	 */
	private static final String PREFS_NAME = "LiteProPrefs";
	@Inject ServiceManager serviceManager;
	@Inject SponsorService sponsorService;
	DatabaseService database;
	@Inject FriendFinderManager ffManager;
	/**
	 * Refreshed from the "HandlePush" extra on every resume rather than kept from earlier resumes.
	 */
	private boolean handledPush = false;
	/**
	 * Set by getTabBar when there is exactly one menu item, so onCreate must read it only after
	 * getTabBar has run.
	 */
	private boolean mHideTabs = false;
	private TabHost tabHost;
	/**
	 * Created in getTabBar, so every lifecycle override that forwards to it depends on onCreate
	 * having run first.
	 */
	private LocalActivityManager mLocalActivityManager;
	
	/**
	 * Pixel heights that getStatusBarHeight picks by screen density bucket.
	 */
	private static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;
	private static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;
	private static final int HIGH_DPI_STATUS_BAR_HEIGHT = 38;
	
	/**
	 * Scaled by display density before use, e.g. 32 dp at density 1.5 gives a 48 px square icon.
	 */
	private static final int TAB_IMAGE_HEIGHT = 32; //The height in dp of the images for the Tabs
	
	/**
	 * Menu items in tab order, so index i here is tab i in the TabHost; loadPushPage relies on
	 * this to map an item id to a tab.
	 */
	private List<Item> tabItems;
	/**
	 * Loaded from preferences by loadMessageSettings, each defaulting to false.
	 */
	boolean dontShowPro;
	boolean dontShowDelete;
	
	@Inject NavigationManager navManager;

	/**
	 * Registered in onResume and unregistered in onPause, so alerts are shown only while this
	 * activity is in the foreground.
	 */
	private final BroadcastReceiver mAlertsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			LOG.INSTANCE.d("onReceive: " + intent);
			// only show alert if alerts are enabled
			if (SevereWeatherActivity.isAlertsEnabled()) {
				showWeatherAlert(context, intent);
			}
		}
	};
	/**
	 * Matches only broadcasts that carry the alert action and a data URI with the "alert" scheme;
	 * showWeatherAlert reads the rest of that URI.
	 */
	private final IntentFilter filter;
	{
		filter = new IntentFilter("com.zenvevia.amp.lib.weather.ALERT");
		filter.addDataScheme("alert");
	}

	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		mLocalActivityManager.dispatchStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that the following onResume reads the new extras
		// ("TabSelected", "HandlePush", "ItemIdToLoad").
		setIntent(intent);
	}

	@Override
	public void onResume() {
		LOG.INSTANCE.d("-onResume(): Entered");
		super.onResume();
		mLocalActivityManager.dispatchResume();
		serviceManager.resumeServices(this);
		
		// -1 means no tab was requested; the extra is reset after use so a later resume does not
		// jump back to that tab.
		int tabSelected = getIntent().getIntExtra("TabSelected", -1);
		LOG.INSTANCE.d("tabSelected is " + tabSelected);
		if(tabSelected != -1)
		{
			tabHost.setCurrentTab(tabSelected);
			tabHost.requestLayout();
			getIntent().putExtra("TabSelected", -1);
		}
		// Tab tags have the form "<itemId>_<type>", as built in getTabBar; "42_Map" gives 42, and
		// itemId stays 0 when there is no current tab or the prefix is not a number.
		String tabId = tabHost.getCurrentTabTag();
		int itemId = 0;
		if(tabId != null){
			String[] tabIdAndType = tabId.split("_");
			try{
				itemId = Integer.parseInt(tabIdAndType[0]);
			}
			catch(NumberFormatException e){
				LOG.INSTANCE.e(tabIdAndType[0] + " is not a number");
			}
		}
		LOG.INSTANCE.d("handle sponsor1");
		sponsorService.handleSponsorBar(findViewById(R.id.sponsor_bar), this, itemId);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// On API 33 and later the receiver is registered as not exported; on older versions
			// only senders that hold the package-based permission can reach it.
			registerReceiver(mAlertsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mAlertsReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
		serviceManager.bindServices(this);

		LOG.INSTANCE.d("about to look at push stuff");
		// The item id is removed once read, so a later resume does not load the push page again.
		// loadPushPage may start another activity and finish this one.
		handledPush = getIntent().getBooleanExtra("HandlePush", false);
		int id = getIntent().getIntExtra("ItemIdToLoad", 0);
		LOG.INSTANCE.d("onresume handled push:" + handledPush);
		LOG.INSTANCE.d("onresume push id:" + id);
		// Loads the push page only when the push flag is set and a positive item id came with it.
		if (handledPush && id > 0) {
			getIntent().removeExtra("ItemIdToLoad");
			loadPushPage(id);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Tells the embedded tab activities whether the pause is part of finishing.
		mLocalActivityManager.dispatchPause(isFinishing());
		
		sponsorService.pauseSponsorBar();
		serviceManager.pauseServices(this);
		serviceManager.unbindServices(this);
		
		// Matches the registration made in onResume, so each pause depends on a prior resume
		// having registered the receiver.
		unregisterReceiver(mAlertsReceiver);
	}

	/**
	 * Webview delegate callbacks that this activity does not act on.
	 */
	@Override public void reloadWebview(String url){}
	@Override public void onStartImageDownload() {}
	@Override public void onCompleteImageDownload() {}
	/**
	 * Does not call super, so no instance state is written for this activity or its views.
	 */
	@Override protected void onSaveInstanceState(Bundle outState) {}

	/** Called when the activity is first created. */
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		// Built before super.onCreate so that getComponent returns it from then on; the
		// application context must implement HasApplicationComponent or the cast throws.
		component = ((HasApplicationComponent)LibraryApplication.context).provideActivityComponent(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_legacy);
		// Lets the main thread do disk and network work, which includes the database query that
		// getTabBar runs below.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}		

		tabHost = getTabBar(savedInstanceState);
		// Tags built by getTabBar always begin with the numeric item id, so parseInt succeeds for
		// them, and the sponsor bar is switched to the newly selected item.
		tabHost.setOnTabChangedListener((String tabId)->{
					LOG.INSTANCE.d("Tab Changed: " + tabId);
					String[] tabIdAndType = tabId.split("_");
					int itemId = Integer.parseInt(tabIdAndType[0]);
					LOG.INSTANCE.d("handle sponsor bar - onTabChanged");
					sponsorService.handleSponsorBar(findViewById(R.id.sponsor_bar), this, itemId);
		});
		// if in online mode, download updated images
		if (ConnectionModeService.isConnectedMode()) {
			new DownloadImageTask().execute();
		} 
		
		// Hides the tab strip when the menu holds a single item, leaving only that item's content.
		if(mHideTabs){
			tabHost.getTabWidget().setVisibility(View.GONE);
		}
		LOG.INSTANCE.d("startup completed:" + System.currentTimeMillis());
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mLocalActivityManager.dispatchDestroy(isFinishing());
	}
	
	/**
	 * If id matches a tab item, that tab is selected, and the last match wins. Otherwise the
	 * item's own activity, if it has one, is started with the "c2dm" extra and this activity
	 * finishes.
	 */
	private void loadPushPage(int id)
	{
		LOG.INSTANCE.d("start activity at id " + id);
		int tabNumber = -1;
		for(int i = 0; i < tabItems.size(); i++)
		{
			if(tabItems.get(i).getId() == id)
				tabNumber = i;
		}
		if(tabNumber != -1)
			tabHost.setCurrentTab(tabNumber);
		else {
	    	Intent intent = navManager.getIntentForItemId(id);
	        if (intent != null) { intent.putExtra("c2dm", true); startActivity(intent); }
	        
	        // Runs even when no intent was found for the id, so an unknown push id still closes
	        // the tab activity.
	        finish();
		}
	}

	public void loadMessageSettings() {        
		SharedPreferences mPrefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		dontShowPro = mPrefs.getBoolean("dontShowPro", false);
		dontShowDelete = mPrefs.getBoolean("dontShowDelete", false);
	}

	@SuppressWarnings("deprecation") 
	private TabHost getTabBar(Bundle savedInstanceState) {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		LOG.INSTANCE.d("android phone resolution: " + metrics.density*160 + "dpi");
		
		LOG.INSTANCE.d("start getTabBar");

		String textTab = "";
		int idx = 1;

		// Passing false as the single-mode flag lets the manager keep one embedded activity alive
		// per tab at the same time.
		mLocalActivityManager = 
				new LocalActivityManager(this, false);
		mLocalActivityManager.dispatchCreate(savedInstanceState);
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// Setting up with the activity manager is what allows tab specs to take an Intent as their
		// content.
		tabHost.setup(mLocalActivityManager);
		tabHost.setup();
		LOG.INSTANCE.d("is tabHost null?" + (tabHost == null));

		// Starts at 0 and queries the children of parent 0; the loop keeps the last row's ChildId,
		// so with rows 5 then 9 the root becomes 9, and with no rows it stays 0.
		int root = 0;
		DatabaseService db = DatabaseManager.getMainDatabase();
		try {
			// The unlock is in the finally block, so the database lock is released even if the
			// query throws.
			db.lock();
			// Get root level items
			String tableName = "ItemSubItem";
			String columns[] = {"ChildId"};
			String selection = "ParentId=?";
			String selectionArgs = Integer.toString(root);
			// Make the query.
			Cursor c = db.query(
					tableName,
					columns,
					selection,
					selectionArgs);

			while(c.moveToNext()){
				int index = c.getColumnIndex("ChildId");
				root = c.getInt(index);
				LOG.INSTANCE.d("resetting root to " + root);
			}
			c.close();
		} finally {
			db.unlock();
		}

		LOG.INSTANCE.d("root is " + root);

		tabItems = ItemManager.getMenuItems(root);


		// Exactly one item hides the tabs; with zero items the widget stays visible but holds no
		// tabs.
		if(tabItems.size() == 1)
		{
			mHideTabs = true;
		}


		TabWidget tw = tabHost.getTabWidget();
		if(Build.VERSION.SDK_INT >= 11) {
			tw.setDividerDrawable(null);
		}

		for(int i = 0; i < tabItems.size(); i++){
			Item tabItem = tabItems.get(i);
			String imageName = tabItem.getImageFileName();
			LOG.INSTANCE.d("image name is " + imageName);
			String itemType = tabItem.getItemType();
			// Map items get the more specific type from the navigation manager, and that type
			// becomes part of the tab tag.
			if(itemType.equalsIgnoreCase("Map"))
			{
				itemType = navManager.getMapType(tabItem);
			}

			TabHost.TabSpec spec = tabHost.newTabSpec(tabItem.getId() + "_" + itemType);

			// E.g. density 2.0 gives 64.0, truncated to a 64 px square.
			final float imageHeight = TAB_IMAGE_HEIGHT * (getResources().getDisplayMetrics().density);
			
			final int imageSize = (int) imageHeight;
			LOG.INSTANCE.d("requesting tab icon with image of size:" + imageSize);

			// A null drawable is passed on unchanged, leaving the tab without an icon.
			BitmapDrawable drawable = (BitmapDrawable) ImageFinder.getDrawable(imageName, tabItem.getImageUrl(), imageSize);
			Bitmap bitmap;
			
			//If the image was found, set the density and resize
			if (drawable != null) {
				bitmap = drawable.getBitmap();
				
				if (bitmap != null) {
					// Tags the bitmap with the screen density before scaling it to an
					// imageSize-by-imageSize square.
					final int density = getResources().getDisplayMetrics().densityDpi;
					bitmap.setDensity(density);
					drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, true));
				}
			}
			
			// Looks up string resources "tab1", "tab2", … by position; getIdentifier returns 0
			// when one is missing, and then the item's name is used as the tab label.
			textTab = "tab" + (idx++);
			int tabIndicatorIdentifier = getResources().getIdentifier(textTab, "string", getPackageName());
			
			
			// API 11 and later get the custom layout indicator; older versions use the platform
			// label-plus-icon indicator.
			if (Build.VERSION.SDK_INT >= 11) {
				setupHoneycombIndicator(tabIndicatorIdentifier, drawable, tabItem, spec);
			} else {
				setupStandardIndicator(tabIndicatorIdentifier, drawable, tabItem, spec);
			}

			// The result is used at once with no null check, so the navigation manager must return
			// an intent for every menu item.
			Intent intent = navManager.getIntentForItem(tabItem);
			intent.putExtra("isTab", true);
			
			spec.setContent(intent);
			tabHost.addTab(spec);
		}        

		// show the tab strip
		tw.setStripEnabled(true);

		return tabHost;
	}

	/**
	 * Inflates the custom tab view and fills its icon, plus its title from the resource or else
	 * from the item name.
	 */
	private void setupHoneycombIndicator(int tabIndicatorIdentifier, Drawable tabImage, Item tabItem, TabHost.TabSpec spec) {
		
		View tabIndicator = getLayoutInflater().inflate(R.layout.tab_indicator, null);
		ImageView icon = (ImageView)tabIndicator.findViewById(R.id.icon);
		TextView title = (TextView)tabIndicator.findViewById(R.id.title);
		icon.setImageDrawable(tabImage);

		if (tabIndicatorIdentifier != 0) {
			title.setText(getString(tabIndicatorIdentifier));				
		} else {
			title.setText(tabItem.getName());
		}            

		spec.setIndicator(tabIndicator);

	}

	private void setupStandardIndicator(int tabIndicatorIdentifier, Drawable tabImage, Item tabItem, TabHost.TabSpec spec) {
		if (tabIndicatorIdentifier != 0) {
			spec.setIndicator(getString(tabIndicatorIdentifier), tabImage);
		} else {
			spec.setIndicator(tabItem.getName(), tabImage);
		}
	}

	/**
	 * Adds the fullscreen window flag and removes the tab host padding that showStatusBar adds.
	 */
	public void hideStatusBar() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		if (tabHost != null) {
			tabHost.setPadding(0, 0, 0, 0);
		}
	}

	public void showStatusBar() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		if (tabHost != null) {
			// Uses the medium-density pixel value whatever the screen density, unlike
			// getStatusBarHeight.
			tabHost.setPadding(0, MEDIUM_DPI_STATUS_BAR_HEIGHT, 0, 0);
		}
	}

	public int getStatusBarHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		// Only low and high density have their own values; medium and every other bucket, such as
		// xhdpi, return 25.
		switch (metrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				return LOW_DPI_STATUS_BAR_HEIGHT;
			case DisplayMetrics.DENSITY_HIGH:
				return HIGH_DPI_STATUS_BAR_HEIGHT;
			default:
				return MEDIUM_DPI_STATUS_BAR_HEIGHT;
		}
	}
	
	private class DownloadImageTask extends AsyncTask<Void, HashMap<String,Object>, Integer>
	{

		/**
		 * This instance saves the images and later updates the database; a separate ImageManager
		 * in doInBackground supplies the list.
		 */
		ImageService imageManager = new ImageManager();
		List<ImageManager.ImageUrl> imagesToSave;

		@Override
		protected Integer doInBackground(Void... onLoad) {

			// get list of images that need to be downloaded
			ImageManager imgManager = new ImageManager();
			ArrayList<ImageManager.ImageUrl> imgUrls = imgManager.getUpdatedImageList();	

			// Collects only the images that saved successfully, so onPostExecute updates the
			// database for those alone.
			imagesToSave = new ArrayList<>();

			for (int i = 0; i < imgUrls.size(); i++) {
				ImageManager.ImageUrl imgUrl = imgUrls.get(i);

				// download each image
				boolean imageSaved = imageManager.saveImage(imgUrl);                  
				if (!imageSaved) {
					LOG.INSTANCE.e("Failed to save " + imgUrl.getImageName());
				}
				else
				{
					// add to list if successfully downloaded
					imagesToSave.add(imgUrl);
				}
			}

			// Returns the requested count so that onPostExecute can report failures, e.g. 10
			// requested and 7 saved logs 3 failed.
			return imgUrls.size();
		}  

		@Override
		protected void onPostExecute(Integer imageListSize) 
		{
			// Runs on the main thread after the downloads and then calls postLoadingSetup, so
			// followStaticFriends runs only once image saving is done.
			imageManager.updateDbForSavedImages(imagesToSave);
			LOG.INSTANCE.d("Downloaded " + imagesToSave.size() + " images. Failed to download:" + (imageListSize - imagesToSave.size()));

			// The activity should handle when the download finishes
			postLoadingSetup();
		}
	}
	
	private void postLoadingSetup() {
		ffManager.followStaticFriends(this);
		
	}
	
	/**
	 * Returns the Value of the first SponsorBarPath row in AppDomainSettings, or an empty string
	 * when there is no such row.
	 */
	public String getSponsorBarPath()
	{
		DatabaseService db = DatabaseManager.getMainDatabase();
		String sponsorBarPath = "";
		try {
			db.lock();
			String query = "SELECT Value FROM AppDomainSettings WHERE Name = 'SponsorBarPath'";
			Cursor c = db.rawQuery(query);
			if(c.moveToNext())
				sponsorBarPath = c.getString(c
						.getColumnIndex("Value"));
			c.close();
		} finally {
			db.unlock();
		}
		return sponsorBarPath;
	}

	/** 
	* Client displays an alert dialog with given alert message.
	*/
	private void showWeatherAlert(Context context, Intent intent) {
		LOG.INSTANCE.d("SHOW ALERT");
		final String phenom = intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_PHENOMENA");
		final String details = intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS");
		// The receiver's filter requires an "alert" data URI, so matched intents carry data, and
		// the part after the scheme is put into the message.
		final String scheme = intent.getData().getEncodedSchemeSpecificPart();
		LOG.INSTANCE.d("phenom:" + phenom);
		LOG.INSTANCE.d("scheme:" + scheme);

		// The phenomenon and the URI part fill the message; details are not shown here but are
		// passed on when the user picks View.
		String message = context.getString(R.string.dialog_text_weatheralert, phenom, scheme);

		new AlertDialog.Builder(context)
			.setTitle(R.string.dialog_title_weatheralert)
			.setMessage(message)
			.setNegativeButton(R.string.dialog_button_dismiss, null)
			.setPositiveButton(R.string.dialog_button_view, (dialog, which) -> {
                Intent intent1 = new Intent(MainLegacyTabsActivity.this, SevereWeatherActivity.class);
                intent1.putExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS", details);
                startActivity(intent1);
            }).show();
	}

	/**
	 * Assigned at the start of onCreate and returned by getComponent.
	 */
	protected ActivityComponent component;
	
	@Override
	public ActivityComponent getComponent() {
		return component;
	}
}
