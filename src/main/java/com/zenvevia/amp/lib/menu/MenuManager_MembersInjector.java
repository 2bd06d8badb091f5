/*
 * Sets the staticHeaderManager field on an existing MenuManager. injectMembers takes a value from
 * the provider and passes it to the static injectStaticHeaderManager, which MenuManager_Factory
 * also calls right after construction.
 */
package com.zenvevia.amp.lib.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuManager_MembersInjector implements MembersInjector<MenuManager> {
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  public MenuManager_MembersInjector(
      Provider<StaticHeaderManager> staticHeaderManagerProvider) {
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
  }

  public static MembersInjector<MenuManager> create(
      Provider<StaticHeaderManager> staticHeaderManagerProvider) {
    return new MenuManager_MembersInjector(staticHeaderManagerProvider);
  }

  @Override
  public void injectMembers(MenuManager instance) {
    injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
  }

  public static void injectStaticHeaderManager(
      MenuManager instance, StaticHeaderManager staticHeaderManager) {
    // This is a direct field write, so the field has to stay visible to this package for the
    // injector to compile.
    instance.staticHeaderManager = staticHeaderManager;
  }
}
