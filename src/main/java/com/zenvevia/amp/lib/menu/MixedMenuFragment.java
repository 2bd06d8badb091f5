package com.zenvevia.amp.lib.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.schedule.EventActivity;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.soundcloud.BackgroundAudioService;
import com.zenvevia.amp.lib.soundcloud.SoundCloud;
import com.zenvevia.amp.lib.soundcloud.SoundCloudPlayerActivity;
import com.zenvevia.amp.lib.soundcloud.Track;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.tmm.android.rssreader.reader.RssReader;
import com.tmm.android.rssreader.util.Article;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MixedMenuFragment extends AbstractMenuFragment {

    View localCopy;
    protected List<Item> subMenu;
    protected LinearLayout innerContainer;
    Bundle bundle;
    private LinearLayout ll_event_reminder;
    @Inject
    protected NavigationManager navManager;
    @Inject
    protected EventService eventService;
    private LinearLayout eventReminderNextEventLL;
    private RelativeLayout eventReminderAddEventLayout;
    private RelativeLayout eventReminderShowEventLayout;
    private RelativeLayout eventReminderLocationLayout;
    protected RelativeLayout rssFeedRL;
    private ImageView eventReminderAddIV, eventReminderNextEventIV, eventReminderInfoIV;
    private TextView eventReminderAddEvent, eventReminderDateTV, eventReminderTimeTV, eventReminderTitleTV, eventReminderLocationTV;
    private TextView rssFeedSetUnReadCountTV, rssFeedUpdatedAgoTV;
    protected int rssFeedItemId;

    protected boolean isServiceStarted;
    public static final int ASSUMED_SCREEN_WIDTH_FROM_IOS = 320;
    private int tileWidth = 0;
    private int tileWidth2 = 0;
    protected int bannerWidth = 0;
    protected int bannerHeight = 90;
    public static final String EXTRA_FROM_MIXED_MENU = "fromMixedMenu";
    public static final String EXTRA_SCHEDULEVIEW_ID = "scheduleviewid";
    public static final String PREFS_NAME = "CacheMaps";
    public List<String> urls = new ArrayList<String>();
    public List<String> gridUrls = new ArrayList<String>();
    public List<String> bannerUrls = new ArrayList<String>();
    public List<String> bannerUrls1 = new ArrayList<String>();
    boolean populated = false;
    protected Item eventReminderItem = null;

    //Constants:
    public static final String OVERRIDE_EVENTS_SELECTION_BEHAVIOR_IEP = "overrideeventselectionbehavior";

    ArrayList<Event> myEvents = new ArrayList<Event>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
        LOG.INSTANCE.d("" + staticHeaderManager);
        bundle = savedInstanceState;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        localCopy = view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        LOG.INSTANCE.d("-onResume(): Entered");
        super.onResume();
        logHomeScreen();
        if (!populated) {
            populateMixedMenu();
            populated = true;
        } else {
            if (eventReminderItem != null) {
                eventReminderSetup(eventReminderItem, getActivity());
            }
            if (rssFeedItemId > 0) {
                try {
                    new GetUpdatedRssFeedStatus(rssFeedItemId).execute();
                } catch (Exception e) {
                    //do nothing;
                }
            }
        }
    }

    public void logHomeScreen() {

        Activity myActivity = getActivity();
        if (myActivity == null) {
            return;
        }
        Bundle myExtras = myActivity.getIntent().getExtras();
        if (myExtras == null) {
            return;
        }
        String itemName = myExtras.getString("Name");

        if (itemName != null && itemName.contentEquals("HOME")) {
            analyticsManager.logEvent("AppStart", "AppStart");
        }
    }

    protected void populateMixedMenu() {
        View localCopyDup = getView();
        innerContainer = localCopyDup.findViewById(R.id.menu_holder);
        ll_event_reminder = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.event_reminder, null);
        eventReminderNextEventLL = ll_event_reminder.findViewById(R.id.event_reminder_next_event_ll);

        eventReminderAddEventLayout = (RelativeLayout) ll_event_reminder.findViewById(R.id.event_reminder_middle_add_event_layout);
        eventReminderShowEventLayout = (RelativeLayout) ll_event_reminder.findViewById(R.id.event_reminder_middle_show_event_layout);
        eventReminderLocationLayout = (RelativeLayout) ll_event_reminder.findViewById(R.id.event_reminder_bottom_layout);
        eventReminderAddIV = ll_event_reminder.findViewById(R.id.event_reminder_add_iv);
        eventReminderAddEvent = ll_event_reminder.findViewById(R.id.event_reminder_add_event_tv);
        eventReminderDateTV = ll_event_reminder.findViewById(R.id.event_reminder_date_tv);
        eventReminderTimeTV = ll_event_reminder.findViewById(R.id.event_reminder_time_tv);
        eventReminderTitleTV = ll_event_reminder.findViewById(R.id.event_reminder_title_tv);
        eventReminderInfoIV = ll_event_reminder.findViewById(R.id.event_reminder_info_iv);
        eventReminderLocationTV = ll_event_reminder.findViewById(R.id.event_reminder_location_tv);
        eventReminderNextEventIV = ll_event_reminder.findViewById(R.id.event_reminder_next_event_iv);
        rssFeedRL = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.mixedmenu_rss_feed, null);
        rssFeedSetUnReadCountTV = rssFeedRL.findViewById(R.id.rss_unread_count_tv);
        rssFeedUpdatedAgoTV = rssFeedRL.findViewById(R.id.rss_updated_tv);
        List<Item> items = new ArrayList<>();
        int menuId = this.menuManager.menuId;
        items = populateMenuItems(menuId);
        for (Item item : items) {
            setupMenuItem(item);
        }
    }

    protected void setupMenuItem(final Item mMItem) {
        String type = mMItem.getItemType();
        if (type == null) {
            type = " "; //go to base case
        }

        if (type.equalsIgnoreCase("eventreminder")) {
            LinearLayout eventReminderLL = eventReminderSetup(mMItem, getActivity());
            eventReminderItem = mMItem;
            if (eventReminderLL != null) {
                addView(mMItem, eventReminderLL);
            }
        } else if (type.equalsIgnoreCase("Button")) {

            LinearLayout ll = new LinearLayout(getActivity());
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setId(R.id.uberdropinbutton);
            Bundle args = setDropinButtonArguments(mMItem);
            Fragment fragment = DropinButtonFragment.newInstance("dropin button", args);
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction().add(ll.getId(), fragment, "fragTAGdb").commit();
            addView(mMItem, ll);
        } else if (type.equalsIgnoreCase("scheduleview")) {
            String subItSchedule = mMItem.getItemExtraProperty("scheduletype");
            if (subItSchedule != null && !subItSchedule.isEmpty()) {
                // Split view for the schedule view: embed the schedule fragment
                LinearLayout ll = new LinearLayout(getActivity());
                ll.setOrientation(LinearLayout.VERTICAL);

                Intent myIntent = navManager.getIntentForItem(mMItem);
                if (myIntent != null) {
                    myIntent.putExtra(EXTRA_FROM_MIXED_MENU, true);
                    myIntent.putExtra(EXTRA_SCHEDULEVIEW_ID, mMItem.getId());
                    if (subItSchedule.equalsIgnoreCase("dailytabs")) {
                        myIntent.putExtra("isTab", true);
                    }
                    Fragment myFragment = navManager.getFragment(myIntent);
                    ll.setId(mMItem.getId());
                    FragmentManager fragmentManager = getFragmentManager();
                    fragmentManager.beginTransaction().add(ll.getId(), myFragment, myFragment.getTag()).commit();
                    addView(mMItem, ll);
                }
            } else {
                LinearLayout eventReminderLL = scheduleSetup(mMItem);
                if (eventReminderLL != null) {
                    addView(mMItem, eventReminderLL);
                }
            }
        } else if (type.equalsIgnoreCase("schedule")) {
            supportSchedule(mMItem, type);
        } else if (type.equalsIgnoreCase("menu")) {
            // Now we need to know if its a List, Tile or Banner Menu Item
            String mItemSubType = mMItem.getItemExtraProperty("menutype");

            if (mItemSubType == null) {
                mItemSubType = " "; // drop to base case
            }

            if (mItemSubType.equalsIgnoreCase("list")) {
                // List/Tab menu, need to figure out if we have a header as a
                // subitem
                List<Item> subItems = populateMenuItems(mMItem.getId());

                if (subItems.size() == 0) {
                    return; // menu is not valid (never appears in list)
                }

                Item firstItem = subItems.get(0);

                if (firstItem.getItemType().equalsIgnoreCase("header")) {
                    showHeader(firstItem, mMItem);
                }
            }
            //region Tiles:
            else if (mItemSubType.equalsIgnoreCase("tile")) {
                List<Item> subItems = populateMenuItems(mMItem.getId());
                List<String> urls = new ArrayList<>();
                ArrayList<String> cellTitles = new ArrayList<>();
                int screenWidth = LibraryApplication.getScreenWidth();

                if (subItems.size() == 0) {
                    return; // menu is not valid (never appears in list)
                }

                Item firstItem = subItems.get(0);
                TileIeps tileProps;
                if (firstItem != null && !Utils.isNullOrEmpty(firstItem.getItemType())
                        && firstItem.getItemType().equalsIgnoreCase("header")) {
                    showHeader(firstItem, mMItem);
                }

                tileProps = new TileIeps(mMItem);
                for (Item item : subItems) {
                    urls.add(item.getImageUrl());
                    cellTitles.add(item.getName());
                }

                int numColumns = 2; //defaults to 2
                String strNumColumns = mMItem.getItemExtraProperty("tilecolumncount");
                if (strNumColumns != null) {
                    numColumns = Integer.parseInt(strNumColumns);
                }
                int tileWidth = (int) (screenWidth / (float) numColumns);

                GridView gridView = new GridView(getActivity()) {

                    @Override
                    // Overriding this to stop the scrolling of the gridview
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                16777215, View.MeasureSpec.AT_MOST);
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                        ViewGroup.LayoutParams params = getLayoutParams();
                        params.height = getMeasuredHeight();
                    }
                };
                gridView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                gridView.setNumColumns(numColumns);
                ImageAdapter myImageAdapter = new ImageAdapter(getActivity(), tileProps, cellTitles, mMItem, tileWidth, urls);
                gridView.setAdapter(myImageAdapter);

                addView(mMItem, gridView);

                LOG.INSTANCE.d("add view called");
                gridView.setOnItemClickListener((parent, v, pos, id) -> handleClick(pos, subItems));
            }
            //endregion
            //region Banners:
            else if (mItemSubType.equalsIgnoreCase("banner")) {

                List<Item> subItems = populateMenuItems(mMItem.getId());

                if (subItems.size() == 0) {
                    return; // menu is not valid (never appears in list)
                }

                Item firstItem = subItems.get(0);
                boolean rssFeedExists = false;
                if (firstItem != null && !Utils.isNullOrEmpty(firstItem.getItemType())
                        && firstItem.getItemType().equalsIgnoreCase("header")) {
                    showHeader(firstItem, mMItem);
                    rssFeedExists = true;
                }
                BannerIeps bannerProps = new BannerIeps(mMItem);
                List<String> urls = new ArrayList<>();
                ArrayList<String> cellTitles = new ArrayList<>();
                subItems = removeBannerItems(subItems);
                for (int i = 0, count = subItems.size(); i < count; i++) {
                    Item item = subItems.get(i);
                    String itemSubType = item.getItemType();
                    if (!Utils.isNullOrEmpty(itemSubType)) {
                        if (itemSubType.equalsIgnoreCase("rssfeed")) {
                            bannerHeight = (int) PxConverter.convertDpToPixel(90);
                            String strBannerHeight = mMItem.getItemExtraProperty("bannerheight");
                            if (strBannerHeight != null) {
                                bannerHeight = (int) PxConverter.convertDpToPixel(Integer.parseInt(strBannerHeight));
                            }
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                            rssFeedRL.setLayoutParams(lp);
                            addView(mMItem, rssFeedRL);
                            try {
                                new GetUpdatedRssFeedStatus(item.getId()).execute();
                            } catch (Exception e) {
                                //do nothing
                            }
                            rssFeedItemId = item.getId();
                            rssFeedRL.setOnClickListener((v) -> handleMItemClick(item, null));
                            rssFeedExists = true;
                        }
                    }
                }
                if (!rssFeedExists) {
                    List<Item> bannerItems = removeItem(subItems);

                    for (Item item : bannerItems) {
                        urls.add(item.getImageUrl());
                        cellTitles.add(item.getName());
                    }
                    int screenWidth = LibraryApplication.getScreenWidth();
                    int bannerHeight = (int) PxConverter.convertDpToPixel(90);
                    String mBannerHeight = mMItem.getItemExtraProperty("bannerheight");
                    if (mBannerHeight != null) {
                        float bannerHeightValue = PxConverter.convertDpToPixel(Integer.parseInt(mBannerHeight)); //converting bannerheight value into px
                        Display display = getActivity().getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int device_screen_width = size.x; //screen width
                        int IOSScreenWidth = (int) PxConverter.convertDpToPixel(ASSUMED_SCREEN_WIDTH_FROM_IOS); // converting iosScreenWidth into px
                        if (device_screen_width > IOSScreenWidth) {
                            // scale the height by the ratio of the device screen width to the assumed iOS screen width
                            bannerHeight = (int) ((device_screen_width / (float) IOSScreenWidth) * bannerHeightValue);
                        } else {
                            bannerHeight = (int) bannerHeightValue;
                        }
                    }
                    GridView gridView = new GridView(getActivity());
                    gridView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, bannerHeight * urls.size()));
                    gridView.setNumColumns(1);
                    BannerAdapter myImageAdapter = new BannerAdapter(getActivity(), bannerProps, cellTitles, urls, screenWidth, bannerHeight);
                    gridView.setAdapter(myImageAdapter);
                    addView(mMItem, gridView);
                    gridView.setOnItemClickListener((parent, v, pos, id) -> handleClick(pos, bannerItems));
                }
            }
            //endregion
        }
        else if (type.equalsIgnoreCase("streamingMedia")) {
            int rowheight = SettingsManager.getIntegerSetting(mMItem.getItemExtraProps(), "rowheight", 90);
            int scaledheight = (int) PxConverter.convertDpToPixel(rowheight);
            int screenwidth = LibraryApplication.getScreenWidth();
            final LinearLayout rowLL = new LinearLayout(getActivity());
            rowLL.setOrientation(LinearLayout.HORIZONTAL);
            rowLL.setLayoutParams(new LinearLayout.LayoutParams(screenwidth, scaledheight));
            final TextView tv = new TextView(getActivity());
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setHeight(scaledheight);
            String imageUrl = mMItem.getImageUrl();
            if (!Utils.isNullOrEmpty(imageUrl)) {
                ImageView iv = new ImageView(getActivity());
                LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(scaledheight, scaledheight);
                ivParams.gravity = Gravity.LEFT;
                iv.setLayoutParams(ivParams);
                rowLL.addView(iv);
                final LibraryApplication libApplication = (LibraryApplication) LibraryApplication.context;
                UtilRequestProperty utilRequestPropertyClass = libApplication.getUtilRequestPropertyClass();

                if (utilRequestPropertyClass.callSubClass()) {
                    Glide.with(getActivity().getApplication()).load(utilRequestPropertyClass.setRequestProperty(imageUrl)).into(iv);
                } else {
                    Glide.with(getActivity().getApplication()).load(imageUrl).into(iv);
                }
            }
            String imageName = mMItem.getName();
            if (!Utils.isNullOrEmpty(imageName)) {
                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                tv.setPadding(20, 0, 0, 0);
                tv.setText(imageName);
                tv.setTextColor(Color.BLACK);
                rowLL.addView(tv);
            }
            final String streamingMediaType = mMItem.getItemExtraProperty("StreamingMediaType");
            final String streamingMediaURL = mMItem.getItemExtraProperty("StreamingMediaUrl");
            final String trackId = mMItem.getItemExtraProperty("SpotifyTrackId");

            rowLL.setOnTouchListener((view, motionEvent) -> {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        rowLL.setBackgroundColor(adapter.getFormatter().getSelectedBkgColor(mMItem));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        rowLL.setBackgroundColor(Color.WHITE);
                }
                return false;
            });

            rowLL.setOnClickListener(view -> {

                String mStreamingMediaType = streamingMediaType;
                String mStreamingMediaURL = streamingMediaURL;
                rowLL.setBackgroundColor(Color.WHITE);

                if (isServiceStarted) {
                    return;
                }
                isServiceStarted = true;


                if (Utils.isNullOrEmpty(mStreamingMediaType)) {
                    mStreamingMediaType = "SoundCloud";
                }

                SharedPreferences mPrefs = getActivity().getSharedPreferences(
                        "PREFS_SOUND_CLOUD", 0);
                Intent intent = new Intent(getActivity(),
                        BackgroundAudioService.class);

                if (!Utils.isNullOrEmpty(mStreamingMediaURL)
                        && mStreamingMediaType.equalsIgnoreCase("SoundCloud")) {

                    int soundCloudTrackId = -1;
                    try {
                        soundCloudTrackId = Integer.parseInt(mStreamingMediaURL
                                .substring(mStreamingMediaURL.lastIndexOf("/") + 1));
                    } catch (Exception ex) {
                        // do nothing
                    }

                    if (soundCloudTrackId == -1) {
                        isServiceStarted = false;
                        ((HomeActivity) getActivity()).showAlert(
                                getActivity(),
                                getResources().getString(R.string.soundcloud_error_title),
                                getResources().getString(R.string.soundcloud_error_message));
                        return;
                    }

                    if (MenuAdapter.isMyServiceRunning(BackgroundAudioService.class, getActivity())) {
                        if (BackgroundAudioService.mMediaPlayer != null && BackgroundAudioService.mMediaPlayer.isPlaying()
                                && mPrefs.getBoolean("PREFS_SHOW_SPOTIFY_PLAYER", false)) {
                            getActivity().stopService(intent);
                        }

                        Gson gson = new Gson();
                        String json = mPrefs.getString("Track", "");

                        Track mTrack = null;
                        mTrack = gson.fromJson(json, Track.class);
                        if (mTrack != null && mTrack.getID() == soundCloudTrackId) {
                            isServiceStarted = false;
                            Intent i = new Intent(getActivity(), SoundCloudPlayerActivity.class);
                            i.putExtra("INTENT_EXTRA_SHOWN_FROM_ITEM",
                                    MixedMenuFragment.this.menuManager.menuId);
                            getActivity().startActivity(i);
                            return;
                        } else if (mTrack != null) {
                            getActivity().stopService(intent);
                        }
                    }


                    SoundCloud.getService().getTrack(soundCloudTrackId, LibraryApplication.SOUND_CLOUD_CLIENT_ID,
                            new Callback<Track>() {

                                @Override
                                public void success(Track track, Response response) {
                                    isServiceStarted = false;

                                    track.setItemId(menuManager.menuId);
                                    SharedPreferences.Editor editor = mPrefs
                                            .edit();
                                    Gson gson = new Gson();
                                    String json = gson.toJson(track);
                                    editor.putString("Track",
                                            json);
                                    editor.putBoolean("SoundCloudPlayer",
                                            true);
                                    editor.putBoolean("PREFS_SHOW_SPOTIFY_PLAYER",
                                            false);
                                    editor.putString("PREFS_SPOTIFY_PLAYER_TRACK_URL", null);
                                    editor.putLong("PREFS_SPOTIFY_PLAYER_TRACK_DURATION", 0);
                                    editor.putString("PREFS_SPOTIFY_PLAYER_TITLE", null);
                                    editor.putString("PREFS_SPOTIFY_PLAYER_ALBUM", null);
                                    editor.putInt("PREFS_SPOTIFY_PLAYER_ITEM_ID", 0);
                                    editor.putString("PREFS_SPOTIFY_PLAYER_TRACK_ID", null);
                                    editor.putBoolean("PREFS_SHOW_SPOTIFY_PLAYER", false);
                                    editor.commit();

                                    intent.putExtra("INTENT_EXTRA_URL",
                                            track.getStreamURL() + "?client_id="
                                                    + LibraryApplication.SOUND_CLOUD_CLIENT_ID);
                                    ContextCompat.startForegroundService(getActivity(), intent);
                                    getActivity().invalidateOptionsMenu();
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    isServiceStarted = false;
                                    ((HomeActivity) getActivity()).showAlert(
                                            getActivity(),
                                            getResources().getString(
                                                    R.string.soundcloud_error_title),
                                            getResources().getString(
                                                    R.string.soundcloud_error_message));
                                }
                            });
                } else if (!Utils.isNullOrEmpty(trackId) && mStreamingMediaType.equalsIgnoreCase("Spotify")) {
                    final String spotifyTrackId = trackId.replace("spotify:track:", "");

                    if (MenuAdapter.isMyServiceRunning(BackgroundAudioService.class, getActivity())) {
                        if (BackgroundAudioService.mMediaPlayer != null && BackgroundAudioService.mMediaPlayer.isPlaying()
                                && mPrefs.getBoolean("SoundCloudPlayer", false)) {
                            getActivity().stopService(intent);
                        }

                        String currentTrackId = mPrefs.getString("PREFS_SPOTIFY_PLAYER_TRACK_ID", "");
                        if (!Utils.isNullOrEmpty(currentTrackId) && currentTrackId.equalsIgnoreCase(spotifyTrackId)) {
                            isServiceStarted = false;
                            Intent i = new Intent(getActivity(), SoundCloudPlayerActivity.class);
                            i.putExtra("INTENT_EXTRA_SHOWN_FROM_ITEM",
                                    MixedMenuFragment.this.menuManager.menuId);
                            startActivity(i);
                            return;
                        } else if (!Utils.isNullOrEmpty(currentTrackId)) {
                            getActivity().stopService(intent);
                        }
                    }

                    new DownloadSpotifyTrackInfoTask(menuManager.menuId, spotifyTrackId)
                            .execute((HostProvider.getServerOverride() != null ? HostProvider.getServerOverride()
                                    : "https://api.spotify.com/") + "v1/tracks/" + spotifyTrackId);
                } else if ((!Utils.isNullOrEmpty(trackId) && !mStreamingMediaType.equalsIgnoreCase("Spotify"))
                        || (!Utils.isNullOrEmpty(mStreamingMediaURL) && !mStreamingMediaType.equalsIgnoreCase("SoundCloud"))) {
                    isServiceStarted = false;
                    ((HomeActivity) getActivity()).showAlert(
                            getActivity(),
                            getResources().getString(R.string.soundcloud_error_title),
                            getResources().getString(R.string.soundcloud_error_message));
                } else {
                    isServiceStarted = false;
                    ((HomeActivity) getActivity()).showAlert(
                            getActivity(),
                            getResources().getString(R.string.soundcloud_error_title),
                            getResources().getString(R.string.soundcloud_error_message));
                }
            });

            addView(mMItem, rowLL);

        }
    }

    protected void showHeader(Item firstHeader, Item mMItem) {

        String headerType = firstHeader.getItemExtraProperty("headertype");
        if (headerType == null) {
            String content = firstHeader.getContent();
            if (Build.VERSION.SDK_INT < 23 && !Utils.isNullOrEmpty(content) && content.contains("src")) {
                Pattern pattern = Pattern.compile("src=\"(.*?)\"");
                Matcher matcher = pattern.matcher(firstHeader.getContent());
                while (matcher.find()) {
                    System.out.println(matcher.group(1));
                    firstHeader.setContent(matcher.group(1));
                    break;
                }
                headerType = "image";
            } else {
                headerType = " ";
            }
        }
        if (headerType.equalsIgnoreCase("rotatingimage")) {
            addView(mMItem, getHeaderLayout(firstHeader));
        } else if (headerType.equalsIgnoreCase("image")) {
            FrameLayout cell_image_header = (FrameLayout) getActivity().getLayoutInflater().inflate(
                    R.layout.cell_image_header, null);
            headerFactory.setupImageHeader(getActivity(), cell_image_header, firstHeader);
            addView(mMItem, cell_image_header);
        } else if (headerType.equalsIgnoreCase("countdown")) {
            FrameLayout countdown_header = (FrameLayout) getActivity().getLayoutInflater().inflate(
                    R.layout.countdown_header, null);
            headerFactory.setupCountdownHeader(getActivity(), countdown_header, firstHeader);
            addView(mMItem, countdown_header);
        } else {
            WebView myWebView = new WebView(getActivity());
            WebView headerView = headerFactory.setupHtmlHeaderMM(getActivity(), myWebView, firstHeader);

            // html header
            AmpWebViewClient client = new AmpWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LOG.INSTANCE.d("shouldOverrideUrlLoading onPageFinished() url=" + url);
                    {
                        boolean isNull = Utils.isNullOrEmpty(url);
                        boolean isMatch = false;
                        if (!isNull) {
                            isMatch = url.equalsIgnoreCase("about:blank");
                        }
                        if (!isNull && !isMatch) {
                            analyticsManager.logEvent(url, "WebView_ViewWebsite");
                        }
                    }
                    //if share click
                    if (url.contains("share://")) {
                        String urlWithoutShare = url.replaceFirst("share://", "");
                        String[] urlParams = urlWithoutShare.split("&");
                        String textValue = "", urlValue = "";
                        for (String param : urlParams) {
                            if (param.contains("text=")) {
                                String text = param.replaceFirst("text=", "");
                                try {
                                    textValue = URLDecoder.decode(text, "UTF-8");
                                } catch (Exception e) {
                                    LOG.INSTANCE.d(e.getMessage(), e);
                                }
                            } else if (param.contains("url=")) {
                                String text = param.replaceFirst("url=", "");
                                try {
                                    urlValue = URLDecoder.decode(text, "UTF-8");
                                } catch (Exception e) {
                                    LOG.INSTANCE.e(e.getMessage(), e);
                                }
                            }
                        }
                        final String shareBody = textValue + "\n" + urlValue;
                        final Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                        return true;
                    }

                    // try and resolve intent
                    try {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(webIntent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return super.shouldOverrideUrlLoading(view, url);
                }

            }.init(getActivity(), null);

            headerView.setWebViewClient(client);
            addView(mMItem, headerView);
        }
    }

    private int getDifferenceInDays(long from, long to) {
        long dateDiff = to - from;
        long diffDays = dateDiff / (24 * 60 * 60 * 1000);
        long diffMonths = diffDays / 30;
        String diff = String.format("%d months", diffMonths);
        LOG.INSTANCE.d(diff);
        return (int) diffDays;
    }

    public void handleClick(int pos, List<Item> subItems) {

        Item mMItem = subItems.get(pos);
        final int menuId = mMItem.getId();
        handleMItemClick(mMItem, null);
    }

    public void handleClick(Item schedItem, Item mMItem) {
        handleMItemClick(schedItem, mMItem);
    }

    public void handleMItemClick(Item schedItem, Item mMItem) {
        if (mMItem != null) {
            String overridescheduleItenBehavior = mMItem.getItemExtraProperty(OVERRIDE_EVENTS_SELECTION_BEHAVIOR_IEP);
            if (overridescheduleItenBehavior != null && overridescheduleItenBehavior.equalsIgnoreCase("none")) {
                //do nothing
            } else if (overridescheduleItenBehavior != null && overridescheduleItenBehavior.equalsIgnoreCase("location")) {
                int myLocationId = LocationInfoManager.getLocationIdForEventId(schedItem.getId());
                if (myLocationId <= 0) {
                    myLocationId = LocationInfoManager.getLocationIdForId(schedItem.getId());
                }
                int myMapId = LocationInfoManager.getMapId(myLocationId);

                Intent mapIntent = navManager.getIntentForItemId(myMapId);
                if (mapIntent != null) {
                    mapIntent.putExtra("LandmarkId", myLocationId);
                    mapIntent.putExtra("LandmarkName", getArguments().getString("Name"));
                    startActivity(mapIntent);
                } else {
                    Event myevent = (Event) schedItem;
                    Intent intent1 = navManager.getIntentForItemId(schedItem.getId());
                    if (intent1 != null) {
                        intent1.putExtra("EventId", myevent.getEventId());
                        intent1.putExtra("Item", myevent);
                        intent1.setClass(LibraryApplication.context, EventActivity.class);
                        startActivity(intent1);
                    }
                }
            } else if (overridescheduleItenBehavior != null && !overridescheduleItenBehavior.equalsIgnoreCase("event")) {
                if (overridescheduleItenBehavior.contains("internal://")) {
                    navManager.handleInternalLink(getActivity(), overridescheduleItenBehavior);
                } else if (overridescheduleItenBehavior.contains("settings://")) {
                    navManager.handleSettingsLink(getActivity(), overridescheduleItenBehavior);
                }
            } else if (overridescheduleItenBehavior != null && overridescheduleItenBehavior.equalsIgnoreCase("event")) {
                Event myevent = (Event) schedItem;
                Intent intent1 = navManager.getIntentForItemId(schedItem.getId());
                if (intent1 != null) {
                    intent1.putExtra("EventId", myevent.getEventId());
                    intent1.putExtra("Item", myevent);
                    intent1.setClass(LibraryApplication.context, EventActivity.class);
                    startActivity(intent1);
                }
            } else {
                navManager.handleItemClickAndLoadActivity(getActivity(), getMapId(), schedItem);
            }
        } else {
            navManager.handleItemClickAndLoadActivity(getActivity(), getMapId(), schedItem);
        }
    }

    @Override
    public void onFinishedLoading() {
        super.onFinishedLoading();
    }

    private void setBackgroundColor(View view, Item menuItem) throws NumberFormatException {
        String bgcolor = menuItem.getItemExtraProperty("backgroundcolor");
        if (bgcolor == null) {
            bgcolor = SettingsManager.getAppDomainSetting("backgroundcolor");
        }
        String RGB[] = bgcolor.split(",");
        view.setBackgroundColor(Color.argb(255, Integer.parseInt(RGB[0]), Integer.parseInt(RGB[1]), Integer.parseInt(RGB[2])));
    }

    protected void showAll() {
        getAdapter().update(getMenuItems());
    }

    protected List<Item> removeItem(List<Item> items) {
        return items;
    }

    protected List<Item> removeBannerItems(List<Item> items) {
        return items;
    }

    protected List<Item> getSubMenu(int startIndex, int endIndex) {
        Item header = getMenuItems().get(0);
        boolean hasHeader = header.getItemType().equalsIgnoreCase("header");

        List<Item> result = new ArrayList<>(getMenuItems().subList(startIndex, endIndex));

        if (hasHeader) {
            result.add(0, header);
        }

        return result;
    }

    private int[] parseSearchPaths(ArrayList<String> paths) {
        int result[] = new int[paths.size()];
        int count = 0;
        for (int i = 0; i < paths.size(); i++) {
            String tokens[] = paths.get(i).split("/");
            if (Integer.parseInt(tokens[1]) == (rootId)) {
                result[count] = Integer.parseInt(tokens[2]);
                count++;
            }
        }
        return result;
    }

    @Override
    public List<Item> populateMenuItems(int id) {
        LOG.INSTANCE.d("-populateMenuItems(): ENTER id=" + id);
        List<Item> items = null;

        ArrayList<String> searchPaths = LocationsActivity.getElementPaths();
        Item mMItemTemp = ItemManager.getItemForId(id);
        String mItemSubItemType = mMItemTemp.getItemType();
        if (!Utils.isNullOrEmpty(mItemSubItemType) && mItemSubItemType.equalsIgnoreCase("locationcategory")) {
            // this is an indication that we need to filter the items
            int[] searchIds = parseSearchPaths(searchPaths);
            if (searchIds != null) {
                items = ItemManager.getItemsForIds(toList(searchIds));
            }
        } else {
            int subItems[] = getArguments().getIntArray("SubItems");
            if (subItems != null) {
                // used for category
                items = ItemManager.getItemsForIds(toList(subItems));
            } else {
                // populate all
                items = ItemManager.getMenuItems(id);
            }
        }
        List<Item> tempItems = new ArrayList<>(removeItem(items));
        return tempItems;
    }

    protected List<Integer> toList(int[] ar) {
        List<Integer> result = new ArrayList<>(ar.length);

        for (int i = 0; i < ar.length; i++) {
            result.add(ar[i]);
        }

        return result;
    }

    public int getTitleHeight(Item item) {
        String titleHeightStr = SettingsManager.getStringSetting(item.getItemExtraProps(), "tiletitlebackgroundheight");
        int titleHeight;
        if (titleHeightStr != null && titleHeightStr.trim().length() > 0) {
            try {
                titleHeight = Integer.parseInt(titleHeightStr);
            } catch (NumberFormatException e) {
                titleHeight = 48;
            }
        } else {
            titleHeight = 48;
        }
        return (int) PxConverter.convertDpToPixel(titleHeight);
    }

    protected class TileIeps {
        int tileSpacing = 0;
        int tileTitleBackgroundColor = 0;
        int tileTitleColor = 0;
        public int tileHeight = 0;
        String tileTitleLocation = "bottom";
        String tileTitleJustification = "center";
        int tileTitleBackgroundHeight = 48;
        String subTitle = null;

        public TileIeps(Item mMItem) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int device_screen_width = size.x; //screen width
            int IOSScreenWidth = (int) PxConverter.convertDpToPixel(ASSUMED_SCREEN_WIDTH_FROM_IOS); // converting iosScreenWidth into px

            tileSpacing = fromString(mMItem.getItemExtraProperty("tilespacing"));

            String bgcolor = mMItem.getItemExtraProperty("tiletitlebackgroundcolor");
            if (bgcolor != null) {
                tileTitleBackgroundColor = ColorService.getColorInt(bgcolor);
            }

            String tilecolor = mMItem.getItemExtraProperty("tiletitlecolor");
            if (tilecolor != null) {
                tileTitleColor = ColorService.getColorInt(tilecolor);
            }

            tileTitleLocation = mMItem.getItemExtraProperty("tiletitlelocation");
            if (tileTitleLocation == null) {
                tileTitleLocation = "bottom";
            }
            tileTitleJustification = mMItem.getItemExtraProperty("childrentitlejustification");
            if (tileTitleJustification == null) {
                tileTitleJustification = "center";
            }
            subTitle = mMItem.getItemExtraProperty("subtitle");

            tileTitleBackgroundHeight = fromString(mMItem.getItemExtraProperty("TileTitleBackgroundHeight"));
            if (tileTitleBackgroundHeight == 0) {
                tileTitleBackgroundHeight = 48;
                tileTitleBackgroundHeight = (int) PxConverter.convertDpToPixel(tileTitleBackgroundHeight);
            } else {
                tileTitleBackgroundHeight = (int) PxConverter.convertDpToPixel(tileTitleBackgroundHeight);
            }

            tileHeight = fromString(mMItem.getItemExtraProperty("TileHeight"));
            if (tileHeight > 0) {
                // scale the height by the ratio of the device screen width to the assumed iOS screen width
                if (device_screen_width > IOSScreenWidth) {
                    tileHeight = (int) (tileHeight * ((float) device_screen_width / IOSScreenWidth));
                }
                tileHeight = (int) PxConverter.convertDpToPixel(tileHeight);
            }
        }
    }

    private int fromString(String val) {
        int result = 0;
        if (!Utils.isNullOrEmpty(val)) {
            result = Integer.parseInt(val);
        }
        return result;
    }

    public void configureTile(TextView tv, TileIeps ieps, int tileWidth, String cellTitle) {
        if (ieps.tileTitleLocation.contains("bottom")) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            tv.setLayoutParams(lp);
        }

        tv.setBackgroundColor(ieps.tileTitleBackgroundColor);
        tv.setTextColor(ieps.tileTitleColor);
        tv.setText(cellTitle);
        tv.setGravity(Gravity.CENTER);
        String justification = ieps.tileTitleJustification;
        if (justification.equalsIgnoreCase("left")) {
            tv.setGravity(Gravity.LEFT);
        }
        if (justification.equalsIgnoreCase("right")) {
            tv.setGravity(Gravity.RIGHT);
        }
        int pad = (int) (PxConverter.convertDpToPixel(2));
        tv.setPadding(pad, pad, pad, pad);
    }

    protected class BannerIeps {
        int bannerSpacing = 0;
        int bannerTitleBackgroundColor = 0;
        int bannerTitleColor = 0;
        int bannerHeight = 48;
        String bannerTitleLocation = "bottom";
        String bannerTitleJustification = "center";
        int bannerTitleBackgroundHeight = 48;
        String subTitle = null;

        public BannerIeps(Item mMItem) {
            bannerSpacing = fromString(mMItem.getItemExtraProperty("bannerspacing"));
            String bgcolor = mMItem.getItemExtraProperty("bannertitlebackgroundcolor");
            if (bgcolor != null) {
                bannerTitleBackgroundColor = ColorService.getColorInt(bgcolor);
            }
            String bannercolor = mMItem.getItemExtraProperty("bannertitlecolor");
            if (bannercolor != null) {
                bannerTitleColor = ColorService.getColorInt(bannercolor);
            }

            bannerTitleLocation = mMItem.getItemExtraProperty("bannertitlelocation");
            if (bannerTitleLocation == null) {
                bannerTitleLocation = "bottom";
            }
            bannerTitleJustification = mMItem.getItemExtraProperty("childrentitlejustification");
            if (bannerTitleJustification == null) {
                bannerTitleJustification = "center";
            }
            subTitle = mMItem.getItemExtraProperty("subtitle");

            bannerTitleBackgroundHeight = fromString(mMItem.getItemExtraProperty("bannerTitleBackgroundHeight"));
            if (bannerTitleBackgroundHeight == 0) {
                bannerTitleBackgroundHeight = 88;
            } else {
                bannerTitleBackgroundHeight = (int) PxConverter.convertDpToPixel(bannerTitleBackgroundHeight);
            }

            bannerHeight = fromString(mMItem.getItemExtraProperty("bannerHeight"));
            if (bannerHeight == 0) {
                bannerHeight = 88;
            } else {
                bannerHeight = (int) PxConverter.convertDpToPixel(bannerHeight);
            }
        }
    }

    public void configureBanner(TextView tv, BannerIeps ieps, int bannerWidth, String cellTitle) {
        tv.setBackgroundColor(ieps.bannerTitleBackgroundColor);
        tv.setTextColor(ieps.bannerTitleColor);
        tv.setText(cellTitle);
        tv.setGravity(Gravity.CENTER);
        String justification = ieps.bannerTitleJustification;
        if (justification.equalsIgnoreCase("left")) {
            tv.setGravity(Gravity.LEFT);
        }
        if (justification.equalsIgnoreCase("right")) {
            tv.setGravity(Gravity.RIGHT);
        }
        int pad = (int) (PxConverter.convertDpToPixel(2));
        tv.setPadding(pad, pad, pad, pad);

        tv.setHeight(ieps.bannerTitleBackgroundHeight);
        if (ieps.bannerTitleLocation.contains("bottom")) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(this.bannerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            tv.setLayoutParams(lp);

        }
    }

    protected LinearLayout eventReminderSetup(Item mMItem, Context erContext) {
        int titleBkgColor = ColorService.getColorInt(mMItem.getItemExtraProperty("eventremindertitlebackgroundcolor"));
        int titleColor = ColorService.getColorInt(mMItem.getItemExtraProperty("eventremindertitlecolor"));
        int cellBkgColor = ColorService.getColorInt(SettingsManager.getAppDomainSetting("cellbackgroundcolor"));
        String hideEventDateStr = mMItem.getItemExtraProperty("hideeventdate");
        boolean hideEventDate = hideEventDateStr != null && hideEventDateStr.equalsIgnoreCase("true");
        String treeIdStr = mMItem.getItemExtraProperty("eventremindertreeid");
        int treeId;
        if (treeIdStr != null) {
            treeId = Integer.parseInt(treeIdStr);
        } else {
            treeId = 0;
        }
        String titleJustification = mMItem.getItemExtraProperty("eventremindertitlejustification");
        if (mMItem.getItemExtraProperty("eventremindersubtitlecolor") == null) {
            SettingsManager.getAppDomainSetting("celltextcolor");
        }
        ColorService.getColorInt("eventReminderSubtitleColor");
        String subtitle = mMItem.getItemExtraProperty("subtitle");
        String reminderHeightStr = mMItem.getItemExtraProperty("EventReminderHeight");
        if (reminderHeightStr == null) {
            reminderHeightStr = SettingsManager.getAppDomainSetting("rowheight");
        }
        int reminderHeight = (int) PxConverter.convertDpToPixel(Integer.parseInt(reminderHeightStr));
        String showEndTimesStr = mMItem.getItemExtraProperty("showeventendtimes");
        if (showEndTimesStr == null) {
            showEndTimesStr = SettingsManager.getAppDomainSetting("showeventendtimes");
        }
        boolean showEndTimes = !(showEndTimesStr != null && showEndTimesStr.equalsIgnoreCase("false"));
        String hideLocationsStr = mMItem.getItemExtraProperty("hideeventlocations");
        if (hideLocationsStr == null) {
            hideLocationsStr = SettingsManager.getAppDomainSetting("hideeventlocations");
        }
        boolean showLocations = !(hideLocationsStr != null && hideLocationsStr.equalsIgnoreCase("true"));
        if (reminderHeight > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, reminderHeight);
            lp.gravity = Gravity.CENTER;
            ll_event_reminder.setLayoutParams(lp);
        }
        setBackgroundColor(ll_event_reminder, mMItem);
        myEvents = eventService.getMyScheduleEvents();
        String titleText = getResources().getString(R.string.add_event_text);

        // find the closest upcoming event in my schedule
        Event nextEvent = null;
        if (myEvents.size() != 0) {
            long now = System.currentTimeMillis();
            nextEvent = myEvents.get(0);
            long smallestDiff = now;
            for (Event event : myEvents) {
                long startTime = event.getStartDate().getTime();
                if (startTime > now) {
                    long diff = startTime - now;
                    if (diff < smallestDiff) {
                        nextEvent = event;
                        smallestDiff = diff;
                    }
                }
            }
        }

        String imageUrl;
        TextView titleTV;
        RelativeLayout middleLayout;
        AmpLocation location;
        String locationName;
        String startDate;
        String endTime;
        String startTime;
        if (nextEvent != null) {
            eventReminderAddEventLayout.setVisibility(View.GONE);
            eventReminderShowEventLayout.setVisibility(View.VISIBLE);
            middleLayout = eventReminderShowEventLayout;
            titleTV = eventReminderTitleTV;
            imageUrl = nextEvent.getImageUrl();
            location = nextEvent.getLocation();
            locationName = location != null ? location.getName() : "";
            startTime = nextEvent.getStartTimeString();
            endTime = nextEvent.getEndTimeString();
            startDate = nextEvent.getStartDateString();
            titleText = mMItem.getName();
        } else {
            eventReminderAddEventLayout.setVisibility(View.VISIBLE);
            eventReminderShowEventLayout.setVisibility(View.GONE);
            middleLayout = eventReminderAddEventLayout;
            titleTV = eventReminderAddEvent;
            locationName = "";
            startTime = "";
            endTime = "";
            startDate = "";
            imageUrl = null;
            location = null;
        }
        int imageSize = (int) PxConverter.convertDpToPixel(48);
        LOG.INSTANCE.d("imageParams=" + imageSize);
        eventReminderNextEventLL.setBackgroundColor(titleBkgColor);
        titleTV.setTextColor(titleColor);
        titleTV.setText(titleText);
        if (titleJustification != null) {
            titleJustification.equalsIgnoreCase("center");
            titleJustification.equalsIgnoreCase("right");
        }
        eventReminderAddIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        eventReminderAddIV.setBackgroundColor(cellBkgColor);
        LibraryApplication.getScreenWidth();
        String reminderImageUrl = imageUrl == null ? mMItem.getImageUrl() : imageUrl;
        String[] urlParts = reminderImageUrl.split("/");
        if (!urlParts[urlParts.length - 1].equalsIgnoreCase("spacer.gif")) {
            eventReminderAddIV.setVisibility(View.VISIBLE);
            UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
            if (utilRequestPropertyClass.callSubClass()) {
                Glide.with(erContext).load(utilRequestPropertyClass.setRequestProperty(reminderImageUrl))
                        .override(imageSize, imageSize).into(eventReminderAddIV);
            } else {
                Glide.with(erContext).load(reminderImageUrl).override(imageSize, imageSize).into(eventReminderAddIV);
            }
        }
        SettingsManager.getAppDomainSetting("cellbackgroundimagepath");
        middleLayout.setBackgroundColor(cellBkgColor);
        if (nextEvent != null) {
            subtitle = nextEvent.getName();
        }
        String hideEventTimesStr = SettingsManager.getAppDomainSetting("hideeventtimes");
        boolean hideEventTimes;
        if (!Utils.isNullOrEmpty(hideEventTimesStr)) {
            hideEventTimes = hideEventTimesStr.equalsIgnoreCase("true");
        } else {
            hideEventTimes = false;
        }
        if (subtitle != null) {
            eventReminderTitleTV.setText(subtitle.toUpperCase());
        }
        if (nextEvent != null) {
            if (showLocations && location != null) {
                eventReminderLocationLayout.setVisibility(View.VISIBLE);
                eventReminderLocationTV.setText(locationName);
            } else {
                eventReminderLocationLayout.setVisibility(View.GONE);
            }
            String timeText;
            if (!hideEventDate && !hideEventTimes) {
                timeText = startTime;
            } else {
                timeText = "";
            }
            boolean sameStartAndEnd = startTime.equalsIgnoreCase(endTime);
            if (showEndTimes && !sameStartAndEnd && !hideEventTimes) {
                timeText = timeText + "\n-\n" + endTime;
            }
            eventReminderTimeTV.setText(timeText);
            eventReminderTimeTV.setGravity(Gravity.CENTER_VERTICAL);
            eventReminderDateTV.setText(startDate);
        } else {
            eventReminderDateTV.setText(getResources().getString(R.string.today_text));
        }
        int targetItemId = ItemManager.getItemIdForItemSubItem(treeId);
        Intent clickIntent = nextEvent != null ? LibraryApplication.getNavigationManager().getIntentForItem(nextEvent)
                : LibraryApplication.getNavigationManager().getIntentForItemId(targetItemId);
        ll_event_reminder.setOnClickListener(v -> {
            if (clickIntent != null) {
                startActivity(clickIntent);
            }
        });
        return ll_event_reminder;
    }

    protected Bundle setDropinButtonArguments(Item item) {
        Intent intent = navManager.getIntentForItem(item);
        intent.putExtra(EXTRA_FROM_MIXED_MENU, true);
        return intent.getExtras();
    }

    protected void addView(Item childItem, View childView) {
        innerContainer.addView(childView);
    }

    @Override
    public void handleItemClick(long pos, int id) {
    }

    public class ImageAdapter extends BaseAdapter {
        private Context mContext;
        private int mTileWidth;
        private TileIeps tileProps;
        private int mCount;
        private Item item;
        private ArrayList<String> itemName;
        private List<String> mUrls;

        public ImageAdapter(Context c, TileIeps tileConfig, ArrayList<String> itemName, Item mMItem, int tileWidth, List<String> urls) {
            mContext = c;
            mTileWidth = 0;
            mCount = 0;
            tileProps = tileConfig;
            item = mMItem;
            this.itemName = new ArrayList<>(itemName);
            mTileWidth = tileWidth;
            mUrls = urls;
            LOG.INSTANCE.d("imageadapter init");
        }

        public int getCount() {
            mCount = mUrls.size();
            return mUrls.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a tile view for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout fl;
            ImageView i;
            if (convertView == null) {
                /*
                 * If convertView is null (not re-using existing views) - then
                 * create a new FrameLayout. Otherwise reuse convertView.
                 */
                fl = new FrameLayout(mContext);

                TextView t = new TextView(mContext);
                configureTile(t, tileProps, mTileWidth, itemName.get(position));

                i = new ImageView(mContext);

                int desiredHeight = mTileWidth;
                if (item.getItemExtraPropertyBool("UseFixedHeightTiles", false)) {
                    if (tileProps.tileHeight > 0) {
                        desiredHeight = tileProps.tileHeight;
                    }
                }

                String url = mUrls.get(position);
                final String pictureName = ImageFinder.getImageName(url).trim();

                final String computedUrl = url.trim();
                String mdImageName = ImageFinder.getMd5FileName(computedUrl, pictureName);
                final String resizeUrl = ImageFinder.getExtendedUrl(LibraryApplication.context, mTileWidth, desiredHeight, false, computedUrl);
                int resId = ImageFinder.getResourceId(mdImageName, pictureName);
                UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
                RequestBuilder<Drawable> d;
                if (utilRequestPropertyClass.callSubClass()) {
                    d = Glide.with(LibraryApplication.context)
                            .load(resId != 0 ? resId : utilRequestPropertyClass.setRequestProperty(resizeUrl))
                            .centerCrop();
                } else {
                    d = Glide.with(LibraryApplication.context)
                            .load(resId != 0 ? resId : resizeUrl)
                            .centerCrop();
                }
                d.override(mTileWidth, desiredHeight).into(i);

                i.setLayoutParams(new AbsListView.LayoutParams(mTileWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                i.setScaleType(ImageView.ScaleType.FIT_CENTER);
                i.setPadding(tileProps.tileSpacing, tileProps.tileSpacing, tileProps.tileSpacing, tileProps.tileSpacing);

                fl.addView(i);

                fl.addView(t);

                if (item.getName().equalsIgnoreCase("Bottom_Buttons")) {
                    LOG.INSTANCE.d("in imageadapter getView " + Integer.toString(position) + " " + Integer.toString(mCount) + " " + itemName.get(position)
                            + " " + item.getName() + " " + mUrls.get(position));
                }
            } else {
                fl = (FrameLayout) convertView;
            }

            return fl;
        }
    }

    public class BannerAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> itemName = new ArrayList<>();
        private List<String> theseUrls = new ArrayList<>();
        private int thisHeight = 0;
        private int thisWidth = 0;
        BannerIeps localBanner;

        public BannerAdapter(Context c, BannerIeps thisBanner, List<String> itemsName, List<String> urls, int width, int height) {
            mContext = c;
            localBanner = thisBanner;
            itemName = itemsName;
            theseUrls = urls;
            thisHeight = height;
            thisWidth = width;
        }

        public int getCount() {
            return theseUrls.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a banner view for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout fl;
            ImageView i;
            if (convertView == null) {
                // if it's not recycled, initialize some attributes
                fl = new FrameLayout(mContext);
                TextView tv = new TextView(mContext);
                String cellTitle = "";
                if (itemName.size() > 0) {
                    cellTitle = itemName.get(position);
                }
                configureBanner(tv, localBanner, thisWidth, cellTitle);
                i = new ImageView(mContext);
                fl.setLayoutParams(new AbsListView.LayoutParams(thisWidth, thisHeight));
                i.setScaleType(ImageView.ScaleType.CENTER_CROP);
                i.setPadding(localBanner.bannerSpacing, localBanner.bannerSpacing, localBanner.bannerSpacing,
                        localBanner.bannerSpacing);
                Glide.with(mContext).load(theseUrls.get(position)).into(i);
                fl.addView(i);
                fl.addView(tv);
            } else {
                fl = (FrameLayout) convertView;
            }
            return fl;
        }
    }

    public ImageView getIcon(Item mMItem, Event evt, LinearLayout.LayoutParams lp) {
        String iconUrl = null;
        ImageView iv = new ImageView(getActivity());
        iv.setLayoutParams(lp);
        // try schedule
        iconUrl = mMItem.getItemExtraProperty("EventIconUrl");
        // try app domain
        if (Utils.isNullOrEmpty(iconUrl)) {
            iconUrl = SettingsManager.getAppDomainSetting("EventIconUrl");
        }

        // try event, then the menu item
        if (Utils.isNullOrEmpty(iconUrl)) {
            iconUrl = evt.getImageUrl();
            if (iconUrl == null || iconUrl.length() <= 0)
                iconUrl = mMItem.getImageUrl();
            String temp[] = iconUrl.split("/");
            String filename = temp[temp.length - 1];
            if (filename.equalsIgnoreCase("spacer.gif")) {
                return null;
            }
        }
        ImageFinder.getDrawable(iconUrl, d2 -> Glide.with(getActivity()).load("").placeholder(d2).into(iv));
        return iv;


    }

    public Calendar getStartDate() {
        Calendar currentTime = Calendar.getInstance();
        currentTime.set(Calendar.HOUR_OF_DAY, 0);
        currentTime.set(Calendar.MINUTE, 0);
        currentTime.set(Calendar.SECOND, 0);
        return currentTime;
    }

    protected void supportSchedule(Item mMItem, String mItemSubType) {

    }

    public void addToMySchedule(int Pos, Item schItem, ImageView check) {
        Event mNewevt;
        List<Event> events = new ArrayList<>();
        int scheduleSelectedId = Integer.parseInt(schItem.getItemExtraProperty("schedulesource"));
        events = eventService.getEvents(false, getStartDate(), 100, scheduleSelectedId, 0, 10, false);
        mNewevt = events.get(Pos);
        if (mNewevt.getMySchedule() == true) {
            eventService.updateMySchedule(mNewevt, false);
            check.setBackgroundResource(R.drawable.checkbox_notchecked_96x96);
        } else {
            eventService.updateMySchedule(mNewevt, true);
            check.setBackgroundResource(R.drawable.checkbox_checked_96x96_blue);
        }
    }

    protected LinearLayout scheduleSetup(final Item mMItem) {
        int scheduleSelectedId;
        List<Event> events = new ArrayList<>();
        String[] keywordsToFilterWith = null;
        String schedSrcStr = mMItem.getItemExtraProperty("schedulesource");
        if (schedSrcStr != null) {
            scheduleSelectedId = Integer.parseInt(schedSrcStr);
        } else {
            scheduleSelectedId = 0;
        }

        String scheduleViewTypeStr = mMItem.getItemExtraProperty("scheduletype");

        boolean isUnifiedSchedule = getResources().getBoolean(R.bool.unified_schedule);

        String strKeywords = mMItem.getItemExtraProperty("FilterKeywords");
        LOG.INSTANCE.d("scheduleItem.getId():" + mMItem.getId());
        if (strKeywords != null && strKeywords.trim().length() > 0) {
            LOG.INSTANCE.d("have keywords:" + strKeywords);
            keywordsToFilterWith = strKeywords.split(",");
        }

        if (keywordsToFilterWith != null) {
            events = eventService.getKeywordEvents(getStartDate(), false, 250, scheduleSelectedId, 0, 250, keywordsToFilterWith);
        } else {
            events = eventService.getEvents(false, getStartDate(), 250, scheduleSelectedId, 0, 250, false);
        }
        LinearLayout scheduleLayout = new LinearLayout(getActivity());
        scheduleLayout.setOrientation(LinearLayout.VERTICAL);

        Item subItem = ItemManager.getItemForId(scheduleSelectedId);

        String cellColorStr = mMItem.getItemExtraProperty("cellbackgroundcolor");
        if (cellColorStr == null || cellColorStr.isEmpty()) {
            cellColorStr = SettingsManager.getAppDomainSetting("cellbackgroundcolor");
        }
        int cellBkgColor = cellColorStr != null && cellColorStr.length() > 0 ? ColorService.getColorInt(cellColorStr) : 0;
        String cellTextColorStr = mMItem.getItemExtraProperty("celltextcolor");
        if (cellTextColorStr == null || cellTextColorStr.isEmpty()) {
            cellTextColorStr = SettingsManager.getAppDomainSetting("celltextcolor");
        }
        int cellTextColor = cellTextColorStr != null && cellTextColorStr.length() > 0 ? ColorService.getColorInt(cellTextColorStr) : 0;
        String separatorColorStr = SettingsManager.getAppDomainSetting("separatorcolor");
        int separatorColorInt = ColorService.getColorInt(separatorColorStr);

        String childRowHeight = mMItem.getItemExtraProperty("childrenrowheight");
        if (childRowHeight == null || childRowHeight.length() == 0) {
            childRowHeight = SettingsManager.getAppDomainSetting("rowheight");
        }
        int rowHeight = (int) PxConverter.convertDpToPixel(Integer.parseInt(childRowHeight));

        int device_screen_width = LibraryApplication.getScreenWidth(); //screen width
        ImageView border0 = new ImageView(getActivity());
        LinearLayout.LayoutParams borderParams;
        borderParams = new LinearLayout.LayoutParams(
                device_screen_width, 3);
        border0.setLayoutParams(borderParams);
        border0.setBackgroundColor(separatorColorInt);
        scheduleLayout.addView(border0);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(device_screen_width - 2 * rowHeight, rowHeight);
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(rowHeight, rowHeight);
        LinearLayout.LayoutParams iv2Params = new LinearLayout.LayoutParams(device_screen_width - rowHeight, rowHeight);

        List<LinearLayout> mLLRows = new ArrayList<>();
        List<LinearLayout> mLLImage = new ArrayList<>();
        List<ImageView> mIVCheck = new ArrayList<>();
        List<ImageView> mIVIcon = new ArrayList<>();
        List<TextView> mTVText = new ArrayList<>();


        int index = 0;
        String locationName = "";
        for (Event mNewEvent : events) {
            Item myItem = mNewEvent;
            AmpLocation location1 = mNewEvent.getLocation();
            if (location1 != null) {
                locationName = location1.getName();
            }
            String time = mNewEvent.getStartTimeString();
            String endTime = mNewEvent.getEndTimeString();
            String date = mNewEvent.getStartDateString();
            String name = mNewEvent.getName();

            mLLRows.add(new LinearLayout(getActivity()));
            mTVText.add(new TextView(getActivity()));
            mIVCheck.add(new ImageView(getActivity()));
            mLLImage.add(new LinearLayout(getActivity()));

            mLLRows.get(index).setOrientation(LinearLayout.HORIZONTAL);
            // category picture on the left
            mIVIcon.add(getIcon(mMItem, mNewEvent, ivParams));

            if (mIVIcon.get(index) == null) { //if no Event Icon set tv to full width and no image
                mTVText.get(index).setLayoutParams(iv2Params);
            } else {
                mLLRows.get(index).addView(mIVIcon.get(index));
                mTVText.get(index).setLayoutParams(tvParams);
            }


            SpannableString scheduleName = new SpannableString(name);
            scheduleName.setSpan(new StyleSpan(Typeface.BOLD), 0, scheduleName.length(), 0);
            mTVText.get(index).setPadding(10, 10, 10, 10);
            mTVText.get(index).append(scheduleName);
            mTVText.get(index).append("\n" + date);
            mTVText.get(index).append("\n" + time + " " + endTime);
            mTVText.get(index).append("\n" + locationName);
            mTVText.get(index).setTextColor(cellTextColor);
            mTVText.get(index).setBackgroundColor(cellBkgColor);

            mLLRows.get(index).addView(mTVText.get(index));
            mLLImage.get(index).setBackgroundColor(cellBkgColor);

            mLLImage.get(index).setLayoutParams(ivParams);
            mLLImage.get(index).setGravity(Gravity.CENTER);
            int image = mNewEvent.getMySchedule() ? R.drawable.checkbox_checked_32x32px : R.drawable.checkbox_unchecked_32x32px;
            mIVCheck.get(index).setBackgroundResource(image);
            mLLImage.get(index).addView(mIVCheck.get(index));

            mLLRows.get(index).addView(mLLImage.get(index));
            scheduleLayout.addView(mLLRows.get(index));
            ImageView border = new ImageView(getActivity());
            border.setLayoutParams(borderParams);
            border.setBackgroundColor(separatorColorInt);
            scheduleLayout.addView(border);
            int pos = index;
            ImageView ivTemp = mIVCheck.get(index);
            mIVCheck.get(index).setOnClickListener(v -> addToMySchedule(pos, mMItem, ivTemp));

            mTVText.get(index).setOnClickListener(v -> handleClick(myItem, mMItem));
            index++;
        }
        return scheduleLayout;
    }

    protected class GetUpdatedRssFeedStatus extends AsyncTask<String, Void, Integer> {
        private long lastSeenRssFeed;
        private int itemId;

        public GetUpdatedRssFeedStatus(int id) {
            itemId = id;
        }

        @Override
        protected Integer doInBackground(String... params) {
            try {
                int unreadCount = 0;
                Intent feedIntent = navManager.getIntentForItem(itemId);
                if (feedIntent != null) {
                    String feedUrl = feedIntent.getStringExtra("Content");
                    if (!Utils.isNullOrEmpty(feedUrl)) {
                        List articles = RssReader.getLatestRssFeed(feedUrl, Integer.MAX_VALUE);
                        LOG.INSTANCE.d("" + articles.size());
                        if (articles.size() > 0) {
                            lastSeenRssFeed = getActivity().getSharedPreferences("PREFS_RSS_FEED", Context.MODE_PRIVATE)
                                    .getLong("PREFS_RSS_FEED_LASTED_DATE", 0L);
                            for (int i = 0; i < articles.size(); i++) {
                                String pubDate = ((Article) articles.get(i)).getPubDate();
                                SimpleDateFormat format = null;
                                if (pubDate != null) {
                                    if (pubDate.endsWith("Z")) {
                                        format = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss 'Z'", Locale.US);
                                        format.setTimeZone(TimeZone.getTimeZone("GMT"));
                                    } else if (pubDate.endsWith("GMT")) {
                                        format = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss 'GMT'", Locale.US);
                                        format.setTimeZone(TimeZone.getTimeZone("GMT"));
                                    } else if (pubDate.endsWith("CDT")) {
                                        format = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss 'CDT'", Locale.US);
                                        format.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
                                    }
                                    if (format != null) {
                                        try {
                                            if (format.parse(pubDate).getTime() > lastSeenRssFeed) {
                                                unreadCount++;
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            LOG.INSTANCE.d("total unread feeds=" + unreadCount);
                        }
                    }
                }
                return unreadCount;
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        protected void onPostExecute(Integer unreadCount) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                try {
                    LOG.INSTANCE.d("-RssFeedStatus unreadCount=" + unreadCount);
                    rssFeedSetUnReadCountTV.setText(unreadCount.toString());
                    String updatedText = getResources().getString(R.string.updated_text);
                    String todayText = getResources().getString(R.string.today_text);
                    if (lastSeenRssFeed > 0L) {
                        int days = getDifferenceInDays(lastSeenRssFeed, System.currentTimeMillis());
                        if (days <= 0) {
                            LOG.INSTANCE.d("-RssFeedStatus if updatedAgo today");
                            rssFeedUpdatedAgoTV.setText(updatedText + " " + todayText + "  ");
                        } else {
                            LOG.INSTANCE.d("-RssFeedStatus updatedAgo days=" + days);
                            String agoText = getResources().getString(days == 1 ? R.string.day_ago_text : R.string.days_ago_text);
                            rssFeedUpdatedAgoTV.setText(updatedText + " " + days + " " + agoText);
                        }
                    } else {
                        LOG.INSTANCE.d("-RssFeedStatus else updatedAgo today");
                        rssFeedUpdatedAgoTV.setText(updatedText + " " + todayText + "  ");
                    }
                } catch (Exception e) {
                    LOG.INSTANCE.e(e.getMessage(), e);
                }
            }
        }

        @Override
        protected void onPreExecute() {
        }
    }

    protected class DownloadSpotifyTrackInfoTask extends AsyncTask<String, Void, String> {
        private int itemId;
        private String spotifyTrackId;

        DownloadSpotifyTrackInfoTask(int itemId, String spotifyTrackId) {
            this.itemId = itemId;
            this.spotifyTrackId = spotifyTrackId;
        }

        @Override
        protected String doInBackground(String... urls) {
            LOG.INSTANCE.d("DownloadSpotifyTrackInfoTask url=" + urls[0]);
            try {
                return downloadUrl(urls[0]);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            LOG.INSTANCE.d("onPostExecute result: " + result);
            if (getActivity() != null && !getActivity().isFinishing()) {
                isServiceStarted = false;
                if (Utils.isNullOrEmpty(result)) {
                    return;
                }
                String artistName = "";
                String trackName = "";
                String durationMs = "";
                String previewUrl = "";
                JSONArray images = null;
                try {
                    JSONObject trackJson = new JSONObject(result);
                    String uri = trackJson.getString("uri");
                    LOG.INSTANCE.d("uri = " + uri);
                    JSONObject albumJson = trackJson.getJSONObject("album");
                    durationMs = trackJson.getString("duration_ms");
                    LOG.INSTANCE.d("duration_ms = " + durationMs);
                    previewUrl = trackJson.getString("preview_url");
                    trackName = trackJson.getString("name");
                    images = albumJson.getJSONArray("images");
                    artistName = ((JSONObject) albumJson.getJSONArray("artists").get(0)).getString("name");
                    for (int i = 0; i < images.length(); i++) {
                        JSONObject image = (JSONObject) images.get(i);
                        LOG.INSTANCE.d("imageUrl = " + image.getString("url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("PREFS_SOUND_CLOUD", Context.MODE_PRIVATE).edit();
                if (images != null && images.length() > 0) {
                    try {
                        editor.putString("PREFS_SPOTIFY_PLAYER_IMAGE_URL", ((JSONObject) images.get(0)).getString("url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                editor.putString("Track", null);
                editor.putString("PREFS_SPOTIFY_PLAYER_TRACK_URL", previewUrl);
                editor.putLong("PREFS_SPOTIFY_PLAYER_TRACK_DURATION", Long.parseLong(durationMs));
                editor.putString("PREFS_SPOTIFY_PLAYER_TITLE", artistName);
                editor.putString("PREFS_SPOTIFY_PLAYER_ALBUM", trackName);
                editor.putInt("PREFS_SPOTIFY_PLAYER_ITEM_ID", itemId);
                editor.putString("PREFS_SPOTIFY_PLAYER_TRACK_ID", spotifyTrackId);
                editor.putBoolean("PREFS_SHOW_SPOTIFY_PLAYER", true);
                editor.putBoolean("SoundCloudPlayer", false);
                editor.apply();
                Intent intent = new Intent(getActivity(), BackgroundAudioService.class);
                intent.putExtra("INTENT_EXTRA_URL", previewUrl);
                ContextCompat.startForegroundService(getActivity(), intent);
                getActivity().invalidateOptionsMenu();
            }
        }

        private String downloadUrl(String preview_url) throws IOException {
            InputStream stream = null;
            String response = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(preview_url).openConnection();
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                if (connection.getResponseCode() == 200) {
                    stream = connection.getInputStream();
                    response = fromStream(stream);
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return response;
        }

        private String fromStream(InputStream stream) throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        }
    }

}
