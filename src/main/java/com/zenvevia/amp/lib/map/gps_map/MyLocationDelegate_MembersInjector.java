/*
 * Dagger members injector that writes MyLocationDelegate's injected fields into an instance that
 * already exists. injectMembers resolves the map source provider at call time and passes the
 * ImageLoader provider through unresolved. The static inject methods do the actual assignments and
 * are also called by MyLocationDelegate_Factory after it constructs an instance, so both paths
 * fill the fields the same way.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLocationDelegate_MembersInjector
    implements MembersInjector<MyLocationDelegate> {
  private final Provider<CustomMapSource> mapSourceProvider;
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public MyLocationDelegate_MembersInjector(
      Provider<CustomMapSource> mapSourceProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    this.mapSourceProvider = mapSourceProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  public static MembersInjector<MyLocationDelegate> create(
      Provider<CustomMapSource> mapSourceProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new MyLocationDelegate_MembersInjector(mapSourceProvider, providerForImageLoaderProvider);
  }

  @Override
  public void injectMembers(MyLocationDelegate instance) {
    injectMapSource(instance, mapSourceProvider.get());
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  /**
   * Writes the field directly, so mapSource must stay visible to this package rather than private.
   */
  public static void injectMapSource(MyLocationDelegate instance, CustomMapSource mapSource) {
    instance.mapSource = mapSource;
  }

  public static void injectProviderForImageLoader(
      MyLocationDelegate instance, Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }
}
