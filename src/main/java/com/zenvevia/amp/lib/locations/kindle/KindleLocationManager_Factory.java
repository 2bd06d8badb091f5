/*
 * Creates a KindleLocationManager from a Context, then sets the host provider field it inherits
 * from AmpLocationManager. The constructor already looks up the system location service and picks
 * a best provider. Code that runs inside the constructor therefore sees the host provider still
 * unset.
 */
package com.zenvevia.amp.lib.locations.kindle;

import android.content.Context;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KindleLocationManager_Factory implements Factory<KindleLocationManager> {
  private final Provider<Context> ctxProvider;

  private final Provider<HostProvider> hostProvider;

  public KindleLocationManager_Factory(Provider<Context> ctxProvider, Provider<HostProvider> hostProvider) {  
    this.ctxProvider = ctxProvider;  
    this.hostProvider = hostProvider;  
  }

  @Override  public KindleLocationManager get() {  
    // Constructs the manager first, because the host provider can only be written onto an existing
    // instance.
    KindleLocationManager instance = new KindleLocationManager(ctxProvider.get());
    com.zenvevia.amp.lib.locations.AmpLocationManager_MembersInjector.injectHostProvider(instance, hostProvider.get());
    return instance;
  }

  public static KindleLocationManager_Factory create(Provider<Context> ctxProvider, Provider<HostProvider> hostProvider) {  
    return new KindleLocationManager_Factory(ctxProvider, hostProvider);
  }

  /**
   * Constructs only, so the returned manager has no host provider until one is injected, for
   * example with the members injector.
   */
  public static KindleLocationManager newKindleLocationManager(Context ctx) {
    return new KindleLocationManager(ctx);
  }
}
