/*
 * Dagger members injector that sets EventManager's host provider and syncer fields;
 * EventManager_Factory also calls its static inject methods after constructing an instance.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.sync.ContentSyncer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventManager_MembersInjector implements MembersInjector<EventManager> {
  private final Provider<HostProvider> hostProvider;
  private final Provider<ContentSyncer> syncerProvider;

  public EventManager_MembersInjector(Provider<HostProvider> hostProvider,
      Provider<ContentSyncer> syncerProvider) {  
    this.hostProvider = hostProvider;
    this.syncerProvider = syncerProvider;
  }

  public static MembersInjector<EventManager> create(Provider<HostProvider> hostProvider,
      Provider<ContentSyncer> syncerProvider) {  
      return new EventManager_MembersInjector(hostProvider, syncerProvider);
  }

  /**
   * Values are fetched from the providers on every call, host provider first and then syncer.
   */
  @Override
  public void injectMembers(EventManager instance) {
    injectHostProvider(instance, hostProvider.get());
    injectSyncer(instance, syncerProvider.get());
  }

  public static void injectHostProvider(EventManager instance, HostProvider hostProvider) {
    // Writes the field directly, which only compiles if the field is visible within this package.
    instance.hostProvider = hostProvider;
  }

  public static void injectSyncer(EventManager instance, ContentSyncer syncer) {
    instance.syncer = syncer;
  }
}
