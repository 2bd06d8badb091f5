/*
 * Fills the dependency fields of a MobileSyncSettingsFragment from seven Dagger providers. The
 * providers are stored at construction, through create or the constructor, and are resolved only
 * when injectMembers runs. Each injection therefore gets whatever instances the providers return
 * at that moment. The inherited AmpFragment fields are set first through
 * AmpFragment_MembersInjector, and then the fragment's own field.
 */
package com.zenvevia.amp.lib.mobilesyncsettings;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MobileSyncSettingsFragment_MembersInjector implements MembersInjector<MobileSyncSettingsFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  /**
   * Passed on as a Provider rather than resolved, so the fragment obtains the ImageLoader only
   * when it calls get.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public MobileSyncSettingsFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<MobileSyncSettingsFragment> create(
      Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider) {
    return new MobileSyncSettingsFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webViewClientProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(MobileSyncSettingsFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  @SuppressWarnings("WeakerAccess")
public static void injectProviderForImageLoader(MobileSyncSettingsFragment instance, Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }
}
