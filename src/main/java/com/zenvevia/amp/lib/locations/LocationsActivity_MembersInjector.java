/*
 * Dagger members injector for LocationsActivity that holds one provider per injected dependency.
 * injectMembers first fills the two base-class fields through the AMPListActivity injector, then
 * sets this class's adapter and navManager fields; create only wraps the four providers in a new
 * injector.
 */
package com.zenvevia.amp.lib.locations;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.base.AMPListActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.menu.MenuAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationsActivity_MembersInjector implements MembersInjector<LocationsActivity> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<BaseActivityHelper> helperProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public LocationsActivity_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<BaseActivityHelper> helperProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.helperProvider = helperProvider;
    this.adapterProvider = adapterProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<LocationsActivity> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<BaseActivityHelper> helperProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new LocationsActivity_MembersInjector(
      serviceManagerProvider, helperProvider, adapterProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(LocationsActivity instance) {
    // Each get asks its provider for an instance at injection time, so whether instances are
    // shared depends on the provider.
    AMPListActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    AMPListActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * These static setters write the fields directly, which needs adapter and navManager to be
   * non-private in LocationsActivity.
   */
  public static void injectAdapter(LocationsActivity instance, MenuAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectNavManager(LocationsActivity instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
