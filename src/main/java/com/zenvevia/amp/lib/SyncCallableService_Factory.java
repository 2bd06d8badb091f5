/*
 * Supplies SyncCallableService instances: get() builds one with its constructor and then
 * overwrites its contentSyncer field with the provider's value through the members injector.
 * newSyncCallableService builds one without that step, so the field keeps the value the
 * constructor took from the application component.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.sync.AbstractContentSyncer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncCallableService_Factory implements Factory<SyncCallableService> {
  private final Provider<AbstractContentSyncer> contentSyncerProvider;

  public SyncCallableService_Factory(Provider<AbstractContentSyncer> contentSyncerProvider) {
    this.contentSyncerProvider = contentSyncerProvider;
  }

  @Override
  public SyncCallableService get() {
    SyncCallableService instance = new SyncCallableService();
    SyncCallableService_MembersInjector.injectContentSyncer(instance, contentSyncerProvider.get());
    return instance;
  }

  public static SyncCallableService_Factory create(
      Provider<AbstractContentSyncer> contentSyncerProvider) {
    return new SyncCallableService_Factory(contentSyncerProvider);
  }

  public static SyncCallableService newSyncCallableService() {
    return new SyncCallableService();
  }
}
