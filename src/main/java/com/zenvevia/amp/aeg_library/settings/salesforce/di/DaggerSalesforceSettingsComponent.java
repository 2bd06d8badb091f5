/*
 * Wires up the Salesforce settings screen by building its providers once and then injecting a
 * view-model factory into SalesforceSettingsFragment. Builder supplies the module, initialize
 * chains the state, IO dispatcher, key repository and view-model factories, and inject writes a
 * new AEGViewModelFactory into the fragment. The state and the dispatcher are cached per
 * component, so all view models made by one component share them.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce.di;

import com.zenvevia.amp.aeg_library.settings.salesforce.SFSettingsState;
import com.zenvevia.amp.aeg_library.settings.salesforce.SFSettingsState_Factory;
import com.zenvevia.amp.aeg_library.settings.salesforce.SFSettingsViewModel;
import com.zenvevia.amp.aeg_library.settings.salesforce.SFSettingsViewModel_Factory;
import com.zenvevia.amp.aeg_library.settings.salesforce.SalesforceSettingsFragment;
import com.zenvevia.amp.aeg_library.settings.salesforce.SalesforceSettingsFragment_MembersInjector;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.screens.home.SFKeysRepository_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class DaggerSalesforceSettingsComponent implements SalesforceSettingsComponent {
  private Provider<CoroutineDispatcher> getIODispatcherProvider;

  private SFKeysRepository_Factory sFKeysRepositoryProvider;

  private Provider<SFSettingsState> sFSettingsStateProvider;

  private SFSettingsViewModel_Factory sFSettingsViewModelProvider;

  private DaggerSalesforceSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so the default module is used.
   */
  public static SalesforceSettingsComponent create() {
    return new Builder().build();
  }

  /**
   * Each call wraps the view-model factory in a new DoubleCheck.lazy. Every injected fragment
   * therefore gets its own lazy, which creates one view model on its first get and reuses it
   * afterwards.
   */
  private AEGViewModelFactory<SFSettingsViewModel> getAEGViewModelFactoryOfSFSettingsViewModel(
      ) {
    return new AEGViewModelFactory<SFSettingsViewModel>(DoubleCheck.lazy(sFSettingsViewModelProvider));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters because each create call stores the fields set above it. Moving a line up
    // would capture a null provider, and the failure would only show when get is called.
    this.sFSettingsStateProvider = DoubleCheck.provider(SFSettingsState_Factory.create());
    this.getIODispatcherProvider = DoubleCheck.provider(SalesforceSettingsModule_GetIODispatcherFactory.create(builder.salesforceSettingsModule));
    this.sFKeysRepositoryProvider = SFKeysRepository_Factory.create(getIODispatcherProvider);
    this.sFSettingsViewModelProvider = SFSettingsViewModel_Factory.create(sFSettingsStateProvider, sFKeysRepositoryProvider);
  }

  @Override
  public void inject(SalesforceSettingsFragment fragment) {
    injectSalesforceSettingsFragment(fragment);
  }

  private SalesforceSettingsFragment injectSalesforceSettingsFragment(
      SalesforceSettingsFragment instance) {
    SalesforceSettingsFragment_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfSFSettingsViewModel());
    return instance;
  }

  public static final class Builder {
    private SalesforceSettingsModule salesforceSettingsModule;

    private Builder() {
    }

    public SalesforceSettingsComponent build() {
      // A missing module is replaced by a default one, so calling build without setting a module
      // is allowed.
      if (salesforceSettingsModule == null) {
        this.salesforceSettingsModule = new SalesforceSettingsModule();
      }
      return new DaggerSalesforceSettingsComponent(this);
    }

    public Builder salesforceSettingsModule(SalesforceSettingsModule salesforceSettingsModule) {
      // A null module is rejected here with a NullPointerException, not later at build time.
      this.salesforceSettingsModule = Preconditions.checkNotNull(salesforceSettingsModule);
      return this;
    }
  }
}
