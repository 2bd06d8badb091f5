/*
 * Shows a ScorecardHowToFragment under the score-now title, and refreshes by handing its own class
 * to the refresh delegate.
 */
package com.zenvevia.amp.lib.score;

import android.os.Bundle;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ScorecardHowToActivity extends AmpFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title is set before the base onCreate, which receives the fragment to display.
        setTitle(getString(R.string.score_now));
        super.onCreate(savedInstanceState, new ScorecardHowToFragment());
    }

    @Override
    protected void refreshView()
    {
        refreshActivityDelegate.refreshView(ScorecardHowToActivity.class);
    }
}
