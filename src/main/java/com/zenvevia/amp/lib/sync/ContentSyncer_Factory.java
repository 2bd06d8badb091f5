/*
 * Builds a ContentSyncer for Dagger. get() first calls the constructor, which reads the page size
 * from resources, and then assigns the service-to-table map and HTTP service through
 * AbstractContentSyncer_MembersInjector's static setters. Because injection follows construction,
 * those two fields are still unset while the constructor runs.
 */
package com.zenvevia.amp.lib.sync;

import android.database.SQLException;

import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentSyncer_Factory implements Factory<ContentSyncer> {
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  private final Provider<HttpAmpService> httpAmpServiceProvider;

  public ContentSyncer_Factory(Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HttpAmpService> httpAmpServiceProvider) {
    this.serviceToTableMapProvider = serviceToTableMapProvider;
    this.httpAmpServiceProvider = httpAmpServiceProvider;
  }

  @Override
  public ContentSyncer get() {
    ContentSyncer instance = newContentSyncer();
    AbstractContentSyncer_MembersInjector.injectServiceToTableMap(instance, serviceToTableMapProvider.get());
    AbstractContentSyncer_MembersInjector.injectHttpAmpService(instance, httpAmpServiceProvider.get());
    return instance;
  }

  public static ContentSyncer_Factory create(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HttpAmpService> httpAmpServiceProvider) {
    return new ContentSyncer_Factory(serviceToTableMapProvider, httpAmpServiceProvider);
  }

  /**
   * android.database.SQLException is unchecked, so get() declares nothing and callers need no try
   * block.
   */
  public static ContentSyncer newContentSyncer() throws SQLException {
    return new ContentSyncer();
  }
}
