/*
 * Dagger factory for SubmitStartupValues that keeps one shared instance in INSTANCE; get() and the
 * static newSubmitStartupValues each build a new, field-free object on every call.
 */
package com.zenvevia.amp.lib.sync;

import dagger.internal.Factory;

public final class SubmitStartupValues_Factory implements Factory<SubmitStartupValues> {
  private static final SubmitStartupValues_Factory INSTANCE = new SubmitStartupValues_Factory();

  @Override
  public SubmitStartupValues get() {
    return new SubmitStartupValues();
  }

  public static SubmitStartupValues_Factory create() {
    return INSTANCE;
  }

  public static SubmitStartupValues newSubmitStartupValues() {
    return new SubmitStartupValues();
  }
}
