/*
 * Sets the four injected members of an existing ScheduleAdapter: the header factory, web client
 * and formatter through the AmpAdapter injector helpers, and the event service through the
 * AbstractScheduleAdapter helper. create stores the four providers, and injectMembers reads each
 * one once per call. Unlike ScheduleAdapter_Factory, it takes no Activity provider and never
 * constructs the adapter, so it serves adapters built elsewhere.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleAdapter_MembersInjector implements MembersInjector<ScheduleAdapter> {
    private final Provider<HeaderFactory> headerFactoryProvider;

    private final Provider<AmpWebViewClient> webClientProvider;

    private final Provider<AdapterFormatter> formatterProvider;

    private final Provider<EventService> eventSvcProvider;

    public ScheduleAdapter_MembersInjector(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider, Provider<EventService> eventSvcProvider) {
        this.headerFactoryProvider = headerFactoryProvider;
        this.webClientProvider = webClientProvider;
        this.formatterProvider = formatterProvider;
        this.eventSvcProvider = eventSvcProvider;
    }

    public static MembersInjector<ScheduleAdapter> create(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider, Provider<EventService> eventSvcProvider) {
        return new ScheduleAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider, eventSvcProvider);
    }

    /**
     * Makes the same four injections in the same order as ScheduleAdapter_Factory.get, so both
     * paths leave an adapter with the same dependencies set.
     */
    @Override
    public void injectMembers(ScheduleAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
        AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
        AbstractScheduleAdapter_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    }
}
