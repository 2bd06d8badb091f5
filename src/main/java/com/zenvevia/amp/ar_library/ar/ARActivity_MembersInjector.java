/*
 * Fills ARActivity's injected fields for Dagger. The twelve providers are stored at construction.
 * Each injectMembers call asks every provider for a value and passes it to static setter methods
 * of the HomeActivity and AmpFragmentActivity injectors. The injector holds no other state, so one
 * instance can be reused across activity instances; whether those activities share objects depends
 * on the scoping behind each provider.
 */
package com.zenvevia.amp.ar_library.ar;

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

public final class ARActivity_MembersInjector implements MembersInjector<ARActivity> {
   /**
    * Each field keeps a provider rather than a value, so nothing is created until injectMembers
    * runs, and each run gets whatever the provider returns at that moment.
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

 /**
  * Its name carries the m prefix of the target field, matching the injectMLocationManager setter.
  */
 private final Provider<AmpLocationManager> mLocationManagerProvider;

 /**
  * Only stores the providers; no get() happens here, so building the injector never triggers
  * creation of a dependency.
  */
 public ARActivity_MembersInjector(Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider, Provider<ServiceManager> serviceManagerProvider, Provider<LoadingService> loadingServiceProvider, Provider<NavigationManager> navManagerProvider, Provider<SponsorService> sponsorServiceProvider, Provider<BaseActivityHelper> helperProvider, Provider<CheckRevisionTask> checkRevisionTaskProvider, Provider<PostLaunchTask> postTaskProvider, Provider<SyncCallableService> callableSvcProvider, Provider<ItemRepository> itemRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<AmpLocationManager> mLocationManagerProvider) {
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
   * Static factory that forwards the providers to the constructor in the same order. Every
   * parameter has a distinct type, so swapping two arguments fails to compile rather than wiring
   * the wrong dependency.
   */
  public static MembersInjector<ARActivity> create(Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider, Provider<ServiceManager> serviceManagerProvider, Provider<LoadingService> loadingServiceProvider, Provider<NavigationManager> navManagerProvider, Provider<SponsorService> sponsorServiceProvider, Provider<BaseActivityHelper> helperProvider, Provider<CheckRevisionTask> checkRevisionTaskProvider, Provider<PostLaunchTask> postTaskProvider, Provider<SyncCallableService> callableSvcProvider, Provider<ItemRepository> itemRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<AmpLocationManager> mLocationManagerProvider) {
    return new ARActivity_MembersInjector(viewModelFactoryProvider, serviceManagerProvider, loadingServiceProvider, navManagerProvider, sponsorServiceProvider, helperProvider, checkRevisionTaskProvider, postTaskProvider, callableSvcProvider, itemRepositoryProvider, settingsRepositoryProvider, mLocationManagerProvider);
  }

  /**
   * Overwrites the fields on every call, so calling it twice replaces previously injected objects.
   * A provider that throws stops injection part-way, leaving the later fields untouched.
   */
  @Override
public void injectMembers(ARActivity instance) {
    // The HomeActivity setters run first, then the AmpFragmentActivity ones, in the same fixed
    // order on each call.
    HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    HomeActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    HomeActivity_MembersInjector.injectLoadingService(instance, loadingServiceProvider.get());
    HomeActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // serviceManagerProvider is queried a second time for this setter. An unscoped provider may
    // hand back a different object than the earlier HomeActivity setter received, while a scoped
    // one returns the same instance.
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragmentActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, checkRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, postTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, callableSvcProvider.get());
    AmpFragmentActivity_MembersInjector.injectItemRepository(instance, itemRepositoryProvider.get());
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    // Last setter: once it returns, all twelve providers have been queried and thirteen setter
    // calls made.
    AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, mLocationManagerProvider.get());
  }
}
