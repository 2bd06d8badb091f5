package com.zenvevia.amp.lib.menu;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationsActivity;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Menu list fragment that adds a search bar, five alphabetical filter buttons (all, a–f, g–l, m–r,
 * s–z) and item clicks that resolve against whichever list the filter is showing.
 */
public class MenuFragment extends AbstractMenuFragment {

    public static final String PREFS_NAME = "CacheMaps";

    @Inject
    protected NavigationManager navManager;

    // alpha filter
    protected int gStart;
    /**
     * gStart, mStart and sStart hold the index of the first menu item whose lowercased name starts
     * at or past 'g', 'm' or 's'. A value of 0 also means "not found", so a match at index 0 looks
     * the same as no match.
     */
    protected int mStart;
    protected int sStart;
    protected Button allButton;
    protected Button afButton;
    protected Button glButton;
    protected Button mrButton;
    protected Button szButton;
    /**
     * Holds the list the current letter filter shows. handleItemClick indexes into it whenever
     * "all" is not selected.
     */
    protected List<Item> subMenu;

    // alphaClickListener listens for each of the alphabet filter buttons and performs actions based
    // on which button is pressed.
    private View.OnClickListener alphaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every button is deselected first, so only the show* method that runs leaves one
            // selected. An unknown view leaves none selected.
            LOG.INSTANCE.d("CLICK");
            allButton.setSelected(false);
            afButton.setSelected(false);
            glButton.setSelected(false);
            mrButton.setSelected(false);
            szButton.setSelected(false);
            if (v == allButton) {
                showAll();
            } else if (v == afButton) {
                showAF();
            } else if (v == glButton) {
                showGL();
            } else if (v == mrButton) {
                showMR();
            } else if (v == szButton) {
                showSZ();
            } else {
                LOG.INSTANCE.d("i don't know what button you clicked");
            }
        }
    };
    protected SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        // Injection comes before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        LOG.INSTANCE.d("-onResume(): Entered");
        super.onResume();

        // The list is looked up in the activity's layout, not in this fragment's view.
        ListView lv = getActivity().findViewById(android.R.id.list);

        if (lv != null) {

            LOG.INSTANCE.d("lv is not null");

            lv.invalidate();
            lv.invalidateViews();
            // The list is rebuilt only when both an adapter and items already exist, so the first
            // load is left to the normal loading path.
            if (lv.getAdapter() != null && getMenuItems() != null) {
                {
                    // The items are read again only to check whether the first one is a header. A
                    // leading header uses the two-argument setMenuItems overload.
                    List<Item> menuItems = ItemManager.getMenuItems(rootId);
                    String type = "";
                    if (menuItems.size() > 0) {
                        type = menuItems.get(0).getItemType();
                    }
                    if (!Utils.isNullOrEmpty(type)) {
                        if (menuItems.get(0).getItemType().equalsIgnoreCase("header")) {
                            setMenuItems(populateMenuItems(rootId),true);

                        } else {
                            LOG.INSTANCE.d("mAdapter not null items.size="
                                    + getMenuItems().size());
                            LOG.INSTANCE.d(Integer.toString(rootId));
                            setMenuItems(populateMenuItems(rootId));
                        }
                    } else {
                        LOG.INSTANCE.d("mAdapter not null items.size=" + getMenuItems().size());
                        LOG.INSTANCE.d(Integer.toString(rootId));
                        setMenuItems(populateMenuItems(rootId));
                    }
                }
                // The adapter is re-initialised with the freshly populated items and then
                // reattached.
                getAdapter().init(getActivity(), getRootItem(), getMenuItems(),
                        MenuAdapter.MenuType.ITEM);
                setListAdapter(getAdapter());
            }
        }
        setupSearch();

    }

    /**
     * Shows the search view only when the root item's "hassearchbar" extra is true, and hides it
     * otherwise. It returns without changes if the activity, the list or the search view is
     * missing.
     */
    private void setupSearch() {
        if (getActivity() == null) {
            return;
        }
        final ListView lv = getActivity().findViewById(android.R.id.list);
        if (lv == null) {
            return;
        }
        searchView = getActivity().findViewById(R.id.search);
        if (searchView == null) {
            return;
        }

        if (rootItem != null && rootItem.getItemExtraPropertyBool(
                "hassearchbar", false)) {
            // When called on the UI thread, as from onResume, runOnUiThread runs the action
            // immediately.
            getActivity().runOnUiThread(() -> {
                searchView.setFocusable(false);
                searchView.setVisibility(View.VISIBLE);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        // Returning false on submit when the adapter can't filter lets SearchView
                        // perform its default action.
                        if (lv.getAdapter() instanceof Filterable) {
                            ((Filterable) lv.getAdapter()).getFilter().filter(s);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Every text change refilters the current adapter. The change counts as
                        // handled even when no filtering happened.
                        if (lv.getAdapter() instanceof Filterable) {
                            ((Filterable) lv.getAdapter()).getFilter().filter(newText);
                        }
                        return true;
                    }
                });
            });
        } else {
            getActivity().runOnUiThread(() -> searchView.setVisibility(View.GONE));
        }
    }

    @Override
    public void onFinishedLoading() {
        super.onFinishedLoading();
        // The section index is applied only after loading, once the fragment's view exists.
        setupAlphaFilter();
    }

    /**
     * Shows the alphabetical section index (R.id.sideIndex) when the "hasalphabeticalsectionindex"
     * argument is "true", and hides it otherwise.
     */
    public void setupAlphaFilter() {
        if (getArguments() == null || getView() == null) {
            return;
        }

        // A missing argument gives parseBoolean(null), which is false, so the index is hidden.
        boolean hasAlphabeticalSectionIndex = Boolean.parseBoolean(getArguments().getString(
                "hasalphabeticalsectionindex"));

        LOG.INSTANCE.d("-setupAlphaFilter getRootId=" + getRootId());
        LOG.INSTANCE.d("-setupAlphaFilter HasAlphabeticalSections=" + getArguments().getString(
                "hasalphabeticalsections"));
        LOG.INSTANCE.d("-setupAlphaFilter hasAlphabeticalSectionIndex=" + getArguments().getString(
                "hasalphabeticalsectionindex"));
        LinearLayout alphaSectionIndex = getView().findViewById(R.id.sideIndex);
        if (hasAlphabeticalSectionIndex) {
            alphaSectionIndex.setVisibility(View.VISIBLE);
        } else {
            if (alphaSectionIndex != null) {
                alphaSectionIndex.setVisibility(View.GONE);
            }
        }
    }

    // mark the menuItems names greater than g, m, s
    protected void markAlphaSections() {
        // Scans in one pass, and each boundary is searched only after the one before it is set.
        // For example, "Apple", "Grape", "Melon", "Stone" gives gStart=1, mStart=2, sStart=3.
        // One item may set several boundaries, so "Apple", "Zebra" gives gStart, mStart and sStart
        // all 1. Only fields still at 0 are written, so values from an earlier call persist.
        int i = 0;
        for (Item item : getMenuItems()) {
            if (gStart == 0) {
                if (item.getName().toLowerCase().charAt(0) >= 'g') {
                    gStart = i;
                }
            }
            if (gStart != 0 && mStart == 0) {
                if (item.getName().toLowerCase().charAt(0) >= 'm') {
                    mStart = i;
                }
            }
            if (mStart != 0 && sStart == 0) {
                if (item.getName().toLowerCase().charAt(0) >= 's') {
                    sStart = i;
                }
            }
            i++;
        }
    }

    // initialize the buttons and set initial state
    protected void setupAlphaButtons() {
        // Needs a non-null view that contains all five buttons.
        allButton = getView().findViewById(R.id.all_button);
        afButton = getView().findViewById(R.id.af_button);
        glButton = getView().findViewById(R.id.gl_button);
        mrButton = getView().findViewById(R.id.mr_button);
        szButton = getView().findViewById(R.id.sz_button);

        // set click listeners to perform actions when a button is pressed
        allButton.setOnClickListener(alphaClickListener);
        afButton.setOnClickListener(alphaClickListener);
        glButton.setOnClickListener(alphaClickListener);
        mrButton.setOnClickListener(alphaClickListener);
        szButton.setOnClickListener(alphaClickListener);

        // Reapplies whatever filter was selected before the buttons were rebound.
        setSelectedButton();
    }

    // reapplies the filter of the selected button, or shows all items
    public void setSelectedButton() {
        // The buttons are checked in a–f, g–l, m–r, s–z order. With none selected, "all" is
        // selected and everything is shown.
        if (afButton.isSelected()) {
            showAF();
        } else if (glButton.isSelected()) {
            showGL();
        } else if (mrButton.isSelected()) {
            showMR();
        } else if (szButton.isSelected()) {
            showSZ();
        } else {
            allButton.setSelected(true);
            showAll();
        }
    }

    protected void showAll() {
        // set up menu adapter with all menu items
        getAdapter().update(getMenuItems());
        allButton.setSelected(true);
    }

    protected void showAF() {
        // set up menu adapter with submenu items with names starting with a - f
        int offSetLis = (getMenuItems().get(0).getItemType().equalsIgnoreCase("header")) ? 1 : 0;
        boolean noG = gStart == 0 && getMenuItems().get(0).getName().toLowerCase().charAt(0) < 'g';
        if (gStart != offSetLis || noG) {
            // set up menu adapter with sublist
            LOG.INSTANCE.d("show af: " + gStart);
            subMenu = getSubMenu(offSetLis, noG ? getMenuItems().size() : gStart);
            getAdapter().update(subMenu);
        } else {
            // set empty list, keeping a leading header
            ArrayList<Item> tmp = new ArrayList<Item>();
            // gStart equal to the offset means no items come before 'g'.
            Item item = getMenuItems().get(0);
            if (item.getItemType().equalsIgnoreCase("header")) {
                tmp.add(0, item);
            }
            subMenu = tmp;
            getAdapter().update(tmp);
        }
        afButton.setSelected(true);
    }

    protected void showGL() {
        // set up menu adapter with submenu items with names starting with g - l
        if (gStart < mStart) {
            // set up menu adapter with sublist
            LOG.INSTANCE.d("show gl: " + gStart + " " + mStart);
            subMenu = getSubMenu(gStart, mStart);
        } else if (gStart != 0 && mStart == 0) {
            // ends list with g
            subMenu = getSubMenu(gStart, getMenuItems().size());
        } else {
            // set empty list
            subMenu = new ArrayList<Item>();
        }
        getAdapter().update(subMenu);
        glButton.setSelected(true);
    }

    protected void showMR() {
        // set up menu adapter with submenu items with names starting with m - r
        if (mStart < sStart) {
            // set up menu adapter with sublist
            LOG.INSTANCE.d("show mr: " + mStart + " " + sStart);
            subMenu = getSubMenu(mStart, sStart);
        } else if (mStart != 0 && sStart == 0) {
            // ends list with m
            subMenu = getSubMenu(mStart, getMenuItems().size());
        } else {
            // set empty list
            subMenu = new ArrayList<Item>();
        }
        getAdapter().update(subMenu);
        mrButton.setSelected(true);
    }

    protected void showSZ() {
        // set up menu adapter with submenu items with names starting with s - z
        if (sStart != 0 && sStart < getMenuItems().size()) {
            // set up menu adapter with sublist
            LOG.INSTANCE.d("show sz: " + sStart + " " + getMenuItems().size());
            subMenu = getSubMenu(sStart, getMenuItems().size());
        } else {
            // set empty list
            subMenu = new ArrayList<Item>();
        }
        getAdapter().update(subMenu);
        szButton.setSelected(true);
    }

    // creates the filtered submenu
    protected List<Item> getSubMenu(int start, int end) {
        // The index range is start inclusive and end exclusive, and it needs a non-empty menu
        // list. The slice is copied out of the subList view. When index 0 is a header it is
        // prepended, so start must skip it or the header appears twice.
        Item item = getMenuItems().get(0);
        boolean header = item.getItemType().equalsIgnoreCase("header");
        List<Item> tmp = new ArrayList<Item>(getMenuItems().subList(start, end));
        if (header) {
            tmp.add(0, item);
        }
        return tmp;
    }

    /**
     * Keeps the item id of every path whose parent segment equals rootId. The array is sized to
     * all paths, so slots past the last match stay 0. For example, paths "x/5/10", "x/7/11",
     * "x/5/12" with rootId 5 give [10, 12, 0]. A non-numeric segment throws NumberFormatException.
     */
    public int[] parseSearchPaths(ArrayList<String> elementPaths) {
        int[] possiblePlaces = new int[elementPaths.size()];
        int index = 0;
        for (int i = 0; i < elementPaths.size(); i++) {
            // segment 1 of the path is the parent id, segment 2 the item id
            String[] pathItems = elementPaths.get(i).split("/");
            if (Integer.parseInt(pathItems[1]) == rootId) {
                possiblePlaces[index] = Integer.parseInt(pathItems[2]);
                index++;
            }
        }
        return possiblePlaces;
    }

    @Override
    public List<Item> populateMenuItems(int id) {
        LOG.INSTANCE.d("-populateMenuItems(): ENTER id=" + id);

        List<Item> list = null;

        // items of type locationcategory are limited to the element paths under this root
        final ArrayList<String> paths = LocationsActivity.getElementPaths();

        String type = ItemManager.getItemForId(id).getItemType();
        if (type != null && type.equalsIgnoreCase("locationcategory")) {
            int[] possiblePlaces = parseSearchPaths(paths);
            if (possiblePlaces != null) {
                list = ItemManager.getItemsForIds(toList(possiblePlaces));
            }
        } else {
            // A "SubItems" id array in the arguments takes precedence over loading the children of
            // id with keywordsToFilterBy.
            int[] subItems = getArguments().getIntArray("SubItems");
            if (subItems != null) {
                list = ItemManager.getItemsForIds(toList(subItems));
            } else {
                list = ItemManager.getMenuItems(id, keywordsToFilterBy);
            }
        }

        LOG.INSTANCE.d("-populateMenuItems(): list.size()=" + list.size());

        if (Build.VERSION.SDK_INT < 19) {
            // remove the in-app VAST video link below API 19
            Iterator<Item> iterator = list.iterator();
            // Removing through the iterator avoids ConcurrentModificationException. The name must
            // match exactly, including case.
            while (iterator.hasNext()) {
                Item item = iterator.next();
                if (item.getName().equals("VAST Video Link - Inside App")) {
                    iterator.remove();
                }
            }
        }

        return list;
    }

    protected List<Integer> toList(int[] source) {
        List<Integer> newList = new ArrayList<Integer>(source.length);
        for (int i = 0; i < source.length; i++) {
            newList.add(Integer.valueOf(source[i]));
        }
        return newList;
    }

    /**
     * Hands the clicked item, taken from the filtered submenu when a filter other than "all" is
     * selected, to the NavigationManager.
     */
    @Override
    public void handleItemClick(long id, int position) {

        if (id == -1) {
            return;
        }

        if (allButton != null && !allButton.isSelected()) {
            // select item from filtered list
            Item item = subMenu.get((int) id);
            navManager.handleItemClickAndLoadActivity(getActivity(), getMapId(), item);
        } else {
            // selects item from full item list
            Item item = getMenuItems().get((int) id);
            navManager.handleItemClickAndLoadActivity(getActivity(), getMapId(), item);
        }
    }

}
