/*
 * Dagger members injector that fills the injected fields of SevereWeatherActivity from providers.
 * It first sets the helper field through the AMPActivity injector and then sets sponsorService.
 */
package com.zenvevia.amp.lib.weather;

import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SevereWeatherActivity_MembersInjector implements MembersInjector<SevereWeatherActivity> {
  private final Provider<BaseActivityHelper> helperProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  public SevereWeatherActivity_MembersInjector(Provider<BaseActivityHelper> helperProvider, Provider<SponsorService> sponsorServiceProvider) {  
    this.helperProvider = helperProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
  }

  public static MembersInjector<SevereWeatherActivity> create(Provider<BaseActivityHelper> helperProvider, Provider<SponsorService> sponsorServiceProvider) {  
      return new SevereWeatherActivity_MembersInjector(helperProvider, sponsorServiceProvider);
  }

  @Override
  public void injectMembers(SevereWeatherActivity instance) {  
    // Each get call returns whatever the provider's scope yields, either a shared or a new
    // instance.
    AMPActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    injectSponsorService(instance, sponsorServiceProvider.get());
  }

  /**
   * Static, so the component can inject this one field without an injector instance; it writes the
   * package-visible field directly.
   */
  public static void injectSponsorService(SevereWeatherActivity instance, SponsorService sponsorService) {  
    instance.sponsorService = sponsorService;
  }
}
