/*
 * Drives a full data sync. It asks the server for each table's latest revision and compares those
 * with the revisions stored locally. For each table that is behind, it queues a sync callable on
 * the shared SyncCallableService, and it also queues callables for future event days, geolocation
 * and old-event deletion. launchWebServices is the entry point and fixes the order: subclasses
 * load the database, set the files directory, set up the content syncer and build the service
 * URLs, then event date windows are computed before any table is queued. Progress returns through
 * updateProgress, which reports to the LoadingDelegate and, once every callable is done,
 * broadcasts completion and picks the finish path.
 */
package com.zenvevia.amp.lib.sync;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.TableRevision;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.provider.TopicPreferenceProvider;
import com.zenvevia.amp.lib.provider.UserSessionProvider;
import com.zenvevia.amp.lib.repository.TopicRepositoryCallback;
import com.zenvevia.amp.lib.repository.TopicRepositoryImpl;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.transfer.MaxRevisionTO;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Inject;

/**
 * Base for the app's loaders; subclasses supply the database, service URLs, event service and
 * local max revisions, while this class owns the queueing and progress logic.
 */
public abstract class AbstractLoadingService implements SyncCallableService.CallableDelegate {
    private static final Logger logger = Logger.getLogger(AbstractLoadingService.class.getName());

    public static final String ADS_NUM_DAYS_IN_FUTURE = "numDaysInFuture";
    public static final String ADS_NUM_DAYS_IN_PAST = "numDaysInPast";

    public static final int CACHE_NEXT_MONTH = -60;
    public static final int CACHE_REST_OF_MONTH = -30;
    public static final String EVENT_CACHE_PREF = "NumDaysToCache";
    /**
     * 86,400,000 fits in an int, but multiplying it by a day count can overflow an int, which is
     * why later products cast to long first.
     */
    public static final int MILLISECONDS_IN_DAY = 24 * 3600 * 1000;


    /**
     * Formatted as M/d/yyyy in GMT by calculateEventValues and passed to the event callables as
     * the start of their date window.
     */
    protected String minEventDateString;
    protected String maxEventDateString;
    /**
     * Days of events requested by the per-table event callables in addServiceToSync;
     * numUncachedDaysToSync is the extra span requested by addFutureEventService.
     */
    protected long numCachedDaysToSync;
    protected long numUncachedDaysToSync;
    protected int totalFutureDaysToSync;
    protected int totalPastDaysToSync;


    @Inject
    protected HostProvider hostProvider;

    @Inject
    protected ServiceToTableMap serviceToTableMap;

    /**
     * When null, progress callbacks run on whatever thread the sync service calls updateProgress
     * from.
     */
    private Handler uiHandler; // For callbacks to the main thread

    /**
     * Total number of queued callables that progress is measured against. It grows in
     * launchWebServices and addFutureEventService and is zeroed only by reset.
     */
    private int numServicesUpdating = 0;

    private LoadingDelegate delegate;

    private String surveyService;
    private String eventServiceName;
    private String contentService;
    private String sponsorWebService;

    @SuppressWarnings("unused")
    private String beaconService;
    private String appDomainString;

    private DatabaseService database;
    private DatabaseService databaseTemp;
    private String filesDirectory;

    @Inject
    protected SyncCallableService callableSvc;

    boolean finishedSync;

    /**
     * Read by navigateToMainScreen; when true the delegate always gets finishedLoading rather than
     * backgroundSyncComplete.
     */
    boolean forceSync;

    public AbstractLoadingService() {
        ((LibraryApplication) LibraryApplication.context).getComponent().inject(this);
    }

    /**
     * Clears the progress total and the syncer's state, so counts from a previous run do not skew
     * progressIndex in the next one.
     */
    public void reset() {
        numServicesUpdating = 0;
        callableSvc.resetContentSyncer();
    }

    public void setServiceToTableMap(ServiceToTableMap serviceToTableMap) {
        this.serviceToTableMap = serviceToTableMap;
    }


    public void setAppDomainString(String appDomainString) {
        this.appDomainString = appDomainString;
    }

    public String getAppDomainString() {
        return appDomainString;
    }

    public SyncCallableService getCallableService() {
        return callableSvc;
    }

    public void setFilesDirectory(String filesDirectory) {
        this.filesDirectory = filesDirectory;
    }

    public String getFilesDirectory() {
        return this.filesDirectory;
    }

    public void killServices() {
        callableSvc.killServices();
    }

    /**
     * Uses the default host and domain, forces a sync, includes events and runs callbacks on the
     * caller's thread.
     */
    public boolean launchWebServices(LoadingDelegate delegate) {
        return launchWebServices(null, null, delegate, null, true);
    }

    public boolean launchWebServices(LoadingDelegate delegate,
                                     Handler uiHandler, boolean forceSync) {
        return launchWebServices(null, null, delegate, uiHandler, forceSync);
    }

    public boolean launchWebServices(LoadingDelegate delegate,
                                     Handler uiHandler, boolean forceSync, boolean includeEvents) {
        return launchWebServices(null, null, delegate, uiHandler, forceSync, includeEvents);
    }

    /**
     * Fills the event window fields. launchWebServices calls the abstract no-argument form
     * instead, and addServiceToSync and addFutureEventService read what these fields hold
     * afterwards.
     */
    public void calculateEventValues(String eventSyncType, int totalPastDaysToSyncMain, int totalFutureDaysToSyncMain){
        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String eventRangeStart = SettingsManager.getAppDomainSetting("EventSyncRangeStart", "N/A");
        String eventRangeEnd = SettingsManager.getAppDomainSetting("EventSyncRangeEnd", "N/A");
        // The Fixed branch runs when at least one bound is set. If only one is set, parsing "N/A"
        // throws, and the catch recomputes everything in Floating mode.
        if (eventSyncType.equalsIgnoreCase("Fixed") && !(eventRangeStart.equalsIgnoreCase("N/A") && eventRangeEnd.equalsIgnoreCase("N/A"))) {
            try {
                Date startDate = sdf.parse(eventRangeStart);
                Date endDate = sdf.parse(eventRangeEnd);
                minEventDateString = sdf.format(startDate.getTime());
                maxEventDateString = sdf.format(endDate.getTime());
                long diff = endDate.getTime() - startDate.getTime();
                // Both ends count, so bounds nine days apart give 10 cached days.
                numCachedDaysToSync = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + 1;
            }catch (ParseException e){
                LOG.INSTANCE.e("Failed to parse EventSyncRangeStart or EventSyncRangeEnd");
                calculateEventValues("Floating", totalPastDaysToSyncMain, totalFutureDaysToSyncMain);
            }

        }else{
            this.totalFutureDaysToSync = totalFutureDaysToSyncMain;
            this.totalPastDaysToSync = totalPastDaysToSyncMain;

            LOG.INSTANCE.d("calculateEventValues addFutureEventService totalFutureDaysToSync=" +this.totalFutureDaysToSync + "--totalPastDaysToSync="+totalPastDaysToSync);

            GregorianCalendar gc = new GregorianCalendar();
            long addTime = gc.get(Calendar.ZONE_OFFSET);
            // Shifts the current time by the zone's raw offset (ZONE_OFFSET excludes daylight
            // saving) before the GMT formatter turns it into a date.
            long longNow = new Date().getTime() + addTime;
            long maxDate = getEventService().getMaxDate();
            if (maxDate > 0) {
                // The event service's latest stored event date sets how many days are already
                // cached. A max date 5 days ahead gives 5 + 1 = 6, and a max date in the past
                // gives a negative count that is clamped to 0 below.
                numCachedDaysToSync = (maxDate - longNow) / MILLISECONDS_IN_DAY + 1;
            } else {
                //revert to default
                numCachedDaysToSync = 364;
                Calendar maxCal = GregorianCalendar.getInstance();
                maxCal.setTime(new Date(longNow));
                maxCal.add(Calendar.DATE, -totalPastDaysToSync);
                maxDate = maxCal.getTime().getTime();
            }
            if (numCachedDaysToSync < 0) {
                numCachedDaysToSync = 0;
            }

            if (numCachedDaysToSync >= totalFutureDaysToSync) {
                numUncachedDaysToSync = 0;
            } else {
                // Example: 30 future days with 6 already cached gives 30 - 6 + 1 = 25 uncached
                // days.
                numUncachedDaysToSync = totalFutureDaysToSync - numCachedDaysToSync + 1;
            }
            long startDate = longNow;
            if (totalPastDaysToSync > 0) {
                if (numCachedDaysToSync > 0) {
                    // some days are already on the device no need to cache those, instead we'll append the past days to the already cached days
                    numCachedDaysToSync += totalPastDaysToSync;
                    numUncachedDaysToSync += totalFutureDaysToSync;

                    // The long cast keeps the product from overflowing an int; 30 days is
                    // 2,592,000,000 ms, which is above Integer.MAX_VALUE.
                    maxDate = longNow + (totalFutureDaysToSync * (long) MILLISECONDS_IN_DAY);
                    startDate = longNow - (totalPastDaysToSync * (long) MILLISECONDS_IN_DAY);
                } else {
                    // None of those day are on the device yet. we can append the past days to the front of the uncached days
                    numUncachedDaysToSync += totalPastDaysToSync;
                    // Past days are added to the uncached span, and maxDate is pulled back by the
                    // same number of days.
                    maxDate -= (totalPastDaysToSync * (long) MILLISECONDS_IN_DAY);
                }

            }
            //We want the minEventDateString to be: TODAY - Past Days (MAke the minEventDateString calculate properly if this is a calendar view events service and we're caching past days.)
            Calendar minCal = GregorianCalendar.getInstance();
            minCal.setTime(new Date(longNow));
            // The minimum date is today minus the past days, so a window of 7 past days starts a
            // week before today.
            minCal.add(Calendar.DAY_OF_MONTH, -totalPastDaysToSync);
            minEventDateString = sdf.format(minCal.getTime());
            LOG.INSTANCE.d("calculateEventValues addFutureEventService maxEventDate=" + sdf.format(new Date(maxDate))
                    + "--startDate=" + sdf.format(new Date(startDate)) + "--minEventDateString="+minEventDateString);
            // In Floating mode the future event callables queued by addFutureEventService start
            // from this same minimum date.
            maxEventDateString = minEventDateString;
        }
    }

    public boolean launchWebServices(String hostName, String appDomain,
                                     LoadingDelegate delegate) {
        return launchWebServices(hostName, appDomain, delegate, null, true);
    }

    public boolean launchWebServices(String hostName, String appDomain,
                                     LoadingDelegate delegate, Handler uiHandler, boolean forceSync) {
        return launchWebServices(hostName, appDomain, delegate, uiHandler, forceSync, true);
    }

    /**
     * Every other launchWebServices overload ends here. A false return means no revision map could
     * be built, so nothing was queued and startSync was not called.
     */
    public boolean launchWebServices(String hostName, String appDomain,
                                     LoadingDelegate delegate, Handler uiHandler, boolean forceSync, boolean includeEvents) {

        // Marks sync as incomplete until handleUpdate sees zero callables remaining.
        UserSessionProvider.INSTANCE.setSyncCompleted(false);

        this.delegate = delegate;
        this.uiHandler = uiHandler;
        this.forceSync = forceSync;

        // The database must be loaded first. getTablesToUpdate polls until the database field is
        // non-null and then reads local max revisions from it.
        loadDatabase();

        setLocalFilesDirectory();

        setupContentSyncer();

        // Service URLs have to exist before addServiceToSync, and the event window before the
        // event tables are queued.
        setContentStrings();

        this.calculateEventValues();

        Map<String, TableRevision> tablesToUpdate = null;
        try {
            // When both are null the default data service URL and app domain are used; otherwise
            // the given host and domain are queried.
            if (appDomain == null && hostName == null) {
                tablesToUpdate = getTablesToUpdate(includeEvents);
            } else {
                tablesToUpdate = getTablesToUpdate(hostName, appDomain, includeEvents);
            }
        } catch (Exception e) {
            // A socket timeout rethrown by getTablesToUpdate lands here and switches connection
            // mode. tablesToUpdate stays null, so the method returns false below.
            LOG.INSTANCE.e("Catching timeout on getTablesToUpdate", e);
            ConnectionModeService.handleTimeout();
        }

        if (tablesToUpdate == null) {
            LOG.INSTANCE.d("tables to update is null. there was a problem");
            return false;
        }

        // Start the updaters for services.
        SharedPreferences prefs = LibraryApplication.context.getSharedPreferences(
                "LaunchPrefs", 0);
        // 0 means no last-sync time is stored; in that case the keywords table is fetched from
        // revision 0.
        long lastSyncTime = prefs.getLong("LastSync", 0);
        LOG.INSTANCE.d("lastSyncTime==" + lastSyncTime);
        for (String tableName : tablesToUpdate.keySet()) {
            LOG.INSTANCE.d("launchWebServices tableName="+tableName);
            // Because && binds tighter than ||, sponsor tables are always requested from revision
            // 0, while keywords is requested from 0 only when lastSyncTime is 0. Every other table
            // resumes from the server's revision number.
            if (lastSyncTime == 0 && tableName.equalsIgnoreCase("keywords") || tableName.startsWith("sponsor")) {
                if (addServiceToSync(tableName, 0)) {
                    // Only callables the service accepts count toward the progress total.
                    incrementServiceCount();
                }
            } else {
                if (addServiceToSync(tableName,
                        tablesToUpdate.get(tableName).getRevisionNumber())) {
                    incrementServiceCount();
                }
            }
        }


        if (includeEvents) {
            // Future days are queued only if some of them are not already cached; when
            // numUncachedDaysToSync is 0 the extra event callables are skipped.
            if (totalFutureDaysToSync > 0 && numUncachedDaysToSync > 0) {
                // set all the services to start caching news days in the future, if there is some
                addFutureEventService();
            }
        }

        // Add the geofence service
        addGeoLocationServices();
        // Queued after all table callables; it deletes events older than the past-day window.
        callableSvc.addCallable(callableSvc.getDeleteEventsCallable(this, totalPastDaysToSync));
        callableSvc.setDatabase(database);
        // This object becomes the CallableDelegate, so progress comes back through updateProgress.
        callableSvc.startSync(this);

        return true;
    }

    /**
     * Routes a table to a service URL by its name. "nonevent..." tables use the event service
     * without a date window. The exact name "event" uses the content service with the cached
     * window. Other names starting with "event", such as "eventitem", use the event service with
     * the window. Names containing "sponsor" use the sponsor service, and anything else uses the
     * content service. A name like "eventsponsor" therefore goes to the event service because the
     * event checks come first.
     */
    public boolean addServiceToSync(String tableName, int revision) {
        // Specific service will cache events if service name contain the string event (but not equal that string)
        // otherwise an only event service will not cache events

        if (tableName.startsWith("nonevent")) {
            return callableSvc.addServiceToSync(eventServiceName, tableName, revision);
        } else if (tableName.equals("event")) {
            return callableSvc.addServiceToSync(contentService, tableName, revision, minEventDateString, numCachedDaysToSync);
        } else if (tableName.startsWith("event") && !tableName.equals("event")) {
            return callableSvc.addServiceToSync(eventServiceName, tableName, revision, minEventDateString, numCachedDaysToSync);
        } else if (tableName.contains("sponsor")) {
            return callableSvc.addServiceToSync(sponsorWebService, tableName, revision);
        } else {
            return callableSvc.addServiceToSync(contentService, tableName, revision);
        }
    }

    public Map<String, TableRevision> getTablesToUpdate() {
        return getTablesToUpdate(true);
    }

    public Map<String, TableRevision> getTablesToUpdate(boolean includeEvents) {
        return getTablesToUpdate(null, null, includeEvents);
    }

    /**
     * Returns local table names mapped to server revisions for tables that need syncing, or null
     * when the server call fails or the delegate reports an error. Only appDomainId being null
     * selects the default URL; a null url with a non-null domain is passed through as given.
     */
    public Map<String, TableRevision> getTablesToUpdate(String url,
                                                        String appDomainId, boolean includeEvents) {
        // Compare revision numbers from server
        Map<String, TableRevision> tablesToUpdate = new HashMap<>();

        // pick table max revisions from webservices and from database, and
        // compare
        List<TableRevision> serverRevisions = null;
        try {
            if (appDomainId == null) {
                serverRevisions = getRevisionNumbersFromServer();
            } else {
                serverRevisions = getRevisionNumbersFromServer(url, appDomainId);
            }
        } catch (RuntimeException e) {
            LOG.INSTANCE.e("Error getting server revisions.", e);
            // a timeout goes on to launchWebServices, which switches to local mode
            if (e.getCause() instanceof SocketTimeoutException) throw e;
        }
        if (serverRevisions == null) {
            LOG.INSTANCE.d("there was a problem. server revisions is null");
            if (delegate != null) {
                delegate.handleError();
            }
            return null;
        }

        Map<String, String> startupMap = serviceToTableMap.getStartupMap();
        for (TableRevision tableRevision : serverRevisions) {
            String currTableName = tableRevision.getTableName();
            String mapVal = startupMap.get(currTableName);

            if (mapVal != null) {
                // Keys in the result are the mapped local names, while each TableRevision keeps
                // the server's table name. Event tables are left out when includeEvents is false.
                boolean isEventService = mapVal.startsWith("event");
                if (isEventService && includeEvents) {
                    tablesToUpdate.put(mapVal, tableRevision);
                } else if (!isEventService) {
                    tablesToUpdate.put(mapVal, tableRevision);
                }
            }
        }

        // Sponsor tables are added whether or not events are included.
        Map<String, String> sponsorMap = serviceToTableMap.getSponsorMap();
        for (TableRevision tableRevision : serverRevisions) {
            String currTableName = tableRevision.getTableName();
            String mapVal = sponsorMap.get(currTableName);

            if (mapVal != null) {
                tablesToUpdate.put(mapVal, tableRevision);
            }
        }

        if (delegate != null && delegate.hadError()) {
            return null;
        }

        // Get max revisions from database
        while (database == null) {
            try {
                Thread.sleep(100);
                if (this.delegate.hadError()) {
                    return null;
                }
            } catch (InterruptedException e) {
                LOG.INSTANCE.e("getTablesToUpdate", e);
            }
        }
        DatabaseService db = database;
        db.waitForDatabaseReady();
        // getMaxRevisionsFromDb must key its map by the server's table name, since each server
        // revision is looked up by that name below.
        Map<String, TableRevision> maxRevisions = getMaxRevisionsFromDb();
        try {
            database.lock();

            for (TableRevision curRev : serverRevisions) {
                String currTableName = curRev.getTableName();
                TableRevision localRev = maxRevisions.get(currTableName);
                // If server revision is greater or max values is null, add to
                // update list.
                if ((localRev != null)) {
                    // A table is dropped when it is up to date locally. For example, local 12
                    // against server 12 is removed, local 11 against server 12 is kept, and a
                    // table with no local revision is always kept.
                    if (localRev.getRevisionNumber() >= curRev
                            .getRevisionNumber()) {
                        // Removal goes through the startup map only, so entries added from the
                        // sponsor map remain in the result.
                        tablesToUpdate.remove(serviceToTableMap
                                .getStartupMap().get(currTableName));
                    }
                }
            }
        } catch (Exception e) {
            LOG.INSTANCE.e("error retrieving maxRevisions from database", e);
        } finally {
            // Unlocks even if the comparison throws, and the partly filtered map is still
            // returned.
            database.unlock();
        }

        return tablesToUpdate;
    }

    public List<TableRevision> getRevisionNumbersFromServer() {
        String appDomainId = AppDomain.getAppDomainID();
        return getRevisionNumbersFromServer(hostProvider.getDataServiceUrl(), appDomainId);
    }

    /**
     * url is concatenated directly with the path, so it must already end with a separator.
     */
    public List<TableRevision> getRevisionNumbersFromServer(String url,
                                                            String appDomainId) {
        List<TableRevision> revisions = new ArrayList<>();

        LOG.INSTANCE.d("host name: " + url + " appDomain:" + appDomainId);
        String service = url + "eventservice.svc/maxrevisions/app/"
                + appDomainId;
        logger.log(Level.CONFIG, "url=" + service);

        System.out.println("Getting revision numbers from url: " + service);
        HttpAmpService amp = new HttpAmpService(service);
        JsonReader reader = amp.getReaderWithTimeout();


        // The anonymous subclass captures the generic Collection<MaxRevisionTO> type, which Gson
        // needs to build elements of the right class.
        Type collectionType = new TypeToken<Collection<MaxRevisionTO>>() {
        }.getType();

        // The naming policy maps upper-camel-case JSON member names onto the transfer object's
        // lower-camel fields.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
        Collection<MaxRevisionTO> maxRevisions;
        try {
            // The reader is closed in every case; a close failure is only printed, while a parse
            // failure still propagates to getTablesToUpdate.
            maxRevisions = gson.fromJson(reader, collectionType);
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (MaxRevisionTO maxRevisionTO : maxRevisions) {
            // Table names are lowercased so they can be looked up in the service-to-table maps and
            // local revisions.
            revisions.add(new TableRevision(maxRevisionTO.getKey().toLowerCase(), maxRevisionTO
                    .getValue()));
        }
        LOG.INSTANCE.d("revisions=" + revisions.size());
        return revisions;
    }

    public abstract Map<String, TableRevision> getMaxRevisionsFromDb();

    public void incrementServiceCount() {
        this.numServicesUpdating++;
    }

    /**
     * Requests the uncached future days for the event tables from revision 0, starting at
     * maxEventDateString, one callable per table.
     */
    private void addFutureEventService() {
        LOG.INSTANCE.d("addFutureEventService maxEventDateString=" + maxEventDateString + "--numUncachedDaysToSync=" + numUncachedDaysToSync);

        callableSvc.addServiceToSync(contentService, "Event", 0, maxEventDateString, numUncachedDaysToSync);
        callableSvc.addServiceToSync(eventServiceName, "EventItem", 0, maxEventDateString, numUncachedDaysToSync);
        callableSvc.addServiceToSync(eventServiceName, "EventItemKeywords", 0, maxEventDateString, numUncachedDaysToSync);
        callableSvc.addServiceToSync(eventServiceName, "eventitemrelationships", 0, maxEventDateString, numUncachedDaysToSync);
        callableSvc.addServiceToSync(eventServiceName, "EventItemExtraProperties", 0, maxEventDateString, numUncachedDaysToSync);
        // The progress total is raised by a fixed six for this group.
        this.numServicesUpdating = this.numServicesUpdating + 6;
    }

    public void setDatabase(DatabaseService database) {
        this.database = database;
    }

    public DatabaseService getDatabase() {
        return this.database;
    }

    public void setDatabaseTemp(DatabaseService databaseTemp) {
        this.databaseTemp = databaseTemp;
    }

    public DatabaseService getDatabaseTemp() {
        return this.databaseTemp;
    }

    public String getSurveyService() {
        return surveyService;
    }

    public String getContentService() {
        return this.contentService;
    }

    public String getSponsorWebService() {
        return this.sponsorWebService;
    }

    public String getEventServiceName() {
        return this.eventServiceName;
    }

    public abstract void setContentStrings();

    /**
     * Builds each service base URL from the host and app domain. hostName is concatenated as is,
     * so it needs its trailing separator.
     */
    public void setContentStrings(String hostName, String appDomainId) {

        this.surveyService = hostName + "Survey.svc/app/" + appDomainId;
        this.contentService = hostName + "Content.svc/app/" + appDomainId;
        this.sponsorWebService = hostName + "SponsorService.svc" + "/app/" + appDomainId;
        this.eventServiceName = hostName + "EventService.svc/app/" + appDomainId;
        this.beaconService = hostName + "Beacon.svc/app/" + appDomainId;
    }

    @Override
    public void updateProgress(final int callablesRemaining) {
        if (this.uiHandler != null) {
            this.uiHandler.post(() -> handleUpdate(callablesRemaining));
        } else {
            handleUpdate(callablesRemaining);
        }
    }

    /**
     * Synchronized so updates arriving without a handler, possibly from several threads, do not
     * interleave. Example: 10 queued services with 3 remaining reports step 7 of 10.
     */
    private synchronized void handleUpdate(int callablesRemaining) {
        int progressIndex = numServicesUpdating - callablesRemaining;
        this.delegate.updateWebservice(progressIndex, numServicesUpdating);
        LOG.INSTANCE.d("-backgroundSyncComplete handleUpdate firstLaunch callablesRemaining=" + callablesRemaining);
        UserSessionProvider.INSTANCE.setSyncCompleted(callablesRemaining == 0);
        if (callablesRemaining == 0) {
            sendSyncFinishedBroadcast();

            // After the last callable, first-launch sync checking is turned off and the splash
            // flag is consumed, so it is true again only if something sets it explicitly.
            SharedPreferences prefs = LibraryApplication.context.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE);
            final boolean showSplashScreen = prefs.getBoolean("showSplashScreen", true);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("firstLaunchCheckForSync", false);
            //Reset so next time we only get here if programmatically set
            edit.putBoolean("showSplashScreen", false);
            edit.apply();

            // The delegate is told to finish only after the topic request returns, whether it
            // succeeds or fails.
            sendSubscribedTopic(showSplashScreen);
        }else if(callablesRemaining == 1){
            // Runs when exactly one callable remains, off the calling thread, so the database work
            // does not block the UI handler.
            Thread emailThread = new Thread(() -> {
                ArrayList<Integer[]> autoAddFavsList = AutoAddFavMyScheduleSharedPrefUtil.getInstance().getList(LibraryApplication.context);
                ArrayList<Integer[]> foundEventList = new ArrayList<>(autoAddFavsList);
                for(int i = 0; i < autoAddFavsList.size(); i++ ){
                    if(checkAutoAddFavoriteItemToMyScheduleADS(autoAddFavsList.get(i)[0], autoAddFavsList.get(i)[1])){
                        // The removal matches by reference, because arrays use identity equality;
                        // it works since the copy holds the same array objects as the list being
                        // iterated.
                        foundEventList.remove(autoAddFavsList.get(i));
                    }
                }
                //the list will now contain only those events which were not added to the schedule
                AutoAddFavMyScheduleSharedPrefUtil.getInstance().saveList(LibraryApplication.context, foundEventList);
            });
            emailThread.start();
        }
    }

    private void sendSyncFinishedBroadcast() {
        final Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.zenvevia.amp.SyncComplete");
        LibraryApplication.context.sendBroadcast(broadcastIntent);
    }

    /**
     * backgroundSyncComplete is used only when a FirstLaunch value is stored, the sync was not
     * forced and no splash was requested; any other case calls finishedLoading. For example, the
     * single-argument launchWebServices forces sync, so it always leads to finishedLoading.
     */
    private void navigateToMainScreen(boolean showSplashScreen) {
        int firstLaunch = Utils.getPrefInt(LibraryApplication.context, "LaunchPrefs", "FirstLaunch", -1);
        LOG.INSTANCE.d("-backgroundSyncComplete handleUpdate firstLaunch=" + firstLaunch + "--forceSync="+forceSync
                + "--showSplashScreen="+showSplashScreen);
        if (firstLaunch != -1 && !forceSync && !showSplashScreen) {
            this.delegate.backgroundSyncComplete();
        } else {
            this.delegate.finishedLoading();
        }
    }

    private void sendSubscribedTopic(final boolean showSplashScreen) {
        // Passes the last-modified marker so the topic request can reflect changes since then.
        String lastModified = TopicPreferenceProvider.INSTANCE.getLastModified();
        TopicRepositoryImpl.INSTANCE.getTopics(AppDomain.getAppDomainID(), Messaging.getDeviceId(), lastModified, new TopicRepositoryCallback() {
            @Override
            public void callSuccess() {
                navigateToMainScreen(showSplashScreen);
            }

            @Override
            public void callFailure() {
                navigateToMainScreen(showSplashScreen);
            }
        });
    }

    /**
     * Called before setContentStrings and the revision check on each launch.
     */
    public abstract void setupContentSyncer();

    /**
     * Must eventually call setDatabase; until it does, getTablesToUpdate keeps waiting.
     */
    public abstract void loadDatabase();

    public abstract void addGeoLocationServices();

    /**
     * Called by launchWebServices before any table is queued, so the event window fields are
     * current when addServiceToSync reads them.
     */
    public abstract void calculateEventValues();

    /**
     * Its max date drives the Floating-mode cached-day count in calculateEventValues.
     */
    public abstract EventService getEventService();

    public abstract void setLocalFilesDirectory();

    /**
     * Returns true only when a new UserEvent row was written. A false result, such as when the
     * setting is off, leaves the entry in the saved list for a later retry.
     */
    protected boolean checkAutoAddFavoriteItemToMyScheduleADS(int eventIdInt, int itemIdInt) {
        DatabaseService mainTempDb = DatabaseManager.getMainTempDatabase();
        boolean retVal = false;

        try {
            boolean autoAddFavoriteItemToMySchedule  = SettingsManager.getAppDomainSettingBoolean("autoaddfavoriteitemtomyschedule", false);
            List<Integer> favoriteItemList = ItemManager.getFavoriteItems();

            List<Integer> autoAddFavoriteItemEventIdList = new ArrayList<>();
            List<String> autoAddFavoriteItemEventNameList = new ArrayList<>();

            LOG.INSTANCE.d("checkAutoAddFavoriteItemToMyScheduleADS autoaddfavoriteitemtomyschedule="+autoAddFavoriteItemToMySchedule
                    + "---favoriteItemList="+favoriteItemList.size() + "---eventIdInt="+ eventIdInt
                    + "---itemIdInt="+itemIdInt);

            int favoriteItemId = 0;
            String favoriteItemName = null;

            // The main temp database stays locked, with a transaction open, for the whole method,
            // including the user database work. Both are released in the outer finally.
            mainTempDb.lock();
            mainTempDb.beginTransaction();

            if (autoAddFavoriteItemToMySchedule && itemIdInt > 0 && favoriteItemList.size() > 0) {
                // Finds non-event items whose name matches, ignoring case, the keyword tagged on
                // itemIdInt. The scalar subquery takes the first matching keyword row, and the
                // loop keeps the last matching item.
                String query = "Select Item.* from Item WHERE LOWER(Item.Name) = LOWER((Select Keyword from Keywords WHERE _id = " +
                        "(Select keywordID from ItemKeywords where itemID = " + itemIdInt + "))) AND ItemType != 'event' LIMIT 0,250";
                Cursor dataResults = mainTempDb.rawQuery(query);
                while (dataResults.moveToNext()) {
                    favoriteItemName = dataResults.getString(dataResults.getColumnIndex("Name"));
                    favoriteItemId = dataResults.getInt(dataResults.getColumnIndex("_id"));
                    LOG.INSTANCE.d("checkAutoAddFavoriteItemToMyScheduleADS favoriteItemName=" + favoriteItemName + "---favoriteItemId=" + favoriteItemId);
                }
                dataResults.close();
                LOG.INSTANCE.d("checkAutoAddFavoriteItemToMyScheduleADS favoriteItemList contains=" + favoriteItemList.contains(favoriteItemId)
                        + "--" + favoriteItemId + "---" + favoriteItemList.toString());
            }


            AnalyticsManager analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();

            // favoriteItemId stays 0 when no item matched, so the event is queued only if the
            // matched item is one of the user's favorites.
            if (autoAddFavoriteItemToMySchedule && eventIdInt > 0 && favoriteItemList.contains(favoriteItemId)) {
                autoAddFavoriteItemEventIdList.add(eventIdInt);
                autoAddFavoriteItemEventNameList.add(favoriteItemName);
            }

            DatabaseService db = DatabaseManager.getUserDatabase();
            try {
                db.lock();
                db.beginTransaction();

                for (int i = 0; i < autoAddFavoriteItemEventIdList.size(); i++) {
                    int eventId = autoAddFavoriteItemEventIdList.get(i);
                    favoriteItemName = autoAddFavoriteItemEventNameList.get(i);

                    ContentValues values = new ContentValues();
                    values.put("[_id]", eventId);

                    Cursor cursor = db.query("UserEvent", new String[]{"_id"}, "_id=" + eventId, null, null, null, null);
                    boolean inMySchedule = false;
                    while (cursor.moveToNext()) {
                        // Only a positive _id counts as the event already being in the schedule.
                        if (cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
                            inMySchedule = true;
                        }
                    }
                    cursor.close();

                    LOG.INSTANCE.d("checkAutoAddFavoriteItemToMyScheduleADS inMySchedule=" + inMySchedule + "----eventIdInt=" + eventId + "---favoriteItemName=" + favoriteItemName);
                    if (!inMySchedule) {
                        // insertOrUpdate returning -1 is treated as failure, so retVal stays
                        // false.
                        long insert = db.insertOrUpdate("UserEvent", values, "_id");
                        LOG.INSTANCE.d("checkAutoAddFavoriteItemToMyScheduleADS insertOrUpdate=" + insert + "----eventIdInt=" + eventId);

                        if(insert > -1){
                            retVal = true;
                        }
                    }else{
                        // Events already scheduled are skipped, so no analytics event is logged
                        // for them.
                        continue;
                    }

                    if(!Utils.isNullOrEmpty(favoriteItemName)){
                        analyticsManager.logAutoAddFavoriteToMySchedule("EventAutoAddedToMySchedule", favoriteItemName);
                    }
                }
                // Commits only if every queued event was handled without an exception; otherwise
                // endTransaction rolls the work back.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                LOG.INSTANCE.e("checkAutoAddFavoriteItemToMyScheduleADS Error ", e);
            } finally {
                db.endTransaction();
                db.unlock();
            }
        } catch (Exception e) {
            LOG.INSTANCE.e("checkAutoAddFavoriteItemToMyScheduleADS Error ", e);
        } finally {
            mainTempDb.endTransaction();
            mainTempDb.unlock();
        }
        return retVal;
    }

    public LoadingDelegate getDelegate() {
        return this.delegate;
    }
}
