package com.zenvevia.amp.lib.di;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapFragment;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapFragment_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment_MembersInjector;
import com.zenvevia.amp.lib.postcard.PostcardFragment;
import com.zenvevia.amp.lib.postcard.PostcardFragment_MembersInjector;
import com.zenvevia.amp.lib.postcard.PostcardManager;
import com.zenvevia.amp.lib.postcard.PostcardManager_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleAdapter_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DayEventFragment;
import com.zenvevia.amp.lib.schedule.DayEventFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter;
import com.zenvevia.amp.lib.schedule.ScheduleFragment;
import com.zenvevia.amp.lib.slider.SlideMenuFragment;
import com.zenvevia.amp.lib.slider.SlideMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.sn.ProfilePostModFragment;
import com.zenvevia.amp.lib.sn.twitter.TwitterFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component. The private inject methods fill the injectable fields of
 * fragments and adapters that the Android framework creates itself.
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Passed on as-is to fragments and to PostcardManager. It must be assigned before any inject
     * method runs, because nothing here checks it for null.
     */
    private Provider<ImageLoader> imageLoaderProvider;

    /**
     * Dereferenced with get() in injectGoogleMapFragment, so it must be non-null before that
     * method runs.
     */
    private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;

    private final ApplicationComponent applicationComponent;

    /**
     * Handed to the static module proxies for the web view client, menu adapter and menu manager
     * each time one of them is needed.
     */
    private final ActivityModule activityModule;

    /**
     * Base-class injectors run first, then the SlideMenuFragment ones. navigationManager() is
     * called twice, once for the AmpListFragment field and once for SlideMenuFragment's own. The
     * same instance is returned so the caller can use it directly.
     */
    private SlideMenuFragment injectSlideMenuFragment(SlideMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        // checkNotNull throws NullPointerException with this message when the application
        // component returns null. A missing dependency therefore fails here, during injection,
        // rather than at first use inside the fragment.
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        SlideMenuFragment_MembersInjector.injectNavigationManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // The Provider itself is handed over, not an ImageLoader, so the fragment resolves the
        // loader only when it calls get(). No loader is obtained during injection.
        SlideMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * Fills the seven AmpFragment fields first, then the map lifecycle helper.
     */
    private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(
                instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(
                instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        // The module method is called on every injection, and this component keeps no web view
        // client between calls. Whether fragments share one instance depends only on the module.
        AmpFragment_MembersInjector.injectWebViewClient(
                instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // Unlike the image loader, the lifecycle helper is resolved here with get(), so the
        // fragment keeps whatever object the provider returns at injection time. Injecting the
        // same fragment again calls get() again. This throws NullPointerException if the provider
        // field was never assigned.
        GoogleMapFragment_MembersInjector.injectLifecycleHelper(
                instance, provideMapLifecycleHelperProvider.get());
        return instance;
    }

    /**
     * Adapters only get the three AmpAdapter fields: header factory, web client and formatter.
     * They have no sponsor service or navigation manager.
     */
    private MessageInboxFragment.MessageAdapter injectMessageAdapter(MessageInboxFragment.MessageAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(
                instance,
                ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        // The formatter comes from this component's accessor and is fetched anew on every
        // injection.
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * Runs in three layers: AmpListFragment fields, then AbstractMenuFragment fields, then
     * MessageInboxFragment's own. The header factory and static header manager are each requested
     * twice, once in the first layer and once in the second.
     */
    private MessageInboxFragment injectMessageInboxFragment(MessageInboxFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // The menu adapter and menu manager come from the activity module, not from the
        // application component, so they are not null-checked here.
        AbstractMenuFragment_MembersInjector.injectAdapter(
                instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance,
                ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        // The message manager, adapter, formatter and view model factory are all obtained through
        // this component's own accessors.
        MessageInboxFragment_MembersInjector.injectMessageManager(instance, getMessageManager());
        // The adapter is fetched through this component's own accessor on every injection, not
        // read from a field here.
        MessageInboxFragment_MembersInjector.inject_adapter(instance, getMessageAdapter());
        MessageInboxFragment_MembersInjector.injectFormatter(instance, this.getAdapterFormatter());
        MessageInboxFragment_MembersInjector.injectViewModelFactory(
                instance, getAEGViewModelFactoryOfMessageInboxViewModel());
        return instance;
    }

    /**
     * PostcardManager is not a fragment; its only injected member is the image loader provider.
     */
    private PostcardManager injectPostcardManager(PostcardManager instance) {
        PostcardManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * Same AmpFragment fields as the other AmpFragment subclasses, plus a postcard manager from
     * this component's accessor.
     */
    private PostcardFragment injectPostcardFragment(PostcardFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(
                instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(
                instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(
                instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // The postcard manager is fetched through this component's accessor on every injection,
        // not read from a stored field.
        PostcardFragment_MembersInjector.injectPostcardManager(
                instance, getPostcardManager());
        return instance;
    }

    /**
     * Only two fields are filled here, with no sponsor service or header factory. Each value is
     * checked for null.
     */
    private AmpExpandableListFragment injectAmpExpandableListFragment(AmpExpandableListFragment instance) {
        AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpExpandableListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * TwitterFragment gets only the four AmpListFragment fields.
     */
    private TwitterFragment injectTwitterFragment(TwitterFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * This is the base AmpListFragment set: sponsor service, static header manager, header factory
     * and navigation manager.
     */
    private AmpListFragment injectAmpListFragment(AmpListFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same three AmpAdapter fields as the message adapter.
     */
    private MultipleDaysFragment.MultipleDaysAdapter injectMultipleDaysAdapter(MultipleDaysFragment.MultipleDaysAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(
                instance,
                ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * The AmpListFragment fields are set first, then the event service, the adapter and the
     * repeated header fields from MultipleDaysFragment's own injector.
     */
    private MultipleDaysFragment injectMultipleDaysFragment(MultipleDaysFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // A null from eventService() stops injection here, after the four base fields have already
        // been written.
        MultipleDaysFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        MultipleDaysFragment_MembersInjector.injectAdapter(
                instance, getMultipleDaysAdapter());
        // MultipleDaysFragment injects the static header manager and header factory again through
        // its own injector, after the AmpListFragment ones. Both pairs come from separate calls to
        // the application component. If two injectors write the same field, the later write is the
        // value that stays.
        MultipleDaysFragment_MembersInjector.injectStaticHEaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        MultipleDaysFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only AmpFragment fields are injected here; ProfilePostModFragment adds none of its own.
     */
    private ProfilePostModFragment injectProfilePostModFragment(ProfilePostModFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(
                instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(
                instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(
                instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(
                instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The AmpAdapter fields go first, then the event service that AbstractScheduleAdapter adds.
     */
    private ScheduleAdapter injectScheduleAdapter(ScheduleAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(
                instance,
                ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        AbstractScheduleAdapter_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Schedule fragments fill the AmpListFragment fields first, then five AbstractScheduleFragment
     * fields.
     */
    private AbstractScheduleFragment injectAbstractScheduleFragment(AbstractScheduleFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(
                instance, getScheduleAdapter());
        // The bookmark adapter comes from the same module method as the menu adapter. It is called
        // on every injection, independently of getScheduleAdapter().
        AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        // The location manager is the only application-level value that schedule fragments alone
        // request.
        AbstractScheduleFragment_MembersInjector.injectMLocationManager(
                instance, Preconditions.checkNotNull(applicationComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injection order is AmpListFragment, then AbstractScheduleFragment, then DayEventFragment's
     * own event service.
     */
    private DayEventFragment injectDayEventFragment(DayEventFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(
                instance, getScheduleAdapter());
        AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectMLocationManager(
                instance, Preconditions.checkNotNull(applicationComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // DayEventFragment has its own eventSvc injector on top of the one from
        // AbstractScheduleFragment. Each receives the result of a separate eventService() call,
        // checked for null on its own.
        DayEventFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * ScheduleFragment gets exactly the AbstractScheduleFragment set, with no fields of its own.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(
                instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(
                instance,
                Preconditions.checkNotNull(applicationComponent.getHeaderFactory(),
                "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(
                instance, Preconditions.checkNotNull(applicationComponent.navigationManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectEventSvc(
                instance, Preconditions.checkNotNull(applicationComponent.eventService(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(
                instance, getScheduleAdapter());
        AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(
                instance,
                Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(),
                "Cannot return null from a non-@Nullable component method"));
        AbstractScheduleFragment_MembersInjector.injectMLocationManager(
                instance, Preconditions.checkNotNull(applicationComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }
}
