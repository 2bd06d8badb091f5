/*
 * Creates TokenHelper instances in Dagger style. Every get call builds a new helper from the
 * context its provider supplies, so a new, empty set of observers comes with each call.
 */
package com.zenvevia.amp.lib.mobile.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenHelper_Factory implements Factory<TokenHelper> {
  private final Provider<Context> contextProvider;

  public TokenHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenHelper get() {
    return newTokenHelper(contextProvider.get());
  }

  public static TokenHelper_Factory create(Provider<Context> contextProvider) {
    return new TokenHelper_Factory(contextProvider);
  }

  public static TokenHelper newTokenHelper(Context context) {
    return new TokenHelper(context);
  }
}
