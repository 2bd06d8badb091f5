package com.zenvevia.amp.ar_library.di;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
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
import com.zenvevia.amp.lib.sn.twitter.TwitterFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity component that fills fields of fragments, adapters and PostcardManager.
 * Application-wide objects come from aRApplicationComponent and activity-level ones from
 * activityModule.
 */
public final class DaggerARActivityComponent implements ARActivityComponent {
  /**
   * Parent component that supplies the application-wide objects. It must be set before any inject
   * method runs, because every method dereferences it without a null check.
   */
  private ARApplicationComponent aRApplicationComponent;

  /**
   * Activity-level module. The web view client, menu manager and menu adapter come from calling
   * its methods directly, with no caching in this class. Each injected object gets whatever the
   * module returns on that call.
   */
  private ActivityModule activityModule;

  /**
   * Read once per GoogleMapFragment injection. Whether two map fragments share one
   * MapLifecycleHelper depends on how this provider is scoped, not on this class.
   */
  private Provider<MapLifecycleHelper> provideMapLifecycleHelperProvider;

  /**
   * Shared by every fragment, adapter and PostcardManager that takes an image loader. Replacing it
   * changes what all of them resolve on their next get().
   */
  private com_zenvevia_amp_ar_library_di_ARApplicationComponent_imageLoader imageLoaderProvider;

  /**
   * Each inject method fills the fields of an already constructed instance and returns that same
   * instance, so callers can chain it. None of them create the object being injected.
   */
  private ChallengeObjectiveTriviaListFragment injectChallengeObjectiveTriviaListFragment(
      ChallengeObjectiveTriviaListFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    // Every application-level dependency goes through Preconditions.checkNotNull. If the parent
    // component returns null, injection stops here with a NullPointerException carrying this
    // message, instead of leaving a null field that fails later inside the fragment. The same rule
    // holds for every checkNotNull call in this class.
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The fragment receives the Provider itself, not a loaded instance. It resolves an image
    // loader only when it calls get(), so imageLoaderProvider must be assigned before this method
    // runs, or the fragment stores null.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The module method is called again for every injection. Two fragments in the same activity
    // receive separate results unless ActivityModule itself keeps one instance.
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FriendFinderFragment injectFriendFinderFragment(FriendFinderFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    FriendFinderFragment_MembersInjector.injectMLocationManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    FriendFinderFragment_MembersInjector.injectFfManager(instance, getFriendFinderManager());
    // A new HostProvider is constructed for each FriendFinderFragment. It is never shared with
    // other fragments or held by this component.
    FriendFinderFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
    // Navigation manager is set twice: once through the list-fragment base injector and once
    // through FriendFinderFragment's own. Each injector writes the field declared on its own
    // class, so removing either leaves one of those fields null.
    FriendFinderFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects the expandable-list base fields first, then AccordionMenuFragment's own. The static
   * header manager is written at both levels because each class declares its own field.
   */
  private AccordionMenuFragment injectAccordionMenuFragment(AccordionMenuFragment instance) {
    AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AccordionMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AccordionMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AccordionMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AccordionMenuFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    AccordionMenuFragment_MembersInjector.injectProviderForImageLoader(instance,
        imageLoaderProvider);
    return instance;
  }

  /**
   * Adapters get only the three base adapter fields. Nothing specific to the nearest-location
   * adapter is injected here.
   */
  private NearestLocationFragment.NearestLocationAdapter injectNearestLocationAdapter(
      NearestLocationFragment.NearestLocationAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  private NearestLocationFragment injectNearestLocationFragment(NearestLocationFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // NearestLocationFragment is injected through three layers in order: list fragment base, then
    // menu fragment base, then its own members. The header factory and static header manager are
    // written at both base layers, so every level's copy is filled.
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Its own adapter field is filled after the menu base adapter at 131. The two are separate
    // fields, and both end up set.
    NearestLocationFragment_MembersInjector.injectAdapter(instance, getNearestLocationAdapter());
    NearestLocationFragment_MembersInjector.injectLocationManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method"));
    NearestLocationFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NearestLocationMenuFragment.NearestLocationMenuAdapter injectNearestLocationMenuAdapter(
      NearestLocationMenuFragment.NearestLocationMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  private NearestLocationMenuFragment injectNearestLocationMenuFragment(
      NearestLocationMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    NearestLocationMenuFragment_MembersInjector.injectAdapter(instance,
        getNearestLocationMenuAdapter());
    NearestLocationMenuFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SlideMenuFragment injectSlideMenuFragment(SlideMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // SlideMenuFragment takes the navigation manager through both the list base injector and its
    // own field, so both fields hold the parent component's result.
    SlideMenuFragment_MembersInjector.injectNavigationManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    SlideMenuFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  /**
   * GoogleMapFragment gets the full fragment base set plus the map lifecycle helper. The helper is
   * injected last.
   */
  private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // get() runs during injection, so the helper exists before the fragment uses it. A provider
    // that throws here aborts injection of the whole fragment.
    GoogleMapFragment_MembersInjector.injectLifecycleHelper(instance,
        provideMapLifecycleHelperProvider.get());
    return instance;
  }

  private MessageInboxFragment.MessageAdapter injectMessageAdapter(
      MessageInboxFragment.MessageAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpAdapter_MembersInjector.injectWebClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    return instance;
  }

  private MessageInboxFragment injectMessageInboxFragment(MessageInboxFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // MessageInboxFragment goes through the same base layers as NearestLocationFragment. It then
    // receives its message manager, message adapter, formatter and view-model factory. Each of
    // these is resolved anew for every injection.
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    MessageInboxFragment_MembersInjector.injectMessageManager(instance, getMessageManager());
    // The adapter handed in here is built and injected separately from the fragment. Changing
    // injectMessageAdapter changes what this fragment receives.
    MessageInboxFragment_MembersInjector.inject_adapter(instance, getMessageAdapter());
    MessageInboxFragment_MembersInjector.injectFormatter(instance, getAdapterFormatter());
    MessageInboxFragment_MembersInjector.injectViewModelFactory(instance, getAEGViewModelFactoryOfMessageInboxViewModel());
    return instance;
  }

  /**
   * PostcardManager is not a fragment. Only its image loader provider is set, and none of the
   * parent component's objects are read.
   */
  private PostcardManager injectPostcardManager(PostcardManager instance) {
    PostcardManager_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    return instance;
  }

  private PostcardFragment injectPostcardFragment(PostcardFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getSalesForceManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpFragment_MembersInjector.injectWebViewClient(instance, ActivityModule_ProvideAmpWebViewClientFactory.proxyProvideAmpWebViewClient(activityModule));
    AmpFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The postcard manager is resolved per fragment injection. Two PostcardFragment instances each
    // receive whatever getPostcardManager returns at that time.
    PostcardFragment_MembersInjector.injectPostcardManager(instance, getPostcardManager());
    return instance;
  }

  /**
   * Used for plain expandable-list fragments. Only the two base fields are set, so subclasses need
   * their own method to get anything more.
   */
  private AmpExpandableListFragment injectAmpExpandableListFragment(
      AmpExpandableListFragment instance) {
    AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpExpandableListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * TwitterFragment receives only the list-fragment base fields. Any further dependencies it
   * declares are not set here.
   */
  private TwitterFragment injectTwitterFragment(TwitterFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getStaticHeaderManager(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, Preconditions
        .checkNotNull(aRApplicationComponent.getHeaderFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AmpListFragment_MembersInjector.injectNavManager(instance, Preconditions
        .checkNotNull(aRApplicationComponent.navigationManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
}
