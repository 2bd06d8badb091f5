/*
 * Fills the injectable fields of an AbstractMenuFragment from six providers. injectMembers first
 * sets the four list-fragment base fields through AmpListFragment_MembersInjector, then the
 * adapter and menu manager, then headerFactory and staticHeaderManager again on this class's own
 * fields, each with a separate get() from the same provider. The static inject methods each write
 * one field and are reused by subclass injectors such as the carousel one.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractMenuFragment_MembersInjector implements MembersInjector<AbstractMenuFragment> {
  /**
   * Every injectMembers call asks each provider again; whether get() returns a shared or a new
   * object depends on how that type is bound.
   */
  private final Provider<SponsorService> sponsorServiceProvider;
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<NavigationManager> navManagerProvider;
  private final Provider<MenuAdapter> adapterProvider;
  private final Provider<MenuManager> menuManagerProvider;

  public AbstractMenuFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
  }

  /**
   * Returns the same injector the constructor would, typed as the MembersInjector interface.
   */
  public static MembersInjector<AbstractMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider) {
    return new AbstractMenuFragment_MembersInjector(
        sponsorServiceProvider,
        staticHeaderManagerProvider,
        headerFactoryProvider,
        navManagerProvider,
        adapterProvider,
        menuManagerProvider);
  }

  @Override
  public void injectMembers(AbstractMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    // staticHeaderManagerProvider.get() and headerFactoryProvider.get() are each called twice per
    // injection, once for the base fields and once for this class's fields, so with an unscoped
    // binding the two fields can hold different instances.
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // The adapter and menu manager have only one target field each, so each of their providers is
    // asked once.
    injectAdapter(instance, adapterProvider.get());
    injectMenuManager(instance, menuManagerProvider.get());
    injectHeaderFactory(instance, headerFactoryProvider.get());
    injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
  }

  public static void injectAdapter(AbstractMenuFragment instance, MenuAdapter adapter) {
    // The field is written directly, so it must stay non-private and visible from this package.
    instance.adapter = adapter;
  }

  public static void injectMenuManager(AbstractMenuFragment instance, MenuManager menuManager) {
    instance.menuManager = menuManager;
  }

  public static void injectHeaderFactory(AbstractMenuFragment instance,
      HeaderFactory headerFactory) {
    instance.headerFactory = headerFactory;
  }

  public static void injectStaticHeaderManager(AbstractMenuFragment instance,
      StaticHeaderManager staticHeaderManager) {
    instance.staticHeaderManager = staticHeaderManager;
  }
}
