/*
 * Fills the contentSyncer field of a SyncCallableService from a provider, taking a new value from
 * the provider on each injectMembers call. The static injectContentSyncer lets the factory set a
 * given value on a given instance directly. The assignment needs the field to be package-visible,
 * since this class only shares the package with SyncCallableService.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.sync.AbstractContentSyncer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncCallableService_MembersInjector
    implements MembersInjector<SyncCallableService> {
  private final Provider<AbstractContentSyncer> contentSyncerProvider;

  public SyncCallableService_MembersInjector(
      Provider<AbstractContentSyncer> contentSyncerProvider) {
    this.contentSyncerProvider = contentSyncerProvider;
  }

  public static MembersInjector<SyncCallableService> create(
      Provider<AbstractContentSyncer> contentSyncerProvider) {
    return new SyncCallableService_MembersInjector(contentSyncerProvider);
  }

  @Override
  public void injectMembers(SyncCallableService instance) {
    injectContentSyncer(instance, contentSyncerProvider.get());
  }

  public static void injectContentSyncer(
      SyncCallableService instance, AbstractContentSyncer contentSyncer) {
    instance.contentSyncer = contentSyncer;
  }
}
