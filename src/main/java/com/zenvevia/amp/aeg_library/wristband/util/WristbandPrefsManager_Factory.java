/*
 * Builds WristbandPrefsManager objects for Dagger from a Context provider. Each get() obtains a
 * Context from the provider and constructs a new manager around it.
 */
package com.zenvevia.amp.aeg_library.wristband.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WristbandPrefsManager_Factory implements Factory<WristbandPrefsManager> {
  private final Provider<Context> contextProvider;

  public WristbandPrefsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WristbandPrefsManager get() {  
    return provideInstance(contextProvider);
  }

  public static WristbandPrefsManager provideInstance(Provider<Context> contextProvider) {
    return new WristbandPrefsManager(contextProvider.get());
  }

  public static WristbandPrefsManager_Factory create(Provider<Context> contextProvider) {
    return new WristbandPrefsManager_Factory(contextProvider);
  }

  /**
   * Takes a ready Context and skips the provider, for callers that already hold one.
   */
  public static WristbandPrefsManager newWristbandPrefsManager(Context context) {
    return new WristbandPrefsManager(context);
  }
}
