/*
 * Fills the four injectable fields of an existing PostLaunchTask. injectMembers() reads each
 * provider once and passes the value to a static setter that assigns the task's field directly.
 * PostLaunchTask_Factory.get() reuses the same setters right after calling the constructor. No
 * check is made for null values or for fields that are already set, so injecting twice replaces
 * all four references.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostLaunchTask_MembersInjector implements MembersInjector<PostLaunchTask> {
  private final Provider<FriendFinderManager> ffManagerProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SponsorLoadingService> sponsorLoadingServiceProvider;

  private final Provider<PostLoadingService> postLoadingServiceProvider;

  public PostLaunchTask_MembersInjector(
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SponsorLoadingService> sponsorLoadingServiceProvider,
      Provider<PostLoadingService> postLoadingServiceProvider) {
    this.ffManagerProvider = ffManagerProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.sponsorLoadingServiceProvider = sponsorLoadingServiceProvider;
    this.postLoadingServiceProvider = postLoadingServiceProvider;
  }

  @Override
  public void injectMembers(PostLaunchTask instance) {
    // Fields are set in this order: friend finder manager, sponsor service, sponsor loading
    // service, post loading service. If a provider throws, injection stops part way, leaving the
    // earlier fields set and the later ones untouched.
    injectFfManager(instance, ffManagerProvider.get());
    injectSponsorService(instance, sponsorServiceProvider.get());
    injectSponsorLoadingService(instance, sponsorLoadingServiceProvider.get());
    injectPostLoadingService(instance, postLoadingServiceProvider.get());
  }

  public static MembersInjector<PostLaunchTask> create(
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SponsorLoadingService> sponsorLoadingServiceProvider,
      Provider<PostLoadingService> postLoadingServiceProvider) {
    // The result is returned as the MembersInjector interface, so callers depend only on
    // injectMembers().
    return new PostLaunchTask_MembersInjector(
        ffManagerProvider,
        sponsorServiceProvider,
        sponsorLoadingServiceProvider,
        postLoadingServiceProvider);
  }

  /**
   * Each static setter writes a PostLaunchTask field directly, which requires that field to be
   * visible within this package. Making any of the four fields private would break these
   * assignments.
   */
  public static void injectFfManager(
      PostLaunchTask instance, FriendFinderManager ffManager) {
    instance.ffManager = ffManager;
  }

  public static void injectSponsorService(
      PostLaunchTask instance, SponsorService sponsorService) {
    instance.sponsorService = sponsorService;
  }

  public static void injectSponsorLoadingService(
      PostLaunchTask instance, SponsorLoadingService sponsorLoadingService) {
    instance.sponsorLoadingService = sponsorLoadingService;
  }

  public static void injectPostLoadingService(
      PostLaunchTask instance, PostLoadingService postLoadingService) {
    instance.postLoadingService = postLoadingService;
  }
}
