package com.zenvevia.amp.lib.menu.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenvevia.amp.lib.item.Item;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class containing menu {@link Item}s as properties
 */
public class NavigationMenuAdapter extends FragmentStatePagerAdapter {

    // Reference to the {@link Fragment} holding this adapter to call to get menu fragments
    private WeakReference<MenuFragmentsHolder> fragmentsHolderRef;
    /**
     * The adapter owns this list. setItems copies into it, so later changes to the caller's list
     * reach the pager only through another setItems call.
     */
    private List<Item> items = new ArrayList<>();

    public NavigationMenuAdapter(FragmentManager fm, MenuFragmentsHolder fragmentsHolder) {
        super(fm);

        this.fragmentsHolderRef = new WeakReference<>(fragmentsHolder);
    }

    /**
     * Replace the current items with the provided ones
     */
    public void setItems(List<Item> items) {
        this.items.clear();
        this.items.addAll(items);
        // Must follow the copy so the pager re-reads getCount and rebuilds its pages.
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The holder is held only weakly so the adapter does not keep its fragment alive. If it
        // has been collected, get() returns null and this call throws.
        return fragmentsHolderRef.get().getFragmentForItem(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
