/*
 * Fills the three fields that AbstractTileAdapter inherits from AmpAdapter on an adapter that
 * already exists. Each injectMembers call takes one value from each provider and passes it to the
 * matching static method of AmpAdapter_MembersInjector.
 */
package com.zenvevia.amp.lib.menu.tile;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractTileAdapter_MembersInjector implements MembersInjector<AbstractTileAdapter> {
	private final Provider<HeaderFactory> headerFactoryProvider;

	private final Provider<AmpWebViewClient> webClientProvider;

	private final Provider<AdapterFormatter> formatterProvider;

	public AbstractTileAdapter_MembersInjector(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
		this.headerFactoryProvider = headerFactoryProvider;
		this.webClientProvider = webClientProvider;
		this.formatterProvider = formatterProvider;
	}

	@Override
	public void injectMembers(AbstractTileAdapter instance) {
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
		AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
		AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
	}

	/**
	 * Same as calling the constructor. It only stores the providers and does not call any of them.
	 */
	public static MembersInjector<AbstractTileAdapter> create(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider,
			Provider<AdapterFormatter> formatterProvider) {
		return new AbstractTileAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
	}

}
