/*
 * Fills the injectable fields of a StaggeredTileFragment through Dagger's MembersInjector
 * contract. Nine providers are captured once, either by the constructor or by create.
 * injectMembers first sets the seven members the fragment inherits from AmpFragment, using that
 * base class's static helpers. It then sets the fragment's own menuManager and adapter through the
 * two static methods declared here.
 */
package com.zenvevia.amp.lib.menu.tile;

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

public final class StaggeredTileFragment_MembersInjector
    implements MembersInjector<StaggeredTileFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  /**
   * Unlike the other eight, this provider is passed on as is rather than resolved with get. The
   * fragment therefore receives the Provider itself and can draw an ImageLoader whenever it needs
   * one.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<StaggeredTileAdapter> adapterProvider;

  public StaggeredTileFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<StaggeredTileAdapter> adapterProvider) {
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
   * Static factory that does the same as the constructor, keeping the same argument order.
   */
  public static MembersInjector<StaggeredTileFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<StaggeredTileAdapter> adapterProvider) {
    return new StaggeredTileFragment_MembersInjector(
        sponsorServiceProvider,
        salesForceManagerProvider,
        providerForImageLoaderProvider,
        headerFactoryProvider,
        staticHeaderManagerProvider,
        webViewClientProvider,
        navManagerProvider,
        menuManagerProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(StaggeredTileFragment instance) {
    // Inherited members are set before the subclass's own. Each get runs once per injection.
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    AmpFragment_MembersInjector.injectProviderForImageLoader(
        instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // The fragment relies on both of these being set before its onCreate calls menuManager.init,
    // and before setListAdapter initialises the adapter and binds it to the grid.
    injectMenuManager(instance, menuManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance. It assigns the reference
   * exactly as given, with no null check.
   */
  public static void injectMenuManager(
      StaggeredTileFragment instance, MenuManager menuManager) {
    instance.menuManager = menuManager;
  }

  /**
   * Assigns the adapter reference as given. That same adapter object later receives the menu items
   * and formatter in setListAdapter.
   */
  public static void injectAdapter(
      StaggeredTileFragment instance, StaggeredTileAdapter adapter) {
    instance.adapter = adapter;
  }
}
