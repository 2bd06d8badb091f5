/*
 * A menu list fragment that switches, through a two-button radio toggle, between the full item
 * list and a list of only the favorited items. The full list can also be cut into sub-ranges
 * bounded by the inherited indexes gStart, mStart and sStart. populateMenuItems loads items and
 * derives favoritesList from their favorite flags. toggleFavorite flips one item's flag, saves it
 * through ItemManager, updates favoritesList and refreshes the list. Every switch re-initializes
 * the one injected adapter rather than building a new one, so viewingFavorites must be set before
 * getNewAdapter runs.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class FavoritableMenuFragment extends MenuFragment {
    @Inject FavoritableMenuAdapter adapter;
    @Inject NavigationManager navManager;

    /**
     * Full item set loaded by populateMenuItems; getSubMenu reads its first element to decide
     * whether a header is prepended.
     */
    private List<Item> items;
    /**
     * Items from items whose isFavorite is true, kept sorted with headers first; rebuilt by
     * populateMenuItems and edited in place by toggleFavorite.
     */
    private List<Item> favoritesList;
    /**
     * True while the right-hand radio button is checked; it picks the list source for display,
     * clicks and favorite toggling, and is passed to the adapter to choose the row button style.
     */
    private boolean viewingFavorites;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent)getActivity()).getComponent().inject(this);
        // Injection comes first so that adapter and navManager are set before the superclass's
        // onCreate and any later lifecycle call.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.menu_favoritable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupToggle calls getView(), which only has a value once onCreateView has run, so it
        // cannot move into onCreate.
        setupToggle();
        // start out showing the full list, not the favorites list
        viewingFavorites = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a MainActivity host refreshes the bar here; in other hosts initiateView runs only
        // through setUserVisibleHint.
        if (this.getActivity() instanceof MainActivity)
            initiateView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            initiateView();
        }
    }

    public void initiateView() {
        // setUserVisibleHint can arrive before the view exists, so this returns early instead of
        // failing on findViewById.
        if (getView() == null) return;

        LinearLayout alphaBar = getView().findViewById(R.id.alpha_bar);

        // In favorites mode the bar is hidden; in full mode it is shown only when allButton
        // exists, and otherwise its visibility is left as it was.
        if (viewingFavorites)
            alphaBar.setVisibility(View.GONE);
        else if (allButton != null)
            alphaBar.setVisibility(View.VISIBLE);
    }

    public void showInitialList() {
        LOG.INSTANCE.d("show all favorite menu");

        if (viewingFavorites)
            setListAdapter(getNewAdapter(favoritesList));
        else
            setListAdapter(getNewAdapter(getMenuItems()));
    }

    @Override
    public void setSelectedButton() {
        if (viewingFavorites)
            setListAdapter(getNewAdapter(favoritesList));
    }

    @Override
    protected List<Item> getSubMenu(int start, int end) {
        LOG.INSTANCE.d("getSubMenu: " + start + " / " + end);
        Item header = items.get(0);
        boolean hasHeader = header.getItemType().equalsIgnoreCase("header");

        // subList is a view of the menu list, so it is copied first; inserting the header directly
        // into the view would change the underlying list.
        List<Item> list = new ArrayList<>(getMenuItems().subList(start, end));

        // Precondition: items must be non-empty because of get(0). With a header at 0, start 1 and
        // end 4, the result is header, item 1, item 2, item 3.
        if (hasHeader) {
            list.add(0, header);
        }

        return list;
    }

    @Override
    public List<Item> populateMenuItems(final int ID) {
        LOG.INSTANCE.d("populate menu items with id " + ID);

        int[] subMenuIds = getArguments().getIntArray("SubItems");

        // A "SubItems" id array in the arguments restricts loading to those ids; otherwise the
        // items for ID are loaded with their favorite flags.
        if (subMenuIds != null) {
            items = ItemManager.getItemsForIds(toList(subMenuIds));
        } else
            items = ItemManager.getMenuItemsWithFavoriteStatus(ID);

        // favoritesList is rebuilt every time items is replaced, so the two lists never come from
        // different loads.
        populateFavorites();
        return items;
    }

    private void populateFavorites() {
        favoritesList = new ArrayList<Item>();

        LOG.INSTANCE.d("populating favorites, have " + items.size() + " items");

        for (Item i : items) {
            if (i.isFavorite()) favoritesList.add(i);
        }

        sortFavorites();
    }

    private void addToFavorites(Item favorite) {
        favoritesList.add(favorite);
        sortFavorites();
    }

    private void sortFavorites() {
        // Headers sort before everything else, two headers compare equal, and all other items are
        // ordered by name ignoring case; for example Pasta, header, apple becomes header, apple,
        // Pasta.
        Collections.sort(favoritesList, (object1, object2) -> {
            if (object1.getItemType().equalsIgnoreCase("header")) {
                return object2.getItemType().equalsIgnoreCase("header") ? 0 : -1;
            } else if (object2.getItemType().equalsIgnoreCase("header")) {
                return 1;
            } else {
                return object1.getName().compareToIgnoreCase(object2.getName());
            }
        });
    }

    private void setupToggle() {
        RadioButton leftButton = getView().findViewById(R.id.leftButton);
        RadioButton rightButton = getView().findViewById(R.id.rightButton);

        leftButton.setText(getArguments().getString("Name"));
        rightButton.setText(R.string.favorites_header);

        RadioGroup t = getView().findViewById(R.id.toggle);
        // Checking the left button returns to the full list or to the range that is currently
        // selected; any other checked id shows favorites. The bar visibility then follows the same
        // rule as initiateView.
        t.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.leftButton)
                viewingFavorites = false;
            else
                viewingFavorites = true;

            if (viewingFavorites)
                setListAdapter(getNewAdapter(favoritesList));
            else
                setSubAdapter();

            LinearLayout alphaBar = getView().findViewById(R.id.alpha_bar);

            if (viewingFavorites)
                alphaBar.setVisibility(View.GONE);
            else if (allButton != null)
                alphaBar.setVisibility(View.VISIBLE);

        });
    }

    @Override
    public void setupListAdapter() {
        setListAdapter(getNewAdapter(getMenuItems()));
        ListView listView = getListView();
        listView.setDividerHeight(0);

        // set cache color hint
        int resID = AppDomain.getResID(LibraryApplication.context, "cache_color_hint", "drawable");
        LOG.INSTANCE.d("Cache color hint is " + resID);
        // An all-zero ARGB value makes the cache color hint fully transparent.
        listView.setCacheColorHint(Color.argb(0, 0, 0, 0));

        setupOnItemClickListener();
    }

    private void toggleFavorite(final int position) {
        Item item;

        // The item is taken from whichever list the adapter is showing: favorites, the current
        // range when a range button rather than allButton is active, or the full list. This must
        // match the displayed list or a different item would be flipped.
        if (viewingFavorites)
            item = favoritesList.get(position);
        else if (allButton != null && !allButton.isSelected())
            item = subMenu.get(position);
        else
            item = getMenuItems().get(position);

        int firstVis = this.getListView().getFirstVisiblePosition();

        // getChildAt takes an index among the rows on screen, so position 12 with first visible 10
        // gives child 2; a row scrolled off screen gives null and only the data changes.
        final View abstractMenuRow = this.getListView().getChildAt(position - firstVis);
        if (abstractMenuRow != null) {
            ToggleButton faveButton = abstractMenuRow.findViewById(R.id.favorite);
            faveButton.toggle();
        }

        item.setFavorite(!item.isFavorite());

        // The in-memory flag is flipped first so that the value saved through ItemManager is the
        // new one.
        ItemManager.setFavorite(item.getId(), item.isFavorite());

        LOG.INSTANCE.d("set " + item.getName() + " to favorite status:" + item.isFavorite());
        // Removal from favoritesList matches the item by equals; an addition goes through
        // addToFavorites, which sorts the list again.
        if (!item.isFavorite()) {
            LOG.INSTANCE.d("removing from favorites list");
            favoritesList.remove(item);
        } else {
            LOG.INSTANCE.d("add to favorites");
            addToFavorites(item);
        }

        ((BaseAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    protected void showAll() {
        setListAdapter(getNewAdapter(getMenuItems()));
        allButton.setSelected(true);
    }

    @Override
    protected void showAF() {
        // A nonzero gStart gives the range from the first non-header item up to gStart; with a
        // header at 0 and gStart 5, that is header plus items 1 to 4. A zero gStart leaves only
        // the header, or an empty list.
        if (gStart != 0) {
            LOG.INSTANCE.d("show af: " + gStart);
            Item first = getMenuItems().get(0);
            subMenu = getSubMenu(first.getItemType().equalsIgnoreCase("header") ? 1 : 0, gStart);
            setListAdapter(getNewAdapter(subMenu));
        } else {
            ArrayList<Item> list = new ArrayList<Item>();
            Item header = getMenuItems().get(0);
            if (header.getItemType().equalsIgnoreCase("header")) {
                list.add(0, header);
            }
            subMenu = list;
            setListAdapter(getNewAdapter(list));
        }

        afButton.setSelected(true);
    }

    @Override
    protected void showGL() {
        // The range runs from gStart to mStart, or to the end when mStart is 0; if neither
        // condition holds, subMenu keeps its previous value.
        if (gStart <= mStart && mStart != 0) {
            LOG.INSTANCE.d("show gl: " + gStart + " " + mStart);
            subMenu = getSubMenu(gStart, mStart);
        } else if (gStart != 0 && mStart == 0) {
            subMenu = getSubMenu(gStart, getMenuItems().size());
        }

        setListAdapter(getNewAdapter(subMenu));
        glButton.setSelected(true);
    }

    @Override
    protected void showMR() {
        // Same rule as showGL, one range later: mStart to sStart, or to the end when sStart is 0;
        // otherwise the previous subMenu is shown again.
        if (mStart <= sStart && sStart != 0) {
            subMenu = getSubMenu(mStart, sStart);
        } else if (mStart != 0 && sStart == 0) {
            subMenu = getSubMenu(mStart, getMenuItems().size());
        }

        setListAdapter(getNewAdapter(subMenu));
        mrButton.setSelected(true);
    }

    @Override
    protected void showSZ() {
        // Shows sStart to the end only when sStart is nonzero and inside the list; otherwise the
        // previous subMenu is shown again.
        if (sStart != 0 && sStart < getMenuItems().size()) {
            subMenu = getSubMenu(sStart, getMenuItems().size());
        }

        setListAdapter(getNewAdapter(subMenu));
        szButton.setSelected(true);
    }

    private void setSubAdapter() {
        LOG.INSTANCE.d("favorites sub adapter");

        // A null allButton means no range buttons exist, so the whole list is used; when none of
        // all, af, gl or mr is selected, the sz range is shown.
        if (allButton == null || allButton.isSelected()) {
            setListAdapter(getNewAdapter(getMenuItems()));
        } else if (afButton.isSelected()) {
            showAF();
        } else if (glButton.isSelected()) {
            showGL();
        } else if (mrButton.isSelected()) {
            showMR();
        } else {
            showSZ();
        }
    }

    private FavoritableMenuAdapter getNewAdapter(List<Item> list) {
        // The same adapter instance is re-initialized each time with the new list and the current
        // mode, so the caller's setListAdapter always receives that one object.
        adapter.init(getActivity(), this, list, viewingFavorites);
        return adapter;
    }

    @Override
    public void handleItemClick(long id, int position) {
        if (viewingFavorites) {
            // In favorites mode the click id is used directly as an index into favoritesList.
            Item favorite = favoritesList.get((int)id);

            Activity act = getActivity();
            navManager.handleItemClickAndLoadActivity(act, getMapId(), favorite);
        } else {
            super.handleItemClick(id, position);
        }
    }

    /**
     * List adapter for this fragment's rows: each row gets a favorite button, drawn as a delete
     * button in favorites mode or as a checkable arrow that reflects the item's flag, and a click
     * on it is passed to the fragment's toggleFavorite.
     */
    public static class FavoritableMenuAdapter extends MenuAdapter {
        @Inject protected Provider<ImageLoader> providerForImageLoader;
        private FavoritableMenuFragment fragment;
        private boolean isFavorites;

        @Inject
        public FavoritableMenuAdapter(Activity context) {
            super(context);
        }

        public void init(Activity context, FavoritableMenuFragment fragment, List<Item> mItems, boolean isFavorites) {
            // init replaces the adapter's data and mode in place and calls notifyDataSetChanged so
            // the list redraws with the new items.
            super.init(context, fragment.getRootItem(), mItems, MenuType.FAVORITE, R.layout.cell_favorite);
            this.isFavorites = isFavorites;
            this.fragment = fragment;
            this.notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            final MenuViewHolder vh = (MenuViewHolder)view.getTag();

            if (isFavorites) {
                LOG.INSTANCE.d("looking at my favorites");
                vh.favorite.setButtonDrawable(R.drawable.delete_btn);
            } else {
                // In full mode the checked state is set on every bind, because recycled row views
                // still carry the state of the item they showed before.
                vh.favorite.setVisibility(View.VISIBLE);
                Drawable d = LibraryApplication.context.getResources().getDrawable(R.drawable.event_checkarrow);

                vh.favorite.setButtonDrawable(d);
                Item item = items.get(position);

                LOG.INSTANCE.d("is row " + item.getName() + " favorited?: " + item.isFavorite());

                if (item.isFavorite())
                    vh.favorite.setChecked(true);
                else
                    vh.favorite.setChecked(false);
            }

            // The listener is set again on each bind so that a recycled view captures its current
            // position rather than an old one.
            vh.favorite.setOnClickListener(v -> {
                LOG.INSTANCE.d("clicked delete");
                vh.favorite.toggle();
                fragment.toggleFavorite(position);
            });

            return view;
        }
    }
}
