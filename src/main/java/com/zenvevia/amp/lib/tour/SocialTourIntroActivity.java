package com.zenvevia.amp.lib.tour;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts a SocialTourIntroFragment, the intro page of a social tour (navigation's "Tour" with tourtype social).
 */
public class SocialTourIntroActivity extends AmpFragmentActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, new SocialTourIntroFragment());
  }

  @Override
  protected void refreshView() {
    refreshActivityDelegate.refreshView(SocialTourIntroActivity.class);
  }
}
