/*
 * Dagger factory whose get() and newHttpAmpService() each build a new HttpAmpService through its
 * injecting constructor; create() always returns the one shared factory.
 */
package com.zenvevia.amp.lib.http;

import dagger.internal.Factory;

public final class HttpAmpService_Factory implements Factory<HttpAmpService> {
  private static final HttpAmpService_Factory INSTANCE = new HttpAmpService_Factory();

  @Override
  public HttpAmpService get() {
    return new HttpAmpService();
  }

  public static HttpAmpService_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link HttpAmpService#HttpAmpService()}. */
  public static HttpAmpService newHttpAmpService() {
    return new HttpAmpService();
  }
}
