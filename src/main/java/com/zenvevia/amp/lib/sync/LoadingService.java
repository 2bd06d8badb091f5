/*
 * Opens the app's local databases and works out the event cache window for the base loading
 * service. loadDatabase opens the databases on a background thread, and calculateEventValues
 * combines the future-day and past-day settings with the sync range mode. getMaxRevisionsFromDb
 * reads the stored per-table revisions into a map keyed by lowercased table name. The constructor
 * takes its context from LibraryApplication and injects itself through the application component.
 */
package com.zenvevia.amp.lib.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.TableRevision;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.util.LOG;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoadingService extends AbstractLoadingService {

    private Context mCtx;

    @Inject
    EventService eventSvc;

    @Inject
    HostProvider hostProvider;

    @Inject
    public LoadingService() {
        // LibraryApplication.context must already be set and be a LibraryApplication, or the cast
        // fails; the factory assigns the injected fields again after this returns.
        mCtx = LibraryApplication.context;
        ((LibraryApplication) mCtx).getComponent().inject(this);
    }

    @Override
    public void loadDatabase() {
        // Runs off the calling thread; only an IOException reaches the delegate, and when no
        // delegate is set the failure is dropped.
        new Thread(() -> {
            try {
                getDatabasesToLoad();
            } catch (final IOException e) {
                final LoadingDelegate delegate = getDelegate();
                if (delegate != null) {
                    delegate.handleError();
                }
            }
        }).start();
    }

    public boolean migrateData() {
        LOG.INSTANCE.d("-migrateData(): finishedSync="+finishedSync);
        // finishedSync becomes true before the migration runs, so it stays true even when an
        // IOException makes the method return false.
        finishedSync = true;
        boolean retVal = false;

        try {
            retVal = DatabaseManager.migrateData();
        } catch (IOException e) {
            Log.e("DATA_MIGRATE", "Error migrating", e);
        }

        return retVal;
    }

    protected void getDatabasesToLoad() throws IOException {
        // Each database is requested first with true and then with false, and only the second
        // result is stored.
        DatabaseManager.getDatabase(true);
        setDatabase(DatabaseManager.getDatabase(false));
        DatabaseManager.getDatabaseTemp((true));
        setDatabaseTemp(DatabaseManager.getDatabaseTemp(false));
    }

    @Override
    public void setContentStrings() {
        String serviceUrl = hostProvider.getDataServiceUrl();
        String appDomainId = AppDomain.getAppDomainID();
        setAppDomainString(appDomainId);
        setContentStrings(serviceUrl, appDomainId);
    }

    @Override
    public void calculateEventValues() {
        int daysInFuture = getFutureDays();
        // On the 10th of a 30-day month this gives 30 - 10 + 1 = 21 days, today included.
        if (daysInFuture == CACHE_REST_OF_MONTH) {
            Calendar calendar = new GregorianCalendar();
            final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            daysInFuture = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - dayOfMonth + 1;
        } else if (daysInFuture == CACHE_NEXT_MONTH) {
            Calendar calendar = new GregorianCalendar();
            final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // On the 10th of a 30-day month followed by a 31-day month: 30 - 10 = 20, then 20 + 31
            // + 1 = 52.
            daysInFuture = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - dayOfMonth;
            calendar.add(Calendar.MONTH, 1);
            daysInFuture += calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 1;
        }

        int daysInPast = SettingsManager.getAppDomainSettingInt("numDaysInPast", -1);
        // -1 means the setting is absent, so the old_events_cached resource supplies the value.
        if (daysInPast == -1) {
            daysInPast = mCtx.getResources().getInteger(R.integer.old_events_cached);
        }

        final String eventSyncRange = SettingsManager.getAppDomainSetting("EventSyncDateRange",
                "Floating");
        calculateEventValues(eventSyncRange, daysInPast, daysInFuture);
    }

    public int getFutureDays() {
        final SharedPreferences launchPrefs = mCtx.getSharedPreferences("LaunchPrefs",
                Context.MODE_PRIVATE);
        // The lookup order is the NumDaysToCache launch preference, then the numDaysInFuture
        // setting, then the event_days_to_cache string resource, with -1 meaning not set at each
        // step; a non-numeric resource string throws NumberFormatException.
        int daysInFuture = launchPrefs.getInt("NumDaysToCache", -1);

        if (daysInFuture == -1) {
            daysInFuture = SettingsManager.getAppDomainSettingInt("numDaysInFuture", -1);
        }

        if (daysInFuture == -1) {
            daysInFuture = Integer.parseInt(mCtx.getResources().getString(
                    R.string.event_days_to_cache));
        }
        return daysInFuture;
    }

    @Override
    public void setLocalFilesDirectory() {
        setFilesDirectory(mCtx.getFilesDir().getAbsolutePath());
    }

    /**
     * Left empty: this loader sets up no content syncer.
     */
    @Override
    public void setupContentSyncer() { }

    @Override
    public Map<String, TableRevision> getMaxRevisionsFromDb() {
        final Map<String, TableRevision> maxRevisionNumbers = new HashMap<>();
        final DatabaseService db = getDatabase();

        LOG.INSTANCE.d("is database null?"+(db==null));
        try {
            db.lock();

            final Cursor cur = db.rawQuery("SELECT TableName, MaxRevision" +
                    " FROM MaxRevisionNumbers");

            LOG.INSTANCE.d("have rows: "+cur.getCount());
            while (cur.moveToNext()) {
                // Keys are lowercased, so names stored in any case map to one entry.
                final String tableName = cur.getString(cur.getColumnIndex("TableName")).toLowerCase();
                maxRevisionNumbers.put(tableName, new TableRevision(tableName, cur.getInt(cur.getColumnIndex("MaxRevision"))));
            }
            cur.close();
        } catch (SQLiteException e) {
            LOG.INSTANCE.e("There was an error querying maxrevisionnumbers.",e);
            e.printStackTrace();
        } finally {
            db.unlock();
        }

        return maxRevisionNumbers;
    }

    @Override
    public EventService getEventService() { return eventSvc; }

    /**
     * Adds nothing in this class.
     */
    @Override
    public void addGeoLocationServices() { }
}
