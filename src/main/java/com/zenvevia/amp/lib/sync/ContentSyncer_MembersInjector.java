/*
 * Injects an existing ContentSyncer by delegating to AbstractContentSyncer_MembersInjector's
 * setters. ContentSyncer declares no injected fields of its own, so only the inherited
 * service-to-table map and HTTP service are set.
 */
package com.zenvevia.amp.lib.sync;

import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentSyncer_MembersInjector implements MembersInjector<ContentSyncer> {
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  private final Provider<HttpAmpService> httpAmpServiceProvider;

  public ContentSyncer_MembersInjector(Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HttpAmpService> httpAmpServiceProvider) {
    this.serviceToTableMapProvider = serviceToTableMapProvider;
    this.httpAmpServiceProvider = httpAmpServiceProvider;
  }

  public static MembersInjector<ContentSyncer> create(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HttpAmpService> httpAmpServiceProvider) {
    return new ContentSyncer_MembersInjector(serviceToTableMapProvider, httpAmpServiceProvider);
  }

  @Override
  public void injectMembers(ContentSyncer instance) {
    // Each call pulls values from the providers again and replaces what the fields held before.
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, serviceToTableMapProvider.get());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, httpAmpServiceProvider.get());
  }
}
