/*
 * Fills UrlFragment's injectable fields for Dagger. The constructor, or the matching create
 * factory, stores one Provider per dependency. injectMembers resolves them into the base
 * fragment's fields through AmpFragment_MembersInjector, then sets UrlFragment's own webViewClient
 * field. Nothing is cached between calls.
 */
package com.zenvevia.amp.lib.web;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlFragment_MembersInjector implements MembersInjector<UrlFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  /**
   * Only stores the Providers; nothing is built until injectMembers runs, and argument order
   * matches the create factory.
   */
  public UrlFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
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

  /**
   * Same parameters as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<UrlFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new UrlFragment_MembersInjector(
        sponsorServiceProvider,
        salesForceManagerProvider,
        providerForImageLoaderProvider,
        headerFactoryProvider,
        staticHeaderManagerProvider,
        webViewClientProvider,
        navManagerProvider);
  }

  /**
   * The AmpWebViewClient Provider is asked twice, once for the base fragment's field and once for
   * UrlFragment's own. Whether both fields get the same object depends on how that Provider is
   * scoped; UrlFragment configures and installs only its own field's client.
   */
  @Override
  public void injectMembers(UrlFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // The ImageLoader Provider is passed on unresolved, so the fragment can fetch instances later
    // instead of holding one fixed at injection time.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectWebViewClient(instance, webViewClientProvider.get());
  }

  /**
   * Static setter that writes the package-visible field directly, with no null check, replacing
   * whatever the fragment held.
   */
  public static void injectWebViewClient(UrlFragment instance, AmpWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }
}
