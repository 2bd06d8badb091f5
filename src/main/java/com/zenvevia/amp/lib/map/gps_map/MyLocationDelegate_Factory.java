/*
 * Dagger factory that builds a MyLocationDelegate and fills its two injected fields. get() calls
 * the no-argument constructor, then resolves the CustomMapSource provider once and stores the
 * result. The ImageLoader provider itself is stored unresolved, so the delegate can fetch a loader
 * whenever it needs one. create() is the static entry point that receives the providers to wire
 * in.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLocationDelegate_Factory implements Factory<MyLocationDelegate> {
  private final Provider<CustomMapSource> mapSourceProvider;
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public MyLocationDelegate_Factory(
      Provider<CustomMapSource> mapSourceProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    this.mapSourceProvider = mapSourceProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  @Override
  public MyLocationDelegate get() {
    MyLocationDelegate instance = newMyLocationDelegate();
    MyLocationDelegate_MembersInjector.injectMapSource(instance, mapSourceProvider.get());
    MyLocationDelegate_MembersInjector.injectProviderForImageLoader(
        instance, providerForImageLoaderProvider);
    return instance;
  }

  public static MyLocationDelegate_Factory create(
      Provider<CustomMapSource> mapSourceProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new MyLocationDelegate_Factory(mapSourceProvider, providerForImageLoaderProvider);
  }

  public static MyLocationDelegate newMyLocationDelegate() {
    return new MyLocationDelegate();
  }
}
