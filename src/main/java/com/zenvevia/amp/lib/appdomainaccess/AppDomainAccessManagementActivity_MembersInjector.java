/*
 * Fills the injected members of AppDomainAccessManagementActivity under Dagger's MembersInjector
 * contract. It holds one Provider per dependency, thirteen in all. injectMembers pulls a value
 * from each provider and passes it to the field setters of HomeActivity_MembersInjector and
 * AmpFragmentActivity_MembersInjector, or, for eventManager, to its own static setter. Nothing is
 * resolved until injectMembers runs, and that must happen before the activity's onCreate reaches
 * loadChildren, which reads eventManager.
 */
package com.zenvevia.amp.lib.appdomainaccess;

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
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.screens.home.HomeViewModel;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.sync.LoadingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDomainAccessManagementActivity_MembersInjector
    implements MembersInjector<AppDomainAccessManagementActivity> {
  /**
   * Each provider is kept as given, and get() is called only inside injectMembers, so dependencies
   * are created or looked up at injection time.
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

  private final Provider<EventService> eventManagerProvider;

  /**
   * Only stores the providers; no get() happens here, so building the injector creates no
   * dependency.
   */
  public AppDomainAccessManagementActivity_MembersInjector(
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
      Provider<AmpLocationManager> mLocationManagerProvider,
      Provider<EventService> eventManagerProvider) {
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
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Static factory that takes the same thirteen providers in the same order as the constructor and
   * returns a new injector.
   */
  public static MembersInjector<AppDomainAccessManagementActivity> create(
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
      Provider<AmpLocationManager> mLocationManagerProvider,
      Provider<EventService> eventManagerProvider) {
    return new AppDomainAccessManagementActivity_MembersInjector(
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
        mLocationManagerProvider,
        eventManagerProvider);
  }

  @Override
  public void injectMembers(AppDomainAccessManagementActivity instance) {
    // The four HomeActivity setters run first, then the nine AmpFragmentActivity setters, then the
    // activity's own field. serviceManagerProvider feeds both the HomeActivity and the
    // AmpFragmentActivity serviceManager setters.
    HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    HomeActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    HomeActivity_MembersInjector.injectLoadingService(instance, loadingServiceProvider.get());
    HomeActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, checkRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, postTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, callableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(instance, itemRepositoryProvider.get());
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, mLocationManagerProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  /**
   * Writes the field directly, which compiles because eventManager is protected and this class
   * shares its package. Being public and static, it can be called without an injector instance,
   * the same way injectMembers calls the parent-class setters.
   */
  public static void injectEventManager(AppDomainAccessManagementActivity instance,
      EventService eventManager) {
    instance.eventManager = eventManager;
  }
}
