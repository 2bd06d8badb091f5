/*
 * Builds a NearestLocationMenuAdapter in two steps: it constructs the adapter with an Activity,
 * then sets the header factory, web client and formatter that AmpAdapter declares. Each get() call
 * makes a new adapter and asks every one of the four providers once. newNearestLocationMenuAdapter
 * is different: it only constructs, so an adapter made that way has none of the three fields set
 * unless they are injected afterwards.
 */
package com.zenvevia.amp.lib.locations;

import android.app.Activity;

import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory implements
    Factory<NearestLocationMenuFragment.NearestLocationMenuAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {  
    this.activityProvider = activityProvider;  
    this.headerFactoryProvider = headerFactoryProvider;  
    this.webClientProvider = webClientProvider;  
    this.formatterProvider = formatterProvider;  
  }

  /**
   * The adapter must exist before its fields can be written. The three setters then run in a fixed
   * order, header factory, web client and formatter, on the new instance.
   */
  @Override  public NearestLocationMenuFragment.NearestLocationMenuAdapter get() {  
    NearestLocationMenuFragment.NearestLocationMenuAdapter instance = new NearestLocationMenuFragment.NearestLocationMenuAdapter(activityProvider.get());
    com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, and none of them is asked for a value until get() is called.
   */
  public static NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory create(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {  
    return new NearestLocationMenuFragment_NearestLocationMenuAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Constructs only, without touching any provider, so the caller must supply the header factory,
   * web client and formatter itself.
   */
  public static NearestLocationMenuFragment.NearestLocationMenuAdapter newNearestLocationMenuAdapter(Activity activity) {
    return new NearestLocationMenuFragment.NearestLocationMenuAdapter(activity);
  }
}
