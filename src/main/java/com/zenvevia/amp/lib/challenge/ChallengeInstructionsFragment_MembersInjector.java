/*
 * Fills a ChallengeInstructionsFragment with its dependencies from seven providers. injectMembers
 * first sets the members declared on AmpFragment through AmpFragment_MembersInjector, then this
 * class's own two fields. The AmpWebViewClient provider feeds both the inherited web view client
 * and the fragment's own webClient. The image loader is handed over as a Provider rather than an
 * instance, so the fragment obtains the loader only when it calls get() in onCreateView.
 */
package com.zenvevia.amp.lib.challenge;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is kept as given and resolved on every injectMembers call, not once at
 * construction.
 */
public final class ChallengeInstructionsFragment_MembersInjector implements MembersInjector<ChallengeInstructionsFragment>
{
	private final Provider<SponsorService> sponsorServiceProvider;
	private final Provider<SalesForceManager> salesForceManagerProvider;
	private final Provider<ImageLoader> providerForImageLoaderProvider;
	private final Provider<HeaderFactory> headerFactoryProvider;
	private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
	private final Provider<AmpWebViewClient> webClientAndWebViewClientProvider;
	private final Provider<NavigationManager> navManagerProvider;

	public ChallengeInstructionsFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider,
			Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webClientAndWebViewClientProvider, Provider<NavigationManager> navManagerProvider)
	{
		this.sponsorServiceProvider = sponsorServiceProvider;
		this.salesForceManagerProvider = salesForceManagerProvider;
		this.providerForImageLoaderProvider = providerForImageLoaderProvider;
		this.headerFactoryProvider = headerFactoryProvider;
		this.staticHeaderManagerProvider = staticHeaderManagerProvider;
		this.webClientAndWebViewClientProvider = webClientAndWebViewClientProvider;
		this.navManagerProvider = navManagerProvider;
	}

	/**
	 * Static factory that only forwards its seven providers to the constructor, in the same order.
	 */
	public static MembersInjector<ChallengeInstructionsFragment> create(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider,
			Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webClientAndWebViewClientProvider, Provider<NavigationManager> navManagerProvider)
	{
		return new ChallengeInstructionsFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webClientAndWebViewClientProvider, navManagerProvider);
	}

	/**
	 * Must run before the fragment uses any injected field; the fragment triggers it from
	 * onCreate.
	 */
	@Override
	public void injectMembers(ChallengeInstructionsFragment instance)
	{
		AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
		AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
		// Passed unresolved, matching the Provider-typed field the superclass expects.
		AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
		AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
		AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
		// The same provider supplies the inherited client here and webClient below, with get()
		// called once for each.
		AmpFragment_MembersInjector.injectWebViewClient(instance, webClientAndWebViewClientProvider.get());
		AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
		injectWebClient(instance, webClientAndWebViewClientProvider.get());
		injectProviderForImageLoader(instance, providerForImageLoaderProvider);
	}

	/**
	 * Writes the field directly, which requires it to be visible to this class, as its
	 * package-private declaration allows.
	 */
	public static void injectWebClient(ChallengeInstructionsFragment instance, AmpWebViewClient webClient)
	{
		instance.webClient = webClient;
	}

	public static void injectProviderForImageLoader(ChallengeInstructionsFragment instance, Provider<ImageLoader> providerForImageLoader)
	{
		instance.providerForImageLoader = providerForImageLoader;
	}
}
