/*
 * Supplies HostProvider instances. create() returns one shared factory, while get() and
 * newHostProvider() each construct a new HostProvider, so every call reruns the environment setup.
 */
package com.zenvevia.amp.lib.host;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostProvider_Factory implements Factory<HostProvider> {
  private static final HostProvider_Factory INSTANCE = new HostProvider_Factory();

  @Override
  public HostProvider get() {
    return new HostProvider();
  }

  public static HostProvider_Factory create() {
    return INSTANCE;
  }

  public static HostProvider newHostProvider() {
    return new HostProvider();
  }
}
