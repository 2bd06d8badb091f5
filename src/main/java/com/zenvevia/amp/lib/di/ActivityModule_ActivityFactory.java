/*
 * Supplies the Activity bound by ActivityModule. Each get calls the module's activity method again
 * through proxyActivity, so whether callers share one Activity depends on the module.
 */
package com.zenvevia.amp.lib.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Activity binding of ActivityModule.
 */
public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return proxyActivity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public static Activity proxyActivity(ActivityModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get never returns null.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
