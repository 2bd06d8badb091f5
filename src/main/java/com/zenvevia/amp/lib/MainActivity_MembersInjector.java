/*
 * Sets nine injected fields declared by MainActivity from Dagger providers held since
 * construction. injectMembers resolves each provider when it is called, in the constructor's
 * order, and passes the value to a public static setter that assigns the field directly. One
 * ImageLoader provider is passed on unresolved, so MainActivity fetches loaders on demand.
 */
package com.zenvevia.amp.lib;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields that MainActivity declares; the HomeActivity fields go through HomeActivity_MembersInjector.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CheckRevisionTask> checkRevisionTaskProvider;

  private final Provider<PostLaunchTask> postLaunchTaskProvider;

  /**
   * get() may return a subclass such as ARActivityHelper, depending on the activity module in use;
   * the field is typed as the base class.
   */
  private final Provider<BaseActivityHelper> helperProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HostProvider> hostProviderProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  private final Provider<DownloadMessagesCallable> downloadMessageCallableProvider;

  /**
   * Stores the providers only; nothing is resolved or null-checked until injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<CheckRevisionTask> checkRevisionTaskProvider,
      Provider<PostLaunchTask> postLaunchTaskProvider,
      Provider<BaseActivityHelper> helperProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HostProvider> hostProviderProvider,
      Provider<SyncCallableService> callableSvcProvider,
      Provider<DownloadMessagesCallable> downloadMessageCallableProvider) {
    this.checkRevisionTaskProvider = checkRevisionTaskProvider;
    this.postLaunchTaskProvider = postLaunchTaskProvider;
    this.helperProvider = helperProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.navManagerProvider = navManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.hostProviderProvider = hostProviderProvider;
    this.callableSvcProvider = callableSvcProvider;
    this.downloadMessageCallableProvider = downloadMessageCallableProvider;
  }

  /**
   * Same as the constructor, exposed as the MembersInjector interface for the component to hold.
   */
  public static MembersInjector<MainActivity> create(
      Provider<CheckRevisionTask> checkRevisionTaskProvider,
      Provider<PostLaunchTask> postLaunchTaskProvider,
      Provider<BaseActivityHelper> helperProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HostProvider> hostProviderProvider,
      Provider<SyncCallableService> callableSvcProvider,
      Provider<DownloadMessagesCallable> downloadMessageCallableProvider) {
    return new MainActivity_MembersInjector(checkRevisionTaskProvider, postLaunchTaskProvider, helperProvider, sponsorServiceProvider, navManagerProvider, providerForImageLoaderProvider, hostProviderProvider, callableSvcProvider, downloadMessageCallableProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The two task providers are resolved first; if a get() throws here, every later field keeps
    // its old value for this call.
    injectCheckRevisionTask(instance, checkRevisionTaskProvider.get());
    injectPostLaunchTask(instance, postLaunchTaskProvider.get());
    injectHelper(instance, helperProvider.get());
    injectSponsorService(instance, sponsorServiceProvider.get());
    injectNavManager(instance, navManagerProvider.get());
    // The Provider itself is stored, not an instance, so the activity makes each later get() at
    // the time it needs an ImageLoader.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    injectHostProvider(instance, hostProviderProvider.get());
    injectCallableSvc(instance, callableSvcProvider.get());
    // DownloadMessagesCallable is resolved last; if its get() fails, the other eight fields have
    // already been assigned.
    injectDownloadMessageCallable(instance, downloadMessageCallableProvider.get());
  }

  /**
   * Public and static so that component code or a subclass's injector can set just this field; it
   * is a plain assignment, null included.
   */
  public static void injectCheckRevisionTask(MainActivity instance, CheckRevisionTask checkRevisionTask) {
    instance.checkRevisionTask = checkRevisionTask;
  }

  public static void injectPostLaunchTask(MainActivity instance, PostLaunchTask postLaunchTask) {
    instance.postLaunchTask = postLaunchTask;
  }

  public static void injectHelper(MainActivity instance, BaseActivityHelper helper) {
    instance.helper = helper;
  }

  public static void injectSponsorService(MainActivity instance, SponsorService sponsorService) {
    instance.sponsorService = sponsorService;
  }

  public static void injectNavManager(MainActivity instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }

  public static void injectProviderForImageLoader(MainActivity instance, Provider<ImageLoader> providerForImageLoader) {
    // Replaces any Provider the activity held before; this call creates no ImageLoader.
    instance.providerForImageLoader = providerForImageLoader;
  }

  public static void injectHostProvider(MainActivity instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectCallableSvc(MainActivity instance, SyncCallableService callableSvc) {
    instance.callableSvc = callableSvc;
  }

  public static void injectDownloadMessageCallable(MainActivity instance, DownloadMessagesCallable downloadMessageCallable) {
    // A plain assignment like the other setters; these fields must be visible from this package
    // for the write to compile.
    instance.downloadMessageCallable = downloadMessageCallable;
  }
}
