/*
 * Activity that hosts a new ChallengeCompletionFragment by passing it to the base class's
 * two-argument onCreate.
 */
package com.zenvevia.amp.lib.challenge;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class ChallengeCompletionActivity extends AmpFragmentActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new ChallengeCompletionFragment());
    }

}
