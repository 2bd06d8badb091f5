/*
 * Sets the injected fields of an AbstractScheduleAdapter that already exists. The header factory,
 * web client and formatter go through the shared AmpAdapter helpers. eventSvc is written by this
 * class's own static injectEventSvc. That static helper is also called by
 * AbstractScheduleAdapter_Factory, so construction and later injection write the field the same
 * way.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractScheduleAdapter_MembersInjector
    implements MembersInjector<AbstractScheduleAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<EventService> eventSvcProvider;

  public AbstractScheduleAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<EventService> eventSvcProvider) {  
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
    this.eventSvcProvider = eventSvcProvider;
  }

  public static MembersInjector<AbstractScheduleAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<EventService> eventSvcProvider) {  
    return new AbstractScheduleAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider, eventSvcProvider);
  }

  @Override
  public void injectMembers(AbstractScheduleAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    // The shared AmpAdapter members are set first and the schedule-specific event service last, in
    // the same order as AbstractScheduleAdapter_Factory.get.
    injectEventSvc(instance, eventSvcProvider.get());
  }

  /**
   * Writes the field directly, so eventSvc must stay visible to this package. Making it private
   * would break this helper and the factory that calls it.
   */
  public static void injectEventSvc(AbstractScheduleAdapter instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }
}
