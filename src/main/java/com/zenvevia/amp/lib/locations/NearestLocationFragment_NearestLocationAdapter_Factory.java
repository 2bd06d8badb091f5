/*
 * Creates NearestLocationAdapter instances: get() builds one through its Activity constructor and
 * then sets the header factory, web client and formatter fields declared in AmpAdapter. Each get()
 * call makes a new adapter and pulls fresh values from all four providers.
 */
package com.zenvevia.amp.lib.locations;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearestLocationFragment_NearestLocationAdapter_Factory implements Factory<NearestLocationFragment.NearestLocationAdapter> {
  private final Provider<Activity> activityProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<AmpWebViewClient> webClientProvider;
  private final Provider<AdapterFormatter> formatterProvider;

  public NearestLocationFragment_NearestLocationAdapter_Factory(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {  
      this.activityProvider = activityProvider;
      this.headerFactoryProvider = headerFactoryProvider;
      this.webClientProvider = webClientProvider;
      this.formatterProvider = formatterProvider;
  }

  @Override
  public NearestLocationFragment.NearestLocationAdapter get() {  
    // Construction comes first, so the three injected fields are not yet set while the constructor
    // runs.
    NearestLocationFragment.NearestLocationAdapter instance = new NearestLocationFragment.NearestLocationAdapter(
    activityProvider.get()    );
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  public static NearestLocationFragment_NearestLocationAdapter_Factory create(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {  
      return new NearestLocationFragment_NearestLocationAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Builds an adapter without field injection; its header factory, web client and formatter stay
   * unset until injected separately.
   */
  public static NearestLocationFragment.NearestLocationAdapter newNearestLocationAdapter(Activity activity) {  
    return new NearestLocationFragment.NearestLocationAdapter(activity);
  }
}
