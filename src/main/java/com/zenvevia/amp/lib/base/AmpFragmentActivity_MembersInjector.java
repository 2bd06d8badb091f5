/*
 * Sets the nine fields that AmpFragmentActivity declares, each from its own provider. These are
 * the activity helper, the revision-check and post-launch tasks, the service manager, the settings
 * and item repositories, the sync service, the sponsor service and the location manager. The
 * constructor and create take the providers in one fixed order, and injectMembers asks each
 * provider once per call in that order. Each static setter writes one field directly, so a caller
 * can also set a single field with a value it already holds.
 */
package com.zenvevia.amp.lib.base;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.item.ItemRepository;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields that AmpFragmentActivity declares; the HomeActivity fields go through HomeActivity_MembersInjector.
 */
public final class AmpFragmentActivity_MembersInjector implements MembersInjector<AmpFragmentActivity> {
  /**
   * The providers are held, not their values, so each injection gets whatever the provider yields
   * at that time.
   */
  private final Provider<BaseActivityHelper> helperProvider;

  private final Provider<CheckRevisionTask> checkRevisionTaskProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  /**
   * The m prefix of the field carries over into the setter name injectMLocationManager.
   */
  private final Provider<AmpLocationManager> mLocationManagerProvider;

  private final Provider<PostLaunchTask> postTaskProvider;

  public AmpFragmentActivity_MembersInjector(
      Provider<BaseActivityHelper> helperProvider,
      Provider<CheckRevisionTask> checkRevisionTaskProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<SyncCallableService> callableSvcProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<AmpLocationManager> mLocationManagerProvider,
      Provider<PostLaunchTask> postTaskProvider) {
    // Each provider is stored as given with no null check. A null provider fails only when
    // injectMembers calls get() on it.
    this.helperProvider = helperProvider;
    this.checkRevisionTaskProvider = checkRevisionTaskProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.callableSvcProvider = callableSvcProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.postTaskProvider = postTaskProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds nothing but the call.
   */
  public static MembersInjector<AmpFragmentActivity> create(
      Provider<BaseActivityHelper> helperProvider,
      Provider<CheckRevisionTask> checkRevisionTaskProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<SyncCallableService> callableSvcProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<AmpLocationManager> mLocationManagerProvider,
      Provider<PostLaunchTask> postTaskProvider) {
    // All nine parameters have distinct types, so a swapped argument fails to compile rather than
    // filling the wrong field.
    return new AmpFragmentActivity_MembersInjector(helperProvider, checkRevisionTaskProvider, serviceManagerProvider, settingsRepositoryProvider, itemRepositoryProvider, callableSvcProvider, sponsorServiceProvider, mLocationManagerProvider, postTaskProvider);
  }

  @Override
  public void injectMembers(AmpFragmentActivity instance) {
    // Fields are filled one by one in this order. If a get() throws, the fields before it stay set
    // and the ones after keep their prior values.
    injectHelper(instance, helperProvider.get());
    injectCheckRevisionTask(instance, checkRevisionTaskProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectItemRepository(instance, itemRepositoryProvider.get());
    injectCallableSvc(instance, callableSvcProvider.get());
    injectSponsorService(instance, sponsorServiceProvider.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
    injectPostTask(instance, postTaskProvider.get());
  }

  public static void injectHelper(AmpFragmentActivity instance, BaseActivityHelper helper) {
    // The setters write the fields directly, so none of these fields can be private, and none of
    // the setters checks for null.
    instance.helper = helper;
  }

  public static void injectCheckRevisionTask(AmpFragmentActivity instance, CheckRevisionTask checkRevisionTask) {
    instance.checkRevisionTask = checkRevisionTask;
  }

  public static void injectServiceManager(AmpFragmentActivity instance, ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectSettingsRepository(AmpFragmentActivity instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectItemRepository(AmpFragmentActivity instance, ItemRepository itemRepository) {
    instance.itemRepository = itemRepository;
  }

  public static void injectCallableSvc(AmpFragmentActivity instance, SyncCallableService callableSvc) {
    instance.callableSvc = callableSvc;
  }

  public static void injectSponsorService(AmpFragmentActivity instance, SponsorService sponsorService) {
    instance.sponsorService = sponsorService;
  }

  public static void injectMLocationManager(AmpFragmentActivity instance, AmpLocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }

  public static void injectPostTask(AmpFragmentActivity instance, PostLaunchTask postTask) {
    instance.postTask = postTask;
  }
}
