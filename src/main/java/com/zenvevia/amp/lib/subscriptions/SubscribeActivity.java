/*
 * Hosts a SubscribeFragment inside the app's fragment activity. It also handles back navigation, a
 * one-time beacon start-up, and the result of one permission request, which it stores in the
 * "gdpr" preferences before asking the fragment to rebuild its general settings.
 */
package com.zenvevia.amp.lib.subscriptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.beacon.InitBeaconToggle;
import com.zenvevia.amp.lib.util.LOG;

public class SubscribeActivity extends AmpFragmentActivity
{
  private SubscribeFragment mFragment;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    mFragment = new SubscribeFragment();
    super.onCreate(savedInstanceState, mFragment);
  }

  @Override
  public boolean onSearchRequested()
  {
    LOG.INSTANCE.d("onSearchRequested()");
    return super.onSearchRequested();
  }

  @Override
  public void onBackPressed()
  {
    finish();
    // Read as (mFragment non-null and not fromMenu) or isTaskRoot(), so a task-root activity
    // always starts the main intent, even when fromMenu is true. Calling finish() first does not
    // stop startActivity from running.
    if (mFragment != null && !mFragment.fromMenu || isTaskRoot())
    {
      startActivity(getMainIntent());
    }
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // The singleton flag makes initBeacons run only on a pause where the flag is still unset.
    if(!InitBeaconToggle.getInstance().getBeaconInitialized()) {
      initBeacons();
      InitBeaconToggle.getInstance().setBeaconsInitialized(true);
    }
  }

  @Override
  protected void refreshView()
  {
    refreshActivityDelegate.refreshView(SubscribeActivity.class);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[],
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 564134893) {
      SharedPreferences sp3 = getSharedPreferences("gdpr", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sp3.edit();
      // the result arrays are empty when the request was interrupted
      editor.putBoolean("gdprConsent", grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED).apply();
      // Runs after the preference is applied, so the fragment rebuilds once the new consent value
      // is already in the shared preferences.
      mFragment.generateGeneralSettings();
    }
  }
}
