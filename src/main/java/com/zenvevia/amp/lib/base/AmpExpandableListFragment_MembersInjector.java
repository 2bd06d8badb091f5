/*
 * Dagger members injector for the fragment. It holds providers for the static header manager and
 * the navigation manager, and fills the fragment's non-private injected fields directly.
 * injectMembers takes a fresh value from each provider per call, while the static inject methods
 * set one field from an instance already in hand.
 */
package com.zenvevia.amp.lib.base;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmpExpandableListFragment_MembersInjector implements MembersInjector<AmpExpandableListFragment> {
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public AmpExpandableListFragment_MembersInjector(
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<AmpExpandableListFragment> create(
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    return new AmpExpandableListFragment_MembersInjector(staticHeaderManagerProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(AmpExpandableListFragment instance) {  
    // Each provider's get is called on every injection; whether that returns a shared or new
    // instance depends on how the provider is bound.
    instance.staticHeaderManager = staticHeaderManagerProvider.get();
    instance.navManager = navManagerProvider.get();
  }

  public static void injectStaticHeaderManager(
      AmpExpandableListFragment instance,
      StaticHeaderManager staticHeaderManager) {  
    instance.staticHeaderManager = staticHeaderManager;
  }

  public static void injectNavManager(
      AmpExpandableListFragment instance,
      NavigationManager navManager) {  
    instance.navManager = navManager;
  }
}
