/*
 * Builds SponsorService instances for Dagger. get() constructs a bare service, then writes into it
 * the host provider and navigation manager resolved at that moment. It hands over the image-loader
 * Provider itself, so an ImageLoader is obtained only when the service later asks its Provider for
 * one.
 */
package com.zenvevia.amp.lib.sponsor;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.host.HostProvider;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorService_Factory implements Factory<SponsorService> {
  private final Provider<HostProvider> hostProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public SponsorService_Factory(
      Provider<HostProvider> hostProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    this.hostProvider = hostProvider;
    this.navManagerProvider = navManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  @Override
  public SponsorService get() {
    // Construction and field writes happen in one call, so get() never returns a SponsorService
    // whose injectable fields are unset. Nothing is cached here, so each call yields a new
    // instance.
    SponsorService instance = newSponsorService();
    SponsorService_MembersInjector.injectHostProvider(instance, hostProvider.get());
    SponsorService_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // The Provider is passed through without calling get(), which defers image-loader lookup to
    // the service.
    SponsorService_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    return instance;
  }

  public static SponsorService_Factory create(
      Provider<HostProvider> hostProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new SponsorService_Factory(hostProvider, navManagerProvider, providerForImageLoaderProvider);
  }

  public static SponsorService newSponsorService() {
    return new SponsorService();
  }
}
