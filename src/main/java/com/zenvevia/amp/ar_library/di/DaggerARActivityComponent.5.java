package com.zenvevia.amp.ar_library.di;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_MenuManagerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideImageMenuAdapterFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.gallery.GalleryAdapter;
import com.zenvevia.amp.lib.gallery.GalleryAdapter_MembersInjector;
import com.zenvevia.amp.lib.gallery.GalleryFragment;
import com.zenvevia.amp.lib.gallery.GalleryFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.map.ar.ArMapFragment;
import com.zenvevia.amp.lib.map.ar.ArMapFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.GridMenuFragment;
import com.zenvevia.amp.lib.menu.GridMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileAdapter;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileFragment_MembersInjector;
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

/**
 * Activity-level component. Members that can differ per activity are requested from
 * activityModule, and the rest are fetched from aRApplicationComponent through its accessor
 * methods. Each injectX method fills the fields of an instance that already exists and returns
 * that same instance; it never constructs one.
 */
public final class DaggerARActivityComponent implements ARActivityComponent {
  private ActivityModule activityModule;

  /**
   * Handed on as a provider rather than a resolved image loader, so receivers decide when to fetch
   * one. This one field is given to every fragment and adapter injected here.
   */
  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;

  private ARApplicationComponent aRApplicationComponent;

  /**
   * Members declared on the fragment base class are set first and the subclass's own members last.
   * This is Dagger's supertype-first order, so a subclass step never runs before the base fields
   * are in place.
   */
  private ScorecardFragment injectScorecardFragment(ScorecardFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    // Every application-component value is null-checked. A null makes checkNotNull throw a
    // NullPointerException with this message, which stops the method partway. The sponsor service
    // set on the line above stays set, and every later member is left unset.
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The web view client is requested from activityModule on every injection. This class holds no
    // copy of it.
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Each scorecard fragment gets its own new HostProvider, which is never shared with another
    // fragment.
    ScorecardFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    ScorecardFragment_MembersInjector.injectRegisterUser(instance, getRegisterUser());
    return instance;
  }

  /**
   * Profile fragments receive only the fragment-base members and nothing of their own.
   */
  private AbstractProfileFragment injectAbstractProfileFragment(AbstractProfileFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Calendar and event fragments both take eventService from the application component. A null
    // service fails the null check and leaves this member unset.
    CalendarFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GridMenuFragment injectGridMenuFragment(GridMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Grid menus get the image menu adapter from activityModule. This is not the plain menu
    // adapter that AbstractMenuFragment receives.
    GridMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideImageMenuAdapterFactory.proxyProvideImageMenuAdapter(activityModule));
    return instance;
  }

  private ArMapFragment injectArMapFragment(ArMapFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // A null location manager fails the null check, so a map fragment is never left with this
    // member unset by a completed injection.
    ArMapFragment_MembersInjector.injectLocMan(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapters get the AmpAdapter members: header factory, web client and formatter. They get no
   * sponsor service, SalesForce manager or nav manager. The gallery adapter alone also receives
   * the image loader provider.
   */
  private GalleryAdapter injectGalleryAdapter(GalleryAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    GalleryAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The adapter is obtained through getGalleryAdapter on each gallery fragment injection and is
    // set after all base members.
    GalleryFragment_MembersInjector.injectAdapter(instance, getGalleryAdapter());
    return instance;
  }

  private PageFragment injectPageFragment(PageFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Page fragments add only the menu manager from activityModule to the fragment-base members.
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));

    return instance;
  }

  private LocalRssFragment injectLocalRssFragment(LocalRssFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // LocalRssFragment takes its menu manager through PageFragment's injector, so it is wired like
    // a page fragment plus its own image loader provider. A member added to PageFragment's
    // injection has to be added here as well.
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    LocalRssFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private EventFragment injectEventFragment(EventFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // EventFragment also goes through PageFragment's menu-manager step before its own event
    // service. A change to PageFragment's members affects this method too.
    PageFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    EventFragment_MembersInjector.injectEventSvc(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.eventService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike the gallery adapter, the staggered tile adapter receives no image loader provider.
   */
  private StaggeredTileAdapter injectStaggeredTileAdapter(StaggeredTileAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  private StaggeredTileFragment injectStaggeredTileFragment(StaggeredTileFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(
        instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    StaggeredTileFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    // The tile adapter comes from getStaggeredTileAdapter on each injection and is set after the
    // menu manager.
    StaggeredTileFragment_MembersInjector.injectAdapter(instance, getStaggeredTileAdapter());
    return instance;
  }

  /**
   * Menu fragments are wired through the list-fragment base. They get only the sponsor service,
   * static header manager, header factory and nav manager there, with no SalesForce manager, image
   * loader provider or web view client.
   */
  private AbstractMenuFragment injectAbstractMenuFragment(AbstractMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The menu adapter and menu manager are requested from activityModule on each injection.
    // Nothing here keeps the results, so whether two fragments share one depends on the module.
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    // The header factory and static header manager are set a second time at the menu-fragment
    // level. Each call asks the application component again and runs its own null check, so both
    // levels hold whatever the component returns at that moment.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance,
        Preconditions.checkNotNull(
            aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
}
