/*
 * Hosts a ChallengeObjectiveTriviaListFragment in the shared base activity and sets the title from
 * the intent's "Name" extra. A missing extra gives a null title.
 */
package com.zenvevia.amp.lib.challenge;

import android.content.Intent;
import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ChallengeObjectiveTriviaListActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new ChallengeObjectiveTriviaListFragment());

        final Intent intent = getIntent();
        setTitle(intent.getStringExtra("Name"));
    }

    /**
     * Passes this activity's own class to the shared refresh delegate.
     */
    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(ChallengeObjectiveTriviaListActivity.class);
    }

}
