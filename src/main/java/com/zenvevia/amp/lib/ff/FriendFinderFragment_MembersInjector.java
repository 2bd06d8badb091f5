/*
 * Fills a FriendFinderFragment's injected fields from seven providers, which are held from
 * construction and queried afresh on every injectMembers call. Fields declared on the
 * AmpListFragment base are set first through that class's injector. The fragment's own location
 * manager, friend finder manager, host provider and navigation manager follow. The static inject
 * methods each write a single field directly, so they can also be used on their own to set one
 * dependency.
 */
package com.zenvevia.amp.lib.ff;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FriendFinderFragment_MembersInjector implements MembersInjector<FriendFinderFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<AmpLocationManager> mLocationManagerProvider;

  private final Provider<FriendFinderManager> ffManagerProvider;

  private final Provider<HostProvider> hostProvider;

  public FriendFinderFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<AmpLocationManager> mLocationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<HostProvider> hostProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.ffManagerProvider = ffManagerProvider;
    this.hostProvider = hostProvider;
  }

  /**
   * Returns a new injector over the given providers. No provider is called until injectMembers
   * runs.
   */
  public static MembersInjector<FriendFinderFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<AmpLocationManager> mLocationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<HostProvider> hostProvider) {
    return new FriendFinderFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, mLocationManagerProvider, ffManagerProvider, hostProvider);
  }

  @Override
  public void injectMembers(FriendFinderFragment instance) {
    // Base-class fields go in first, using AmpListFragment's static injectors. The fragment's own
    // fields below are therefore set on an instance whose inherited dependencies are already
    // present.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
    injectFfManager(instance, ffManagerProvider.get());
    injectHostProvider(instance, hostProvider.get());
    // navManagerProvider is queried a second time to fill the fragment's own navManager field.
    // Both fields hold the same object only if that provider returns a shared instance.
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectMLocationManager(FriendFinderFragment instance,
      AmpLocationManager mLocationManager) {
    // Writes the field directly, so the field must stay non-private and in this package for this
    // assignment to compile.
    instance.mLocationManager = mLocationManager;
  }

  public static void injectFfManager(FriendFinderFragment instance, FriendFinderManager ffManager) {
    instance.ffManager = ffManager;
  }

  public static void injectHostProvider(FriendFinderFragment instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectNavManager(FriendFinderFragment instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
