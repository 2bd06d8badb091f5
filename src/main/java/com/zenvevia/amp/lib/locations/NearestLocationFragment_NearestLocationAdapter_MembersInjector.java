/*
 * Sets the three AmpAdapter fields (header factory, web client, formatter) on an already
 * constructed NearestLocationAdapter, the same fields the adapter factory fills after
 * construction. create and the constructor only store the providers; injectMembers reads each one
 * when it runs.
 */
package com.zenvevia.amp.lib.locations;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearestLocationFragment_NearestLocationAdapter_MembersInjector implements MembersInjector<NearestLocationFragment.NearestLocationAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<AmpWebViewClient> webClientProvider;
  private final Provider<AdapterFormatter> formatterProvider;

  public NearestLocationFragment_NearestLocationAdapter_MembersInjector(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {  
      this.headerFactoryProvider = headerFactoryProvider;
      this.webClientProvider = webClientProvider;
      this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<NearestLocationFragment.NearestLocationAdapter> create(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {  
      return new NearestLocationFragment_NearestLocationAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
  }

  @Override
  public void injectMembers(NearestLocationFragment.NearestLocationAdapter instance) {  
    // Each call asks every provider again, so repeated injection may assign different instances
    // depending on the providers' scope.
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
  }
}
