/*
 * injectMembers takes one NavigationManager from the provider per call and stores it in the
 * activity's navManager field. The component.inject(this) call in onCreate must fill navManager
 * before onBarcodeDetected uses it.
 */
package com.zenvevia.amp.lib.qrcode;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the navigation manager of a BarcodeCaptureActivity.
 */
public final class BarcodeCaptureActivity_MembersInjector implements MembersInjector<BarcodeCaptureActivity> {
  private final Provider<NavigationManager> navManagerProvider;

  public BarcodeCaptureActivity_MembersInjector(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<BarcodeCaptureActivity> create(
      Provider<NavigationManager> navManagerProvider) {
    return new BarcodeCaptureActivity_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(BarcodeCaptureActivity instance) {
    // The provider is resolved here, so the activity holds a single NavigationManager reference
    // rather than a Provider.
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectNavManager(BarcodeCaptureActivity instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
