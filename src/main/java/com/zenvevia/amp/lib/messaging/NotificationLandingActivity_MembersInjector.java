/*
 * Fills the injected fields of NotificationLandingActivity for Dagger. It calls the static
 * injectors of HomeActivity and AmpFragmentActivity, then sets this activity's own helper field.
 * The constructor and create only store the twelve providers and resolve nothing. Every field
 * stays unset until injectMembers calls each provider's get(), and some providers are asked more
 * than once.
 */
package com.zenvevia.amp.lib.messaging;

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

@SuppressWarnings("QualifierOrScopeAnnotation")
public final class NotificationLandingActivity_MembersInjector implements MembersInjector<NotificationLandingActivity> {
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
   * Stores the providers without calling them; the parameter order must match the argument order
   * in create.
   */
  public NotificationLandingActivity_MembersInjector(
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
   * Static factory equal to the constructor, with the same twelve providers in the same order.
   */
  public static MembersInjector<NotificationLandingActivity> create(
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
    return new NotificationLandingActivity_MembersInjector(viewModelFactoryProvider, serviceManagerProvider, loadingServiceProvider, navManagerProvider, sponsorServiceProvider, helperProvider, checkRevisionTaskProvider, postTaskProvider, callableSvcProvider, itemRepositoryProvider, settingsRepositoryProvider, mLocationManagerProvider);
  }

  @Override
  public void injectMembers(NotificationLandingActivity instance) {
    // HomeActivity's injectors run first and set the view model factory, service manager, loading
    // service and navigation manager.
    HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    HomeActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    HomeActivity_MembersInjector.injectLoadingService(instance, loadingServiceProvider.get());
    HomeActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // serviceManagerProvider.get() is called a second time here, so this setter gets the same
    // object as the one above only if the binding is scoped. The same holds for helperProvider,
    // which is asked twice.
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, checkRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, postTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, callableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(instance, itemRepositoryProvider.get());
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, mLocationManagerProvider.get());
    // Runs after AmpFragmentActivity's helper setter and assigns a fresh value from helperProvider
    // to NotificationLandingActivity's helper field.
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Public and static so a component can set the field directly; it assigns the value as given,
   * with no null check.
   */
  public static void injectHelper(
      NotificationLandingActivity instance,
      BaseActivityHelper helper) {
    instance.helper = helper;
  }
}
