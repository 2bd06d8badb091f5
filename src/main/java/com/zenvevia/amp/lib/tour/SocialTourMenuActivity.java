package com.zenvevia.amp.lib.tour;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts a SocialTourMenuFragment, the stop list of a social tour, opened from its intro page.
 */
public class SocialTourMenuActivity extends AmpFragmentActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, new SocialTourMenuFragment());
  }

  @Override
  protected void refreshView() {
    refreshActivityDelegate.refreshView(SocialTourMenuActivity.class);
  }
}
