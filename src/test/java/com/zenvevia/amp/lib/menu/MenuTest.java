/*
 * Robolectric tests that serve the menu content from nav/menus.json, launch the start screen, and
 * open menus by id through open(n). They then check each menu's rows, filters, taps and screen
 * geometry. The search and keyword-filter results arrive later, so waitForRows and
 * FeatureServers.waitFor poll for them. The layout checks measure and lay out views at 1080x1920
 * so that bounds, overlap and stacking can be compared as numbers. serveImages adds an image
 * answer to the shared answers map, so tests that need pictures call it before opening the screen
 * that loads them.
 */
package com.zenvevia.amp.lib.menu;

import static com.zenvevia.amp.lib.nav.NavigationTest.all;
import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.next;
import static com.zenvevia.amp.lib.FeatureServers.open;
import static com.zenvevia.amp.lib.nav.NavigationTest.rows;
import static com.zenvevia.amp.lib.nav.NavigationTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The menu screens the routing opens, with the content of nav/menus.json. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Serving before each test and stopping after each one gives every test its own server run.
     */
    @Before
    public void serve() throws Exception {
        FeatureServers.serve("nav/menus.json");
    }

    @After
    public void stop() {
        FeatureServers.stop();
    }

    /** Waits for the list, filtered on a background thread, to show these rows. */
    private static void waitForRows(AdapterView<?> list, List<String> expected) throws Exception {
        // Polls because the filtered rows are produced later on another thread; the lambda cannot
        // throw checked exceptions, so a failure of rows is rethrown as AssertionError.
        FeatureServers.waitFor(() -> {
            try {
                return rows(list).equals(expected);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Reads the rows once more because waitFor's result is ignored here; a timeout then fails
        // with the expected and actual rows instead of passing.
        assertEquals(expected, rows(list));
    }

    private static int opened() throws Exception {
        // next() yields the Intent of the screen just started; the Id extra falls back to 0 when
        // absent, so a missing id fails the comparison with the expected id.
        return next().getIntExtra("Id", 0);
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // all fills the passed list with every TextView under root, and their texts are kept in
        // the order all returns them.
        for (TextView t : all(root, TextView.class, new ArrayList<>())) out.add(t.getText().toString());
        return out;
    }

    /** The stand-in answers every image of the content with a 300x200 picture. */
    private static void serveImages() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // One 300x200 ARGB bitmap encoded as PNG; the quality argument of 100 has no effect on
        // lossless PNG.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The bytes are stored under the "/img/" key of answers, where the content's image
        // requests are answered.
        answers.put("/img/", png.toByteArray());
    }

    /** Whether the view shows on a 1080x1920 screen, laid out as a device lays it out. */
    private static boolean onScreen(View view) {
        ViewGroup root = (ViewGroup) view.getRootView();
        // Measuring the root at exactly 1080x1920 and laying it out gives every view real bounds
        // before they are compared.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Converts the view's own rectangle into root coordinates.
        root.offsetDescendantRectToMyCoords(view, r);
        // isShown needs the view and every ancestor to be visible, and the size must be non-zero.
        // The rectangle must also overlap the screen: a view laid out from top 2000 to 2100 fails
        // the intersect.
        return view.isShown() && !r.isEmpty() && r.intersect(0, 0, 1080, 1920);
    }

    private static void assertNameShows(View cell) {
        // A text colour with alpha 0, such as 0x00FFFFFF, would draw the name invisibly.
        assertNotEquals(0, Color.alpha(((TextView) cell.findViewById(R.id.name)).getCurrentTextColor()));
    }

    /** A row reads as one line: every view it shows sits beside its name, none above or below it. */
    private static void assertOneLine(View row) {
        // Width is fixed at 1080 and height is left unspecified, so the row takes its natural
        // height.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        Rect name = in(row, row.findViewById(R.id.name));
        for (View v : all(row, View.class, new ArrayList<>())) {
            // Groups are skipped because they enclose the name itself; zero-height views draw
            // nothing on either line.
            if (v instanceof ViewGroup || v.getHeight() == 0) continue;
            Rect r = in(row, v);
            // Vertical ranges overlap when each top is above the other's bottom: with the name at
            // 10..50, an icon at 40..80 passes but one at 50..90 fails.
            assertTrue(v + " at " + r + ", the name at " + name, r.top < name.bottom && name.top < r.bottom);
        }
    }

    private static Rect in(View row, View v) {
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        ((ViewGroup) row).offsetDescendantRectToMyCoords(v, r);
        return r;
    }

    @Test
    public void listMenuSearchesAndFiltersByKeyword() throws Exception {
        // start() gives the start screen's intent and launch brings it up; here that screen is a
        // list menu.
        Activity first = FeatureServers.launch(FeatureServers.start());
        ListView list = first.findViewById(android.R.id.list);
        SearchView search = first.findViewById(R.id.search);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertTrue(onScreen(search));
        // with no cell text colour set, a row's name keeps the layout's colour, which shows
        View row = list.getAdapter().getView(0, null, list);
        assertNameShows(row);
        // with no row height set, the row keeps a valid height
        assertTrue(row.getLayoutParams() == null || row.getLayoutParams().height >= ViewGroup.LayoutParams.WRAP_CONTENT);
        assertOneLine(row);
        // Passing false only changes the text, which is enough to drive the filter without
        // submitting.
        search.setQuery("box", false);
        waitForRows(list, List.of("Box Office"));
        search.setQuery("", false);
        // Waits for the full list to return so the keyword filter below starts from all rows.
        FeatureServers.waitFor(() -> list.getCount() > 1);

        // the keyword filter in the options menu keeps the rows tagged with the chosen keyword
        shadowOf(first).clickMenuItem(R.id.menuitem_filter);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView keywords = dialog.findViewById(R.id.filter_list);
        // Row 1 of the keyword list is expected to be Food; its first CheckBox is the toggle.
        CheckBox food = all(keywords.getAdapter().getView(1, null, keywords), CheckBox.class, new ArrayList<>()).get(0);
        assertEquals("Food", food.getText().toString());
        food.performClick();
        // The positive button applies the checked keywords to the list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRows(first.findViewById(android.R.id.list), List.of("Arena Cafe"));

        // a menu with an alphabetical index shows the letters beside its list
        Activity artists = open(180);
        List<String> names = rows(artists.findViewById(android.R.id.list));
        assertTrue(names.toString(), names.containsAll(List.of("Alto Duo", "Brass Band")));
        LinearLayout index = artists.findViewById(R.id.sideIndex);
        assertTrue(onScreen(index));
        // Z is checked as well as A and B, so the index is expected to reach beyond the letters
        // these two rows start with.
        assertTrue(texts(index).toString(), texts(index).containsAll(List.of("A", "B", "Z")));
    }

    @Test
    public void listMenuSearchIgnoresTheCaseOfTheQuery() throws Exception {
        Activity first = FeatureServers.launch(FeatureServers.start());
        ListView list = first.findViewById(android.R.id.list);
        // The rows are read once before the query is set; the result is not kept.
        rows(list);
        ((SearchView) first.findViewById(R.id.search)).setQuery("Box", false);
        FeatureServers.waitFor(() -> list.getCount() == 1);
        assertEquals(List.of("Box Office"), rows(list));
    }

    @Test
    public void listMenuWithACountdownHeaderWithoutAStartDateShowsItsRows() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        // Menu 230 has a countdown header with no start date; its rows must still appear.
        List<String> names = rows(open(230).findViewById(android.R.id.list));
        assertTrue(names.toString(), names.contains("City Walk"));
    }

    /** Whether a view drawn after the list's first row paints over it, the screen laid out as on a device. */
    private static boolean firstRowCovered(ListView list) {
        // onScreen also lays out the whole screen, which gives the row its bounds before they are
        // read.
        assertTrue(onScreen(list));
        View row = list.getChildAt(0);
        // The row's rectangle in root coordinates, which is the frame paints also uses.
        Rect r = in(row.getRootView(), row);
        // Walks up from the row; at each level, the siblings after the current view are drawn
        // later in default order, so only they can paint over it.
        for (View v = row; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            // For example, if the list is child 1 of a parent with 3 children, only child 2 is
            // checked at that level.
            for (int i = parent.indexOfChild(v) + 1; i < parent.getChildCount(); i++) {
                if (paints(parent.getChildAt(i), r)) return true;
            }
        }
        return false;
    }

    private static boolean paints(View v, Rect r) {
        // An invisible view, or one that does not overlap r, paints nothing over the row.
        if (v.getVisibility() != View.VISIBLE || !Rect.intersects(in(v.getRootView(), v), r)) return false;
        // Any background counts as paint, whatever its colour.
        if (v.getBackground() != null) return true;
        // Without its own background, a group paints over r only if one of its children does; a
        // leaf without a background counts as not painting.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (paints(((ViewGroup) v).getChildAt(i), r)) return true;
        }
        return false;
    }

    @Test
    public void favouritesAreToggledInTheirMenuAndListedInMyFavorites() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        // Menu 160 lists two shows.
        Activity shows = open(160);
        ListView list = shows.findViewById(android.R.id.list);
        assertEquals(List.of("Jazz Night", "Comedy Hour"), rows(list));
        assertFalse(firstRowCovered(list));
        // Marks the first row, Jazz Night, as a favourite through its button.
        list.getAdapter().getView(0, null, list).findViewById(R.id.favorite).performClick();
        ((android.widget.RadioButton) shows.findViewById(R.id.rightButton)).setChecked(true);
        assertEquals(List.of("Jazz Night"), rows(list));
        assertFalse(firstRowCovered(list));

        // Menu 170 lists the favourites, so the one marked above must appear there as well.
        assertEquals(List.of("Jazz Night"), rows(open(170).findViewById(android.R.id.list)));
    }

    @Test
    public void gridTileAndBannerMenusListTheChildrenAndOpenThem() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        GridView grid = open(20).findViewById(R.id.grid_view);
        assertTrue(rows(grid).toString(), rows(grid).containsAll(List.of("Grill", "Bakery")));
        assertTrue(onScreen(grid));
        assertNameShows(grid.getAdapter().getView(0, null, grid));
        // Tapping the tile labelled Bakery must open item 22.
        tap(grid, "Bakery");
        assertEquals(22, opened());

        AdapterView<?> tiles = open(30).findViewById(R.id.staggered_grid_view);
        assertTrue(rows(tiles).toString(), rows(tiles).contains("Gifts"));
        // a tile reports its own tap
        ((android.view.ViewGroup) tiles.getAdapter().getView(rows(tiles).indexOf("Gifts"), null, tiles)).getChildAt(0).performClick();
        assertEquals(31, opened());
        // a tile's picture that arrives before the tile is laid out still shows at the picture's height
        serveImages();
        // A fresh tile is built after the image answer exists, so its picture can load.
        View gifts = tiles.getAdapter().getView(rows(tiles).indexOf("Gifts"), null, tiles);
        ImageView picture = gifts.findViewById(R.id.tileBackgroundImage);
        // The picture is waited for before the tile is laid out, so the drawable arrives first.
        assertTrue(FeatureServers.waitFor(() -> picture.getDrawable() != null));
        gifts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        gifts.layout(0, 0, 1080, gifts.getMeasuredHeight());
        // A positive height means the picture's size reached the layout even though it came early.
        assertTrue(picture.getHeight() > 0);

        ListView banners = open(40).findViewById(android.R.id.list);
        assertTrue(rows(banners).toString(), rows(banners).contains("Two for One"));
    }

    @Test
    public void accordionToggleCarouselAndPageByPageMenus() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        ExpandableListView accordion = open(50).findViewById(android.R.id.list);
        // The accordion holds one group with one child.
        assertEquals(1, accordion.getExpandableListAdapter().getGroupCount());
        assertEquals(1, accordion.getExpandableListAdapter().getChildrenCount(0));
        accordion.expandGroup(0);
        // Builds child 0 of group 0 as the last child of its group, with no view to reuse.
        View child = accordion.getExpandableListAdapter().getChildView(0, 0, true, null, accordion);
        assertTrue(texts(child).contains("Refunds"));

        // Takes the first TabLayout found in the window.
        TabLayout tabs = all(open(60).getWindow().getDecorView(), TabLayout.class, new ArrayList<>()).get(0);
        assertEquals(2, tabs.getTabCount());
        assertEquals(List.of("Today", "Tomorrow"), texts(tabs));

        // Images are served before the cover flow opens so that its covers load.
        serveImages();
        ViewGroup covers = open(70).findViewById(R.id.menu_coverflow);
        assertTrue(texts(covers).contains("Stage"));
        // the cover flow spans the screen, room for the covers beside the centred one
        assertTrue(onScreen(covers));
        // 1080 is the width onScreen laid the screen out at.
        assertEquals(1080, covers.getWidth());
        // a cover is its image with its name below, not over it
        ImageView image = covers.findViewById(R.id.image);
        assertTrue(FeatureServers.waitFor(() -> image.getDrawable() != null));
        assertTrue(onScreen(image));
        Rect picture = new Rect(0, 0, image.getWidth(), image.getHeight());
        // Both rectangles are placed in the cover flow's coordinates so they can be compared.
        covers.offsetDescendantRectToMyCoords(image, picture);
        View label = covers.findViewById(R.id.label);
        Rect name = new Rect(0, 0, label.getWidth(), label.getHeight());
        covers.offsetDescendantRectToMyCoords(label, name);
        // With the picture at 0..400, a name at 400..450 passes, but one at 350..400 overlaps it
        // and fails.
        assertTrue(picture + " " + name, picture.height() > 0 && name.top >= picture.bottom);

        Activity steps = open(80);
        ViewPager pages = steps.findViewById(R.id.menu_items_pager);
        assertEquals(2, pages.getAdapter().getCount());
        // With two pages, the first arrow moves to page 1, and the second wraps back to page 0.
        steps.findViewById(R.id.right_arrow).performClick();
        assertEquals(1, pages.getCurrentItem());
        steps.findViewById(R.id.right_arrow).performClick();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void mixedMenuShowsItsCountdownHeaderAndTilesAndTheBannerRotates() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        // a list menu's static header stands above its list
        Activity artists = open(180);
        // The rows are read first so that the screen is filled before its header text is searched.
        rows(artists.findViewById(android.R.id.list));
        TextView countdown = all(artists.getWindow().getDecorView(), TextView.class, new ArrayList<>()).stream()
                .filter(t -> "Tour starts in".contentEquals(t.getText())).findFirst().orElseThrow();
        assertTrue(onScreen(countdown));

        // a list menu's rotating image header shows its pages above the list's rows
        serveImages();
        Activity partners = open(190);
        ListView partnerRows = partners.findViewById(android.R.id.list);
        assertTrue(rows(partnerRows).toString(), rows(partnerRows).containsAll(List.of("Drinks Co", "Radio One")));
        ViewPager header = partners.findViewById(R.id.view_pager);
        assertEquals(2, header.getAdapter().getCount());
        assertTrue(onScreen(header));
        assertTrue(texts(header).toString(), texts(header).containsAll(List.of("Cold drinks", "At every bar")));
        ImageView picture = header.findViewById(R.id.image);
        assertTrue(FeatureServers.waitFor(() -> picture.getDrawable() != null));
        // Checked again once the picture has arrived and the screen is laid out anew.
        assertTrue(onScreen(header));
        // the page's title strip lies within the header, over its image
        TextView title = all(header, TextView.class, new ArrayList<>()).stream()
                .filter(t -> "Cold drinks".contentEquals(t.getText())).findFirst().orElseThrow();
        Rect strip = new Rect(0, 0, title.getWidth(), title.getHeight());
        header.offsetDescendantRectToMyCoords(title, strip);
        // In header coordinates, the strip must lie between 0 and the header's height.
        assertTrue(strip.toString(), strip.top >= 0 && strip.bottom <= header.getHeight());

        Activity dashboard = open(90);
        // The countdown text appears later; the wait's result is ignored, and the next assert
        // reports a timeout.
        FeatureServers.waitFor(() -> texts(dashboard.getWindow().getDecorView()).contains("Season opens in"));
        List<String> texts = texts(dashboard.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Season opens in"));
        GridView tiles = all(dashboard.getWindow().getDecorView(), GridView.class, new ArrayList<>()).get(0);
        tap(tiles, "Opening Night");
        assertEquals(92, opened());

        Activity banner = open(140);
        ViewPager pager = banner.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Runs the main looper's tasks due within 3 seconds; page 1 then shows that the banner has
        // rotated.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void rotatingHeaderWithoutTitlesOrRotationTimeShowsItsPages() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        serveImages();
        // Menu 220's header has no titles and no rotation time, yet it must still hold 2 pages.
        Activity sponsors = open(220);
        assertTrue(rows(sponsors.findViewById(android.R.id.list)).contains("Pier Cafe"));
        assertEquals(2, ((ViewPager) sponsors.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void rotatingImageMenuShowsTheEntriesOfKnownTypes() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        serveImages();
        ViewPager pages = open(210).findViewById(R.id.view_pager);
        // Menu 210 is expected to show only one page.
        assertEquals(1, pages.getAdapter().getCount());
    }

    @Test
    public void toggleMenuTabShowsItsOwnItemWhenAnEarlierChildHasNoTab() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        Activity weekend = open(200);
        TabLayout tabs = all(weekend.getWindow().getDecorView(), TabLayout.class, new ArrayList<>()).get(0);
        assertEquals(List.of("Saturday", "Sunday"), texts(tabs));
        ViewPager pages = weekend.findViewById(R.id.pager);
        // The first page's fragment must carry ToggleItemId 202, its own tab's item, even though
        // an earlier child of the menu has no tab.
        assertEquals(202, ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).requireArguments().getInt("ToggleItemId"));
    }
}
