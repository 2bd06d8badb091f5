package com.zenvevia.amp.lib.tour;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

/**
 * Hosts a CustomTourFragment: the user's own tour, which can be reordered and edited.
 */
public class CustomTourActivity extends AmpFragmentActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, new CustomTourFragment());
  }

  @Override
  protected void refreshView() {
    refreshActivityDelegate.refreshView(CustomTourActivity.class);
  }
}
