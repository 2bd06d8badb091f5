package com.zenvevia.amp.aeg_library.di.component;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveTriviaListFragment;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_MenuManagerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.ff.FriendFinderFragment;
import com.zenvevia.amp.lib.ff.FriendFinderFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.locations.NearestLocationFragment;
import com.zenvevia.amp.lib.locations.NearestLocationFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapFragment;
import com.zenvevia.amp.lib.map.gps_map.GoogleMapFragment_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuFragment;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment_MembersInjector;
import com.zenvevia.amp.lib.postcard.PostcardFragment;
import com.zenvevia.amp.lib.postcard.PostcardFragment_MembersInjector;
import com.zenvevia.amp.lib.postcard.PostcardManager;
import com.zenvevia.amp.lib.postcard.PostcardManager_MembersInjector;
import com.zenvevia.amp.lib.slider.SlideMenuFragment;
import com.zenvevia.amp.lib.slider.SlideMenuFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects dependencies into the fragments, adapters and managers of the AEG activity component.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
    /**
     * Supplies the web view client, menu manager and menu adapter; each use goes back to the
     * module, so every injected field triggers its own module call.
     */
    private ActivityModule activityModule;
    /**
     * App-level source of shared managers. Each getter is wrapped in checkNotNull, so a null
     * return stops injection with a NullPointerException carrying the given message.
     */
    private AEGAppComponent aEGAppComponent;
    /**
     * This one provider object is handed to fragments, adapters and the postcard manager, rather
     * than an image loader resolved here.
     */
    private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;
    /**
     * Read with get() only inside injectGoogleMapFragment, once per map fragment injected.
     */
    private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;

    /**
     * Base fragment members go in before the subclass's own members. The web view client is
     * requested from the module twice, once for the base field and once for this class's web
     * client field.
     */
    private ChallengeObjectiveDetailFragment injectChallengeObjectiveDetailFragment(ChallengeObjectiveDetailFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        // If this getter returns null, the NullPointerException leaves the fragment with only the
        // sponsor service set. The same partial state applies at every later checkNotNull in these
        // methods.
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        ChallengeObjectiveDetailFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        // Set last, after every base member is in place.
        ChallengeObjectiveDetailFragment_MembersInjector.injectAdapter(instance, getChallengeDetailMenuAdapter());
        // Returns the same object that was passed in, so a caller can inject and use it in one
        // expression.
        return instance;
    }

    /**
     * Receives only the base fragment members; no members of the trivia list class itself are set
     * here.
     */
    private ChallengeObjectiveTriviaListFragment injectChallengeObjectiveTriviaListFragment(ChallengeObjectiveTriviaListFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * List fragments take a smaller base set than AmpFragment: no sales force manager, web view
     * client or image loader provider.
     */
    private FriendFinderFragment injectFriendFinderFragment(FriendFinderFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        FriendFinderFragment_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        FriendFinderFragment_MembersInjector.injectFfManager(instance, getFriendFinderManager());
        // A new HostProvider is created for every fragment passed in, so two fragments never
        // receive the same one from this method.
        FriendFinderFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
        // The navigation manager is fetched from the app component a second time for this class's
        // own field. The base field was filled above.
        FriendFinderFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Expandable-list base members come first. The static header manager is then requested again
     * for the accordion's own injector, so the app component is asked twice.
     */
    private AccordionMenuFragment injectAccordionMenuFragment(AccordionMenuFragment instance) {
        AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(this.activityModule));
        AccordionMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        // The formatter comes from getAdapterFormatter, the same source every adapter below uses.
        AccordionMenuFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        AccordionMenuFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        return instance;
    }

    /**
     * Every adapter receives the same three members in this order: header factory, web client,
     * formatter. The web client is a fresh module call per adapter.
     */
    private ChallengeDetailMenuAdapter injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    private NearestLocationFragment.NearestLocationAdapter injectNearestLocationAdapter(NearestLocationFragment.NearestLocationAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * Three levels run in order: list fragment base, abstract menu base, then the fragment's own
     * members. Header factory and static header manager are requested at both base levels that
     * declare them.
     */
    private NearestLocationFragment injectNearestLocationFragment(NearestLocationFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // Menu adapter and menu manager come from the activity module, one call each per fragment
        // injected.
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        // This fragment's own adapter is set after the menu adapter from the abstract menu level,
        // so both fields are filled.
        NearestLocationFragment_MembersInjector.injectAdapter(instance, getNearestLocationAdapter());
        NearestLocationFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private NearestLocationMenuFragment.NearestLocationMenuAdapter injectNearestLocationMenuAdapter(NearestLocationMenuFragment.NearestLocationMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * Same three-level order as injectNearestLocationFragment, but this fragment receives no
     * location manager.
     */
    private NearestLocationMenuFragment injectNearestLocationMenuFragment(NearestLocationMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationMenuFragment_MembersInjector.injectAdapter(instance, getNearestLocationMenuAdapter());
        NearestLocationMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The navigation manager is requested twice: once for the list base field and once for the
     * slide menu's own navigation manager field.
     */
    private SlideMenuFragment injectSlideMenuFragment(SlideMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        SlideMenuFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // Gets the shared image loader provider even though the list base injects none.
        SlideMenuFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        return instance;
    }

    /**
     * Full AmpFragment base set first, then the map lifecycle helper.
     */
    private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // Taken from its provider at this point, so the helper is resolved each time a map
        // fragment is injected, not when the component is built.
        GoogleMapFragment_MembersInjector.injectLifecycleHelper(instance, this.provideMapLifecycleHelperProvider.get());
        return instance;
    }

    private MessageInboxFragment.MessageAdapter injectMessageAdapter(MessageInboxFragment.MessageAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * The inbox gets a menu adapter at the abstract menu level and its own message adapter through
     * inject_adapter. Both are set, the menu adapter first.
     */
    private MessageInboxFragment injectMessageInboxFragment(MessageInboxFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(this.activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        MessageInboxFragment_MembersInjector.injectMessageManager(instance, getMessageManager());
        MessageInboxFragment_MembersInjector.inject_adapter(instance, getMessageAdapter());
        MessageInboxFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        // Set last; a failure in any earlier step leaves the view model factory unset.
        MessageInboxFragment_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfMessageInboxViewModel());
        return instance;
    }

    /**
     * Only the image loader provider is injected; nothing else is set on the manager here.
     */
    private PostcardManager injectPostcardManager(PostcardManager instance) {
        PostcardManager_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        return instance;
    }

    private PostcardFragment injectPostcardFragment(PostcardFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, this.imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(this.aEGAppComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(this.activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // getPostcardManager is called once per fragment injected, after all base members.
        PostcardFragment_MembersInjector.injectPostcardManager(instance, getPostcardManager());
        return instance;
    }

    /**
     * Only the two expandable-list base members are set. Subclasses such as AccordionMenuFragment
     * have their own method to receive the rest.
     */
    private AmpExpandableListFragment injectAmpExpandableListFragment(AmpExpandableListFragment instance) {
        AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(this.aEGAppComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }
}
