/*
 * Hosts a FilterRSSFragment through the base activity's two-argument onCreate and refreshes itself
 * through refreshActivityDelegate keyed by its own class.
 */
package com.zenvevia.amp.lib.subscriptions;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class FilterRSSActivity extends AmpFragmentActivity {
// simple container for FilterRSSFragment, sets slide-up animation
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState, new FilterRSSFragment());
  }
  
  @Override
  protected void onResume(){
    // Runs on every resume, before super.onResume, not only when the activity is first created.
    overridePendingTransition(com.zenvevia.amp.lib.R.anim.slide_on_up, com.zenvevia.amp.lib.R.anim.slide_off_down);
    super.onResume();
  }
  @Override
  protected void refreshView() {
    // Passes this class as the key, so the delegate refreshes this screen type.
    refreshActivityDelegate.refreshView(FilterRSSActivity.class);
  }


}
