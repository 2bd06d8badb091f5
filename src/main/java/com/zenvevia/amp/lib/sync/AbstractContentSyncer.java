/*
 * Pulls remote content into local SQLite databases along two paths. On the revision path,
 * syncWebService builds a URL from a format string and a start revision and fetches pages through
 * HttpAmpService. getResponse turns each page into a per-table response object with Gson, and
 * handleResponse writes every record into the temp database inside a transaction and mirrors it
 * into the main database. On the content-sync path, syncNewWSWithoutRecursion requests batches
 * from a contentsync endpoint, keyed by a last-modified date kept in SharedPreferences, and
 * storeValuesDB turns each result row into an INSERT OR REPLACE or a DELETE on the main temp
 * database. The static flags are shared by every instance in the process.
 */
package com.zenvevia.amp.lib.sync;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.TableToServiceNameMap;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.transfer.AbstractResponseTO;
import com.zenvevia.amp.lib.transfer.AppDomainSettingsResponseTO;
import com.zenvevia.amp.lib.transfer.BeaconResponseTO;
import com.zenvevia.amp.lib.transfer.BeaconTO;
import com.zenvevia.amp.lib.transfer.EventResponseTO;
import com.zenvevia.amp.lib.transfer.ImageResponseTO;
import com.zenvevia.amp.lib.transfer.ItemExtraPropertyResponseTO;
import com.zenvevia.amp.lib.transfer.ItemKeywordResponseTO;
import com.zenvevia.amp.lib.transfer.ItemLocationResponseTO;
import com.zenvevia.amp.lib.transfer.ItemRelationshipResponseTO;
import com.zenvevia.amp.lib.transfer.ItemResponseTO;
import com.zenvevia.amp.lib.transfer.KeywordResponseTO;
import com.zenvevia.amp.lib.transfer.LocationResponseTO;
import com.zenvevia.amp.lib.transfer.LookupResponseTO;
import com.zenvevia.amp.lib.transfer.ObjectTO;
import com.zenvevia.amp.lib.transfer.SponsorOrderResponseTO;
import com.zenvevia.amp.lib.transfer.SponsorResponseTO;
import com.zenvevia.amp.lib.transfer.StaticSponsorResponseTO;
import com.zenvevia.amp.lib.transfer.SurveyAnswerResponseTO;
import com.zenvevia.amp.lib.transfer.SurveyQuestionResponseTO;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for content sync. It pulls paged, revision-based table services into the temp and main
 * databases and the newer content-sync feed into the main temp database. Subclasses provide the databases,
 * revision storage and user-data sync.
 */
public abstract class AbstractContentSyncer
{
    
    /**
     * Name of the SharedPreferences file that holds the content-sync state; the second constant is
     * the key under which the last_mod of the batch's final row is saved.
     */
    public static final String PREFS_SYNC_LAST_MOD = "PREFS_SYNC_LAST_MOD";
    public static final String PREFS_SYNC_LAST_MODIFIED_DATE = "PREFS_SYNC_LAST_MODIFIED_DATE";
    
    /**
     * Key written with the server's hasMore flag after each stored content-sync batch, in the same
     * edit as the date.
     */
    public static final String PREFS_SYNC_LAST_HAS_MORE = "PREFS_SYNC_LAST_HAS_MORE";
    public static final String PREFS_SYNC_APP_DOMAIN = "PREFS_SYNC_APP_DOMAIN";
    
    /**
     * Page size used when numItems is 0; it becomes the last URL segment of paged requests, as in
     * "/0/200".
     */
    private static final int DEFAULT_NUM_ITEMS = 200;

    /**
     * Derived from the service path by getServiceType and passed both to getMaxRevNumber and to
     * TableToServiceNameMap.getServiceName, so the stored revision is looked up and saved per
     * table and service type.
     */
    public static final int SERVICE_TYPE_NORMAL = 0;
    public static final int SERVICE_TYPE_NONEVENT = 1;
    public static final int SERVICE_TYPE_EVENT = 2;

    private static final Logger logger = Logger.getLogger(AbstractContentSyncer.class.getName());

    /**
     * Created on first use by getGsonParser and reused for every later parse.
     */
    private Gson myGsonParser;
    
    /**
     * Page size for paged services; 0 means unset and is replaced by DEFAULT_NUM_ITEMS on the next
     * syncWebService call.
     */
    private int numItems;
    
    /**
     * handleResponse writes each record to the temp database inside its transaction and repeats
     * the write on the main database; both are assigned through the setters below.
     */
    private DatabaseService databaseMain;
    private DatabaseService databaseTemp;
    /**
     * Static and public, so one value is shared by every syncer in the process.
     */
    public static boolean moreResults = false;
    /**
     * Guard that lets only one content-sync run start at a time. syncNewWSWithoutRecursion sets
     * it, and only reset or an exception in that method clears it, so after a normal or
     * null-response run later calls return at once until reset is called.
     */
    public  static volatile boolean newContentSyncStarted=false;

    @Inject
    protected HttpAmpService httpAmpService;
    /**
     * last_mod of the most recently processed content-sync row; it keeps its value across batches
     * and calls, so a batch with no rows saves the previous date again.
     */
    private String lastModifiedDate;
    /**
     * The group of every processed content-sync row is appended here, so the list grows for the
     * life of the syncer.
     */
    private List<String> groupNameList =  new ArrayList<>();

    @Inject
    protected ServiceToTableMap serviceToTableMap;

    /**
     * Taken from the application object once, in the constructor.
     */
    private AnalyticsManager analyticsManager;

    /**
     * Injection runs before setupDatabases, so httpAmpService and serviceToTableMap are already
     * set when the subclass builds its databases. The application context must implement
     * HasApplicationComponent and be a LibraryApplication, or the casts throw ClassCastException.
     */
    public AbstractContentSyncer()
    {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
        setupDatabases();
        analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();
    }
    
    /**
     * Clears the content-sync guard so syncNewWSWithoutRecursion can run again, then has the
     * subclass rebuild its databases.
     */
    public void reset()
    {
        LOG.INSTANCE.d("RESET");

        newContentSyncStarted=false;
        setupDatabases();
        LOG.INSTANCE.d("done reset");
    }

    public void setDatabaseMain(DatabaseService databaseMain)
    {
        this.databaseMain = databaseMain;
    }

    public void setDatabaseTemp(DatabaseService databaseTemp)
    {
        this.databaseTemp = databaseTemp;
    }
    
    public DatabaseService getDatabaseMain()
    {
        return this.databaseMain;
    }

    public DatabaseService getDatabaseTemp()
    {
        return this.databaseTemp;
    }

    /**
     * A value of 0 is turned into DEFAULT_NUM_ITEMS when the next sync starts.
     */
    public void setNumItems(int numItems)
    {
        this.numItems = numItems;
    }
    public int getNumItems()
    {
        return this.numItems;
    }
    
    /**
     * Replaces the instance that injection supplied in the constructor.
     */
    public void setServiceToTableMap(ServiceToTableMap multiMap){
        serviceToTableMap = multiMap;
    }
    
    /**
     * Only the service string is tested, as a substring anywhere in it; tableName is not
     * consulted. For example, a path containing "/nonevent" gives 1, one containing "/event" gives
     * 2, and any other gives 0.
     */
    public int getServiceType(String tableName, String service)
    {
        if (service.contains("/nonevent"))
        {
            return SERVICE_TYPE_NONEVENT;
        }
        else if (service.contains("/event"))
        {
            return SERVICE_TYPE_EVENT;
        }
        else
        {
            return SERVICE_TYPE_NORMAL;
        }
    }
    
    /**
     * A server revision of 0 starts a full sync from revision 0. Because the overload below saves
     * a revision only when the start revision is above 0, this case never saves one. Otherwise the
     * start is the subclass's stored revision. For example, server 57 and stored 40 fetch from 40
     * and then save 57.
     */
    public void syncWebService(String tableName, String service, String IDName, String rev_num_name, int serverRevisionNumber, boolean pagedResponse)
    {
        int serviceType = getServiceType(tableName, service);
        if (serverRevisionNumber == 0)
        {
            serverRevisionNumber = 0;
            syncWebService(tableName, service, IDName, serverRevisionNumber, serverRevisionNumber, pagedResponse);
        }
        else
        {
            // lets get the latest revision number from the db table
            int dbRevisionNumber = getMaxRevNumber(rev_num_name, tableName, serviceType);
            syncWebService(tableName, service, IDName, dbRevisionNumber, serverRevisionNumber, pagedResponse);
        }
    }
    
    /**
     * The service string must be a format with one integer slot for the start revision. For
     * example, a service ending in "/item/%d" with revNum 40 gives ".../item/40", and a paged
     * request then adds "/0/200", "/1/200" and so on. The loop ends on the first page that returns
     * no added or updated records.
     */
    public void syncWebService(String tableName, String service, String IDName, int revNum, int serverRevisionNumber, boolean pagedResponse)
    {
        int serviceType = getServiceType(tableName, service);
        AbstractResponseTO response;
        String freshUrl = String.format(service, revNum);
        logger.log(Level.CONFIG, "Syncing " + tableName + " with service: " + freshUrl);
        LOG.INSTANCE.d("Syncing "+tableName+" with service: "+freshUrl +" revision:"+revNum);
        // A numItems of 0 switches to the default page size, and the new value stays set for later
        // calls.
        if (numItems == 0)
        {
            // default value
            this.numItems = DEFAULT_NUM_ITEMS;
        }
        boolean more = false;
        int maxRev = 0;
        int currentPage = 0;
        do // currentPage is the zero based page number determines if there is more data to sync for this particular service call
        {
            StringBuilder fullUrl = new StringBuilder().append(freshUrl);

            // several table don't support paging so let's not put /page/num_items at the
            // end of the url
            if (pagedResponse)
            {
                // Page number comes before page size; page 2 with numItems 200 appends "/2/200".
                fullUrl.append('/').append(currentPage).append('/').append(this.numItems);
            }
            logger.log(Level.CONFIG, "url " + fullUrl);

            LOG.INSTANCE.d("url="+fullUrl.toString());

            // These three tables have their user data synced before every page request, so a paged
            // service triggers syncUserData once per page.
            if (tableName.equalsIgnoreCase("Geocache") || tableName.equalsIgnoreCase("ObjectiveMet") || tableName.equalsIgnoreCase("ChallengeStatus"))
            {
                syncUserData(tableName);
            }
            // a failing request is logged and treated as an empty response
            JsonReader reader = null;
            // A new HttpAmpService is built for every page through an overridable hook.
            HttpAmpService service1 = getHttpService(fullUrl.toString(), tableName);

            try
            {
                 // Only a RuntimeException is caught here; it leaves reader null, so this page
                 // counts as empty and ends the loop.
                 reader = service1.getReader();
            }
            catch (RuntimeException e)
            {
                LOG.INSTANCE.e("Problem with "+tableName, e);
                reader = null;
            }

            if (reader != null)
            {
                try
                {
                    // The reader is closed in the finally even when Gson throws while parsing;
                    // that parse exception is not caught and leaves syncWebService before any
                    // revision is saved.
                    response = getResponse(tableName, reader, IDName, service);
                }
                finally
                {
                    try
                    {
                        reader.close();
                    }
                    catch (IOException e)
                    {
                        LOG.INSTANCE.e("Problem with "+tableName, e);
                    }
                }
            }
            else
            {
                response = null;
            }
            // deletes are only applied for the first page
            int delta = 0;
            
            boolean doDeletes = false;
            // doDeletes is true only for page 0, so the server's deleted list is applied once per
            // sync and not once per page.
            if (currentPage == 0)
            {
                doDeletes = true;
            }
            if (response != null)
            {
                // handleResponse returns the highest revision among the page's records; maxRev
                // keeps the highest over all pages.
                int maxResponseRev = handleResponse(response, tableName, doDeletes);
                if(maxResponseRev > maxRev )
                    maxRev =  maxResponseRev;
            
                // Only added or updated records count toward paging; a page with only deletes
                // reads as empty.
                delta = response.getAddedOrUpdated().size();
            }
            else
            {
                LOG.INSTANCE.d("response is null for table " + tableName);
            }

            // For a paged service, 450 records with page size 200 arrive as pages 0, 1 and 2
            // holding 200, 200 and 50 records. Page 3 is empty and stops the loop, which takes
            // four requests. An unpaged service leaves more at its initial false and makes one
            // request.
            if(delta == 0) // check to see if there's anymore data to page
            {
                more = false; // there is no more data so lets terminate the loop
            }
            else
            {
                if(pagedResponse) // lets only page when t's called for
                {
                    currentPage++; // lets add one to the page count
                    more = true;// lets let ourselves do another pass to see if there's anymore pages to sync
                }
            }
        }while (more);
        
        // The revision saved is the serverRevisionNumber passed in, not maxRev, and it is stored
        // under the name TableToServiceNameMap gives for this table and service type.
        if(revNum > 0)
        {
            updateMaxRevisionNumber(TableToServiceNameMap.getServiceName(tableName, serviceType), serverRevisionNumber);
        }
    }

    /**
     * Every page request goes through this hook, so a subclass can return a different
     * HttpAmpService for a URL.
     */
    public HttpAmpService getHttpService(String url, String tableName) {

       return new HttpAmpService(url);
    }

    /**
     * Chooses the response type from the table name, ignoring case, and parses the stream with the
     * shared Gson parser. An unmatched table name is logged and yields null, which syncWebService
     * treats as an empty page.
     */
    public AbstractResponseTO getResponse(String tableName, JsonReader reader,String IDName, String service) {

        AbstractResponseTO response;
        if (tableName.equalsIgnoreCase("Item"))
        {
            response = getGsonParser().fromJson(reader, ItemResponseTO.class);
        }else if (tableName.equalsIgnoreCase("ItemExtraProperties"))
        {
            response = getGsonParser().fromJson(reader, ItemExtraPropertyResponseTO.class);
        }else if (tableName.equalsIgnoreCase("Event"))
        {
            response = getGsonParser().fromJson(reader, EventResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("AppDomainSettings"))
        {
            response = getGsonParser().fromJson(reader, AppDomainSettingsResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("Image"))
        {
            response = getGsonParser().fromJson(reader, ImageResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("ItemKeywords"))
        {
            response = getGsonParser().fromJson(reader, ItemKeywordResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("ItemLocation"))
        {
            response = getGsonParser().fromJson(reader, ItemLocationResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("ItemSubItem"))
        {
            response = getGsonParser().fromJson(reader, ItemRelationshipResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("Keywords"))
        {
            response = getGsonParser().fromJson(reader, KeywordResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("Location"))
        {
            response = getGsonParser().fromJson(reader, LocationResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("SurveyAnswer"))
        {
            response = getGsonParser().fromJson(reader, SurveyAnswerResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("SurveyQuestion"))
        {
            response = getGsonParser().fromJson(reader, SurveyQuestionResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("Sponsor"))
        {
            response = getGsonParser().fromJson(reader, SponsorResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("SponsorOrder"))
        {
            response = getGsonParser().fromJson(reader, SponsorOrderResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("StaticSponsor"))
        {
            response = getGsonParser().fromJson(reader, StaticSponsorResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("Lookup"))
        {
            response = getGsonParser().fromJson(reader, LookupResponseTO.class);
        }
        else if (tableName.equalsIgnoreCase("BeaconNotifications"))
        {
            LOG.INSTANCE.d("brt beaconnotifications");
            // NOTE hardcode specifics for the "beacons" table which doesn't exactly fit this pattern
            BeaconTO[] beacons = getGsonParser().fromJson(reader, BeaconTO[].class);
            // The beacon feed is a bare JSON array, not a response object, so it is wrapped here.
            // The deleted list is left empty, so handleResponse's delete loop runs zero times for
            // this table.
            BeaconResponseTO brt = new BeaconResponseTO();

            // assign sequential ids to the beacons
            for(int i = 0; i < beacons.length; i++) 
            {
                // Each id follows the array position: the first beacon gets 0 and the third gets
                // 2.
                beacons[i].xid = i;
            }
            LOG.INSTANCE.d("beacons.size()="+beacons.length);
            brt.setDeleted(new ArrayList<>()); 
            // Arrays.asList gives a fixed-size list backed by the beacons array.
            brt.setAddedOrUpdated(Arrays.asList(beacons));
            LOG.INSTANCE.d("brt="+brt);
            response = brt;
        }
        else
        {
            response = null;
            LOG.INSTANCE.e("No tablename to TO match! for tableName="+tableName);
        }
        return response;
    }

    /**
     * Reads every SyncSettings row of the main database and keeps the lastMod of the last row
     * read. The result is null when the table is empty or the query throws, since that exception
     * is logged and swallowed.
     */
    public String getLastModFromSyncSettingsTableMainDB() {
        DatabaseService database = DatabaseManager.getMainDatabase();
        try
        {
            String lastMod = null;
            try
            {
                // Locks the main database for the read; the outer finally unlocks it on every
                // return path.
                database.lock();
                Cursor cursor = database.rawQuery("SELECT * FROM SyncSettings");
                while (cursor.moveToNext())
                {
                    // getColumnIndex returns -1 for a missing column, and Math.max turns that into
                    // 0, so the first column is read instead.
                    lastMod = cursor.getString(Math.max(cursor.getColumnIndex("lastMod"), 0));
                    LOG.INSTANCE.d("getValuesFromSyncSettingsTable getLastModFromSyncSettingsTable lastMod=" + lastMod);
                }
                cursor.close();
            }
            catch(Exception e)
            {
                LOG.INSTANCE.e("getLastMod", e);
            }
            return lastMod;
        }finally{
            database.unlock();
        }
    }

    /**
     * Pulls content-sync batches in a while loop, not by recursion, for as long as the server
     * reports hasMore. Each batch is committed in one transaction on the main temp database, and
     * its last row's date is then saved as the start point of the next request.
     */
    public void syncNewWSWithoutRecursion() {
        // Checked and set at once: two services' contentsync callables may start together.
        synchronized (AbstractContentSyncer.class) {
            if(newContentSyncStarted)
                return;
            newContentSyncStarted=true;
        }
        String appDomainId = AppDomain.getAppDomainID();
        String actualUrl;
        // A server override takes precedence, then a host prefix resource containing "uat", then
        // the production host. The override is joined directly with "app/", so it must end with a
        // slash: an override ending "/" with app domain 42 gives ".../app/42/contentsync".
        if (HostProvider.getServerOverride() != null)
        {
            actualUrl = HostProvider.getServerOverride() + "app/" + appDomainId + "/contentsync";
        }
        else if (LibraryApplication.context.getResources().getString(R.string.host_environment_prefix).contains("uat"))
        {
            actualUrl ="https://sync-uat.example/app/"+appDomainId+"/contentsync";
        }
        else
        {
            actualUrl ="https://sync.example/app/"+appDomainId+"/contentsync";
        }

        // The saved date is read first.
        SharedPreferences savedValues = LibraryApplication.context.getSharedPreferences(PREFS_SYNC_LAST_MOD, Context.MODE_PRIVATE);
        String lastMod = savedValues.getString(PREFS_SYNC_LAST_MODIFIED_DATE, null);
        List<Item> items = ItemManager.getRootItems();
        // with no root items yet, the stored date is ignored
        if(items!=null && items.size()==0){
            lastMod=null;
        }
        // When no date is saved, or root items are missing, the date falls back to the
        // SyncSettings table. If that is also null, the first request carries no lastmodified
        // parameter and fetches the whole feed.
        if(lastMod == null){
            lastMod = getLastModFromSyncSettingsTableMainDB();
        }

        // Starting true makes at least one request.
        boolean hasMore=true;
        LOG.INSTANCE.d("syncNewWSWithoutRecursion lastMod="+lastMod+"--hasMore="+hasMore);
        // maxDate moves forward after each stored batch to the last row's last_mod and becomes the
        // next request's parameter.
        String maxDate = lastMod;

        while (hasMore){
            String url = actualUrl;
            // The date is appended as it stands, and only when non-empty; a saved empty string
            // therefore also requests the whole feed.
            if (!Utils.isNullOrEmpty(maxDate))
            {
                url += "?lastmodified=" + maxDate;
            }
            LOG.INSTANCE.d("syncNewWSWithoutRecursion url="+url);

            try
            {
                // The same injected HttpAmpService serves every batch; only its URL changes.
                httpAmpService.setUrl(url);

                JSONObject json = httpAmpService.getJsonForGetNew();
                LOG.INSTANCE.d("response getResponseStatus="+ httpAmpService.getResponseStatus());

                // Both launch flags are cleared before the response is checked and are set back
                // only on a 401.
                SharedPreferences sharedPref = LibraryApplication.context.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE);
                sharedPref.edit().putBoolean("ContentSyncFail", false).apply();
                sharedPref.edit().putBoolean("setFirstLaunchCheckForSync", false).apply();
                // A null response ends the whole method, not just the loop, and leaves
                // newContentSyncStarted set.
                if (json == null)
                {
                    LOG.INSTANCE.d("response was null try again getResponseStatus="+ httpAmpService.getResponseStatus()+"---getStatusCode="+httpAmpService.getStatusCode());
                    // on a 401, flag the sync as failed
                    if (httpAmpService.getStatusCode() == 401)
                    {
                        sharedPref.edit().putBoolean("setFirstLaunchCheckForSync", true).apply();
                        sharedPref.edit().putBoolean("ContentSyncFail", true).apply();
                    }
                    return; // don't try to parse a null json object, so get out of here
                }
                // getBoolean throws JSONException when hasMore is missing; the catch below then
                // ends the loop and clears the guard.
                hasMore = json.getBoolean("hasMore");
                LOG.INSTANCE.d("lastMod hasMore="+hasMore+"--lastMod="+lastMod+"--maxDate="+maxDate);

                JSONArray results = json.getJSONArray("results");

                // The main temp database is locked, then a non-exclusive transaction is opened, so
                // every row of the batch is committed together. A RuntimeException from a row, or
                // a JSONException from getJSONObject, leaves the transaction unmarked, so the
                // batch rolls back before the outer catch runs.
                DatabaseService database = DatabaseManager.getMainTempDatabase();
                SupportSQLiteDatabase dbMain = database.getDatabase();
                database.lock();
                dbMain.beginTransactionNonExclusive();
                try
                {
                    for (int i = 0; i < results.length(); i++)
                    {
                        JSONObject row = results.getJSONObject(i);
                        String group = row.optString("group");
                        // optString yields an empty string, not null, for a missing last_mod; the
                        // value that survives the batch is the last row's.
                        lastModifiedDate = row.optString("last_mod");
                        groupNameList.add(group);
                        try {
                            // A JSONException from one row is printed and only that row is
                            // skipped; the rest of the batch still commits.
                            storeValuesDB(group,row,dbMain,database);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Marks the batch for commit; endTransaction in the finally commits it, or
                    // rolls it back if this line was never reached.
                    dbMain.setTransactionSuccessful();
                }
                finally
                {
                    dbMain.endTransaction();
                    // The temp database stays open: the pool's other callables share it.
                    database.unlock();
                }
                LOG.INSTANCE.d("before saving lastMod="+lastModifiedDate+"--hasMore="+hasMore);
                // lastModifiedDate is null only when no row has been processed since this syncer
                // was built. Saving comes after endTransaction, so a stored date always follows
                // rows that were already committed.
                if(lastModifiedDate!=null){
                    SharedPreferences.Editor valuesTableEdit = savedValues.edit();
                    valuesTableEdit.putBoolean(PREFS_SYNC_LAST_HAS_MORE,hasMore);
                    valuesTableEdit.putString(PREFS_SYNC_LAST_MODIFIED_DATE,lastModifiedDate);
                    valuesTableEdit.apply();
                    maxDate = lastModifiedDate ;
                }

            }catch (RuntimeException | JSONException e)
            {
                LOG.INSTANCE.e("syncNewWS", e);
                // Clearing the guard lets a later call retry, and hasMore false ends the loop
                // after this failed batch.
                newContentSyncStarted=false;
                hasMore=false;
            }
        }
        
     }

    /**
     * A row's content is either JSON object text, detected by a "{", which is upserted into the
     * table for its group, or the word "Deleted", which deletes the row whose _id is the row's
     * recordid. Any other content, or an object with an unlisted group, writes nothing. Each row
     * compiles its own statement. A JSONException from parsing the content reaches the caller,
     * which skips the row.
     */
    private void storeValuesDB(String group, JSONObject jobj, SupportSQLiteDatabase dbMain, DatabaseService database) throws JSONException {
        String tableName = null;
        String content = jobj.optString("content");

        if(content.contains("{"))
        {
            // Parsing can throw JSONException here, before any group branch runs.
            JSONObject container = new JSONObject(content);
            if (group.equalsIgnoreCase("items"))
            {

                try
                {
                    // INSERT OR REPLACE keyed on _id makes a repeated row overwrite the earlier
                    // one instead of failing.
                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO Item ( _id, ImageFileName, ImageId, ImageUrl, ItemType, Name, Content)"
                             + " VALUES (?,?,?,?,?,?,?)");

                    // optInt returns 0 for a missing or non-numeric Id, so such a row is written
                    // with _id 0. ItemType is stored lower-cased.
                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("ImageFileName"));
                    insertStatement.bindString(3, container.optString("ImageId"));
                    insertStatement.bindString(4, container.optString("ImageUrl"));
                    insertStatement.bindString(5, container.optString("ItemType").toLowerCase());
                    insertStatement.bindString(6, container.optString("Name"));
                    insertStatement.bindString(7, container.optString("Content"));

                    insertStatement.execute();
                    insertStatement.clearBindings();


                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("events"))
            {
                // The statement is compiled outside the try, and execute sits in the finally. It
                // runs whether or not the binding and my-schedule steps complete, and an exception
                // from execute itself reaches the caller.
                SupportSQLiteStatement insertStatement = dbMain.
                        compileStatement("INSERT OR REPLACE INTO Event (_id, ItemId, LocationIds, StartTime, EndTime, StartTimeWithOffsetDateTime, StartTimeWithOffsetOffsetMinutes, EndTimeWithOffsetDateTime, EndTimeWithOffsetOffsetMinutes)"
                                + " VALUES (?,?,?,?,?,?,?,?,?)");
                try
                {
                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("ItemId"));

                    // optString renders a JSON array as compact text, so stripping the first and
                    // last character leaves a comma list; an empty array "[]" becomes "".
                    if (container.has("LocationIds"))
                    {
                        // locationIds looks like this, so we'll manually get rid of the brackets: [1153609,1153606]
                        String tempLocIds = container.optString("LocationIds");
                        tempLocIds = tempLocIds.substring(1, tempLocIds.length() - 1);
                        insertStatement.bindString(3, tempLocIds);
                    }
                    else
                    {
                        insertStatement.bindNull(3);
                    }

                    insertStatement.bindString(4, container.optString("StartTime"));
                    insertStatement.bindString(5, container.optString("EndTime"));

                    // getJSONObject throws when StartTimeWithOffset or EndTimeWithOffset is
                    // missing; the catch below logs it.
                    JSONObject StartTimeWithOffset = container.getJSONObject("StartTimeWithOffset");
                    insertStatement.bindString(6, StartTimeWithOffset.optString("DateTime"));
                    insertStatement.bindString(7, StartTimeWithOffset.optString("OffsetMinutes"));

                    JSONObject EndTimeWithOffset = container.getJSONObject("EndTimeWithOffset");
                    insertStatement.bindString(8, EndTimeWithOffset.optString("DateTime"));
                    insertStatement.bindString(9, EndTimeWithOffset.optString("OffsetMinutes"));

                    // Unless the disable flag is set, the event id and item id pair is appended to
                    // the saved list with no duplicate check, so an event received twice is listed
                    // twice.
                    if(!LibraryApplication.context.getResources().getBoolean(R.bool.disable_auto_add_myschedule)){
                        Integer[] itemEvent = {container.optInt("Id"), container.optInt("ItemId")};
                        LOG.INSTANCE.d("eventIdInt itemEvent[0]="+itemEvent[0]+"--itemEvent[1]="+itemEvent[1]);

                        ArrayList<Integer[]> tempList =  AutoAddFavMyScheduleSharedPrefUtil.getInstance().getList(LibraryApplication.context);
                        tempList.add(itemEvent);

                        AutoAddFavMyScheduleSharedPrefUtil.getInstance().saveList(LibraryApplication.context,tempList);
                    }


                }
                catch(Exception e)
                {
                    LOG.INSTANCE.e("storeValuesDB",e);
                }finally
                {
                    insertStatement.execute();
                    insertStatement.clearBindings();
                }
            }
            else if (group.equalsIgnoreCase("appdomainsettings"))
            {
                try
                {

                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO AppDomainSettings ( _id, Name, Value)"
                             + " VALUES (?,?,?)");

                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("Name"));
                    insertStatement.bindString(3, container.optString("Value"));

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("itemextraproperties"))
            {
                try
                {

                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO ItemExtraProperties ( _id, ItemId, PropertyName, Value)"
                             + " VALUES (?,?,?,?)");

                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("ItemId"));
                    // Property names are stored lower-cased, like item types and keywords.
                    insertStatement.bindString(3, container.optString("PropertyName").toLowerCase());
                    insertStatement.bindString(4, container.optString("Value"));

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("itemrelationships"))
            {

                try
                {
                    SupportSQLiteStatement insertStatement = dbMain.compileStatement("INSERT OR REPLACE INTO ItemSubItem ( _id, ChildId, ParentId, Rank, Path)"
                            + " VALUES (?,?,?,?,?)");
                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("ChildId"));
                    // optString renders a JSON null as the text "null", which is mapped to "0"; a
                    // row with "ParentId": null is stored with parent 0.
                    String parentId = container.optString("ParentId");
                    if(parentId.equalsIgnoreCase("null")){
                        parentId="0";
                    }
                    insertStatement.bindString(3,parentId);
                    insertStatement.bindString(4, container.optString("Rank"));
                    insertStatement.bindString(5, container.optString("Path"));
                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("images"))
            {
                try {
                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO Image ( _id, Url, Location)"
                            + " VALUES (?,?,?)");

                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("Url"));
                    insertStatement.bindString(3, container.optString("Location"));

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("locations"))
            {
                try {
                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO Location ( _id, Longitude, Latitude, ItemId, Name, Description)"
                                    + " VALUES (?,?,?,?,?,?)");

                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("Longitude"));
                    insertStatement.bindString(3, container.optString("Latitude"));
                    insertStatement.bindString(4, container.optString("ItemId"));
                    insertStatement.bindString(5, container.optString("Name"));
                    insertStatement.bindString(6, container.optString("Description"));

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("itemlocations"))
            {
                try {
                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO ItemLocation ( _id, ItemId, LocationId, RevisionNumber)"
                                    + " VALUES (?,?,?,?)");

                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("ItemId"));
                    insertStatement.bindString(3, container.optString("LocationId"));
                    insertStatement.bindString(4, container.optString("RevisionNumber"));

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("itemkeywords"))
            {
                try {
                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO ItemKeywords ( _id, ItemId, KeywordId)"
                            + " VALUES (?,?,?)");

                    // This group's keys use "ID" in capitals ("ID", "ItemID", "KeywordID"), unlike
                    // the "Id" spelling of the other groups; optInt and optString match keys by
                    // exact case.
                    insertStatement.bindLong(1, container.optInt("ID"));
                    insertStatement.bindString(2, container.optString("ItemID"));
                    insertStatement.bindString(3, container.optString("KeywordID"));

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("questions"))
            {
                try {
                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO SurveyQuestion ( _id, Rank, Revision," +
                                    " SurveyId, Text)"
                                    + " VALUES (?,?,?,?,?)");

                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("Rank"));
                    // Revision is always bound as the constant "0" for questions, and likewise for
                    // answers below.
                    insertStatement.bindString(3, "0");
                    insertStatement.bindString(4, container.optString("SurveyId"));
                    insertStatement.bindString(5, container.optString("Text"));

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("answers"))
            {
                try {
                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO SurveyAnswer ( _id, Rank, Revision," +
                                    " SurveyQuestionId, Text)"
                                    + " VALUES (?,?,?,?,?)");

                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("Rank"));
                    insertStatement.bindString(3, "0");
                    insertStatement.bindString(4, container.optString("SurveyQuestionId"));
                    insertStatement.bindString(5, container.optString("Text"));

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("keywords"))
            {
                try {
                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO Keywords ( _id, Keyword)"
                                    + " VALUES (?,?)");

                    insertStatement.bindLong(1, container.optInt("Id"));
                    insertStatement.bindString(2, container.optString("Keyword").toLowerCase());

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
            else if (group.equalsIgnoreCase("locationlookup"))
            {
                try {
                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("INSERT OR REPLACE INTO Lookup ( _id, Latitude, Longitude, X, Y, Revision, ItemId)"
                                    + " VALUES (?,?,?,?,?,?,?)");

                    insertStatement.bindLong(1, container.optInt("Id"));
                    // Unlike the other groups, which bind strings, this one binds the coordinates
                    // as doubles and X, Y, Revision and ItemId as integers.
                    insertStatement.bindDouble(2, container.optDouble("Latitude"));
                    insertStatement.bindDouble(3, container.optDouble("Longitude"));
                    insertStatement.bindLong(4, container.optInt("X"));
                    insertStatement.bindLong(5, container.optInt("Y"));
                    insertStatement.bindLong(6, container.optInt("Revision"));
                    insertStatement.bindLong(7, container.optInt("ItemId"));

                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    LOG.INSTANCE.e("storeValuesDB",e);
                }
            }
        }else{
            // Maps the group to its table for the delete. "lookup" and "locationlookup" both map
            // to "lookup", and SQLite matches table names without regard to case. An unmatched
            // group is only logged at the null check below.
            if (content.equalsIgnoreCase("Deleted"))
            {
                try
                {
                    String recordId = jobj.optString("recordid");
                    if(group.equalsIgnoreCase("items"))
                    {
                        tableName = "Item";
                    }
                    else if (group.equalsIgnoreCase("appdomainsettings"))
                    {
                        tableName = "AppDomainSettings";
                    }
                    else if (group.equalsIgnoreCase("itemextraproperties"))
                    {
                        tableName = "ItemExtraProperties";
                    }
                    else if (group.equalsIgnoreCase("itemrelationships"))
                    {
                        tableName = "ItemSubItem";
                    }
                    else if (group.equalsIgnoreCase("images"))
                    {
                        tableName = "Image";
                    }
                    else if (group.equalsIgnoreCase("locations"))
                    {
                        tableName = "Location";
                    }
                    else if (group.equalsIgnoreCase("itemlocations"))
                    {
                        tableName = "ItemLocation";
                    }
                    else if (group.equalsIgnoreCase("itemkeywords"))
                    {
                        tableName = "ItemKeywords";
                    }
                    else if (group.equalsIgnoreCase("questions"))
                    {
                        tableName = "SurveyQuestion";
                    }
                    else if (group.equalsIgnoreCase("answers"))
                    {
                        tableName = "SurveyAnswer";
                    }
                    else if (group.equalsIgnoreCase("events"))
                    {
                        tableName = "Event";
                    }
                    else if (group.equalsIgnoreCase("keywords"))
                    {
                        tableName = "Keywords";
                    }
                    else if (group.equalsIgnoreCase("lookup") || group.equalsIgnoreCase("locationlookup"))
                    {
                        tableName = "lookup";
                    }
                    else if (group.equalsIgnoreCase("beaconnotifications"))
                    {
                        tableName = "BeaconNotifications";
                    }
                    if(tableName == null){
                        LOG.INSTANCE.d("storeValuesDB tableName="+tableName+"--group="+group);
                    }

                    SupportSQLiteStatement insertStatement = dbMain.
                            compileStatement("DELETE FROM " + tableName + " WHERE _id=?");
                    // recordid is bound as text, and SQLite's column affinity decides how it
                    // compares with _id.
                    insertStatement.bindString(1, recordId);
                    insertStatement.execute();
                    insertStatement.clearBindings();

                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }


    // processes the responses, inserts the records into the database etc.
    public int handleResponse(AbstractResponseTO response, String tableName, boolean doDeletes)
    {
        // Writes every added or updated record to the temp database inside one transaction and
        // repeats each write on the main database, which is outside that transaction. Deletes are
        // applied to both only when doDeletes is set. Returns the highest record revision, or 0
        // for an empty page. A null response throws.
        logger.log(Level.CONFIG, "handleResponse:" + tableName);
        if (response == null)
        {
            throw new RuntimeException("responseObj is null.");
        }
        List objs = response.getAddedOrUpdated();
            
        boolean userTable = response instanceof ItemResponseTO;

        DatabaseService database = getDatabaseTemp();
        try
        {
            // The lock is taken before the transaction begins; the finally ends the transaction
            // before unlocking, and any exception leaves the temp writes rolled back.
            database.lock();
            database.beginTransaction();
            int objsLen = objs.size();
            int objsMaxRev = 0;
            for (int i = 0; i < objsLen; i++)
            {
                ObjectTO obj = (ObjectTO) objs.get(i);
                // canonicalize runs before the revision is read and before the record is turned
                // into ContentValues.
                obj.canonicalize();

                // get the max revision number in a single web service section
                if(obj.getRevision() > objsMaxRev)
                {
                    objsMaxRev = obj.getRevision();
                }
            
                ContentValues objContentValues = obj.asContentValues();
                String eventIdStr="0";
                String itemIdStr="0";
                // For events, the ContentValues keys are matched in bracketed form such as "[_id]"
                // and "[ItemId]" to pull out the event and item ids; both stay "0" when absent and
                // for other tables.
                boolean isEvent = tableName.equalsIgnoreCase("Event");
                if(isEvent)
                {
                    Iterator<Map.Entry<String, Object>> itr = objContentValues.valueSet().iterator();
                    while(itr.hasNext())
                    {
                        Map.Entry me = itr.next();
                        String key = me.getKey().toString();
                        Object value = me.getValue();
                        if(key.equalsIgnoreCase("[_id]"))
                        eventIdStr = value.toString();
                        if(key.equalsIgnoreCase("[ItemId]"))
                        itemIdStr = value.toString();
                    }
                }

                long result = 0;
                result = database.insertOrUpdate(tableName, objContentValues);
                // the screens read the main database: the row goes there as well
                getDatabaseMain().insertOrUpdate(tableName, objContentValues);
                System.out.println("Result: " + result);
                // Extra per-record work runs after both database writes.
                obj.doExtraDbWork();

                if(!LibraryApplication.context.getResources().getBoolean(R.bool.disable_auto_add_myschedule)){

                    // Both ids are parsed for every table while auto-add is enabled; a non-numeric
                    // value throws NumberFormatException, and the temp writes roll back.
                    int eventIdInt = Integer.parseInt(eventIdStr);
                    int itemIdInt = Integer.parseInt(itemIdStr);
                    if(tableName.equalsIgnoreCase("Event")){
                        Integer[] itemEvent = {eventIdInt,itemIdInt};
                        LOG.INSTANCE.d("eventIdInt="+eventIdInt+"--itemIdInt="+itemIdInt);

                        ArrayList<Integer[]> tempList =  AutoAddFavMyScheduleSharedPrefUtil.getInstance().getList(LibraryApplication.context);
                        tempList.add(itemEvent);

                        AutoAddFavMyScheduleSharedPrefUtil.getInstance().saveList(LibraryApplication.context,tempList);
                    }
                }
            }
            if (doDeletes)
            {
                List deleteObjsIds = response.getDeleted();
                int deletesLen = deleteObjsIds.size();
                for (int i = 0; i < deletesLen; i++)
                {
                    // The deleted list is expected to hold Integer ids; any other element type
                    // throws ClassCastException here.
                    Integer id = (Integer) deleteObjsIds.get(i);
                    String[] whereArgs = { Integer.toString(id) };

                    // Each id is deleted from both databases so the main copy keeps matching the
                    // temp copy.
                    database.delete(tableName, "_id=?", whereArgs);
                    getDatabaseMain().delete(tableName, "_id=?", whereArgs);
                }
                LOG.INSTANCE.d(tableName +" completed " + objsLen
                        + " inserts/updates and " + deletesLen + " deletes");
            }
            else
            {
                LOG.INSTANCE.d(tableName + " completed " + objsLen + " inserts/updates and NOT doing deletes");
               
            }
            // The commit is marked before the return; endTransaction in the finally then commits.
            database.setTransactionSuccessful();
            return objsMaxRev;
        }
        finally
        {
            database.endTransaction();
            database.unlock();
        }
    }

    /**
     * UPPER_CAMEL_CASE maps a Java field such as itemId to the JSON key "ItemId", which matches
     * the capitalised keys of the feeds.
     */
    public Gson getGsonParser()
    {
        if (myGsonParser == null)
        {
            GsonBuilder builder = new GsonBuilder();

            builder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
            myGsonParser = builder.create();
        }
        return myGsonParser;
    }


    /**
     * Called before every page request of the Geocache, ObjectiveMet and ChallengeStatus tables.
     */
    public abstract void syncUserData(String userTableName);

    /**
     * Called from both the constructor and reset; it assigns the main and temp databases through
     * the setters.
     */
    public abstract void setupDatabases();

    /**
     * Gives the stored start revision for a service; syncWebService uses it only when the server
     * revision is non-zero.
     */
    public abstract int getMaxRevNumber(String rev_num_name, String tableName, int serviceType);

    /**
     * Receives the service name from TableToServiceNameMap and the server revision, after the page
     * loop finishes.
     */
    public abstract void updateMaxRevisionNumber(String name, int repNumber);

    public abstract void handleOldEvents(int oldEventPursgePeriodInDaysInt);

    /**
     * Removes the cached "<id>.html" file from the app's files directory; item 42 maps to
     * ".../42.html". A missing file is a no-op, while a failed delete throws RuntimeException. The
     * context check also catches NoClassDefFoundError and VerifyError, so those end the call
     * quietly.
     */
    private void purgeFromFileCache(long itemId)
    {  
        // the application context may be unavailable; in that case there is nothing to purge
        try {
            if (LibraryApplication.context == null) {
                return;
            }
        }catch(NoClassDefFoundError e){
            e.printStackTrace();
            return;
        } catch (VerifyError verifyError) {
            verifyError.printStackTrace();
            return;
        }
    

        File itemFile = null;
        String cacheDir = LibraryApplication.context.getFilesDir().getAbsolutePath();
        
        String itemIdString = Long.toString(itemId);
        
        itemFile = new File(cacheDir+"/"+itemIdString+".html");

        if (itemFile.exists()) {
            boolean deleteWasSuccessful = itemFile.delete();

            if (!deleteWasSuccessful) {
                throw new RuntimeException("failed to delete existing file in file cache. unable to continue.");
            }
        }
    }   
}
