/*
 * Fills the two injectable fields of an AbstractContentSyncer, its service-to-table map and its
 * HTTP service, for Dagger. injectMembers pulls one value from each provider and hands it to the
 * static setters, which the ContentSyncer factory and members injector also call directly.
 */
package com.zenvevia.amp.lib.sync;

import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractContentSyncer_MembersInjector implements MembersInjector<AbstractContentSyncer> {
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  private final Provider<HttpAmpService> httpAmpServiceProvider;

  public AbstractContentSyncer_MembersInjector(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HttpAmpService> httpAmpServiceProvider) {
    this.serviceToTableMapProvider = serviceToTableMapProvider;
    this.httpAmpServiceProvider = httpAmpServiceProvider;
  }

  public static MembersInjector<AbstractContentSyncer> create(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HttpAmpService> httpAmpServiceProvider) {
    return new AbstractContentSyncer_MembersInjector(serviceToTableMapProvider, httpAmpServiceProvider);
  }

  @Override
  public void injectMembers(AbstractContentSyncer instance) {
    // Each call to get() asks the provider again, so whether repeated injections share an instance
    // depends on how that provider is scoped.
    injectServiceToTableMap(instance, serviceToTableMapProvider.get());
    injectHttpAmpService(instance, httpAmpServiceProvider.get());
  }

  public static void injectServiceToTableMap(AbstractContentSyncer instance,
      ServiceToTableMap serviceToTableMap) {
    // Assigns the field directly, which works because the field is not private and this class
    // shares its package.
    instance.serviceToTableMap = serviceToTableMap;
  }

  public static void injectHttpAmpService(AbstractContentSyncer instance,
      HttpAmpService httpAmpService) {
    instance.httpAmpService = httpAmpService;
  }
}
