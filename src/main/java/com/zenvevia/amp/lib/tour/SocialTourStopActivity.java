package com.zenvevia.amp.lib.tour;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * One stop of a social tour, opened from the stop list or a tour map pin with the extras Id,
 * TourId, Name, Description and (from the list) TourPosition.
 */
public class SocialTourStopActivity extends AmpFragmentActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, new SocialTourStopFragment());
  }

  @Override
  protected void refreshView() {
    refreshActivityDelegate.refreshView(SocialTourStopActivity.class);
  }
}
