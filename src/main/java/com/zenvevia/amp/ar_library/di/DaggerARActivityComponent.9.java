package com.zenvevia.amp.ar_library.di;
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
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment;
import com.zenvevia.amp.lib.menu.navigation.NavigationMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.tile.AbstractTileAdapter;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment;
import com.zenvevia.amp.lib.subscriptions.FilterRSSFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fills the injectable fields of activity-level fragments, adapters, map plugins and managers.
 * Values come from the application component, the activity module and the providers held here.
 * aRApplicationComponent, activityModule and the providers must be set before any inject method
 * runs, or the first access throws NullPointerException.
 */
public final class DaggerARActivityComponent implements ARActivityComponent
{
/**
 * Every value read through this field goes through Preconditions.checkNotNull. A null from the
 * application component throws NullPointerException with the given message instead of leaving a
 * field null. Fields set earlier in the same inject method stay set on the instance.
 */
private ARApplicationComponent aRApplicationComponent;
private ActivityModule activityModule;
/**
 * Passed on as a provider rather than a loader, so each receiver pulls the image loader when it
 * needs one instead of at injection time.
 */
private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;
/**
 * Resolved with get() each time a DirectionToolbarPlugin is injected. Whether injections share one
 * DirectionsPlugin depends on how this provider is scoped.
 */
private Provider<DirectionsPlugin> provideDirectionsPluginProvider;

/**
 * Base-class fields are set before subclass fields, so a subclass setter always writes last. Only
 * the shown AmpFragment and ToggleMenuFragment setters are called here.
 */
private ToggleMenuFragment injectToggleMenuFragment(ToggleMenuFragment instance)
{
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // ToggleMenuFragment has its own nav manager and sponsor service setters beside the
    // AmpFragment ones, so both levels receive a value. Dropping either call leaves that level's
    // field unset.
    ToggleMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ToggleMenuFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    return instance;
}

/**
 * The web client is obtained twice from the activity module, once for the AmpFragment level and
 * once for ChallengeCompletionFragment. If the module method builds a new client per call, the two
 * fields hold different objects.
 */
private ChallengeCompletionFragment injectChallengeCompletionFragment(ChallengeCompletionFragment instance)
{
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    ChallengeCompletionFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    ChallengeCompletionFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
}

/**
 * Takes Object and casts to AmpAdapter on every call. Any argument that is not an AmpAdapter
 * throws ClassCastException at the first setter.
 */
private Object injectTopicArrayAdapter(Object instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(((AmpAdapter) instance), Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(((AmpAdapter) instance), ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(((AmpAdapter) instance), getAdapterFormatter());
    return instance;
}

/**
 * Injects three class levels in order: AmpListFragment, then AbstractMenuFragment, then
 * FilterRSSFragment. The header factory and static header manager are each set twice because the
 * first two levels each take them through their own setter.
 */
private FilterRSSFragment injectFilterRSSFragment(FilterRSSFragment instance)
{
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    // The menu adapter and menu manager are requested from the activity module anew on each call,
    // not held in this component.
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    // The list adapter comes from getTopicArrayAdapter() at injection time, so each
    // FilterRSSFragment is handed the adapter returned for that call.
    FilterRSSFragment_MembersInjector.injectListAdapter(instance, getTopicArrayAdapter());
    FilterRSSFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
}

/**
 * Same three-level order as the RSS filter fragment. The CarouselMenuFragment nav manager setter
 * runs last, after the AmpListFragment one.
 */
private CarouselMenuFragment injectCarouselMenuFragment(CarouselMenuFragment instance)
{
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    CarouselMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

private NavigationMenuFragment injectNavigationMenuFragment(NavigationMenuFragment instance)
{
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    NavigationMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
}

private BadgesAdapter injectBadgesAdapter(BadgesAdapter instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
}

/**
 * The badges adapter is taken from getBadgesAdapter() when the fragment is injected. The menu
 * manager is taken from the activity module.
 */
private AMPBadgesFragment injectAMPBadgesFragment(AMPBadgesFragment instance)
{
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    AMPBadgesFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AMPBadgesFragment_MembersInjector.injectAdapter(instance, getBadgesAdapter());
    return instance;
}

/**
 * Only the static header manager is set here. Nothing else on MenuManager is filled by this
 * method.
 */
private MenuManager injectMenuManager(MenuManager instance)
{
    MenuManager_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

private AmpMapView injectAmpMapView(AmpMapView instance)
{
    AmpMapView_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * Each injected MapStateDelegate gets its own new GpsMapDebugPlugin, so no debug plugin is ever
 * shared between delegates.
 */
private MapStateDelegate injectMapStateDelegate(MapStateDelegate instance)
{
    // The location manager must be non-null. A null from the application component throws before
    // the debug plugin is set.
    MapStateDelegate_MembersInjector.injectLm(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    MapStateDelegate_MembersInjector.injectDebugPlugin(instance, new GpsMapDebugPlugin());
    return instance;
}

private ChallengeObjectiveMenuAdapter injectChallengeObjectiveMenuAdapter(ChallengeObjectiveMenuAdapter instance)
{
    ChallengeObjectiveMenuAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * The parking service comes from getParkingService() and is set before the nav manager check. If
 * that check throws, the parking service stays set.
 */
private AdvancedParkingMapPlugin injectAdvancedParkingMapPlugin(AdvancedParkingMapPlugin instance)
{
    AdvancedParkingMapPlugin_MembersInjector.injectParkingService(instance, getParkingService());
    AdvancedParkingMapPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

private LocationDelegate injectLocationDelegate(LocationDelegate instance)
{
    LocationDelegate_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

private KindleMapController injectKindleMapController(KindleMapController instance)
{
    KindleMapController_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * The friend finder manager and friend markers are obtained through getFriendFinderManager() and
 * getFriendMarkers() on each injection.
 */
private FriendFinderPlugin injectFriendFinderPlugin(FriendFinderPlugin instance)
{
    FriendFinderPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    FriendFinderPlugin_MembersInjector.injectFriendMarkers(instance, getFriendMarkers());
    return instance;
}

/**
 * ToolbarPlugin fields go first, then DirectionToolbarPlugin fields. The location manager is set
 * at both levels because each declares its own setter.
 */
private DirectionToolbarPlugin injectDirectionToolbarPlugin(DirectionToolbarPlugin instance)
{
    ToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    ToolbarPlugin_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    ToolbarPlugin_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    DirectionToolbarPlugin_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
    // Calling get() here resolves the directions plugin eagerly, during injection rather than on
    // first use.
    DirectionToolbarPlugin_MembersInjector.injectDirectionsPlugin(instance, provideDirectionsPluginProvider.get());
    return instance;
}

/**
 * The image loader goes in as a provider, so nothing is loaded when this method runs.
 */
private StaticHeaderManager injectStaticHeaderManager(StaticHeaderManager instance)
{
    StaticHeaderManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    StaticHeaderManager_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
}

/**
 * The same three AmpAdapter setters appear in every adapter inject method here. A new AmpAdapter
 * field needs a setter call added to each of them.
 */
private AmpAdapter injectAmpAdapter(AmpAdapter instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
}

/**
 * ImageMenuAdapter adds only the image loader provider on top of the AmpAdapter fields, set after
 * them.
 */
private ImageMenuAdapter injectImageMenuAdapter(ImageMenuAdapter instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    ImageMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
}

private AbstractTileAdapter injectAbstractTileAdapter(AbstractTileAdapter instance)
{
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
}
}
