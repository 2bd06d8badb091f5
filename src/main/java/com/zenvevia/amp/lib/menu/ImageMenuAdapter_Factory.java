/*
 * Builds ImageMenuAdapter instances for Dagger. get() resolves an activity and passes it to the
 * injectable one-argument constructor, which casts that activity to HasActivityComponent. It then
 * sets the base AmpAdapter fields for the header factory, web client and formatter through
 * AmpAdapter_MembersInjector. Finally it stores the image loader provider through
 * ImageMenuAdapter_MembersInjector. That constructor never calls setupAdapter, so the returned
 * adapter has no item list until init is called.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageMenuAdapter_Factory implements Factory<ImageMenuAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public ImageMenuAdapter_Factory(
      Provider<Activity> activityProvider,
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
  public ImageMenuAdapter get() {
    // The activity provider is resolved again on each get(), so each adapter is built around the
    // activity the provider yields at that moment.
    ImageMenuAdapter instance = newImageMenuAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    // The provider is stored unresolved; no ImageLoader is created while building the adapter.
    ImageMenuAdapter_MembersInjector.injectProviderForImageLoader(
        instance, providerForImageLoaderProvider);
    return instance;
  }

  public static ImageMenuAdapter_Factory create(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new ImageMenuAdapter_Factory(
        activityProvider,
        headerFactoryProvider,
        webClientProvider,
        formatterProvider,
        providerForImageLoaderProvider);
  }

  /**
   * Returns an adapter with only the constructor's work done; a caller using it directly must set
   * the injected fields itself.
   */
  public static ImageMenuAdapter newImageMenuAdapter(Activity ctx) {
    return new ImageMenuAdapter(ctx);
  }
}
