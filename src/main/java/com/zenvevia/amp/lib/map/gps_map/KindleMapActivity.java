/*
 * Shows the map as a full activity built on the map library's MapActivity, using the same
 * MapLifecycleHelper steps as the fragment. In onCreate the helper is built, initialised and asked
 * for the content view, then told the map is visible once storage permission allows it. The
 * activity is its own HasActivityComponent, so code reached from it can get the component.
 * Lifecycle, location, menu and result callbacks are passed on to the helper.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.geo.maps.MapActivity;
import com.zenvevia.amp.lib.challenge.ChallengeTileMapPlugin;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.map.gps_map.action_buttons.ActionButtonsPlugin;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinPlugin;
import com.zenvevia.amp.lib.map.gps_map.slider.SliderPlugin;
import com.zenvevia.amp.lib.map.gps_map.tile.TileMapPlugin;
import com.zenvevia.amp.lib.util.PermissionsUtil;

public class KindleMapActivity extends MapActivity implements AmpLocationListener, HasActivityComponent {

  private static final int NEAR_ME = Menu.FIRST+1;

  /**
   * Set first in onCreate, before super.onCreate, so getComponent already returns it during the
   * superclass's setup.
   */
  ActivityComponent component;

  private MapLifecycleHelper lifecycleHelper;

  public static final int ACCURACY_THRESHOLD = 60;

  public MapLifecycleHelper getMapLifecycleHelper() {
    return lifecycleHelper;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // LibraryApplication.context has to implement HasApplicationComponent, or this cast throws.
    component = ((HasApplicationComponent)LibraryApplication.context).provideActivityComponent(
        this);
    // Built as ActivityModule builds it for the fragment host, with the component's controller.
    lifecycleHelper = new MapLifecycleHelper(new TileMapPlugin(), new SliderPlugin(), new ChallengeTileMapPlugin(),
        new DropPinPlugin(), new ActionButtonsPlugin(), component.mapController());
    super.onCreate(savedInstanceState);
    // init runs after super.onCreate and before onCreateView, the same order the fragment uses.
    getMapLifecycleHelper().init(this);
    View view = getWindow().getDecorView().findViewById(android.R.id.content);
    // The content frame is passed as both view and container, and the launching intent's extras
    // take the place of fragment arguments; the view the helper returns becomes the content.
    setContentView(getMapLifecycleHelper().onCreateView(
        view, getLayoutInflater(), (ViewGroup)getWindow().getDecorView().findViewById(android.R.id
            .content),
        getIntent().getExtras(), this));

    // From Android 10 no storage permission is needed (nor granted, see GoogleMapFragment).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        || PermissionsUtil.checkSinglePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      getMapLifecycleHelper().mapIsVisible(getWindow().getDecorView().findViewById(android.R.id
          .content));
    }
    else {
      // Runtime requests exist only from API 23, so below that no request is made and mapIsVisible
      // is not called here.
      if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
        PermissionsUtil.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 257);
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                         final int[] grantResults) {
    // Unlike the fragment, the superclass is called for every code, 257 included.
    if(requestCode==257 &&
        grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      getMapLifecycleHelper().mapIsVisible(getWindow().getDecorView().findViewById(android.R.id
          .content));
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
    getMapLifecycleHelper().onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The activity has no separate detach or view stage, so all three teardown steps run here:
    // detach, then view, then destroy.
    getMapLifecycleHelper().onDetach();
    getMapLifecycleHelper().onDestroyView();
    getMapLifecycleHelper().onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    getMapLifecycleHelper().onPause();
  }

  @Override
  public void onLocationChanged(Location location) {
    getMapLifecycleHelper().onLocationChanged(location);
  }

  @Override
  public void onLocationSourceUnavailable() {
    getMapLifecycleHelper().onLocationSourceUnavailable();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    getMapLifecycleHelper().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected boolean isRouteDisplayed() {
    return false;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The map's plugins add their items (Near Me, Share), as for the fragment.
    getMapLifecycleHelper().onCreateOptionsMenu(menu, getMenuInflater());
    // The helper's items are added before the superclass's, whose return value decides whether the
    // menu is shown.
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem itemMenu) {
    // Near Me is handled here. Every other item goes to the helper's plugins, as for the fragment.
    switch(itemMenu.getItemId()) {
      case NEAR_ME:
        getMapLifecycleHelper().showNearMe();
        return true;
      default:
        return getMapLifecycleHelper().onOptionsItemSelected(itemMenu);
    }
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    getMapLifecycleHelper().onLowMemory();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    getMapLifecycleHelper().onSaveInstanceState(outState);
  }

  @Override
  public ActivityComponent getComponent() {
    // Null until onCreate has built it.
    return component;
  }
}
