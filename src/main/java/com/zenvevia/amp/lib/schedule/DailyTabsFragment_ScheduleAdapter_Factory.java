/*
 * Builds DailyTabsFragment.ScheduleAdapter objects for Dagger. get() calls the adapter's Activity
 * constructor and then writes the injected fields: three base adapter fields through
 * AmpAdapter_MembersInjector, then eventSvc through AbstractScheduleAdapter_MembersInjector. Each
 * get() returns a new adapter. newScheduleAdapter only runs the constructor, so the injected
 * fields are left unset.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyTabsFragment_ScheduleAdapter_Factory implements Factory<DailyTabsFragment.ScheduleAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<EventService> eventSvcProvider;

  public DailyTabsFragment_ScheduleAdapter_Factory(Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider,
      Provider<EventService> eventSvcProvider) {  
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
    this.eventSvcProvider = eventSvcProvider;
  }

  @Override
  public DailyTabsFragment.ScheduleAdapter get() {  
    // The Activity goes through the constructor. The remaining dependencies are set on the new
    // object afterward, so the constructor runs before they are set.
    DailyTabsFragment.ScheduleAdapter instance = new DailyTabsFragment.ScheduleAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    // eventSvc is declared on AbstractScheduleAdapter, so it is set through that class's injector
    // rather than AmpAdapter's.
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers. Nothing is read until get() is called.
   */
  public static DailyTabsFragment_ScheduleAdapter_Factory create(Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider,
      Provider<EventService> eventSvcProvider) {  
    return new DailyTabsFragment_ScheduleAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider, eventSvcProvider);
  }

  /**
   * Returns an adapter with only the Activity set. Header factory, web client, formatter and
   * eventSvc are left unset until a members injector fills them.
   */
  public static DailyTabsFragment.ScheduleAdapter newScheduleAdapter(Activity activity) {  
    return new DailyTabsFragment.ScheduleAdapter(activity);
  }
}
