/*
 * Fills the four @Inject fields of MainLegacyTabsActivity from Dagger providers: create wraps the
 * providers, and injectMembers takes one value from each provider and assigns it through the
 * matching static setter. The setters write the activity's package-private fields directly, so
 * those fields must not be made private, and no field is set until injectMembers is called for an
 * instance.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainLegacyTabsActivity_MembersInjector implements MembersInjector<MainLegacyTabsActivity> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<FriendFinderManager> ffManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public MainLegacyTabsActivity_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.ffManagerProvider = ffManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<MainLegacyTabsActivity> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new MainLegacyTabsActivity_MembersInjector(
        serviceManagerProvider, sponsorServiceProvider, ffManagerProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(MainLegacyTabsActivity instance) {
    // Calls get on each provider once per injection, in declaration order, before each value is
    // assigned.
    injectServiceManager(instance, serviceManagerProvider.get());
    injectSponsorService(instance, sponsorServiceProvider.get());
    injectFfManager(instance, ffManagerProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * The static setters can set a single field on an instance without going through injectMembers.
   */
  public static void injectServiceManager(
      MainLegacyTabsActivity instance, ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectSponsorService(
      MainLegacyTabsActivity instance, SponsorService sponsorService) {
    instance.sponsorService = sponsorService;
  }

  public static void injectFfManager(
      MainLegacyTabsActivity instance, FriendFinderManager ffManager) {
    instance.ffManager = ffManager;
  }

  public static void injectNavManager(
      MainLegacyTabsActivity instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
