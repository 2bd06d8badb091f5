package com.zenvevia.amp.ar_library.di;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment;
import com.zenvevia.amp.lib.challenge.ChallengeInstructionsFragment_MembersInjector;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDetailFragment_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_MenuManagerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.FavoritableMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.MenuFragment;
import com.zenvevia.amp.lib.menu.MenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment;
import com.zenvevia.amp.lib.menu.RotatingImageMenuFragment_MembersInjector;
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

/**
 * Fills the fields of fragments and list adapters from two sources: the activity-scoped
 * ActivityModule and the application-wide ARApplicationComponent. Every inject method below fills
 * fields on the object it is given and returns that same object, so callers can chain on the
 * result. All of them dereference activityModule and aRApplicationComponent, and most read
 * imageLoaderProvider or provideSyncCallableSvcProvider, so these fields must be set before any
 * inject method runs. If they are not, injection fails with a NullPointerException part way
 * through.
 */
public final class DaggerARActivityComponent implements ARActivityComponent {
	/**
	 * Its get() is called once per SubscribeFragment injection. Whether every fragment receives
	 * the same service depends on how this provider is bound.
	 */
	private Provider<SyncCallableService> provideSyncCallableSvcProvider;

	private ActivityModule activityModule;

	private ARApplicationComponent aRApplicationComponent;

	/**
	 * This provider is handed to fragments and adapters as it is, not unwrapped. Each consumer
	 * calls it when it needs an image loader, so no loader is created during injection.
	 */
	private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;

	/**
	 * Base-class (AmpAdapter) fields are filled first, then the TourAdapter-specific location and
	 * navigation managers.
	 */
	private TourFragment.TourAdapter injectTourAdapter(TourFragment.TourAdapter instance) {
		// Preconditions.checkNotNull throws a NullPointerException with this message as soon as
		// the application component returns null. A broken binding therefore fails at injection
		// instead of leaving a null field that fails later.
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
		TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(aRApplicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method"));
		TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * The order follows the class chain: AmpListFragment fields, then AbstractMenuFragment fields,
	 * then TourFragment's own adapter. Header factory and static header manager are fetched and
	 * null-checked again for each layer, so the parent component is queried twice per injection.
	 */
	private TourFragment injectTourFragment(TourFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		// This runs after the AbstractMenuFragment adapter step, so a TourFragment-level adapter
		// is in place on top of the menu adapter from the module.
		TourFragment_MembersInjector.injectAdapter(instance, getTourAdapter());
		return instance;
	}

	/**
	 * Same base sequence as the other menu fragments, plus a host provider.
	 */
	private LocalRssMenuFragment injectLocalRssMenuFragment(LocalRssMenuFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		// A new HostProvider is built for every injected fragment, so two fragments never share
		// one.
		LocalRssMenuFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
		return instance;
	}

	/**
	 * Same base sequence as the other menu fragments. The image loader is passed as a provider and
	 * resolved only when the fragment asks for it.
	 */
	private RotatingImageMenuFragment injectRotatingImageMenuFragment(RotatingImageMenuFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		RotatingImageMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		return instance;
	}

	/**
	 * Same base sequence, then the subscription-specific services. The callable service is
	 * resolved here, at injection time, rather than passed as a provider.
	 */
	private SubscribeFragment injectSubscribeFragment(SubscribeFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		// A fresh HostProvider is created for each SubscribeFragment, separate from any given to
		// other fragments.
		SubscribeFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
		SubscribeFragment_MembersInjector.injectEventSvc(instance, Preconditions.checkNotNull(aRApplicationComponent.eventService(), "Cannot return null from a non-@Nullable component method"));
		SubscribeFragment_MembersInjector.injectCallableSvc(instance, provideSyncCallableSvcProvider.get());
		return instance;
	}

	/**
	 * Plain AmpFragment sequence, not the list/menu one: it adds the SalesForce manager and image
	 * loader and has no menu adapter or menu manager.
	 */
	private UrlFragment injectUrlFragment(UrlFragment instance) {
		AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		// The module's web view client method is called a second time for the UrlFragment-level
		// field. The two fields hold the same object only if the module returns a shared instance.
		UrlFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		return instance;
	}

	/**
	 * Base list and menu sequence, then MenuFragment's own navigation manager, which is fetched
	 * and null-checked again even though the AmpListFragment step already injected one.
	 */
	private MenuFragment injectMenuFragment(MenuFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		MenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * AmpAdapter fields first, then the image loader provider specific to FavoritableMenuAdapter.
	 */
	private FavoritableMenuFragment.FavoritableMenuAdapter injectFavoritableMenuAdapter(FavoritableMenuFragment.FavoritableMenuAdapter instance) {
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
		FavoritableMenuFragment_FavoritableMenuAdapter_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		return instance;
	}

	/**
	 * Runs the full MenuFragment sequence before the FavoritableMenuFragment steps. Whatever the
	 * later steps write is what the fragment is left with.
	 */
	private FavoritableMenuFragment injectFavoritableMenuFragment(FavoritableMenuFragment instance) {
		AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
		AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
		AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		MenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		// Set after the AbstractMenuFragment adapter step, so the favoritable adapter is installed
		// last.
		FavoritableMenuFragment_MembersInjector.injectAdapter(instance, getFavoritableMenuAdapter());
		// Navigation manager is queried and null-checked a third time here, after the
		// AmpListFragment and MenuFragment steps.
		FavoritableMenuFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * AmpFragment sequence, then the challenge-specific web client and image loader. Both of those
	 * are requested again rather than reusing the values from the base step.
	 */
	private ChallengeInstructionsFragment injectChallengeInstructionsFragment(ChallengeInstructionsFragment instance) {
		AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		// A separate call to the module method; it matches the AmpFragment-level web view client
		// only if the module returns a shared instance.
		ChallengeInstructionsFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		ChallengeInstructionsFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		return instance;
	}

	/**
	 * Only the AmpAdapter base fields are filled; this adapter has no fields of its own injected
	 * here.
	 */
	private ChallengeDetailMenuAdapter injectChallengeDetailMenuAdapter(ChallengeDetailMenuAdapter instance) {
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
		return instance;
	}

	/**
	 * AmpFragment sequence, then the objective detail fragment's own web client and its adapter.
	 * The adapter is obtained during this injection, so each fragment gets whatever
	 * getChallengeDetailMenuAdapter returns at that moment.
	 */
	private ChallengeObjectiveDetailFragment injectChallengeObjectiveDetailFragment(ChallengeObjectiveDetailFragment instance) {
		AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
		AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getSalesForceManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
		AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions.checkNotNull(aRApplicationComponent.getHeaderFactory(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions.checkNotNull(aRApplicationComponent.getStaticHeaderManager(), "Cannot return null from a non-@Nullable component method"));
		AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		AmpFragment_MembersInjector.injectNavManager(instance, Preconditions.checkNotNull(aRApplicationComponent.navigationManager(), "Cannot return null from a non-@Nullable component method"));
		ChallengeObjectiveDetailFragment_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
		ChallengeObjectiveDetailFragment_MembersInjector.injectAdapter(instance, getChallengeDetailMenuAdapter());
		return instance;
	}
}
