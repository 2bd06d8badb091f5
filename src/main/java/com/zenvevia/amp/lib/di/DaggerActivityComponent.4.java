package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveTriviaListFragment;
import com.zenvevia.amp.lib.ff.FriendFinderFragment;
import com.zenvevia.amp.lib.ff.FriendFinderFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.locations.NearestLocationFragment;
import com.zenvevia.amp.lib.locations.NearestLocationFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment;
import com.zenvevia.amp.lib.locations.NearestLocationMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.MenuFragment;
import com.zenvevia.amp.lib.menu.MenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuFragment;
import com.zenvevia.amp.lib.menu.accordion.AccordionMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.web.UrlFragment;
import com.zenvevia.amp.lib.web.UrlFragment_MembersInjector;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated component that wires dependencies into activity-level UI components,
 * including member injection for fragments, menus, adapters and location views.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Not final and never checked in the inject methods, so it must hold a provider before any of
     * them runs. Otherwise fragments receive whatever it holds at that moment.
     */
    private Provider<ImageLoader> imageLoaderProvider;
    /**
     * Source of app-wide dependencies. Its getters are called again for every field of every
     * injection, and a null result is rejected where it is used.
     */
    private final ApplicationComponent applicationComponent;
    /**
     * Supplies activity-level objects: menu adapter, menu manager and web view client. It is read
     * on each injection, never cached here.
     */
    private final ActivityModule activityModule;

    /**
     * Steps run from the topmost base class down: AmpListFragment fields, then
     * AbstractMenuFragment fields, then NearestLocationFragment fields. Each class in the
     * hierarchy has its own injector, so a dependency such as the header factory is set once per
     * class that declares a field for it. Dropping one of those calls leaves that class's field
     * unset even if another class got the value.
     */
    private NearestLocationFragment injectNearestLocationFragment(NearestLocationFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // application component returns null. Injection then stops part-way, and the fragment is
        // left with only the earlier fields set.
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // Each proxy call invokes the ActivityModule method again rather than reusing an earlier
        // result. Whether fragments share a menu adapter or menu manager depends on what the
        // module returns.
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        // This overrides nothing in the base classes. The nearest-location adapter goes into
        // NearestLocationFragment's own field, while the base menu adapter set earlier stays in
        // AbstractMenuFragment's field.
        NearestLocationFragment_MembersInjector.injectAdapter(instance, getNearestLocationAdapter());
        NearestLocationFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // Returns the same instance it was given, so callers can inject and use the object in one
        // expression.
        return instance;
    }

    /**
     * Fills only the AmpAdapter fields: header factory, web client and formatter. The adapter
     * class declares nothing further to inject.
     */
    private NearestLocationMenuFragment.NearestLocationMenuAdapter injectNearestLocationMenuAdapter(NearestLocationMenuFragment.NearestLocationMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * Same base-class sequence as NearestLocationFragment. It differs only in the last two steps,
     * which set the menu fragment's own adapter and navigation manager.
     */
    private NearestLocationMenuFragment injectNearestLocationMenuFragment(NearestLocationMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        NearestLocationMenuFragment_MembersInjector.injectAdapter(instance, getNearestLocationMenuAdapter());
        NearestLocationMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AmpFragment fields first, then the single UrlFragment field. The navigation manager, header
     * factory and static header manager must all be non-null.
     */
    private UrlFragment injectUrlFragment(UrlFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        // The provider itself is passed, not an ImageLoader, so the fragment fetches the loader
        // only when it calls get(). Every injected type that takes an image loader receives this
        // same field.
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // A second call to the module supplies the UrlFragment field, apart from the AmpFragment
        // one set above. The two fields share an object only if the module returns the same one on
        // each call.
        UrlFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        return instance;
    }

    /**
     * MenuFragment adds only its own navigation manager after the AmpListFragment and
     * AbstractMenuFragment steps.
     */
    private MenuFragment injectMenuFragment(MenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        MenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AmpAdapter fields first, then the adapter's own image loader provider.
     */
    private FavoritableMenuFragment.FavoritableMenuAdapter injectFavoritableMenuAdapter(FavoritableMenuFragment.FavoritableMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * Extends the MenuFragment sequence with one more class level. The navigation manager is
     * therefore set three times, once each for AmpListFragment, MenuFragment and
     * FavoritableMenuFragment.
     */
    private FavoritableMenuFragment injectFavoritableMenuFragment(FavoritableMenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        MenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // The favoritable adapter comes from getFavoritableMenuAdapter and goes into this class's
        // field. The base menu adapter from the module stays in AbstractMenuFragment's field.
        FavoritableMenuFragment_MembersInjector.injectAdapter(instance, getFavoritableMenuAdapter());
        FavoritableMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AmpListFragment fields, then FriendFinderFragment's location manager, friend finder manager,
     * host provider and navigation manager.
     */
    private FriendFinderFragment injectFriendFinderFragment(FriendFinderFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        FriendFinderFragment_MembersInjector.injectMLocationManager(instance, Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
        FriendFinderFragment_MembersInjector.injectFfManager(instance, getFriendFinderManager());
        // A new HostProvider is built for every injection, so no two FriendFinderFragment
        // instances share one.
        FriendFinderFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
        FriendFinderFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The base is AmpExpandableListFragment, not AmpListFragment, so no sponsor service is set
     * here. The static header manager is set at both class levels.
     */
    private AccordionMenuFragment injectAccordionMenuFragment(AccordionMenuFragment instance) {
        AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        // Asks the module for a menu manager again, as the other menu fragments do. There is no
        // shared instance at this level.
        AccordionMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
        AccordionMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AccordionMenuFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        AccordionMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * Sets only the AmpAdapter fields.
     */
    private ChallengeDetailMenuAdapter injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

    /**
     * ChallengeInstructionsFragment keeps its own web client and image loader provider alongside
     * the AmpFragment ones. Each comes from a separate read, the web client from a separate module
     * call.
     */
    private ChallengeInstructionsFragment injectChallengeInstructionsFragment(ChallengeInstructionsFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        ChallengeInstructionsFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        ChallengeInstructionsFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        return instance;
    }

    /**
     * AmpFragment fields first, then this fragment's web client and detail menu adapter.
     */
    private ChallengeObjectiveDetailFragment injectChallengeObjectiveDetailFragment(ChallengeObjectiveDetailFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        ChallengeObjectiveDetailFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        // The adapter comes from getChallengeDetailMenuAdapter, not from the module's menu
        // adapter.
        ChallengeObjectiveDetailFragment_MembersInjector.injectAdapter(instance, getChallengeDetailMenuAdapter());
        return instance;
    }

    /**
     * Only AmpFragment fields are set. This class declares no injected fields of its own.
     */
    private ChallengeObjectiveTriviaListFragment injectChallengeObjectiveTriviaListFragment(ChallengeObjectiveTriviaListFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(applicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(applicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(applicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
        AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
        AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(applicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }
}
