/*
 * Hosts the mobile sync settings screen and swaps in the hidden or subscribed topics fragment when
 * asked through MobileSyncSettingsListener. Each opened subpage sets its own title, replaces the
 * content layout and is pushed on the back stack. Back pops it and restores the settings title,
 * and the activity itself goes back only when the back stack is empty.
 */
package com.zenvevia.amp.lib.mobilesyncsettings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.mobilesyncsettings.hidden_topics.HiddenTopicsFragment;
import com.zenvevia.amp.lib.mobilesyncsettings.subcribed_topics.SubscribedTopicsFragment;

//activity to show settings
public class MobileSyncSettingsActivity extends AmpFragmentActivity implements MobileSyncSettingsListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives the root settings fragment here, so the root is not added
        // through showFragment.
        super.onCreate(savedInstanceState, new MobileSyncSettingsFragment());
        this.setTitle(R.string.mobilesync_settings_text);
    }

    @Override
    protected void checkDiagnosticsCode() {
        //function left intentionally blank
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(MobileSyncSettingsActivity.class);
    }

    @Override
    public void openHiddenTopics() {
        this.setTitle(R.string.hidden_topics);
        final HiddenTopicsFragment
                fr = HiddenTopicsFragment.Companion.newInstance();
        showFragment(fr);
    }

    @Override
    public void openSubscribedTopics() {
        this.setTitle(R.string.subscribed_topics);
        final SubscribedTopicsFragment
                fr = SubscribedTopicsFragment.Companion.newInstance();
        showFragment(fr);
    }

    @Override
    public void onBackPressed() {
        // A count above zero means a topics subpage is showing. The title is reset here because
        // openHiddenTopics or openSubscribedTopics changed it.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.setTitle(R.string.mobilesync_settings_text);
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private void showFragment(Fragment fr) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout, fr);
        // Adding to the back stack, tagged with the class name, is what lets onBackPressed pop
        // back to the settings fragment.
        transaction.addToBackStack(fr.getClass().getSimpleName());
        transaction.commit();
    }
}
