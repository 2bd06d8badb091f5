/*
 * Implements Dagger's Factory for MenuAdapter. get constructs the adapter from the provided
 * Activity, then sets its header factory, web client and formatter through
 * AmpAdapter_MembersInjector. Each call to get asks every provider for a value again, so the
 * adapter receives whatever the providers return at that moment. create builds the factory, and
 * newMenuAdapter builds a bare adapter with none of the three members set.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuAdapter_Factory implements Factory<MenuAdapter> {
	private final Provider<Activity> activityProvider;

	private final Provider<HeaderFactory> headerFactoryProvider;

	private final Provider<AmpWebViewClient> webClientProvider;

	private final Provider<AdapterFormatter> formatterProvider;

	public MenuAdapter_Factory(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
		this.activityProvider = activityProvider;
		this.headerFactoryProvider = headerFactoryProvider;
		this.webClientProvider = webClientProvider;
		this.formatterProvider = formatterProvider;
	}

	@Override
	public MenuAdapter get() {
		MenuAdapter instance = new MenuAdapter(activityProvider.get());

		// The three members are set only after the constructor returns, so the MenuAdapter
		// constructor cannot rely on them.
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
		AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
		AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());

		return instance;
	}

	public static MenuAdapter_Factory create(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
		return new MenuAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
	}

	public static MenuAdapter newMenuAdapter(Activity activity) {
		return new MenuAdapter(activity);
	}
}
