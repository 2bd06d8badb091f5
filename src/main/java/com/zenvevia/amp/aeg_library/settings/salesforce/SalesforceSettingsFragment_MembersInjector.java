/*
 * Fills the viewModelFactory field of a SalesforceSettingsFragment. On each call, injectMembers
 * fetches one factory from the stored provider and hands it to the static injectViewModelFactory.
 * A component can also call that method directly with a factory it built itself.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce;

import com.zenvevia.amp.lib.factory.AEGViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SalesforceSettingsFragment_MembersInjector implements MembersInjector<SalesforceSettingsFragment> {
  private final Provider<AEGViewModelFactory<SFSettingsViewModel>> viewModelFactoryProvider;

  public SalesforceSettingsFragment_MembersInjector(
      Provider<AEGViewModelFactory<SFSettingsViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SalesforceSettingsFragment> create(
      Provider<AEGViewModelFactory<SFSettingsViewModel>> viewModelFactoryProvider) {
    return new SalesforceSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SalesforceSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SalesforceSettingsFragment instance,
      AEGViewModelFactory<SFSettingsViewModel> viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible to this package, and each
    // injection overwrites it.
    instance.viewModelFactory = viewModelFactory;
  }
}
