/*
 * Fills the injected fields of a ToggleMenuActivity1 from twelve providers held by this class.
 * Values are fetched only when injectMembers runs, not when the injector is created. Fields are
 * set first through HomeActivity_MembersInjector's static helpers, then through
 * AmpFragmentActivity_MembersInjector's, and finally through this class's own injectNavManager.
 * The service-manager and navigation-manager providers are each asked twice per injection. The
 * static injectNavManager can also be called on its own to set just that one field.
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

public final class ToggleMenuActivity1_MembersInjector implements MembersInjector<ToggleMenuActivity1> {
  /**
   * Every provider is stored unresolved; get() is called only inside injectMembers, once per use,
   * each time an instance is injected.
   */
  private final Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider;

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
   * Stores the twelve providers in parameter order without calling any of them, so nothing is
   * resolved at construction.
   */
  public ToggleMenuActivity1_MembersInjector(
      Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<LoadingService> loadingServiceProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<BaseActivityHelper> helperProvider,
      Provider<CheckRevisionTask> checkRevisionTaskProvider,
      Provider<PostLaunchTask> postTaskProvider,
      Provider<SyncCallableService> callableSvcProvider,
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
   * Forwards its arguments unchanged and in the same order to the constructor, with no checks; a
   * null provider is only noticed when injectMembers calls get() on it and throws a
   * NullPointerException.
   */
  public static MembersInjector<ToggleMenuActivity1> create(
      Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<LoadingService> loadingServiceProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<BaseActivityHelper> helperProvider,
      Provider<CheckRevisionTask> checkRevisionTaskProvider,
      Provider<PostLaunchTask> postTaskProvider,
      Provider<SyncCallableService> callableSvcProvider,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AmpLocationManager> mLocationManagerProvider) {
    return new ToggleMenuActivity1_MembersInjector(viewModelFactoryProvider, serviceManagerProvider, loadingServiceProvider, navManagerProvider, sponsorServiceProvider, helperProvider, checkRevisionTaskProvider, postTaskProvider, callableSvcProvider, itemRepositoryProvider, settingsRepositoryProvider, mLocationManagerProvider);
  }

  @Override
  public void injectMembers(ToggleMenuActivity1 instance) {
    // Each helper call resolves its provider immediately before assigning, so the values are
    // fetched in the order of these calls.
    HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    HomeActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    HomeActivity_MembersInjector.injectLoadingService(instance, loadingServiceProvider.get());
    HomeActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // serviceManagerProvider is queried a second time here; the two injection sites share one
    // object only if the provider returns the same instance on both calls.
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, checkRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, postTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, callableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(instance, itemRepositoryProvider.get());
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, mLocationManagerProvider.get());
    // Runs last and calls navManagerProvider.get() again, so instance.navManager holds this second
    // value afterwards, even if the earlier HomeActivity helper wrote to the same field.
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it must be reachable from this package; it sets navManager
   * alone, without touching any of the other eleven fields.
   */
  public static void injectNavManager(ToggleMenuActivity1 instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
