/*
 * Dagger members injector for TileMapActivity. injectMembers first sets the inherited helper
 * through AMPActivity_MembersInjector, then the sponsorService field. Each value is fetched from
 * its own Provider at injection time, so the activity's onCreate call to inject fills both fields
 * before they are used.
 */
package com.zenvevia.amp.lib.map.tiled;

import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileMapActivity_MembersInjector implements MembersInjector<TileMapActivity> {
  private final Provider<BaseActivityHelper> helperProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  public TileMapActivity_MembersInjector(
      Provider<BaseActivityHelper> helperProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    this.helperProvider = helperProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
  }

  public static MembersInjector<TileMapActivity> create(Provider<BaseActivityHelper> helperProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    return new TileMapActivity_MembersInjector(helperProvider, sponsorServiceProvider);
  }

  @Override
  public void injectMembers(TileMapActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    // Each injection calls get again, so whether instances are shared depends on the provider's
    // scope.
    injectSponsorService(instance, sponsorServiceProvider.get());
  }

  public static void injectSponsorService(
      TileMapActivity instance, SponsorService sponsorService) {
    // A direct field write, which is why sponsorService is not private in the activity.
    instance.sponsorService = sponsorService;
  }
}
