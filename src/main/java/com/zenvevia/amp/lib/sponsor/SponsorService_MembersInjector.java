/*
 * Fills the injectable fields of an already-built SponsorService. injectMembers resolves the host
 * provider and navigation manager from their Providers on every call and stores the image-loader
 * Provider unresolved. The static inject methods each write one field. SponsorService_Factory
 * calls them too, so both the factory path and the injector path set the same three fields in the
 * same order.
 */
package com.zenvevia.amp.lib.sponsor;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.host.HostProvider;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorService_MembersInjector implements MembersInjector<SponsorService> {
  private final Provider<HostProvider> hostProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public SponsorService_MembersInjector(
      Provider<HostProvider> hostProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    this.hostProvider = hostProvider;
    this.navManagerProvider = navManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  public static MembersInjector<SponsorService> create(
      Provider<HostProvider> hostProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new SponsorService_MembersInjector(hostProvider, navManagerProvider, providerForImageLoaderProvider);
  }

  @Override
  public void injectMembers(SponsorService instance) {
    // Each call asks the Providers again, so injecting one instance twice can leave it holding
    // different host-provider or navigation-manager objects when those Providers are not scoped.
    injectHostProvider(instance, hostProvider.get());
    injectNavManager(instance, navManagerProvider.get());
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  public static void injectHostProvider(SponsorService instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectNavManager(SponsorService instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }

  /**
   * Stores the Provider itself; the service has to call get() on it later to obtain an
   * ImageLoader.
   */
  public static void injectProviderForImageLoader(
      SponsorService instance, Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }
}
