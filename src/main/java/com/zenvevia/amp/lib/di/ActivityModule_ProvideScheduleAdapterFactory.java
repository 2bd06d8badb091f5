/*
 * Supplies the ScheduleAdapter type nested in DailyTabsFragment by calling
 * ActivityModule.provideScheduleAdapter() once per get(). The factory stores only the module and
 * caches nothing.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.schedule.DailyTabsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the DailyTabsFragment.ScheduleAdapter binding of ActivityModule.
 */
public final class ActivityModule_ProvideScheduleAdapterFactory implements Factory<DailyTabsFragment.ScheduleAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideScheduleAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DailyTabsFragment.ScheduleAdapter get() {
    return proxyProvideScheduleAdapter(module);
  }

  public static ActivityModule_ProvideScheduleAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideScheduleAdapterFactory(module);
  }

  public static DailyTabsFragment.ScheduleAdapter proxyProvideScheduleAdapter(ActivityModule instance) {
    // A null from the module is not passed on: the check throws NullPointerException with this
    // message, so every caller gets a non-null adapter or an exception.
    return Preconditions.checkNotNull(instance.provideScheduleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
