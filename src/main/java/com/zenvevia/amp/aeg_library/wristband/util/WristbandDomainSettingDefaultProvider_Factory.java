/*
 * Builds WristbandDomainSettingDefaultProvider objects for Dagger from a Context provider. The
 * factory keeps the provider and asks it for a Context on every get(), so each call constructs a
 * new object. The static methods let callers build one without holding a factory instance.
 */
package com.zenvevia.amp.aeg_library.wristband.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WristbandDomainSettingDefaultProvider_Factory implements Factory<WristbandDomainSettingDefaultProvider> {
  private final Provider<Context> contextProvider;

  public WristbandDomainSettingDefaultProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WristbandDomainSettingDefaultProvider get() {  
    return provideInstance(contextProvider);
  }

  public static WristbandDomainSettingDefaultProvider provideInstance(Provider<Context> contextProvider) {
    // The Context is fetched here, when an instance is requested, not when the factory is created.
    return new WristbandDomainSettingDefaultProvider(contextProvider.get());
  }

  public static WristbandDomainSettingDefaultProvider_Factory create(Provider<Context> contextProvider) {
    return new WristbandDomainSettingDefaultProvider_Factory(contextProvider);
  }

  public static WristbandDomainSettingDefaultProvider newWristbandDomainSettingDefaultProvider(Context context) {
    return new WristbandDomainSettingDefaultProvider(context);
  }
}
