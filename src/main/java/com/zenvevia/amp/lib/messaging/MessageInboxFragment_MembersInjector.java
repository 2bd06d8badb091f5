/*
 * Injects every field a MessageInboxFragment needs for Dagger, covering both of its base classes
 * and its own members. injectMembers runs the list-fragment base injector first, then the
 * menu-fragment base injector, then the fragment's own fields: message manager, message adapter,
 * formatter and view model factory. Each field takes its value from its provider at injection
 * time, and nothing is cached in this class.
 */
package com.zenvevia.amp.lib.messaging;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageInboxFragment_MembersInjector implements MembersInjector<MessageInboxFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<MessageManager> messageManagerProvider;

  /**
   * Supplies the inbox's own MessageAdapter. It is kept apart from adapterProvider, which feeds
   * the general MenuAdapter to the menu base class.
   */
  private final Provider<MessageInboxFragment.MessageAdapter> _adapterProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<AEGViewModelFactory<MessageInboxViewModel>> viewModelFactoryProvider;

  /**
   * Only stores the ten providers; none of them is read until injectMembers runs.
   */
  public MessageInboxFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider, Provider<MenuManager> menuManagerProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<MessageInboxFragment.MessageAdapter> _adapterProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<AEGViewModelFactory<MessageInboxViewModel>> viewModelFactoryProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.messageManagerProvider = messageManagerProvider;
    this._adapterProvider = _adapterProvider;
    this.formatterProvider = formatterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static way to build the injector, taking the same ten providers in the same order as the
   * constructor.
   */
  public static MembersInjector<MessageInboxFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider, Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider, Provider<MessageManager> messageManagerProvider,
      Provider<MessageInboxFragment.MessageAdapter> _adapterProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<AEGViewModelFactory<MessageInboxViewModel>> viewModelFactoryProvider) {
    return new MessageInboxFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, adapterProvider, menuManagerProvider, messageManagerProvider, _adapterProvider, formatterProvider, viewModelFactoryProvider);
  }

  /**
   * Base-class fields are set before the fragment's own, following the class hierarchy from the
   * top down.
   */
  @Override
  public void injectMembers(MessageInboxFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // headerFactoryProvider and staticHeaderManagerProvider are each read twice, once per base
    // class. With an unscoped binding Dagger may return two different objects, so the list and
    // menu base classes could hold separate instances.
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // The menu base class receives the general MenuAdapter here; the message-specific adapter goes
    // to _adapter further down.
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
    inject_adapter(instance, _adapterProvider.get());
    injectFormatter(instance, formatterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter assigns one package-visible field directly and can be used without building
   * an injector.
   */
  public static void injectMessageManager(MessageInboxFragment instance, MessageManager messageManager) {
    instance.messageManager = messageManager;
  }

  public static void inject_adapter(MessageInboxFragment instance,
      MessageInboxFragment.MessageAdapter _adapter) {
    instance._adapter = _adapter;
  }

  public static void injectFormatter(MessageInboxFragment instance, AdapterFormatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectViewModelFactory(MessageInboxFragment instance,
      AEGViewModelFactory<MessageInboxViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
