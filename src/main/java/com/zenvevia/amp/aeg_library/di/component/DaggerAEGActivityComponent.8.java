package com.zenvevia.amp.aeg_library.di.component;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment;
import com.zenvevia.amp.lib.datacollection.DataCollectionFragment_MembersInjector;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ActivityModule_MenuManagerFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideAmpWebViewClientFactory;
import com.zenvevia.amp.lib.di.ActivityModule_ProvideMenuAdapterFactory;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.MixedMenuFragment;
import com.zenvevia.amp.lib.menu.MixedMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment;
import com.zenvevia.amp.lib.menu.ToggleMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleAdapter_MembersInjector;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment;
import com.zenvevia.amp.lib.schedule.AbstractScheduleFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.DayEventFragment;
import com.zenvevia.amp.lib.schedule.DayEventFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment_MembersInjector;
import com.zenvevia.amp.lib.schedule.ScheduleAdapter;
import com.zenvevia.amp.lib.schedule.ScheduleFragment;
import com.zenvevia.amp.lib.sn.ProfilePostModFragment;
import com.zenvevia.amp.lib.sn.twitter.TwitterFragment;
import com.zenvevia.amp.lib.survey.SurveyFragment;
import com.zenvevia.amp.lib.survey.SurveyFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated Dagger component that wires the AEG activity graph.
 */
public final class DaggerAEGActivityComponent implements AEGActivityComponent {
  /**
   * Source of the web view client, menu adapter and menu manager. The proxy calls pass it straight
   * to the module methods, so it must be set before any inject method runs.
   */
  private ActivityModule activityModule;

  /**
   * Handed to fragments as a provider rather than resolved here, so each fragment fetches the
   * image loader only when it calls the provider.
   */
  private com_zenvevia_amp_aeg_library_di_component_AEGAppComponent_imageLoader imageLoaderProvider;

  /**
   * Queried once per DailyTabsFragment injection. Whether each get() yields a fresh adapter
   * depends on how this provider was built.
   */
  private Provider<DailyTabsFragment.ScheduleAdapter> provideScheduleAdapterProvider;

      /**
       * Only the AmpListFragment members are set; no TwitterFragment injector is called. Each
       * app-component getter is wrapped in checkNotNull, so a null getter result fails here with a
       * NullPointerException carrying that message, rather than leaving a null field behind.
       */
      private TwitterFragment injectTwitterFragment(TwitterFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Sets the same four members as the TwitterFragment method. It returns the argument so the
       * caller can use the injected instance in one expression.
       */
      private AmpListFragment injectAmpListFragment(AmpListFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Sets the header factory, web client and formatter. The web client comes straight from the
       * module method on each call, since this component keeps no copy of it.
       */
      private MultipleDaysFragment.MultipleDaysAdapter injectMultipleDaysAdapter(
          MultipleDaysFragment.MultipleDaysAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(
                instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        AmpAdapter_MembersInjector.injectWebClient(
                instance, ActivityModule_ProvideAmpWebViewClientFactory
                        .proxyProvideAmpWebViewClient(activityModule));
        AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
        return instance;
    }

      /**
       * Superclass members go in first, then MultipleDaysFragment's own. The header factory and
       * static header manager are fetched twice because each injector writes the field declared in
       * its own class. Dropping either call leaves that class's field null.
       */
      private MultipleDaysFragment injectMultipleDaysFragment(MultipleDaysFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          MultipleDaysFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          // getMultipleDaysAdapter is called once per injection, and the fragment keeps whatever
          // that call returns.
          MultipleDaysFragment_MembersInjector.injectAdapter(instance, getMultipleDaysAdapter());
          MultipleDaysFragment_MembersInjector.injectStaticHEaderManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          MultipleDaysFragment_MembersInjector.injectHeaderFactory(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Uses the AmpFragment injector set. Unlike the list-fragment set, it also takes a
       * SalesForce manager, the image loader provider and a web view client.
       */
      private ProfilePostModFragment injectProfilePostModFragment(ProfilePostModFragment instance) {
          AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpFragment_MembersInjector.injectSalesForceManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
                          "Cannot return null from a non-@Nullable component method"));
          // The provider field itself is passed, not an image loader taken from it.
          AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
          AmpFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectWebViewClient(
                  instance, ActivityModule_ProvideAmpWebViewClientFactory
                          .proxyProvideAmpWebViewClient(activityModule));
          AmpFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * AmpAdapter members go in first, then the schedule-adapter event service. These are the
       * same adapter members as MultipleDaysAdapter gets, plus that one.
       */
      private ScheduleAdapter injectScheduleAdapter(ScheduleAdapter instance) {
          AmpAdapter_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpAdapter_MembersInjector.injectWebClient(
                  instance, ActivityModule_ProvideAmpWebViewClientFactory
                          .proxyProvideAmpWebViewClient(activityModule));
          AmpAdapter_MembersInjector.injectFormatter(instance, getAdapterFormatter());
          AbstractScheduleAdapter_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * List-fragment members first, then schedule-fragment members. The static header manager is
       * read from the app component twice, once for each class that declares such a field.
       */
      private AbstractScheduleFragment injectAbstractScheduleFragment(
          AbstractScheduleFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
          // The bookmark slot is filled from the module's menu adapter method, asked again on each
          // injection.
          AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.locationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * DayEventFragment gets every schedule-fragment member plus its own event service. So
       * eventService() is read twice and fed to two fields, one per declaring class.
       */
      private DayEventFragment injectDayEventFragment(DayEventFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
          AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.locationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          DayEventFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Sets the same members in the same order as injectAbstractScheduleFragment. No
       * ScheduleFragment injector is called.
       */
      private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectScheduleAdapter(instance, getScheduleAdapter());
          AbstractScheduleFragment_MembersInjector.injectBookmarkAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractScheduleFragment_MembersInjector.injectStaticHeaderManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractScheduleFragment_MembersInjector.injectMLocationManager(instance,
                  Preconditions.checkNotNull(aEGAppComponent.locationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * List-fragment members come first, then menu-fragment members, then MixedMenuFragment's
       * own. The header factory, static header manager and navigation manager each reach two
       * fields.
       */
      private MixedMenuFragment injectMixedMenuFragment(MixedMenuFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractMenuFragment_MembersInjector.injectAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractMenuFragment_MembersInjector.injectMenuManager(
                  instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
          AbstractMenuFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          MixedMenuFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          MixedMenuFragment_MembersInjector.injectEventService(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          return instance;
      }

      /**
       * Sets the same list and menu members as MixedMenuFragment, then DailyTabsFragment's own
       * event service and schedule adapter.
       */
      private DailyTabsFragment injectDailyTabsFragment(DailyTabsFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractMenuFragment_MembersInjector.injectAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          AbstractMenuFragment_MembersInjector.injectMenuManager(
                  instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
          AbstractMenuFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          DailyTabsFragment_MembersInjector.injectEventSvc(instance,
                  Preconditions.checkNotNull(aEGAppComponent.eventService(),
                          "Cannot return null from a non-@Nullable component method"));
          // Unlike the other schedule fragments, the adapter comes from the provider field rather
          // than getScheduleAdapter. Its type is the nested DailyTabsFragment.ScheduleAdapter.
          DailyTabsFragment_MembersInjector.injectScheduleAdapter(
                  instance, provideScheduleAdapterProvider.get());
          return instance;
      }

      /**
       * Sets the AmpFragment members plus a menu manager taken from the module.
       */
      private DataCollectionFragment injectDataCollectionFragment(DataCollectionFragment instance) {
          AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpFragment_MembersInjector.injectSalesForceManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
          AmpFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectWebViewClient(
                  instance, ActivityModule_ProvideAmpWebViewClientFactory
                          .proxyProvideAmpWebViewClient(activityModule));
          AmpFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          DataCollectionFragment_MembersInjector.injectMenuManager(
                  instance, ActivityModule_MenuManagerFactory.proxyMenuManager(activityModule));
          return instance;
      }

      /**
       * Sets the list-fragment members, then a menu adapter from the module and a host provider.
       */
      private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
          AmpListFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpListFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpListFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          SurveyFragment_MembersInjector.injectAdapter(
                  instance, ActivityModule_ProvideMenuAdapterFactory.proxyProvideMenuAdapter(activityModule));
          // A new HostProvider is built for every survey fragment injected, so none is shared
          // between fragments.
          SurveyFragment_MembersInjector.injectHostProvider(instance, new HostProvider());
          return instance;
      }

      /**
       * The navigation manager and sponsor service are each set twice, once through the
       * AmpFragment injector and once through the ToggleMenuFragment injector. getSponsorService
       * is called separately for each.
       */
      private ToggleMenuFragment injectToggleMenuFragment(ToggleMenuFragment instance) {
          AmpFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          AmpFragment_MembersInjector.injectSalesForceManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getSalesForceManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectProviderForImageLoader(instance, imageLoaderProvider);
          AmpFragment_MembersInjector.injectHeaderFactory(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getHeaderFactory(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectStaticHeaderManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.getStaticHeaderManager(),
                          "Cannot return null from a non-@Nullable component method"));
          AmpFragment_MembersInjector.injectWebViewClient(
                  instance, ActivityModule_ProvideAmpWebViewClientFactory
                          .proxyProvideAmpWebViewClient(activityModule));
          AmpFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          ToggleMenuFragment_MembersInjector.injectNavManager(
                  instance, Preconditions.checkNotNull(aEGAppComponent.navigationManager(),
                          "Cannot return null from a non-@Nullable component method"));
          ToggleMenuFragment_MembersInjector.injectSponsorService(instance, getSponsorService());
          return instance;
      }

  /**
   * Supplies every app-wide dependency read below. It must be assigned before any inject method
   * runs, or each getter call fails on a null reference.
   */
  private AEGAppComponent aEGAppComponent;
}
