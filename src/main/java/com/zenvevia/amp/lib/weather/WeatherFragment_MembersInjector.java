/*
 * Dagger members injector for WeatherFragment that holds one provider per injected field and sets
 * them all in injectMembers. Base-class fields go through AmpFragment_MembersInjector, then this
 * class sets the weather helper and location manager directly. WeatherFragment.onCreate reaches
 * this injection through the activity component's inject call, so every field is set before
 * super.onCreate runs.
 */
package com.zenvevia.amp.lib.weather;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  /**
   * Nine providers in total: seven for fields declared in the base fragment and two for
   * WeatherFragment's own fields.
   */
  private final Provider<SponsorService> sponsorServiceProvider;
  private final Provider<SalesForceManager> salesForceManagerProvider;
  private final Provider<ImageLoader> providerForImageLoaderProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
  private final Provider<AmpWebViewClient> webViewClientProvider;
  private final Provider<NavigationManager> navManagerProvider;
  private final Provider<WeatherFragment.WeatherActivityWeatherHelper> weatherHelperProvider;
  private final Provider<AmpLocationManager> locationManagerProvider;

  /**
   * Stores the providers without calling them; nothing is created until injectMembers runs.
   */
  public WeatherFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<WeatherFragment.WeatherActivityWeatherHelper> weatherHelperProvider,
      Provider<AmpLocationManager> locationManagerProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.weatherHelperProvider = weatherHelperProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor; swapping two of the
   * same type would wire the wrong instance.
   */
  public static MembersInjector<WeatherFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<WeatherFragment.WeatherActivityWeatherHelper> weatherHelperProvider,
      Provider<AmpLocationManager> locationManagerProvider) {  
      return new WeatherFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webViewClientProvider, navManagerProvider, weatherHelperProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {  
    // Each get() is called at injection time, so the providers' scopes decide whether fragments
    // share instances.
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // The image loader is passed as the Provider itself, not as a resolved value, so the fragment
    // resolves it later.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // The helper provider is singleton-scoped, so the same helper and its last-alert record are
    // reused.
    injectWeatherHelper(instance, weatherHelperProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * The helper arrives as Object and is cast here; a value of any other type throws
   * ClassCastException.
   */
  public static void injectWeatherHelper(WeatherFragment instance, Object weatherHelper) {
    instance.weatherHelper = (WeatherFragment.WeatherActivityWeatherHelper) weatherHelper;
  }

  public static void injectLocationManager(WeatherFragment instance, AmpLocationManager locationManager) {
    // Writes the package-visible field directly, which works because this class is in the same
    // package as WeatherFragment.
    instance.locationManager = locationManager;
  }
}
