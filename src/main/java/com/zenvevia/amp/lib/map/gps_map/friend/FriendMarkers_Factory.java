/*
 * Creates FriendMarkers for Dagger: the constructor runs, then the ImageLoader provider itself,
 * not a loader, is stored on the instance.
 */
package com.zenvevia.amp.lib.map.gps_map.friend;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendMarkers_Factory implements Factory<FriendMarkers> {

	private Provider<ImageLoader> providerForImageLoaderProvider;

	public FriendMarkers_Factory(
			Provider<ImageLoader> providerForImageLoaderProvider) {

		this.providerForImageLoaderProvider = providerForImageLoaderProvider;
	}

	@Override
	public FriendMarkers get() {
		// The FriendMarkers constructor already injects itself from the application component, so
		// the field is set there and then set again just after.
		FriendMarkers instance = newFriendMarkers();
		FriendMarkers_MembersInjector.injectProviderForImageLoader(instance,
				providerForImageLoaderProvider);
		return instance;
	}

	public static FriendMarkers_Factory create(
			Provider<ImageLoader> providerForImageLoaderProvider) {

		return new FriendMarkers_Factory(providerForImageLoaderProvider);
	}

	public static FriendMarkers newFriendMarkers() {
		return new FriendMarkers();
	}
}
