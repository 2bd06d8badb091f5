/*
 * Supplies SFSettingsState objects for injection. Every entry point calls the no-argument
 * constructor, so each call returns a new state, and create() hands out one shared factory that
 * holds no state.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class SFSettingsState_Factory implements Factory<SFSettingsState> {
  private static final SFSettingsState_Factory INSTANCE = new SFSettingsState_Factory();

  @Override
  public SFSettingsState get() {
    return provideInstance();
  }

  public static SFSettingsState provideInstance() {
    return new SFSettingsState();
  }

  public static SFSettingsState_Factory create() {
    return INSTANCE;
  }

  public static SFSettingsState newSFSettingsState() {
    return new SFSettingsState();
  }
}
