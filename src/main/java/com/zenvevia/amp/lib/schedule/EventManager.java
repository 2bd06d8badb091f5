/*
 * Serves schedule events from the local content database: each read method builds an SQL string,
 * runs it on the main database, with the user database attached when the SQL joins UserEvent, and
 * turns rows into Event objects through processEventResults, parseEvent and parseEventDetails.
 * Times are read as a millisecond value plus a minute offset and formatted in GMT, so the strings
 * show the event's own wall-clock time. Toggling my schedule writes UserEvent, mirrors the change
 * to a remote user API and republishes the stored subscription names. runEventService queues one
 * EventSyncCallable per table on a thread pool, and updateSyncProgress ends the batch when the
 * last one reports back.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManagerImpl;
import com.zenvevia.amp.lib.appdomainaccess.ChildApp;
import com.zenvevia.amp.lib.constant.DateTimePattern;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.messaging.AWSPinPointCustomAttributes;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.schedule.api.UserApi;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.ContentSyncer;
import com.zenvevia.amp.lib.sync.LoadingDelegate;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One instance keeps the sync batch state (pending callables, pool, delegate, maxDate) across
 * calls, so runEventService and the updateSyncProgress calls it triggers must all go through the
 * same instance.
 */
public class EventManager implements EventService {
    /**
     * Name of the private preferences file that stores the remembered answer of the
     * add-to-calendar dialog.
     */
    public static final String REMINDER_SETTINGS_PREF = "ReminderSettings";
    /**
     * Key in that file; its int value is one of the three REMEMBER_ constants below.
     */
    public static final String ADD_TO_CALENDAR_SETTING = "AddToCalendar";
    /**
     * Default when nothing is stored; handleExternalCalendarAdd then shows the reminder dialog.
     */
    public static final int REMEMBER_NOT_SET = 0;
    /**
     * Stored when the user ticks remember and answers yes; later events go straight to the device
     * calendar without asking.
     */
    public static final int REMEMBER_ADD = 1;
    /**
     * Stored when the user ticks remember and answers no; handleExternalCalendarAdd then does
     * nothing at all.
     */
    public static final int REMEMBER_NO_ADD = 2;
    /**
     * Upper bound, in characters, that processEventName applies to names kept in the subscription
     * set.
     */
    private final static int MAX_EVENT_NAME_LENGTH = 100;

    // App domain setting naming the Pinpoint attribute that holds the user's schedule subscriptions.
    private static final String ADS_MY_SCHEDULE_PINPOINT_ATTR_NAME = "MySchedulePinpointAttributeName";
    /**
     * Used when the app domain setting is absent; the chosen value is both the shared-preferences
     * key of the subscription set and the attribute name the set is published under.
     */
    private static final String DEFAULT_MY_SCHEDULE_KEY = "myschedule2018";

    /**
     * Filled by component injection in the constructor; every EventSyncCallable downloads its
     * table through it.
     */
    @Inject
    ContentSyncer syncer;
    /**
     * Filled by injection; runEventService asks it for the base data service URL.
     */
    @Inject
    HostProvider hostProvider;

    protected static final String TAG = "EventManager";
    /**
     * Reassigned by nearly every method to the main or user database before use, so it holds
     * whichever one the last call chose; runOneCalEventService sets it to the main database before
     * holdOpen, and updateSyncProgress later calls finishHoldOpen on this field.
     */
    protected DatabaseService database;
    /**
     * Context given to the constructor; used for resources, analytics and toasts, while
     * addToUserCalendar starts its intent from the Activity passed to it.
     */
    private Context mCtx;
    /**
     * Created fresh for each new sync batch in runOneCalEventService and shut down by
     * updateSyncProgress once the batch list empties.
     */
    private ExecutorService executorSvc;
    /**
     * Callables of the current sync batch that have not yet reported back; it only changes inside
     * runEventService's synchronized block or in the synchronized updateSyncProgress, both on this
     * instance's monitor.
     */
    private List<EventSyncCallable> eventSyncCallables;
    /**
     * Replaced by every runEventService call; the latest delegate is told finishedLoading either
     * at once when nothing needs fetching or when the batch list empties.
     */
    private LoadingDelegate delegate;
    /**
     * Latest stored start time as far as this instance knows: loaded lazily from getMaxDate on the
     * first runEventService call, then set to each run's end date so later runs can skip or
     * shorten their download.
     */
    private Calendar maxDate;
    /**
     * Taken from the application object; logs add-to-schedule actions and calendar reminder
     * requests.
     */
    protected AnalyticsManager analyticsManager;

    /**
     * Default shared preferences of the constructor's context; holds the subscription name set
     * under keyMyScheduleArtists.
     */
    private SharedPreferences sPref;

    /**
     * Read once in the constructor, so a later change of the app domain setting is not seen by
     * this instance.
     */
    private String keyMyScheduleArtists;
    /**
     * Retrofit proxy built in the constructor; only updateMySchedule uses it, to mirror schedule
     * changes to the server.
     */
    private UserApi userApi;
    /**
     * Shared by all remote schedule calls; it only logs the outcome, so a failed remote update
     * leaves local state as it is and is not retried.
     */
    private Callback<ResponseBody> emptyCallback;

    /**
     * Must run after LibraryApplication.context is set, because it is cast to both
     * HasApplicationComponent and LibraryApplication; a context of another type throws
     * ClassCastException.
     */
    @Inject
    public EventManager(Context ctx) {
        mCtx = ctx;
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
        // Injection on the line above must come first so syncer and hostProvider are set before
        // any method runs; the analytics manager comes from the application rather than from
        // injection.
        this.analyticsManager = (((LibraryApplication) LibraryApplication.context).getAnalyticsManager());
        keyMyScheduleArtists = SettingsManager.getAppDomainSetting(ADS_MY_SCHEDULE_PINPOINT_ATTR_NAME, DEFAULT_MY_SCHEDULE_KEY);

        // Uses the given context, so the subscription set lives in that context's default
        // preferences.
        sPref = PreferenceManager.getDefaultSharedPreferences(ctx);

        // Built from the inside out: logging interceptor, then an OkHttp client carrying it, then
        // Retrofit over that client, then the UserApi proxy.
        userApi = provideUserApi(provideRetrofit(provideOkHttpClient(provideHttpLoggingInterceptor())));

        emptyCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Logs only whether the HTTP status was successful; the response body is not read
                // here.
                LOG.INSTANCE.d("onResponse() called with: call = [" + call + "], response = [" + response.isSuccessful() + "]");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network and conversion failures end here with a log line; nothing is retried.
                LOG.INSTANCE.d("onFailure() called with: call = [" + call + "], t = [" + t + "]");
            }
        };
    }

    /**
     * Updates the stored set first and then publishes the whole set, so the published list already
     * includes this change; add and remove both pass the name through processEventName, so the two
     * paths agree on the stored form.
     */
    private void subscribeToTopics(Event event, boolean isSelected) {
        if (isSelected) {
            addEventToSubscriptionsStorage(event.getName());
        } else {
            removeEventFromSubscriptionsStorage(event.getName());
        }

        // Sends the full current list each time rather than a delta, so each publish reflects
        // every stored subscription.
        AWSPinPointCustomAttributes.addAttributeAndUpdate(keyMyScheduleArtists, getSubscriptionsFromStorage());
    }

    private void addEventToSubscriptionsStorage(String eventName) {
        // The set returned by getStringSet must not be modified in place, so a copy is edited and
        // written back; a missing key yields an empty set.
        Set<String> eventNameSet = new HashSet<>(sPref.getStringSet(keyMyScheduleArtists, new HashSet<>()));
        // Normalizing here means "Main Stage" and "MAIN STAGE" map to the same entry.
        eventName = processEventName(eventName);
        eventNameSet.add(eventName);

        // apply updates the in-memory preferences at once and writes to disk later, so
        // getSubscriptionsFromStorage right after this already sees the new set.
        sPref.edit().putStringSet(keyMyScheduleArtists, eventNameSet).apply();
    }

    private void removeEventFromSubscriptionsStorage(String eventName) {
        Set<String> eventNameSet = new HashSet<>(sPref.getStringSet(keyMyScheduleArtists, new HashSet<>()));
        eventName = processEventName(eventName);
        // Removing a name that was never stored leaves the set unchanged but still rewrites it.
        eventNameSet.remove(eventName);

        sPref.edit().putStringSet(keyMyScheduleArtists, eventNameSet).apply();
    }

    /**
     * Lowercases with the default locale and keeps at most the first 100 characters, e.g. a
     * 130-character name becomes its first 100 lowercase characters while a 12-character name is
     * only lowercased. A null name throws NullPointerException.
     */
    private String processEventName(String eventName) {
        eventName = eventName.toLowerCase();
        if (eventName.length() > MAX_EVENT_NAME_LENGTH) {
            eventName = eventName.substring(0, MAX_EVENT_NAME_LENGTH);
        }
        return eventName;
    }

    /**
     * Returns a new list; its order follows HashSet iteration and is not stable between calls.
     */
    private List<String> getSubscriptionsFromStorage() {
        return new ArrayList<>(sPref.getStringSet(keyMyScheduleArtists, new HashSet<>()));
    }

    private UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    private Retrofit provideRetrofit(OkHttpClient client) {
        // With a server override the base URL is the override plus "app/", otherwise a fixed
        // default; both forms end in a slash, which Retrofit requires of a base URL.
        return new Retrofit.Builder()
                .baseUrl(HostProvider.getServerOverride() != null ? HostProvider.getServerOverride() + "app/" : "https://user-data.example/app/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    private OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        // The interceptor is added as an application interceptor, so it sees each call once as the
        // code issues it.
        return new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
    }

    private HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // BODY level logs headers and full bodies of every user API request and response.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    @Override
    public ArrayList<Event> getEventsForItemId(int itemId, Calendar startDate, int numDays) {
        // With hideOldEvents false the window starts at midnight GMT of startDate's day; e.g.
        // numDays 2 covers that day and the next, ending 1 ms before the third midnight.
        long start = calculateStart(false, startDate);
        long end = calculateEnd(start, numDays);
        // The four unaliased columns at positions 0 to 3 (start value, start offset, end value,
        // end offset) are read by position in parseEventDetails, so they must stay first and in
        // this order in every query given to processEventResults. Here the window compares the raw
        // stored start without its offset.
        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName, Item.* "
                + "FROM Item Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id LEFT JOIN Event on Item._id = Event.ItemId LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                + "WHERE Item._id=? AND " +
                "CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) BETWEEN " + start + " AND " + end
                + " " +
                "ORDER BY Event.StartTime, Item.Name ";
        // Because the WHERE tests an Event column, items with no matching event drop out despite
        // the LEFT JOIN; only the item id is a bound argument, the window bounds are inlined.
        return processEventResults(query, new String[]{Integer.toString(itemId)});
    }

    @Override
    public List<Event> getEventsForScheduleId(int scheduleId, boolean unifiedSchedule, int[] locationId, String[] keywordsArray,
                                              List<String> filteredKeywordsList) {
        // Returns events under scheduleId with no date window. ItemKeywords and Keywords are
        // inner-joined, so an item without any keyword never appears, and an item with several
        // keywords gives one row per keyword, which processEventResults folds by EventId.
        LOG.INSTANCE.d("-getEventsForScheduleId(): unified=" + unifiedSchedule + " locationId=" + Utils.getCommaSeparatedStringFromIntArray(locationId));
        String whereClause;
        whereClause = "WHERE ItemSubItem.ParentId = " + scheduleId;
        // A null or empty array, or the single value 0, means all locations; otherwise the ids
        // become an IN list, e.g. {5, 7} limits events to those two location ids.
        if (locationId != null && locationId.length > 0
                && !(locationId.length == 1 && locationId[0] == 0)) {
            whereClause += " AND Event.LocationIds IN (" + Utils.getCommaSeparatedStringFromIntArray(locationId) + ") ";
        }
        // With both lists given a keyword must appear in both, i.e. their intersection; with one
        // list it must appear in that one. The joined lists are lowercased whole, so matching
        // expects lowercase stored keywords.
        if (filteredKeywordsList != null && filteredKeywordsList.size() > 0 &&
                keywordsArray != null && keywordsArray.length > 0) {
            whereClause += " AND (Keyword IN (" + Utils.getCommaSeparatedStringFromStringArray(keywordsArray).toLowerCase() + ")" +
                    " AND Keyword IN" + "(" + Utils.getCommaSeparatedStringFromArrayList(filteredKeywordsList).toLowerCase() + "))";
        } else if (keywordsArray != null && keywordsArray.length > 0) {
            whereClause += " AND Keyword IN (" + Utils.getCommaSeparatedStringFromStringArray(keywordsArray).toLowerCase() + ") ";

        } else if (filteredKeywordsList != null && filteredKeywordsList.size() > 0) {
            whereClause += " AND Keyword IN (" + Utils.getCommaSeparatedStringFromArrayList(filteredKeywordsList).toLowerCase() + " ) ";
        }


        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Item.*, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Event._id as EventId, Event.ItemId as ItemId, Location.Longitude as Longitude, Location.Latitude as Latitude, Location.Name as LocationName "
                + "FROM Item "
                + "JOIN Event on Item._id = Event.ItemId "
                + "JOIN ItemKeywords ON Item._id = ItemKeywords.ItemID "
                + "JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id "
                + "Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id "
                + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + whereClause;
        LOG.INSTANCE.d("getEventDaysQuery(): query=" + query);
        // All values are inlined in the SQL text, so no bind arguments are passed.
        return processEventResults(query, new String[0]);
    }

    @Override
    public Event getEvent(Item item) {
        // Starts from an Event built from the item and only fills event details onto it; with no
        // matching row the item-only event is returned, and with several rows the last row's
        // details win.
        Event event = new Event(item);
        database = DatabaseManager.getMainDatabase();
        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName "
                + "FROM Event "
                + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                + "WHERE Event.ItemId = " + "?";
        LOG.INSTANCE.d("getEvent query=" + query);
        try {
            // The query text names UserEvent, so the user database is attached before locking; the
            // finally block detaches it whether or not the query succeeded.
            if (query.contains("UserEvent"))
                database.attachDatabase(DatabaseManager.getUserDatabase());
            database.lock();
            // The item id is bound to the single placeholder.
            Cursor c = database.rawQuery(query, Integer.toString(item.getId()));
            LOG.INSTANCE.d("-getEvent(): cursor.getCount()=" + c.getCount());
            while (c.moveToNext()) {
                event = parseEventDetails(c, event);
            }
            c.close();
        } finally {
            database.detachDatabase(DatabaseManager.getUserDatabase());
            database.unlock();
        }

        return event;
    }

    /**
     * Looks an event up by Event.GUID; returns null when no row matches, and with several matches
     * the last parsed row is returned.
     */
    public Event getEvent(String eventId) {
        database = DatabaseManager.getMainDatabase();
        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName "
                + "FROM Event "
                + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                + "WHERE Event.GUID = " + "?";

        Event event = null;

        try {
            if (query.contains("UserEvent"))
                database.attachDatabase(DatabaseManager.getUserDatabase());
            database.lock();
            // eventId is bound to the GUID placeholder.
            Cursor c = database.rawQuery(query, eventId);
            LOG.INSTANCE.d("-getEvent(): cursor.getCount()=" + c.getCount());
            while (c.moveToNext()) {
                event = parseEvent(c);
            }
            c.close();
        } finally {
            database.detachDatabase(DatabaseManager.getUserDatabase());
            database.unlock();
        }

        return event;
    }

    /**
     * Runs the query and folds consecutive rows that share an EventId into one Event, so rows of
     * one event must be adjacent; joins such as ItemExtraProperties give several rows per event.
     * Extra properties and the IsGroup flag are read only when their columns exist. Afterwards
     * each event's location is replaced from LocationInfoManager and events whose parent item has
     * id 0 are dropped. args may be null or empty when the SQL has no placeholders.
     */
    private ArrayList<Event> processEventResults(String query, String[] args) {
        ArrayList<Event> events = new ArrayList<Event>();
        database = DatabaseManager.getMainDatabase();
        Event e = null;
        // Starts at 0, so a row whose EventId reads as 0 never begins a new Event, and until the
        // first nonzero id e stays null and rows are ignored. Example: EventIds 7, 7, 9 give two
        // events, with both 7 rows adding their properties to the first.
        int lastEventId = 0;
        try {
            // Only SQL that names UserEvent needs the user database attached for the my-schedule
            // join.
            if (query.contains("UserEvent"))
                database.attachDatabase(DatabaseManager.getUserDatabase());
            database.lock();

            Cursor c = database.rawQuery(query, args);
            while (c.moveToNext()) {
                // Both values are read only for the log line below; the reads still require "_id"
                // and "EventId" columns in the result.
                int itemId = c.getInt(c.getColumnIndex("_id"));
                int eventId = c.getInt(c.getColumnIndex("EventId"));
                LOG.INSTANCE.d("processEventResults id=" + itemId + "---EventId=" + eventId);

                // If we have a different eventId for the new event we are
                // processing
                if (lastEventId != eventId) {
                    // Parse the event
                    e = parseEvent(c);
                    // A fresh map per event, so properties collected for an earlier event never
                    // carry over.
                    e.setItemExtraProps(new HashMap<String, String>());
                    events.add(e);
                    // Remembering the id makes the next rows of the same event add to e instead of
                    // creating a duplicate.
                    lastEventId = eventId;
                }

                // Null only while no event has started yet.
                if (e != null) {
                    // It is possible that the select clause of the query did not have the
                    // ItemExtraProperties values so set the itemExtraProperty values only if the
                    // columns exist.
                    if (c.getColumnIndex("PropertyName") != -1
                            && c.getColumnIndex("Value") != -1) {
                        String name = c.getString(c.getColumnIndex("PropertyName"));
                        String value = c.getString(c.getColumnIndex("Value"));
                        // An event with no extra properties gets null name and value from the left
                        // join; those are skipped.
                        if (name != null && value != null) {
                            e.putItemExtraProperty(name, value);
                        }
                    }

                    // It is possible that the select clause of the query didn't have the IS_GROUP
                    // value.
                    int isGroup = c.getColumnIndex("IsGroup");
                    // A positive IsGroup marks the event as grouped; the collapsed queries set it
                    // when an item had more than one event row in range, and queries without the
                    // column leave every event ungrouped.
                    if (isGroup != -1) {
                        if (c.getInt(isGroup) > 0) {
                            e.setGrouped(true);
                        } else {
                            e.setGrouped(false);
                        }
                    } else {
                        e.setGrouped(false);
                    }
                }
            }
            c.close();
        } catch (Exception e1) {
            // Any exception, including one from a missing column, ends parsing here; the caller
            // still gets the events completed before it.
            e1.printStackTrace();
        } finally {
            // Detach runs whether or not attach ran, and before unlock so the lock covers it.
            database.detachDatabase(DatabaseManager.getUserDatabase());
            database.unlock();
        }

        for (Event event : events) {
            // Overwrites the AmpLocation built in parseEventDetails with the one
            // LocationInfoManager returns for the event's location id, which came from
            // RealLocationId.
            event.setLocation(LocationInfoManager.getLocationForItem(event.getLocationId()));
        }


        // Despite the variable name, this holds the events that passed the filter, i.e. those
        // whose parent item was found.
        ArrayList<Event> unpublishedId = new ArrayList<Event>(checkIfScheduleIsUnpublished(events));
        LOG.INSTANCE.d("events.size=" + unpublishedId.size());
        return unpublishedId;
    }

    /**
     * For each event, looks up the parent id of its item and then the parent item; a parent with
     * id 0 counts as not published and the event is removed from the copy. Iterating the input
     * while removing only from the copy keeps the indices valid; removal is by equals and drops
     * the first matching element.
     */
    private ArrayList<Event> checkIfScheduleIsUnpublished(ArrayList<Event> unpublishedEvent) {
        ArrayList<Event> unpublishedSchedules = new ArrayList<>(unpublishedEvent);
        for (int i = 0; i < unpublishedEvent.size(); i++) {
            Item schedule = ItemManager.getItemForId(ItemManager.getParentIdForItem(unpublishedEvent.get(i).getId()));
            if (schedule.getId() == 0) {
                unpublishedSchedules.remove(unpublishedEvent.get(i));
            }
        }
        return unpublishedSchedules;
    }

    protected Event parseEvent(Cursor c) {
        Event e = new Event();
        // Event._id and UserEvent._id are aliased in the SELECT lists, so "_id" resolves to the
        // Item column and the event's id is its item id, while eventId, set in parseEventDetails,
        // holds the Event row id.
        e.setId(c.getInt(c.getColumnIndex("_id")));
        e.setItemId(c.getInt(c.getColumnIndex("ItemId")));
        e.setImageFileName(c.getString(c.getColumnIndex("ImageFileName")));
        e.setImageId(c.getInt(c.getColumnIndex("ImageId")));
        e.setImageUrl(c.getString(c.getColumnIndex("ImageUrl")));
        e.setItemType(c.getString(c.getColumnIndex("ItemType")));
        e.setName(c.getString(c.getColumnIndex("Name")));
        e.setContent(c.getString(c.getColumnIndex("Content")));
        // Item columns are read first and event details added on top, so parseEventDetails can
        // also be used on an Event already built from an Item.
        e = parseEventDetails(c, e);
        return e;
    }

    /**
     * Fills time, location and my-schedule fields from the current row. Columns 0 to 3 are read by
     * position, so every caller's SELECT must begin with start value, start offset, end value, end
     * offset in that order. The offsets are added before formatting in GMT, so the strings show
     * the event's local wall time rather than the device's.
     */
    protected Event parseEventDetails(Cursor c, Event e) {
        // event details
        e.setLocationId(c.getInt(c.getColumnIndex("RealLocationId")));
        e.setLocationName(c.getString(c.getColumnIndex("LocationName")));
        long startTimeOffset = c.getLong(0);
        long startOffsetMinutes = c.getLong(1);
        long endTimeOffset = c.getLong(2);
        long endOffsetMinutes = c.getLong(3);
        // Example: a start value of 1,700,000,000,000 with offset -300 gives 1,700,000,000,000 -
        // 18,000,000 = 1,699,982,000,000.
        final long startMillis = getDateNum(startTimeOffset, startOffsetMinutes);
        final long endMillis = getDateNum(endTimeOffset, endOffsetMinutes);
        // Length in milliseconds, e.g. a start of 3,600,000 and an end of 9,000,000 give
        // 5,400,000, which is 90 minutes.
        e.setEventLength(endMillis - startMillis);
        Date startDate = new Date(startMillis);
        // Formatters are local to each call, which keeps them off shared state since
        // SimpleDateFormat is not thread-safe; month names follow the default locale.
        SimpleDateFormat df = new SimpleDateFormat("MMMM d, yyyy");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat shortFormat = new SimpleDateFormat("MMM d, yyyy");
        shortFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The epoch is the offset-adjusted value, matching the dates formatted here, not the raw
        // stored instant.
        e.setEpoch(startDate.getTime());
        e.setStartDateString(df.format(startDate));
        e.setShortStartDateString(shortFormat.format(startDate));
        e.setStartDate(startDate);
        Date endDate = new Date(endMillis);
        e.setEndDateString(df.format(endDate));
        // The variable is switched to the time pattern here, so both date strings must be
        // formatted above this line.
        df = new SimpleDateFormat("h:mm a");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        e.setStartTimeString(df.format(startDate));
        e.setEndDate(endDate);
        e.setEndTimeString(df.format(endDate));
        e.setEventId(c.getInt(c.getColumnIndex("EventId")));
        // check if myschedule event is exist
        if (c.getColumnIndex("UserEventId") != -1 && c.getColumnIndex("EventId") != -1) {
            // UserEventId equals EventId only when the left join to UserEvent found a row, i.e.
            // the event is in my schedule; otherwise the flag is cleared. Queries without a
            // UserEventId column leave the flag as it was.
            int userEventId = c.getInt(c.getColumnIndex("UserEventId"));
            if (userEventId == c.getInt(c.getColumnIndex("EventId"))) {
                LOG.INSTANCE.d("mySched = event id: " + userEventId);
                e.setMySchedule(true);
            } else {
                e.setMySchedule(false);
            }

        }
        // location details
        if (c.getColumnIndex("LocationName") != -1
                && c.getColumnIndex("Longitude") != -1
                && c.getColumnIndex("Latitude") != -1
                && c.getColumnIndex("RealLocationId") != -1) {
            // Built only when all four location columns are present in the query;
            // processEventResults later replaces this location with its own lookup.
            e.setLocation(new AmpLocation(c.getString(c.getColumnIndex("LocationName")), c.getFloat(c.getColumnIndex("Latitude")), c.getFloat(c.getColumnIndex("Longitude")), c.getInt(c.getColumnIndex("RealLocationId"))));
        }

        return e;
    }

    /**
     * Adds an offset in minutes to a millisecond value, all in long arithmetic. Example: 1,000
     * with 60 minutes gives 1,000 + 3,600,000 = 3,601,000, and with -60 gives -3,599,000.
     */
    public static long getDateNum(long startTimeOffset, long startOffsetMinutes) {
        return startTimeOffset + (startOffsetMinutes * 60 * 1000);
    }

    @Override
    public ArrayList<Item> getCategoriesForEvents(Calendar startDate,
                                                  boolean hideOldEvents, int numDays, int parentID) {
        // Returns one pseudo Item per distinct keyword carried by events in the window under
        // parentID; with hideOldEvents true the window starts at startDate's time of day instead
        // of midnight.
        long start = calculateStart(hideOldEvents, startDate);
        long end = calculateEnd(start, numDays);
        LOG.INSTANCE.d("Grabbing events for " + numDays + " days.");
        LOG.INSTANCE.d("Start is " + start + " and end is " + end);
        // parentID and the bounds are inlined, so rawQuery runs without arguments.
        String query = "SELECT distinct(Keywords._id) as KeywordId, Keywords.Keyword "
                + "FROM Item "
                + "JOIN Event on Item._id = Event.ItemId "
                + "Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id "
                + "JOIN ItemKeywords on ItemKeywords.ItemID = Item._id "
                + "JOIN Keywords on Keywords._id = ItemKeywords.KeywordID "
                + "WHERE CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) " +
                "BETWEEN " + start + " AND " + end + " "
                + "AND ParentId = " + parentID + " "
                + "ORDER BY Keywords.Keyword";
        LOG.INSTANCE.d("Query: " + query);
        List<Item> categories = new ArrayList<Item>();
        database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            Cursor c = database.rawQuery(query);
            Item i;
            LOG.INSTANCE.d("Found " + c.getCount() + " events");
            while (c.moveToNext()) {
                i = new Item();
                String name = c.getString(c.getColumnIndex("Keyword"));
                // The id is the keyword id, not an item id.
                i.setId(c.getInt(c.getColumnIndex("KeywordId")));
                // A leading "$" is dropped and the first letter uppercased, e.g. "$jazz" becomes
                // "Jazz" and "a" becomes "A". Each keyword needs at least one character after an
                // optional "$", because charAt(0) is read unconditionally below.
                if (name.length() > 0 && name.charAt(0) == '$') {
                    name = name.substring(1);
                }
                i.setName(
                        Character.toUpperCase(name.charAt(0))
                                + (name.length() > 1 ? name.substring(1) : ""));
                // Type and empty image fields mark the result as a keyword with no image.
                i.setItemType("Keyword");
                i.setImageFileName("");
                i.setImageId(0);
                i.setImageUrl("");
                categories.add(i);
            }
            c.close();
        } finally {
            database.unlock();
        }
        // categories was created as an ArrayList, so the cast holds.
        return (ArrayList<Item>) categories;
    }

    @Override
    public ArrayList<Event> getEventsForCategory(Calendar startDate, boolean hideOld,
                                                 int numDays, int parentID, int categoryId) {
        // Returns events under parentID tagged with keyword categoryId inside the window; both ids
        // are bound as parameters.
        long start = calculateStart(hideOld, startDate);
        long end = calculateEnd(start, numDays);
        LOG.INSTANCE.d("Grabbing events for " + numDays + " days.");
        LOG.INSTANCE.d("Start is " + start + " and end is " + end);
        String query;
        // With collapseEvents on, rows are grouped per item and IsGroup is 1 for items with more
        // than one event in range, listed first; e.g. an item with three showings in range gives
        // one row flagged as grouped.
        if (collapseEvents()) {
            query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName, (Count(Event._id) >1) as IsGroup, Item.* "
                    + "FROM Item "
                    + "JOIN Event on Item._id = Event.ItemId "
                    + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                    + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                    + "Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id "
                    + "JOIN ItemKeywords on ItemKeywords.ItemID = Item._id "
                    + "JOIN Keywords on Keywords._id = ItemKeywords.KeywordID "
                    + "WHERE CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) BETWEEN " + start + " AND " + end + " "
                    + "AND ParentId = ? "
                    + "AND Keywords._id = ? "
                    + "Group By Item._id Order by IsGroup Desc, Event.StartTime, Item.Name";
        } else {
            query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName, Item.* "
                    + "FROM Item "
                    + "JOIN Event on Item._id = Event.ItemId "
                    + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                    + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                    + "Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id "
                    + "JOIN ItemKeywords on ItemKeywords.ItemID = Item._id "
                    + "JOIN Keywords on Keywords._id = ItemKeywords.KeywordID "
                    + "WHERE CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) BETWEEN " + start + " AND " + end + " "
                    + "AND ParentId = ? "
                    + "AND Keywords._id = ? "
                    + "ORDER BY Event.StartTime, Item.Name";
        }
        // Order matches the placeholders: parent first, then keyword id.
        String[] args = {Integer.toString(parentID), Integer.toString(categoryId)};

        LOG.INSTANCE.d("Query: " + query);
        ArrayList<Event> events = processEventResults(query, args);
        return events;
    }


    @Override
    public boolean changeMyScheduleState(Context context, Event event) {
        // Flips the event's my-schedule state and returns the state before the flip, e.g. for an
        // event already in the schedule it is removed and true is returned.
        boolean isMyScheduleEvent = event.getMySchedule();
        int eventId = event.getEventId();
        updateMySchedule(event, !isMyScheduleEvent);

        return isMyScheduleEvent;
    }

    protected long calculateStart(boolean hideOldEvents, Calendar startDate) {
        // Same as the three-argument form with no offset.
        return calculateStart(hideOldEvents, startDate, 0);
    }

    /**
     * Builds a GMT calendar from startDate's year, month and day as read in startDate's own zone,
     * so a local calendar date is reinterpreted as that date in GMT. With hideOldEvents false the
     * time is midnight; with true it copies startDate's time fields, e.g. a local 14:30 start
     * stays 14:30 in GMT on the same date.
     */
    protected long calculateStart(boolean hideOldEvents, Calendar startDate, int offsetHours) {
        Calendar start = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        // set(year, month, date) keeps the time fields of the current moment from the new
        // calendar, which is why every time field is set explicitly below.
        start.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DATE));
        if (!hideOldEvents) {
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
        } else {
            start.set(Calendar.HOUR_OF_DAY, startDate
                    .get(Calendar.HOUR_OF_DAY));
            start.set(Calendar.MINUTE, startDate.get(Calendar.MINUTE));
            start.set(Calendar.SECOND, startDate.get(Calendar.SECOND));
            start.set(Calendar.MILLISECOND, startDate.get(Calendar.MILLISECOND));
        }

        if (offsetHours > 0) {
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MINUTE, offsetHours);
        }
        return start.getTimeInMillis();
    }

    /**
     * Used only by searchEvents. Takes the last second of inputDate's calendar day in GMT and
     * subtracts the end offset of the first Event row the cursor returns; with no rows the offset
     * stays 0. Example: an offset of -300 minutes gives offsetVal -18,000,000, so the bound moves
     * five hours later.
     */
    private long calculateEnd(Calendar inputDate) {
        Calendar end = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        end.set(inputDate.get(Calendar.YEAR), inputDate.get(Calendar.MONTH),
                inputDate.get(Calendar.DATE));

        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 59);

        long originalEndVal = end.getTimeInMillis();
        LOG.INSTANCE.d("original start time is: " + originalEndVal);

        DatabaseService db = DatabaseManager.getMainDatabase();
        try {
            db.lock();
            String query = "SELECT EndTimeWithOffsetOffsetMinutes FROM Event";
            Cursor c = db.rawQuery(query);
            long offsetVal = 0;
            if (c.moveToNext()) {
                int endTimeOffsetMinutes = c.getInt(c.getColumnIndex("EndTimeWithOffsetOffsetMinutes"));
                // Computed in int before widening to long; the product fits for offsets up to
                // 35,791 minutes.
                offsetVal = endTimeOffsetMinutes * 60 * 1000;
            }
            c.close();
            originalEndVal = originalEndVal - offsetVal;
            LOG.INSTANCE.d("adjusted start time is " + originalEndVal);
        } finally {
            db.unlock();
        }
        return originalEndVal;
    }

    /**
     * Inclusive end for SQL BETWEEN: start plus the given days minus 1 ms, e.g. 1 day gives start
     * + 86,399,999. A value of 0 gives start - 1, so the range matches nothing.
     */
    protected long calculateEnd(long start, int before) {
        return start
                + TimeUnit.MILLISECONDS.convert(before, TimeUnit.DAYS) - 1;
    }

    @Override
    public ArrayList<Event> getEvents(boolean hideOldEvents,
                                      Calendar startDate, int numDays, int parentID, boolean unifiedSchedule) {
        // Defaults: startPos 0 and returnItemCount -1, which turns off the LIMIT in
        // getEventsQuery, then no keywords and no end-of-day offset through the next overloads.
        return getEvents(hideOldEvents, startDate, numDays, parentID, 0, -1, unifiedSchedule);
    }

    /**
     * Read from the app domain settings on every call, so a changed setting applies to the next
     * query without recreating this object.
     */
    private boolean collapseEvents() {
        return SettingsManager.getAppDomainSettingBoolean("collapseevents", false);
    }

    @Override
    public ArrayList<Event> getEvents(boolean hideOldEvents, Calendar startDate, int numDays, int parentID, int startPos,
                                      int returnItemCount, boolean unifiedSchedule) {
        return getEvents(hideOldEvents, startDate, numDays, parentID, startPos, returnItemCount, unifiedSchedule, null);
    }

    @Override
    public ArrayList<Event> getEvents(boolean hideOldEvents, Calendar startDate,
                                      int numDays, int parentID, int startPos,
                                      int returnItemCount, boolean unifiedSchedule, String[] keywords) {
        LOG.INSTANCE.d("-getEvents(): Entered");
        return getEvents(hideOldEvents, startDate, numDays, parentID, startPos, returnItemCount, unifiedSchedule, keywords, 0);
    }

    @Override
    public ArrayList<Event> getEvents(boolean hideOldEvents, Calendar startDate,
                                      int numDays, int parentID, int startPos,
                                      int returnItemCount, boolean unifiedSchedule, String[] keywords, int scheduleEndOfDayOffsetSetting) {
        // The collapsed path ignores startPos, returnItemCount, keywords and the end-of-day
        // offset; only the plain path applies them.
        if (collapseEvents()) {
            String query = getCollapseEventsQuery(hideOldEvents, startDate, numDays, parentID, unifiedSchedule, false);
            // Both query builders inline every value, so null args are passed.
            ArrayList<Event> events = processEventResults(query, null);
            return events;
        } else {
            String query = getEventsQuery(hideOldEvents, startDate, numDays, parentID, startPos, returnItemCount, unifiedSchedule, keywords, scheduleEndOfDayOffsetSetting);
            ArrayList<Event> events = processEventResults(query, null);
            return events;
        }
    }

    @Override
    public List<Calendar> getEventDays(Calendar startDate, int numDays,
                                       int parentID, boolean unifiedSchedule, int locationId) {
        // Wraps the single location in an array, so a locationId of 0 still means all locations;
        // no keyword filters are applied.
        return getEventDays(startDate, numDays, parentID, unifiedSchedule, new int[]{locationId}, new String[]{}, null);
    }

    @Override
    public List<Calendar> getEventDays(Calendar startDate, int numDays,
                                       int parentID, boolean unifiedSchedule, int[] locationId, String[] keywords,
                                       List<String> filteredKeywordsList) {
        return getEventDays(startDate, numDays, parentID, unifiedSchedule, locationId, keywords, filteredKeywordsList, 0);
    }

    @Override
    public List<Calendar> getEventDays(Calendar startDate, int numDays, int parentId, boolean unifiedSchedule, int[] locationId, String[] keywords, List<String> filteredKeywordsList, int schedulesEndOfDayOffsetSetting) {
        // Runs getEventDaysQuery and turns each DateNum, MonthNum, YearNum row into a calendar at
        // midnight in the device's default zone.
        String query = getEventDaysQuery(startDate, numDays, parentId, unifiedSchedule, locationId, keywords, filteredKeywordsList, schedulesEndOfDayOffsetSetting);
        List<Calendar> days = new ArrayList<Calendar>();
        database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            Cursor c = database.rawQuery(query);
            while (c.moveToNext()) {
                try {
                    int day = Integer.parseInt(c.getString(c.getColumnIndex("DateNum")));
                    int month = Integer.parseInt(c.getString(c.getColumnIndex("MonthNum")));
                    int year = Integer.parseInt(c.getString(c.getColumnIndex("YearNum")));
                    // Month is reduced by one because Calendar months start at 0, e.g. MonthNum
                    // "03" gives month index 2.
                    GregorianCalendar gc = new GregorianCalendar(year, (month - 1), day);
                    days.add(gc);
                } catch (Exception e) {
                    // A row whose values fail to parse is logged and skipped; the other days are
                    // still returned.
                    LOG.INSTANCE.e(e.getMessage(), e);
                }
            }
            c.close();
        } finally {
            database.unlock();
        }
        LOG.INSTANCE.d("-getEventDays(): days.size()=" + days.size());
        return days;
    }

    @Override
    public String getEventDaysQuery(Calendar startDate, int numDays,
                                    int parentId, boolean unifiedSchedule, int[] locationIds, String[] keywordsArray, List<String> filteredKeywordsList) {
        // Delegates with an end-of-day offset of 0.
        return getEventDaysQuery(startDate, numDays, parentId, unifiedSchedule, locationIds, keywordsArray, filteredKeywordsList, 0);
    }

    @Override
    public String getEventDaysQuery(Calendar startDate, int numDays,
                                    int parentId, boolean unifiedSchedule, int[] locationIds, String[] keywordsArray, List<String> filteredKeywordsList, int scheduleEndOfDayOffsetSetting) {
        // Builds, without running it, a query for the distinct calendar days that have events. The
        // date window applies only when startDate is non-null and numDays is at least 0, the
        // parent filter only when unifiedSchedule is false. Keywords are left-joined, so items
        // without keywords still count unless a keyword filter is added.
        LOG.INSTANCE.d("-getEventDaysQuery(): startDate=" + Utils.getCalendarString(startDate) + " numDays=" + numDays + " unified=" + unifiedSchedule + " locationId=" + Utils.getCommaSeparatedStringFromIntArray(locationIds));
        String whereClause;
        String dateWhereClause = "";
        if (startDate != null && numDays > -1) {
            long start = calculateStart(false, startDate);
            long end = calculateEnd(start, numDays);
            dateWhereClause = "CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) BETWEEN " + start + " AND " + end;
        }

        String contentWhereClause = "";
        if (!unifiedSchedule) {
            contentWhereClause = "ParentId = " + parentId;
        }

        whereClause = "";
        // Joins the two optional parts with AND; with neither present the clause stays empty.
        if (dateWhereClause.trim().length() > 0
                || contentWhereClause.trim().length() > 0) {
            if (dateWhereClause.trim().length() > 0) {
                whereClause = "WHERE " + dateWhereClause;
                if (contentWhereClause.trim().length() > 0) {
                    whereClause += " AND ";
                }
            } else {
                whereClause = "WHERE ";
            }
            if (contentWhereClause.trim().length() > 0) {
                whereClause += contentWhereClause;
            }
        }

        // These filters begin with AND, so they need the WHERE built above to be present.
        if (locationIds != null && locationIds.length > 0
                && !(locationIds.length == 1 && locationIds[0] == 0)) {
            whereClause += " AND Event.LocationIds IN (" + Utils.getCommaSeparatedStringFromIntArray(locationIds) + ") ";
        }
        if (filteredKeywordsList != null && filteredKeywordsList.size() > 0 && keywordsArray != null && keywordsArray.length > 0) {
            whereClause += " AND (Keyword IN (" + Utils.getCommaSeparatedStringFromStringArray(keywordsArray).toLowerCase() + ")" +
                    " AND Keyword IN" + "(" + Utils.getCommaSeparatedStringFromArrayList(filteredKeywordsList).toLowerCase() + "))";
        } else if (keywordsArray != null && keywordsArray.length > 0) {
            whereClause += " AND Keyword IN (" + Utils.getCommaSeparatedStringFromStringArray(keywordsArray).toLowerCase() + ") ";
        } else if (filteredKeywordsList != null && filteredKeywordsList.size() > 0) {
            whereClause += " AND Keyword IN (" + Utils.getCommaSeparatedStringFromArrayList(filteredKeywordsList).toLowerCase() + " ) ";
        }

        // Each part takes the 10-character seconds value, subtracts the setting times 100, shifts
        // by the event's offset minutes divided by 60 as hours and formats day, month or year.
        // Example: a setting of 3 subtracts 300, and 0 or less subtracts 0. DISTINCT with the
        // ORDER BY gives each day once, earliest first.
        String query = "SELECT DISTINCT strftime('%d', substr(Event.StartTimeWithOffsetDateTime, 7, 10) -" + (scheduleEndOfDayOffsetSetting > 0 ? scheduleEndOfDayOffsetSetting * 100 : 0) + ", 'unixepoch', (StartTimeWithOffsetOffsetMinutes/60) || ' hours') as DateNum, strftime('%m', substr(Event.StartTimeWithOffsetDateTime, 7, 10) -" + (scheduleEndOfDayOffsetSetting > 0 ? scheduleEndOfDayOffsetSetting * 100 : 0) + ", 'unixepoch', (StartTimeWithOffsetOffsetMinutes/60) || ' hours') as MonthNum, strftime('%Y', substr(Event.StartTimeWithOffsetDateTime, 7, 10) -" + (scheduleEndOfDayOffsetSetting > 0 ? scheduleEndOfDayOffsetSetting * 100 : 0) + ", 'unixepoch', (StartTimeWithOffsetOffsetMinutes/60) || ' hours') as YearNum "
                + "FROM Item "
                + "JOIN Event on Item._id = Event.ItemId "
                + "LEFT JOIN ItemKeywords ON Item._id = ItemKeywords.ItemID "
                + "LEFT JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id "
                + "Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id "
                + whereClause
                + " ORDER BY YearNum, MonthNum, DateNum";
        LOG.INSTANCE.d("getEventDaysQuery(): query=" + query);
        return query;
    }

    public long getEventTime(Calendar date) {
        // Start of date's calendar day in GMT, the same lower bound the plain day-window queries
        // use.
        return calculateStart(false, date);
    }

    private String getEventsQuery(boolean hideOldEvents, Calendar startDate,
                                  int numDays, int parentID, int startPos, int returnItemCount,
                                  boolean unifiedSchedule, String[] keywordsArray, int schedulesEndOfDayOffsetSetting) {
        // Builds the plain events query with extra properties joined; unlike most queries in this
        // class, the window test uses getStartTimeBetweenQueryCondition rather than the raw start
        // value.
        LOG.INSTANCE.d("-getEventsQuery(): numDays=" + numDays);
        String dateWhereClause = "";
        String contentWhereClause = "";

        if (!unifiedSchedule) {
            contentWhereClause = "ParentId = " + parentID;
        }

        String limitClause = "";
        // LIMIT is added only when a count is given (not -1) and the has_event_limit resource is
        // true. SQLite's "LIMIT offset,count" form is used, e.g. startPos 20 and count 10 return
        // rows 21 to 30.
        if (returnItemCount != -1
                && mCtx.getResources().getBoolean(R.bool.has_event_limit)) {
            limitClause = "LIMIT " + startPos + "," + returnItemCount;
        }

        if (startDate != null) {
            LOG.INSTANCE.d("-getEventsQuery(): startDate=" + Utils.getCalendarString(startDate.getTimeInMillis()));
            // Unlike the two-argument calculateStart calls elsewhere, the end-of-day offset
            // setting is passed through here.
            long start = calculateStart(hideOldEvents, startDate, schedulesEndOfDayOffsetSetting);
            long end = calculateEnd(start, numDays);
            LOG.INSTANCE.d("-getEventsQuery(): Grabbing events for " + numDays + " days.");
            LOG.INSTANCE.d("-getEventsQuery(): start=" + start + " end=" + end);
            LOG.INSTANCE.d("-getEventsQuery(): start=" + Utils.getCalendarString(start) + " end=" + Utils.getCalendarString(end));
            dateWhereClause = getStartTimeBetweenQueryCondition(start, end);
        }

        StringBuilder whereString = new StringBuilder();
        boolean hasDateWhere = dateWhereClause != null
                && dateWhereClause.trim().length() > 0;
        boolean hasContentWhere = contentWhereClause != null
                && contentWhereClause.trim().length() > 0;

        // WHERE is written only when at least one part exists, with AND only between parts that
        // are present.
        if (hasDateWhere || hasContentWhere) {
            whereString.append("WHERE ");
            if (hasDateWhere) {
                whereString.append(dateWhereClause);
                if (hasContentWhere)
                    whereString.append(" AND ");
            }
            if (hasContentWhere) {
                whereString.append(contentWhereClause);
            }
        }

        // Keyword tables are joined only when keywords are given, so otherwise items without
        // keywords still appear; the keyword condition starts with AND and so needs the WHERE
        // above.
        StringBuilder keywordJoin = new StringBuilder();
        if (keywordsArray != null && keywordsArray.length > 0) {
            keywordJoin.append("JOIN ItemKeywords ON Item._id = ItemKeywords.ItemID ");
            keywordJoin.append("JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id ");
            whereString.append(" AND Keyword IN (" + Utils.getCommaSeparatedStringFromStringArray(keywordsArray).toLowerCase() + ") ");
        }

        // The left join to ItemExtraProperties yields one row per property, which
        // processEventResults folds back into one event by EventId.
        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName, Item.*, " +
                "ItemExtraProperties.PropertyName as PropertyName, ItemExtraProperties.Value as Value " +
                "FROM Item " +
                "Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id " +
                "JOIN Event on Item._id = Event.ItemId " +
                keywordJoin.toString() +
                "LEFT OUTER JOIN Location on LocationId = Location.ItemId " +
                "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId " +
                "LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId " +
                whereString.toString() +
                " ORDER BY Event.StartTime, Item.Name " + limitClause;
        LOG.INSTANCE.d("-getEventsQuery(): Query: " + query);
        return query;
    }

    /**
     * Gets a "between" query condition. This builds the between condition so that it actually checks for the correct
     * time. The ticks timestamp (in milliseconds since epoch/unix timestamp) returned in the query returns the GMT
     * time but the list should be showing it based on the event's time. The StartTimeWithOffsetOffsetMinutes is
     * the number of minutes that the event's time is different from GMT. By adding it to the ticks value returned, we
     * can convert it to a ticks value that make it so that the event will be shown on the correct date based on the
     * event's time (local to the event's location).
     *
     * @param start the from date
     * @param end   the to date
     * @return The between query condition.
     */
    private String getStartTimeBetweenQueryCondition(long start, long end) {
        // Example: start 100 and end 200 give "(CAST(...) + Event.StartTimeWithOffsetOffsetMinutes
        // * 60 * 1000) BETWEEN 100 AND 200", so each event is matched by its offset-adjusted
        // start.
        return String.format(Locale.getDefault(), "(%s + %s) BETWEEN %d AND %d", "CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER)", "Event.StartTimeWithOffsetOffsetMinutes * 60 * 1000", start, end);
    }

    /**
     * Builds the collapsed query: one row per item via GROUP BY Item._id, with IsGroup set when
     * the item has more than one event in the window; in SQLite the other selected columns come
     * from one of the grouped rows. startDate must be non-null because calculateStart reads it.
     */
    private String getCollapseEventsQuery(boolean hideOldEvents, Calendar startDate,
                                          int numDays, int parentID, boolean unifiedSchedule, boolean alphaSort) {
        String contentWhereClause = "";
        String query;

        if (!unifiedSchedule) {
            // Starts with a space and AND because it is appended right after the window condition.
            contentWhereClause = " AND ParentId = " + parentID;
        }

        long start = calculateStart(hideOldEvents, startDate);
        long end = calculateEnd(start, numDays);
        LOG.INSTANCE.d("Real Grabbing events for " + numDays + " days.");
        LOG.INSTANCE.d("Start is " + start + " and end is " + end);
        String orderBy = " Order by IsGroup Desc, Event.StartTime, Item.Name";
        // Alphabetical mode, used by getAlphabetEvents, replaces the grouped-first order with a
        // case-insensitive name order.
        if (alphaSort) {
            orderBy = " ORDER BY Item.Name COLLATE NOCASE";
        }

        query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName, (Count(Event._id) >1) as IsGroup, Item.* "
                + "FROM Item "
                + "Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id "
                + "JOIN Event on Item._id = Event.ItemId "
                + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                + "WHERE " + getStartTimeBetweenQueryCondition(start, end) + contentWhereClause
                + " Group By Item._id"
                + orderBy;
        LOG.INSTANCE.d("Query: " + query);

        return query;
    }

    @Override
    public ArrayList<Event> getMyScheduleEvents() {
        // Returns every my-schedule event regardless of date: the WHERE on UserEvent._id keeps
        // only rows where the left join found a match.
        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, Location.Longitude as Longitude, Location.Latitude as Latitude,trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Name as LocationName, Item.* "
                + "FROM Item "
                + "JOIN Event on Item._id = Event.ItemId "
                + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                + "WHERE UserEvent._id = Event._id "
                + "ORDER BY Event.StartTime";
        LOG.INSTANCE.d("getMyScheduleEvents my schedule Query: " + query);
        // No placeholders, so args are null.
        return processEventResults(query, null);
    }

    @Override public ArrayList<Event> getEventsForSync(){
        // All events with no filter or order; the UserEvent join still sets each event's
        // my-schedule flag.
        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, Location.Longitude as Longitude, Location.Latitude as Latitude,trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Name as LocationName, Item.* "
                + "FROM Item "
                + "JOIN Event on Item._id = Event.ItemId "
                + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId ";
        LOG.INSTANCE.d("getEventsForSync my schedule Query: " + query);
        return processEventResults(query, null);
    }


    /**
     * Get events at a given location
     *
     * @param locationId location item id
     */
    @Override
    public List<Event> getEventsAtLocation(Integer locationId) {
        // No date window applies; locationId is unboxed when turned into the bind argument, so it
        // must not be null.
        LOG.INSTANCE.d("get events at location id=" + locationId);
        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, Location.Longitude as Longitude, Location.Latitude as Latitude,trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Name as LocationName, Item.* "
                + "FROM Item "
                + "JOIN Event on Item._id = Event.ItemId "
                + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                + "WHERE Location.ItemId=? "
                + "ORDER BY Event.StartTime";
        String[] args = {Integer.toString(locationId)};
        LOG.INSTANCE.d("query:" + query);
        List<Event> events = processEventResults(query, args);
        return events;
    }

    @Override
    public ArrayList<Event> getEventsAtLocation(int itemId, Calendar startDate,
                                                int numDays) {

        // Events at location itemId in a numDays window from midnight GMT; the location id is
        // bound, the window bounds inlined.
        long start = calculateStart(false, startDate);
        long end = calculateEnd(start, numDays);
        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, Location.Longitude as Longitude, Location.Latitude as Latitude,trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Name as LocationName, Item.* "
                + "FROM Item "
                + "JOIN Event on Item._id = Event.ItemId "
                + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                + "WHERE Location.ItemId=? "
                + "AND CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) BETWEEN "
                + start + " AND " + end + " " +
                "ORDER BY Event.StartTime, Item.Name";
        LOG.INSTANCE.d("itemId is " + itemId);
        LOG.INSTANCE.d("query is " + query);
        String[] args = {Integer.toString(itemId)};
        return processEventResults(query, args);
    }

    @Override
    public ArrayList<Event> getEventsAtLocation(int locationId, int scheduleId, Calendar startDate,
                                                int numDays) {

        // Like the previous method plus a parent schedule filter; the location is bound first,
        // then the schedule.
        long start = calculateStart(false, startDate);
        long end = calculateEnd(start, numDays);
        // This SELECT has no Latitude or Longitude columns, so parseEventDetails builds no
        // location and only the LocationInfoManager lookup in processEventResults supplies it.
        String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Name as LocationName, Item.* "
                + "FROM Item "
                + "Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id "
                + "JOIN Event on Item._id = Event.ItemId "
                + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                + "WHERE Location.ItemId=? "
                + "AND ParentId = ? "
                + "AND CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) BETWEEN "
                + start + " AND " + end + " " +
                "ORDER BY Event.StartTime, Item.Name";
        LOG.INSTANCE.d("itemId is " + locationId);
        LOG.INSTANCE.d("query is " + query);
        String[] args = {Integer.toString(locationId), Integer.toString(scheduleId)};
        return processEventResults(query, args);
    }

    @Override
    public ArrayList<Event> getAlphabetEvents(Calendar startDate, boolean hideOld, int numDays, int parentID, int startPos, int returnItemCount, boolean unifiedSchedule) {
        // start and end are used only by the non-collapsed query; the collapsed path computes its
        // own inside getCollapseEventsQuery.
        long start = calculateStart(hideOld, startDate);
        long end = calculateEnd(start, numDays);
        ArrayList<Event> events;

        if (collapseEvents()) {
            String query = getCollapseEventsQuery(hideOld, startDate, numDays, parentID, unifiedSchedule, true);
            events = processEventResults(query, null);
        } else {
            // The non-collapsed alphabetical query joins UserEvent, so the my-schedule flag is
            // set from it.
            String query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName, Item.* "
                    + "FROM Item "
                    + "Inner Join ItemSubItem On ItemSubItem.ChildId = Item._id "
                    + "JOIN Event on Item._id = Event.ItemId "
                    + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                    + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                    + "WHERE CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) BETWEEN "
                    + start + " AND " + end + " " +
                    "AND ParentId = ? " +
                    "ORDER BY Item.Name COLLATE NOCASE "
                    + ((mCtx.getResources().getBoolean(R.bool.has_event_limit)) ? "LIMIT ?,?"
                    : "");
            // The parent is bound first, then startPos and returnItemCount when the LIMIT
            // placeholders are present.
            String[] args = (mCtx.getResources().getBoolean(R.bool.has_event_limit))
                    ? new String[]{Integer.toString(parentID),
                    Integer.toString(startPos),
                    Integer.toString(returnItemCount)}
                    : new String[]{Integer.toString(parentID)};
            events = processEventResults(query, args);
        }

        return events;
    }


    @Override
    public ArrayList<Event> getKeywordEvents(Calendar startDate, boolean hideOld, int numDays, int parentID, int startPos, int returnItemCount, String[] searchKeywords) {
        // Delegates with an end-of-day offset of 0.
        return getKeywordEvents(startDate, hideOld, numDays, parentID, startPos, returnItemCount, searchKeywords, 0);
    }

    @Override
    public ArrayList<Event> getKeywordEvents(Calendar startDate, boolean hideOld, int numDays, int parentID, int startPos, int returnItemCount, String[] searchKeywords, int scheduleEndOfDayOffsetSetting) {
        //First build up the where criteria
        String keywords = "";
        // Builds a quoted, comma-separated list: each keyword is lowercased and its quotes
        // doubled, e.g. {"Rock", "Kid's"} gives 'rock','kid''s'. searchKeywords must not be null.
        for (String k : searchKeywords) {
            k = k.toLowerCase().replace("'", "''");
            keywords += "'" + k + "',";
        }
        // Drops the trailing comma; an empty array leaves an empty list.
        if (keywords.length() > 0) {
            keywords = keywords.substring(0, keywords.length() - 1);
        }
        // Removes a space directly before a quote, e.g. a trailing space in 'jazz ' gives 'jazz'.
        keywords = keywords.replaceAll(" '", "'");

        String query;
        // With a start date the window applies; without one the query uses no date range.
        if (startDate != null) {
            long start = calculateStart(hideOld, startDate, scheduleEndOfDayOffsetSetting);
            long end = calculateEnd(start, numDays);
            LOG.INSTANCE.d("Grabbing events for " + numDays + " days.");
            LOG.INSTANCE.d("Start is " + start + " and end is " + end);
            query = buildKeywordQuery(start, end, keywords, parentID, startPos, returnItemCount);
        } else {
            query = buildKeywordQueryWithoutStartDate(keywords, parentID, startPos, returnItemCount, scheduleEndOfDayOffsetSetting);
        }

        LOG.INSTANCE.d("Query: " + query);
        // Values are inlined, so no bind arguments are passed.
        ArrayList<Event> events = processEventResults(query, null);

        return events;
    }

    /**
     * The window compares the raw stored start value. The collapsed form groups per item and takes
     * no LIMIT; the plain form pages with LIMIT startPos,returnItemCount, and a count of -1 means
     * no row cap in SQLite.
     */
    private String buildKeywordQuery(long start, long end, String keywords, int parentID, int startPos, int returnItemCount) {
        String query;
        String contentWhereClause = "";

        // parentID of 0 or less means no schedule filter.
        if (parentID > 0) {
            contentWhereClause = " AND ParentId = " + parentID;
        }

        if (collapseEvents()) {
            query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName, (Count(Event._id) >1) as IsGroup, Item.* "
                    + "FROM Item "
                    + "JOIN ItemSubItem on Item._id = ItemSubItem.ChildId "
                    + "JOIN Event on Item._id = Event.ItemId "
                    + "LEFT JOIN ItemKeywords ON Item._id = ItemKeywords.ItemID "
                    + "LEFT JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id "
                    + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                    + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                    + "WHERE CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) BETWEEN " + start + " AND " + end + " "
                    + "AND Keyword IN (" + keywords + ")"
                    + contentWhereClause
                    + " Group By Item._id "
                    + "Order by IsGroup Desc, Event.StartTime, Item.Name";
        } else {
            query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName,  Item.* from Item "
                    + "JOIN ItemSubItem on Item._id = ItemSubItem.ChildId "
                    + "JOIN Event on Item._id = Event.ItemId "
                    + "LEFT JOIN ItemKeywords ON Item._id = ItemKeywords.ItemID "
                    + "LEFT JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id "
                    + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                    + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                    + "WHERE CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) BETWEEN " + start + " AND " + end + " "
                    + "AND Keyword IN (" + keywords + ")"
                    + contentWhereClause
                    + " ORDER BY Event.StartTime LIMIT " + startPos + "," + returnItemCount;
        }
        return query;
    }

    private String buildKeywordQueryWithoutStartDate(String keywords, int parentID, int startPos, int returnItemCount, int schedulesEndOfDayOffsetSetting) {
        String query;
        // Negative offsets are treated as 0.
        if (schedulesEndOfDayOffsetSetting <= 0)
            schedulesEndOfDayOffsetSetting = 0;
        String contentWhereClause = "";

        if (parentID > 0) {
            contentWhereClause = " AND ParentId = " + parentID;
        }

        // The setting is subtracted in SQL from the second selected column, the start offset in
        // minutes, so parseEventDetails moves the start earlier, e.g. 60 shifts it by 3,600,000 ms
        // and the event length grows by the same amount. The WHERE begins with the start value by
        // itself, which SQLite treats as true when nonzero, so no date range is applied.
        if (collapseEvents()) {
            query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes -" + schedulesEndOfDayOffsetSetting + ", CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName, (Count(Event._id) >1) as IsGroup, Item.* "
                    + "FROM Item "
                    + "JOIN ItemSubItem on Item._id = ItemSubItem.ChildId "
                    + "JOIN Event on Item._id = Event.ItemId "
                    + "LEFT JOIN ItemKeywords ON Item._id = ItemKeywords.ItemID "
                    + "LEFT JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id "
                    + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                    + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                    + "WHERE CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER)"
                    + " AND Keyword IN (" + keywords + ")"
                    + contentWhereClause
                    + " Group By Item._id "
                    + "Order by IsGroup Desc, Event.StartTime, Item.Name";
        } else {
            query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes -" + schedulesEndOfDayOffsetSetting + ", CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName,  Item.* from Item "
                    + "JOIN ItemSubItem on Item._id = ItemSubItem.ChildId "
                    + "JOIN Event on Item._id = Event.ItemId "
                    + "LEFT JOIN ItemKeywords ON Item._id = ItemKeywords.ItemID "
                    + "LEFT JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id "
                    + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                    + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                    + "WHERE CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER)"
                    + " AND Keyword IN (" + keywords + ")"
                    + contentWhereClause
                    + " ORDER BY Event.StartTime LIMIT " + startPos + "," + returnItemCount;
        }
        return query;
    }

    @Override
    public ArrayList<Item> getEventsAndItemsAtLocation(Integer locationId, String searchPhrase) {
        // Finds items tied to locationId either through ItemLocation or through an event's
        // LocationIds, whose name, content or a keyword contains searchPhrase. A null phrase
        // becomes empty, which matches every item at the location.
        String query;
        ArrayList<Item> itemList = new ArrayList<Item>();
        if (searchPhrase == null)
            searchPhrase = "";
        // Escape quotes so the phrase stays inside the string literal
        searchPhrase = searchPhrase.replace("'", "''");
        // DISTINCT removes the duplicates the event and keyword joins produce; "%%" is plain text
        // here, two wildcards that behave as one.
        query = "SELECT DISTINCT Item._id, Item.* from Item "
                + "INNER JOIN ItemLocation ON ItemLocation.ItemId = Item._id "
                + "LEFT JOIN Event ON Item._id = Event.ItemId "
                + "LEFT JOIN ItemKeywords ON Item._id = ItemKeywords.ItemID "
                + "LEFT JOIN Keywords on Keywords._id = ItemKeywords.KeywordID "
                + "INNER JOIN ItemSubItem on Item._id = ItemSubItem.ChildId "
                + "WHERE (Event.LocationIds=" + locationId + " OR ItemLocation.LocationId=" + locationId + ") "
                + "AND (Item.Name LIKE '%%" + searchPhrase + "%%' "
                + "OR Item.Content LIKE '%%" + searchPhrase + "%%' "
                + "OR Keywords.Keyword LIKE '%%" + searchPhrase + "%%') "
                + "ORDER BY Rank";
        database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            Cursor c = database.rawQuery(query);
            while (c.moveToNext()) {
                Item item = new Item();
                item.setId(c.getInt(c.getColumnIndex("_id")));
                item.setImageFileName(c.getString(c.getColumnIndex("ImageFileName")));
                item.setImageId(c.getInt(c.getColumnIndex("ImageId")));
                item.setImageUrl(c.getString(c.getColumnIndex("ImageUrl")));
                item.setItemType(c.getString(c.getColumnIndex("ItemType")));
                item.setName(c.getString(c.getColumnIndex("Name")));
                item.setContent(c.getString(c.getColumnIndex("Content")));
                itemList.add(item);
            }
            c.close();
        } finally {
            database.unlock();
        }
        LOG.INSTANCE.d("Found " + itemList.size() + " events and items at the location " + locationId + " with the query: " + query);
        // Returns null, not an empty list, when nothing matches.
        return itemList.size() == 0 ? null : itemList;
    }

    @Override
    public Item getHeaderRow(int parentId) {
        // Fills one Item from the Header items under parentId. Each row overwrites the same fields
        // and adds its extra property, so properties of one header accumulate, and with several
        // headers the fields of the last row win. No rows leave an empty Item.
        String query;
        Item itemInfo = new Item();
        query = "SELECT item.*, itemsubitem.path, ItemExtraProperties.PropertyName, ItemExtraProperties.Value "
                + "FROM ItemSubItem "
                + "INNER JOIN Item on Item._id = ItemSubItem.ChildId "
                + "LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId "
                + "WHERE ItemType LIKE 'Header' AND ParentId = " + parentId + " "
                + "ORDER BY Rank";
        database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            Cursor c = database.rawQuery(query);
            while (c.moveToNext()) {
                itemInfo.setId(c.getInt(c.getColumnIndex("_id")));
                itemInfo.setImageFileName(c.getString(c.getColumnIndex("ImageFileName")));
                itemInfo.setImageId(c.getInt(c.getColumnIndex("ImageId")));
                itemInfo.setImageUrl(c.getString(c.getColumnIndex("ImageUrl")));
                itemInfo.setItemType(c.getString(c.getColumnIndex("ItemType")));
                itemInfo.setName(c.getString(c.getColumnIndex("Name")));
                itemInfo.setContent(c.getString(c.getColumnIndex("Content")));
                //get item extend property name and value
                itemInfo.putItemExtraProperty(c.getString(c.getColumnIndex("PropertyName")), c.getString(c.getColumnIndex("Value")));
            }
            c.close();
        } finally {
            database.unlock();
        }
        return itemInfo;
    }

    @Override
    public void updateMySchedule(Event event, boolean isMySchedule) {
        // Delegates with isFromSync false.
        updateMySchedule(event, isMySchedule, false);
    }

    @Override
    public void updateMySchedule(Event event, boolean isMySchedule, boolean isFromSync) {
        // A null event is only logged. Otherwise the local UserEvent row is written or deleted
        // first, then the remote call is queued, then subscriptions are updated; the remote call
        // and the subscription update run even when the local write reports failure.
        if (event == null) {
            Log.i("Event", "UpdateMySchedule not found");
        } else {
            int eventId = event.getEventId();
            ContentValues value = new ContentValues();

            // The row holds only the event id; brackets quote the column name in SQLite.
            value.put("[_id]", eventId);
            // UserEvent lives in the user database, not the main content database the read queries
            // use.
            database = DatabaseManager.getUserDatabase();
            long i = 0;
            try {
                database.lock();
                if (!isMySchedule) {
                    // The result is the count of deleted rows, so 0 means the event was not in the
                    // schedule.
                    i = database.delete("UserEvent", "_id=" + eventId);
                    AnalyticsManagerImpl.removeMyScheduleEvent(event);
                } else {
                    // A result of -1 is logged as failure below; any other nonzero value as
                    // success.
                    i = database.insertOrUpdate("UserEvent", value, "_id");
                    analyticsManager.addMyScheduleEvent(mCtx, event);
                }
                if (i != -1 && i != 0) {
                    LOG.INSTANCE.d("Successfully updated my schedule");
                } else {
                    if (i == -1) {
                        LOG.INSTANCE.e("Update of my schedule failed!");
                    }
                    if (i == 0) {
                        LOG.INSTANCE.e("delete fail from my schedule");
                    }
                }
            } finally {
                database.unlock();
            }

            // Mirror the change in the remote user schedule
            if (isMySchedule) {
                // Remote calls use the item id, not the event id, with the device id identifying
                // the user; enqueue runs them asynchronously, so this method returns before the
                // server answers.
                userApi.putItemToMySchedule(AppDomain.getAppDomainID(), Messaging.getDeviceId(), event.getItemId()).enqueue(emptyCallback);
            } else {
                userApi.deleteItemFromMySchedule(AppDomain.getAppDomainID(), Messaging.getDeviceId(), event.getItemId()).enqueue(emptyCallback);
            }

            // Subscription names come from event.getName(), so the event needs its item columns
            // parsed.
            subscribeToTopics(event, isMySchedule);
        }
    }


    @Override
    public boolean getMySchedule(int eventId) {
        // True when a UserEvent row with this id exists and its id is positive; an id of 0 always
        // gives false.
        boolean isMySchedule = false;
        int Id;
        database = DatabaseManager.getUserDatabase();
        try {
            database.lock();
            Cursor c = database.query("UserEvent", new String[]{"_id"}, "_id=" + eventId, null, null, null, null);
            while (c.moveToNext()) {
                Id = c.getInt(c.getColumnIndex("_id"));
                if (Id > 0)
                    isMySchedule = true;
            }
            c.close();
        } finally {
            database.unlock();
        }
        return isMySchedule;
    }

    /**
     * Downloads events for numDays from startDate unless they are already stored up to that day.
     * It returns true on every path; completion is reported through loadingDelegate, either at
     * once here or later from a pool thread when the batch ends.
     */
    public boolean runEventService(Activity ctx, LoadingDelegate loadingDelegate,
                                   Calendar startDate, int numDays, List<Integer> specialCalendarIds) {
        //set delegate
        delegate = loadingDelegate;
        LOG.INSTANCE.d("-runEventService(): delegate.getClass()=" + delegate.getClass());

        //set dates
        Calendar endDate = Calendar.getInstance();
        // End is startDate plus numDays calendar days in the default zone.
        endDate.setTime(startDate.getTime());
        endDate.add(Calendar.DATE, numDays);
        // maxDate comes from the database only once per instance; afterwards it tracks the end
        // dates of earlier runs.
        if (maxDate == null) {
            maxDate = Calendar.getInstance();
            maxDate.setTimeInMillis(getMaxDate());
        }
        LOG.INSTANCE.d("-runEventService(): startDate=" + Utils.getCalendarString(startDate.getTimeInMillis()));
        LOG.INSTANCE.d("-runEventService(): endDate=" + Utils.getCalendarString(endDate.getTimeInMillis()));
        LOG.INSTANCE.d("-runEventService(): maxDate=" + Utils.getCalendarString(maxDate.getTimeInMillis()));

        //check if syncing events necessary
        if (maxDate.after(endDate) || (
                maxDate.get(Calendar.DATE) == endDate.get(Calendar.DATE) &&
                        maxDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH) &&
                        maxDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR))) {
            // Reached when maxDate is after endDate or on the same calendar day, e.g. data stored
            // through ten days ahead and a request ending eight days ahead; the delegate is
            // notified synchronously and nothing is fetched.
            LOG.INSTANCE.d("-runEventService(): already have all days");
            LOG.INSTANCE.d("-runEventService(): call delegate finishedLoading");
            delegate.finishedLoading();
            return true;
        } else if (startDate.before(maxDate)) {
            // Some days are present: the start moves to maxDate and numDays drops by the whole
            // days between, e.g. exactly 3 days (259,200,000 ms) apart turn 10 requested days into
            // 7.
            LOG.INSTANCE.d("-runEventService(): already have some days");
            long diff = maxDate.getTimeInMillis() - startDate.getTimeInMillis();
            double lessDays = Math.ceil(diff / (24 * 60 * 60 * 1000));
            startDate = maxDate;
            numDays -= lessDays;
            LOG.INSTANCE.d("-runEventService(): already have up to " + maxDate.toString());
            LOG.INSTANCE.d("-runEventService(): resetting start date to max date and getting " + numDays + " days");
        }

        String dataServiceUrl = hostProvider.getDataServiceUrl();
        String appDomainId = AppDomain.getAppDomainID();

        // Events come from the content service base; items, keywords, relationships and extra
        // properties come from the event service base.
        String contentUrlFormat = dataServiceUrl + "Content.svc/app/" + appDomainId + "/";
        String eventUrlFormat = dataServiceUrl + "EventService.svc/app/" + appDomainId + "/";

        String downloadPath = ctx.getFilesDir().getAbsolutePath();
        // The start date is written as M/d/yyyy in GMT.
        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy");
        sdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        String urlParams = "/since/%d?startDate=" + sdf.format(startDate.getTime())
                + "&numDays=" + numDays;
        LOG.INSTANCE.d("-runEventService(): downloading from urlParams=" + urlParams);

        // Holding the monitor keeps updateSyncProgress from ending the batch before every id is
        // submitted.
        synchronized (this) {
            // With no special calendar ids one set of five callables is queued; otherwise one set
            // per id.
            if (specialCalendarIds == null || specialCalendarIds.size() <= 0) {
                runOneCalEventService(contentUrlFormat, eventUrlFormat, urlParams);
            } else {
                LOG.INSTANCE.d("cal_ids=" + specialCalendarIds);
                int cal_id;
                Iterator<Integer> i = specialCalendarIds.iterator();
                while (i.hasNext()) {
                    cal_id = i.next();
                    // Each special calendar id is placed before the shared parameters, giving
                    // "/<id>/since/...". The callables of every id join one sync batch.
                    String newUrl = "/" + cal_id + urlParams;
                    LOG.INSTANCE.d("newUrl=" + newUrl);
                    runOneCalEventService(contentUrlFormat, eventUrlFormat, newUrl);
                }
            }
        }
        // Advanced as soon as the downloads are queued, before they finish, so a repeat call for
        // the same range returns at once.
        maxDate = endDate;
        return true;
    }

    /**
     * Queues five callables, one per table, for one URL suffix; only runEventService calls it,
     * inside its synchronized block.
     */
    private void runOneCalEventService(String contentUrlFormat,
                                       String eventUrlFormat, String urlParams) {
        LOG.INSTANCE.d("-runOneCalEventService(): contentService=" + contentUrlFormat);
        LOG.INSTANCE.d("-runOneCalEventService(): eventService=" + eventUrlFormat);
        LOG.INSTANCE.d("-runOneCalEventService(): urlParams=" + urlParams);

        // A new list of pending callables, which updateSyncProgress counts down, is started only
        // when no batch is pending. Otherwise this call's callables join the pending batch.
        boolean newBatch = eventSyncCallables == null || eventSyncCallables.isEmpty();
        if (newBatch) {
            eventSyncCallables = new ArrayList<EventSyncCallable>();
        }
        // Index of this call's first callable, so only the new ones are submitted below; e.g. with
        // 3 still pending and 5 added, indices 3 to 7 are submitted.
        int firstNew = eventSyncCallables.size();

        // Each callable pairs a local table name with its download URL; the last argument, paged,
        // is false for all five.
        eventSyncCallables.add(new EventSyncCallable(syncer, "Event",
                contentUrlFormat + "events" + urlParams, "Id", false));

        eventSyncCallables.add(new EventSyncCallable(syncer, "Item",
                eventUrlFormat + "eventitems" + urlParams, "Id", false));

        eventSyncCallables.add(new EventSyncCallable(syncer, "ItemKeywords",
                eventUrlFormat + "eventitemkeywords" + urlParams, "Id", false));

        eventSyncCallables.add(new EventSyncCallable(syncer, "ItemSubitem",
                eventUrlFormat + "eventitemrelationships" + urlParams, "Id", false));

        // Add new callable to track ItemExtraProperties
        eventSyncCallables.add(new EventSyncCallable(syncer, "ItemExtraProperties",
                eventUrlFormat + "eventitemextraproperties" + urlParams, "Id", false));

        if (newBatch) {
            // Four threads for five callables per set, so at least one waits for a free thread.
            executorSvc = Executors.newFixedThreadPool(4);
        }

        database = DatabaseManager.getMainDatabase();
        if (newBatch) {
            // Held open once per batch; updateSyncProgress releases it with finishHoldOpen when
            // the last callable reports.
            database.holdOpen();
        }

        // Reentrant: the caller already holds this monitor.
        synchronized (this) {
            for (EventSyncCallable callable : eventSyncCallables.subList(firstNew, eventSyncCallables.size())) {
                executorSvc.submit(callable);
            }
        }
    }

    @Override
    public long getMaxDate() {
        // Largest stored start value over all events, in the same units as the query bounds.
        return getDateAggregate("MAX");
    }

    @Override
    public long getMinDate() {
        // Smallest stored start value over all events.
        return getDateAggregate("MIN");
    }

    /**
     * The function name is inlined into the SQL, so only aggregate names such as MAX or MIN belong
     * here; the loop keeps the last row, and an aggregate returns one.
     */
    private long getDateAggregate(String function) {
        long date = 0;
        database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            String query = "SELECT " + function + "(" + "CAST(SUBSTR(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER)) FROM Event";

            Cursor c = database.rawQuery(query);
            while (c.moveToNext()) {
                date = c.getLong(0);
            }
            c.close();
        } finally {
            database.unlock();
        }

        // Logs the cached maxDate, not the value just read.
        if (maxDate != null)
            LOG.INSTANCE.d("-getDateAggregate(): maxDate=" + Utils.getCalendarString(maxDate.getTimeInMillis()));
        else
            LOG.INSTANCE.d("-getDateAggregate(): maxDate=" + maxDate);
        return date;
    }

    @Override
    public ArrayList<Event> searchEvents(String keywords, Calendar startDate, Calendar endDate, boolean hideOld, String[] filteredKeywordsList) {
        // Text and keyword search with an optional date range. The start uses calculateStart and
        // the end uses calculateEnd(Calendar), the end of endDate's day shifted by an event's
        // offset; with only one bound an open-ended comparison is used.
        long startLong = 0;
        long endLong = 0;
        boolean hasStart = false;
        boolean hasEnd = false;

        if (startDate != null) {
            startLong = calculateStart(hideOld, startDate);
            hasStart = true;
        }

        if (endDate != null) {
            endLong = calculateEnd(endDate);
            hasEnd = true;
        }

        StringBuilder dateCriteria = new StringBuilder();
        dateCriteria.append("CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER) ");
        if (hasStart && hasEnd) {
            dateCriteria.append("BETWEEN ");
            dateCriteria.append(startLong);
            dateCriteria.append(" AND ");
            dateCriteria.append(endLong);
        } else if (hasStart) {
            dateCriteria.append(" >= ").append(startLong);
        } else if (hasEnd) {
            dateCriteria.append(" <= ").append(endLong);
        }

        String keywordCondition = "";
        StringBuilder keywordsGroupBy = new StringBuilder();
        StringBuilder keywordJoin = new StringBuilder();
        // Every filtered keyword must be present: rows are grouped per event and kept only when
        // they carry at least as many distinct keywords as were given, e.g. {"rock", "jazz"} keeps
        // only items tagged with both.
        if (filteredKeywordsList != null && filteredKeywordsList.length > 0) {
            for (String k : filteredKeywordsList) {
                // Each keyword is lowercased and its quotes doubled, e.g. "Kid's" becomes
                // 'kid''s'.
                keywordCondition += "'" + k.toLowerCase().replace("'", "''") + "',";
            }
            if (keywordCondition.length() > 0) {
                keywordCondition = keywordCondition.substring(0, keywordCondition.length() - 1);
            }
            keywordCondition = " Keyword IN (" + keywordCondition + ")";

            keywordsGroupBy.append(" GROUP BY EventId, Event.StartTime HAVING COUNT(DISTINCT Keywords._id)").append(" >= ").append(filteredKeywordsList.length);
            keywordJoin.append("JOIN ItemKeywords ON Item._id = ItemKeywords.ItemID ");
            keywordJoin.append("JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id ");
        }

        StringBuilder searchCriteria = null;
        // Matches the text as a substring of name or content; blank text adds no condition.
        if (keywords != null && keywords.trim().length() > 0) {
            // Escape quotes so the search text stays inside the string literal
            String escapedKeywords = keywords.replace("'", "''");
            searchCriteria = new StringBuilder();
            searchCriteria.append("(Item.Name");
            searchCriteria.append(" LIKE '%");
            searchCriteria.append(escapedKeywords);
            searchCriteria.append("%' OR");
            searchCriteria.append(" Item.Content");
            searchCriteria.append(" LIKE '%");
            searchCriteria.append(escapedKeywords);
            searchCriteria.append("%')");
        }
        StringBuilder whereClause = new StringBuilder();
        // WHERE is written only when a condition exists, and AND only between conditions that are
        // present.
        if (hasStart || hasEnd || keywordCondition.length() > 0 || searchCriteria != null) {
            whereClause.append("WHERE ");
        }
        if (hasStart || hasEnd) {
            whereClause.append(dateCriteria);
            if (keywordCondition.length() > 0 || searchCriteria != null) {
                whereClause.append(" AND ");
            }
        }
        if (keywordCondition.length() > 0) {
            whereClause.append(keywordCondition);
            if (searchCriteria != null) {
                whereClause.append(" AND ");
            }
        }
        if (searchCriteria != null) {
            whereClause.append(searchCriteria);
        }
        LOG.INSTANCE.d("1Start is " + startLong + " and end is " + endLong);

        String query = buildSearchQuery(keywordJoin.toString(), whereClause.toString(), keywordsGroupBy.toString());

        LOG.INSTANCE.d("-searchEvents(): query=" + query);
        ArrayList<Event> events = new ArrayList<Event>();
        database = DatabaseManager.getMainDatabase();

        // Attached before the try because the query always joins UserEvent; the finally block
        // detaches it.
        database.attachDatabase(DatabaseManager.getUserDatabase());
        try {
            database.lock();
            Cursor c = database.rawQuery(query);

            Event e;
            LOG.INSTANCE.d("-searchEvents(): cursor.getCount()=" + c.getCount());
            while (c.moveToNext()) {
                // Unlike processEventResults, each row becomes its own event: rows are not folded
                // by EventId, extra properties are not read and no unpublished filter runs. The
                // location is rebuilt from the row's own columns.
                e = parseEvent(c);
                int locationId = c.getInt(c.getColumnIndex("RealLocationId"));
                String locationName = c.getString(c.getColumnIndex("LocationName"));
                float locationLatitude = c.getFloat(c.getColumnIndex("Latitude"));
                float locationLongitude = c.getFloat(c.getColumnIndex("Longitude"));
                e.setLocation(new AmpLocation(locationName, locationLatitude, locationLongitude, locationId));

                // It is possible that the select clause of the query didn't have the IS_GROUP
                // value.
                int isGroup = c.getColumnIndex("IsGroup");
                if (isGroup != -1) {
                    if (c.getInt(isGroup) > 0) {
                        e.setGrouped(true);
                    } else {
                        e.setGrouped(false);
                    }
                } else {
                    e.setGrouped(false);
                }
                events.add(e);
            }
            c.close();
        } finally {
            database.detachDatabase(DatabaseManager.getUserDatabase());
            database.unlock();
        }
        LOG.INSTANCE.d("-searchEvents(): ret events.size=" + events.size());
        return events;
    }

    /**
     * The collapsed form groups per item and does not use keywordsGroupBy; the plain form applies
     * it and caps the result at 200 rows.
     */
    private String buildSearchQuery(String keywordJoin, String whereClause, String keywordsGroupBy) {
        String query;
        if (collapseEvents()) {
            query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Name as LocationName, Latitude, Longitude, (Count(Event._id) >1) as IsGroup, Item.* "
                    + "FROM Item "
                    + "JOIN Event on Item._id = Event.ItemId "
                    + keywordJoin
                    + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                    + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                    + whereClause
                    + " Group By Item._id "
                    + "Order by IsGroup Desc, Event.StartTime, Item.Name";
        } else {
            query = "SELECT CAST(substr(Event.StartTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.StartTimeWithOffsetOffsetMinutes, CAST(substr(Event.EndTimeWithOffsetDateTime, 7, 13) as INTEGER), Event.EndTimeWithOffsetOffsetMinutes, Event._id as EventId, UserEvent._id as UserEventId, Event.ItemId as ItemId, trim(Event.LocationIds, '[]') as LocationId, Location.ItemId as RealLocationId, Location.Longitude as Longitude, Location.Latitude as Latitude,Location.Name as LocationName, Latitude, Longitude,  Item.* "
                    + "FROM Item "
                    + "JOIN Event on Item._id = Event.ItemId "
                    + keywordJoin
                    + "LEFT OUTER JOIN Location on LocationId = Location.ItemId "
                    + "LEFT OUTER JOIN " + DatabaseManager.getUserDbName() + ".UserEvent on UserEvent._id = EventId "
                    + whereClause
                    + keywordsGroupBy
                    + " ORDER BY Event.StartTime LIMIT 200";
        }
        return query;
    }

    @Override
    public Calendar getCalendarStartDate(int calendarId) {
        // Reads the "monthstarttime" extra property of the calendar item as seconds and returns it
        // in a default-zone Calendar, e.g. "1000" gives 1,000,000 ms. A missing or non-numeric
        // value makes Long.parseLong throw NumberFormatException and null is returned after the
        // finally unlocks.
        Calendar cal;
        database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            String tmp = database.getItemExtraProperty(calendarId, "monthstarttime");
            long start = Long.parseLong(tmp);
            cal = Calendar.getInstance();
            Date date = new Date(start * 1000);
            cal.setTime(date);
        } catch (NumberFormatException e) {
            LOG.INSTANCE.e("Attempt to format invalid number", e);
            return null;
        } finally {
            database.unlock();
        }
        return cal;
    }

    @Override
    public Calendar getCalendarEndDate(int calendarId) {
        // Same as getCalendarStartDate but with the "monthendtime" property.
        LOG.INSTANCE.d("get end for calendar id:" + calendarId);
        Calendar cal;
        database = DatabaseManager.getMainDatabase();
        try {
            database.lock();
            String tmp = database.getItemExtraProperty(calendarId, "monthendtime");
            long start = Long.parseLong(tmp);
            cal = Calendar.getInstance();
            Date date = new Date(start * 1000);
            cal.setTime(date);
        } catch (NumberFormatException e) {
            LOG.INSTANCE.e("Attempt to format invalid number", e);
            return null;
        } finally {
            database.unlock();
        }
        return cal;
    }

    @Override
    public void handleExternalCalendarAdd(Activity ctx, Event event) {
        // The remembered choice lives in the Activity's private preferences; REMEMBER_NO_ADD
        // matches neither branch, so nothing happens.
        SharedPreferences settings = ctx.getSharedPreferences(REMINDER_SETTINGS_PREF, Context.MODE_PRIVATE);
        int remember = settings.getInt(ADD_TO_CALENDAR_SETTING, REMEMBER_NOT_SET);
        if (remember == REMEMBER_NOT_SET)
            showReminderAlert(event, ctx);
        else if (remember == REMEMBER_ADD)
            addToUserCalendar(event, ctx);
    }

    /**
     * The dialog made by create() only supplies a themed context for inflating the layout; the
     * dialog actually displayed is the one show() builds after setView.
     */
    public void showReminderAlert(final Event event, final Activity ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        AlertDialog dialog = builder.create();
        LayoutInflater li = LayoutInflater.from(dialog.getContext());
        View view = li.inflate(R.layout.dialog_event_reminder, null);
        builder.setView(view);
        final CheckBox remember = (CheckBox) view.findViewById(R.id.remember_reminder_setting);
        // Yes stores REMEMBER_ADD only when remember is ticked, then adds the event either way.
        builder.setPositiveButton(R.string.yes, (dialog1, whichButton) -> {
            if (remember.isChecked()) {
                SharedPreferences settings = ctx.getSharedPreferences(REMINDER_SETTINGS_PREF, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(ADD_TO_CALENDAR_SETTING, REMEMBER_ADD);
                editor.apply();
            }
            addToUserCalendar(event, ctx);
        });
        // No stores REMEMBER_NO_ADD only when ticked; otherwise the next call asks again.
        builder.setNegativeButton(R.string.no, (dialog12, whichButton) -> {
            if (remember.isChecked()) {
                SharedPreferences settings = ctx.getSharedPreferences(REMINDER_SETTINGS_PREF, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(ADD_TO_CALENDAR_SETTING, REMEMBER_NO_ADD);
                editor.apply();
            }
        });
        builder.show();
    }

    /**
     * Opens the device calendar's insert screen prefilled with the event. Times are parsed back
     * from the event's date and time strings and shifted by the difference between the app
     * domain's zone and the device zone.
     */
    private void addToUserCalendar(Event event, Activity ctx) {
        // Add the event to phone-based calendars
        String eventName = event.getName();
        analyticsManager.logEvent(eventName, "Schedule_SetAlarm");

        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);

        SimpleDateFormat formatter = DateTimePattern.MESSAGE_DATE_FORMAT;

        // The localtimezone setting is mapped to a zone id through TimeZoneMap; without a mapping
        // the shift stays 0.
        String amp_event_tz = SettingsManager.getAppDomainSetting("localtimezone");
        long calOffset = 0;

        String ampZoneId = TimeZoneMap.timeZoneMap.get(amp_event_tz);
        if (!Utils.isNullOrEmpty(ampZoneId)) {
            TimeZone ampTimeZone = TimeZone.getTimeZone(ampZoneId);
            // Despite the variable name, this is the device's default zone.
            TimeZone gmt = (new GregorianCalendar().getTimeZone());

            // Offsets are taken at the current time so daylight saving time is accounted for
            long nowTime = System.currentTimeMillis();
            // Example: a domain zone two hours ahead of the device gives 7,200,000, so both times
            // move two hours earlier.
            int dstOffset = ampTimeZone.getOffset(nowTime) - gmt.getOffset(nowTime);
            //Setting calendar event in Android calendar for the local time.
            calOffset = dstOffset;
        }
        try {
            // A string that fails to parse only leaves out that time extra; the intent is still
            // sent.
            Date beginDate = formatter.parse(event.getStartDateString() + " " + event.getStartTimeString());
            long beginTime = beginDate.getTime() - calOffset;
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            Date endDate = formatter.parse(event.getEndDateString() + " " + event.getEndTimeString());
            long endTime = endDate.getTime() - calOffset;
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        intent.putExtra(CalendarContract.Events.TITLE, event.getName());
        intent.putExtra(CalendarContract.Events.HAS_ALARM, true);
        // The location extra is added only when the event has a location name.
        if (event.getLocationName() != null) {
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.getLocationName());
        }

        try {
            // Started from the Activity while the toasts use the stored context; with no calendar
            // app ActivityNotFoundException is caught and a failure toast shown.
            ctx.startActivity(intent);
            Toast.makeText(mCtx, "Reminder created for " + event.getName(), Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            LOG.INSTANCE.e("could not add event to user calendar", e);
            Toast.makeText(mCtx, "A reminder could not be created for " + event.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by each callable when it ends, whether its download succeeded or not, so it runs on a
     * pool thread and delegate.finishedLoading does too. A callable not in the list is ignored.
     */
    private synchronized void updateSyncProgress(EventSyncCallable syncCallable) {
        LOG.INSTANCE.d("removing callable from vector: " + syncCallable.service);
        if (eventSyncCallables.contains(syncCallable)) {
            eventSyncCallables.remove(syncCallable);
            LOG.INSTANCE.d("still updating " + eventSyncCallables.size() + " event services");
            for (EventSyncCallable syncer : eventSyncCallables) {
                LOG.INSTANCE.d("table pending update: " + syncer.tableName);
                LOG.INSTANCE.d("-updateSyncProgress(): delegate.getClass()=" + delegate.getClass());
            }
            LOG.INSTANCE.d("-updateSyncProgress(): eventSyncCallables.isEmpty()=" + eventSyncCallables.isEmpty());
            if (eventSyncCallables.isEmpty()) {
                LOG.INSTANCE.d("all event services complete");
                // Order at batch end: the pool is stopped, the database hold released, then the
                // delegate told loading is done.
                executorSvc.shutdownNow();
                database.finishHoldOpen();
                delegate.finishedLoading();
            }
        }
    }


    /**
     * Populate each {@link ChildApp} with a name
     */
    @Override
    public List<ChildApp> populateChildAppNames(List<ChildApp> childApps) {
        // Sets the name of every ChildApp whose app domain id matches, ignoring case, the
        // appdomainid extra property of an item; the list's objects are changed in place and apps
        // with no match keep their old name. An empty list yields null.
        database = DatabaseManager.getMainDatabase();
        try {
            database.lock();

            String query = "SELECT DISTINCT Item.Name as ItemName, Value as AppDomainId "
                    + "from Item "
                    + "JOIN ItemExtraProperties ON ItemExtraProperties.ItemId = Item._id "
                    + "WHERE ItemExtraProperties.PropertyName = 'appdomainid'";

            Cursor c = database.rawQuery(query);
            while (c.moveToNext()) {
                if (c.getColumnIndex("AppDomainId") != -1 && c.getColumnIndex("ItemName") != -1) {
                    // Get the information for this childApp
                    String childAppDomainId = c.getString(c.getColumnIndex("AppDomainId"));
                    String childAppName = c.getString(c.getColumnIndex("ItemName"));

                    // childApps is a list on internal references so the change here should be reflected
                    for (ChildApp childApp : childApps) {
                        if (childAppDomainId.equalsIgnoreCase(childApp.getAppDomainId())) {
                            childApp.setAppName(childAppName);
                        }
                    }
                }
            }
            c.close();
        } finally {
            database.unlock();
        }
        return childApps.size() == 0 ? null : childApps;
    }


    /**
     * Wraps one table download; call catches every Throwable so updateSyncProgress always runs and
     * the batch count reaches zero even when a download fails.
     */
    private class EventSyncCallable implements Callable<Void> {
        private AbstractContentSyncer contentSyncer;
        /**
         * Used in logs and passed to the syncer as the local table to fill.
         */
        private String tableName;
        private String service;
        private String serviceIdName;
        private boolean paged;

        public EventSyncCallable(AbstractContentSyncer contentSyncer, String tableName, String service, String serviceIdName, boolean paged) {
            super();
            this.contentSyncer = contentSyncer;
            this.tableName = tableName;
            this.service = service;
            this.serviceIdName = serviceIdName;
            this.paged = paged;
        }

        @Override
        public Void call() throws Exception {
            try {
                LOG.INSTANCE.d("begin execution of eventSyncCallable. tableName=" + tableName);
                // The two zero arguments and paged are passed to syncWebService as given.
                contentSyncer.syncWebService(tableName, service, serviceIdName, 0, 0, paged);
                LOG.INSTANCE.d("finish execution of eventSyncCallable. tableName=" + tableName);
            } catch (Throwable e) {
                LOG.INSTANCE.d("eventSyncCallable threw an exception.", e);
            }
            // Reported after both success and failure, and after the log line of either path.
            updateSyncProgress(this);
            return null;
        }

    }
}
