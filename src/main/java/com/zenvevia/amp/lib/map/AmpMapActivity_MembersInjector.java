/*
 * Fills the injected fields of an AmpMapActivity from four providers, following Dagger's
 * MembersInjector contract. create or the constructor stores the providers, injectMembers pulls
 * one value from each on every call, and the static inject methods assign each field directly, so
 * those fields must be visible from this package.
 */
package com.zenvevia.amp.lib.map;

import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmpMapActivity_MembersInjector implements MembersInjector<AmpMapActivity> {
  /**
   * Providers are not called until injectMembers, so values are fetched per injection, not at
   * construction.
   */
  private final Provider<BaseActivityHelper> helperProvider;
  private final Provider<AmpLocationManager> locationManagerProvider;
  private final Provider<FriendFinderManager> ffManagerProvider;
  private final Provider<HostProvider> hostProvider;

  public AmpMapActivity_MembersInjector(Provider<BaseActivityHelper> helperProvider,
			Provider<AmpLocationManager> locationManagerProvider,
			Provider<FriendFinderManager> ffManagerProvider, Provider<HostProvider> hostProvider) {
    this.helperProvider = helperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.ffManagerProvider = ffManagerProvider;
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<AmpMapActivity> create(Provider<BaseActivityHelper> helperProvider,
			Provider<AmpLocationManager> locationManagerProvider,
			Provider<FriendFinderManager> ffManagerProvider, Provider<HostProvider> hostProvider) {
    return new AmpMapActivity_MembersInjector(
    		helperProvider, locationManagerProvider, ffManagerProvider, hostProvider);
  }

  @Override
  public void injectMembers(AmpMapActivity instance) {
    // The helper is written first through AMPActivity_MembersInjector.injectHelper, then the three
    // fields this class sets itself, with each provider's get running once per call.
    AMPActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectFfManager(instance, ffManagerProvider.get());
    injectHostProvider(instance, hostProvider.get());
  }

  public static void injectLocationManager(AmpMapActivity instance, 
		  AmpLocationManager locationManager) {
    // A plain field write with no null check, so a null from the provider is stored as is.
    instance.locationManager = locationManager;
  }
  
  public static void injectFfManager(AmpMapActivity instance, 
		  FriendFinderManager ffManager) {
    instance.ffManager = ffManager;
  }

  public static void injectHostProvider(AmpMapActivity instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }
}
