package com.zenvevia.amp.aeg_library.di.component;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.PostLaunchTask_MembersInjector;
import com.zenvevia.amp.lib.PostLoadingService;
import com.zenvevia.amp.lib.PostLoadingService_MembersInjector;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.badge.AMPBadgesFragment;
import com.zenvevia.amp.lib.badge.AMPBadgesFragment_MembersInjector;
import com.zenvevia.amp.lib.badge.BadgesAdapter;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionFragment_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_MenuManagerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.map.AmpMapView;
import com.zenvevia.amp.lib.map.AmpMapView_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.GpsMapDebugPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionToolbarPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendFinderPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.parking.AdvancedParkingMapPlugin_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin_MembersInjector;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment;
import com.zenvevia.amp.lib.menu.CarouselMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.MenuManager_MembersInjector;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager_MembersInjector;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.tile.AbstractTileAdapter;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService_MembersInjector;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component for the AEG library. App-wide objects come from aEGAppComponent, while
 * web client, menu adapter and menu manager come from activityModule. Each inject method fills an
 * instance that was built elsewhere and returns that same instance.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
  /**
   * Every getter result read from this component goes through Preconditions.checkNotNull. A null
   * from it therefore fails the injection with a NullPointerException carrying the message shown,
   * rather than leaving a null field behind.
   */
  private AEGAppComponent aEGAppComponent;

  private ActivityModule activityModule;

  /**
   * Handed on as a provider, not as a loader instance, so each consumer decides when to call
   * get().
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;

  private Provider<DirectionsPlugin> provideDirectionsPluginProvider;

  private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;

  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  /**
   * Fills the AmpFragment base-class fields before the fields declared on
   * ChallengeCompletionFragment. Dagger injects supertype members before subtype members, so keep
   * that order.
   */
  private ChallengeCompletionFragment injectChallengeCompletionFragment(ChallengeCompletionFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // This goes back to the module a second time, separately from the injectWebViewClient call
    // above. The two fields hold the same object only if the module returns one.
    ChallengeCompletionFragment_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    // The same provider object is stored in the base-class field and in the subclass field.
    ChallengeCompletionFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  // The adapter's own type isn't visible here, so it is injected through its AmpAdapter base.
  private Object injectTopicArrayAdapter(Object instance) {
    AmpAdapter adapter = (AmpAdapter) instance;
    AmpAdapter_MembersInjector.injectHeaderFactory(
        adapter,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        adapter, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(adapter, getAdapterFormatter());
    return instance;
  }

  /**
   * Injection runs through three levels: AmpListFragment, then AbstractMenuFragment, then
   * FilterRSSFragment. Header factory and static header manager are set at two levels because each
   * level's injector writes only its own fields. Dropping either call leaves that level's field
   * null.
   */
  private FilterRSSFragment injectFilterRSSFragment(FilterRSSFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // The list adapter comes from getTopicArrayAdapter, not from the module's menu adapter set
    // just above.
    FilterRSSFragment_MembersInjector.injectListAdapter(instance, getTopicArrayAdapter());
    FilterRSSFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Same three-level order as FilterRSSFragment. The navigation manager is set both on the
   * AmpListFragment field and on the CarouselMenuFragment field.
   */
  private CarouselMenuFragment injectCarouselMenuFragment(CarouselMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    CarouselMenuFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Beyond the AmpFragment base fields, only the menu manager is set here. No menu adapter is
   * injected for this fragment.
   */
  private NavigationMenuFragment injectNavigationMenuFragment(NavigationMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    NavigationMenuFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  /**
   * Sets the three AmpAdapter base fields: header factory, web client and formatter. The same trio
   * is used in injectAmpAdapter, injectImageMenuAdapter, injectAbstractTileAdapter and
   * injectTopicArrayAdapter.
   */
  private BadgesAdapter injectBadgesAdapter(BadgesAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  private AMPBadgesFragment injectAMPBadgesFragment(AMPBadgesFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AMPBadgesFragment_MembersInjector.injectMenuManager(
        instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    // The adapter comes from getBadgesAdapter rather than from the module's menu adapter that the
    // menu fragments receive.
    AMPBadgesFragment_MembersInjector.injectAdapter(instance, getBadgesAdapter());
    return instance;
  }

  /**
   * Only the static header manager is injected into MenuManager here.
   */
  private MenuManager injectMenuManager(MenuManager instance) {
    MenuManager_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AmpMapView injectAmpMapView(AmpMapView instance) {
    AmpMapView_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Every injected MapStateDelegate gets its own new GpsMapDebugPlugin. No debug plugin is shared
   * between delegates.
   */
  private MapStateDelegate injectMapStateDelegate(MapStateDelegate instance) {
    MapStateDelegate_MembersInjector.injectLm(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    MapStateDelegate_MembersInjector.injectDebugPlugin(instance, new GpsMapDebugPlugin());
    return instance;
  }

  private ChallengeObjectiveMenuAdapter injectChallengeObjectiveMenuAdapter(ChallengeObjectiveMenuAdapter instance) {
    ChallengeObjectiveMenuAdapter_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The parking service comes from getParkingService, and the navigation manager from the app
   * component.
   */
  private AdvancedParkingMapPlugin injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin instance) {
    AdvancedParkingMapPlugin_MembersInjector.injectParkingService(instance, getParkingService());
    AdvancedParkingMapPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LocationDelegate injectLocationDelegate(LocationDelegate instance) {
    LocationDelegate_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private KindleMapController injectKindleMapController(KindleMapController instance) {
    KindleMapController_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both the friend finder manager and the friend markers are resolved at injection time and stay
   * fixed in the plugin's fields afterwards.
   */
  private FriendFinderPlugin injectFriendFinderPlugin(FriendFinderPlugin instance) {
    FriendFinderPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    FriendFinderPlugin_MembersInjector.injectFriendMarkers(instance, getFriendMarkers());
    return instance;
  }

  /**
   * The location manager is written twice: once into the ToolbarPlugin base field and once into
   * the DirectionToolbarPlugin field. Both read the same app-component getter.
   */
  private DirectionToolbarPlugin injectDirectionToolbarPlugin(DirectionToolbarPlugin instance) {
    ToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    DirectionToolbarPlugin_MembersInjector.injectLocationManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    // get() is called once here, so the plugin keeps whichever DirectionsPlugin the provider
    // returned at injection time.
    DirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(instance, provideDirectionsPluginProvider.get());
    return instance;
  }

  /**
   * Receives the image loader as a provider and the navigation manager from the app component.
   */
  private StaticHeaderManager injectStaticHeaderManager(StaticHeaderManager instance) {
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AmpAdapter injectAmpAdapter(AmpAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  private ImageMenuAdapter injectImageMenuAdapter(ImageMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    // The image loader provider is the only addition beyond the AmpAdapter base fields.
    ImageMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private AbstractTileAdapter injectAbstractTileAdapter(AbstractTileAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  /**
   * ServiceToTableMap and HostProvider are created new on each injection, so this service shares
   * neither object with PostLoadingService. The callable service is read from its provider once,
   * at injection time.
   */
  private SponsorLoadingService injectSponsorLoadingService(SponsorLoadingService instance) {
    SponsorLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    SponsorLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    SponsorLoadingService_MembersInjector.injectHostProvider(instance, new HostProvider());
    SponsorLoadingService_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
  }

  /**
   * This service gets its own new ServiceToTableMap, separate from the one given to
   * SponsorLoadingService. The download callable and the callable service are each fixed by a
   * single provider get() call.
   */
  private PostLoadingService injectPostLoadingService(PostLoadingService instance) {
    PostLoadingService_MembersInjector.injectServiceToTableMap(instance, new ServiceToTableMap());
    PostLoadingService_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    PostLoadingService_MembersInjector.injectMessageManager(instance, getMessageManager());
    PostLoadingService_MembersInjector.injectDownloadMessagesCallable(
        instance, provideDownloadMessageCallableProvider.get());
    return instance;
  }

  /**
   * The dependencies are requested in the order written: friend finder manager, sponsor service,
   * then the sponsor and post loading services from their getters.
   */
  private PostLaunchTask injectPostLaunchTask(PostLaunchTask instance) {
    PostLaunchTask_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    PostLaunchTask_MembersInjector.injectSponsorService(instance, getSponsorService());
    PostLaunchTask_MembersInjector.injectSponsorLoadingService(instance, getSponsorLoadingService());
    PostLaunchTask_MembersInjector.injectPostLoadingService(instance, getPostLoadingService());
    return instance;
  }
}
