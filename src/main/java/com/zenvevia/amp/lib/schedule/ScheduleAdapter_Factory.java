/*
 * Builds ScheduleAdapter instances for dependency injection. get constructs the adapter from the
 * Activity provider, then sets the header factory, web client and formatter through the AmpAdapter
 * injector and the event service through the AbstractScheduleAdapter injector. create wraps five
 * providers in a factory, and newScheduleAdapter is the bare constructor call that get uses. Each
 * get call asks every provider again and returns a separate adapter.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleAdapter_Factory implements Factory<ScheduleAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<EventService> eventSvcProvider;

  public ScheduleAdapter_Factory(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider, Provider<EventService> eventSvcProvider) {
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
    this.eventSvcProvider = eventSvcProvider;
  }

  /**
   * Fields are injected only after the constructor returns, so the constructor body cannot rely on
   * these four dependencies.
   */
  @Override
  public ScheduleAdapter get() {
    ScheduleAdapter instance = newScheduleAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    AbstractScheduleAdapter_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    return instance;
  }

  public static ScheduleAdapter_Factory create(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider, Provider<EventService> eventSvcProvider) {
    return new ScheduleAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider, eventSvcProvider);
  }

  /**
   * Only the Activity is a constructor argument; the other four providers are applied as field
   * injection in get.
   */
  public static ScheduleAdapter newScheduleAdapter(Activity activity) {
    return new ScheduleAdapter(activity);
  }
}
