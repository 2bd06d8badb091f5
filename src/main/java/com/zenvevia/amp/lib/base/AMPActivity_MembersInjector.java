/*
 * Sets the helper field of an AMPActivity: injectMembers takes one BaseActivityHelper from the
 * provider on each call and passes it to the static injectHelper, which callers that already hold
 * a helper can also use.
 */
package com.zenvevia.amp.lib.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the helper field of an AMPActivity.
 */
public final class AMPActivity_MembersInjector implements MembersInjector<AMPActivity> {
  private final Provider<BaseActivityHelper> helperProvider;

  public AMPActivity_MembersInjector(Provider<BaseActivityHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<AMPActivity> create(Provider<BaseActivityHelper> helperProvider) {
    return new AMPActivity_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(AMPActivity instance) {
    // The provider is asked again for each activity injected.
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(AMPActivity instance, BaseActivityHelper helper) {
    instance.helper = helper;
  }
}
