/*
 * Builds MenuManager instances for Dagger. get() constructs one from the activity provider, then
 * sets its staticHeaderManager field through MenuManager_MembersInjector, so the object is
 * complete before it is returned. Each get() call asks both providers again.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuManager_Factory implements Factory<MenuManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  public MenuManager_Factory(
      Provider<Activity> activityProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider) {
    this.activityProvider = activityProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
  }

  @Override
  public MenuManager get() {
    MenuManager instance = new MenuManager(activityProvider.get());
    MenuManager_MembersInjector.injectStaticHeaderManager(
        instance, staticHeaderManagerProvider.get());
    return instance;
  }

  public static MenuManager_Factory create(
      Provider<Activity> activityProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider) {
    return new MenuManager_Factory(activityProvider, staticHeaderManagerProvider);
  }

  /** Proxies {@link MenuManager#MenuManager(Activity)}. */
  public static MenuManager newMenuManager(Activity activity) {
    // Calls only the constructor, so an instance made here has no staticHeaderManager until
    // something injects it.
    return new MenuManager(activity);
  }
}
