/*
 * Sets both injected fields of an AMPListActivity, the ServiceManager and the BaseActivityHelper,
 * each from its own provider on every injectMembers call. The two static setters write the fields
 * directly and can be called on their own with values the caller already holds.
 */
package com.zenvevia.amp.lib.base;

import com.zenvevia.amp.lib.ServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service manager and helper fields of an AMPListActivity.
 */
public final class AMPListActivity_MembersInjector implements MembersInjector<AMPListActivity> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<BaseActivityHelper> helperProvider;

  public AMPListActivity_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<BaseActivityHelper> helperProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<AMPListActivity> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<BaseActivityHelper> helperProvider) {
    return new AMPListActivity_MembersInjector(serviceManagerProvider, helperProvider);
  }

  @Override
  public void injectMembers(AMPListActivity instance) {
    // Each provider is asked once per injection. If this first get() throws, the helper field
    // stays unset.
    injectServiceManager(instance, serviceManagerProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectServiceManager(AMPListActivity instance, ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectHelper(AMPListActivity instance, BaseActivityHelper helper) {
    instance.helper = helper;
  }
}
