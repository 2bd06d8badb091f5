/*
 * Hands a newly built ToggleMenuFragment to the base activity's onCreate and exposes that
 * fragment's tabs adapter to callers.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ToggleMenuActivity extends AmpFragmentActivity {
    ToggleMenuFragment toggleMenuFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The fragment is created before the base onCreate so it can be passed in; until then
        // getTabsAdapter would dereference a null field.
        toggleMenuFragment = new ToggleMenuFragment();
        super.onCreate(savedInstanceState, toggleMenuFragment);

    }

    public ToggleMenuFragment.TabsAdapter getTabsAdapter() {
        return toggleMenuFragment.mTabsAdapter;
    }
}
