/*
 * A Dagger Factory that builds FavoritableMenuAdapter instances. It constructs each adapter from
 * the Activity provider, then fills in the header factory, web client and formatter fields
 * declared by the base adapter through AmpAdapter_MembersInjector, and finally stores the
 * ImageLoader provider on the adapter itself. Each call to get returns a new, fully injected
 * adapter.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritableMenuFragment_FavoritableMenuAdapter_Factory implements Factory<FavoritableMenuFragment.FavoritableMenuAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public FavoritableMenuFragment_FavoritableMenuAdapter_Factory(Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  @Override
  public FavoritableMenuFragment.FavoritableMenuAdapter get() {
    // Constructor injection comes first; the field injections that follow need an existing
    // instance.
    FavoritableMenuFragment.FavoritableMenuAdapter instance = newFavoritableMenuAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    // The ImageLoader provider itself is stored, not an ImageLoader from it, so the adapter
    // fetches the loader only when it calls get on the provider.
    FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    return instance;
  }

  /**
   * Static creation entry point that only keeps the five providers; nothing is resolved until get
   * is called.
   */
  public static FavoritableMenuFragment_FavoritableMenuAdapter_Factory create(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new FavoritableMenuFragment_FavoritableMenuAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider, providerForImageLoaderProvider);
  }

  /**
   * Builds an adapter with only its constructor dependency and no field injection.
   */
  public static FavoritableMenuFragment.FavoritableMenuAdapter newFavoritableMenuAdapter(Activity context) {
    return new FavoritableMenuFragment.FavoritableMenuAdapter(context);
  }
}
