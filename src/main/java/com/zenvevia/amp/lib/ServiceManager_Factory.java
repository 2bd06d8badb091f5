/*
 * Dagger factory for ServiceManager, which needs no dependencies. create() always returns the one
 * shared factory instance, while get() and newServiceManager() each build a new ServiceManager.
 */
package com.zenvevia.amp.lib;

import dagger.internal.Factory;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
  private static final ServiceManager_Factory INSTANCE = new ServiceManager_Factory();

  @Override
  public ServiceManager get() {
    return new ServiceManager();
  }

  public static ServiceManager_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link ServiceManager#ServiceManager()}. */
  public static ServiceManager newServiceManager() {
    return new ServiceManager();
  }
}
