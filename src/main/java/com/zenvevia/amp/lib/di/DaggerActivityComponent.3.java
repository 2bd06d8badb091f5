package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.HomeActivity_MembersInjector;
import com.zenvevia.amp.lib.MainActivity;
import com.zenvevia.amp.lib.MainActivity_MembersInjector;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity_MembersInjector;
import com.zenvevia.amp.lib.axs.AxsActivity;
import com.zenvevia.amp.lib.axs.AxsActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity;
import com.zenvevia.amp.lib.base.AMPExpandableListActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragmentActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.beacon.NotificationActivity2;
import com.zenvevia.amp.lib.beacon.NotificationActivity2_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.map.AmpMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity;
import com.zenvevia.amp.lib.map.parking.AbstractParkingMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity;
import com.zenvevia.amp.lib.map.tiled.TileMapActivity_MembersInjector;
import com.zenvevia.amp.lib.menu.GridMenuFragment;
import com.zenvevia.amp.lib.menu.GridMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.ToggleMenuActivity;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity_MembersInjector;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity_MembersInjector;
import com.zenvevia.amp.lib.schedule.CalendarFragment;
import com.zenvevia.amp.lib.schedule.CalendarFragment_MembersInjector;
import com.zenvevia.amp.lib.score.ScorecardFragment;
import com.zenvevia.amp.lib.score.ScorecardFragment_MembersInjector;
import com.zenvevia.amp.lib.sn.AbstractProfileFragment;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity_MembersInjector;
import com.zenvevia.amp.lib.tutorial.TutorialActivity;
import com.zenvevia.amp.lib.tutorial.TutorialActivity_MembersInjector;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires members into activities and fragments from this component's providers, its ActivityModule
 * and the parent ApplicationComponent. Each inject method sets members in a fixed order:
 * base-class injectors first (HomeActivity, then AmpFragmentActivity or AmpFragment), then the
 * concrete type's own. Keep that order when adding members so subclass fields set later can rely
 * on base fields already being present.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * These providers are not final and are read by every inject method. They must all be assigned
     * before any inject method runs, or the first get() throws NullPointerException.
     */
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<BaseActivityHelper> provideActivityHelperProvider;
    private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;
    private Provider<DownloadMessagesCallable> provideDownloadMessageCallableProvider;
    private Provider<PostLaunchTask> providePostLaunchTaskProvider;
    private Provider<SyncCallableService> provideSyncCallableSvcProvider;
    private final ActivityModule activityModule;
    private final ApplicationComponent applicationComponent;

    /**
     * MainActivity gets HomeActivity's members before its own, so it must stay assignable to
     * HomeActivity. navManager is set twice, once through each injector, each from its own
     * navigationManager() call. Dropping either call leaves one of the two fields null.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        // A new ServiceManager is built on every injection, so instances are never shared between
        // activities.
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        // checkNotNull throws NullPointerException with this message if the application component
        // returns null. The fields injected before it stay set, so a failure leaves the instance
        // partly injected.
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        MainActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
        MainActivity_MembersInjector.injectPostLaunchTask(instance, providePostLaunchTaskProvider.get());
        MainActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        MainActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
        MainActivity_MembersInjector.injectDownloadMessageCallable(instance, provideDownloadMessageCallableProvider.get());
        MainActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
        // The provider itself is handed over, not an ImageLoader. The activity fetches the loader
        // when it calls get(), not at injection time.
        MainActivity_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        MainActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the four HomeActivity members. Subclasses that reuse these calls above repeat them
     * in this same order.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Targets the HomeActivity in the home package. The fully qualified name and the "2" suffix
     * keep it apart from injectHomeActivity, which takes the lib-package HomeActivity and a
     * different member set.
     */
    private com.zenvevia.amp.lib.home.HomeActivity injectHomeActivity2(com.zenvevia.amp.lib.home.HomeActivity instance) {
        AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        com.zenvevia.amp.lib.home.HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AMPActivity members first, then AmpMapActivity, then the parking-specific service. The
     * location manager must be non-null or injection stops before the friend finder and parking
     * members are set.
     */
    private AbstractParkingMapActivity injectAbstractParkingMapActivity(AbstractParkingMapActivity instance) {
        AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        AmpMapActivity_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        AmpMapActivity_MembersInjector.injectFfManager(instance, getFriendFinderManager());
        // A fresh HostProvider per activity, as in injectMainActivity.
        AmpMapActivity_MembersInjector.injectHostProvider(instance, new HostProvider());
        AbstractParkingMapActivity_MembersInjector.injectParkingService(instance, getParkingService());
        return instance;
    }

    /**
     * Only the helper and sponsor service are set; the activity receives no nav manager here.
     */
    private TileMapActivity injectTileMapActivity(TileMapActivity instance) {
        AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        TileMapActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        return instance;
    }

    /**
     * The helper is set through AMPExpandableListActivity's own injector, not AMPActivity's, but
     * comes from the same provider as the other activities.
     */
    private AMPExpandableListActivity injectAMPExpandableListActivity(AMPExpandableListActivity instance) {
        AMPExpandableListActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        return instance;
    }

    /**
     * Only the nav manager is set; the activity receives no helper from this component.
     */
    private NotificationActivity2 injectNotificationActivity2(NotificationActivity2 instance) {
        NotificationActivity2_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
        AMPActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        TutorialActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * ToggleMenuActivity receives both the HomeActivity and the AmpFragmentActivity member sets,
     * so it must be assignable to both. The same block is repeated for
     * AppDomainAccessManagementActivity and NotificationLandingActivity; a member added to either
     * base injector has to be added in all of them.
     */
    private ToggleMenuActivity injectToggleMenuActivity(ToggleMenuActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // A second ServiceManager, separate from the one given to the HomeActivity field above.
        // The two fields on this instance never refer to the same object.
        AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
        AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(applicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The nav manager is set before the sponsor service. A null navigationManager() stops
     * injection before the sponsor service is assigned.
     */
    private FullScreenSponsorActivity injectFullScreenSponsorActivity(FullScreenSponsorActivity instance) {
        FullScreenSponsorActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        FullScreenSponsorActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        return instance;
    }

    /**
     * Same HomeActivity and AmpFragmentActivity sequence as ToggleMenuActivity, plus an event
     * manager taken from applicationComponent.eventService() last.
     */
    private AppDomainAccessManagementActivity injectAppDomainAccessManagementActivity(AppDomainAccessManagementActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
        AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(applicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        AppDomainAccessManagementActivity_MembersInjector.injectEventManager(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the nav manager is set, and it must be non-null.
     */
    private BarcodeCaptureActivity injectBarcodeCaptureActivity(BarcodeCaptureActivity instance) {
        BarcodeCaptureActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same base sequence as ToggleMenuActivity. The activity helper is then set again through
     * NotificationLandingActivity's own injector, each time from a separate
     * provideActivityHelperProvider.get() call.
     */
    private NotificationLandingActivity injectNotificationLandingActivity(NotificationLandingActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
        HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
        HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
        AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
        AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
        AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(applicationComponent.itemRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(applicationComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
        AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        NotificationLandingActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
        return instance;
    }

    /**
     * AxsActivity receives only the axs manager. It gets no helper or nav manager from this
     * component.
     */
    private AxsActivity injectAxsActivity(AxsActivity instance) {
        AxsActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
        return instance;
    }

    /**
     * AmpFragment members are set in the same seven-step order for every fragment below.
     * Fragment-specific members always come after them.
     */
    private DropinButtonFragment injectDropinButtonFragment(DropinButtonFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        // The web view client is obtained by calling the module directly on each injection instead
        // of through a stored provider. Every fragment makes its own call.
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ScorecardFragment injectScorecardFragment(ScorecardFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // The HostProvider and registered user are set after the AmpFragment base members.
        ScorecardFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
        ScorecardFragment_MembersInjector.injectRegisterUser(instance, getRegisterUser());
        return instance;
    }

    /**
     * Receives only the AmpFragment base members, with nothing specific to the profile fragment.
     */
    private AbstractProfileFragment injectAbstractProfileFragment(AbstractProfileFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // The event service comes from the application component and must be non-null; it is set
        // after the shared fragment members.
        CalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(applicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private GridMenuFragment injectGridMenuFragment(GridMenuFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // The adapter comes straight from the module, one call per injected fragment, after the
        // shared members.
        GridMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideImageMenuAdapterFactory.proxyProvideImageMenuAdapter(activityModule));
        return instance;
    }
}
