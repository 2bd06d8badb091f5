/*
 * Opens the search screen, item 120, from the menus served by nav/menus.json. It fills in a padded
 * query, picks a category and clicks search. It then checks the intent captured by next for the
 * results activity and its extras.
 */
package com.zenvevia.amp.lib.search;

import static com.zenvevia.amp.lib.FeatureServers.next;
import static com.zenvevia.amp.lib.FeatureServers.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.schedule.ScheduleSearchResultsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search form hands its query, category and distance to the schedule search results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void serve() throws Exception {
        FeatureServers.serve("nav/menus.json");
    }

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void searchFormOpensTheResultsWithItsFilters() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        Activity search = open(120);
        ((EditText) search.findViewById(R.id.search_text)).setText("  jazz ");
        Spinner categories = search.findViewById(R.id.category_spinner);
        // Position 2 must hold Bakery so that the selection below picks it.
        assertEquals("Bakery", categories.getAdapter().getItem(2));
        categories.setSelection(2);
        search.findViewById(R.id.searchme).performClick();
        // next returns the intent started by the search click.
        Intent results = next();
        assertEquals(ScheduleSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        // The typed text "  jazz " reaches the results trimmed to "jazz".
        assertEquals("jazz", results.getStringExtra("SearchQuery"));
        // The one selected category is passed as a one-element Keywords array.
        assertArrayEquals(new String[] {"Bakery"}, results.getStringArrayExtra("Keywords"));
    }
}
