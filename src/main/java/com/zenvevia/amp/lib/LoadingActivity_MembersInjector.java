/*
 * Sets the injected fields of a LoadingActivity from Dagger providers. The providers are held as
 * given and are not resolved until injectMembers, so one injector can serve many activities and
 * each call fetches values as the bindings allow. injectMembers resolves them in constructor order
 * and hands each value to a static setter that writes straight into the activity's field, so those
 * fields cannot be private. One ImageLoader provider is handed over unresolved, while a second is
 * resolved to an instance.
 */
package com.zenvevia.amp.lib;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvevia.amp.lib.api.TasksApi;
import com.zenvevia.amp.lib.axs.AxsManager;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.SubmitStartupValues;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a LoadingActivity.
 */
public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<SubmitStartupValues> submitValuesProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HostProvider> hostProviderProvider;

  private final Provider<LoadingService> loadingServiceProvider;

  private final Provider<AmpLocationManager> mLocationManagerProvider;

  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AxsManager> axsManagerProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  /**
   * Every argument is stored as it is; none is called or checked for null here, so a null provider
   * fails only later, inside injectMembers.
   */
  public LoadingActivity_MembersInjector(
      Provider<SubmitStartupValues> submitValuesProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HostProvider> hostProviderProvider,
      Provider<LoadingService> loadingServiceProvider,
      Provider<AmpLocationManager> mLocationManagerProvider,
      Provider<TasksApi> tasksApiProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AxsManager> axsManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<SyncCallableService> callableSvcProvider) {
    this.submitValuesProvider = submitValuesProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.hostProviderProvider = hostProviderProvider;
    this.loadingServiceProvider = loadingServiceProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.navManagerProvider = navManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.axsManagerProvider = axsManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.callableSvcProvider = callableSvcProvider;
  }

  /**
   * A static factory with the same arguments and result as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<LoadingActivity> create(
      Provider<SubmitStartupValues> submitValuesProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HostProvider> hostProviderProvider,
      Provider<LoadingService> loadingServiceProvider,
      Provider<AmpLocationManager> mLocationManagerProvider,
      Provider<TasksApi> tasksApiProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AxsManager> axsManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<SyncCallableService> callableSvcProvider) {
    return new LoadingActivity_MembersInjector(submitValuesProvider, providerForImageLoaderProvider, hostProviderProvider, loadingServiceProvider, mLocationManagerProvider, tasksApiProvider, pushManagerProvider, navManagerProvider, imageLoaderProvider, axsManagerProvider, serviceManagerProvider, callableSvcProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // Each get() runs at injection time and in this order; if one throws, the fields set before it
    // stay set and the later ones keep their old values.
    injectSubmitValues(instance, submitValuesProvider.get());
    // The Provider itself is passed, not the result of get(), so the activity can ask for an
    // ImageLoader when it needs one, possibly more than once.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    injectHostProvider(instance, hostProviderProvider.get());
    injectLoadingService(instance, loadingServiceProvider.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
    injectTasksApi(instance, tasksApiProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectNavManager(instance, navManagerProvider.get());
    // The same ImageLoader type is resolved here from its own provider; whether it equals what the
    // Provider field above returns depends on how the two bindings are scoped.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAxsManager(instance, axsManagerProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectCallableSvc(instance, callableSvcProvider.get());
  }

  /**
   * Public and static so that generated component code, or an injector for a subclass, can set
   * this single field without an injector instance; the activity is not checked for null.
   */
  public static void injectSubmitValues(LoadingActivity instance, SubmitStartupValues submitValues) {
    instance.submitValues = submitValues;
  }

  /**
   * Stores the provider; nothing is resolved until the activity calls get on it.
   */
  public static void injectProviderForImageLoader(LoadingActivity instance, Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }

  public static void injectHostProvider(LoadingActivity instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectLoadingService(LoadingActivity instance, LoadingService loadingService) {
    instance.loadingService = loadingService;
  }

  /**
   * Like every setter here, this is a plain assignment, so a null value is stored as it is.
   */
  public static void injectMLocationManager(LoadingActivity instance, AmpLocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }

  public static void injectTasksApi(LoadingActivity instance, TasksApi tasksApi) {
    instance.tasksApi = tasksApi;
  }

  public static void injectPushManager(LoadingActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectNavManager(LoadingActivity instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }

  public static void injectImageLoader(LoadingActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAxsManager(LoadingActivity instance, AxsManager axsManager) {
    instance.axsManager = axsManager;
  }

  public static void injectServiceManager(LoadingActivity instance, ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectCallableSvc(LoadingActivity instance, SyncCallableService callableSvc) {
    // This is the last field that injectMembers writes; once that call returns, all twelve fields
    // hold the values resolved in it.
    instance.callableSvc = callableSvc;
  }
}
