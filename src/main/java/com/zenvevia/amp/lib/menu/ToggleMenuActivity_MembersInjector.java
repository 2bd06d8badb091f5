/*
 * Dagger members injector for ToggleMenuActivity that holds twelve providers and, in
 * injectMembers, takes one instance from each and passes it to the static setters generated for
 * HomeActivity and for AmpFragmentActivity, so both levels of inherited fields are filled. The
 * constructor and create only store providers, and nothing is resolved until injectMembers runs.
 * The HomeActivity fields are set first, then the AmpFragmentActivity ones. The service manager
 * provider is asked twice, once for each level.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.HomeActivity_MembersInjector;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.base.AmpFragmentActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.item.ItemRepository;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.screens.home.HomeViewModel;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.sync.LoadingService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger calls injectMembers on an activity instance that already exists; the injector keeps no
 * state beyond the providers it was built with.
 */
public final class ToggleMenuActivity_MembersInjector implements MembersInjector<ToggleMenuActivity> {
  /**
   * Supplies a view-model factory typed for HomeViewModel; it feeds only the HomeActivity-level
   * setter, so this activity is given that factory rather than one of its own type.
   */
  private final Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider;

  /**
   * Read twice per injection, once for the HomeActivity field and once for the AmpFragmentActivity
   * field; whether both calls return the same object depends on how this provider is scoped.
   */
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<LoadingService> loadingServiceProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<BaseActivityHelper> helperProvider;

  private final Provider<CheckRevisionTask> checkRevisionTaskProvider;

  private final Provider<PostLaunchTask> postTaskProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AmpLocationManager> mLocationManagerProvider;

  /**
   * Keeps each provider as given without calling get, so building the injector creates no
   * dependency.
   */
  public ToggleMenuActivity_MembersInjector(
      Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<LoadingService> loadingServiceProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<SponsorService> sponsorServiceProvider, Provider<BaseActivityHelper> helperProvider,
      Provider<CheckRevisionTask> checkRevisionTaskProvider,
      Provider<PostLaunchTask> postTaskProvider, Provider<SyncCallableService> callableSvcProvider,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AmpLocationManager> mLocationManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.loadingServiceProvider = loadingServiceProvider;
    this.navManagerProvider = navManagerProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.helperProvider = helperProvider;
    this.checkRevisionTaskProvider = checkRevisionTaskProvider;
    this.postTaskProvider = postTaskProvider;
    this.callableSvcProvider = callableSvcProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
  }

  /**
   * Static factory used in place of the constructor; it forwards the twelve providers unchanged
   * and in the same order.
   */
  public static MembersInjector<ToggleMenuActivity> create(
      Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<LoadingService> loadingServiceProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<SponsorService> sponsorServiceProvider, Provider<BaseActivityHelper> helperProvider,
      Provider<CheckRevisionTask> checkRevisionTaskProvider,
      Provider<PostLaunchTask> postTaskProvider, Provider<SyncCallableService> callableSvcProvider,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AmpLocationManager> mLocationManagerProvider) {
    return new ToggleMenuActivity_MembersInjector(
        viewModelFactoryProvider,
        serviceManagerProvider,
        loadingServiceProvider,
        navManagerProvider,
        sponsorServiceProvider,
        helperProvider,
        checkRevisionTaskProvider,
        postTaskProvider,
        callableSvcProvider,
        itemRepositoryProvider,
        settingsRepositoryProvider,
        mLocationManagerProvider);
  }

  /**
   * Every get call repeats on each injection, so an unscoped provider hands a new object to each
   * activity instance; HomeActivity-level setters run before AmpFragmentActivity-level ones.
   */
  @Override
  public void injectMembers(ToggleMenuActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    HomeActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    HomeActivity_MembersInjector.injectLoadingService(instance, loadingServiceProvider.get());
    HomeActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // Asks the service manager provider again rather than reusing the earlier value, filling the
    // AmpFragmentActivity-level field separately from the HomeActivity-level one.
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance,
        checkRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, postTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, callableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(instance, itemRepositoryProvider.get());
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance,
        settingsRepositoryProvider.get());
    AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, mLocationManagerProvider.get());
  }
}
