/*
 * Fills the injectable fields of an existing AMPBadgesFragment from nine providers held by this
 * injector; it never constructs the fragment. create or the constructor stores the providers, and
 * injectMembers then runs the fragment through the base fragment injector's static setters for the
 * shared fields before setting the two badge-specific fields, menuManager and adapter, through
 * this class's own static setters. Each injectMembers call invokes get() on every provider except
 * the image loader one, which is handed over as a provider. Calling injectMembers again on the
 * same fragment overwrites every field with fresh provider results.
 */
package com.zenvevia.amp.lib.badge;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMPBadgesFragment_MembersInjector implements MembersInjector<AMPBadgesFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  /**
   * Unlike the other providers this one is never resolved here; the fragment receives the Provider
   * itself, so an ImageLoader is obtained only when get() is called on it later.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<BadgesAdapter> adapterProvider;

  public AMPBadgesFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<BadgesAdapter> adapterProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static entry point that returns the same object the constructor builds, typed as the
   * MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<AMPBadgesFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<BadgesAdapter> adapterProvider) {
    return new com.zenvevia.amp.lib.badge.AMPBadgesFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webViewClientProvider, navManagerProvider, menuManagerProvider, adapterProvider);
  }

  /**
   * The inherited AmpFragment fields are set first and the two fields declared for the badges
   * fragment last; every value comes from a get() call made at injection time.
   */
  @Override
  public void injectMembers(AMPBadgesFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // The provider is passed through as it is, not its result, matching the setter's Provider
    // parameter.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectMenuManager(instance, menuManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because menuManager is not private and this class
   * shares the fragment's package.
   */
  public static void injectMenuManager(AMPBadgesFragment instance, MenuManager menuManager) {
    instance.menuManager = menuManager;
  }

  /**
   * Direct field write like injectMenuManager; whatever adapterProvider returns becomes the
   * fragment's adapter, replacing any earlier one.
   */
  public static void injectAdapter(AMPBadgesFragment instance, BadgesAdapter adapter) {
    instance.adapter = adapter;
  }
}
