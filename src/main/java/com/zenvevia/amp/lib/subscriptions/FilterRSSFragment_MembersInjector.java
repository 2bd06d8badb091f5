/*
 * Fills the injectable fields of a FilterRSSFragment from eight javax.inject Providers, following
 * Dagger's MembersInjector contract. The constructor and create only store the providers.
 * injectMembers resolves each provider with get(), sets the fields declared in AmpListFragment and
 * AbstractMenuFragment, then sets the fragment's listAdapter and providerForImageLoader. The
 * fragment's populateMenuItems later initialises that listAdapter, and its row holders call get()
 * on the stored image-loader provider for each row with an icon.
 */
package com.zenvevia.amp.lib.subscriptions;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. The header factory and static header manager providers
 * are each used by two superclass injectors.
 */
public final class FilterRSSFragment_MembersInjector implements MembersInjector<FilterRSSFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  /**
   * Yields the TopicArrayAdapter that becomes the fragment's listAdapter. Through the fragment's
   * setAdapter override, this adapter also replaces any adapter set in the base class.
   */
  private final Provider<FilterRSSFragment.TopicArrayAdapter> listAdapterProvider;

  /**
   * Stored on the fragment unresolved. ImageLoader.get() happens only when a row is populated.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public FilterRSSFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<FilterRSSFragment.TopicArrayAdapter> listAdapterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.listAdapterProvider = listAdapterProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  /**
   * Forwards to the constructor and returns a new injector on each call.
   */
  public static MembersInjector<FilterRSSFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<FilterRSSFragment.TopicArrayAdapter> listAdapterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new FilterRSSFragment_MembersInjector(
        sponsorServiceProvider,
        staticHeaderManagerProvider,
        headerFactoryProvider,
        navManagerProvider,
        adapterProvider,
        menuManagerProvider,
        listAdapterProvider,
        providerForImageLoaderProvider);
  }

  /**
   * Superclass fields are filled before the fragment's own, so the fragment's fields are set last.
   */
  @Override
  public void injectMembers(FilterRSSFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    // A second get() on each of these providers supplies the AbstractMenuFragment copies of the
    // fields set above.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectListAdapter(instance, listAdapterProvider.get());
    // Passes the provider, not an instance, so no image loader is created during injection.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  /**
   * Accepts Object and casts it to FilterRSSFragment.TopicArrayAdapter. Any other type throws
   * ClassCastException, and the field is left unassigned.
   */
  public static void injectListAdapter(FilterRSSFragment instance, Object listAdapter) {
    instance.listAdapter = (FilterRSSFragment.TopicArrayAdapter) listAdapter;
  }

  public static void injectProviderForImageLoader(FilterRSSFragment instance,
      Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }
}
