/*
 * Queues sync jobs, each a web service sync for one table or a deletion of old events, and runs
 * them on a pool of four threads started by startSync. Callers add callables, may set a database,
 * then call startSync; the database is held open until the pending list empties. Each finished
 * callable removes itself, reports the remaining count to the delegate, and the last one shuts
 * down the pool and releases the database. The unlocked flag makes addCallable and
 * onCallableFinished spin while startSync is submitting, and submittedCallables keeps a repeated
 * startSync from submitting a callable twice.
 */
package com.zenvevia.amp.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.util.LOG;

import java.io.IOException;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Inject;

public class SyncCallableService {
    private static final Logger logger = Logger.getLogger(SyncCallableService.class.getName());

    @Inject
    AbstractContentSyncer contentSyncer;

    @Inject
    public SyncCallableService() {
        // Setting the field here means it is filled even when the object is built directly rather
        // than by injection.
        contentSyncer = ((LibraryApplication)LibraryApplication.context).component.contentSyncer();
    }

    /**
     * Replacing the pending list and clearing the submitted list makes the next startSync begin
     * from an empty queue.
     */
    public void resetContentSyncer() {
        contentSyncer.reset();
        startupCallables = new Vector<>();
        submittedCallables.clear();
    }

    /**
     * executorSvc is only created by startSync, so this call needs startSync to have run first.
     */
    public void killServices() {
        executorSvc.shutdownNow();
        submittedCallables.clear();
    }

    /**
     * Returns false when the table name has no known service, because the callable is then null
     * and is not queued.
     */
    public boolean addServiceToSync(String endPoint, String serviceName, int serverRevNum) {
        LOG.INSTANCE.d("addServiceToSync noforceSync tableName=" + serviceName);

        SyncWebServiceCallable callable = getCallableForTableName(endPoint, serviceName, serverRevNum);
        return addCallable(callable);
    }

    /**
     * Returns false for an unknown table name or when numDays is zero or negative.
     */
    public boolean addServiceToSync(String endPoint, String serviceName, int serverRevNum, String startDate, long numDays) {
        LOG.INSTANCE.d("addServiceToSync eventDB tableName=" + serviceName);

        SyncWebServiceCallable callable = getCallableForTableName(endPoint, serviceName, serverRevNum, startDate, numDays);
        return addCallable(callable);
    }

    /**
     * False only while startSync is submitting work; volatile lets the spinning threads see it
     * turn true again.
     */
    volatile boolean unlocked = true;

    public boolean addCallable(StartupCallable callable) {
        // Waits while startSync is submitting, so a new callable cannot change the list in the
        // middle of submission.
        while(!unlocked){

        }

        synchronized (this) {
            if(startupCallables == null) {
                startupCallables = new Vector<>();
            }

            if(callable != null) {
                startupCallables.add(callable);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Pending callables; null until the first add or reset, and each entry is removed when it
     * finishes.
     */
    private Vector<StartupCallable> startupCallables;
    // Callables already handed to a pool; a later startSync does not run them a second time.
    private final Vector<StartupCallable> submittedCallables = new Vector<>();
    /**
     * Held open for the whole run; startSync falls back to the main temp database when none was
     * set.
     */
    private DatabaseService database;
    /**
     * Receives the number of callables still pending after each one finishes.
     */
    private CallableDelegate delegate;
    /**
     * A new pool of four threads is created on every startSync call.
     */
    private ExecutorService executorSvc;

    public void setDatabase(DatabaseService database) {
        this.database = database;
    }

    /**
     * Submits every pending callable not yet submitted, so callables added after a previous run
     * are picked up without running the old ones again.
     */
    public void startSync(CallableDelegate del) {
        unlocked = false;
        delegate = del;
        executorSvc = Executors.newFixedThreadPool(4);

        // With no database set, the main temp database is used. The database is held open until
        // the last callable finishes and calls finishHoldOpen.
        if(database == null) {
            database = DatabaseManager.getMainTempDatabase();
        }
        // This hold is released either just below when nothing is queued, or by the last callable
        // in onCallableFinished.
        database.holdOpen();

        synchronized (this) {
            if(startupCallables != null) {
                for (StartupCallable callable : startupCallables) {
                    // contains compares with equals, which these callable classes do not override,
                    // so an item counts as submitted only if it is the same object.
                    if (!submittedCallables.contains(callable)) {
                        submittedCallables.add(callable);
                        executorSvc.submit(callable);
                    }
                }
            }
            // With nothing queued no callable would ever finish, so the pool and the database hold
            // are released right away.
            if(startupCallables == null || startupCallables.isEmpty()) {
                executorSvc.shutdownNow();
                database.finishHoldOpen();
            }
        }

        // Once this is set, callables that finished during submission can leave their spin loop
        // and record completion.
        unlocked = true;
    }

    /**
     * Maps a table name, ignoring case, to a URL that keeps a %d revision placeholder. For
     * endPoint "E" and "Image" the callable gets code "noneventitems", URL "E/images/since/%d", id
     * "Id" and revision "Revision". Only the three sponsor tables get their own code; every other
     * known name keeps "noneventitems", which makes the callable start the content sync rather
     * than sync its own URL. Unknown names are logged and give null.
     */
    public SyncWebServiceCallable getCallableForTableName(String endPoint, String tableName, int serverRevNum) {
        String tableCode = "noneventitems";
        String URL = "";
        String serviceRevisionName = "Revision";
        String serviceIDName = "Id";
        if (tableName.equalsIgnoreCase("appdomainsettings")) {
            URL = endPoint + "/appdomainsettings/since/%d";
        } else if (tableName.equalsIgnoreCase("image")){
            URL = endPoint + "/images/since/%d";
        } else if (tableName.equalsIgnoreCase("keywords")){
            URL = endPoint + "/keywords/since/%d";
        } else if (tableName.equalsIgnoreCase("location")){
            URL = endPoint + "/locations/since/%d";
        } else if (tableName.equalsIgnoreCase("lookup")){
            URL = endPoint + "/locationlookup/since/%d";
        } else if (tableName.equalsIgnoreCase("noneventitems")){
            URL = endPoint + "/noneventitems/since/%d";
            tableCode = "noneventitems";
        } else if (tableName.equalsIgnoreCase("noneventitemextraproperties")){
            URL = endPoint + "/noneventitemextraproperties/since/%d";
        } else if (tableName.equalsIgnoreCase("noneventitemlocation")){
            URL = endPoint + "/noneventitemlocations/since/%d";
            // This service names its revision field "RevisionNumber" instead of "Revision".
            serviceRevisionName = "RevisionNumber";
        } else if (tableName.equalsIgnoreCase("noneventitemkeywords")){
            URL = endPoint + "/noneventitemkeywords/since/%d";
            // This service names its id field "ID" instead of "Id".
            serviceIDName = "ID";
        } else if (tableName.equalsIgnoreCase("noneventitemrelationships")){
            URL = endPoint + "/noneventitemrelationships/since/%d";
        } else if (tableName.equalsIgnoreCase("surveyanswer")){
            URL = endPoint + "/surveys/answers/since/%d";
        } else if (tableName.equalsIgnoreCase("surveyquestion")){
            URL = endPoint + "/surveys/questions/since/%d";
        } else if (tableName.equalsIgnoreCase("sponsor")){
            URL = endPoint + "/sponsors/alltypes/androiddevice/since/%d";
            tableCode = "Sponsor";
        } else if (tableName.equalsIgnoreCase("sponsororder")){
            URL = endPoint + "/sponsororder/androiddevice/since/%d";
            tableCode = "SponsorOrder";
        } else if (tableName.equalsIgnoreCase("staticsponsor")) {
            URL = endPoint + "/sponsoritemsubitem/androiddevice/since/%d";
            tableCode = "StaticSponsor";
        } else if (tableName.equalsIgnoreCase("beaconnotifications")){
            URL = endPoint + "/notifications/since/%d";
        } else {
        logger.log(Level.SEVERE,"Could not find table to sync: " + tableName);
            tableCode = null;
            URL = null;
        }
        SyncWebServiceCallable result = null;
        if (tableCode != null && URL != null) {
            result = new SyncWebServiceCallable(tableCode, URL, serviceIDName, serviceRevisionName, serverRevNum, false);
        }
        return result;
    }

    /**
     * Builds a dated URL for an event table. With startDate "S" and numDays 7, "eventitem" gives
     * "E/eventitems/since/%d?startDate=S&numDays=7". startDate is added without encoding. Every
     * result uses code "Event", so it starts the content sync, and numDays is checked before the
     * table name.
     */
    public SyncWebServiceCallable getCallableForTableName(String endPoint, String tableName, int serverRevNum, String startDate, long numDays) {
        if (numDays <= 0) {
            return null;
        }

        String URL = "";
        String dateFilter = "/since/%d?startDate=" + startDate + "&numDays=" + numDays;
        if (tableName.equalsIgnoreCase("event")) {
            URL = endPoint + "/events" + dateFilter;
        } else if (tableName.equalsIgnoreCase("eventitem")) {
            URL = endPoint + "/eventitems" + dateFilter;
        } else if (tableName.equalsIgnoreCase("eventitemkeywords")) {
            URL = endPoint + "/eventitemkeywords" + dateFilter;
        } else if (tableName.equalsIgnoreCase("eventitemrelationships")) {
            URL = endPoint + "/eventitemrelationships" + dateFilter;
        } else if (tableName.equalsIgnoreCase("eventitemextraproperties")) {
            URL = endPoint + "/eventitemextraproperties" + dateFilter;
        } else {
        logger.log(Level.SEVERE,"Could not find table to sync: " + tableName);
            URL = null;
        }

        SyncWebServiceCallable result = null;
        if (URL != null) {
            result = new SyncWebServiceCallable("Event", URL, "Id", "Revision", serverRevNum, false);
        }
        return result;
    }

    public DeleteEventsCallable getDeleteEventsCallable(CallableDelegate del, int daysToCache) {
        // The daysToCache value is handed on unchanged to the content syncer's handleOldEvents
        // when the callable runs.
        return new DeleteEventsCallable(daysToCache);
    }

    /**
     * Being an inner class, it uses the outer contentSyncer and reports to onCallableFinished.
     */
    public class SyncWebServiceCallable implements SyncCallableService.StartupCallable {

        private String service;
        private String tableName;
        private int serverRevisionNumber;
        private String serviceIdName;
        private String serviceRevisionName;
        private boolean paged;

        /**
         * Leaves the revision field name null and paging off.
         */
        public SyncWebServiceCallable(String tableN, String serv, String idNameService, int serverRevNum) {
            this(tableN, serv, idNameService, null, serverRevNum, false);
        }

        public SyncWebServiceCallable(String tableN, String serv, String idNameService, String revNameService, int serverRevNum, boolean pages) {
            super();
            tableName = tableN;
            service = serv;
            serviceIdName = idNameService;
            serviceRevisionName = revNameService;
            serverRevisionNumber = serverRevNum;
            paged = pages;
        }

        @Override
        public Void call() throws Exception {
            try {
                logger.log(Level.CONFIG, "begin execution of SyncWebServiceCallable. tableName=" + tableName);
                LOG.INSTANCE.d("begin execution of SyncWebServiceCallable. tableName=" + tableName);

                // The noneventitems and event codes start the content sync. Any other code (the
                // sponsor tables) syncs its own service into its table.
                String lowerTableName = this.tableName.toLowerCase();
                if (lowerTableName.equals("noneventitems") ||
                        lowerTableName.equals("event")) {

                    // The last-modified value comes from preferences and is dropped when no root
                    // items exist yet; a null item list keeps the saved value. It then falls back
                    // to the SyncSettings table.
                    SharedPreferences lastModPredef = LibraryApplication.context.
                            getSharedPreferences("PREFS_SYNC_LAST_MOD", Context.MODE_PRIVATE);
                    String lastModified = lastModPredef.getString("PREFS_SYNC_LAST_MODIFIED_DATE", null);

                    List<Item> existingDBPredefItems = ItemManager.getRootItems();
                    if (existingDBPredefItems != null && existingDBPredefItems.size() == 0) {
                        lastModified = null;
                    }

                    if (lastModified == null) {
                        lastModified = getLastModFromSyncSettingsTableMainDB();
                    }
                    LOG.INSTANCE.d("noneventitems lastMod=" + lastModified);

                    contentSyncer.syncNewWSWithoutRecursion();
                } else {
                    contentSyncer.syncWebService(tableName, service, serviceIdName, serviceRevisionName, serverRevisionNumber, paged);
                }

                logger.log(Level.CONFIG, "finish execution of SyncWebServiceCallable. tableName=" + tableName);
                LOG.INSTANCE.d("finish execution of SyncWebServiceCallable. tableName=" + tableName);
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "SyncWebServiceCallable threw an exception.tableName=" + tableName, t);
            }
            onCallableFinished(this);
            return null;
        }

        /**
         * Reads every row of SyncSettings and keeps the lastMod of the last row; the result is
         * null when the table is empty or the query fails, and the lock is released in finally in
         * either case.
         */
        public String getLastModFromSyncSettingsTableMainDB() {
            String lastMod = null;

            DatabaseService database = DatabaseManager.getMainDatabase();
            try {
                database.lock();

                String sql = "SELECT * FROM SyncSettings";
                Cursor cursor = database.rawQuery(sql);
                while (cursor.moveToNext()) {
                    lastMod = cursor.getString(cursor.getColumnIndex("lastMod"));
                    LOG.INSTANCE.d("getValuesFromSyncSettingsTable getLastModFromSyncSettingsTable lastMod=" + lastMod);
                }
                cursor.close();
            } catch (Exception e) {
                LOG.INSTANCE.e("getLastModFromSyncSettingsTableMainDB", e);
            } finally {
                database.unlock();
            }
            return lastMod;
        }

    }

    public class DeleteEventsCallable implements SyncCallableService.StartupCallable {

        private int daysToCache;

        public DeleteEventsCallable(int daysToCach) {
            super();
            daysToCache = daysToCach;
        }

        /**
         * Like the web service callable, it catches every Throwable so completion is always
         * reported.
         */
        @Override
        public Void call() throws Exception {
            try {
                contentSyncer.handleOldEvents(daysToCache);
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "SyncWebServiceCallable threw an exception.", t);
            }
            onCallableFinished(this);
            return null;
        }
    }

    /**
     * Spins until startSync has finished submitting, then removes the callable from both lists and
     * reports what remains. With three queued the delegate sees 2, 1 and then 0; at 0 the content
     * sync flag is cleared, the pool is shut down and the database hold is released.
     */
    private void onCallableFinished(StartupCallable finishedCallable) throws IOException {
        while(!unlocked){

        }
        synchronized (this) {
            startupCallables.remove(finishedCallable);
            submittedCallables.remove(finishedCallable);

            delegate.updateProgress(startupCallables.size());

            if (startupCallables.isEmpty()) {
                AbstractContentSyncer.newContentSyncStarted = false;
                executorSvc.shutdownNow();
                database.finishHoldOpen();
            }
        }
    }

    /**
     * Marker type for the jobs this service queues; each returns null.
     */
    public interface StartupCallable extends Callable<Void> {
    }

    /**
     * Receives the number of callables still pending each time one finishes.
     */
    public interface CallableDelegate {
        void updateProgress(int startupCallableNumber);
    }

}
