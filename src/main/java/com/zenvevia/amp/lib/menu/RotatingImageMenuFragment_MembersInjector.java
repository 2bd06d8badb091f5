/*
 * Fills the injectable fields of an existing RotatingImageMenuFragment through Dagger. Seven
 * providers are kept, through the constructor or create. injectMembers asks each provider for a
 * value and passes it to the static field writers of the two superclass injectors, so inherited
 * fields are set before this class's own field. The image loader is the exception: the Provider
 * itself is stored, and the fragment calls get() on it each time it loads header or button images.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RotatingImageMenuFragment_MembersInjector implements MembersInjector<RotatingImageMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public RotatingImageMenuFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  /**
   * Static factory taking the same seven providers; it only forwards them to the constructor, so
   * both ways of building give an identical injector.
   */
  public static MembersInjector<RotatingImageMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new RotatingImageMenuFragment_MembersInjector(
        sponsorServiceProvider,
        staticHeaderManagerProvider,
        headerFactoryProvider,
        navManagerProvider,
        adapterProvider,
        menuManagerProvider,
        providerForImageLoaderProvider);
  }

  @Override
  public void injectMembers(RotatingImageMenuFragment instance) {
    // Each get() here fetches a value from its provider at injection time, so what the fragment
    // receives depends on how that provider is scoped.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    // The header factory and static header manager are written a second time through the
    // AbstractMenuFragment helpers, each with its own get() call, so the two writes may hold
    // different objects unless their providers return a shared one.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  public static void injectProviderForImageLoader(
      RotatingImageMenuFragment instance, Provider<ImageLoader> providerForImageLoader) {
    // Writes the package-private field directly, so this helper only works from inside the
    // fragment's package.
    instance.providerForImageLoader = providerForImageLoader;
  }
}
