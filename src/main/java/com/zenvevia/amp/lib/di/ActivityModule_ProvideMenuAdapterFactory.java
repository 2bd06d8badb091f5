/*
 * Adapts ActivityModule.provideMenuAdapter() to the Factory interface; get() delegates to the
 * static proxy, which adds nothing but a null check.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.menu.MenuAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MenuAdapter binding of ActivityModule.
 */
public final class ActivityModule_ProvideMenuAdapterFactory implements Factory<MenuAdapter> {
  /**
   * Final and set once, so every MenuAdapter this factory returns comes from this one module.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideMenuAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MenuAdapter get() {
    return proxyProvideMenuAdapter(module);
  }

  public static ActivityModule_ProvideMenuAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMenuAdapterFactory(module);
  }

  public static MenuAdapter proxyProvideMenuAdapter(ActivityModule instance) {
    // A null adapter raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMenuAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
