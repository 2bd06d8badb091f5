/*
 * Builds TileAdapter instances for Dagger: get constructs one from the activity provider, then
 * sets the header factory, web client and formatter on it through AmpAdapter_MembersInjector. Each
 * provider is called once per get call. create only wraps the four providers, while newTileAdapter
 * calls the constructor alone and sets none of the three members.
 */
package com.zenvevia.amp.lib.menu.tile;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileAdapter_Factory implements Factory<TileAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public TileAdapter_Factory(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public TileAdapter get() {
    // The adapter must exist before its members can be set, so construction comes first and the
    // three inject calls follow on that instance.
    TileAdapter adapter = new TileAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(adapter, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(adapter, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(adapter, formatterProvider.get());
    return adapter;
  }

  public static TileAdapter_Factory create(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new TileAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Returns an adapter with only the activity set; its header factory, web client and formatter
   * stay unset.
   */
  public static TileAdapter newTileAdapter(Activity activity) {
    return new TileAdapter(activity);
  }
}
