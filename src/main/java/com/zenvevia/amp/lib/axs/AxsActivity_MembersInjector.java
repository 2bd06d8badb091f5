/*
 * Sets the AxsManager field of an AxsActivity. injectMembers pulls a value from the provider on
 * each call and hands it to the static injectAxsManager. That method assigns the field directly
 * and can also be called on its own with an existing manager.
 */
package com.zenvevia.amp.lib.axs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AxsActivity_MembersInjector implements MembersInjector<AxsActivity> {
  private final Provider<AxsManager> axsManagerProvider;

  public AxsActivity_MembersInjector(Provider<AxsManager> axsManagerProvider) {
    this.axsManagerProvider = axsManagerProvider;
  }

  public static MembersInjector<AxsActivity> create(Provider<AxsManager> axsManagerProvider) {
    return new AxsActivity_MembersInjector(axsManagerProvider);
  }

  @Override
  public void injectMembers(AxsActivity instance) {
    injectAxsManager(instance, axsManagerProvider.get());
  }

  public static void injectAxsManager(AxsActivity instance, AxsManager axsManager) {
    instance.axsManager = axsManager;
  }
}
