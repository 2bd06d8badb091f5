/*
 * Supplies SettingsRepository instances: each get() asks the provider for an AmpDao and builds a
 * new repository, so nothing is cached here. The static create and newSettingsRepository methods
 * give direct entry points without an instance.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.persistance.amp.AmpDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<AmpDao> ampDaoProvider;

  public SettingsRepository_Factory(Provider<AmpDao> ampDaoProvider) {
    this.ampDaoProvider = ampDaoProvider;
  }

  @Override
  public SettingsRepository get() {
    return newSettingsRepository(ampDaoProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<AmpDao> ampDaoProvider) {
    return new SettingsRepository_Factory(ampDaoProvider);
  }

  public static SettingsRepository newSettingsRepository(AmpDao ampDao) {
    return new SettingsRepository(ampDao);
  }
}
