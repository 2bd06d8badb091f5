/*
 * Dagger members injector that sets SurveyFragment's injected fields from six providers held since
 * construction. injectMembers asks each provider for an instance on every call. Four of them go
 * through AmpListFragment_MembersInjector's static setters into fields declared in the base class.
 * The adapter and hostProvider fields of SurveyFragment are set by the two static helpers here.
 * Those helpers write the fields directly from this package, so the fields must not become
 * private.
 */
package com.zenvevia.amp.lib.survey;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyFragment_MembersInjector implements MembersInjector<SurveyFragment> {
  /**
   * The providers are stored as given and queried afresh in each injectMembers call; no instance
   * is cached here.
   */
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<HostProvider> hostProvider;

  public SurveyFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<HostProvider> hostProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.hostProvider = hostProvider;
  }

  /**
   * Static factory that only forwards the six providers to the constructor, in the same order.
   */
  public static MembersInjector<SurveyFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<HostProvider> hostProvider) {
    return new SurveyFragment_MembersInjector(
        sponsorServiceProvider,
        staticHeaderManagerProvider,
        headerFactoryProvider,
        navManagerProvider,
        adapterProvider,
        hostProvider);
  }

  /**
   * The four base-class members are set first, then adapter and hostProvider; whether a provider
   * hands back a new or a shared instance depends on its binding.
   */
  @Override
  public void injectMembers(SurveyFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectHostProvider(instance, hostProvider.get());
  }

  /**
   * Static, so a single field can be set from a value already obtained, without an injector
   * instance.
   */
  public static void injectAdapter(
      SurveyFragment instance, MenuAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Writes the hostProvider field that startSession and submitResponse use to build their service
   * URLs.
   */
  public static void injectHostProvider(
      SurveyFragment instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }
}
