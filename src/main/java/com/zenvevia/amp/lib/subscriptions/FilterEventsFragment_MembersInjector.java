/*
 * Fills the injectable fields of a FilterEventsFragment from eight javax.inject Providers,
 * following Dagger's MembersInjector contract. The constructor and create only store the
 * providers. injectMembers resolves each provider with get() and hands the values first to the
 * AmpListFragment and AbstractMenuFragment injectors, then sets the fragment's own listAdapter and
 * providerForImageLoader fields. The image loader is passed on as the Provider itself rather than
 * a resolved instance, so the fragment obtains a loader later, each time it calls get().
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
 * serve two superclass injectors each.
 */
public final class FilterEventsFragment_MembersInjector
    implements MembersInjector<FilterEventsFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  /**
   * Supplies the FilterEventsFragment.TopicArrayAdapter that injectListAdapter stores in the
   * fragment's listAdapter field.
   */
  private final Provider<FilterEventsFragment.TopicArrayAdapter> listAdapterProvider;

  /**
   * Kept unresolved and handed to the fragment as a Provider, not as an ImageLoader.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public FilterEventsFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<FilterEventsFragment.TopicArrayAdapter> listAdapterProvider,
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
   * Static entry point that only forwards its arguments to the constructor. Every call returns a
   * new injector.
   */
  public static MembersInjector<FilterEventsFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<FilterEventsFragment.TopicArrayAdapter> listAdapterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new FilterEventsFragment_MembersInjector(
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
   * Fields declared in the superclasses are set before the fragment's own fields.
   */
  @Override
  public void injectMembers(FilterEventsFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    // headerFactoryProvider.get() and staticHeaderManagerProvider.get() run once per injector, so
    // each of the two superclass fields gets whatever its own call returns.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectListAdapter(instance, listAdapterProvider.get());
    // The provider object itself is stored here. No ImageLoader is created during injection.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  /**
   * Takes Object and casts it. A value that is not a FilterEventsFragment.TopicArrayAdapter throws
   * ClassCastException at this point, before the field is assigned.
   */
  public static void injectListAdapter(FilterEventsFragment instance, Object listAdapter) {
    instance.listAdapter = (FilterEventsFragment.TopicArrayAdapter) listAdapter;
  }

  public static void injectProviderForImageLoader(FilterEventsFragment instance,
      Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }
}
