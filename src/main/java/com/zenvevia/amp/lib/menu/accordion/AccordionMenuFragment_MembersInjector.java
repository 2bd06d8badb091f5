/*
 * Fills an AccordionMenuFragment's injected fields from six Providers given to the constructor or
 * to create. injectMembers first sets the static header manager and navigation manager through the
 * AmpExpandableListFragment injector, and then sets the fragment's own fields through the static
 * inject methods below. Each of those static methods is a plain field assignment. Because they
 * write the fields directly, those fields must stay visible within this package rather than
 * private.
 */
package com.zenvevia.amp.lib.menu.accordion;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpExpandableListFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccordionMenuFragment_MembersInjector implements MembersInjector<AccordionMenuFragment> {
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  /**
   * Stored as a Provider and passed on unresolved, so this class never calls get() on it.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public AccordionMenuFragment_MembersInjector(
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.navManagerProvider = navManagerProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.formatterProvider = formatterProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  /**
   * Returns a new injector over the same six providers on every call and caches nothing, so two
   * calls yield two distinct injectors.
   */
  public static MembersInjector<AccordionMenuFragment> create(
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new AccordionMenuFragment_MembersInjector(
        staticHeaderManagerProvider,
        navManagerProvider,
        menuManagerProvider,
        headerFactoryProvider,
        formatterProvider,
        providerForImageLoaderProvider);
  }

  @Override
  public void injectMembers(AccordionMenuFragment instance) {
    // Base-class fields are set before this fragment's own, and each value is drawn from its
    // provider at the moment injectMembers runs.
    AmpExpandableListFragment_MembersInjector.injectStaticHeaderManager(
        instance, staticHeaderManagerProvider.get());
    AmpExpandableListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectMenuManager(instance, menuManagerProvider.get());
    injectHeaderFactory(instance, headerFactoryProvider.get());
    // staticHeaderManagerProvider is asked a second time here, having already served the
    // base-class injector above. Whether both writes receive the same object depends on how that
    // provider is scoped.
    injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectFormatter(instance, formatterProvider.get());
    // Passes the Provider itself rather than calling get(), so no ImageLoader is obtained during
    // injection and the fragment chooses when to resolve one.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  public static void injectMenuManager(AccordionMenuFragment instance, MenuManager menuManager) {
    instance.menuManager = menuManager;
  }

  public static void injectHeaderFactory(
      AccordionMenuFragment instance, HeaderFactory headerFactory) {
    instance.headerFactory = headerFactory;
  }

  /**
   * Writes staticHeaderManager as seen from AccordionMenuFragment, in addition to the base-class
   * injector's write earlier in injectMembers.
   */
  public static void injectStaticHeaderManager(
      AccordionMenuFragment instance, StaticHeaderManager staticHeaderManager) {
    instance.staticHeaderManager = staticHeaderManager;
  }

  public static void injectFormatter(AccordionMenuFragment instance, AdapterFormatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectProviderForImageLoader(
      AccordionMenuFragment instance, Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }
}
