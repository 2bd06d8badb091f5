/*
 * Builds StaggeredTileAdapter instances. Each get call constructs a new adapter from the activity
 * provider, then sets its header factory, web client and formatter through
 * AmpAdapter_MembersInjector, the same steps AbstractTileAdapter_MembersInjector takes. The
 * adapter returned still needs its own init call before use.
 */
package com.zenvevia.amp.lib.menu.tile;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaggeredTileAdapter_Factory implements Factory<StaggeredTileAdapter> {
	private final Provider<Activity> activityProvider;

	private final Provider<HeaderFactory> headerFactoryProvider;

	private final Provider<AmpWebViewClient> webClientProvider;

	private final Provider<AdapterFormatter> formatterProvider;

	public StaggeredTileAdapter_Factory(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider,
			Provider<AdapterFormatter> formatterProvider) {
		this.activityProvider = activityProvider;
		this.headerFactoryProvider = headerFactoryProvider;
		this.webClientProvider = webClientProvider;
		this.formatterProvider = formatterProvider;
	}

	@Override
	public StaggeredTileAdapter get() {
		// The constructor runs first and the fields are injected afterwards, so the adapter's
		// constructor cannot use the injected header factory, web client or formatter.
		final StaggeredTileAdapter instance = newStaggeredTileAdapter(activityProvider.get());
		AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
		AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
		AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
		return instance;
	}

	/**
	 * Only stores the providers, and no adapter is built until get is called.
	 */
	public static StaggeredTileAdapter_Factory create(Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider,
			Provider<AdapterFormatter> formatterProvider) {
		return new StaggeredTileAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
	}

	/**
	 * Only calls the constructor, so the adapter it returns has none of the three AmpAdapter
	 * fields set.
	 */
	public static StaggeredTileAdapter newStaggeredTileAdapter(Activity context) {
		return new StaggeredTileAdapter(context);
	}

}
