/*
 * Builds the Dagger members injector for ShiftedCalendarFragment, which holds eight providers and
 * fills the fragment's fields when injectMembers runs. It first applies the AmpFragment helpers,
 * then the CalendarFragment helper for the event service. Finally, it sets the subclass's own
 * eventSvc field. All but one provider are resolved with get() during injection. The image-loader
 * provider is passed through unresolved.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftedCalendarFragment_MembersInjector implements MembersInjector<ShiftedCalendarFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  /**
   * This provider is handed on as it is rather than resolved, so the fragment can obtain an
   * ImageLoader itself when needed.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers is called.
   */
  public ShiftedCalendarFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider, Provider<EventService> eventSvcProvider) {  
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
   * Static factory used by the generated component; it forwards every provider to the constructor
   * unchanged.
   */
  public static MembersInjector<ShiftedCalendarFragment> create(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider, Provider<EventService> eventSvcProvider) {  
      return new ShiftedCalendarFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webViewClientProvider, navManagerProvider, eventSvcProvider);
  }

  /**
   * Fields are filled from the top of the hierarchy down: AmpFragment, then CalendarFragment, then
   * this class.
   */
  @Override
  public void injectMembers(ShiftedCalendarFragment instance) {
      com.zenvevia.amp.lib.base.AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
      com.zenvevia.amp.lib.base.AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
      // Unlike the other lines, this passes the Provider object itself, so no ImageLoader is
      // created during injection.
      com.zenvevia.amp.lib.base.AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
      com.zenvevia.amp.lib.base.AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
      com.zenvevia.amp.lib.base.AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
      com.zenvevia.amp.lib.base.AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
      com.zenvevia.amp.lib.base.AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
      // The same EventService binding feeds two fields, one declared in CalendarFragment and this
      // class's own. Each comes from a separate get() call, so they are the same object only if
      // the binding returns a shared instance.
      com.zenvevia.amp.lib.schedule.CalendarFragment_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    injectEventSvc(instance, eventSvcProvider.get());
      }

  /**
   * Writes the package-private field directly; setStartOfMonth and setEndOfMonth read it, so it
   * must be set before those run.
   */
  public static void injectEventSvc(ShiftedCalendarFragment instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }
}
