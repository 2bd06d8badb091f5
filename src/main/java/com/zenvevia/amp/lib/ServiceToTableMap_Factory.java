/*
 * Dagger factory for ServiceToTableMap. create() returns one shared factory, but get() and
 * newServiceToTableMap() each build a separate map object, so entries added to one instance are
 * not visible in another.
 */
package com.zenvevia.amp.lib;

import dagger.internal.Factory;

public final class ServiceToTableMap_Factory implements Factory<ServiceToTableMap> {
  private static final ServiceToTableMap_Factory INSTANCE = new ServiceToTableMap_Factory();

  @Override
  public ServiceToTableMap get() {
    return new ServiceToTableMap();
  }

  public static ServiceToTableMap_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link ServiceToTableMap#ServiceToTableMap()}. */
  public static ServiceToTableMap newServiceToTableMap() {
    return new ServiceToTableMap();
  }
}
