package com.zenvevia.amp.aeg_library.di.component;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.DropinButton.DropinButtonFragment;
import com.zenvevia.amp.lib.HomeActivity_MembersInjector;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.axs.AxsActivity;
import com.zenvevia.amp.lib.axs.AxsActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragmentActivity_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_MenuManagerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideImageMenuAdapterFactory;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.gallery.GalleryAdapter_MembersInjector;
import com.zenvevia.amp.lib.gallery.GalleryFragment;
import com.zenvevia.amp.lib.gallery.GalleryFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.map.ar.ArMapFragment;
import com.zenvevia.amp.lib.map.ar.ArMapFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.GridMenuFragment;
import com.zenvevia.amp.lib.menu.GridMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileAdapter;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity;
import com.zenvevia.amp.lib.messaging.NotificationLandingActivity_MembersInjector;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity_MembersInjector;
import com.zenvevia.amp.lib.rss.LocalRssFragment;
import com.zenvevia.amp.lib.rss.LocalRssFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.CalendarFragment;
import com.zenvevia.amp.lib.schedule.CalendarFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventFragment;
import com.zenvevia.amp.lib.schedule.EventFragment_MembersInjector;
import com.zenvevia.amp.lib.score.ScorecardFragment;
import com.zenvevia.amp.lib.score.ScorecardFragment_MembersInjector;
import com.zenvevia.amp.lib.sn.AbstractProfileFragment;
import com.zenvevia.amp.lib.web.PageFragment;
import com.zenvevia.amp.lib.web.PageFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped injector. Every inject method fills the superclass members first and the
 * concrete class's own members last, so a subclass field never sees an unset base field. Each
 * method returns the same instance it was given.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
  /**
   * Handed to targets as a provider, not as a resolved loader, so the loader is fetched when the
   * target asks for it rather than at injection time.
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;

  /**
   * Source of all app-wide dependencies. It must be assigned before any inject method runs, or the
   * first dereference throws a NullPointerException.
   */
  private AEGAppComponent aEGAppComponent;

  private Provider<BaseActivityHelper> provideActivityHelperProvider;

  private Provider<PostLaunchTask> providePostLaunchTaskProvider;

  private Provider<SyncCallableService> provideSyncCallableSvcProvider;

  private Provider<CheckRevisionTask> provideCheckRevisionTaskProvider;

  /**
   * Passed to the ActivityModule factory proxies on every injection. Like aEGAppComponent, it must
   * be set before any inject method is called.
   */
  private ActivityModule activityModule;

  /**
   * Only the navigation manager is injected here. A null from the app component fails fast with a
   * NullPointerException carrying the message below, not later inside the activity.
   */
  private BarcodeCaptureActivity injectBarcodeCaptureActivity(
      BarcodeCaptureActivity instance) {
    BarcodeCaptureActivity_MembersInjector.injectNavManager(
        instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three injector layers run in hierarchy order: HomeActivity, then AmpFragmentActivity, then
   * NotificationLandingActivity. Moving a later layer first would let it run against base fields
   * that are still unset.
   */
  private NotificationLandingActivity injectNotificationLandingActivity(
      NotificationLandingActivity instance) {
    HomeActivity_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfHomeViewModel());
    // A new ServiceManager is built for this field, and another one for the AmpFragmentActivity
    // field below. The two fields never share an instance.
    HomeActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    HomeActivity_MembersInjector.injectLoadingService(instance, getLoadingService());
    HomeActivity_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectServiceManager(instance, new ServiceManager());
    AmpFragmentActivity_MembersInjector.injectSponsorService(instance, getSponsorService());
    // The four provider-backed values are resolved with get() at injection time. Whether repeated
    // calls return one shared object depends on each provider, not on this method.
    AmpFragmentActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    AmpFragmentActivity_MembersInjector.injectCheckRevisionTask(instance, provideCheckRevisionTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectPostTask(instance, providePostLaunchTaskProvider.get());
    AmpFragmentActivity_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
    // Each app-component lookup is wrapped in checkNotNull, so a null repository or manager stops
    // injection at this step. Fields set before it stay set, and fields after it stay unset.
    AmpFragmentActivity_MembersInjector.injectItemRepository(instance, Preconditions.checkNotNull(aEGAppComponent.itemRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNull(aEGAppComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragmentActivity_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The helper is fetched a second time for the subclass's own field. The two fields match only
    // if the provider returns the same object on each get().
    NotificationLandingActivity_MembersInjector.injectHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * AxsActivity receives only its own manager. No base-class members are injected here.
   */
  private AxsActivity injectAxsActivity(AxsActivity instance) {
    AxsActivity_MembersInjector.injectAxsManager(instance, getAxsManager());
    return instance;
  }

  /**
   * Standard AmpFragment block: sponsor service, SalesForce manager, image loader provider, header
   * factory, static header manager, web view client and navigation manager. The fragment methods
   * below repeat it in this order before adding their own members.
   */
  private DropinButtonFragment injectDropinButtonFragment(DropinButtonFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The web view client comes from the activity module on each call rather than from a stored
    // provider. Whether targets share one client depends on the module method.
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * After the base block, this fragment gets a new HostProvider per injection and the
   * registered-user dependency.
   */
  private ScorecardFragment injectScorecardFragment(ScorecardFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ScorecardFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    ScorecardFragment_MembersInjector.injectRegisterUser(instance, getRegisterUser());
    return instance;
  }

  /**
   * Only the AmpFragment members are set. Fields declared by a subclass of this abstract fragment
   * are left untouched by this method.
   */
  private AbstractProfileFragment injectAbstractProfileFragment(
      AbstractProfileFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The calendar fragment adds the event service on top of the base block. A null event service
   * fails the injection with the message below.
   */
  private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    CalendarFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The grid menu gets its adapter from the activity module after the base block.
   */
  private GridMenuFragment injectGridMenuFragment(GridMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    GridMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideImageMenuAdapterFactory.proxyProvideImageMenuAdapter(activityModule));
    return instance;
  }

  /**
   * The AR map fragment receives the same location manager lookup that the activity layer uses,
   * again null-checked.
   */
  private ArMapFragment injectArMapFragment(ArMapFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    ArMapFragment_MembersInjector.injectLocMan(instance, Preconditions.checkNotNull(aEGAppComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The adapter layer (header factory, web client, formatter) is set before the gallery's own
   * image loader provider. This order matches the class hierarchy.
   */
  private GalleryAdapter injectGalleryAdapter(GalleryAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    GalleryAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * The gallery fragment's adapter is obtained after all base members are in place.
   */
  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    GalleryFragment_MembersInjector.injectAdapter(instance, getGalleryAdapter());
    return instance;
  }

  /**
   * The menu manager is taken from the activity module after the AmpFragment block.
   */
  private PageFragment injectPageFragment(PageFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    return instance;
  }

  /**
   * Three layers in order: AmpFragment, PageFragment (menu manager), then LocalRssFragment. The
   * image loader provider is injected twice because the base fragment and this class each hold
   * their own field.
   */
  private LocalRssFragment injectLocalRssFragment(LocalRssFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    LocalRssFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * Three layers in order: AmpFragment, PageFragment (menu manager), then the event fragment's own
   * event service. A null event service stops injection after the menu manager is set.
   */
  private EventFragment injectEventFragment(EventFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    EventFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aEGAppComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the adapter-layer members are set. The tile adapter gets no image loader provider here,
   * unlike the gallery adapter.
   */
  private StaggeredTileAdapter injectStaggeredTileAdapter(StaggeredTileAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }
}
