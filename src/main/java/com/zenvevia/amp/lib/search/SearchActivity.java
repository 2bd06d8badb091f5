/*
 * Collects search criteria and starts ScheduleSearchResultsActivity with them as Intent extras:
 * free text, region and category from the main database, a date range and a distance. onCreate
 * reads the root item id from the launching intent first, because the region and category spinners
 * look up their parent items under that id. The keyboard action, the hardware Enter key and the
 * search button all end in submitSearch. submitSearch adds an extra only when its criterion was
 * actually chosen. Both dates start at today, but a date reaches the Intent only after the user
 * confirms it in the picker, which is tracked by setFrom and setTo.
 */
package com.zenvevia.amp.lib.search;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.schedule.ScheduleSearchResultsActivity;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends AMPActivity {
    private Spinner regionSpinner;
    private Spinner categorySpinner;
    private Spinner distanceSpinner;
    private List<String> regionNames;
    private List<String> categoryNames;

    /**
     * Holds the end date shown in the picker. It starts at today and is sent only once setTo is
     * true.
     */
    private SimpleDate toAmp;

    private SimpleDate fromAmp;

    static final int DATE_DIALOG_ID = 0;

    /**
     * Set when the user confirms a from or to date. While false, an untouched date adds no extras.
     */
    private boolean setFrom;
    private boolean setTo;

    /**
     * Id of the item whose extra properties name the region and category parent items. It is 0
     * when the launching intent has no "Id" extra.
     */
    private int rootId;

    // -1 means no distance limit
    int[] distances = new int[]{
            -1,
            1,
            5,
            10,
            25};

    /**
     * Labels for the distance spinner, matched by position to distances, so both arrays must keep
     * the same length and order. The "Any" label at position 0 pairs with -1.
     */
    String[] distanceStrings = new String[]{
            "Any",
            "1 Mile",
            "5 Miles",
            "10 miles",
            "25 miles"};

    /**
     * Set by SearchActivity_MembersInjector along with the helper field in AMPActivity. onCreate
     * uses the superclass field, not this one.
     */
    @Inject
    BaseActivityHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("Search");
        setContentView(R.layout.search);

        final View view = findViewById(R.id.main_layout);
        // Nothing injects this class itself; AMPActivity.onCreate has injected its helper.
        super.helper.setupBackground(view, "bgimagepath", "backgroundcolor");

        // Read before the spinner setup below, because those methods query the database with this
        // id.
        this.rootId = getIntent().getIntExtra("Id", 0);

        setupRegionSpinner();
        setupCategorySpinner();
        setupFromDates();
        setupToDates();
        setupDistanceSpinner();
        setupEnterButton();
        setupSearchButton();
    }

    private void setupEnterButton() {
        EditText text = (EditText) this.findViewById(R.id.search_text);
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search or go action submits directly. Other editor actions that
                // arrive without a KeyEvent are not handled and fall through to false.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submitSearch(v.getText().toString());
                    return true;
                }
                // Covers callbacks caused by a key event rather than an IME action. For example,
                // the hardware Enter key arrives with actionId equal to EditorInfo.IME_NULL, which
                // is 0.
                if (event != null) {
                    LOG.INSTANCE.d("keycode:" + actionId);
                    LOG.INSTANCE.d(" event:" + event.getAction());
                    if (actionId == KeyEvent.KEYCODE_SEARCH || actionId == KeyEvent.KEYCODE_ENTER || actionId == 0) {
                        // Only the key-down event submits, so the matching key-up does not start a
                        // second search.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            submitSearch(v.getText().toString());
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private void setupSearchButton() {
        final Button button = (Button) this.findViewById(R.id.searchme);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText text = (EditText) findViewById(R.id.search_text);
                submitSearch(text.getText().toString());
            }
        });
    }

    private void submitSearch(String searchString) {
        // Input that is only whitespace becomes an empty query, and that query is still sent.
        searchString = searchString.trim();
        final Intent intent = new Intent(this, ScheduleSearchResultsActivity.class);
        intent.putExtra("SearchQuery", searchString);

        int distanceIndex = this.distanceSpinner.getSelectedItemPosition();
        // Position 0 is "Any", so no DistanceFilter extra is added. Position 3, for example, sends
        // distances[3], which is 10.
        if (distanceIndex != 0) {
            intent.putExtra("DistanceFilter", this.distances[distanceIndex]);
        }
        // Months are passed zero-based, as Calendar and DatePicker use them.
        if (setFrom) {
            intent.putExtra("FromYear", fromAmp.getYear());
            intent.putExtra("FromMonth", fromAmp.getMonth());
            intent.putExtra("FromDay", fromAmp.getDay());
        }
        if (setTo) {
            intent.putExtra("ToYear", toAmp.getYear());
            intent.putExtra("ToMonth", toAmp.getMonth());
            intent.putExtra("ToDay", toAmp.getDay());
        }

        final List<String> keywords = new ArrayList<String>();
        // a spinner without an adapter reports a negative position
        int regionIndex = this.regionSpinner.getSelectedItemPosition();
        // Position 0 is the "Any" entry that getItemNamesForParentId puts first, so only a real
        // region becomes a keyword. When no region item exists, regionNames stays null, but this
        // position check keeps it from being read.
        if (regionIndex > 0) {
            keywords.add(this.regionNames.get(regionIndex));
        }
        final int categoryIndex = this.categorySpinner.getSelectedItemPosition();
        if (categoryIndex > 0) {
            keywords.add(this.categoryNames.get(categoryIndex));
        }
        // The region keyword comes before the category keyword in the array. The extra is left out
        // entirely when neither was chosen.
        if (keywords.size() > 0) {
            final String[] keywordsArray = new String[keywords.size()];
            keywords.toArray(keywordsArray);
            intent.putExtra("Keywords", keywordsArray);
        }
        startActivity(intent);
    }

    private void setupDistanceSpinner() {
        this.distanceSpinner = (Spinner) findViewById(R.id.distance_spinner);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.distanceStrings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.distanceSpinner.setAdapter(adapter);
    }


    private void setupRegionSpinner() {
        regionSpinner = (Spinner) findViewById(R.id.region_spinner);
        int itemId = 0;
        final DatabaseService db = DatabaseManager.getMainDatabase();
        try {
            db.lock();
            // A value that is not a number leaves itemId at 0. A null from getItemExtraProperty
            // gives the same result, because parseInt rejects null with NumberFormatException.
            itemId = Integer.parseInt(db.getItemExtraProperty(this.rootId, "regionItemId"));
        } catch (NumberFormatException e) {
            LOG.INSTANCE.e("Result is not a number", e);
        } finally {
            // Runs even when parsing fails, so the database lock is released on every path.
            db.unlock();
        }

        // Without a region parent item the spinner gets no adapter, and submitSearch then sees a
        // negative position.
        if (itemId == 0) {
            LOG.INSTANCE.d("No regions found.");
            return;
        }
        this.regionNames = getItemNamesForParentId(itemId);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.regionNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionSpinner.setAdapter(adapter);
    }

    private void setupCategorySpinner() {
        categorySpinner = (Spinner) findViewById(R.id.category_spinner);
        int itemId = 0;
        final DatabaseService db = DatabaseManager.getMainDatabase();
        try {
            db.lock();
            // Uses the same fallback as the region lookup: a non-numeric value leaves itemId at 0,
            // and the category spinner then gets no adapter.
            itemId = Integer.parseInt(db.getItemExtraProperty(this.rootId, "categoryItemId"));
        } catch (NumberFormatException e) {
            LOG.INSTANCE.e("Result is not a number", e);
        } finally {
            db.unlock();
        }

        if (itemId == 0) {
            LOG.INSTANCE.d("No categories found.");
            return;
        }
        this.categoryNames = this.getItemNamesForParentId(itemId);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.categoryNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.categorySpinner.setAdapter(adapter);
    }

    private List<String> getItemNamesForParentId(int itemId) {
        final List<Item> items = ItemManager.getMenuItems(itemId);
        final List<String> names = new ArrayList<String>();
        // "Any" takes position 0, so each spinner position above 0 maps to items.get(position -
        // 1). An empty item list gives a spinner that holds only "Any".
        names.add("Any");
        for (Item item : items) {
            names.add(item.getName());
        }
        return names;
    }

    private void setupFromDates() {
        final TextView from = (TextView) this.findViewById(R.id.from_date);
        final View from_button = findViewById(R.id.from_button);

        from.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // fromAmp is read when the click happens, so assigning it at the end of this
                // method is early enough.
                showDatePicker(from, fromAmp, true);
            }

        });

        from_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDatePicker(from, fromAmp, true);
            }

        });

        final Calendar calendar = Calendar.getInstance();
        // Today's date only seeds the picker. setFrom stays false, so this date is not sent unless
        // the user confirms a date.
        this.fromAmp = new SimpleDate(calendar);
    }

    private void setupToDates() {
        final TextView to = (TextView) this.findViewById(R.id.to_date);
        final View to_button = findViewById(R.id.to_button);

        to.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDatePicker(to, SearchActivity.this.toAmp, false);
            }

        });

        to_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDatePicker(to, SearchActivity.this.toAmp, false);
            }

        });

        final Calendar calendar = Calendar.getInstance();
        this.toAmp = new SimpleDate(calendar);

    }

    private void showDatePicker(final TextView dateText, final SimpleDate date, final boolean settingFrom) {

        // The picker opens at the date's current value, which is either today or the last
        // confirmed choice.
        final DatePickerDialog dpd = new DatePickerDialog(SearchActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (settingFrom) {
                    setFrom = true;
                } else {
                    setTo = true;
                }
                // Changes the shared SimpleDate in place, so submitSearch sees the new value
                // through fromAmp or toAmp.
                date.setDate(year, month, day);
                // The month is zero-based, so month 2 with day 5 displays as "3/5/" followed by
                // the year.
                dateText.setText((month + 1) + "/" + day + "/" + year);
            }
        }, date.getYear(), date.getMonth(), date.getDay());
        dpd.show();
    }


    /**
     * Mutable year, month and day, with the month using Calendar.MONTH's zero-based numbering.
     */
    private class SimpleDate {
        int year;
        int month;
        int day;

        public SimpleDate(Calendar c) {
            this.year = c.get(Calendar.YEAR);
            this.month = c.get(Calendar.MONTH);
            this.day = c.get(Calendar.DAY_OF_MONTH);
        }

        public void setDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Comparing getClass means only exact SimpleDate instances can be equal, and all three
            // fields must then match.
            if (getClass() != obj.getClass()) {
                return false;
            }
            SimpleDate other = (SimpleDate) obj;
            if (day != other.day) {
                return false;
            }
            if (month != other.month) {
                return false;
            }
            if (year != other.year) {
                return false;
            }
            return true;
        }

    }
}
