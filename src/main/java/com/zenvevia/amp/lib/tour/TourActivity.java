/*
 * Activity that hosts a new TourFragment through AmpFragmentActivity and refreshes itself through
 * the shared refresh delegate, keyed by this class.
 */
package com.zenvevia.amp.lib.tour;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class TourActivity extends AmpFragmentActivity {
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, new TourFragment());
  }
 
  @Override
  protected void refreshView() {
    refreshActivityDelegate.refreshView(TourActivity.class);
  }
}
