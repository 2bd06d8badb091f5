/*
 * Shows menu items as pages in a pager whose page is changed by left and right arrow buttons,
 * wrapping at both ends. Once the activity component injects menuManager in onAttach, onCreate
 * initialises it with this fragment as its MenuDataSource. onViewCreated then attaches the
 * adapter, loads the arrow icons from the root item's extra properties and starts the menu
 * download. setupListAdapter puts the items, shuffled if requested, into the adapter, which asks
 * getFragmentForItem for each page's fragment through the navigation manager.
 */
package com.zenvevia.amp.lib.menu.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NavigationMenuFragment extends AmpFragment
                                            implements MenuManager.MenuDataSource, MenuFragmentsHolder {

    /**
     * Keys looked up in the root item's extra properties: the two arrow icon URLs and the
     * page-order setting.
     */
    protected static final String IEP_LEFT_ARROW_ICON = "PreviousNavigationIcon";
    protected static final String IEP_RIGHT_ARROW_ICON = "NextNavigationIcon";
    protected static final String IEP_NAVIGATION_ALGORITHM = "NavigationAlgorithm";

    private NonSwipeableViewPager menuItemsPager;
    private ImageView leftArrow, rightArrow;

    private NavigationMenuAdapter adapter;

    @Inject
    MenuManager menuManager;

    /**
     * Arguments start as an empty bundle, so onCreate's getInt("Id") yields 0 unless an "Id" entry
     * is added.
     */
    public static NavigationMenuFragment newInstance() {
        Bundle arguments = new Bundle();

        //Instantiate and set arguments to fragment
        NavigationMenuFragment fragment = new NavigationMenuFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens only when the host context offers a component. Otherwise menuManager
        // stays null and onCreate skips initialisation.
        if (context instanceof HasActivityComponent) {
            ((HasActivityComponent) context).getComponent().inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (menuManager != null && getArguments() != null) {
            // The manager receives this fragment as its MenuDataSource, along with the root id and
            // the full argument bundle.
            menuManager.init(getActivity(), getArguments().getInt("Id"), this, getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupView(super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_navigation_menu));
    }

    private View setupView(final View view) {
        menuItemsPager = view.findViewById(R.id.menu_items_pager);
        leftArrow = view.findViewById(R.id.left_arrow);
        rightArrow = view.findViewById(R.id.right_arrow);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must be attached before startMenuDownload, since setupListAdapter writes
        // into the adapter field that getAdapter creates here.
        menuItemsPager.setAdapter(getAdapter());
        setupArrows(getRootItem());
        leftArrow.setOnClickListener(clickedView -> previousPage());
        rightArrow.setOnClickListener(clickedView -> nextPage());

        menuManager.startMenuDownload();
    }

    /**
     * Go forward one page (or wraps onto first if needed)
     */
    private void nextPage() {
        // Example with 3 pages: from page 2, the next index is 3, which reaches the count and
        // wraps to 0.
        int modulo = menuItemsPager.getCurrentItem() + 1;
        menuItemsPager.setCurrentItem(modulo >= adapter.getCount() ? 0 : modulo);
    }

    /**
     * Go back one page (or wraps onto last if needed)
     */
    private void previousPage() {
        int modulo = menuItemsPager.getCurrentItem() - 1;
        // Example with 3 pages: from page 0, the index becomes -1 and wraps to count - 1 = 2.
        menuItemsPager.setCurrentItem(modulo < 0 ? adapter.getCount() - 1 : modulo);
    }

    /**
     * Created once and reused. It uses the child fragment manager because the page fragments live
     * inside this fragment.
     */
    protected NavigationMenuAdapter getAdapter() {
        if (adapter == null) {
            adapter = new NavigationMenuAdapter(getChildFragmentManager(), this);
        }
        return adapter;
    }

    protected void setupArrows(Item itemRoot) {
        // Without a root item the arrow views are left unchanged.
        if (itemRoot == null) {
            return;
        }
        loadIconInto(leftArrow, itemRoot.getItemExtraProperty(IEP_LEFT_ARROW_ICON));
        loadIconInto(rightArrow, itemRoot.getItemExtraProperty(IEP_RIGHT_ARROW_ICON));
    }

    protected void loadIconInto(ImageView iv, String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }

        // Glide loads the image asynchronously into the view.
        Glide.with(getContext()).load(iconUrl).into(iv);
    }

    @Override
    public List<Item> populateMenuItems(int parentId) {
        return ItemManager.getMenuItems(parentId);
    }

    @Override
    public void onFinishedLoading() {
        // Override and add functionality to execute when the list finishes loading each time
    }

    @Override
    public void setupListAdapter() {
        // Only the value random, in any letter case, shuffles the items. The default next, or any
        // other value, keeps the manager's order.
        if (getNavigationAlgorithm(getRootItem()).equalsIgnoreCase("random")) {
            // Collections.shuffle reorders the returned list in place, and setItems then copies
            // whatever the next getMenuItems call returns.
            Collections.shuffle(menuManager.getMenuItems());
        }

        // Relies on onViewCreated having already created the adapter through getAdapter.
        adapter.setItems(menuManager.getMenuItems());
    }

    protected String getNavigationAlgorithm(Item itemRoot) {
        if (itemRoot == null) {
            return "next";
        }
        String algorithm = itemRoot.getItemExtraProperty(IEP_NAVIGATION_ALGORITHM);
        // Example: a missing or empty NavigationAlgorithm property gives next.
        return TextUtils.isEmpty(algorithm) ? "next" : algorithm;
    }

    @Override
    public Fragment getFragmentForItem(Item item) {
        // The adapter calls this for each page it needs. The navigation manager first builds an
        // intent for the item and then turns that intent into the page's fragment.
        Intent intent = navManager.getIntentForItem(item);
        return navManager.getFragment(intent);
    }
}
