/*
 * Dagger members injector for ToggleMenuFragment that keeps seven providers. In injectMembers it
 * first fills the fields reached through AmpFragment's setters, then sets navManager and
 * sponsorService again through its own static setters. The image loader is the one dependency
 * handed over as a provider instead of a resolved instance, so the fragment can call get on it
 * later. The two static setters write the fields directly and are public, so other generated code
 * can call them.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToggleMenuFragment_MembersInjector implements MembersInjector<ToggleMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  /**
   * Passed to the fragment unresolved; injectMembers never calls get on it.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public ToggleMenuFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<ToggleMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new ToggleMenuFragment_MembersInjector(
        sponsorServiceProvider,
        salesForceManagerProvider,
        providerForImageLoaderProvider,
        headerFactoryProvider,
        staticHeaderManagerProvider,
        webViewClientProvider,
        navManagerProvider);
  }

  /**
   * The navigation manager and sponsor service providers are each asked twice, once for the
   * AmpFragment field and once for the ToggleMenuFragment one, so with an unscoped provider the
   * two fields can hold different objects.
   */
  @Override
  public void injectMembers(ToggleMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // Hands over the provider itself, so each later get by the fragment can yield a fresh
    // ImageLoader unless the provider is scoped.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectNavManager(instance, navManagerProvider.get());
    injectSponsorService(instance, sponsorServiceProvider.get());
  }

  /**
   * Assigns straight to the field, which must therefore be visible from this package; no null
   * check is made.
   */
  public static void injectNavManager(ToggleMenuFragment instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }

  /**
   * Same pattern as injectNavManager, run by injectMembers after the AmpFragment setters have
   * finished.
   */
  public static void injectSponsorService(ToggleMenuFragment instance,
      SponsorService sponsorService) {
    instance.sponsorService = sponsorService;
  }
}
