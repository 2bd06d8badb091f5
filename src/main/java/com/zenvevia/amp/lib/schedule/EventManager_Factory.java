/*
 * Dagger factory for EventManager. get() builds an instance through the constructor with a
 * Context, then sets the host provider and content syncer fields using
 * EventManager_MembersInjector. Every get() call creates a new instance, so any sharing depends on
 * the code that wraps this factory.
 */
package com.zenvevia.amp.lib.schedule;

import android.content.Context;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.sync.ContentSyncer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventManager_Factory implements Factory<EventManager> {
  private final Provider<Context> ctxProvider;
  private final Provider<HostProvider> hostProvider;
  private final Provider<ContentSyncer> syncerProvider;

  public EventManager_Factory(Provider<Context> ctxProvider,
      Provider<HostProvider> hostProvider,
      Provider<ContentSyncer> syncerProvider) {  
    this.ctxProvider = ctxProvider;
    this.hostProvider = hostProvider;
    this.syncerProvider = syncerProvider;
  }

  @Override public EventManager get() {  
    // The constructor runs before field injection, so the host provider and syncer are still unset
    // inside the constructor.
    EventManager instance = new EventManager(ctxProvider.get());
    EventManager_MembersInjector.injectHostProvider(instance, hostProvider.get());
    EventManager_MembersInjector.injectSyncer(instance, syncerProvider.get());
    return instance;
  }

  public static EventManager_Factory create(Provider<Context> ctxProvider,
      Provider<HostProvider> hostProvider,
      Provider<ContentSyncer> syncerProvider) {  
      return new EventManager_Factory(ctxProvider, hostProvider, syncerProvider);
  }

  /**
   * Calls the {@code EventManager} constructor directly, without member injection.
   */
  public static EventManager newEventManager(Context ctx) {  
    return new EventManager(ctx);
  }
}
