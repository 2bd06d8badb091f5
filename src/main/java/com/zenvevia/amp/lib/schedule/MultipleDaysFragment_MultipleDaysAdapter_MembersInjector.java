/*
 * Fills the injected fields of a MultipleDaysFragment.MultipleDaysAdapter instance that already
 * exists, using three providers given at construction. create builds the injector, and
 * injectMembers later pulls one value from each provider and passes it to the
 * AmpAdapter_MembersInjector helpers for the header factory, web client and formatter. No values
 * are kept between calls, so each injectMembers call calls get on every provider again.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleDaysFragment_MultipleDaysAdapter_MembersInjector
        implements MembersInjector<MultipleDaysFragment.MultipleDaysAdapter> {
    private final Provider<HeaderFactory> headerFactoryProvider;

    private final Provider<AmpWebViewClient> webClientProvider;

    private final Provider<AdapterFormatter> formatterProvider;

    public MultipleDaysFragment_MultipleDaysAdapter_MembersInjector(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
        this.headerFactoryProvider = headerFactoryProvider;
        this.webClientProvider = webClientProvider;
        this.formatterProvider = formatterProvider;
    }

    public static MembersInjector<MultipleDaysFragment.MultipleDaysAdapter> create(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
        return new MultipleDaysFragment_MultipleDaysAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
    }

    /**
     * Only these three AmpAdapter members are set; ScheduleAdapter's injector adds an event
     * service on top of the same three.
     */
    @Override
    public void injectMembers(MultipleDaysFragment.MultipleDaysAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
        AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    }
}
