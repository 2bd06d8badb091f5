/*
 * Stores beacon analytics records in a table of the user database and uploads them to a server as
 * JSON POST requests. The static helpers insert one row, read every row into BeaconAnalytics
 * objects, or empty the table, and each one holds the database lock until it finishes.
 * UploadCachedBeaconAnalyticsTask posts a list in the background and tries each entry up to three
 * times. Back on the UI thread, a fresh upload writes any unsent entries into the table, and a
 * cache upload that returned true empties the table. Call init(true) before execute when the list
 * was read from the table; otherwise a failed upload inserts those rows again.
 */
package com.zenvevia.amp.lib.beacon;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconCacheDBManager {
    private static final String SUBMIT_URL = "Beacon.svc/submit";
    /**
     * Total sends per entry, counting the first one, so an entry that keeps failing is posted
     * three times and then left in the list.
     */
    private static final int MAX_POST_ATTEMPTS = 3;
    /**
     * Column names are wrapped in square brackets on insert but looked up without them when
     * reading.
     */
    private static final String DB_BEACONANALYTICSCACHE_TABLE= "BeaconAnalytics";
    private static final String COLUMN_UUID = "uuid";
    private static final String COLUMN_MAJOR= "major";
    private static final String COLUMN_MINOR= "minor";
    private static final String COLUMN_GUID= "GUID";
    private static final String COLUMN_TIMESTAMP= "timeStamp";
    private static final String COLUMN_PROX = "prox";
    
    /**
     * Holder for one record. Its fields are package-private so the task reads them directly; GUID
     * is sent under the JSON key "deviceid".
     */
    public static class BeaconAnalytics {
        String uuid;
        int major;
        int minor;
        String GUID;
        String timeStamp;
        String prox;
        public BeaconAnalytics(String inUuid, int inMajor, int inMinor, String inGUID, String inTimeStamp, String inProx) {
            uuid = inUuid;
            major = inMajor;
            minor = inMinor;
            GUID = inGUID;
            timeStamp = inTimeStamp;
            prox = inProx;
        }
    }
    
    /**
     * Formats in UTC to the second, with a literal Z suffix. A new SimpleDateFormat is built on
     * each call because that class keeps mutable state, and Locale.US keeps the digits ASCII
     * whatever the device locale is.
     */
    private static String getISO8601StringForDate(final Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = df.format(date);
        return formatted;
    }
    
    public static void insertValuesIntoBeaconAnalyticsTable(String uuid, int major, int minor, String GUID, String timeStamp, String prox) 
    {
        ContentValues values = new ContentValues();
        // The square brackets are SQLite identifier quoting, so the stored columns match the plain
        // names that getValuesFromBeaconCacheTable reads back.
        values.put("[" + COLUMN_UUID + "]", uuid);
        values.put("[" + COLUMN_MAJOR + "]", major);
        values.put("[" + COLUMN_MINOR + "]", minor);
        values.put("[" + COLUMN_GUID + "]", GUID);
        values.put("[" + COLUMN_TIMESTAMP + "]", timeStamp);
        values.put("[" + COLUMN_PROX + "]", prox);
                        
        DatabaseService db = DatabaseManager.getUserDatabase();

        try 
        {
            // The lock is taken before the insert and released in finally, so it is freed even if
            // the insert throws.
            db.lock();
            long val = db.insert(DB_BEACONANALYTICSCACHE_TABLE, values);
            LOG.INSTANCE.i("val="+val);
        } 
        finally 
        {
            db.unlock();
        }
    }
    
    /**
     * Returns every row in the order the query yields them; an empty table gives an empty list.
     * Any exception is printed and the rows read before it are returned, so callers get a list in
     * every case.
     */
    public static List<BeaconAnalytics> getValuesFromBeaconCacheTable() 
    {
        DatabaseService db = DatabaseManager.getUserDatabase(); 
        List<BeaconAnalytics> list = new ArrayList<BeaconAnalytics>();    
        try 
        {
            db.lock();
            Cursor cursor = db.rawQuery("SELECT * FROM " + DB_BEACONANALYTICSCACHE_TABLE);
            while (cursor.moveToNext()) 
            {
                // Column indexes are looked up by name on each row, so the order of columns in the
                // table does not matter.
                String uuid = cursor.getString(cursor.getColumnIndex(COLUMN_UUID));
                int major = cursor.getInt(cursor.getColumnIndex(COLUMN_MAJOR));
                int minor = cursor.getInt(cursor.getColumnIndex(COLUMN_MINOR));
                String GUID = cursor.getString(cursor.getColumnIndex(COLUMN_GUID));
                String timeStamp = cursor.getString(cursor.getColumnIndex(COLUMN_TIMESTAMP));
                String prox = cursor.getString(cursor.getColumnIndex(COLUMN_PROX));
                list.add(new BeaconAnalytics(uuid, major, minor, GUID, timeStamp, prox));
            }
            cursor.close();
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally 
        {
            db.unlock();
        }
        return list;
    }
    
    /**
     * Deletes every row, including any inserted after the list being uploaded was read.
     */
    public static void deleteBeaconAnalyticsTableContents()
    {
        DatabaseService db = DatabaseManager.getUserDatabase(); 
        try 
        {
            db.lock();
            db.deleteAll(DB_BEACONANALYTICSCACHE_TABLE);
        }
        finally 
        {
            db.unlock();
        }
    }
    
    /**
     * The parameter is a list of records, and the Boolean result is the all-sent flag that
     * onPostExecute acts on.
     */
    public static class UploadCachedBeaconAnalyticsTask extends AsyncTask<List<BeaconAnalytics>, JSONObject, Boolean>
    {
        /**
         * Defaults to false, meaning the list is fresh data, so unsent entries are written to the
         * table afterwards.
         */
        private boolean fromCache = false;
        /**
         * doInBackground replaces this with the caller's own list object, so removing sent entries
         * also shrinks the list the caller passed in.
         */
        List<BeaconAnalytics> localList = new ArrayList<BeaconAnalytics>();
        
        //Must set if we are trying to upload from a cache
        public void init(boolean inFromCache)
        {
            fromCache = inFromCache;
        }
        
        /**
         * Maps the fields to the keys uuid, major, minor, deviceid, proximity and timestamp. If
         * put throws, the exception is printed and the keys added so far are still serialized.
         */
        private String getJsonBody(BeaconAnalytics beacon)
        {
            JSONObject json = new JSONObject();
            String jsonBody = "";
            try 
            {
                json.put("uuid", beacon.uuid);
                json.put("major", beacon.major);
                json.put("minor", beacon.minor);
                json.put("deviceid", beacon.GUID); 
                json.put("proximity", beacon.prox);
                json.put("timestamp", beacon.timeStamp);
            } 
            catch (JSONException e) 
            {
                e.printStackTrace();
            }
            jsonBody = json.toString();
            return jsonBody;
        }
        
        private boolean sendAnalytic(BeaconAnalytics beacon)
        {
            boolean success = false;
            String jsonBody = getJsonBody(beacon);
            // Uses the server override as the base when one is set, otherwise a built-in default
            // host, and appends the logging path to it.
            HttpPost request = new HttpPost((HostProvider.getServerOverride() != null ? HostProvider.getServerOverride()
                    : "https://beacons-api.example/") + "uat/app/262/beacons/logging");
            // set the content type
            request.addHeader("Content-Type", "application/json");            
            HttpParams httpParameters = request.getParams();
            // Turns off Expect: 100-continue, so the body goes out with the headers instead of
            // waiting for an interim reply.
            httpParameters.setBooleanParameter("http.protocol.expect-continue", false);
            // A new client is made for each request; shutting down its connection manager in
            // finally frees the connection whatever the outcome.
            DefaultHttpClient client = new DefaultHttpClient();
            try {
                HttpEntity entity = new StringEntity(jsonBody, "UTF-8");
                request.setEntity(entity);
                HttpResponse response = client.execute(request);
                HttpEntity en = response.getEntity();
                // Closing the content stream consumes the response. Only status 200 counts as
                // success; any other code, or any exception, returns false and leads to a retry.
                en.getContent().close();
                if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
                    success = true;
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }
            finally
            {
                client.getConnectionManager().shutdown();
            }
            
            return success;
        }
        
        @Override 
        protected void onProgressUpdate(JSONObject... params) {
        }

        
        /**
         * Only the first list argument is used. The returned flag is true only when every entry
         * was sent, and an empty list returns false. Entries that were sent are removed from
         * localList; the rest stay there for onPostExecute.
         */
        @Override
        protected Boolean doInBackground(List<BeaconAnalytics>... beacons) 
        {
            boolean success = false;
            localList = beacons[0];
            // iterate over a copy so sent entries can be removed from localList
            for(BeaconAnalytics beacon : new ArrayList<BeaconAnalytics>(localList))
            {
                // The attempt counter is reset for each entry.
                int currentPostRetryAttempts = MAX_POST_ATTEMPTS;
                success = false;
                // Stops at the first success or after three failures. For example, fail, fail,
                // succeed makes three calls and removes the entry.
                while(!success && currentPostRetryAttempts > 0)
                {
                    success = sendAnalytic(beacon);
                    if(!success)
                        currentPostRetryAttempts--;
                    
                    // if successful, remove it from the cache list.
                    if(success)
                    {
                        localList.remove(beacon);
                    }
                }
            }
            // At this point success holds only the last entry's outcome.
            LOG.INSTANCE.d("from Cache: "+ Boolean.toString(fromCache)+ "success: " +Boolean.toString(success));
            // The isEmpty check catches earlier failures. For example, if the first entry fails
            // three times and the second succeeds, success is true but one entry remains, so the
            // result is false.
            return success && localList.isEmpty();
        }
        
        @Override
        protected void onPostExecute(Boolean success) 
        {
            // If anything failed to send, the remaining is stored in localList. 
            if(!fromCache && !success)
            {
                // Send to cache
                for(BeaconAnalytics beacon : localList)
                {
                    // Runs on the UI thread, so these inserts and their lock waits happen there.
                    insertValuesIntoBeaconAnalyticsTable(beacon.uuid, beacon.major, beacon.minor, beacon.GUID, beacon.timeStamp, beacon.prox);
                }
            }
            
            // Clears the whole table only when the returned flag is true and this run came from
            // the cache.
            if(fromCache && success)
            {
                // If successfully sent the cache, delete it. 
                deleteBeaconAnalyticsTableContents();
            }
        }
    }
}
