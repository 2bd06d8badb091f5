/*
 * Fills a DataCollectionFragment's dependencies from eight providers. Seven are passed through the
 * static inject methods of the base AmpFragment injector, base members first. The menu manager is
 * then set by this class's own injectMenuManager. Providers are only stored at construction, and
 * each injectMembers call asks them again, so whether fragments share instances depends on how
 * each provider is scoped.
 */
package com.zenvevia.amp.lib.datacollection;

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

public final class DataCollectionFragment_MembersInjector implements MembersInjector<DataCollectionFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuManager> menuManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public DataCollectionFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.menuManagerProvider = menuManagerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order and
   * returning a new injector on each call.
   */
  public static MembersInjector<DataCollectionFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider) {
    return new DataCollectionFragment_MembersInjector(
        sponsorServiceProvider,
        salesForceManagerProvider,
        providerForImageLoaderProvider,
        headerFactoryProvider,
        staticHeaderManagerProvider,
        webViewClientProvider,
        navManagerProvider,
        menuManagerProvider);
  }

  @Override
  public void injectMembers(DataCollectionFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // Unlike the others, the provider itself goes to the fragment instead of a fetched value, so
    // an ImageLoader is obtained only when the fragment asks for one.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectMenuManager(instance, menuManagerProvider.get());
  }

  /**
   * Public and static so the menu manager can be set on its own; it writes the field directly,
   * which needs menuManager to be visible in this package.
   */
  public static void injectMenuManager(DataCollectionFragment instance, MenuManager menuManager) {
    instance.menuManager = menuManager;
  }
}
