/*
 * Sets the dependencies of a CalendarFragment through Dagger's MembersInjector interface. The
 * constructor stores eight providers. injectMembers reads them in a fixed order: seven values go
 * to fields declared in the fragment's base class through AmpFragment_MembersInjector's static
 * setters, and the last goes to the fragment's own eventSvc field. One provider, the ImageLoader
 * one, is handed over unresolved instead of being read. The static create method only forwards its
 * arguments to the constructor.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  /**
   * This provider is stored and passed on as a Provider. It is never read here, so no ImageLoader
   * is obtained during injection.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  public CalendarFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.eventSvcProvider = eventSvcProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and adds no logic. Callers may
   * use either one.
   */
  public static MembersInjector<CalendarFragment> create(Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider) {  
    return new CalendarFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webViewClientProvider, navManagerProvider, eventSvcProvider);
  }

  /**
   * Each provider is read once per call, except the image-loader one, which is not read at all.
   * Whether two fragments share an object depends only on each provider's scope. Base-class fields
   * are written before eventSvc, so a subclass setter that runs afterwards sees them already set.
   */
  @Override
  public void injectMembers(CalendarFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // Hands over the Provider itself rather than the result of get(). Creating the ImageLoader is
    // left to the fragment, which can do it when it needs one.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectEventSvc(instance, eventSvcProvider.get());
  }

  /**
   * Writes the fragment's package-visible field directly. Code in this package can therefore set
   * eventSvc without building a whole injector, and whatever value is passed, null included, is
   * stored unchanged.
   */
  public static void injectEventSvc(CalendarFragment instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }
}
