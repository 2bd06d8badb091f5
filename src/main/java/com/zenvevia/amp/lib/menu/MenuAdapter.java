/*
 * Binds a list of Item objects to menu rows whose look and behaviour depend on a MenuType, and can
 * filter them by name. getView reuses row views through a view holder, styles each row, then hands
 * it to setupRow for favorites, bookmark delete buttons and subtitles. Tapping a row's icon starts
 * audio for the item's first streaming child: a SoundCloud track is fetched through Retrofit, and
 * Spotify track details are downloaded by an AsyncTask. Both paths record the chosen player in one
 * SharedPreferences file and start BackgroundAudioService. The shared isServiceStarted flag blocks
 * a second tap until the running attempt finishes.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.CustomFavorites;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.soundcloud.BackgroundAudioService;
import com.zenvevia.amp.lib.soundcloud.SoundCloud;
import com.zenvevia.amp.lib.soundcloud.SoundCloudPlayerActivity;
import com.zenvevia.amp.lib.soundcloud.Track;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.Bookmark;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Rows come from items, which update and the filter replace, and the position is also used as the
 * item id.
 */
public class MenuAdapter extends AmpAdapter implements Filterable {

    /**
     * Taken from the application object in the constructor and used for favorite and auto-add
     * logging.
     */
    protected AnalyticsManager analyticsManager;
    protected List<Item> items;
    private int layoutId;
    private MenuType menuType;
    private BookmarkDelegate bookmarkDelegate;
    /**
     * Stored by setRows and not read anywhere else in this class.
     */
    private List<MenuAdapter.Row> rows;
    /**
     * Snapshot of the unfiltered list, taken on the first filter pass, so each later search runs
     * over the full list and not over the last result.
     */
    protected List<Item> filteredItems;

    /**
     * Keys in the PREFS_SOUND_CLOUD preferences file, which holds state for both players. The code
     * keeps the two show flags opposite, setting one true and the other false each time playback
     * starts.
     */
    public static final String PREFS_SOUND_CLOUD_PLAYER_TRACK = "Track";

    public static final String PREFS_SOUND_CLOUD = "PREFS_SOUND_CLOUD";
    public static final String PREFS_SHOW_SOUND_CLOUD_PLAYER = "SoundCloudPlayer";

    public static final String PREFS_SHOW_SPOTIFY_PLAYER = "PREFS_SHOW_SPOTIFY_PLAYER";
    public static final String PREFS_SPOTIFY_PLAYER_TRACK_URL = "PREFS_SPOTIFY_PLAYER_TRACK_URL";
    public static final String PREFS_SPOTIFY_PLAYER_TRACK_DURATION = "PREFS_SPOTIFY_PLAYER_TRACK_DURATION";
    public static final String PREFS_SPOTIFY_PLAYER_TITLE = "PREFS_SPOTIFY_PLAYER_TITLE";
    public static final String PREFS_SPOTIFY_PLAYER_ALBUM = "PREFS_SPOTIFY_PLAYER_ALBUM";
    public static final String PREFS_SPOTIFY_PLAYER_ITEM_ID = "PREFS_SPOTIFY_PLAYER_ITEM_ID";
    public static final String PREFS_SPOTIFY_PLAYER_TRACK_ID = "PREFS_SPOTIFY_PLAYER_TRACK_ID";
    public static final String PREFS_SPOTIFY_PLAYER_IMAGE_URL = "PREFS_SPOTIFY_PLAYER_IMAGE_URL";

    /**
     * Set on an icon tap and cleared when that tap's work ends: in the Retrofit callback, in the
     * AsyncTask's onPostExecute, or on an early return. While it is set, further icon taps are
     * ignored in every row.
     */
    private boolean isServiceStarted;


    @Inject
    public MenuAdapter(Activity activity) {
        super(activity);

        // Casts the static application context, so that context must be a LibraryApplication.
        analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
    }

    public void init(Activity activity, Item parent, List<Item> items, MenuType menuType, BookmarkDelegate bookmarkDelegate) {
        // The delegate is stored after the base init; only the BOOKMARK rows' delete button uses
        // it.
        init(activity, parent, items, menuType);
        this.bookmarkDelegate = bookmarkDelegate;
    }

    public void init(Activity activity, Item parent, List<Item> items, MenuType menuType) {
        // Falls back to the standard cell_menu layout when the caller gives none.
        init(activity, parent, items, menuType, R.layout.cell_menu);
    }

    public void init(Activity activity, Item parent, List<Item> items, MenuType menuType, int cellLayout) {
        // The parent goes to the base adapter first, and then the layout, list, type and activity
        // used by getView are set.
        super.init(parent);
        setLayoutId(cellLayout);
        this.items = items;
        setMenuType(menuType);
        this.activity = activity;
    }

    /**
     * Replaces the list reference itself, then tells the view to rebind every visible row.
     */
    public void update(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, which a filter pass with a null constraint can produce, counts as empty
        // instead of throwing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType can return, 0 and 1, or the list view's
        // recycling breaks.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof Section ? 1 : 0;
    }

    /**
     * Removes only when the list is non-empty. An index outside the list still throws from
     * List.remove, and the view is not notified here.
     */
    public void remove(int curPostion) {
        if (items == null) {
            return;
        }
        if (items.size() > 0) {
            items.remove(curPostion);
        }
    }


    /**
     * Shared error dialog for the streaming flows. It is not cancelable, so only OK dismisses it.
     */
    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.soundcloud_error_title));
        builder.setMessage(activity.getResources().getString(R.string.soundcloud_error_message));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read before the lone-header check so that the check can look at the item's type.
        final Item item = items.get(position);

        if (getCount() == 1) {// a lone header row is shown as an empty view
            if ("header".equalsIgnoreCase(item.getItemType())) {
                View emptyView = new View(activity);
                return emptyView;
            }
        }


        MenuViewHolder menuHolder;

        // A new view is inflated only when the list view has none to recycle. Its child views are
        // looked up once and kept in the holder set as the view's tag.
        if (convertView == null) {
            convertView = getInflater().inflate(getLayoutId(), null);
            menuHolder = new MenuViewHolder();

            menuHolder.text = (TextView) convertView.findViewById(R.id.name);
            menuHolder.icon = (ImageView) convertView.findViewById(R.id.image);
            menuHolder.nextarrow = (ImageView) convertView.findViewById(R.id.nextarrow);
            menuHolder.icon_play_iv = (ImageView) convertView.findViewById(R.id.image_play_iv);
            menuHolder.link = (TextView) convertView.findViewById(R.id.link);
            // The favorite button is bound only when faved is set, so setupRow must check the same
            // flag before it touches mfavorite.
            if (faved == true) {
                menuHolder.mfavorite = (ImageButton) convertView.findViewById(R.id.favorite);
                menuHolder.mfavorite.setFocusable(false);
                menuHolder.mfavorite.setFocusableInTouchMode(false);
                menuHolder.mfavorite.setClickable(true);
            }


            if (getMenuType() == MenuType.BOOKMARK) {
                menuHolder.link = (TextView) convertView.findViewById(R.id.link);
                LinearLayout menubar = ((LinearLayout) convertView.findViewById(R.id.menubar));
                // Fixes the menubar at 220 pixels wide with weight 1 in bookmark lists.
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(220, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                menubar.setLayoutParams(parms);
            } else if (getMenuType() == MenuType.FAVORITE) {
                menuHolder.favorite = (ToggleButton) convertView.findViewById(R.id.favorite);
            }


            convertView.setTag(menuHolder);
        } else {
            menuHolder = (AmpAdapter.MenuViewHolder) convertView.getTag();
        }


        // The formatter may return a different view, so the result replaces convertView before
        // anything else is bound to it.
        convertView = getFormatter().setupRowStyling(convertView, item, menuHolder);


        // INVISIBLE keeps the play badge's space, so text lines up across rows with and without
        // media.
        if (menuHolder.icon_play_iv != null)
            if (item.getItemExtraPropertyBool("HasStreamingMedia", false) == true) {
                menuHolder.icon_play_iv.setVisibility(View.VISIBLE);
            } else {
                menuHolder.icon_play_iv.setVisibility(View.INVISIBLE);
            }

        // Toggle audio stream when tapped

        if (menuHolder.icon != null) {
            // A final copy is needed so the listener and the Retrofit callback can dim and restore
            // the icon later.
            final MenuViewHolder clickHolder = menuHolder;

            // Resets dimming left from an earlier use of a recycled row.
            clickHolder.icon.setAlpha(1f);
            clickHolder.icon.setOnClickListener(clV -> {

                // Ignores the tap while another start attempt is still running for any row.
                if (isServiceStarted) {
                    return;
                }
                isServiceStarted = true;
                final int newitemId = item.getId();
                // The tapped item's children are searched for media; with none, the flag is
                // cleared and nothing happens.
                final List<Item> menuItems = ItemManager.getMenuItems(newitemId);
                if (menuItems == null) {
                    isServiceStarted = false;
                    return;
                }
                boolean hasSoundCloud = false;
                boolean hasSpotify = false;
                String streamingProvider = "";
                String url = "";
                String spotifyTrackId = "";
                //check for both sound cloud and spotify
                for (int i = 0; i < menuItems.size(); i++) {
                    Item arrayItem = menuItems.get(i);
                    streamingProvider = arrayItem.getItemExtraProperty("StreamingMediaType");
                    url = arrayItem.getItemExtraProperty("StreamingMediaUrl");
                    spotifyTrackId = arrayItem.getItemExtraProperty("SpotifyTrackId");
                    if (!Utils.isNullOrEmpty(arrayItem.getItemType()) && arrayItem.getItemType().equalsIgnoreCase("streamingmedia")) {
                        if (!Utils.isNullOrEmpty(url)) {
                            hasSoundCloud = true;
                            hasSpotify = false;
                        } else if (!Utils.isNullOrEmpty(spotifyTrackId)) {
                            hasSoundCloud = false;
                            hasSpotify = true;
                        } else {
                            hasSoundCloud = false;
                            hasSpotify = false;
                        }
                        break;
                    }
                }

                // A child with no StreamingMediaType is treated as SoundCloud.
                if (Utils.isNullOrEmpty(streamingProvider)) {
                    streamingProvider = "SoundCloud";
                }

                // One preferences file holds the saved state of both players.
                final SharedPreferences mPrefs = activity.getSharedPreferences(PREFS_SOUND_CLOUD, Context.MODE_PRIVATE);

                // The same intent is used to stop a running service and, in the SoundCloud path,
                // to start the new one.
                final Intent intent = new Intent(activity, BackgroundAudioService.class);

                //Sound Cloud
                final String urlToUse = url;
                // The SoundCloud path needs a URL and a matching provider name. The icon is dimmed
                // while the track loads.
                if (hasSoundCloud && !Utils.isNullOrEmpty(urlToUse) && streamingProvider.equalsIgnoreCase("SoundCloud")) {

                    clickHolder.icon.setAlpha(.5f);

                    int trackId = -1;
                    try {
                        // The numeric id is the part after the last slash: ".../tracks/12345"
                        // gives 12345. A non-numeric or empty tail makes parseInt throw, which
                        // leaves -1 and shows the alert.
                        int slashIndex = urlToUse.lastIndexOf("/");
                        trackId = Integer.parseInt(urlToUse.substring(slashIndex + 1));
                    } catch (Exception ex) {

                    }
                    if (trackId == -1) {
                        clickHolder.icon.setAlpha(1f);
                        isServiceStarted = false;
                        showAlert();
                        return;
                    }

                    // With the service already running, playback of the other provider is stopped
                    // first. If the saved track is this one, the player screen opens instead of
                    // reloading.
                    if (isMyServiceRunning(BackgroundAudioService.class, activity)) {
                        if (BackgroundAudioService.mMediaPlayer != null && BackgroundAudioService.mMediaPlayer.isPlaying()) {
                            //media player is playing so use boolean to check showing soundcloud or spotify
                            if (mPrefs.getBoolean(PREFS_SHOW_SPOTIFY_PLAYER, false)) {
                                activity.stopService(intent);
                            }
                        }

                        // The last SoundCloud track is stored as Gson JSON. A missing key gives
                        // the default "", which Gson turns into null, so the same-track check then
                        // fails.
                        Track t = new Gson().fromJson(mPrefs.getString(PREFS_SOUND_CLOUD_PLAYER_TRACK, ""), Track.class);

                        if (t != null && t.getID() == trackId) {
                            Intent playerIntent = new Intent(activity, SoundCloudPlayerActivity.class);
                            playerIntent.putExtra("INTENT_EXTRA_SHOWN_FROM_ITEM", newitemId);
                            isServiceStarted = false;
                            clickHolder.icon.setAlpha(1f);
                            activity.startActivity(playerIntent);
                            return;
                        } else {
                            if (t != null) {
                                // A different saved track means the running service is stopped
                                // before the new track is fetched.
                                activity.stopService(intent);
                            }
                        }
                    }

                    Callback<Track> callback = new Callback<Track>() {

                        // Runs when Retrofit delivers the track. It clears the guard, records this
                        // track as current, turns off all Spotify state and starts playback.
                        @Override
                        public void success(Track track, Response response) {

                            isServiceStarted = false;
                            clickHolder.icon.setAlpha(1f);

                            // Stores the tapped item's id with the track so the player screen can
                            // refer back to it.
                            track.setItemId(newitemId);

                            SharedPreferences.Editor e = mPrefs.edit();
                            e.putString(PREFS_SOUND_CLOUD_PLAYER_TRACK, new Gson().toJson(track));
                            e.putBoolean(PREFS_SHOW_SOUND_CLOUD_PLAYER, true);

                            // clear the Spotify player state
                            e.putBoolean(PREFS_SHOW_SPOTIFY_PLAYER, false);
                            // A null value for putString removes the key, so later reads get their
                            // defaults.
                            e.putString(PREFS_SPOTIFY_PLAYER_TRACK_URL, null);
                            e.putLong(PREFS_SPOTIFY_PLAYER_TRACK_DURATION, 0);
                            e.putString(PREFS_SPOTIFY_PLAYER_TITLE, null);
                            e.putString(PREFS_SPOTIFY_PLAYER_ALBUM, null);
                            e.putInt(PREFS_SPOTIFY_PLAYER_ITEM_ID, 0);
                            e.putString(PREFS_SPOTIFY_PLAYER_TRACK_ID, null);
                            e.putBoolean(PREFS_SHOW_SPOTIFY_PLAYER, false);

                            // commit writes synchronously, so the new state is saved before the
                            // service starts.
                            e.commit();

                            // The stream URL gets the client id query: a stream URL ending
                            // "/stream" becomes ".../stream?client_id=" plus the id.
                            intent.putExtra("INTENT_EXTRA_URL", track.getStreamURL() + "?client_id=" + LibraryApplication.SOUND_CLOUD_CLIENT_ID);

                            ContextCompat.startForegroundService(activity, intent);

                            // Rebuilds the options menu, which can then reflect the new player
                            // state.
                            MenuAdapter.this.activity.invalidateOptionsMenu();

                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {

                            // On any fetch failure the icon and the guard are restored and the
                            // generic alert is shown.
                            isServiceStarted = false;
                            clickHolder.icon.setAlpha(1f);

                            showAlert();
                        }
                    };

                    // Asynchronous request; the return below leaves the callback to finish the
                    // flow.
                    SoundCloud.getService().getTrack(trackId, LibraryApplication.SOUND_CLOUD_CLIENT_ID, callback);
                    return;
                } else if (hasSpotify && !Utils.isNullOrEmpty(spotifyTrackId) && streamingProvider.equalsIgnoreCase("Spotify")) {
                    clickHolder.icon.setAlpha(.5f);

                    // Strips the URI prefix: "spotify:track:abc" becomes "abc", which is both the
                    // API path part and the value saved in prefs.
                    final String fullTrackId = spotifyTrackId.replace("spotify:track:", "");

                    // Same steps as the SoundCloud path, but the saved id is compared ignoring
                    // case and the SoundCloud player is the one stopped.
                    if (isMyServiceRunning(BackgroundAudioService.class, activity)) {
                        if (BackgroundAudioService.mMediaPlayer != null && BackgroundAudioService.mMediaPlayer.isPlaying()) {
                            //media player is playing so use boolean to check showing soundcloud or spotify
                            if (mPrefs.getBoolean(PREFS_SHOW_SOUND_CLOUD_PLAYER, false)) {
                                activity.stopService(intent);
                            }
                        }
                        String savedTrackId = mPrefs.getString(PREFS_SPOTIFY_PLAYER_TRACK_ID, "");
                        if (!Utils.isNullOrEmpty(savedTrackId) && savedTrackId.equalsIgnoreCase(fullTrackId)) {
                            Intent playerIntent = new Intent(activity, SoundCloudPlayerActivity.class);
                            playerIntent.putExtra("INTENT_EXTRA_SHOWN_FROM_ITEM", newitemId);
                            isServiceStarted = false;
                            clickHolder.icon.setAlpha(1f);
                            activity.startActivity(playerIntent);
                            return;
                        } else {
                            if (!Utils.isNullOrEmpty(savedTrackId)) {
                                activity.stopService(intent);
                            }
                        }
                    }

                    String trackUrl = (HostProvider.getServerOverride() != null ? HostProvider.getServerOverride()
                            : "https://api.spotify.com/") + "v1/tracks/" + fullTrackId;

                    // Fetching remote data
                    new DownloadSpotifyTrackInfoTask(newitemId, fullTrackId).execute(trackUrl);

                    // The guard stays set until the task's onPostExecute clears it.
                    return;
                } else if ((hasSpotify && !Utils.isNullOrEmpty(spotifyTrackId) && !streamingProvider.equalsIgnoreCase("Spotify"))
                    || (hasSoundCloud && !Utils.isNullOrEmpty(urlToUse) && !streamingProvider.equalsIgnoreCase("SoundCloud"))) {
                    // Media exists, but the provider name does not match the kind of id found, so
                    // playback is refused with the alert.
                    isServiceStarted = false;
                    showAlert();
                    return;
                }
                // With no playable media, the icon tap acts like a row tap on the item looked up
                // by id.
                isServiceStarted = false;
                LibraryApplication.getNavigationManager().handleItemClickAndLoadActivity(activity, 0, ItemManager.getItemForId(newitemId));
            });

        }

        // Runs on every bind, new or recycled, so each row state is set again for the current
        // item.
        setupRow(item, menuHolder, position);

        // Every menu type other than SURVEY gets whole-row navigation; a null type gets none.
        if (getMenuType() != null && !getMenuType().equals(MenuType.SURVEY)) {
            convertView.setOnClickListener(v -> LibraryApplication.getNavigationManager().handleItemClickAndLoadActivity(activity, 0, item));
        }

        return convertView;
    }


    /**
     * Scans all running services and compares class names, returning on the first match.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Downloads the Spotify track JSON off the main thread, then stores player state and starts
     * playback on the main thread. It carries the item id and the stripped track id so they can be
     * saved with the result.
     */
    private class DownloadSpotifyTrackInfoTask extends AsyncTask<String, Void, String> {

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
                // An IOException gives null, which onPostExecute handles like an empty reply by
                // showing the alert.
                return downloadUrl(urls[0]);
            } catch (IOException e) {
                return null;
            }
        }


        // stores the parsed track details for the player and starts playback
        @Override
        protected void onPostExecute(String result) {
            LOG.INSTANCE.d("onPostExecute result: " + result);
            // The guard is cleared first, and the rebind lets getView set each icon's alpha back
            // to 1, before any result checks.
            isServiceStarted = false;
            notifyDataSetChanged();

            if (Utils.isNullOrEmpty(result)) {
                showAlert();
                return;
            }


            String previewUrl = "";
            String durationMs = "";

            String name = "";
            String imageUrl = "";
            String artistName = "";

            JSONArray imageArray = null;
            // A missing key ends parsing, and nothing is stored or played.
            try {
                // Each getString and getJSON call throws on a missing key. uri is only logged, yet
                // its absence still stops the flow.
                JSONObject root = new JSONObject(result);
                String uri = root.getString("uri");
                LOG.INSTANCE.d("uri = " + uri);


                JSONObject jsonAlbumObject = root.getJSONObject("album");

                durationMs = root.getString("duration_ms");

                LOG.INSTANCE.d("duration_ms = " + durationMs);

                previewUrl = root.getString("preview_url");


                name = root.getString("name");

                imageArray = jsonAlbumObject.getJSONArray("images");


                JSONArray jsonArtistArray = jsonAlbumObject.getJSONArray("artists");
                // Only the first artist listed on the album is used.
                JSONObject nameObjectProperty = (JSONObject) jsonArtistArray.get(0);
                artistName = nameObjectProperty.getString("name");

                // This loop ends with the last image's URL, which is logged. The block below then
                // stores the first image's URL instead.
                for (int i = 0; i < imageArray.length(); i++) {
                    JSONObject nameObjectProperty1 = (JSONObject) imageArray.get(i);
                    imageUrl = nameObjectProperty1.getString("url");
                    LOG.INSTANCE.d("imageUrl = " + imageUrl);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }


            final SharedPreferences mPrefs = activity.getSharedPreferences(PREFS_SOUND_CLOUD, Context.MODE_PRIVATE);

            SharedPreferences.Editor e = mPrefs.edit();

            if (imageArray != null && imageArray.length() > 0) {
                try {
                    JSONObject nameObjectProperty1 = (JSONObject) imageArray.get(0);
                    imageUrl = nameObjectProperty1.getString("url");
                    e.putString(PREFS_SPOTIFY_PLAYER_IMAGE_URL, imageUrl);
                } catch (JSONException ex) {
                    LOG.INSTANCE.e("onPostExecute", ex);
                }
            }

            // Removing the SoundCloud track makes that path's same-track check fail later, so a
            // later SoundCloud tap fetches its track again.
            e.putString(PREFS_SOUND_CLOUD_PLAYER_TRACK, null);
            e.putString(PREFS_SPOTIFY_PLAYER_TRACK_URL, previewUrl);
            // duration_ms was read as a string; "215000" parses to 215000 milliseconds.
            e.putLong(PREFS_SPOTIFY_PLAYER_TRACK_DURATION, Long.parseLong(durationMs));
            e.putString(PREFS_SPOTIFY_PLAYER_TITLE, artistName);
            e.putString(PREFS_SPOTIFY_PLAYER_ALBUM, name);
            e.putInt(PREFS_SPOTIFY_PLAYER_ITEM_ID, itemId);
            e.putString(PREFS_SPOTIFY_PLAYER_TRACK_ID, spotifyTrackId);

            e.putBoolean(PREFS_SHOW_SPOTIFY_PLAYER, true);
            e.putBoolean(PREFS_SHOW_SOUND_CLOUD_PLAYER, false);
            // apply updates the in-memory values at once and writes to disk in the background.
            e.apply();

            final String urlToUse = previewUrl;

            final Intent intent = new Intent(activity, BackgroundAudioService.class);
            // The service plays the preview URL from the track JSON.
            intent.putExtra("INTENT_EXTRA_URL", urlToUse);
            ContextCompat.startForegroundService(activity, intent);
            activity.invalidateOptionsMenu();


        }

        // Given a URL, establishes an HttpUrlConnection and returns
        // the content as a string, or null unless the response is 200.
        private String downloadUrl(String myUrl) throws IOException {
            InputStream is = null;
            HttpURLConnection conn = null;

            try {
                URL url = new URL(myUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                // Starts the query
                conn.connect();
                int response = conn.getResponseCode();
                is = null;
                // Only status 200 returns a body; any other status falls through to return null.
                // The finally block closes the stream and disconnects in all cases.
                if (response == 200) {
                    is = conn.getInputStream();
                    return fromStream(is);
                }
            } finally {
                if (is != null) {
                    is.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        private String fromStream(InputStream stream) throws IOException {
            // Uses the platform default charset and drops line breaks, which JSON does not need.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line = "";
            StringBuilder total = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                total.append(line);
            }

            return total.toString();

        }
    }

    /**
     * Fills the per-item parts of a row; getView calls it after view holder setup and styling. It
     * is protected so subclasses can change row binding.
     */
    protected void setupRow(final Item row, final MenuViewHolder menuHolder, final int position) {
        menuHolder.text.setText(row.getName());
        getFormatter().setTextColor(row, menuHolder.text);

        // Text size is changed only when the app defines MenuSizeLarge; otherwise the layout's
        // size stays.
        if (SettingsManager.getAppDomainSettingInt("MenuSizeLarge", -1) != -1) {
            handleTextSize(menuHolder.text);
        }

        if (getMenuType() == MenuType.ITEM || getMenuType() == MenuType.FAVORITE) {

            // The same faved check as in getView, so mfavorite is never read here unless it was
            // bound there.
            if (faved == true) {
                if (hasCustomIcons) {
                    if (ItemManager.isItemFavorite(row.getId())) {
                        menuHolder.mfavorite.setImageDrawable(CustomFavorites.getInstance().getFav());
                    } else {
                        menuHolder.mfavorite.setImageDrawable(CustomFavorites.getInstance().getUnFav());
                    }
                } else {
                    if (ItemManager.isItemFavorite(row.getId())) {
                        menuHolder.mfavorite.setBackgroundResource(R.mipmap.favorite);
                    } else {
                        menuHolder.mfavorite.setBackgroundResource(R.mipmap.un_favorite);
                    }
                }
                menuHolder.mfavorite.setVisibility(View.VISIBLE);
                // Each bind sets a new listener, so a recycled button toggles the row it now
                // shows.
                setFavoriteListener(menuHolder.mfavorite, row);
            }
            getFormatter().setupRowImages(row, menuHolder.icon, menuHolder.nextarrow, position);

        } else if (getMenuType() == MenuType.BOOKMARK) {
            menuHolder.icon.setImageDrawable(null);
            menuHolder.nextarrow.setImageResource(R.drawable.delete_btn);
            menuHolder.icon.setVisibility(View.GONE);
            menuHolder.link.setVisibility(View.VISIBLE);
            menuHolder.link.setText(((Bookmark) row).getUrl());
            menuHolder.nextarrow.setOnClickListener(v -> {
                if (bookmarkDelegate != null)
                    bookmarkDelegate.toggleBookmark(position);

            });

        }


        if (getMenuType() == MenuType.FAVORITE) {
            // Blank labels for all states so the toggle shows only its background.
            menuHolder.favorite.setText("   ");
            menuHolder.favorite.setTextOn("   ");
            menuHolder.favorite.setTextOff("   ");
            menuHolder.favorite.setVisibility(View.VISIBLE);
        }


        // A subtitle limits the name to one line and uses the link view; without one, the name may
        // wrap to two lines and the link is hidden and cleared for reuse.
        String subtitle = SettingsManager.getStringSetting(row.getId(), "Subtitle", "");

        if (!Utils.isNullOrEmpty(subtitle) && menuHolder.link != null) {
            getFormatter().setTextColor(row, menuHolder.link);

            menuHolder.link.setVisibility(View.VISIBLE);
            menuHolder.link.setText(subtitle);
            menuHolder.text.setMaxLines(1);
            menuHolder.text.setSingleLine();
        } else {
            menuHolder.text.setMaxLines(2);

            if (menuHolder.link != null) {
                menuHolder.link.setVisibility(View.GONE);
                menuHolder.link.setText("");
            }
        }
    }


    private void setFavoriteListener(final ImageButton f, final Item row) {
        final int favCheckItemId = row.getId();
        // Each tap refreshes the options menu and flips the favorite state.
        f.setOnClickListener(v -> {
            activity.invalidateOptionsMenu();
            setCurrentRowAndButton(f, row);
        });
    }

    private void setCurrentRowAndButton(ImageButton curbutton, final Item row) {
        final int currentRowId =  row.getId();
        final String currentRowName =  row.getName();

        // The stored state, not the icon, decides the direction of the flip: a favorite is removed
        // and a non-favorite is added.
        boolean localFavState = ItemManager.isItemFavorite(currentRowId);
        final boolean autoaddfavoriteitemtomyschedule = SettingsManager.getAppDomainSettingBoolean("autoaddfavoriteitemtomyschedule", false);

        if (localFavState == true) {
            if (hasCustomIcons) {
                curbutton.setImageDrawable(CustomFavorites.getInstance().getUnFav());
                ItemManager.setFavorite(currentRowId, false);
            } else {
                curbutton.setBackgroundResource(R.mipmap.un_favorite);
                ItemManager.setFavorite(currentRowId, false);
            }

            // With auto-add on, removals are logged as auto-add events; otherwise as plain
            // favorite events.
            if (autoaddfavoriteitemtomyschedule) {
                analyticsManager.logAutoAddFavoriteToMySchedule("DisableAutoAdd", currentRowName);
            } else {
                analyticsManager.logEvent(currentRowName, "Favorites_Remove");
            }
        } else {
            if (hasCustomIcons) {
                curbutton.setImageDrawable(CustomFavorites.getInstance().getFav());
                ItemManager.setFavorite(currentRowId, true);
            } else {
                curbutton.setBackgroundResource(R.mipmap.favorite);
                ItemManager.setFavorite(currentRowId, true);
            }

            if (autoaddfavoriteitemtomyschedule) {
                // The notice shows at most once per install: showOnce defaults to true and is set
                // false before the dialog appears.
                final SharedPreferences showAutoAddAlertPref = activity.getSharedPreferences("showAutoAddAlert", Context.MODE_PRIVATE);
                boolean shouldShowAutoAddAlert = showAutoAddAlertPref.getBoolean("showOnce", true);

                if (activity != null && !activity.isFinishing() && shouldShowAutoAddAlert) {
                    showAutoAddAlertPref.edit()
                            .putBoolean("showOnce", false)
                            .apply();

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getResources().getString(R.string.auto_add_alert_title));
                    builder.setMessage(activity.getResources().getString(R.string.auto_add_alert_message));
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setCancelable(false);
                    builder.show();
                }

                // Runs off the main thread. It loads schedule events matching the row name through
                // getKeywordEvents and adds each to My Schedule. Errors are only printed, and
                // EnableAutoAdd is logged either way.
                new Thread(() -> {
                    try {
                        final String[] filterParams = {currentRowName};
                        final EventManager eventManager = new EventManager(LibraryApplication.context);
                        List<Event> scheduleEvents = eventManager.getKeywordEvents(null, false, 250, 0, 0, 250, filterParams);

                        LOG.INSTANCE.d("setCurrentRowAndButton scheduleEvents=" + scheduleEvents.size());
                        for (int i = 0; i < scheduleEvents.size(); i++) {
                            LOG.INSTANCE.d("setCurrentRowAndButton getName=" + scheduleEvents.get(i).getName());

                            eventManager.updateMySchedule(scheduleEvents.get(i), true);

                            analyticsManager.logAutoAddFavoriteToMySchedule("EventBulkAddedToMySchedule", scheduleEvents.get(i).getName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    analyticsManager.logAutoAddFavoriteToMySchedule("EnableAutoAdd", currentRowName);
                }).start();
            } else {
                analyticsManager.logEvent(currentRowName, "Favorites_Add");
            }
        }
    }

    private void handleTextSize(TextView s) {
        // Maps the saved text option (small, medium or large, default medium) to its app setting.
        // For example, "large" with MenuSizeLarge 20 sets 20 sp, and an unknown option or unset
        // value, -1, leaves the size unchanged.
        final SharedPreferences prefs = getContext().getSharedPreferences("ttt_prefs", Context.MODE_PRIVATE);
        String size = prefs.getString("savedTextOption", "medium");

        int textSize = -1;

        if (size.equals("small")) {
            textSize = SettingsManager.getAppDomainSettingInt("MenuSizeSmall", -1);
        } else if (size.equals("medium")) {
            textSize = SettingsManager.getAppDomainSettingInt("MenuSizeMedium", -1);
        } else if (size.equals("large")) {
            textSize = SettingsManager.getAppDomainSettingInt("MenuSizeLarge", -1);
        }

        if (textSize != -1) {
            s.setTextSize(textSize);
        }
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public void setMenuType(MenuType menuType) {
        this.menuType = menuType;
    }

    /**
     * Base type for Section and RowItem. getItemViewType uses the Section subtype to choose view
     * type 1.
     */
    public static abstract class Row {
    }

    public void setRows(List<MenuAdapter.Row> rows) {
        this.rows = rows;
    }


    /**
     * Each call builds a new Filter. performFiltering runs on a worker thread and publishResults
     * on the main thread.
     */
    @Override
    public Filter getFilter() {

        Filter filter = new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Replaces items with the result list, so the adapter then shows the filtered
                // rows.
                items = (ArrayList<Item>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<Item> filteredResults = new ArrayList<Item>();

                // The first pass keeps the current list as the source for every later search.
                if (filteredItems == null) {
                    filteredItems = items;
                }

                // A null constraint leaves results.values null, so publishResults sets items to
                // null and the list shows no rows. An empty constraint matches every name: "Ke"
                // keeps "Keynote", and "" keeps all.
                if (constraint != null) {
                    if (filteredItems != null && filteredItems.size() > 0) {
                        for (Item _entry : filteredItems) {
                            // Names and the constraint are both lowercased before the substring
                            // match.
                            if (_entry.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                                filteredResults.add(_entry);
                        }
                    }
                    results.values = filteredResults;
                }

                return results;

            }
        };

        return filter;

    }


    public static final class Section extends Row {

        public final String text;

        public Section(String text) {
            this.text = text;
        }
    }

    public static final class RowItem extends Row {

        public final String text;

        public RowItem(String text) {
            this.text = text;
        }

    }

    /**
     * Gets the bookmark row position when that row's delete arrow is tapped.
     */
    public interface BookmarkDelegate {
        public void toggleBookmark(int position);
    }

    /**
     * ITEM and FAVORITE rows get favorite buttons and formatter images, BOOKMARK rows get URL and
     * delete handling, and SURVEY rows get no row click.
     */
    public enum MenuType {
        ITEM, SURVEY, BOOKMARK, FAVORITE
    }

}
