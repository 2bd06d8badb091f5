/*
 * Fills a LocalRssMenuFragment's injected fields from seven providers. The constructor and create
 * only store the providers. injectMembers then calls get() on each one and assigns the values
 * through the AmpListFragment and AbstractMenuFragment injectors before setting this class's own
 * hostProvider. headerFactoryProvider and staticHeaderManagerProvider each have get() called
 * twice, once for each of those two injectors.
 */
package com.zenvevia.amp.lib.rss;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalRssMenuFragment_MembersInjector implements MembersInjector<LocalRssMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<NavigationManager> navManagerProvider;
  private final Provider<MenuAdapter> adapterProvider;
  private final Provider<MenuManager> menuManagerProvider;
  private final Provider<HostProvider> hostProvider;

  public LocalRssMenuFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<HostProvider> hostProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<LocalRssMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<HostProvider> hostProvider) {
    return new LocalRssMenuFragment_MembersInjector(
        sponsorServiceProvider,
        staticHeaderManagerProvider,
        headerFactoryProvider,
        navManagerProvider,
        adapterProvider,
        menuManagerProvider,
        hostProvider);
  }

  @Override
  public void injectMembers(LocalRssMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance, staticHeaderManagerProvider.get());
    injectHostProvider(instance, hostProvider.get());
  }

  /**
   * Assigns the field directly, which works because hostProvider is package-visible and this class
   * is in the same package.
   */
  public static void injectHostProvider(LocalRssMenuFragment instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }
}
