/*
 * Sets the helper field of an AMPExpandableListActivity, taking a BaseActivityHelper from the
 * provider on each injectMembers call. AMPExpandableListActivity.onCreate needs this field filled
 * before it calls helper.onCreate.
 */
package com.zenvevia.amp.lib.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the helper field of an AMPExpandableListActivity.
 */
public final class AMPExpandableListActivity_MembersInjector
    implements MembersInjector<AMPExpandableListActivity> {
  private final Provider<BaseActivityHelper> helperProvider;

  public AMPExpandableListActivity_MembersInjector(Provider<BaseActivityHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<AMPExpandableListActivity> create(
      Provider<BaseActivityHelper> helperProvider) {
    return new AMPExpandableListActivity_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(AMPExpandableListActivity instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(AMPExpandableListActivity instance, BaseActivityHelper helper) {
    // Writes the field directly with no null check, so the field must stay visible to this
    // package.
    instance.helper = helper;
  }
}
