/*
 * Shows sponsor advertising in one of two modes chosen from app-domain settings. In DFP mode it
 * places a Google Publisher banner in a layout, and shows a cached Base64 PNG instead when
 * offline. In AMP mode it rotates banner images read from the local database and adds
 * item-specific static banner and full-screen ads. The first AMP check call runs
 * SponsorInitializeTask off the main thread to load settings and banners through init, then calls
 * the same check method again; UpdateSponsorImageTask then shows a static ad or restarts the
 * rotating Runnable on mHandler. View and click counts are kept per image URL in shared
 * preferences and uploaded by UploadSponsorDataTask, which lowers each count as a post succeeds
 * and sets serverError after repeated failures, which blocks new uploads until init runs again.
 */
package com.zenvevia.amp.lib.sponsor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.format.Time;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.sponsor.AdItem.AdType;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.RejectedExecutionException;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class SponsorService
{
	/**
	 * Preference key under which the offline banner is stored as Base64 PNG text;
	 * handleOfflineImage writes it and the offline branch of checkDFPBarAndShow reads it.
	 */
	final String BANNERADOFFLINE_IMAGE="BannedAdOffline_image";

	/**
	 * Item extra property holding a comma-separated list of banner ids to hide while that item is
	 * shown.
	 */
	private static final String HIDE_SPONSOR_BANNERS_IEP = "HideSponsorBanners";
	
	/**
	 * NONE means either disabled or not yet resolved, which is why every check method calls
	 * determineSponsorType while the type is still NONE.
	 */
	public enum SPONSOR_TYPE
	{
		NONE(0),
		AMP(1),
		DFP(2);
		
		private int code;
		
		private SPONSOR_TYPE(int _code)
		{
			this.code = _code;
		}
		
		/**
		 * Matches "amp" or "dfp" ignoring case; any other text yields NONE.
		 */
		public static SPONSOR_TYPE parse(String _s)
		{
			SPONSOR_TYPE st = SPONSOR_TYPE.NONE;
			
			if (_s.toLowerCase().equals("amp"))
			{
				st = SPONSOR_TYPE.AMP;
			}
			else if (_s.toLowerCase().equals("dfp"))
			{
				st = SPONSOR_TYPE.DFP;
			}
			
			return st;
		}
	}
	
	/**
	 * Set by UploadSponsorDataTask once a post fails MAX_POST_ATTEMPTS times in a row; while true,
	 * postAnalytic starts no upload. Only init clears it, and only when sponsorship is enabled.
	 */
	private boolean serverError;
	private boolean adsSupported;
	/**
	 * Guards init so the database load runs once; setReinitialize clears it so the next check call
	 * loads again.
	 */
	private boolean initialized;
	private boolean showSponsorBar;
	/**
	 * Cleared by every AMP check call and set when a full-screen ad is published, so each check
	 * call shows at most one full-screen ad.
	 */
	private boolean isFullScreenCalled;
	private Drawable defaultSponsorImage;
	
	private static final String ADS_SPLASH_SCREEN_REPEAT_INTERVAL = "SplashScreenRepeatInterval";
	private static final String PREFS_NAME = "AMP_Prefz";
	private static final String PREFS_NAME_SPLASH_SCREEN_REPEAT_INTERVAL = "PREFS_NAME_SPLASH_SCREEN_REPEAT_INTERVAL";
	private static final String CLICK_ACTION = "Clicked";
	private static final String VIEW_ACTION = "Viewed";
	private static final String SPONSOR_PLATFORM = "AndroidDevice";
	private static final String SUBMIT_URL = "SponsorService.svc/submit";
	private static final int MAX_POST_ATTEMPTS = 3;
	/**
	 * With a value of 1, the modulo test in FullScreenAdInfo.getNextAd always passes, so every
	 * call moves to the next ad.
	 */
	private static final int INTERVAL_BETWEEN_FULL_ADS = 1;
	
	private SharedPreferences settings;
    private ArrayList<AdItem> bannerList;
    /**
     * Unfiltered copy of the database banners; bannerList is rebuilt from it when no banner ids
     * are hidden.
     */
    private ArrayList<AdItem> bannerTempList;
    
    @Inject
    NavigationManager navManager;
    
    private String hideSponsorBannerIds;

    /**
     * Per-item full-screen ad rotation keyed by item id; built lazily by getStaticAd and set back
     * to null by init.
     */
    private Map<Integer, FullScreenAdInfo> fullScreenAds;
    
    @Inject
    HostProvider hostProvider;

    /**
     * Button and activity shared by the background task, the rotating Runnable and the click
     * listener; set by UpdateSponsorImageTask and checkSponsorBarAndShowOnce.
     */
    private View currSponsorButton;
    private Activity currSponsorActivity;
    /**
     * Created by SponsorInitializeTask on the calling thread and used to schedule
     * mUpdateSponsorTask.
     */
    private Handler mHandler;
    /**
     * Position in bannerList of the current rotating banner, persisted under "imageIndex" so
     * rotation resumes across launches.
     */
    private int imageIndex;
    /**
     * Offset text such as "+0530", appended to the timestamp in every uploaded record.
     */
    private String gmtOffset;
    int currentDuration;
    
    private SPONSOR_TYPE sponsorType = SPONSOR_TYPE.NONE;
    
	public SPONSOR_TYPE getSponsorType() {
		return sponsorType;
	}

	public void setSponsorType(SPONSOR_TYPE sponsorType) {
		this.sponsorType = sponsorType;
	}

	protected AnalyticsManager analyticsManager;
    
	@Inject
	protected Provider<ImageLoader> providerForImageLoader;
	
    /**
     * Injection fills navManager, hostProvider and providerForImageLoader;
     * LibraryApplication.context must be both a HasApplicationComponent and a LibraryApplication,
     * otherwise the casts fail.
     */
    @Inject
    public SponsorService()
    {
    	serverError = false;
    	adsSupported = false;
    	initialized = false;
    	isFullScreenCalled = false;
    
    	((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
    	analyticsManager = ((LibraryApplication)(LibraryApplication.context)).getAnalyticsManager();
    }
      /**
       * Runs its body only while initialized is false, and is called from SponsorInitializeTask's
       * background thread. When sponsorshipEnabled is true it loads the banners, restores the
       * saved rotation index and computes gmtOffset. Otherwise it only marks ads as unsupported.
       * In both cases it then sets initialized.
       */
      private void init()
    {
        if (initialized == false)
        {
            showSponsorBar = SettingsManager.getAppDomainSettingBoolean("sponsorshipEnabled", false);
            if (showSponsorBar)
            {
            	adsSupported = true;
            	serverError = false;

                // Must be assigned before getBannerAds, which reads and writes saved counts
                // through it.
                settings = LibraryApplication.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

                bannerList = new ArrayList<AdItem>();
                bannerTempList = new ArrayList<AdItem>();

                // Cleared so that full-screen ads are queried again after a reinitialization.
                fullScreenAds = null;
                getBannerAds();

				defaultSponsorImage = LibraryApplication.context.getResources().getDrawable(R.drawable.default_sponsor_banner);

				imageIndex = settings.getInt("imageIndex", 0);
                // A saved index past the end is reset to 0. For example, a stored 5 with 3 banners
                // becomes 0; with no banners the stored value is left untouched.
                if (bannerList.size() != 0)
                {
                    if (imageIndex >= bannerList.size()) imageIndex = 0;
                    saveToSharedPreferences("imageIndex", imageIndex);
                }

                // getRawOffset is in milliseconds; whole hours become hundreds and the remaining
                // minutes are added. For example, UTC+5:30 gives 500 + 30 = 530, which formats as
                // "+0530".
                int rawOffset = TimeZone.getTimeZone(Time.getCurrentTimezone()).getRawOffset();
                int tzHours = (rawOffset / 3600000) * 100 + (rawOffset / 60000) % 60;
                DecimalFormat formatter = new DecimalFormat("0000");
                // Negative offsets carry their own sign: UTC-3:30 gives -300 + -30 = -330, which
                // formats as "-0330" with no "+" added.
                gmtOffset = ((tzHours >= 0) ? "+" : "") + formatter.format(tzHours);
            }
            else
            {
                adsSupported = false;
            }
            initialized = true;
        }//end of -if
    }

    /**
     * Only clears the flag; the next AMP check call then runs SponsorInitializeTask, which calls
     * init and rebuilds the banner lists.
     */
    public void setReinitialize()
    {
        this.initialized = false;
    }

	/**
	 * Downloads the banneradofflineurl image once and caches it as Base64 text. Once an image is
	 * stored it returns at once, so a cached image is never replaced here. It also assigns the
	 * settings field, which the offline DFP branch reads even when init has never run.
	 */
	public void handleOfflineImage(final Activity activity)
	{
		Context context = LibraryApplication.context;
		settings = context.getSharedPreferences("AMP_Prefz", Context.MODE_PRIVATE);;
		String strImage=settings.getString(BANNERADOFFLINE_IMAGE, null);
		if(strImage!=null)
		{
			return;
		}
		String banneradoffurl = SettingsManager
				.getAppDomainSetting("banneradofflineurl");
		boolean nullorempty=Utils.isNullOrEmpty(banneradoffurl);
		// Trimming makes a whitespace-only URL count as empty.
		if(nullorempty==false && banneradoffurl.trim().length()>0)
		{
			nullorempty=false;
		}
		else
		{
			nullorempty=true;
		}
		LOG.INSTANCE.d("-checkDFPBarAndShow(): offline url=" + banneradoffurl);

		if (banneradoffurl != null  && !nullorempty)
		{
			// This view is never added to a layout; it only gives ImageLoader a target so that the
			// bitmap arrives in onLoadingComplete.
			final ImageView offlineImage = new ImageView(activity);
			ImageLoader imageLoader = providerForImageLoader.get();

			imageLoader.displayImage(banneradoffurl, offlineImage, new ImageLoadingListener()
			{
				@Override
				public void onLoadingStarted(String imageUri, View view)
				{
				}
				@Override
				public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
				}

				// PNG is lossless, so the quality argument 100 has no effect; apply writes the
				// preference asynchronously.
				public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage)
				{
					// Base 64 encode image locally
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					loadedImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
					byte[] data = baos.toByteArray();
					String encodedImage = Base64.encodeToString(data,
							Base64.DEFAULT);
					// Save the encoded image string in the preferences
					SharedPreferences.Editor editor = settings.edit();
					editor.putString(BANNERADOFFLINE_IMAGE,
							encodedImage);
		    		editor.apply();
				}
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});
		}
	}

	/**
	 * Resolves the sponsor type and caches the offline image first, then acts only in DFP mode
	 * with DFPIntegrationEnabled. When connected, it replaces the layout's children with a new
	 * BANNER-size PublisherAdView for the given unit id. When offline, it shows the cached image
	 * instead. For any other type the layout is left as it was.
	 */
	public void checkDFPBarAndShow(LinearLayout layoutToShowDFPBar, Activity activity, String adUnitId)
	{
		
		if(getSponsorType()==SponsorService.SPONSOR_TYPE.NONE)
			determineSponsorType();
		handleOfflineImage(activity);

		if(getSponsorType() == SponsorService.SPONSOR_TYPE.DFP && SettingsManager.getAppDomainSettingBoolean("DFPIntegrationEnabled", false))
		{
			if (ConnectionModeService.isConnectedMode())
			{
				layoutToShowDFPBar.removeAllViews();
				PublisherAdView adView = new PublisherAdView(activity);
				adView.setAdSizes(AdSize.BANNER);
				
				LOG.INSTANCE.d("-checkDFPBarAndShow(): setAdUnitId="+adUnitId);
				
				adView.setAdUnitId(adUnitId);
				adView.setVisibility(View.VISIBLE);
				layoutToShowDFPBar.setVisibility(View.VISIBLE);
				layoutToShowDFPBar.addView(adView);
				layoutToShowDFPBar.invalidate();

				PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
				// The listener is attached after loadAd and only forwards to the base class.
				adView.loadAd(adRequest);
	
				adView.setAdListener(new AdListener()
				{
					@Override
					public void onAdFailedToLoad(int i)
					{
						super.onAdFailedToLoad(i);
					}
	
					@Override
					public void onAdLoaded()
					{
						super.onAdLoaded();
					}
				});
			}
			else {
				layoutToShowDFPBar.removeAllViews();
				ImageView offlineImage = new ImageView(activity);
				// If no image was ever cached, img is null and decoding throws; the catch then
				// leaves the layout emptied by removeAllViews.
				String img=settings.getString(BANNERADOFFLINE_IMAGE, null);
				try
				{
					byte[] encodeByte = Base64.decode(img, Base64.DEFAULT);
					Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
					offlineImage.setImageBitmap(bitmap);

					// 50dp matches the height of AdSize.BANNER, so the offline placeholder takes
					// the same space as the live ad.
					int heightOfOfflineAdPlaceholder = (int) PxConverter.convertDpToPixel(50);
					LinearLayout.LayoutParams dfpOfflineLinearLayoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, heightOfOfflineAdPlaceholder);

					layoutToShowDFPBar.setVisibility(View.VISIBLE);
					layoutToShowDFPBar.addView(offlineImage,dfpOfflineLinearLayoutParams);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * With a non-blank id list, each trimmed entry is compared with the ad id as text, ignoring
	 * case; for example "12, 7" hides ads 12 and 7. A match removes the ad from bannerList and
	 * returns true. With a null or blank list, bannerList is rebuilt from bannerTempList, which
	 * restores any earlier removals, and the method returns false.
	 */
	private boolean updateBannerListBasedonHideSponsorIEP(AdItem aditem) {
		if(hideSponsorBannerIds!=null && !hideSponsorBannerIds.trim().equalsIgnoreCase("")){
			String[] arrhideSponsorBannerIds = this.hideSponsorBannerIds.split(",");
			for (String string : arrhideSponsorBannerIds) {
				String currBannerId = string.trim();
				if(currBannerId.equalsIgnoreCase(""+aditem.getId()))
				{
					bannerList.remove(aditem);
					return true;
				}
			}
		}
		else
			bannerList=new ArrayList<AdItem>(bannerTempList);
		return false;
	}

    /**
     * AMP only. The first call hands off to SponsorInitializeTask, which calls this method again
     * after init. Later calls start UpdateSponsorImageTask when ads are supported. In DFP or NONE
     * mode nothing happens.
     */
    public void checkSponsorBarAndShow(View sponsorButton, Activity activity, int itemId)
    {       
    	if(getSponsorType() == SPONSOR_TYPE.NONE)
    		determineSponsorType();
    	
    	if (getSponsorType() == SPONSOR_TYPE.AMP)
    	{
			if (initialized==false)
			{
				new SponsorInitializeTask(sponsorButton, activity, itemId, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				return;
			}
			if (adsSupported)
			{
				// Reset so this call may show a full-screen ad again.
				isFullScreenCalled=false;
				handleSponsorBar(sponsorButton, activity, itemId);
			}
    	}
    }

    /**
     * Shows a single banner without starting the timed rotation: the item's static banner, or else
     * the next rotating banner. getCurBanner advances the saved index and counts a view for the
     * banner being left.
     */
    public void checkSponsorBarAndShowOnce(View sponsorButton, Activity activity, int itemId)
    {       
    	if(getSponsorType() == SPONSOR_TYPE.NONE)
    		determineSponsorType();

    	if (getSponsorType() == SPONSOR_TYPE.AMP)
    	{
			if (initialized==false)
			{
				new SponsorInitializeTask(sponsorButton, activity, itemId, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				return;
			}
			if (adsSupported)
			{
				isFullScreenCalled = false;
				currSponsorButton = sponsorButton;
				currSponsorActivity = activity;

				// first existing banner ad or default banner ad
				AdItem aditem = checkStaticBannerAd(itemId);
				if (aditem == null) aditem = getCurBanner();
				
				if (aditem != null) setupCurrentSponsor(aditem);
			}
    	}
    	else if (getSponsorType() == SPONSOR_TYPE.DFP)
    	{
    		
    	}
    }

    // Cycles through sponsorship
    public void handleSponsorBar(View sponsorButton, Activity activity, int itemId)
    {
    	LOG.INSTANCE.d("-handleSponsorBar(): Entered");
    	// The task, not this method, decides between a static ad and the timed rotation.
    	new UpdateSponsorImageTask(sponsorButton, activity, itemId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * removeCallbacksAndMessages(null) also drops anything else pending on mHandler, not only the
     * rotation step.
     */
    public void pauseSponsorBar()
    {
    	if (mHandler != null && mUpdateSponsorTask != null)
		{
			mHandler.removeCallbacks(mUpdateSponsorTask);
			mHandler.removeCallbacksAndMessages(null);
		}
    }

    // Gets list of the images from the DB and creates a list of them
    private void getBannerAds()
    {
    	String[] tokens;
        int curItemId;
        curItemId = 0;
        
        DatabaseService db = DatabaseManager.getMainDatabase();
        try
        {
        	db.lock();
            final int SCREEN_WIDTH = LibraryApplication.getScreenWidth();
            String query = "SELECT * FROM SponsorOrder INNER JOIN Sponsor ON SponsorOrder.BannerId = Sponsor._id WHERE AdType='banner' ORDER BY [Order]";
            Cursor cursor = db.rawQuery(query);
            
            LOG.INSTANCE.d("cursor count: " + cursor.getCount());
            while(cursor.moveToNext())
            {
                int id = cursor.getInt(cursor.getColumnIndex("BannerId"));
                String url = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                String navUrl = cursor.getString(cursor.getColumnIndex("NavigateUrl"));
                int displayOrder = cursor.getInt(cursor.getColumnIndex("Order"));
                int displayTime = cursor.getInt(cursor.getColumnIndex("DisplayTime"));
                String adName = cursor.getString(cursor.getColumnIndex("adName"));
                String sponsorName = cursor.getString(cursor.getColumnIndex("sponsorName"));
                
                // The image name is the text after the last "/": "a/b/c.png" gives "c.png".
                tokens = url.split("/");
                String imageName = tokens[tokens.length-1];
                String imagePath = url.replace("\\", "/");

                // Scale and display image at the width of the device screen
                Drawable image =ImageFinder.getDrawable(imageName, imagePath, SCREEN_WIDTH);

                LOG.INSTANCE.d("-getBannerAds(): imageName=" + imageName + " imageUrl=" + imagePath);
                // Rotating banners use item id 0, since they are not tied to any item.
                AdItem aditem = new AdItem(id, curItemId, image, imagePath, imageName, navUrl, adName, sponsorName);
                aditem.setDisplayOrder(displayOrder);
                aditem.setDisplayTime(displayTime);
                
                int viewCount = settings.getInt(imagePath + "_views", 0);
                int clickCount = settings.getInt(imagePath + "_clicks", 0);

                aditem.setViewCount(viewCount);
                aditem.setClickCount(clickCount);
                
                bannerList.add(aditem);
                bannerTempList.add(aditem);
                updateBannerListBasedonHideSponsorIEP(aditem);
                
                saveToSharedPreferences(imagePath + "_views", viewCount);
                saveToSharedPreferences(imagePath + "_clicks", clickCount);
            }
            cursor.close();
        }
        finally
        {
        	db.unlock();
        }
    }

    /**
     * commit writes synchronously, so the value is on disk when the call returns; it is called
     * from both the main thread and background tasks.
     */
    private void saveToSharedPreferences(String key, int val)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    /**
     * When this item's full-screen ads are already cached, it rotates through them with getNextAd.
     * Otherwise it queries the database, which also caches them for later calls.
     */
    private AdItem checkStaticFullScreenAd(int curItemId)
    {
    	if (fullScreenAds != null)
    	{
        	FullScreenAdInfo fsai = fullScreenAds.get(curItemId);
        	if (fsai != null)
            {
        		return fsai.getNextAd();
            }
        }
        return getStaticAd(curItemId, AdType.FULL_SCREEN);        
    }
    
    private AdItem checkStaticBannerAd(int curItemId)
    {
    	return getStaticAd(curItemId, AdType.BANNER);
    }
    
    /**
     * Builds an IN list from the item's sub-item ids: [4, 9] becomes "(4,9)". It returns the
     * AdItem of the last matching row, or null when there are no ids or no rows. For full-screen
     * ads, a new FullScreenAdInfo is stored under curItemId before the rows are read, even when no
     * row matches. A later lookup then finds that empty entry, and getNextAd returns null without
     * querying again.
     */
    private AdItem getStaticAd(int curItemId, AdType adType)
    {
    	String adTypeString = (adType == AdType.FULL_SCREEN)?"fullscreen":"banner";
    	AdItem aditem = null;
    	List<Integer> assignedItemIds = ItemManager.getItemSubItemIdsForItem(curItemId);
    	int itemIdCount = assignedItemIds.size();
    	if (itemIdCount > 0)
    	{
    		String assignedItemIdString = "(";
            // there are subitems
            for(int assignedItemId : assignedItemIds)
            {
            	assignedItemIdString += assignedItemId + ",";
            }
            // Drops the trailing comma and closes the list.
            assignedItemIdString = assignedItemIdString.substring(0, assignedItemIdString.length() - 1) + ")";

            String query = "SELECT Sponsor._id, Sponsor.ImageUrl, Sponsor.NavigateUrl, Sponsor.AdType, Sponsor.ImageSizingMode, " +
            		"Sponsor.Timer, Sponsor.adName, Sponsor.sponsorName " +
                    "FROM StaticSponsor JOIN Sponsor ON StaticSponsor.AdId = Sponsor._id " +
                    "WHERE AdType = '" + adTypeString + "' AND ItemSubItemId IN " + assignedItemIdString +
                    " AND Deleted = '0'";
            LOG.INSTANCE.d("query:" + query);
            DatabaseService db = DatabaseManager.getMainDatabase();
            try
            {
            	db.lock();
                Cursor cursor = db.rawQuery(query);

                FullScreenAdInfo fsai = null;
                
                if (adType.equals(AdType.FULL_SCREEN))
                {
                	fsai = new FullScreenAdInfo();
                    if (fullScreenAds == null)
                    {
                    	fullScreenAds = new HashMap<Integer, FullScreenAdInfo>(); 
                    }
                    fullScreenAds.put(curItemId, fsai);
                }
                
                while(cursor.moveToNext())
                {
                	int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String url = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                    String navUrl = cursor.getString(cursor.getColumnIndex("NavigateUrl"));
                    String[] tokens = url.split("/");
                    String imageName = tokens[tokens.length-1];
                    String imagePath = url.replace("\\", "/");
                    String sizingMode = cursor.getString(cursor.getColumnIndex("ImageSizingMode"));
                    String adName = cursor.getString(cursor.getColumnIndex("adName")); 
                    String sponsorName = cursor.getString(cursor.getColumnIndex("sponsorName")); 

                    // Full-screen images are sized to the whole screen using the row's sizing
                    // mode; banners use ImageFinder's default sizing.
                    Drawable image = (adType == AdType.FULL_SCREEN)?
                    		getFullScreenDrawable(imageName, imagePath, sizingMode):
                    		ImageFinder.getDrawable(imageName, imagePath);
                    
                    aditem = new AdItem(id, curItemId, image, imagePath, imageName, navUrl, adName, sponsorName);
                    aditem.setAdType(cursor.getString(cursor.getColumnIndex("AdType")));
                    aditem.setSizingMode(sizingMode);
                    aditem.setDisplayTime(cursor.getInt(cursor.getColumnIndex("Timer")));

                    if (adType.equals(AdType.FULL_SCREEN))
                    {
                    	LOG.INSTANCE.d("adding item for full screen ad");
                    	fsai.addAd(aditem);
                    }
                }
                cursor.close();
            }
            finally
            {
            	db.unlock();
            }
    	}
    	return aditem;
    }
    
    /**
     * Only the mode "scaleandcrop" requests cropping; any other mode passes false.
     */
    private Drawable getFullScreenDrawable(String imageName, String imagePath, String sizingMode)
    {
    	return ImageFinder.getDrawable(imageName, imagePath, LibraryApplication.getScreenWidth(), LibraryApplication.getScreenHeight(), sizingMode.equals("scaleandcrop"));
    }
    
    /**
     * Clears anything pending, then posts the Runnable with no delay, so the rotation moves to the
     * next banner at once.
     */
    public void resumeSponsorBar()
    {
    	if (mHandler != null && mUpdateSponsorTask != null)
		{
			mHandler.removeCallbacks(mUpdateSponsorTask);
			mHandler.removeCallbacksAndMessages(null);
			mHandler.postDelayed(mUpdateSponsorTask, 0);
		}
    }

    /**
     * Only advances the rotation index and counts a view; the banner on screen and the pending
     * callback are left as they are.
     */
    public void addDelayToSponsorBar()
    {
    	if (mHandler != null && mUpdateSponsorTask != null)
		{
    		getCurBanner();
		}
    }

    /**
     * Each run clears the handler, so at most one step stays pending. It then shows the next
     * banner and schedules itself again after that banner's DisplayTime in seconds; for example, 8
     * becomes 8000 ms. When there are no banners, getCurBanner returns null and the chain stops.
     */
    private Runnable mUpdateSponsorTask = new Runnable()
	{
		public void run()
		{
			mHandler.removeCallbacksAndMessages(null);
			AdItem aditem = getCurBanner();
			setupCurrentSponsor(aditem);
			// Repeat only if there was a successful find
			// of the current ad
			if (aditem != null && mHandler != null)
			{
				mHandler.postDelayed(this, (aditem.getDisplayTime() * 1000));
			}
		}
	};

    /**
     * Advances first and then returns the new current banner. With 3 banners and index 2, it
     * counts a view for banner 2, moves the index to 0 and returns banner 0.
     */
    private AdItem getCurBanner()
    {
        AdItem aditem = null;
        if (bannerList == null || bannerList.size() == 0) return null;

        cycleImage();
        if (imageIndex < bannerList.size()) aditem = bannerList.get(imageIndex);
        return aditem;
    }

    /**
     * The size check returns before the modulo, so the ArithmeticException catch only matters if
     * the list empties between the two.
     */
    private void cycleImage()
    {
        if (bannerList.size() == 0) return;
        incrementViewCount();
        try
        {
            imageIndex += 1;
            imageIndex %= bannerList.size();
            saveToSharedPreferences("imageIndex", imageIndex);
        }
        catch (ArithmeticException e)
        {
        	LOG.INSTANCE.e("cycleImage", e);
        }
    }

    private void incrementViewCount()
    {
    	// Counts the view for the banner at the current index, which is the one being left.
    	if (imageIndex < bannerList.size())
    	{
	    	AdItem ai = bannerList.get(imageIndex);
	        String url = ai.getImageUrl();
	        ai.incrementViewCount();
	        saveToSharedPreferences(url + "_views", ai.getViewCount());
    	}
    }

    private void incrementClickCount(AdItem ai)
    {
    	String url = ai.getImageUrl();
        ai.incrementClickCount();
        saveToSharedPreferences(url + "_clicks", ai.getClickCount());
    }

	/**
	 * Throttles per item id using a separate preference file. The ad is shown only if it was never
	 * shown or if at least SplashScreenRepeatInterval seconds have passed; with the default of 0
	 * it is always shown. The time is recorded before FullScreenSponsorActivity is started with
	 * request code 101 and a fade transition.
	 */
	private void showFullScreenAd(AdItem aditem)
	{
		if (currSponsorActivity == null) { return; }
		
		SharedPreferences settings = LibraryApplication.context.getSharedPreferences(PREFS_NAME_SPLASH_SCREEN_REPEAT_INTERVAL, Context.MODE_PRIVATE);

		long now, then;
		now = new Date().getTime();
		then = settings.getLong(aditem.getItemId()+"", 0L);

		int showFullScreenAdInterval = SettingsManager.getAppDomainSettingInt(ADS_SPLASH_SCREEN_REPEAT_INTERVAL, 0);
		boolean showIt =  then <= 0 || getDifferenceInSeconds(then, now) >= showFullScreenAdInterval;
		if(showIt)
		{
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong(aditem.getItemId()+"", now);
			editor.apply();

			analyticsManager.logAdView(aditem);
			LOG.INSTANCE.d("show sponsor!!!");			
			Intent i = new Intent(currSponsorActivity, FullScreenSponsorActivity.class);
			i.putExtra("AdItemId", aditem.getItemId());
			i.putExtra("AdNavUrl", aditem.getNavigateUrl());
			i.putExtra("AdTimeout", aditem.getDisplayTime());
			i.putExtra("AD_IMAGE_URL", aditem.getImageUrl());
			i.putExtra("AD_NAME", aditem.getAdName());
			currSponsorActivity.startActivityForResult(i, 101);
			currSponsorActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
	/**
	 * Integer division truncates, so 2500 ms gives 2 seconds.
	 */
	public long getDifferenceInSeconds(long dateStart, long dateStop)
    {
        long diff = dateStop - dateStart;
        long diffSeconds = diff / 1000;
        
        return diffSeconds;
    }


	/**
	 * Queries the database only when no full-screen map exists at all. If the map exists but has
	 * no entry for this item, it returns null without querying.
	 */
	public Drawable getFullScreenAdDrawable(int itemId)
	{
		if (fullScreenAds == null)
		{
			getStaticAd(itemId, AdType.FULL_SCREEN);
		}
    	if (fullScreenAds != null)
    	{
    		FullScreenAdInfo fsai = fullScreenAds.get(itemId);
	    	if (fsai != null)
            {
	    		return fsai.getCurrentDrawable();
            }
        }
        return null;
	}
	
	/**
	 * Requires an entry for itemId in fullScreenAds, for example one created by
	 * getFullScreenAdDrawable or by a shown full-screen ad; otherwise fullScreenAds or fsai is
	 * null and the call throws.
	 */
	public void logClick(int itemId)
	{
		FullScreenAdInfo fsai = fullScreenAds.get(itemId);
		fsai.logClick();
	}

    /**
     * A non-null ad first goes through the hide filter, and a hidden ad is dropped without being
     * shown. Nothing is drawn until a button and an activity are set. A null ad shows the default
     * image and returns early, with no click listener and no view logging. Otherwise it shows the
     * ad's image, installs the click handler, logs a view and uploads counts for all rotating
     * banners.
     */
    private void setupCurrentSponsor(final AdItem aditem)
    {
       	if (aditem != null)
    	{
			LOG.INSTANCE.d("-setupCurrentSponsor item.getId="+aditem.getId());
			if(updateBannerListBasedonHideSponsorIEP(aditem)==true)
			{
				LOG.INSTANCE.d("-setupCurrentSponsor true deleted item.getId="+aditem.getId());
				return;
			}
    	}
		
    	if (currSponsorButton == null || currSponsorActivity == null)
    	{
    		return;
    	}

    	// Set the image of the current banner
    	if (aditem == null && defaultSponsorImage != null)
		{
    		loadSponsorImage(defaultSponsorImage);
    		return;
		}
		else
		{
			loadSponsorImage(aditem.getBannerImage());
		}

		currSponsorButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String navigateUrl = aditem.getNavigateUrl();
				if (!Utils.isNullOrEmpty(navigateUrl) && !navigateUrl.equalsIgnoreCase("none"))
				{
					incrementClickCount(aditem);
			        // postAnalytics covers only bannerList, so an ad outside it, such as a static
			        // one, is uploaded on its own. This single upload also starts when offline,
			        // where postAnalytics does nothing.
			        if (!bannerList.contains(aditem) || !ConnectionModeService.isConnectedMode()) postAnalytic(aditem);
			        postAnalytics();
			        analyticsManager.logAdClick(aditem);
			        // Links prefixed "internal" or "settings" go to NavigationManager; any other
			        // text is opened with ACTION_VIEW.
			        if (navigateUrl.startsWith("internal"))
					{
						navManager.handleInternalLink(currSponsorActivity, navigateUrl);
					}
					else if (navigateUrl.startsWith("settings"))
					{
						navManager.handleSettingsLink(currSponsorActivity, navigateUrl);
					}
					else
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(navigateUrl));
						currSponsorActivity.startActivity(intent);
					}
				}
			}
		});

		if (aditem != null)
		{
			LOG.INSTANCE.d("logAdView name=" + aditem.getAdName());
			analyticsManager.logAdView(aditem);
		}
		postAnalytics();
    }
    
    private void loadSponsorImage(Drawable drawable)
    {
    	// The cast requires currSponsorButton to be an ImageButton; the background colour is
    	// changed only when sponsorbackgroundcolor is set.
    	currSponsorButton.setVisibility(View.VISIBLE);
    	((ImageButton) currSponsorButton).setImageDrawable(drawable);
    	
    	String colorString = SettingsManager.getAppDomainSetting("sponsorbackgroundcolor");
		if (colorString != null)
		{
			int color = ColorService.getColorInt(colorString);
			currSponsorButton.setBackgroundColor(color);
		}
    }
    
    /**
     * Uploads counts for every rotating banner in one task, and only when connected.
     */
    private void postAnalytics()
    {
        if(ConnectionModeService.isConnectedMode())
        {
            AdItem[] adItems = new AdItem[bannerList.size()];
            postAnalytic(bannerList.toArray(adItems));
        }
    }
    
    /**
     * Skipped once serverError is set. If the executor rejects the task, the error is logged and
     * the counts stay in preferences for a later upload.
     */
    private void postAnalytic(final AdItem... aditems) 
    {
    	try
		{
    		if(!serverError)
				new UploadSponsorDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, aditems);
		}catch (RejectedExecutionException ree)
		{
			LOG.INSTANCE.e("Rejected execution", ree);
		}
    }
    
	/**
	 * SponsorshipSystemSupport takes priority when present. Otherwise, a Sponsorshipenabled
	 * setting that is true selects AMP. If that setting is present but false, the type is left
	 * unchanged. If neither setting exists, the type becomes NONE.
	 */
	private void determineSponsorType()
	{
		String sponsorTypeStr = SettingsManager.getAppDomainSetting("SponsorshipSystemSupport");
		LOG.INSTANCE.d("-determineSponsorType()(): type=" + sponsorTypeStr);
		
		if(sponsorTypeStr != null)
		{
			setSponsorType(SPONSOR_TYPE.parse(sponsorTypeStr));
		LOG.INSTANCE.d("-determineSponsorType(): getSponsorType()=" + getSponsorType());
		}
		else if (SettingsManager.getAppDomainSetting("Sponsorshipenabled") != null)
		{
			if(SettingsManager.getAppDomainSettingBoolean("Sponsorshipenabled", false))
				setSponsorType(SponsorService.SPONSOR_TYPE.AMP);
		}
		else
			setSponsorType(SponsorService.SPONSOR_TYPE.NONE);
	}
    
    /**
     * The Handler is created in onPreExecute so that runnables posted from doInBackground run on
     * the thread that started the task.
     */
    private class UpdateSponsorImageTask extends AsyncTask<Void, AdItem, Boolean>
    {
    	private View sponsorButton;
		private Activity activity;
		private int itemId;
		private Handler handler;

    	public UpdateSponsorImageTask(View sponsorButton, Activity activity, int itemId)
    	{
    		this.sponsorButton = sponsorButton;
			this.activity = activity;
			this.itemId = itemId;
    	}
    	@Override
    	protected void onPreExecute()
    	{
    		super.onPreExecute();
    		handler = new Handler();
    	}

        /**
         * Returns false when ads are unsupported, and onPostExecute then hides the button. Static
         * ads are passed through publishProgress so they are shown on the UI thread. With no
         * static banner, the rotation is resumed, or paused if the activity is finishing. With a
         * static banner, the rotation is paused so the static ad stays on screen.
         */
        protected Boolean doInBackground(Void... dontCare1)
        {
        	if (!adsSupported)
        	{
        		return false;
        	}

			currSponsorButton = sponsorButton;
			currSponsorActivity = activity;

			AdItem aditem = null;
			
			// check for item-specific banner ad first
        	if (itemId != 0)
        	{
        		aditem = checkStaticBannerAd(itemId);
        		if (aditem != null)
        		{
        			publishProgress(aditem);
        		}
        	}
        	
        	// if no special banner, then there is default one to check otherwise stop rev-ing
        	if (aditem == null)
	    	{
        		// The check runs through this task's handler, while the resume and pause methods
        		// act on mHandler.
        		handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						if(currSponsorActivity.isFinishing())
			        	{
							pauseSponsorBar();
			        	}
						else
						{
							resumeSponsorBar();
						}
					}
				});
	    	}
        	else
        	{
        		pauseSponsorBar();
        	}
        	
        	// check for item-specific full screen ad
        	if(isFullScreenCalled==false)
        	{
				// Runs even when itemId is 0; at most one full-screen ad is published per check
				// call.
				aditem = checkStaticFullScreenAd(itemId);
				if (aditem != null)
				{
					isFullScreenCalled = true;
					publishProgress(aditem);
				}
        	}

            return true;
        }

        @Override
        protected void onProgressUpdate(AdItem... aditems)
        {
        	super.onProgressUpdate(aditems);
        	AdItem aditem = aditems[0];
        	
        	// Routes by ad type, then counts a view on the ad and uploads its counts.
        	if (aditem.getAdType() == AdType.FULL_SCREEN)
        	{
        		showFullScreenAd(aditem);
        	}
        	else
        	{
        		setupCurrentSponsor(aditem);
        	}
        	
        	aditem.incrementViewCount();
            postAnalytic(aditem);
        }

        protected void onPostExecute(Boolean isSuccess)
        {
        	LOG.INSTANCE.d("-onPostExecute(): Entered");
        	super.onPostExecute(isSuccess);
        	if(!isSuccess) {
        		sponsorButton.setVisibility(View.GONE);
			}
        }
    }
    
    /**
     * Uploads counts one action at a time: one post per pending click, then one per pending view.
     * Each post gets up to MAX_POST_ATTEMPTS tries, and each success lowers the count. If every
     * try fails, serverError is set and any later check returns false. For example, with 2 clicks
     * where the second post fails three times, a click count of 1 is saved and the view loop then
     * aborts. Remaining counts are saved so unsent events persist.
     */
    private class UploadSponsorDataTask extends AsyncTask<AdItem, JSONObject, Boolean>
    {
    	@Override
   		protected void onProgressUpdate(JSONObject... data)
    	{
    	}

        protected Boolean doInBackground(AdItem... aditems)
        {
        	boolean isSuccessful = true;
            for (AdItem ai : aditems)
            {
            	if (serverError)
            	{
            		return false;
            	}
            	
            	String curImageUrl = ai.getImageUrl();
            	
            	int clickCount = ai.getClickCount();
            	int viewCount = ai.getViewCount();

            	for (int i = 0; i < clickCount; i ++)
                {
            		boolean isPosted = false;
            		int attempts = MAX_POST_ATTEMPTS;
            		
            		while(!isPosted && attempts > 0)
            		{
            			if (serverError)
                		{
                    		return false;
                    	}
            			isPosted = sendAnalytic(ai, CLICK_ACTION);
            			if (isPosted)
                        {
            				ai.decrementClickCount();
            			}
            			else
            			{
            				attempts -= 1;
            			}
            		}
                    if (!isPosted)
                    {
                    	serverError = true;
                        break;
                    }
                }
            	if (ai.getClickCount() > 0)
            	{
            		isSuccessful = false;
            	}
            	saveToSharedPreferences(curImageUrl + "_clicks", ai.getClickCount());

            	for(int i = 0; i < viewCount; i ++)
                {
            		boolean isPosted = false;
            		int attempts = MAX_POST_ATTEMPTS;
            		
            		while(!isPosted && attempts > 0)
            		{
            			if (serverError)
                		{
                    		return false;
                    	}
            			isPosted = sendAnalytic(ai, VIEW_ACTION);
            			if (isPosted)
                        {
            				ai.decrementViewCount();
            			}
            			else
            			{
            				attempts -= 1;
            			}
            		}
                    if (!isPosted)
                    {
                    	serverError = true;
                        break;
                    }
                }
            	if (ai.getViewCount() > 0)
            	{
            		isSuccessful = false;
            	}
            	saveToSharedPreferences(curImageUrl + "_views", ai.getViewCount());
            }
            return isSuccessful;
        }
        
        /**
         * Posts a JSON array to the data service URL plus SUBMIT_URL. It succeeds only when the
         * reply parses as a JSON object whose "Success" is true; an exception or a malformed reply
         * counts as a failed attempt. expect-continue is off, so the body is sent without waiting
         * for a 100 Continue reply, and the connection manager is shut down after each call.
         */
        private boolean sendAnalytic(AdItem ai, String action)
        {
            String dest = hostProvider.getDataServiceUrl() + SUBMIT_URL;
            boolean success = false;
            String jsonData = getJsonBody(ai, action);

            HttpPost postMethod = new HttpPost(dest);
            postMethod.addHeader("Content-Type", "application/json");
            HttpParams httpParam = postMethod.getParams();
            httpParam.setBooleanParameter("http.protocol.expect-continue", false);
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try
            {
                postMethod.setEntity(new StringEntity(jsonData, "UTF-8"));
                HttpResponse res = httpClient.execute(postMethod);

                InputStream content = res.getEntity().getContent();
                if (content != null)
                {
                    StringBuilder builder = new StringBuilder();
                    String line;

                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(content, "UTF-8"), 8 * 1024);
                    while((line = bufferedReader.readLine()) != null)
                    {
                        builder.append(line).append("\n");
                    }
                    content.close();

                    try
                    {
                        JSONObject jObj = new JSONObject(builder.toString());
                        success = jObj.getBoolean("Success");
                    }
                    catch (JSONException e)
                    {
                        LOG.INSTANCE.e("Error: Unable to convert downloaded data to JSON", e);
                    }
                }
            }
            catch (Exception e)
            {
            	e.printStackTrace();
            }
            finally
            {
            	httpClient.getConnectionManager().shutdown();
            }
            return success;
        }
        
        /**
         * The Submitted field uses the "/Date(millis+offset)/" form, for example
         * "/Date(<millis>+0530)/", where millis is the current epoch time. The object is wrapped
         * in a single-element array.
         */
        private String getJsonBody(AdItem ai, String action)
        {
        	JSONObject jsonData = new JSONObject();
            try
            {
            	jsonData.put("PlatformName", SPONSOR_PLATFORM);
            	jsonData.put("SponsorActionName", action);
            	jsonData.put("SponsorId", ai.getId());
            	jsonData.put("Submitted", "/Date(" + System.currentTimeMillis() + gmtOffset +")/");
            	jsonData.put("AppDomainId", AppDomain.getAppDomainID());
            	jsonData.put("adName", ai.getAdName());
            	jsonData.put("sponsorName", ai.getSponsorName());
            }
            catch (JSONException e)
            {		
				e.printStackTrace();
			}
            
            return "[" + jsonData.toString() + "]";
        }
    }

    /**
     * Rotation state for one item's full-screen ads. addAd leaves the position on the last added
     * ad, which is the same ad getStaticAd returns, so the first getNextAd wraps around to index
     * 0. With 3 ads, successive calls return 0, 1, 2, 0.
     */
    private class FullScreenAdInfo
    {
    	private int currentPosition;
    	private int viewCount;
    	
    	private List<AdItem> ads;

    	public FullScreenAdInfo()
    	{
    		currentPosition = 0;
    		// Starts at 1 and is only compared against INTERVAL_BETWEEN_FULL_ADS in getNextAd.
    		viewCount = 1;
    		
    		ads = new ArrayList<AdItem>();
    	}
    	public void addAd(AdItem ai)
    	{
    		this.ads.add(ai);
    		currentPosition = ads.size() - 1;
    	}
    	
    	public AdItem getNextAd()
    	{
    		if (ads.size() > 0)
    		{
    			if (viewCount % INTERVAL_BETWEEN_FULL_ADS == 0)
    			{
	    			currentPosition = (currentPosition + 1) % ads.size();
	    			viewCount++;
	    			return ads.get(currentPosition);
    			}
    			viewCount++;
    		}
    		return null;
    	}

    	/**
    	 * Returns the image of the ad most recently returned by getNextAd, or of the last added ad
    	 * before any call.
    	 */
    	public Drawable getCurrentDrawable()
    	{
    		if (ads.size() == 0)
    		{
    			return null;
    		}
    		return ads.get(currentPosition).getBannerImage();
    	}
    	
    	/**
    	 * Requires at least one ad, since an empty list makes get throw; the click is counted and
    	 * uploaded for the current ad.
    	 */
    	public void logClick()
    	{
    		final AdItem ai = ads.get(currentPosition);
    		ai.incrementClickCount();
            postAnalytic(ai);
            analyticsManager.logAdClick(ai);    	}
    }

	/**
	 * Creates mHandler in onPreExecute on the calling thread, then loads data in the background,
	 * then calls the chosen check method again. Because init always sets initialized, that second
	 * call does not start another initialization.
	 */
	private class SponsorInitializeTask extends AsyncTask<Void, Void, Void>
	{
		private View sponsorButton;
		private Activity activity;
		private int itemId;
		private boolean check;
		public SponsorInitializeTask(View sponsorButton, Activity activity, int itemId, boolean check)
		{
			this.sponsorButton = sponsorButton;
			this.activity = activity;
			this.itemId = itemId;
			this.check = check;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mHandler = new Handler();
		}
		@Override
		protected Void doInBackground(Void... params)
		{
			Item item=ItemManager.getItemForId(itemId);
			// Read before init so that getBannerAds can filter hidden banners. It is set only
			// here, so it keeps the value for the item that triggered initialization.
			hideSponsorBannerIds = item.getItemExtraProperty(HIDE_SPONSOR_BANNERS_IEP);
			init();
			return null;
		}


		@Override
		protected void onPostExecute(Void dontCare1)
		{
			super.onPostExecute(dontCare1);
			if (check) 
			{
				checkSponsorBarAndShowOnce(sponsorButton, activity, itemId);
			} 
			else
			{
				checkSponsorBarAndShow(sponsorButton, activity, itemId);
			}
		}

	}
}
