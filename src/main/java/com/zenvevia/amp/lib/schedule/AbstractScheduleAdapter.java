/*
 * Binds a list of schedule events to list rows, and starts SoundCloud or Spotify audio when a
 * row's icon is tapped. One of the init overloads must run first: it sets the context, the toggle
 * delegate and menuItems, optionally narrowing the list by location ids or keywords. getView then
 * hands each position to setupEvent, which fills a cached EventViewHolder with the name, the
 * location, date and time text, a section header, the schedule toggle or alarm button, and an icon
 * click handler. The click handler, the Retrofit callback and DownloadSpotifyTrackInfoTask share
 * the isServiceStarted flag and the PREFS_SOUND_CLOUD preferences file, which holds the current
 * track for the player screen. getFilter narrows menuItems by event name and keeps the full list
 * in filteredItems.
 */
package com.zenvevia.amp.lib.schedule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuFormatter;
import com.zenvevia.amp.lib.soundcloud.BackgroundAudioService;
import com.zenvevia.amp.lib.soundcloud.SoundCloud;
import com.zenvevia.amp.lib.soundcloud.SoundCloudPlayerActivity;
import com.zenvevia.amp.lib.soundcloud.Track;
import com.zenvevia.amp.lib.tour.SocialTourMenuFragment;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Relies on the inherited AmpAdapter members used below: getFormatter, getInflater, getRootItem,
 * getRootId and the activity field.
 */
public class AbstractScheduleAdapter extends AmpAdapter implements Filterable
{
	
	/**
	 * Preference key that is set true when a SoundCloud track was stored last, and false when
	 * Spotify track info was stored last.
	 */
	public static final String PREFS_SHOW_SOUND_CLOUD_PLAYER = "SoundCloudPlayer";
	/**
	 * Name of the single preferences file that holds both SoundCloud and Spotify player state.
	 */
	public static final String PREFS_SOUND_CLOUD = "PREFS_SOUND_CLOUD";
	/**
	 * Filled by the filtering setupAdapter. When it is non-empty, every event row's icon is loaded
	 * from it after the event's own image, so it replaces that image.
	 */
	protected String eventLocationIconUrl = "";
	protected boolean hasEventLocationIcon = false;
	/**
	 * Zero means no override. Any other value replaces every row text color in setTextColor.
	 */
	protected int socialTourColor = 0;
	/**
	 * Taken from MenuFormatter.getGlobalSettings for the root item in the filtering setupAdapter.
	 */
	protected MenuFormatter.MenuSettings appDomainSettings;
	protected AnalyticsManager analyticsManager;
	private static final long ALL_DAY_MIN_LENGTH_MILLIS = 86340000; // events at least this long (one minute short of 24 hours) show as all day
	/**
	 * Used only by the separate alarm button, which adds the tapped event to an external calendar.
	 */
	@Inject
	EventService eventSvc;
	/**
	 * When true, section headers are hidden and the date/time row shows only the time, as in
	 * calendar view.
	 */
	protected boolean isDailyTabs;
	/**
	 * Guards the icon click handler. Taps that arrive while it is true are ignored. It is cleared
	 * when a SoundCloud or Spotify request finishes, or when a tap ends without starting one.
	 */
	protected boolean isServiceStarted = false;
	private Activity mActivity;

	@Inject
	public AbstractScheduleAdapter(final Activity activity)
	{
		super(activity);
		mActivity = activity;
		// The analytics manager comes from the application object, reached by casting the static
		// context to LibraryApplication.
		analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();
	}

	/**
	 * The rows that are shown now. getCount and getView read it, and a filter result replaces it.
	 */
	public List<Event> menuItems;
	/**
	 * The full list the search filter matches against. It is seeded on the first filtering, or by
	 * setupAdapter when ShowToggleWithSearch is set.
	 */
	public List<Event> filteredItems;
	protected Context ctx;
	/**
	 * Told the row position when the user taps a row's schedule toggle.
	 */
	protected ScheduleToggleDelegate toggleDelegate;
	protected boolean isInCalendarView;
	/**
	 * When non-null, every row background uses this drawable instead of the formatter's
	 * background.
	 */
	Drawable itembar;

	@Override
	public Filter getFilter() {
		// Following Android's Filter contract, performFiltering runs on a worker thread and
		// publishResults runs on the UI thread, where the list is swapped and the view refreshed.
		Filter filter = new Filter() {
             
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(
            		CharSequence constraint, 
                    FilterResults results) {
                    
                // Null values come from a null constraint and restore the full filteredItems list.
                // A non-null result list becomes menuItems directly, even when it is empty.
                menuItems = results.values != null ? (ArrayList<Event>) results.values : filteredItems;
                notifyDataSetChanged();
            }
            
            @Override
            protected FilterResults performFiltering(
            		CharSequence constraint) {
                   
                FilterResults filterResults = new FilterResults();
                ArrayList<Event> FilteredArrList = new ArrayList<Event>();
                
                // The first search copies the current rows in as the master list, so later
                // searches match the full set rather than the previous result.
                if (filteredItems == null) {
                   
                    	filteredItems = menuItems; 
                    
                }
                
                // An empty, non-null constraint matches every event, because any name contains the
                // empty string.
                if (constraint != null) { 
 
                    if (filteredItems != null && filteredItems.size() > 0) {
                    	
                        // case-insensitive match on the event name
                    	
                        for (Event eventForSearch : filteredItems) {
                            // Matching is by substring, so the constraint "stage" matches an event
                            // named "Main Stage".
                            if (eventForSearch.getName().toLowerCase().
                                contains(constraint.toString().toLowerCase()))  {
                                    FilteredArrList.add(eventForSearch);
                            }
                        }
                    }                       
                    // Values are set only for a non-null constraint. publishResults assigns
                    // a non-null value here straight to menuItems.
                    filterResults.values = FilteredArrList;
                }   
                return filterResults;
            }
        };
         
        return filter;
    }   
	
	/**
	 * Filtering init. The superclass is given the root item first, because setupAdapter then reads
	 * settings through it.
	 */
	public void init(	Item rootItem, List<Event> menuItems,
					Context ctx, ScheduleToggleDelegate toggleDelegate, List<Integer> locationIdsToFilterBy, List<String> keywordsToFilterBy){
		
		super.init(rootItem);
		setupAdapter( rootItem, menuItems, ctx, toggleDelegate, locationIdsToFilterBy, keywordsToFilterBy);
	}

	/**
	 * Item-bar init. It takes the event list as given, with no location or keyword filtering, and
	 * gives every row the supplied background drawable.
	 */
	public void init(	Item rootItem, List<Event> menuItems,
						Context ctx, ScheduleToggleDelegate toggleDelegate,  Drawable itembar){
		super.init(rootItem);
		setupAdapter(menuItems, ctx, toggleDelegate, itembar);
	}

	/**
	 * Uses the caller's list directly. It takes the social tour text color only when
	 * SocialTourMenuFragment has settings loaded.
	 */
	protected void setupAdapter( List<Event> menuItems,
					Context ctx, ScheduleToggleDelegate toggleDelegate, Drawable menubar){
		this.menuItems = menuItems;
		if(SocialTourMenuFragment.menuSettings!= null){
			this.socialTourColor = SocialTourMenuFragment.menuSettings.getChildrenTextColor();
		}
		this.ctx = ctx;
		this.toggleDelegate = toggleDelegate;
		this.itembar= menubar;
	}

	/**
	 * Builds menuItems from the caller's list. Location ids take precedence over keywords, and
	 * with neither the caller's list is used unchanged.
	 */
	protected void setupAdapter( Item rootItem, List<Event> menuItems,
			Context ctx, ScheduleToggleDelegate toggleDelegate, List<Integer> locationIdsToFilterBy, List<String> keywordsToFilterBy){
		this.socialTourColor = 0;
		this.ctx = ctx;
		this.toggleDelegate = toggleDelegate;
		
		// A new list is built, so the filtering below never changes the caller's list.
		this.menuItems= new ArrayList<Event>();

		eventLocationIconUrl = rootItem.getItemExtraProperty("EventIconUrl");

		String itemType = rootItem.getItemType();
		itemType = Utils.isNullOrEmpty(itemType) ? "" : itemType;

		// Family of apps global event pin
		if (Utils.isNullOrEmpty(eventLocationIconUrl) && !itemType.equalsIgnoreCase("schedule") && !itemType.equalsIgnoreCase("myschedule")) {
			// The app-wide event pin is a fallback only for root types other than schedule and
			// myschedule. A "Schedule" root with no EventIconUrl leaves the URL empty.
			eventLocationIconUrl = SettingsManager.getAppDomainSetting("EventIconUrl");
		}
		
		if (!Utils.isNullOrEmpty(eventLocationIconUrl))
		{
			hasEventLocationIcon = true;
		}
				
		// An event is kept when its location id is in the list. The contains check drops an event
		// that is already present, so repeats in the input list are added only once.
		if (locationIdsToFilterBy != null && locationIdsToFilterBy.size() > 0)
		{
			for (Event event : menuItems) {
				if(locationIdsToFilterBy.contains(event.getLocationId()) && !this.menuItems.contains(event)){
					this.menuItems.add(event);
				}
				
			}
		// no locations selected, check for keyword filters
		} else if(keywordsToFilterBy != null && keywordsToFilterBy.size() > 0) {
			for (Event event : menuItems) {
				// An event is kept if any one of its keywords equals any filter keyword, ignoring
				// case. The contains check stops an event that matches several keywords from being
				// added more than once.
				List<String> eventKeywords = ItemManager.getKeywordsForItem(event.getItemId());
				for (String eventKeyword : eventKeywords) {
					for (String keywordToCheck : keywordsToFilterBy) {
						if(keywordToCheck.equalsIgnoreCase(eventKeyword) && !this.menuItems.contains(event)){
							this.menuItems.add(event);
						}
					}
				}
			}
		// not filtered by locations or keywords
		} else {
			// Without filters the caller's list object itself is shown, so later changes to it
			// appear after the next refresh.
			this.menuItems = menuItems;
		}

		if(rootItem.getItemExtraPropertyBool("ShowToggleWithSearch", false)){
			// Seeds the search master list with the caller's full input, not with the location- or
			// keyword-filtered menuItems.
			filteredItems = menuItems;
		}

		MenuFormatter menuFormatter = new MenuFormatter(rootItem);
		appDomainSettings = menuFormatter.getGlobalSettings();
	}
	
	public List<Event> getItemsForMenu()
	{
		return menuItems;
	}

	@Override
	public int getCount() {
		// Reads menuItems without a null check, so one of the init methods must have run first.
		return menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Event. Callers that need the event index
		// getItemsForMenu with that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		final int count = menuItems.size();
		
		LOG.INSTANCE.d("isInCalendarView="+isInCalendarView);
		
		// event rows, or the empty row when there are no events
		if(count == 0 || position < count){
			// With zero events, setupEvent still runs and builds a "no events" placeholder row.
			convertView = setupEvent(position, convertView, parent); 
		}
		// add more blank bar
		else if (position < getCount()) {
			LOG.INSTANCE.d("show more row");
			// A recycled event cell is not reused here. Clearing the tag stops setupEvent from
			// treating this "more" cell as an event row later.
			if(convertView == null || convertView.getTag() instanceof EventViewHolder){ 
				convertView = getInflater().inflate(R.layout.cell_more_events, parent, false); 
				convertView.setTag(null);
			}
			setBackground(null, convertView);
		}
		return convertView;
	}
	
	protected void setTextColor(Item row, EventViewHolder eventHolder){

		// A formatter color of zero means no color is set for the row, so the layout's own colors
		// stay.
		int rowColor = getFormatter().getTextColor(row);

		if (rowColor != 0) {
			eventHolder.name.setTextColor(rowColor);
			eventHolder.secondRow.setTextColor(rowColor);
			if ( eventHolder.optionalThirdRow != null ) {
				eventHolder.optionalThirdRow.setTextColor(rowColor);
			}
			eventHolder.optionalFourthRow.setTextColor(rowColor);
			eventHolder.bottomRow.setTextColor(rowColor);
			eventHolder.tv_empty.setTextColor(rowColor);
		}

		// Applied after the formatter color, so the social tour color wins when both are set.
		if( this.socialTourColor != 0){
			eventHolder.name.setTextColor(this.socialTourColor);
			eventHolder.secondRow.setTextColor(this.socialTourColor);
			eventHolder.optionalThirdRow.setTextColor(this.socialTourColor);
			eventHolder.optionalFourthRow.setTextColor(this.socialTourColor);
			eventHolder.bottomRow.setTextColor(this.socialTourColor);
		}
	}
	
	protected View setupEvent(final int position, View convertView, ViewGroup parent){
		final EventViewHolder eventHolder;
		// Reuses the holder stored in the view's tag. Otherwise it inflates cell_schedule, looks
		// up each child view once and stores the holder as the tag.
		if(convertView != null && (convertView.getTag() instanceof EventViewHolder)){
			eventHolder = (EventViewHolder)convertView.getTag();
		}else{
			convertView = getInflater().inflate(R.layout.cell_schedule, parent, false);
			eventHolder = new EventViewHolder();	
			
			eventHolder.ll = (LinearLayout)	convertView.findViewById(R.id.schedule_layout);
			eventHolder.icon= (ImageView)	convertView.findViewById(R.id.image);
			eventHolder.icon_play_button= (ImageView) convertView.findViewById(R.id.image_play_iv);
			eventHolder.nextarrow = 		(ToggleButton)	convertView.findViewById(R.id.nextarrow);
			// Clears the toggle's on/off text and button drawable, so the button shows only its
			// background.
			eventHolder.nextarrow.setText(null);
			eventHolder.nextarrow.setTextOn(null);
			eventHolder.nextarrow.setTextOff(null);
			eventHolder.nextarrow.setButtonDrawable(null);
			eventHolder.nextarrow_image = 	(ImageView)convertView.findViewById(R.id.nextarrow_image);
			eventHolder.name = 			(TextView)		convertView.findViewById(R.id.name);
			eventHolder.secondRow = 			(TextView)		convertView.findViewById(R.id.date);
			eventHolder.optionalThirdRow = 	(TextView)		convertView.findViewById(R.id.location);
			eventHolder.optionalFourthRow = 	(TextView)		convertView.findViewById(R.id.genre);
			eventHolder.bottomRow = 	(TextView)		convertView.findViewById(R.id.time);
			eventHolder.sectionHeaderView = 	(TextView)		convertView.findViewById(R.id.sectionHeaderView);
			eventHolder.tv_empty = (TextView)convertView.findViewById(R.id.tv_empty);
			initSeparateSetAlarmView(convertView, eventHolder);
			convertView.setTag(eventHolder	);
		}
		Event row;
		if ( menuItems.size() > 0 )
		{
			row = menuItems.get(position);
		}
		else
		{
			// Placeholder event for an empty list. Its id of 0 sends it to setupNonEvent below
			// instead of the event rendering.
			row = new Event();
			row.setName( LibraryApplication.context.getString( R.string.no_events_row ) );
			row.setId(0);
		}
		final int currentRowId = row.getEventId();
		// Sets the expired flag from the event's end time before the row is passed to the
		// formatter and background code.
		row = setEventExpired(row);
		getFormatter().setupRowHeight(convertView.findViewById(R.id.schedule_layout), row, 
				eventHolder.getIcon());
		setBackground(row, convertView.findViewById(R.id.schedule_layout));
		
		eventHolder.name.setText(row.getName());
		if(currentRowId > 0){ // stops it from rendering when it is "no events available" row

			boolean hideEventTitle = isHideEventTitle(row);
			if(hideEventTitle){
				eventHolder.name.setVisibility(View.GONE);
			}else{
				eventHolder.name.setVisibility(View.VISIBLE);
			}		
		
			// Loads the event's own image first. A configured location icon is then loaded into
			// the same ImageView and takes its place.
			getFormatter().setupIcon(row.getImageUrl(), eventHolder.icon, position);
			if (hasEventLocationIcon) {
				getFormatter().setupIcon(eventLocationIconUrl, eventHolder.icon, position);
			}
			setupScheduleRow(position, convertView, row, eventHolder);
			
			handleDateTimeAndLocationText(row, eventHolder); 
	        
			final String sectionHeaderText;
			boolean displayHeader;
			// Grouping compares only neighbouring rows, so the list order decides the groups. Rows
			// with start dates A, A, B show headers at positions 0 and 2.
			if(position != 0){
				sectionHeaderText = row.getStartDateString();
				Event lastItem = menuItems.get(position - 1); //one position up
				 
				String dateString = row.getStartDateString();
				String lastDateString = lastItem.getStartDateString();
				 
				displayHeader = !dateString.equals(lastDateString);  
			}else{
				sectionHeaderText = row.getStartDateString();
				displayHeader = true;
			}

			if (displayHeader && eventHolder.sectionHeaderView!=null) {
				String rootItemItemType = getRootItem().getItemType();
				boolean isMySchedule = !Utils.isNullOrEmpty(rootItemItemType) ? rootItemItemType.equalsIgnoreCase("MySchedule") : false;
			
				// Headers are never shown in calendar view, in daily tabs or under a MySchedule
				// root, even at a date change.
				if( isInCalendarView || isDailyTabs || isMySchedule ){
					eventHolder.sectionHeaderView.setVisibility(View.GONE);
				} else {
					eventHolder.sectionHeaderView.setVisibility(View.VISIBLE);
					eventHolder.sectionHeaderView.setText(sectionHeaderText);
					// header text takes the app's item text color when one is set
					String backgroundColor= SettingsManager.getAppDomainSetting("ItemTextColor");

					if(backgroundColor!=null &&backgroundColor.length()>0){
						eventHolder.sectionHeaderView.setTextColor(ColorService.getColorInt(backgroundColor));
					}
				}
			} else {
				// Hiding explicitly matters, because a recycled view may still show the header of
				// an earlier row.
				if(eventHolder.sectionHeaderView != null){
					eventHolder.sectionHeaderView.setVisibility(View.GONE); 
				}
			}
		} else {
			setupNonEvent(eventHolder);
		}
		
		this.setTextColor(row, eventHolder);

		String streamingMediaItemId = "";
		String streamingMediaType = "";
		String streamingMediaUrl = "";
		String spotifyTrackId = "";
		final boolean shouldPlayStream;
		
		final int itemId; 
		
		if(menuItems.size() > 0) 
		{
			itemId = row.getItemId();
		 
			// The event's item may name another item, through StreamingMediaItemId, that holds the
			// stream type, URL and Spotify track id. parseInt throws if that id is not numeric.
			Item _item = ItemManager.getItemForId(itemId);
			
			if(_item != null) { 
				streamingMediaItemId = _item.getItemExtraProperty("StreamingMediaItemId"); 
			}
			  
			boolean disableStreamingEvent = getRootItem().getItemExtraPropertyBool("DisableStreamingMediaPlayback", false);
			
			if (!Utils.isNullOrEmpty(streamingMediaItemId) && !disableStreamingEvent) 
			{
				Item selectedItem = ItemManager.getItemForId(Integer.parseInt(streamingMediaItemId)); 
				if (selectedItem != null) {
				streamingMediaType = selectedItem.getItemExtraProperty("StreamingMediaType");
				streamingMediaUrl = selectedItem.getItemExtraProperty("StreamingMediaUrl"); 
				spotifyTrackId = selectedItem.getItemExtraProperty("SpotifyTrackId");
				}
			}
			 
			// Depends only on the stream URL, so an item with only a Spotify track id leaves this
			// false and hides the play badge.
			shouldPlayStream = !Utils.isNullOrEmpty(streamingMediaUrl);
			
			final String trackId = spotifyTrackId;
			final String streamUrl = streamingMediaUrl;
			// A missing stream type counts as SoundCloud.
			final String streamlingMediaType = Utils.isNullOrEmpty(streamingMediaType) ? "SoundCloud" : streamingMediaType;
			
				if(eventHolder.icon_play_button!=null){
				if(shouldPlayStream){
					eventHolder.icon_play_button.setVisibility(View.VISIBLE);
				}else{
					// INVISIBLE keeps the badge's space, so the row layout does not shift between
					// playable and non-playable rows.
					eventHolder.icon_play_button.setVisibility(View.INVISIBLE);
				}
			}
			
			if(eventHolder.icon != null){
				// Resets the icon's alpha, because a recycled row may still be dimmed to 0.5 from
				// a load that was pending.
				eventHolder.icon.setAlpha(1f);
				// Tap order: a SoundCloud URL is handled first, then a Spotify track id; otherwise
				// the event's item opens through the navigation manager. Each recycle sets a new
				// listener, which captures this row's values.
				eventHolder.icon.setOnClickListener( v -> {
						
							if(isServiceStarted) {
								return;
							}
								isServiceStarted = true;
							
								SharedPreferences mPrefs = activity.getSharedPreferences(PREFS_SOUND_CLOUD,Context.MODE_PRIVATE);
								final Intent intent = new Intent(activity, BackgroundAudioService.class);
								if (shouldPlayStream && !Utils.isNullOrEmpty(streamUrl)) {
									eventHolder.icon.setAlpha(0.5f);
									
									int track_id = -1; 
									try {
										// The track id is the text after the last slash, so a URL
										// ending in "/12345" gives 12345. A non-numeric tail is
										// logged and leaves -1, which shows the error dialog.
										track_id = Integer.parseInt(streamUrl.substring(streamUrl.lastIndexOf("/") + 1)); 
									}catch(Exception e) {
										LOG.INSTANCE.e(e.getMessage(), e);
									}
									
									if(track_id == -1) {
										eventHolder.icon.setAlpha(1f);
										
										isServiceStarted = false;
										showAlert();
										
										return;
									}
									
									// If the audio service is already running, a playing Spotify
									// stream is stopped first. If the stored Track has the same
									// id, the player screen opens instead of fetching again.
									if(isMyServiceRunning(BackgroundAudioService.class, activity)) 
									{
										
										if (BackgroundAudioService.mMediaPlayer != null) {
											if(BackgroundAudioService.mMediaPlayer.isPlaying() && mPrefs.getBoolean("PREFS_SHOW_SPOTIFY_PLAYER", false)) {
												mActivity.stopService(intent); 
											}
										}
											
										Gson gson = new Gson();
										// Reads the Track last saved by the success callback
										// below. An empty stored string gives null, so nothing
										// matches.
										Track track = gson.fromJson(mPrefs.getString("Track", ""), Track.class);
										if (track != null && track.getID() == track_id) {
											isServiceStarted = false;
											eventHolder.icon.setAlpha(1f);
											Intent in = new Intent(activity,SoundCloudPlayerActivity.class);
											in.putExtra("INTENT_EXTRA_SHOWN_FROM_ITEM", itemId);
											activity.startActivity(in);
											
											return;
										} else if(track != null){
											activity.stopService(intent);
										}
									}
									
//									Get the sound cloud track details based on given id and all it's details and store it for future use  
									SoundCloud.getService().getTrack(track_id, LibraryApplication.SOUND_CLOUD_CLIENT_ID , new Callback<Track>() {
							
										@Override
										public void failure(RetrofitError error) {
											isServiceStarted = false;
											eventHolder.icon.setAlpha(1f);
											showAlert();
										}
		
										@Override
										public void success(Track track, Response response) {
											
											isServiceStarted = false;
											
											eventHolder.icon.setAlpha(1f);
											// Stores the item id with the track so the player
											// screen can refer back to the event.
											track.setItemId(itemId);
//											Save the track details and start the player service with the track stream url  
											SharedPreferences.Editor mPrefsEditor = mPrefs.edit();
											Gson gson = new Gson();
											String json = gson.toJson(track);
											mPrefsEditor.putString("Track", json);
											mPrefsEditor.putBoolean(PREFS_SHOW_SOUND_CLOUD_PLAYER, true);
											
											mPrefsEditor.putBoolean("PREFS_SHOW_SPOTIFY_PLAYER",false);
											mPrefsEditor.putString("PREFS_SPOTIFY_PLAYER_TRACK_URL",null);
											mPrefsEditor.putLong("PREFS_SPOTIFY_PLAYER_TRACK_DURATION",0);
							
											mPrefsEditor.putString("PREFS_SPOTIFY_PLAYER_TITLE",null);
											mPrefsEditor.putString("PREFS_SPOTIFY_PLAYER_ALBUM",null);
											mPrefsEditor.putInt("PREFS_SPOTIFY_PLAYER_ITEM_ID",0);
											mPrefsEditor.putString("PREFS_SPOTIFY_PLAYER_TRACK_ID",null);
											mPrefsEditor.putBoolean("PREFS_SHOW_SPOTIFY_PLAYER",false);
							
											mPrefsEditor.apply();
											
											// The service streams the track's stream URL with the
											// SoundCloud client id added as a query parameter.
											intent.putExtra("INTENT_EXTRA_URL", track.getStreamURL() 	+ "?client_id=" + LibraryApplication.SOUND_CLOUD_CLIENT_ID);
											ContextCompat.startForegroundService(activity, intent);
											// Rebuilds the options menu so it reflects the new
											// player state.
											activity.invalidateOptionsMenu(); 
										}
										
									});
									// Returning here keeps the Spotify branch from also running
									// for the same tap.
									return;
								}
							
								//start downloading the info
								if (!Utils.isNullOrEmpty(trackId)){
									eventHolder.icon.setAlpha(0.5f);
									// Removes the URI prefix, so "spotify:track:abc" becomes the
									// bare id "abc".
									String spotifyId = trackId.replace("spotify:track:", "");
									
									// Don't download if it's already playing
									if(MenuAdapter.isMyServiceRunning(BackgroundAudioService.class, mActivity)) {
										
										if (BackgroundAudioService.mMediaPlayer != null) {
											if(BackgroundAudioService.mMediaPlayer.isPlaying() && mPrefs.getBoolean(PREFS_SHOW_SOUND_CLOUD_PLAYER, false)) {
												mActivity.stopService(intent); 
											}
										}
										
										String prevTrackId = mPrefs.getString("PREFS_SPOTIFY_PLAYER_TRACK_ID","");
										// The same Spotify track is already loaded, so the player
										// screen opens without downloading again. A different
										// stored track stops the service.
										if (!Utils.isNullOrEmpty(prevTrackId) && prevTrackId.equalsIgnoreCase(spotifyId)){
											isServiceStarted = false;
											eventHolder.icon.setAlpha(1f);
											Intent in = new Intent(mActivity,SoundCloudPlayerActivity.class);
											in.putExtra("INTENT_EXTRA_SHOWN_FROM_ITEM", itemId);
											mActivity.startActivity(in);
											
											return;
										} else if (!Utils.isNullOrEmpty(prevTrackId)){
											mActivity.stopService(intent);
										}
									}
									
									// A server override replaces the Spotify Web API host. It is
									// joined directly before "v1/tracks/", so it must end with its
									// own slash.
									final String url = (HostProvider.getServerOverride() != null ? HostProvider.getServerOverride()
											: "https://api.spotify.com/") + "v1/tracks/" + spotifyId;
									// The download runs off the UI thread. Saving and playback
									// happen in the task's onPostExecute, which also clears
									// isServiceStarted.
									new DownloadSpotifyTrackInfoTask(itemId,spotifyId).execute(url);						
									
									return;
								}
									
								if((!Utils.isNullOrEmpty(trackId) && !streamlingMediaType.equalsIgnoreCase("Spotify")) ||
										(!Utils.isNullOrEmpty(streamUrl) && !streamlingMediaType.equalsIgnoreCase("SoundCloud")))
								{
									isServiceStarted = false;
									showAlert();
									
									return;
								}
		
								isServiceStarted = false;
								// No playable media: the tap opens the event's item the same way a
								// normal row click does.
								LibraryApplication.getNavigationManager().handleItemClickAndLoadActivity(activity,0,ItemManager.getItemForId(itemId));
							});
				}
		}
		
		return convertView;
	}
	
	public void initSeparateSetAlarmView(View rowConvertView, EventViewHolder modTabletHolder) {
		// The alarm view is looked up only when SeparateSetAlarm is on, so holder.alarm stays null
		// otherwise.
		if ( SettingsManager.getBooleanSetting( this.getRootId(), "SeparateSetAlarm", false) ) { 
			modTabletHolder.alarm = (LinearLayout) rowConvertView.findViewById(R.id.reminder_alarm);
			// The button height setting is in dp and is converted to pixels. A non-numeric value
			// makes parseInt throw.
			int heightString = Integer.parseInt(SettingsManager.getStringSetting(this.getRootId(), "seteventalarmbuttonheight", "60"));
			int imageHeight = (int)PxConverter.convertDpToPixel(heightString);
			String imageUrl = SettingsManager.getStringSetting(this.getRootId(), "seteventalarmimageurl", " ");
			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
			modTabletHolder.alarm.setLayoutParams(lparams);
			if (!Utils.isNullOrEmpty(imageUrl)) {
				ImageView temImage = (ImageView) modTabletHolder.alarm.findViewById(R.id.alarm);
				UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication)LibraryApplication.context).getUtilRequestPropertyClass();
				// callSubClass decides whether the URL passes through setRequestProperty before
				// Glide loads it. Both paths load into a square target with the button's height as
				// its side.
				if(utilRequestPropertyClass.callSubClass()) {
					CustomTarget<Drawable> target = new CustomTarget<Drawable>(imageHeight, imageHeight) {
						@Override
						public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
							temImage.setImageDrawable(resource);
						}
	
						@Override
						public void onLoadCleared(@Nullable Drawable placeholder) {
	
						}
					}; 
					Glide.with(this.ctx).load(utilRequestPropertyClass.setRequestProperty(imageUrl))
						.into(target);
				} else {
					CustomTarget<Drawable> target = new CustomTarget<Drawable>(imageHeight, imageHeight) {
						@Override
						public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
							temImage.setImageDrawable(resource);
						}
	
						@Override
						public void onLoadCleared(@Nullable Drawable placeholder) {
	
						}
					};
					Glide.with(this.ctx).load(imageUrl).into(target);
				}
				
			} else {
				ImageView temImage = (ImageView) modTabletHolder.alarm.findViewById(R.id.alarm);
				// With no configured image URL, the bundled alarm icon is shown.
				temImage.setImageResource(R.mipmap.alarm);
			}
		}
	}
	
	protected void handleDateTimeAndLocationText(Event event, EventViewHolder eventHolder) {
		
		LOG.INSTANCE.d("row.getName()="+event.getName());
		LOG.INSTANCE.d("row.getLocationName()="+event.getLocationName());
		LOG.INSTANCE.d("row.getStartDateString()="+event.getStartDateString());
		LOG.INSTANCE.d("row.getStartDateString()="+event.getStartTimeString());
	    // Each hide flag is read first from the event's own extra properties, with the root item's
	    // setting as the default when the event has none.
	    boolean shouldHideLocations = event.getItemExtraPropertyBool("hideeventlocations", 
	    		SettingsManager.getBooleanSetting( getRootId(), "hideeventlocations", false));
		String locationName = event.getLocationName();
		if(!Utils.isNullOrEmpty(locationName) && !shouldHideLocations ){
			eventHolder.secondRow.setVisibility(View.VISIBLE);
			eventHolder.secondRow.setText(locationName);
		}else{
			eventHolder.secondRow.setVisibility(View.GONE);
		}

	    boolean shouldHideTimes = event.getItemExtraPropertyBool("hideeventtimes",
	    		SettingsManager.getBooleanSetting(getRootId(), "hideeventtimes", false));
	    boolean shouldHideDate = event.getItemExtraPropertyBool("hideeventdate", 
	    		SettingsManager.getBooleanSetting( getRootId(), "hideeventdate", false));
	    // Defaults to true, so the weekday appears only when the root item sets HideEventDayOfWeek
	    // to false.
	    boolean shouldHideDayOfWeek = SettingsManager.getBooleanSetting(getRootId(), "HideEventDayOfWeek", true );
	    
	    String secondLocationName = event.getItemExtraProperty("subtitle");
	    if(TextUtils.isEmpty(secondLocationName))
	    {
	    	eventHolder.optionalFourthRow.setVisibility(View.GONE);
	    }
	    else
	    {
	    	eventHolder.optionalFourthRow.setVisibility(View.VISIBLE);
	    }
	    
	    // The subtitle is set even when empty, so a recycled row never keeps an earlier subtitle.
	    eventHolder.optionalFourthRow.setText(secondLocationName);
	    
	    String datePart = null;
	    
	    // In calendar view or daily tabs the page already gives the day, so only the time is
	    // shown, unless times are hidden.
	    if (!isInCalendarView && !isDailyTabs)
	    {
		    if (!shouldHideDayOfWeek)
		    {
		    	SimpleDateFormat sdf = new SimpleDateFormat( "EEEE" );
		    	
		    	String shortStartDateString = event.getShortStartDateString();
		    	
		    	// Keeps the text before the short date string's last comma, to join with the
		    	// weekday.
		    	shortStartDateString = shortStartDateString.substring( 0, shortStartDateString.lastIndexOf( "," ) );
		    	
		    	// With times hidden and the date shown, the text is the full weekday name, a comma
		    	// and the shortened date. With the date hidden, the full weekday name is followed
		    	// by the time, for example "Friday, 7:30 PM".
		    	if (shouldHideDate || shouldHideTimes )
		    	{
			    	if (shouldHideDate && shouldHideTimes)
			    	{
			    		datePart = sdf.format( event.getStartDate() );
			    	}
			    	else if (shouldHideTimes)
			    	{
			    		datePart = sdf.format( event.getStartDate() ) + ", " + shortStartDateString;
			    	}
			    	else if (shouldHideDate)
			    	{
			    		datePart = sdf.format( event.getStartDate() ) + ", " + getTimeString( event );
			    	}
		    	}
		    	else
		    	{
		    		// With both date and time shown, the abbreviated weekday is used to keep the
		    		// line short.
		    		sdf = new SimpleDateFormat( "EEE" );
			    	datePart = sdf.format( event.getStartDate() ) + ", " + shortStartDateString + ", " + getTimeString( event );
		    	}
		    }
		    else
		    {
		    	// With both date and time hidden, datePart stays null and the date/time row is
		    	// hidden.
		    	if (!shouldHideDate && !shouldHideTimes)
		    	{
		    		datePart = event.getShortStartDateString() + " " + getTimeString( event );
		    	}
		    	else if (!shouldHideTimes)
		    	{
		    		datePart = getTimeString( event );
		    	}
		    	else if (!shouldHideDate)
		    	{
		    		datePart = event.getShortStartDateString();
		    	}
		    }
	    }
	    else
	    {
	    	if (!shouldHideTimes)
	    	{
	    		datePart = getTimeString(event);
	    	}
	    }
	    
	    if (!Utils.isNullOrEmpty(datePart)) {
			eventHolder.optionalThirdRow.setVisibility(View.VISIBLE);
			eventHolder.optionalThirdRow.setText(datePart);		
		}else{
			eventHolder.optionalThirdRow.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the time text: the start time, changed to 24-hour form when the device uses it, then
	 * replaced by the all-day text or extended with the end time.
	 */
	public static String getTimeString( Event event )
	{
		String eventTime = event.getStartTimeString();
		
		boolean is24HourFormat = DateFormat.is24HourFormat( LibraryApplication.context );
		
		if (is24HourFormat)
		{
			Calendar startDateCalendar = Calendar.getInstance();
			startDateCalendar.setTimeInMillis( event.getStartDate().getTime() );
			eventTime = get24HourFormat( startDateCalendar, eventTime );
		}
		
		boolean showEndTime = SettingsManager.getAppDomainSettingBoolean( "ShowEventEndTimes", false );
		
		// Checked after the 24-hour conversion, so it overrides that conversion for long events.
		if ( event.getEventLength() >= ALL_DAY_MIN_LENGTH_MILLIS )
		{
			eventTime = LibraryApplication.context.getString( R.string.all_day_text );
		}
		else if ( showEndTime )
		{
			String endTime = event.getEndTimeString();
			
			// The end time is added only when its text differs from the start time. With 24-hour
			// clocks, "07:30 PM" to "09:00 PM" gives "19:30 - 21:00".
			if ( !endTime.equalsIgnoreCase( event.getStartTimeString() ) )
			{
				if (is24HourFormat)
				{
					Calendar endDateCalendar = Calendar.getInstance();
					endDateCalendar.setTimeInMillis( event.getEndDate().getTime() );
					eventTime += " - " + get24HourFormat( endDateCalendar, endTime );
				}
				else
				{
					eventTime += " - " + endTime;
				}
			}
		}
		
		return eventTime;
	}
	
	/**
	 * Parses a 12-hour "hh:mm a" string and writes the hour without padding and the minutes with
	 * two digits, so "07:05 AM" becomes "7:05". The parsed time replaces the calendar's millis, so
	 * only the string decides the result. On a parse failure the input is returned unchanged.
	 */
	private static String get24HourFormat( Calendar calendar, String time )
	{
		SimpleDateFormat sdf = new SimpleDateFormat( "hh:mm a" );
		
		try
		{
			Date date = sdf.parse( time );
			calendar.setTimeInMillis( date.getTime() );
			time = calendar.get( Calendar.HOUR_OF_DAY ) + ":" + String.format( "%02d", calendar.get( Calendar.MINUTE ) );
		}
		catch (ParseException pe)
		{
			LOG.INSTANCE.e( pe.getMessage(), pe );
		}
		
		return time;
	}
	
	protected String getThirdRowText(Event event) {
		// Returns the location name only when the show_locations_on_events resource flag is true.
		// Otherwise it returns null, even when a location exists.
		if(ctx.getResources().getBoolean(R.bool.show_locations_on_events) && event.getLocationName() != null){
			return event.getLocationName();
		}else{
			return null;
		}
	}
	
	protected Event setEventExpired(Event row){
		final Calendar c = new GregorianCalendar(); 
		// Copies the local wall-clock fields into a GMT calendar, so "now" is local time read as
		// if it were GMT. At 14:00 local time, currentTime stands for 14:00 GMT.
		final GregorianCalendar gc = new GregorianCalendar(TimeZone.getTimeZone("gmt"));
		gc.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE),c.get(Calendar.SECOND));
		final Date currentTime = gc.getTime();
		// An event with no end date is never expired.
		if(row.getEndDate() != null && row.getEndDate().before(currentTime) ){
			row.setExpired(true);
		}else{
			row.setExpired(false);
		}
		return row;
	}
	
	/**
	 * Clears recycled row content and shows the empty-state message in tv_empty.
	 */
	protected void setupNonEvent(EventViewHolder eventHolder){
		eventHolder.icon.setImageDrawable(null);
		eventHolder.nextarrow.setBackgroundDrawable(null);
		eventHolder.nextarrow.setButtonDrawable(null);
		eventHolder.secondRow.setText(null);
		eventHolder.bottomRow.setText(null);
		if ( eventHolder.optionalThirdRow != null ) {
			eventHolder.optionalThirdRow.setText(null);
		}
		eventHolder.tv_empty.setVisibility(View.VISIBLE);
		eventHolder.tv_empty.setText(LibraryApplication.context.getString( R.string.no_events_row ) );
		eventHolder.ll.setBackground(null);
	}

	protected void setBackground(Item item, View convertView){
		if(itembar != null){
			// The item bar drawable takes precedence over the formatter's per-item background.
			DrawableWrapper.setBackgroundDrawable(convertView, itembar);
		}else{
			this.getFormatter().setBackground(item, convertView);
		}
	}
	
	/**
	 * Subclasses may override this to lay out the row's action area differently. Here it defers to
	 * the regular row setup.
	 */
	public void setupScheduleRow(final int position, View convertView, Event row,
			EventViewHolder eventHolder)
	{
		setupRegularScheduleRow(row, position, convertView, eventHolder);
	}
	
	protected void setupRegularScheduleRow(final Event event, final int position, final View convertView,
			final EventViewHolder eventHolder)
	{
		LOG.INSTANCE.d("setupRegularScheduleRow");

		// Toggle mode: the check-arrow image's selected state shows whether the event is in My
		// Schedule. For checked or ungrouped events the toggle itself is hidden.
		if ( !SettingsManager.getBooleanSetting( this.getRootId(), "SeparateSetAlarm", false) ) {
			boolean isChecked = event.getMySchedule();

			// Loads an empty model, so the view shows the check-arrow selector drawable given as
			// the placeholder.
			Glide.with(ctx).load("").placeholder(R.drawable.event_checkarrow_selector).into(eventHolder.nextarrow_image);
			eventHolder.nextarrow.setBackgroundDrawable(null);
			eventHolder.nextarrow.setVisibility(View.VISIBLE);
			eventHolder.nextarrow_image.setVisibility(View.VISIBLE);

			if (isChecked) {
				eventHolder.nextarrow.setChecked(true);
				eventHolder.nextarrow.setVisibility(View.GONE);
				eventHolder.nextarrow_image.setVisibility(View.VISIBLE);
				eventHolder.nextarrow_image.setSelected(true);
			} else if (!event.isGrouped()) {
				eventHolder.nextarrow.setChecked(false);
				eventHolder.nextarrow.setVisibility(View.GONE);
				eventHolder.nextarrow_image.setVisibility(View.VISIBLE);
				eventHolder.nextarrow_image.setSelected(false);
			}

			// Grouped events get no toggle listener. The null listener also removes one left on a
			// recycled view.
			if (!event.isGrouped()) {
				eventHolder.nextarrow.setOnClickListener(view -> {
					LOG.INSTANCE.d("toggle schedule:" + position);
					eventHolder.nextarrow.toggle();
					// Passes the row position and false to the delegate, whatever state the toggle
					// is in after the tap.
					toggleDelegate.changeMyScheduleState(position, false);
					analyticsManager.logEvent(LibraryApplication.context.getResources().getString(R.string.app_name), "Messages_NavigateApp");
				});
			} else {
				eventHolder.nextarrow.setOnClickListener(null);
			}
		} else {
			// Separate-alarm mode hides the toggle and shows the alarm button. holder.alarm was
			// set by initSeparateSetAlarmView under the same setting.
			eventHolder.nextarrow.setVisibility(View.GONE);
			eventHolder.nextarrow_image.setVisibility(View.GONE);
			eventHolder.nextarrow.setOnClickListener(null);
			eventHolder.alarm.setVisibility(View.VISIBLE);
			setupSeparateSetAlarmButton(event, convertView, eventHolder);
		}
	}
	
	protected void setupSeparateSetAlarmButton(final Event event, final View convertView, final EventViewHolder eventHolder) {
		if ( SettingsManager.getBooleanSetting( this.getRootId(), "SeparateSetAlarm", false) ) {
			eventHolder.alarm.setVisibility(View.VISIBLE);
			// Colors are read from root settings as comma-separated strings with defaults, and
			// each is passed to the formatter together with a darker variant from ColorService.
			String buttonColor = SettingsManager.getStringSetting( this.getRootId(), "buttoncolor", "255,255,255,1.0"); 
			getFormatter().setBackgroundColor(eventHolder.alarm, ColorService.getColorInt( buttonColor ), ColorService.getDarkerColor( buttonColor ) );

			String buttonPressedColor = SettingsManager.getStringSetting( this.getRootId(), "buttonpressedcolor", "200,200,200,1.0" ); 
			LinearLayout alarmInsideButton = (LinearLayout) convertView.findViewById(R.id.alarm_inside_button);
			getFormatter().setBackgroundColor(alarmInsideButton, ColorService.getColorInt( buttonPressedColor ), ColorService.getDarkerColor( buttonPressedColor ) );

			TextView alarmText = (TextView) convertView.findViewById(R.id.alarm_text);
			// The button label comes from the seteventalarmtext setting, with the event_alarm
			// string resource as the default.
			alarmText.setText(SettingsManager.getStringSetting(this.getRootId(), "seteventalarmtext", mActivity.getString(R.string.event_alarm)));
			alarmText.setTextColor(ColorService.getColorInt(SettingsManager.getStringSetting(this.getRootId(), "buttonpressedtextcolor", "255,255,255,1.0")));

			String dividerColor = SettingsManager.getStringSetting( this.getRootId(), "separatorColor", "0,0,0,1.0");
			ImageView alarmDivider = (ImageView) convertView.findViewById(R.id.alarm_divider);
			alarmDivider.setBackgroundColor(ColorService.getColorInt(dividerColor));
			alarmDivider.setVisibility(View.VISIBLE);

			eventHolder.alarm.setOnClickListener(view-> {
				eventSvc.handleExternalCalendarAdd(mActivity, event);
			});
		}
	}

	/**
	 * Views cached once per inflated cell and kept as its tag: secondRow holds the location,
	 * optionalFourthRow the subtitle, tv_empty the empty-state text. alarm is set only in
	 * separate-alarm mode.
	 */
	public class EventViewHolder implements RowHolder
	{
		public LinearLayout ll;
		public ImageView icon;
		public ImageView icon_play_button;
		public ToggleButton nextarrow;
		public ImageView nextarrow_image;
		public TextView name;
		public TextView secondRow;
		public TextView optionalThirdRow; // date and time text
		public TextView optionalFourthRow;
		public TextView bottomRow;
		public TextView sectionHeaderView;
		public TextView tv_empty;
		public LinearLayout alarm ;
		
		@Override
		public ImageView getIcon()
		{
			return icon;
		}
		
	}
	
	/**
	 * Implemented by the screen that owns the list, which changes My Schedule membership for the
	 * event at the given position.
	 */
	public interface ScheduleToggleDelegate{
		public void changeMyScheduleState(int position, boolean isChecked);
	}
	
	public void setEventTimeText(EventViewHolder eventHolder, Event row)
	{
		// Writes the event's location name into the bottom row.
		eventHolder.bottomRow.setText(row.getLocationName());
	}
	
	/**
	 * <p>
	 * Alerts user of problems with SoundCloud
	 * </p>
	 */
	protected void showAlert() {
		// Shows a dialog that cannot be dismissed by tapping outside it and has only an OK button.
		// All failed stream starts in the click handler end up here.
		AlertDialog.Builder scErrorAlert = new AlertDialog.Builder(activity);
		scErrorAlert.setTitle(activity.getResources().getString(R.string.soundcloud_error_title));
		scErrorAlert.setMessage(activity.getResources().getString(R.string.soundcloud_error_message));
		scErrorAlert.setPositiveButton(android.R.string.ok, null);
		scErrorAlert.setCancelable(false);
		scErrorAlert.show();
	}

	public static boolean isMyServiceRunning(Class<?> serviceClass,Activity activity) {
	    ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
	    // Compares class names with each running service. On recent Android versions
	    // getRunningServices lists only the app's own services, which covers this app's
	    // BackgroundAudioService.
	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (serviceClass.getName().equals(service.service.getClassName())) {
	        	
	            return true;
	        }
	    }
	    return false;
	}
	
	/**
	 * A non-static inner task, so it can reach the adapter's state. doInBackground fetches the
	 * track JSON and onPostExecute, on the UI thread, saves it and starts playback.
	 */
	@SuppressLint("StaticFieldLeak")
	protected class DownloadSpotifyTrackInfoTask extends AsyncTask<String, Void, String> {

		 private int itemId;
		 private  String  spotifyTrackId;
		 public  DownloadSpotifyTrackInfoTask(int itemId,String spotifyTrackId){
			 this.itemId=itemId;
			 this.spotifyTrackId=spotifyTrackId;
		 }
		@Override
	    protected String doInBackground(String... urls) {
			LOG.INSTANCE.d("DownloadSpotifyTrackInfoTask url=" + urls[0]);
	      
	        	// params comes from the execute() call: params[0] is the url.
	            try {
	            	
	                // Any IOException becomes a null result, which onPostExecute treats the same
	                // as a failed request.
	                return downloadUrl(urls[0]);
	                
	            } catch (IOException e) {
	                return null;
	            }
	        
	    }
	    // onPostExecute stores the track info and starts playback.
	    @Override
	    protected void onPostExecute(String result) {
	    	LOG.INSTANCE.d("onPostExecute result: " + result);
	    	// Runs before the empty-result check. The refresh redraws the rows, and setupEvent
	    	// resets the dimmed icon to full alpha.
	    	isServiceStarted = false;
	    	notifyDataSetChanged();
	    	if(Utils.isNullOrEmpty(result))
	    		return;
	    	
	    	String duration_ms = "";
			String preview_url = "";
			String name = "";
			JSONArray images = null;
			String artist = "";
			
		try
		{
						
			JSONObject jsonObject = new JSONObject(result);
			
			// Each getString or getJSONObject throws JSONException when a key is missing. The
			// catch below then logs it and returns without saving or playing anything.
			String uri = jsonObject.getString("uri");
			LOG.INSTANCE.d("uri = " + uri);
			
			JSONObject jsonAlbum = jsonObject.getJSONObject("album");
			
			duration_ms = jsonObject.getString("duration_ms");
			LOG.INSTANCE.d("duration_ms = " + duration_ms);
			
			preview_url = jsonObject.getString("preview_url");

			name = jsonObject.getString("name");
			
			images = jsonAlbum.getJSONArray("images");
			
			JSONArray artists =  jsonAlbum.getJSONArray("artists");

			// Takes the first artist listed on the album. It is saved below as the player title,
			// and the track name is saved as the album.
			JSONObject artistObj = (JSONObject)artists.get(0);
			artist = artistObj.getString("name");
			
			// The loop only logs each image URL. Only the first image is saved below.
			for(int i=0;i<images.length();i++){
				JSONObject imageObj = (JSONObject)images.get(i);
				String imageUrl = imageObj.getString("url");
				LOG.INSTANCE.d("imageUrl = " + imageUrl);
				
			}
			
		} catch (JSONException e)
		{
			LOG.INSTANCE.e(e.getMessage(), e);
			return;
		}
		
				
		// Save preferences
		SharedPreferences mPrefs = mActivity.getSharedPreferences(PREFS_SOUND_CLOUD,Context.MODE_PRIVATE);
		SharedPreferences.Editor mPrefsEditor = mPrefs.edit();
		
		// The first album image becomes the player artwork URL when the album has any images.
		if(images!=null && images.length() > 0){
			try {
				JSONObject image = (JSONObject)images.get(0);
				String image_url = image.getString("url");
				mPrefsEditor.putString("PREFS_SPOTIFY_PLAYER_IMAGE_URL", image_url);
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
		
		// Clears the stored SoundCloud Track, so a later SoundCloud tap cannot match a stale id.
		mPrefsEditor.putString("Track", null);
		mPrefsEditor.putString("PREFS_SPOTIFY_PLAYER_TRACK_URL", preview_url);
		// The duration text is parsed as milliseconds, so "215000" is stored as 215000.
		mPrefsEditor.putLong("PREFS_SPOTIFY_PLAYER_TRACK_DURATION", Long.parseLong(duration_ms));	
			
		mPrefsEditor.putString("PREFS_SPOTIFY_PLAYER_TITLE",artist);
		mPrefsEditor.putString("PREFS_SPOTIFY_PLAYER_ALBUM",name);
		mPrefsEditor.putInt("PREFS_SPOTIFY_PLAYER_ITEM_ID",itemId);
		mPrefsEditor.putString("PREFS_SPOTIFY_PLAYER_TRACK_ID",spotifyTrackId);
		mPrefsEditor.putBoolean("PREFS_SHOW_SPOTIFY_PLAYER",true);

		mPrefsEditor.putBoolean(PREFS_SHOW_SOUND_CLOUD_PLAYER,false);

		mPrefsEditor.apply();
		
		// play the song
		final Intent it=new Intent(mActivity,BackgroundAudioService.class);
		// Playback uses the track's preview URL from the response.
		it.putExtra("INTENT_EXTRA_URL",preview_url);
		ContextCompat.startForegroundService(mActivity, it);

		mActivity.invalidateOptionsMenu();
	
	
	    }
	    
	    /**
	     * GET request that returns the body only on HTTP 200. Any other code gives null, and the
	     * error stream is opened only so that finally can close it.
	     */
	    private String downloadUrl(String preview_url) throws IOException {
	        InputStream is = null;
	        HttpURLConnection connection = null;
	        try {
	        	URL u = new URL(preview_url);
	        	connection = (HttpURLConnection)u.openConnection();
	        	connection.setRequestMethod("GET");
	            connection.setDoInput(true);
	            connection.connect();
	            int responseCode = connection.getResponseCode();
	            if(responseCode == HttpURLConnection.HTTP_OK) 
	            {
	            	is =  connection.getInputStream();
	            	return fromStream(is);
	            }	
	            else
	            {
	            	is = connection.getErrorStream();
	            	return null;
	            }
	        } finally {
	        	
	            if (is != null) {
	                // The stream is closed and the connection dropped on every path, including
	                // when reading throws.
	                is.close();
	            }
	            if (connection != null) {
	                connection.disconnect();
	            }
	        }
	    }
	    
	    private String fromStream(InputStream in) throws IOException {
	        // Decodes with the platform default charset and joins lines without separators, which
	        // is enough for JSON.
	        BufferedReader r = new BufferedReader(new InputStreamReader(in));
	        StringBuilder total = new StringBuilder();
	        for (String line; (line = r.readLine()) != null; ) {
	            total.append(line);
	        }
	        return total.toString();
	    }

	}

	/**
	 * Lookup order: the event's item, then the root item (only when the event's item exists), then
	 * the app-domain setting. The title is hidden only when the first value found equals "true",
	 * ignoring case. With no event item, the root is skipped and the app-domain setting decides.
	 */
	protected boolean isHideEventTitle(Event event){
		String hideEventTitleString;
	    Item itemForEvent = ItemManager.getItemForId(event.getItemId());
	    hideEventTitleString = itemForEvent != null ? itemForEvent.getItemExtraProperty("hideeventtitle") : null;
	    if(hideEventTitleString == null && itemForEvent != null){
	    	Item parentItem = this.getRootItem();
	    	hideEventTitleString = parentItem != null ? parentItem.getItemExtraProperty("hideeventtitle") : null;
	    }
	    //parent item didn't have it either so check FOA settings
	    if(hideEventTitleString == null){
	    	hideEventTitleString = SettingsManager.getAppDomainSetting("hideeventtitle");
	    }
	    boolean hideEventTitle = !Utils.isNullOrEmpty(hideEventTitleString) ? hideEventTitleString.equalsIgnoreCase("true") : false;
	    return hideEventTitle;
	}
}
