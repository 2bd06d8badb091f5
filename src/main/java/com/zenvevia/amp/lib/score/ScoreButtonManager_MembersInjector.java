/*
 * Sets the user field of a ScoreButtonManager to a RegisterUser taken from a provider, or to one
 * passed to injectUser directly.
 */
package com.zenvevia.amp.lib.score;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreButtonManager_MembersInjector implements MembersInjector<ScoreButtonManager> {
  private final Provider<RegisterUser> userProvider;

  public ScoreButtonManager_MembersInjector(Provider<RegisterUser> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<ScoreButtonManager> create(Provider<RegisterUser> userProvider) {
    return new ScoreButtonManager_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(ScoreButtonManager instance) {
    // A fresh get is made on each injection, so whether instances are shared depends on the
    // provider's scope.
    injectUser(instance, userProvider.get());
  }

  public static void injectUser(ScoreButtonManager instance, RegisterUser user) {
    instance.user = user;
  }
}
