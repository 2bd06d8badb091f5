/*
 * Builds PostLaunchTask objects for Dagger. get() takes an Activity from its provider and passes
 * it to the constructor. It then fills four fields through the static setters of
 * PostLaunchTask_MembersInjector: the FriendFinderManager, the sponsor service, the sponsor
 * loading service and the post loading service. Each get() call reads every provider once and
 * returns a new task, so whether the dependencies are shared depends on how those providers are
 * bound. create() only wraps the five providers, while newPostLaunchTask() runs the constructor
 * alone.
 */
package com.zenvevia.amp.lib;

import android.app.Activity;

import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostLaunchTask_Factory implements Factory<PostLaunchTask> {
  /**
   * The providers themselves are kept, not their values, so every get() call resolves its
   * dependencies anew.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<FriendFinderManager> ffManagerProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SponsorLoadingService> sponsorLoadingServiceProvider;

  private final Provider<PostLoadingService> postLoadingServiceProvider;

  public PostLaunchTask_Factory(
      Provider<Activity> activityProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SponsorLoadingService> sponsorLoadingServiceProvider,
      Provider<PostLoadingService> postLoadingServiceProvider) {
    this.activityProvider = activityProvider;
    this.ffManagerProvider = ffManagerProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.sponsorLoadingServiceProvider = sponsorLoadingServiceProvider;
    this.postLoadingServiceProvider = postLoadingServiceProvider;
  }

  @Override
  public PostLaunchTask get() {
    // The Activity is the only constructor argument, and field injection happens after the
    // constructor returns. The four fields are therefore still null while the constructor body
    // runs, so that body must not use them.
    PostLaunchTask instance = new PostLaunchTask(activityProvider.get());
    PostLaunchTask_MembersInjector.injectFfManager(instance, ffManagerProvider.get());
    PostLaunchTask_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    PostLaunchTask_MembersInjector.injectSponsorLoadingService(
        instance, sponsorLoadingServiceProvider.get());
    PostLaunchTask_MembersInjector.injectPostLoadingService(
        instance, postLoadingServiceProvider.get());
    return instance;
  }

  public static PostLaunchTask_Factory create(
      Provider<Activity> activityProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SponsorLoadingService> sponsorLoadingServiceProvider,
      Provider<PostLoadingService> postLoadingServiceProvider) {
    return new PostLaunchTask_Factory(
        activityProvider,
        ffManagerProvider,
        sponsorServiceProvider,
        sponsorLoadingServiceProvider,
        postLoadingServiceProvider);
  }

  /** Proxies {@link PostLaunchTask#PostLaunchTask(Activity activity)}. */
  public static PostLaunchTask newPostLaunchTask(Activity activity) {
    // The returned task has all four injected fields still null. A caller must set them, for
    // example with the members injector, before the task uses them.
    return new PostLaunchTask(activity);
  }
}
