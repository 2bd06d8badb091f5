/*
 * Builds StaticHeaderManager instances for Dagger from two providers. get() constructs a new
 * object on every call. It stores the image loader Provider itself for later lookups and resolves
 * the NavigationManager immediately.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaticHeaderManager_Factory implements Factory<StaticHeaderManager> {
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public StaticHeaderManager_Factory(
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public StaticHeaderManager get() {
    StaticHeaderManager instance = new StaticHeaderManager();
    // Reuses the static writers of StaticHeaderManager_MembersInjector, so instances built here
    // get their fields set the same way as injected ones.
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(
        instance, providerForImageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static StaticHeaderManager_Factory create(
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new StaticHeaderManager_Factory(providerForImageLoaderProvider, navManagerProvider);
  }

  /**
   * Returns a bare instance whose two injected fields stay unset, unlike get().
   */
  public static StaticHeaderManager newStaticHeaderManager() {
    return new StaticHeaderManager();
  }
}
