/*
 * Builds a ready AbstractScheduleAdapter. get constructs the adapter from the Activity provider
 * and then sets its members. The three AmpAdapter members are written through
 * AmpAdapter_MembersInjector, and eventSvc through AbstractScheduleAdapter_MembersInjector. Each
 * get call asks all five providers again. newAbstractScheduleAdapter only runs the constructor and
 * sets no members.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbstractScheduleAdapter_Factory implements Factory<AbstractScheduleAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<EventService> eventSvcProvider;

  public AbstractScheduleAdapter_Factory(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<EventService> eventSvcProvider) {  
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
    this.eventSvcProvider = eventSvcProvider;
  }

  @Override
  public AbstractScheduleAdapter get() {  
    // The constructor runs before any member is set, so it cannot read the header factory, web
    // client, formatter or event service. Those fields are still unset while it runs.
    AbstractScheduleAdapter instance = new AbstractScheduleAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    // eventSvc is set last, after the shared adapter members, through the same static helper that
    // the members injector uses.
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    return instance;
  }

  public static AbstractScheduleAdapter_Factory create(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<EventService> eventSvcProvider) {  
    return new AbstractScheduleAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider, eventSvcProvider);
  }

  /**
   * The adapter returned here has none of its injected fields set. The caller must fill them, for
   * example with AbstractScheduleAdapter_MembersInjector, before the adapter relies on them.
   */
  public static AbstractScheduleAdapter newAbstractScheduleAdapter(Activity context) {  
    return new AbstractScheduleAdapter(context);
  }
}
