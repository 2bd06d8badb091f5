/*
 * Screen that hosts a ScorecardFragment under the score-now title.
 */
package com.zenvevia.amp.lib.score;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ScorecardActivity extends AmpFragmentActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setTitle(getString(com.zenvevia.amp.lib.R.string.score_now));
        super.onCreate(savedInstanceState, new ScorecardFragment());
    }

    @Override
    protected void refreshView()
    {
        // Refresh is delegated with this class as the key.
        refreshActivityDelegate.refreshView(ScorecardActivity.class);
    }
}
