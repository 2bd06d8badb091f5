/*
 * Hosts a ChallengeObjectiveDetailFragment in the shared base activity and sets the screen title
 * from the launching intent's "Name" extra. The intent also carries the objective's "Id" and the
 * parent "ChallengeRootId", which is used when the user leaves.
 */
package com.zenvevia.amp.lib.challenge;

import android.content.Intent;
import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;

public class ChallengeObjectiveDetailActivity extends AmpFragmentActivity {
    private Bundle savedInstanceState;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new ChallengeObjectiveDetailFragment());

        final Intent intent = getIntent();
        setTitle(intent.getStringExtra("Name"));
    }

    /**
     * Reads the "Id" extra from the launching intent on each call, and gives 0 when the extra is
     * absent.
     */
    public int getRootId() {
        final Intent intent = getIntent();
        return intent.getIntExtra("Id", 0);
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(ChallengeObjectiveDetailActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Looks up the parent challenge by its "ChallengeRootId" extra, logs a "Challenges_Back"
        // event under that challenge's name, and then closes the screen by calling finish()
        // directly.
        final Item challengeItem = ItemManager.getItemForId(getIntent().getIntExtra("ChallengeRootId", 0));

        analyticsManager.logEvent(challengeItem.getName(), "Challenges_Back");

        finish();
    }

}
