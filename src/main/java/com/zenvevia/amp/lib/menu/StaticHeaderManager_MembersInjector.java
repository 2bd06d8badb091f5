/*
 * Sets the two injectable fields of an already constructed StaticHeaderManager. injectMembers
 * stores the image loader Provider as is, so the manager gets an ImageLoader only when it later
 * calls get(). The NavigationManager is fetched from its provider once, at injection time. The
 * static writers are public so that StaticHeaderManager_Factory can call them after it builds an
 * instance itself.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaticHeaderManager_MembersInjector implements MembersInjector<StaticHeaderManager> {
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public StaticHeaderManager_MembersInjector(
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<StaticHeaderManager> create(
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new StaticHeaderManager_MembersInjector(
        providerForImageLoaderProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(StaticHeaderManager instance) {
    // The image loader provider is written first, then the navigation manager; neither write
    // depends on the other.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectProviderForImageLoader(
      StaticHeaderManager instance, Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }

  public static void injectNavManager(StaticHeaderManager instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
