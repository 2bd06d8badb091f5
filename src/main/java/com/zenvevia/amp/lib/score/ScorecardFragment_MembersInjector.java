/*
 * Sets the injected fields of a ScorecardFragment from nine providers. Seven of them feed fields
 * of the AmpFragment base through that class's injector helpers, and two, hostProvider and
 * registerUser, are assigned directly. The providers are stored at construction and are only asked
 * for values when injectMembers runs, so each injection receives whatever instances the providers
 * hand out at that moment. The image loader is handled differently: its Provider itself is passed
 * on, not a value obtained from it.
 */
package com.zenvevia.amp.lib.score;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorecardFragment_MembersInjector implements MembersInjector<ScorecardFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;
  private final Provider<SalesForceManager> salesForceManagerProvider;
  private final Provider<ImageLoader> providerForImageLoaderProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
  private final Provider<AmpWebViewClient> webViewClientProvider;
  private final Provider<NavigationManager> navManagerProvider;
  private final Provider<HostProvider> hostProvider;
  private final Provider<RegisterUser> registerUserProvider;

  public ScorecardFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<HostProvider> hostProvider,
      Provider<RegisterUser> registerUserProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.hostProvider = hostProvider;
    this.registerUserProvider = registerUserProvider;
  }

  @Override
  public void injectMembers(ScorecardFragment instance) {
    // Base-class members are set first, then the two fields declared in ScorecardFragment. The
    // direct assignments compile because those fields are package-private and this class sits in
    // the same package.
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // This is the only call that passes the Provider itself instead of calling get().
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    instance.hostProvider = hostProvider.get();
    instance.registerUser = registerUserProvider.get();
  }

  public static MembersInjector<ScorecardFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<HostProvider> hostProvider,
      Provider<RegisterUser> registerUserProvider) {
    // Arguments are passed through in the same order the constructor declares them.
    return new ScorecardFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webViewClientProvider, navManagerProvider, hostProvider, registerUserProvider);
  }

  /**
   * Each static helper sets just one field, with the same assignment injectMembers performs for
   * it.
   */
  public static void injectHostProvider(ScorecardFragment instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectRegisterUser(ScorecardFragment instance, RegisterUser registerUser) {
    instance.registerUser = registerUser;
  }
}
