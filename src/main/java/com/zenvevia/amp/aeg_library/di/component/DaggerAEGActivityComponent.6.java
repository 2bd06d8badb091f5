package com.zenvevia.amp.aeg_library.di.component;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_MenuManagerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.MenuFragment;
import com.zenvevia.amp.lib.menu.MenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment_MembersInjector;
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment;
import com.zenvevia.amp.lib.rss.LocalRssMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment_MembersInjector;
import com.zenvevia.amp.lib.tour.TourFragment;
import com.zenvevia.amp.lib.tour.TourFragment_MembersInjector;
import com.zenvevia.amp.lib.tour.TourFragment_TourAdapter_MembersInjector;
import com.zenvevia.amp.lib.web.UrlFragment;
import com.zenvevia.amp.lib.web.UrlFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Private helpers that inject dependencies into fragments and adapters.
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
  /**
   * Parent app-wide component that supplies the shared managers. Each of its getters used here
   * passes through Preconditions.checkNotNull, so a null shows up as a NullPointerException at
   * injection time, not later inside the fragment.
   */
  private AEGAppComponent aEGAppComponent;

  /**
   * Source of the web view client, menu manager and menu adapter. Every injection calls the module
   * again through the factory proxies, so whether two fragments share one object depends on the
   * module method, not on this class.
   */
  private ActivityModule activityModule;

  /**
   * Held as a provider and handed over as-is, never resolved with get() here, so each receiving
   * class decides when and how often to ask for an image loader.
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;

  /**
   * Unlike the image loader provider, this one is resolved with get() at injection time, so
   * SubscribeFragment receives the service itself rather than a provider.
   */
  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  /**
   * Fills the AmpFragment fields first, then the StaggeredTileFragment ones. If any checkNotNull
   * throws, the fields set by earlier steps stay set and the fragment is left partly injected.
   */
  private StaggeredTileFragment injectStaggeredTileFragment(StaggeredTileFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    // Preconditions.checkNotNull returns its argument when it is non-null and throws
    // NullPointerException with this message otherwise. The same wrapping recurs for every app
    // component getter below.
    AmpFragment_MembersInjector.injectSalesForceManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The web view client comes from the activity module, not the app component, so it is not
    // null-checked here.
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(
        activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    StaggeredTileFragment_MembersInjector.injectMenuManager(instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    StaggeredTileFragment_MembersInjector.injectAdapter(instance, getStaggeredTileAdapter());
    return instance;
  }

  /**
   * Fills the AmpListFragment fields, then the AbstractMenuFragment ones. The header factory and
   * static header manager are fetched twice, once for each injector, and each fetch is a separate
   * call on the app component. This same sequence is repeated in every menu fragment injector
   * below, so a new base class field must be added to each of them.
   */
  private AbstractMenuFragment injectAbstractMenuFragment(AbstractMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapters get their own injection: the AmpAdapter fields, then the TourAdapter location and
   * navigation managers. No sponsor service or static header manager is set on adapters.
   */
  private TourFragment.TourAdapter injectTourAdapter(TourFragment.TourAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
    		instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.locationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the full AbstractMenuFragment sequence, since TourFragment is accepted by those
   * injectors, and then adds its own adapter.
   */
  private TourFragment injectTourFragment(TourFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance,
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Set after the menu adapter from AbstractMenuFragment, so this is the last adapter assignment
    // made on the fragment.
    TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
    return instance;
  }

  private LocalRssMenuFragment injectLocalRssMenuFragment(LocalRssMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // A new HostProvider is built for each injection. None is shared between fragments or held by
    // this component.
    LocalRssMenuFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    return instance;
  }

  private RotatingImageMenuFragment injectRotatingImageMenuFragment(
      RotatingImageMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Receives the same provider object that the AmpFragment-based classes get, not a resolved
    // loader.
    RotatingImageMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private SubscribeFragment injectSubscribeFragment(SubscribeFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // As in LocalRssMenuFragment, a fresh HostProvider is built for each injected fragment.
    SubscribeFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    SubscribeFragment_MembersInjector.injectEventSvc(
        instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.eventService(), 
            "Cannot return null from a non-@Nullable component method"));
    // Resolved now. If the provider throws, the exception leaves this method after all earlier
    // fields are already set.
    SubscribeFragment_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    return instance;
  }

  /**
   * UrlFragment gets a web view client twice: once through the AmpFragment injector and once
   * through its own. Each is a separate call to the module, so the two fields may hold different
   * objects unless the module returns a shared one.
   */
  private UrlFragment injectUrlFragment(UrlFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    UrlFragment_MembersInjector.injectWebViewClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    return instance;
  }

  private MenuFragment injectMenuFragment(MenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance,
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // MenuFragment sets the navigation manager again for its own injector, on top of the one set
    // by the AmpListFragment injector.
    MenuFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * FavoritableMenuAdapter takes the AmpAdapter fields plus the image loader provider. Unlike
   * TourAdapter, it gets no location or navigation manager.
   */
  private FavoritableMenuFragment.FavoritableMenuAdapter injectFavoritableMenuAdapter(
      FavoritableMenuFragment.FavoritableMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
    		instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector.injectProviderForImageLoader(
        instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Runs the MenuFragment injector as well as the AbstractMenuFragment ones, so the navigation
   * manager is fetched four times from the app component: once each for AmpListFragment,
   * MenuFragment and FavoritableMenuFragment, plus once more for the adapter it receives.
   */
  private FavoritableMenuFragment injectFavoritableMenuFragment(FavoritableMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, 
        ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, 
        ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    MenuFragment_MembersInjector.injectNavManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The adapter comes from getFavoritableMenuAdapter and is set after the menu adapter from
    // AbstractMenuFragment.
    FavoritableMenuFragment_MembersInjector.injectAdapter(instance, getFavoritableMenuAdapter());
    FavoritableMenuFragment_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like UrlFragment, this gets the web view client twice, once for the AmpFragment field and once
   * for its own. It also gets the image loader provider twice, with the same provider object both
   * times.
   */
  private ChallengeInstructionsFragment injectChallengeInstructionsFragment(
      ChallengeInstructionsFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance,
        Preconditions.checkNotNull(
            aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, 
        Preconditions.checkNotNull(
            aEGAppComponent.navigationManager(), 
            "Cannot return null from a non-@Nullable component method"));
    ChallengeInstructionsFragment_MembersInjector.injectWebClient(
        instance, 
        ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    ChallengeInstructionsFragment_MembersInjector.injectProviderForImageLoader(
        instance, imageLoaderProvider);
    return instance;
  }
}
