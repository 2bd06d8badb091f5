/*
 * Builds a list-based menu screen whose items come from an injected MenuManager and are drawn by
 * an injected MenuAdapter. The screen can add a header row built from the first menu item, a
 * spacer footer, an alphabetical side index and a keyword filter. onCreate injects dependencies
 * and hands the manager the "Id" argument with this fragment as its data source. onViewCreated
 * either marks already-loaded items as shown or starts a download, and onResume starts one for
 * hosts other than MainActivity. getLayout, run from onCreateView, sets isMixed and isDailyTabs,
 * which later steer header, footer and adapter setup. Subclasses supply populateMenuItems and
 * handleItemClick.
 */
package com.zenvevia.amp.lib.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.base.BaseFragmentHelper;
import com.zenvevia.amp.lib.base.HeaderDelegate;
import com.zenvevia.amp.lib.datacollection.DataCollectionFormManager;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.filter.FilterAlertDialog;
import com.zenvevia.amp.lib.filter.FilterArrayAdapter;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.tile.TileMenuFragment;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

public abstract class AbstractMenuFragment extends AmpListFragment implements MenuManager.MenuDataSource, View.OnTouchListener {

    /**
     * Extra-property key on a favorites root item that holds the text shown when the list is
     * empty.
     */
    private static final String NO_FAVORITES_MESSAGE_IEP = "NoFavoritesMessage";
    @Inject
    protected MenuAdapter adapter;
    @Inject
    protected StaticHeaderManager staticHeaderManager;
    protected LinearLayout dailyTabsLL;
    private LinearLayout scrollHeaderLL;
    @Inject
    protected HeaderFactory headerFactory;
    @Inject
    protected MenuManager menuManager;
    final int INFO = 1;
    final int SOS = 2;
    final int GPSMAP = 3;
    Bundle bundle;
    /**
     * Becomes true once setupListAdapter gets past its daily-tabs guard; nothing here resets it.
     */
    protected boolean setupListAdapterCalled;

    // true once we have finished loading the menu items
    private boolean finishedLoading;
    /**
     * Filled from the "MapId" argument in onActivityCreated, defaulting to 0 when absent.
     */
    private int mapId;//requested map id
    /**
     * Keeps the spacer footer to at most one per created view; onCreateView resets it for each new
     * view.
     */
    private boolean hasFooter = false;
    /**
     * isMixed and isDailyTabs are set by getLayout from the menu item's type and read during
     * header setup.
     */
    private boolean isMixed = false;
    private boolean isDailyTabs = false;
    // working vars
    private List<Object[]> alphabet = new ArrayList<>();
    /**
     * Maps the first letter of each run of items to the row where that run starts, filled by
     * initAlphabetList and read by displayListItem.
     */
    private HashMap<String, Integer> sections = new HashMap<>();
    private int indexListSize;
    /**
     * Static, so every instance of this fragment shares the last touch or scroll position of the
     * side index.
     */
    private static float sideIndexX;
    private static float sideIndexY;
    private int sideIndexHeight;
    private GestureDetector mGestureDetector;
    /**
     * Keywords currently chosen in the filter dialog; the dialog adapter receives this list and
     * its size picks the filter icon.
     */
    protected List<String> keywordsToFilterBy = new ArrayList<>();
    protected BaseFragmentHelper fragmentHelper;

    public int getRootId() {
        return this.rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public int getMapId() {
        return this.mapId;
    }

    /**
     * May return null; the size is only logged, and callers that need the list must cope with null
     * themselves.
     */
    protected List<Item> getMenuItems() {
        List<Item> tmp = menuManager.getMenuItems();
        if (tmp != null) LOG.INSTANCE.d("getMenuItems(): Entered size=" + tmp.size());
        else LOG.INSTANCE.d("getMenuItems(): Entered size=NULL");
        return tmp;
    }

    protected void setMenuItems(List<Item> menuItems) {
        menuManager.setMenuItems(menuItems);
    }

    /**
     * Drops the first element before storing, so the list must be mutable and non-empty or
     * remove(0) throws.
     */
    protected void setMenuItems(List<Item> menuItems, boolean b) {
        menuItems.remove(0);
        menuManager.setMenuItems(menuItems);
    }

    protected Item getItem(int p_position) {
        return menuManager.getItem(p_position);
    }

    protected MenuManager getMenuManager() {
        return menuManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
        fragmentHelper = new BaseFragmentHelper(this);
        // getArguments() must be non-null here; a missing "Id" key gives 0.
        menuManager.init(getActivity(), getArguments().getInt("Id"), this, getArguments());
        // The detector feeds SideIndexGestureListener, which moves the side-index position by
        // scroll distances.
        mGestureDetector = new GestureDetector(LibraryApplication.context, new SideIndexGestureListener());

        // Runs on each creation, so a root item with a form can start the form again after the
        // fragment is recreated.
        handleUserDataCollection();
    }

    ///////////////////////////////////////////////////////////
    // Datacollection - launch user form, if there is one
    /////////////////////////////////////////////////////////
    private void handleUserDataCollection() {
        LOG.INSTANCE.d("handleUserDataCollection() called");
        LOG.INSTANCE.d("handleUserDataCollection() rootItem=" + rootItem);
        // A form id is only read when the root item exists; the value must be numeric, since
        // Integer.parseInt throws NumberFormatException on other text.
        String formIdString = rootItem != null ? rootItem.getItemExtraProperty("UserDataCollectionFormId") : null;
        LOG.INSTANCE.d("formIdString:" + formIdString);
        if (!Utils.isNullOrEmpty(formIdString)) {

            Integer formId = Integer.parseInt(formIdString);
            LOG.INSTANCE.d("form id:" + formId);

            // Only positive ids are used, and only when DataCollectionFormManager.showForm agrees
            // for that id.
            if (formId > 0)
                if (DataCollectionFormManager.showForm(formId)) {
                    // Create the intent and start the form activity for a result
                    Intent intent = navManager.getIntentForItemId(formId);
                    if (intent != null) {
                        // The form is started by the host activity, so its result returns to the
                        // activity under request code 3676, not to this fragment.
                        intent.putExtra("LaunchedOverActivity", true);
                        getActivity().startActivityForResult(intent, 3676);
                    }
                }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mapId = getArguments().getInt("MapId", 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupBackground();

        // The manager is initialised again if it is not yet initialised, for example after
        // onCreate ran without it being ready.
        if (menuManager != null) {
            if (!menuManager.isInitialized())
                menuManager.init(getActivity(), getArguments().getInt("Id"), this, getArguments());

            // listShown to true if the menuItems have aleady been loaded, will finish other setup on them
            if (menuManager.hasMenuItems()) {
                // Items already exist, such as after returning to this view, so they are marked
                // shown instead of downloaded again.
                menuManager.setListShown(true);
            }
            // Kick off the download immediately when creating the view for the first time
            else if (!finishedLoading && getActivity() instanceof MainActivity) {
                // Only a MainActivity host downloads here; other hosts wait for onResume, so the
                // download is not started twice.
                menuManager.startMenuDownload();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the menu isn't being shown the MainActivity we have to trigger the download when it becomes visible.
        if (!finishedLoading && !(getActivity() instanceof MainActivity)) {
            menuManager.startMenuDownload();
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        // Forces the next onResume outside MainActivity to start a fresh download.
        finishedLoading = false;
        super.onPause();
    }

    /**
     * Prefers root_layout and falls back to menu_layout; getView() must be non-null, so this is
     * only called once the view exists.
     */
    public void setupBackground() {
        View root = getView().findViewById(R.id.root_layout);
        if (root == null)
            root = getView().findViewById(R.id.menu_layout);
        setupBackground(root);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayout must run before inflation because it also sets isMixed and isDailyTabs for the
        // new view.
        int layout = getLayout();

        // inflate the view here
        View root = onCreateView(inflater, container, savedInstanceState, layout);
        // Needed so onCreateOptionsMenu is called and the keyword filter icon can be added.
        setHasOptionsMenu(true);

        return root;
    }

    /**
     * Example: type "mixedmenu" gives mixed_menu; type "schedule" with ScheduleType "gridView"
     * gives activity_dailytabs; anything else gives menu. An item must exist for
     * menuManager.menuId, since its type is read directly.
     */
    private int getLayout() {
        Item i = ItemManager.getItemForId(menuManager.menuId);
        String t = i.getItemType();

        // Both flags are reset first so a reused fragment does not keep the previous layout's
        // mode.
        int layout = R.layout.menu;
        isMixed = false;
        isDailyTabs = false;

        if (t != null && t.equalsIgnoreCase("mixedmenu")) {
            layout = R.layout.mixed_menu;
            isMixed = true;
        } else if (t != null && (t.equalsIgnoreCase("schedule") || t.equalsIgnoreCase("scheduleview")) && ("DailyTabs".equalsIgnoreCase(i.getItemExtraProperty("ScheduleType")) || "gridView".equalsIgnoreCase(i.getItemExtraProperty("ScheduleType")))) {
            isDailyTabs = true;
            layout = R.layout.activity_dailytabs;
        }
        return layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layout) {

        View root = super.onCreateView(inflater, container, savedInstanceState, layout);
        // A freshly inflated view has no footer yet, so the one-footer guard starts over.
        hasFooter = false;

        menuManager.onCreateView(root);

        return root;
    }


    /**
     * Rebinds the injected adapter to the root item and the manager's current items as ITEM rows
     * and attaches it both to the ListView and as the ListFragment adapter; the keyword filter
     * calls this again after repopulating.
     */
    protected void setListAdapter() {
        LOG.INSTANCE.d("setListAdapter(): getMenuItems().size()=" + getMenuItems().size());
        adapter.init(getActivity(), getRootItem(), menuManager.getMenuItems(), MenuAdapter.MenuType.ITEM);
        getListView().setAdapter(adapter);
        setListAdapter(adapter);

    }

    public MenuAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setupListAdapter() {
        LOG.INSTANCE.d("setupListAdapter(): Entered");

        // Daily-tab layouts wait until dailyTabsLL exists, so that addHeaderItem can put the tab
        // strip into the header.
        if (isDailyTabs && dailyTabsLL == null)
            return;  //dont draw listadapter until daatabtstabs are initialized
        setupListAdapterCalled = true;

        setupHeaderI();

        ListView lv = null;
        // getListView throws when the content view is not ready; the setup is then dropped quietly
        // for this call.
        try {
            lv = getListView();
        } catch (Exception e) {
            return;
        }

        // Blocks focus on row children so taps reach the list's item-click listener instead of
        // child views.
        getListView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        if (!isDailyTabs) {
            setListAdapter();
            // The side index is built only when the root item opts in through
            // "hasalphabeticalsectionindex".
            if (getRootItem().getItemExtraPropertyBool("hasalphabeticalsectionindex", false))
                this.initAlphabetList();
        } else {
            // Daily tabs first get an empty single-choice string adapter as the fragment's
            // adapter.
            ArrayAdapter<String> adp = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, android.R.id.text1, new String[]{});
            setListAdapter(adp);
        }
        // In both branches the ListView itself ends up showing the MenuAdapter.
        lv.setAdapter(getAdapter());
        setupDivider(lv);

        // A zero cache hint and a transparent background let the background set by setupBackground
        // show through.
        lv.setCacheColorHint(0);
        lv.setBackgroundColor(Color.TRANSPARENT);

        LOG.INSTANCE.d("setupListAdapter(): setup onItemClick");
        setupOnItemClickListener();

    }

    @Override
    public Item getHeaderItem() {
        Item h = null;
        // check if header exists, and if so return it from the menu items

        h = getMenuItems().get(0);
        LOG.INSTANCE.d("setupHeaderI(): h.getItemType()=" + h.getItemType());

        // Only a type equal to "header", ignoring case, counts; a null or empty type means no
        // header.
        if (Utils.isNullOrEmpty(h.getItemType()) || !h.getItemType().toLowerCase().equals("header")) {
            h = null;
        }

        return h;
    }

    @Override
    public void setupHeaderI() {

        // if list not visible return
        List<Item> list = getMenuItems();
        if (list == null || list.size() == 0) {
            LOG.INSTANCE.d("setupHeaderI(): list=NULL or EMPTY");
            return;
        }
        LOG.INSTANCE.d("setupHeaderI(): list=" + list.size());

        // get list view
        ListView lv = null;
        try {
            lv = getListView();
        } catch (Exception e) {
            return;
        }
        if (lv == null) {
            LOG.INSTANCE.d(" setupHeaderI(): listView=NULL");
            return;
        }

        // get header if exists
        Item h = getHeaderItem();

        // Without a header only the spacer footer is added, guarded so repeated calls add one
        // footer.
        if (h == null) {

            if (!hasFooter) {
                addFooter(lv);
                hasFooter = true;
            }
            return;
        }

        addHeaderItem(h);

        // With other items present, the list and header go to HeaderDelegate.removeHeaders; a lone
        // header item is left in place.
        if (list.size() > 1)
            removeHeaderItem(h);

    }

    /**
     * Returns null for a missing headertype or any type other than image, countdown or
     * rotatingimage; the rotating image is built into linear_list_container by the static header
     * manager.
     */
    public View getHeaderLayout(Item header_item) {
        String type = header_item.getItemExtraProps().get("headertype");

        View f = null;
        if (type != null && type.equalsIgnoreCase("image")) {
            f = getActivity().getLayoutInflater().inflate(R.layout.cell_image_header, null);
            headerFactory.setupImageHeader(getActivity(), (FrameLayout) f, header_item);
        } else if (type != null && type.equalsIgnoreCase("countdown")) {
            f = getActivity().getLayoutInflater().inflate(R.layout.countdown_header, null);
            headerFactory.setupCountdownHeader(getActivity(), (FrameLayout) f, header_item);
        } else if (type != null && type.equalsIgnoreCase("rotatingimage")) {
            LinearLayout c = (LinearLayout) getView().findViewById(R.id.linear_list_container);
            f = staticHeaderManager.setupRotatingImageHeader3(c, getActivity(), header_item);
        }
        return f;
    }

    @Override
    public void addHeaderItem(Item header_item) {
        ListView lv = getListView();

        String type = header_item.getItemExtraProps().get("headertype");

        boolean isStatic = header_item.getItemExtraPropertyBool("isStatic", false);

        LOG.INSTANCE.d("addHeaderItem(): headerType=" + type + " isStatic=" + isStatic);

        LinearLayout l_static = (LinearLayout) getView().findViewById(R.id.l_header_static);

        // When the ListView already has header views, the stored scroll header is cleared and
        // reused, so repeated calls replace content instead of stacking headers.
        int hc = lv.getHeaderViewsCount();
        LinearLayout l_scroll = null;
        LOG.INSTANCE.d("addHeaderItem(): hc=" + hc);
        if (hc > 0) {
            LOG.INSTANCE.d("addHeaderItem(): using EXISTING lv.header");
            l_scroll = scrollHeaderLL;
            if (l_scroll != null)
                l_scroll.removeAllViews();
        } else {
            LOG.INSTANCE.d("-setupHeaderI(): creating NEW lv.header");
            l_scroll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.header_layout_scroll, null);
            scrollHeaderLL = l_scroll;
            lv.addHeaderView(l_scroll);
        }

        // isStatic chooses between l_header_static, which stays fixed above the list, and the
        // scroll header, which scrolls with it; the other one is hidden.
        if (isStatic) {
            LOG.INSTANCE.d("-setupHeaderI(): using STATIC header");
            l_static.setVisibility(View.VISIBLE);
            l_static.removeAllViews();
            if (l_scroll != null)
                l_scroll.setVisibility(View.GONE);
        } else {
            LOG.INSTANCE.d("-setupHeaderI(): using SCROLL header");
            if (l_scroll != null) {
                l_scroll.setVisibility(View.VISIBLE);
                l_scroll.removeAllViews();
            }
            l_static.setVisibility(View.GONE);
        }

        // html header
        View container = null;
        // A non-null headertype that is not image, countdown or rotatingimage adds nothing; a
        // missing headertype means an HTML header in a WebView.
        if (type != null) {
            if (type.equalsIgnoreCase("image") || type.equalsIgnoreCase("countdown") || type.equalsIgnoreCase("rotatingimage")) {
                container = getHeaderLayout(header_item);
                if (isStatic)
                    l_static.addView(container);
                else if (l_scroll != null)
                    l_scroll.addView(container);
            }
        } else {
            LOG.INSTANCE.d("addHeaderItem(): html header");
            container = getActivity().getLayoutInflater().inflate(R.layout.cell_header, null);
            container = headerFactory.setupHtmlHeader(getActivity(), (WebView) container, header_item);
            // The HTML header fills the width and takes the height of its content.
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LOG.INSTANCE.d("addHeaderItem(): adding content to SCROLL l_header");

            if (isStatic) {
                LOG.INSTANCE.d("addHeaderItem(): adding content to STATIC l_header");
                l_static.addView(container, llp);
            } else {
                LOG.INSTANCE.d("addHeaderItem(): adding content to SCROLL l_header");
                if (l_scroll != null)
                    l_scroll.addView(container, llp);
            }
        }

        // Mixed menus never get the spacer footer; other layouts get it once.
        if (!isMixed && !hasFooter) {
            addFooter(lv);
            hasFooter = true;
        }

        // The daily-tabs strip is wrapped in a new horizontal scroller without a scrollbar and
        // placed in the same header area as the content above.
        if (isDailyTabs) {
            HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
            hsv.setHorizontalScrollBarEnabled(false);
            if (dailyTabsLL != null) {
                // An Android view can have only one parent, so the strip is detached from its old
                // scroller before it is added again.
                if (dailyTabsLL.getParent() != null)
                    ((ViewGroup) dailyTabsLL.getParent()).removeView(dailyTabsLL);
                hsv.addView(dailyTabsLL);
            }
            if (isStatic) {
                LOG.INSTANCE.d("addHeaderItem(): adding content to STATIC l_header");
                l_static.addView(hsv);
            } else {
                LOG.INSTANCE.d("addHeaderItem(): adding content to SCROLL l_header");
                if (l_scroll != null)
                    l_scroll.addView(hsv);
            }

        }

    }

    /**
     * Adds a spacer only when the showfloatingbutton app setting is on, this fragment's rootId is
     * one of the top-level root items, and rootId differs from floatingbuttonitemid.
     */
    public void addFooter(ListView lv) {
        if (SettingsManager.getAppDomainSettingBoolean("showfloatingbutton", false)) {

            boolean showQC = false;
            List<Item> topItems = ItemManager.getRootItems();
            for (Item i : topItems) {
                if (i.getId() == rootId) {
                    showQC = true;
                    break;
                }
            }

            int floatingButtonId = SettingsManager.getAppDomainSettingInt("floatingbuttonitemid", 0);
            boolean notMenuItems = rootId != floatingButtonId;

            if (showQC && notMenuItems) {
                // add spacer view so the floating button doesn't hide the last menu item
                ImageView footer = new ImageView(getActivity().getBaseContext());
                int width = LibraryApplication.getScreenWidth();
                // Example: a 1080px-wide screen gets a 1080 by 100dp fully transparent ALPHA_8
                // bitmap, so the last rows can scroll above the floating button.
                int height = (int) PxConverter.convertDpToPixel(100);

                // A zero or negative size is skipped, since Bitmap.createBitmap rejects such
                // sizes.
                if (width <= 0 || height <= 0)
                    return;

                footer.setImageBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8));
                footer.setAlpha(0f);
                lv.addFooterView(footer);
            }
        }
    }

    @Override
    public void removeHeaderItem(Item header_item) {
        HeaderDelegate hd = new HeaderDelegate();
        hd.removeHeaders(getMenuItems(), header_item);
    }


    public void setupOnItemClickListener() {

        // Both click paths pass id first and position second to handleItemClick, matching its (id,
        // p) order.
        getListView().setOnItemClickListener((parent, view, position, id) -> handleItemClick(id, position));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        handleItemClick(id, position);
    }

    public abstract void handleItemClick(long id, int p);

    @Override
    public abstract List<Item> populateMenuItems(int rootId);

    /**
     * Uses the rootId inherited from the base fragment; the keyword filter calls this to rebuild
     * the items.
     */
    public List<Item> populateMenuItems() {
        return populateMenuItems(rootId);
    }

    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    @Override
    public void onFinishedLoading() {
        LOG.INSTANCE.d("onFinishedLoading(): Entered");

        // Returns early when detached or finishing, because the rest touches the activity and the
        // view.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        finishedLoading = true;

        // Only a "myfavorites" root whose adapter has an empty, non-null item list shows tv_empty,
        // in black, with the NoFavoritesMessage text or the no_favorites_row string as fallback.
        if (getRootId() > 0) {
            String type = ItemManager.getItemForId(getRootId()).getItemType();
            if (type != null && type.equalsIgnoreCase("myfavorites")) {
                String message = ItemManager.getItemForId(getRootId()).getItemExtraProperty(NO_FAVORITES_MESSAGE_IEP);

                if (adapter.items != null && adapter.items.isEmpty()) {

                    TextView emptyView = (TextView) getView().findViewById(R.id.tv_empty);
                    if (emptyView != null) {
                        emptyView.setTextColor(Color.BLACK);
                        emptyView.setVisibility(View.VISIBLE);

                        if (message != null && !message.isEmpty())
                            emptyView.setText(message);
                        else
                            emptyView.setText(LibraryApplication.context.getString(R.string.no_favorites_row));
                    }
                }
            }
        }
    }

    private void initAlphabetList() {

        // The first loop walks the fixed sequence a to z then '#'. rows is still empty, so each of
        // the 27 entries becomes {letter, 0, -1}; for example the change from 'a' to 'b' adds
        // {"A", 0, -1} and leaves row at 0.
        alphabet = new ArrayList<>();
        List<MenuAdapter.Row> rows = new ArrayList<>();

        String previousLetter = null;
        Pattern numberPattern = Pattern.compile("[0-9]");
        int row = 0, pos = 0;
        while (true) {
            String c = "abcdefghijklmnopqrstuvwxyz#";
            String curlet = "" + c.toCharArray()[pos];
            if (numberPattern.matcher(curlet).matches()) {
                curlet = "#";
            }

            if (previousLetter != null && !curlet.equals(previousLetter)) {
                Object[] tmpIndexItem = new Object[3];
                tmpIndexItem[0] = previousLetter.toUpperCase(Locale.UK);
                tmpIndexItem[1] = row;
                tmpIndexItem[2] = rows.size() - 1;
                alphabet.add(tmpIndexItem);
                row = rows.size() - 1 + 1;
            }
            previousLetter = curlet;

            pos++;
            if (pos >= c.toCharArray().length) {
                break;
            }
        }

        // The final letter '#' gets its entry here, since the loop only adds an entry when the
        // letter changes.
        if (previousLetter != null) {
            Object[] tmpIndexItem = new Object[3];
            tmpIndexItem[0] = previousLetter.toUpperCase(Locale.UK);
            tmpIndexItem[1] = row;
            tmpIndexItem[2] = rows.size() - 1;
            alphabet.add(tmpIndexItem);
        }

        // The second loop assigns each menu item to a letter and records in sections the row where
        // each new letter starts; previousLetter begins as "#" from the first loop.
        List<Item> userListcontent = getMenuItems();
        // Loop over all menu items
        for (Item content : userListcontent) {

            // Get the first letter of the item
            String word = content.getName();

            // Names must be non-empty. Names of five characters or more skip a leading "The " or
            // "A ": "The Zoo" gives "Z", "A Bee" gives "B", "Cat" gives "C".
            if (word.length() < 5)
                word = word.substring(0, 1);
            else {
                if (word.substring(0, 4).equalsIgnoreCase("the "))
                    word = word.substring(4, 5);
                else if (word.substring(0, 2).equalsIgnoreCase("a "))
                    word = word.substring(2, 3);
                else
                    word = word.substring(0, 1);
            }
            // If we have a number, treat as #
            String currentLetter = word;
            // A single digit becomes "#", so "7 Hills" is filed under "#".
            if (numberPattern.matcher(currentLetter).matches()) {
                currentLetter = "#";
            }
            // If we have a new letter, prepare the start index for it


            if (previousLetter != null && !currentLetter.equalsIgnoreCase(previousLetter)) {
                Object[] tmpIndexItem = new Object[3];
                tmpIndexItem[0] = previousLetter.toUpperCase(Locale.UK);
                tmpIndexItem[1] = row;
                tmpIndexItem[2] = rows.size() - 1;
                // And prepare the start index for the next entry
                row = rows.size() - 1 + 1;

            }

            // Example with "Apple", "Bear", "Cow": Apple changes from "#" so A maps to row 0, then
            // B maps to 1 and C to 2; keys keep the case of the name's first character.
            if (!currentLetter.equalsIgnoreCase(previousLetter)) {
                sections.put(currentLetter, row);
            }


            previousLetter = currentLetter;

            // Add the item to the list of rows
            rows.add(new MenuAdapter.RowItem(content.getName()));
        }

        if (previousLetter != null) {
            Object[] tmpIndexItem = new Object[3];
            tmpIndexItem[0] = previousLetter.toUpperCase(Locale.UK);
            tmpIndexItem[1] = row;
            tmpIndexItem[2] = rows.size() - 1;
        }

        // The adapter gets one RowItem per menu name, in menu order, so sections rows match
        // adapter positions.
        adapter.setRows(rows);

        getListView().setFastScrollEnabled(true);

        setListAdapter(adapter);

        // Draws the side index from the alphabet entries built above.
        updateList();
    }

    class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll distances are subtracted to follow the finger, and only a position with both
            // coordinates non-negative moves the list.
            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;

            if (sideIndexX >= 0 && sideIndexY >= 0) {
                displayListItem();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hands every touch event to the detector built in onCreate.
        return mGestureDetector.onTouchEvent(event);
    }

    public void updateList() {
        LinearLayout sideIndex = (LinearLayout) getView().findViewById(R.id.sideIndex);
        // Layouts without a sideIndex view get no index.
        if (sideIndex == null)
            return;
        sideIndex.removeAllViews();
        // TextView for every visible item
        indexListSize = alphabet.size();
        if (indexListSize < 1) {
            return;
        }

        // Find out how many side lists we need based on the size of the sidelist
        int rowHeight = 20; // Pixels
        // Labels are halved until they fit at 20px each. Example: 27 entries in a 300px index give
        // maxRows 15, so numLists drops to 13, the step is 27/13 = 2, and 14 labels are drawn
        // (entries 1, 3, …, 27).
        int maxRows = (int) Math.floor(sideIndex.getHeight() / rowHeight);
        int numLists = indexListSize;
        while (numLists > maxRows) {
            numLists /= 2;
        }


        // When the index has no height yet, numLists falls to 0 and the step falls back to 1, so
        // every entry gets a label.
        for (double delta = (numLists > 0 ? indexListSize / numLists : 1), i = 1; i <= indexListSize; i += delta) {
            Object[] tmpIndexItem = alphabet.get((int) i - 1);
            String tmpLetter = tmpIndexItem[0].toString();

            TextView tmpTV = new TextView(getActivity());
            tmpTV.setText(tmpLetter);
            tmpTV.setGravity(Gravity.CENTER);
            tmpTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tmpTV.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) PxConverter.convertDpToPixel(40), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            tmpTV.setLayoutParams(params);
            sideIndex.addView(tmpTV);
        }

        // set height of side index
        sideIndexHeight = sideIndex.getHeight();

        // A tap or drag on the index records the raw touch position and jumps to the matching
        // section at once.
        sideIndex.setOnTouchListener((v, event) -> {
            LOG.INSTANCE.d("onTouch subitemPosition=");
            // now you know coordinates of touch
            sideIndexX = event.getX();
            sideIndexY = event.getY();

            // and can display the matching list item
            displayListItem();

            return true;
        });
    }

    public void displayListItem() {
        LOG.INSTANCE.d("displayListItem subitemPosition=");


        LinearLayout sideIndex = (LinearLayout) getView().findViewById(R.id.sideIndex);


        // The height is read again on each call, because the view may have been laid out after
        // updateList ran.
        sideIndexHeight = sideIndex.getHeight();
        // compute number of pixels for every side index item
        double pixelPerIndexItem = (double) sideIndexHeight / indexListSize;

        // compute the item index for given event position belongs to
        int subitemPosition = (int) (sideIndexY / pixelPerIndexItem);

        try {
            if (subitemPosition < alphabet.size()) {
                Object[] tmpIndexItem = alphabet.get(subitemPosition);
                // A letter with no entry in sections gives null, and unboxing it throws; the catch
                // below logs this, and the list does not move.
                subitemPosition = sections.get(tmpIndexItem[0]);
                LOG.INSTANCE.d("subitemPosition=" + subitemPosition);
                getListView().setSelection(subitemPosition);
            }
        } catch (Exception e6) {
            LOG.INSTANCE.e(e6.getMessage(), e6);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        fragmentHelper.onCreateOptionsMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The keyword filter is offered only in MenuFragment and TileMenuFragment screens whose
        // root item has FilterOption set to "keyword".
        boolean isMenu = (this instanceof MenuFragment) || (this instanceof TileMenuFragment);

        // add keyword filter for menu items here
        if (isMenu) {
            String filterType = rootItem.getItemExtraProperty("FilterOption");
            if (!Utils.isNullOrEmpty(filterType) && filterType.equalsIgnoreCase("keyword")) {
                // Removing before adding keeps a single filter item, and its icon shows the
                // current number of chosen keywords.
                menu.removeItem(R.id.menuitem_filter);
                menu.add(Menu.NONE, R.id.menuitem_filter, 0, "LocationFilter")
                        .setIcon(AppStyler.getFilterIcon(keywordsToFilterBy.size()))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        fragmentHelper.onPrepareOptionsMenu(menu);
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LOG.INSTANCE.d("Fragment.onOptionsItemSelected");
        // The filter item opens the keyword dialog; every other item, the grid one included, goes
        // to the superclass.
        if (item.getItemId() == R.id.menuitem_filter) {
            showMenuKeywordFilterAlert();
            return true;
        } else if (item.getItemId() == R.id.menuitem_grid){
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showMenuKeywordFilterAlert() {
        String keywordsStr = rootItem.getItemExtraProperty("FilterOptionKeywords");
        if (!Utils.isNullOrEmpty(keywordsStr)) {
            // Choices come from FilterOptionKeywords split on commas with no trimming;
            // "Food,Drink" gives two choices, while "Food, Drink" gives "Food" and " Drink".
            List<String> items = Arrays.asList(keywordsStr.split(","));

            FilterArrayAdapter filterArrayAdapter = new FilterArrayAdapter(getActivity(), android.R.layout.select_dialog_multichoice, keywordsToFilterBy, items, rootItem.getName());

            DialogInterface.OnClickListener cancelListener = (dialog, button) -> {
                dialog.dismiss();
                // Both cancel and OK reset the ToggleMenuMenu count to 0 after closing the dialog.
                ToggleMenuMenu.getInstance().setMenuCount(0);
            };

            DialogInterface.OnClickListener okListener = (dialog, which) -> {
                List<FilterArrayAdapter.FilterItem> newSelecteds = filterArrayAdapter.getFilterItems();
                // The selection is replaced only when the adapter reports at least one filter
                // item; then the subclass repopulates, the list adapter is rebuilt, and the
                // options menu is redrawn so the icon shows the new count.
                if (newSelecteds.size() > 0) {
                    keywordsToFilterBy.clear();
                    for (FilterArrayAdapter.FilterItem item : newSelecteds) {
                        if (item.selected) keywordsToFilterBy.add(item.name);
                    }
                    if (adapter != null) {
                        setMenuItems(populateMenuItems());
                        setListAdapter();
                        getActivity().invalidateOptionsMenu();
                    }
                }
                dialog.dismiss();
                ToggleMenuMenu.getInstance().setMenuCount(0);
            };

            new FilterAlertDialog(getActivity(), filterArrayAdapter, okListener, cancelListener);
        }
    }

}
