/*
 * Implements Dagger's MembersInjector for an already constructed MenuAdapter. It fills in a header
 * factory, web client and formatter from its providers, and each assignment is delegated to
 * AmpAdapter_MembersInjector. These are the same three members, set in the same order, as
 * MenuAdapter_Factory sets on new instances.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuAdapter_MembersInjector implements MembersInjector<MenuAdapter> {
	private final Provider<HeaderFactory> headerFactoryProvider;

	private final Provider<AmpWebViewClient> webClientProvider;

	private final Provider<AdapterFormatter> formatterProvider;

	public MenuAdapter_MembersInjector(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
		this.headerFactoryProvider = headerFactoryProvider;
		this.webClientProvider = webClientProvider;
		this.formatterProvider = formatterProvider;
	}

	@Override
	public void injectMembers(MenuAdapter instance) {
		// The providers are queried on every injectMembers call, so injecting twice can replace
		// the members with new values.
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
		AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
		AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
	}

	public static MembersInjector<MenuAdapter> create(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
		return new MenuAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
	}
}
