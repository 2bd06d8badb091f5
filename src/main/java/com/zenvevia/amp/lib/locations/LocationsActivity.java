/*
 * Shows a searchable list of location items under a map, optionally limited to a
 * latitude/longitude box around the device's position. onCreate reads the intent extras and builds
 * the list view, then handleSearchCriteria sets the query and the All/Near Me toggle and starts an
 * UpdateListTask. That task queries the main database in the background, turns each result path
 * into a child item under the map, sorts those items by name and binds them to the injected
 * MenuAdapter. Submitting a search starts this activity again with the query in the intent, and
 * onNewIntent reruns handleSearchCriteria. searchQuery, nearMe, currentLocation, rootId and
 * locationItems are shared between the UI thread and the background task, and paths found by a
 * map-scoped search are also published through the static elementPaths.
 */
package com.zenvevia.amp.lib.locations;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AMPListActivity;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LocationsActivity extends AMPListActivity {

    /**
     * Compared with the selected MenuItem's id in onOptionsItemSelected, so it only acts for a
     * menu item whose id is 1.
     */
    private final int SEARCH = 1;
    private String searchQuery;
    private boolean nearMe;
    private Location currentLocation;
    private Item rootItem;
    private List<Item> locationItems;
    /**
     * Holds the paths from the most recent map-scoped search; being static, every instance shares
     * it and each new search replaces it.
     */
    public static ArrayList<String> elementPaths;

    @Inject MenuAdapter adapter;
    @Inject NavigationManager navManager;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        LOG.INSTANCE.d("onCreate");
        getComponent().inject(this); //inject the dagger 2 dependencies into this instance

        LOG.INSTANCE.d("extras has:");
        // Logs each extra as a string; getStringExtra gives null for extras that are not strings,
        // so those are logged as null.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                LOG.INSTANCE.d(key + ":" + getIntent().getStringExtra(key));
            }
        }

        // Sets the default ItemType on the intent itself, so later reads of getIntent see
        // Locations.
        if (getIntent().getStringExtra("ItemType") == null) getIntent().putExtra("ItemType", "Locations");

        nearMe = getIntent().getBooleanExtra("nearMe", false);

        // A mapId of 0 means no map scope, which makes getLocationResults use the global search
        // unless the task later finds an Id or mapId extra.
        rootId = getIntent().getIntExtra("mapId", 0);
        rootItem = (Item) getIntent().getSerializableExtra("Item");
        // Without an Item extra, a placeholder item with id 0 becomes the adapter's root item.
        if (rootItem == null) {
            rootItem = new Item();
            rootItem.setId(0);
        }

        LOG.INSTANCE.d("setting rootId to " + rootId);

        setContentView(R.layout.locations);

        // nearMe is cleared after the extra was read; handleSearchCriteria reads the nearMe extra
        // again only when a current location is present, so without one nearMe stays false.
        nearMe = false;

        // currentLocation is read only here and not in onNewIntent, so a later intent keeps the
        // location from the first one.
        currentLocation = getIntent().getParcelableExtra("currLocation");

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.locations_layout);
        setupBackground(layout);

        setupListView();

        handleSearchCriteria();
    }

    private void setupListView() {
        ListView list = getListView();
        // No dividers and a transparent cache colour hint let the background set up above show
        // through the rows.
        list.setDividerHeight(0);
        list.setCacheColorHint(0);

        list.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LOG.INSTANCE.d("selected location item");
                // The empty-state row is not in locationItems, so when the list is empty a tap
                // does nothing.
                if (locationItems.size() > 0) {
                    // Uses the row id as the index into locationItems, which relies on the adapter
                    // returning positions as ids.
                    Item i = locationItems.get((int) id);
                    navManager.handleItemClickAndLoadActivity(LocationsActivity.this, rootId, i);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // setIntent has to come first because handleSearchCriteria reads the query and nearMe from
        // getIntent.
        setIntent(newIntent);
        this.handleSearchCriteria();
    }

    private void handleSearchCriteria() {
        //determine our search query
        searchQuery = getIntent().getStringExtra("query");
        // An empty query turns each LIKE pattern into '%%%%', which matches any non-null text;
        // onPostExecute also uses it to pick the no-search messages.
        if (searchQuery == null) searchQuery = "";

        RadioGroup toggle = (RadioGroup) findViewById(R.id.toggle);
        // The All/Near Me toggle is shown only when a position is known, since the near-me query
        // needs one.
        if (currentLocation != null) {
            //determine our starting toggle state
            nearMe = getIntent().getBooleanExtra("nearMe", nearMe);

            toggle.setVisibility(View.VISIBLE);

            RadioButton leftButton = (RadioButton) findViewById(R.id.leftButton);
            RadioButton rightButton = (RadioButton) findViewById(R.id.rightButton);

            LOG.INSTANCE.d("Setting right button to : " + nearMe);

            // The right button is toggled before the listener is attached, so setting the start
            // state does not launch an extra UpdateListTask.
            if (nearMe) rightButton.toggle();

            leftButton.setText("All Locations");
            rightButton.setText("Near Me");

            toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each toggle change reruns the search in the new mode with the current query
                    // kept.
                    nearMe = (checkedId == R.id.rightButton);

                    new UpdateListTask().execute();
                }
            });
        } else {
            toggle.setVisibility(View.GONE);
        }

        LOG.INSTANCE.d("Updating locations list with search query: " + searchQuery + " and nearMe = " + nearMe);
        // Starts the first load, or the next one after onNewIntent; toggle changes start further
        // loads.
        new UpdateListTask().execute();
    }

    /**
     * The dialog opens on the UI thread, the database search runs in doInBackground, and the
     * adapter is bound in onPostExecute back on the UI thread.
     */
    class UpdateListTask extends AsyncTask<Void, Void, Void>
    {
        ProgressDialog loadingDialog;

        public UpdateListTask() {}

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The final true makes the progress dialog indeterminate.
            loadingDialog = ProgressDialog.show(LocationsActivity.this, "", " Loading. Please wait ... ", true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // While rootId is still 0, falls back to the Id extra and then the mapId extra; the
            // result stays in rootId for later tasks and for the search intent.
            if (rootId == 0) rootId = getIntent().getIntExtra("Id", 0);
            if (rootId == 0) rootId = getIntent().getIntExtra("mapId", 0);

            // The shared field is assigned here and read in onPostExecute, which AsyncTask runs
            // after doInBackground returns.
            locationItems = getLocationResults(rootId, searchQuery, currentLocation);

            LOG.INSTANCE.d("sorting");

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            // Four empty-state messages are chosen by nearMe and by whether a query was given; for
            // example nearMe true with query "cafe" shows "No results for locations near you."
            if(locationItems.size() > 0) {
                adapter.init(LocationsActivity.this, rootItem, locationItems, MenuAdapter.MenuType.ITEM);
                setListAdapter(adapter);

            } else {
                if(nearMe) {
                    if(searchQuery.equals("")) {
                        setupEmptyListAdapter("No locations are near you.");
                    } else {
                        setupEmptyListAdapter("No results for locations near you.");
                    }
                } else {
                    if(searchQuery.equals("")) {
                        setupEmptyListAdapter("No locations to display.");
                    } else {
                        setupEmptyListAdapter("No search results found.");
                    }
                }
            }

            // Dismissed only after the list adapter has been bound.
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        Drawable searchIcon = searchItem.getIcon();

        // Tints the search icon with the titlebarbackbuttonfontcolor style value, or white if none
        // is given; SRC_ATOP keeps the icon's shape and replaces its colour.
        searchIcon.setColorFilter(AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE), PorterDuff.Mode.SRC_ATOP);
        searchItem.setIcon(searchIcon);


        SearchManager sManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));

        AppStyler.setSearchViewColors(this, searchView);

        searchView.setSubmitButtonEnabled(true);
        // Links the view to this activity's searchable configuration taken from the SearchManager.
        searchView.setSearchableInfo(sManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                LOG.INSTANCE.d("text submit");
                // A submit starts a fresh search through a new intent instead of filtering in
                // place; the extras below are what onCreate or onNewIntent read back.
                Intent i = new Intent(LocationsActivity.this, LocationsActivity.class);

                // Pass the query and reset nearMe
                i.putExtra("nearMe", false);
                i.putExtra("query", query);

                // Add the mapId extra
                LOG.INSTANCE.d("setting mapId:" + rootId);
                // Carries the resolved rootId so the new search stays scoped to the same map.
                i.putExtra("mapId", rootId);

                // Now copy the current location
                i.putExtra("currLocation", currentLocation);


                startActivity(i);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to the SearchView's default handling; the
                // list changes only on submit.
                return false;
            }
        });


        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            // Switches to local search key mode and opens the system search UI.
            case SEARCH:
                setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL);
                onSearchRequested();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds a single NoItems row carrying the message, through the same adapter and root item as
     * real results.
     */
    private void setupEmptyListAdapter(String text)
    {
        adapter.init(this, rootItem, getNoItemsList(text), MenuAdapter.MenuType.ITEM);
        setListAdapter(adapter);
    }

    private ArrayList<Item> getNoItemsList(String text)
    {
        ArrayList<Item> empty = new ArrayList<>();
        Item emptyItem = new Item();
        emptyItem.setItemType("NoItems");
        emptyItem.setName(text);
        empty.add(emptyItem);
        return empty;
    }

    /**
     * Runs the search under the main database lock and rewrites each returned path relative to
     * maxMapId; paths that lack that id, or that become blank, are dropped.
     */
    private ArrayList<String> getLocationPaths(int maxMapId, String query, Location currentLocation) {
        //Do a search
        ArrayList<String> paths = new ArrayList<>();
        DatabaseService db = DatabaseManager.getMainDatabase();
        try {
            // The finally block releases the lock even if the query or reading the cursor throws.
            db.lock();
            Cursor result = runSearchQuery(maxMapId, query, currentLocation, db);

            while (result.moveToNext()) {
                String path = result.getString(0);
                LOG.INSTANCE.d("found path:" + path);

                // removeMapPrefix returns null when the map id is not in the path, so the null
                // check drops those rows.
                String thisPath = removeMapPrefix(path, maxMapId);

                if (thisPath != null && thisPath.trim().length() > 0) {
                    paths.add(thisPath);
                }
            }
            result.close();
        }
        finally {
            db.unlock();
        }

        // Publishes this same list object through the static elementPaths before returning it.
        setPaths(paths);
        return paths;
    }

    // Stores the found paths in the static elementPaths
    private void setPaths(ArrayList<String> mPaths)
    {
        LocationsActivity.elementPaths = mPaths;
    }

    public static ArrayList<String> getElementPaths()
    {
        return elementPaths;
    }

    /**
     * Builds the near-me SQL when nearMe is on and a location exists, and the all-locations SQL
     * otherwise. Each one unions location ids found through matching items, then joins ItemSubItem
     * to return that row's Path with the location id and a slash appended, ordered by Path.
     */
    private Cursor runSearchQuery(int maxMapId, String query, Location currentLocation, DatabaseService db) {
        Cursor result;
        String sql;
        if(nearMe && currentLocation != null) {
            if(query == null) query = "";
            // Doubles single quotes so the term stays inside the quoted LIKE pattern; for example
            // O'Neil becomes O''Neil.
            query = query.replaceAll("'", "''");

            String mapIdString = "";
            // Keeps only rows whose Path text contains the map id's digits.
            if (maxMapId != 0) mapIdString = " AND Path LIKE '%" + maxMapId + "%'";
            // Half-widths of the search box in degrees, taken from app settings; parseDouble
            // throws if a setting is not a number.
            double maxLatitudeChange = Double.parseDouble(SettingsManager.getAppDomainSetting("NearMeLat"));
            double maxLongitudeChange = Double.parseDouble(SettingsManager.getAppDomainSetting("NearMeLon"));

            // Box around the current position: at latitude 40.0 with NearMeLat 0.5 the range is
            // 39.5 to 40.5, and longitude is handled the same way.
            double toplat = currentLocation.getLatitude() + maxLatitudeChange;
            double bottomlat = currentLocation.getLatitude() - maxLatitudeChange;
            double leftLon = currentLocation.getLongitude() - maxLongitudeChange;
            double rightLon = currentLocation.getLongitude() + maxLongitudeChange;

            LOG.INSTANCE.d("using query 2");
            // Location ids come from ItemLocation links to matching pages, and from matching menu
            // and location items themselves; keywords starting with $ never count as a match. Only
            // rows whose Location coordinates fall inside the box are kept.
            sql = "" +
                    "SELECT Path || MatchingLocationId || '/' " +
                    "FROM (SELECT DISTINCT ItemLocation.LocationId AS MatchingLocationId " +
                        "FROM (SELECT Item._id AS MatchingItemId " +
                            "FROM Item " +
                            "LEFT JOIN ItemKeywords ON ItemKeywords.ItemID = Item._id " +
                            "LEFT JOIN Keywords ON Keywords._id = ItemKeywords.KeywordID " +
                            "WHERE (Item.Name LIKE '%%" + query + "%%' OR Item.Content LIKE '%%" + query + "%%' OR (keywords.keyword LIKE '%%" + query + "%%' AND Keywords.Keyword NOT LIKE '$%%')) AND Item.ItemType = 'page') " +
                            "INNER JOIN ItemLocation ON ItemLocation.ItemId = MatchingItemId " +
                        "UNION " +
                        "SELECT Item._id AS MatchingLocationId " +
                            "FROM Item " +
                            "LEFT JOIN ItemKeywords ON ItemKeywords.ItemID = Item._id " +
                            "LEFT JOIN Keywords ON Keywords._id = ItemKeywords.KeywordID " +
                            "WHERE (Item.Name LIKE '%%" + query + "%%' OR Item.Content LIKE '%%" + query + "%%' OR (Keywords.Keyword LIKE '%%" + query + "%%' AND Keywords.Keyword NOT LIKE '$%%')) AND Item.ItemType = 'menu'  " +
                        "UNION SELECT Item._id AS MatchingLocationId " +
                            "FROM Item " +
                            "LEFT JOIN ItemKeywords on ItemKeywords.ItemID = Item._id " +
                            "LEFT JOIN Keywords on Keywords._id = ItemKeywords.KeywordID " +
                            "WHERE (Item.Name LIKE '%%" + query + "%%' OR Item.Content LIKE '%%" + query + "%%' OR (Keywords.Keyword LIKE '%%" + query + "%%' AND Keywords.Keyword NOT LIKE '$%%'))" +
                            " AND Item.ItemType = 'location') " +
                        "INNER JOIN ItemSubItem on ItemSubItem.ChildId = MatchingLocationId " +
                        "inner join Location on MatchingLocationId = Location.ItemId " +
                    "WHERE (Location.Latitude BETWEEN " + bottomlat + " AND " + toplat + ") " +
                        "AND (Location.Longitude BETWEEN " + leftLon + " AND " + rightLon + ")" +
                        mapIdString +
                    " ORDER BY Path";
        } else {
            if (query == null) query = "";
            query = query.replaceAll("'", "''");
            String mapIdString = "";

            // Here the map filter is the only WHERE clause, so it begins with WHERE rather than
            // AND.
            if (maxMapId != 0) mapIdString = " WHERE Path LIKE '%" + maxMapId + "%'";

            LOG.INSTANCE.d("using query 1");
            // Location ids come from the LocationIds of matching events, from matching location
            // items, and from ItemLocation links to matching pages; no position filter applies.
            sql = "SELECT Path || MatchingLocationId || '/' " +
                    "FROM (SELECT DISTINCT Event.LocationIds AS MatchingLocationId " +
                        "FROM " +
                            "(SELECT Item._id AS MatchingItemId " +
                                "FROM Item" +
                                " LEFT JOIN ItemKeywords ON ItemKeywords.ItemID = Item._id " +
                                " LEFT JOIN Keywords ON Keywords._id = ItemKeywords.KeywordID " +
                                " WHERE (Item.Name LIKE '%%" + query + "%%' OR Item.Content LIKE '%%" + query + "%%' OR (Keywords.Keyword LIKE '%%" + query + "%%' AND Keywords.Keyword NOT LIKE '$%%')) AND Item.ItemType = 'event')" +
                                " INNER JOIN Event on Event.ItemId = MatchingItemId " +
                      "UNION SELECT Item._id AS MatchingLocationId FROM Item " +
                                " LEFT JOIN ItemKeywords ON ItemKeywords.ItemID = Item._id " +
                                " LEFT JOIN Keywords ON Keywords._id = ItemKeywords.KeywordID " +
                                " WHERE (Item.Name LIKE '%%" + query + "%%' OR Item.Content LIKE '%%" + query + "%%' OR (Keywords.Keyword LIKE '%%" + query + "%%' AND Keywords.Keyword NOT LIKE '$%%')) AND Item.ItemType = 'location'" +
                     " UNION " +
                                 " SELECT DISTINCT ItemLocation.LocationId AS MatchingLocationId " +
                        "FROM " +
                            " (SELECT Item._id AS MatchingItemId FROM Item " +
                              " LEFT JOIN ItemKeywords ON ItemKeywords.ItemID = Item._id " +
                             " LEFT JOIN Keywords ON Keywords._id = ItemKeywords.KeywordID " +
                             " WHERE (Item.Name LIKE '%%" + query + "%%' OR Item.Content LIKE '%%" + query + "%%' OR (Keywords.Keyword LIKE '%%" + query + "%%' " +
                                           " AND Keywords.Keyword NOT LIKE '$%%')) AND Item.ItemType = 'page') " +
                             " INNER JOIN ItemLocation ON ItemId = MatchingItemId) " +
                    " INNER JOIN ItemSubItem ON ItemSubItem.ChildId = MatchingLocationId" +
                        mapIdString +
                    " ORDER BY Path";

        }

        LOG.INSTANCE.d("query is " + sql);

        // The caller, getLocationPaths, reads and closes this cursor.
        result = db.rawQuery(sql);
        return result;
    }

    /**
     * Keeps only the part of the path after the last occurrence of maxMapId, wrapped in slashes.
     * Example: /1/5/9/42/ with id 5 splits into '', '1', '5', '9', '42'; scanning from the end, 42
     * and 9 do not match and 5 at index 2 does, so the result is /9/42/. Returns null when no
     * component equals the id.
     */
    private String removeMapPrefix(String path, int maxMapId) {
        String thisPath;

        LOG.INSTANCE.d("map id is " + maxMapId);

        // Remove everything before and including the maxMapId portion of the string
        String[] pathSplit = path.split("/");
        LOG.INSTANCE.d("split path into " + pathSplit.length + " pieces");

        int startIndex = -1;
        // Scans from the end so the last match wins; the empty first component is only parsed, and
        // logged as not a number, when no match was found before it.
        for (int i = pathSplit.length - 1; i >= 0; i -= 1) {
            String checkMapId = pathSplit[i];

            LOG.INSTANCE.d("looking at component:" + checkMapId);

            try {
                if (Integer.parseInt(checkMapId) == maxMapId) {
                    startIndex = i + 1;
                    break;
                }
            } catch (NumberFormatException e) {
                LOG.INSTANCE.e("removeMapPrefix: " + pathSplit[i] + " is not a number", e);
            }
        }

        // If the id is the last component, the result is just "/", which getChildren later rejects
        // in its number parse.
        if (startIndex != -1) {
            // Rebuild the path
            thisPath = "/";
            for (int i = startIndex; i < pathSplit.length; i += 1) {
                thisPath += pathSplit[i] + "/";
            }

            LOG.INSTANCE.d("removed prefix:" + thisPath);
        } else {
            thisPath = null;
        }
        return thisPath;
    }

    /**
     * Given a list of paths, create the child items hanging off the rootId
     *
     * @param paths list of paths
     * @return list of items
     */
    private Collection<Item> getChildren(List<String> paths) {
        // Groups paths by their first component: /9/42/ and /9/57/ both give item 9, looked up
        // once, with sub items 42 and 57 added.
        Map<Integer, Item> items = new HashMap<>();

        for (String path : paths) {
            if (path != null) {
                // One slash is trimmed from each end so split gives no empty leading chunk; a bare
                // "/" becomes an empty string, whose parse fails into the catch.
                if (path.startsWith("/")) path = path.substring(1);
                if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
                String[] chunks = path.split("/");
                try {
                    Integer key = Integer.valueOf(chunks[0]);

                    Item i = items.get(key);
                    if (i == null) {
                        i = ItemManager.getItemForId(key);
                    }

                    // Items with a null name are never stored, so the name comparator never
                    // receives one.
                    if (i.getName() != null) {
                        // A path with only one component adds the item without any sub item.
                        if (chunks.length >= 2) {
                            i.addSubItem(Integer.valueOf(chunks[1]));
                        }

                        items.put(key, i);
                    }
                } catch (NumberFormatException e) {
                    LOG.INSTANCE.e("Not a number", e);
                }
            }
        }
        // HashMap values come back in no set order; getLocationResults sorts them.
        return items.values();
    }

    private List<Item> getLocationResults(int mapId, String query, Location currentLocation) {

        List<Item> items;
        // mapId 0 skips the path search: global search results are used unsorted and elementPaths
        // is not updated.
        if(mapId == 0) {
            items = ItemManager.getGlobalSearchResults(query);
        } else {
            ArrayList<String> paths = getLocationPaths(mapId, query, currentLocation);
            ArrayList<Item> children = new ArrayList<>(getChildren(paths));
            //sort children in name ascending order i.e. alphabetical order
            Collections.sort(children, comparatorItemName);
            items = children;
        }

        return items;
    }

    /**
     * Case-insensitive name order, so "apple" sorts before "Banana".
     */
    Comparator<Item> comparatorItemName = new Comparator<Item>() {
        @Override
        public int compare(Item obj1, Item obj2) {
            return obj1.getName().compareToIgnoreCase(obj2.getName());
        }
    };
}
