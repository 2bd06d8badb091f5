/*
 * Injects a BaseActivityHelper into SearchActivity. injectMembers first sets the helper field
 * declared in AMPActivity through AMPActivity's injector, then sets SearchActivity's own field of
 * the same name. It calls helperProvider.get() separately for each field, so both fields hold one
 * object only if the provider returns a shared instance.
 */
package com.zenvevia.amp.lib.search;

import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<BaseActivityHelper> helperProvider;

  public SearchActivity_MembersInjector(Provider<BaseActivityHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<BaseActivityHelper> helperProvider) {
    return new SearchActivity_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(SearchActivity instance, BaseActivityHelper helper) {
    instance.helper = helper;
  }
}
