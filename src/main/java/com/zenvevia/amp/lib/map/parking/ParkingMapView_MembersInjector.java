/*
 * Dagger members injector for ParkingMapView: it sets the navManager declared by AmpMapView
 * through that class's injector, then the field of the same name in ParkingMapView.
 */
package com.zenvevia.amp.lib.map.parking;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.map.AmpMapView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingMapView_MembersInjector implements MembersInjector<ParkingMapView> {
  private final Provider<NavigationManager> navManagerProvider;

  public ParkingMapView_MembersInjector(Provider<NavigationManager> navManagerProvider) {  
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<ParkingMapView> create(Provider<NavigationManager> navManagerProvider) {  
    return new ParkingMapView_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(ParkingMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // This is a second get, so without a scoped binding the two fields may hold different objects.
    instance.navManager = navManagerProvider.get();
  }

  public static void injectNavManager(ParkingMapView instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
