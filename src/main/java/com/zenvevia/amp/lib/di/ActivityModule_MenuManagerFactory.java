/*
 * Supplies the MenuManager bound by ActivityModule. get delegates to proxyMenuManager, which calls
 * the module's menuManager method on every request, so reuse of one instance is up to the module.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.menu.MenuManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MenuManager binding of ActivityModule.
 */
public final class ActivityModule_MenuManagerFactory implements Factory<MenuManager> {
  private final ActivityModule module;

  public ActivityModule_MenuManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MenuManager get() {
    return proxyMenuManager(module);
  }

  public static ActivityModule_MenuManagerFactory create(ActivityModule module) {
    return new ActivityModule_MenuManagerFactory(module);
  }

  public static MenuManager proxyMenuManager(ActivityModule instance) {
    // checkNotNull turns a null result into a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.menuManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
