/*
 * Sets the ImageLoader provider on an existing FriendMarkers, storing the provider object so a
 * loader is fetched by each get call at image-load time.
 */
package com.zenvevia.amp.lib.map.gps_map.friend;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendMarkers_MembersInjector implements
		MembersInjector<FriendMarkers> {

	private Provider<ImageLoader> providerForImageLoaderProvider;

	public FriendMarkers_MembersInjector(
			Provider<ImageLoader> providerForImageLoaderProvider) {

		this.providerForImageLoaderProvider = providerForImageLoaderProvider;
	}

	public static MembersInjector<FriendMarkers> create(
			Provider<ImageLoader> providerForImageLoaderProvider) {

		return new FriendMarkers_MembersInjector(providerForImageLoaderProvider);
	}

	@Override
	public void injectMembers(FriendMarkers instance) {
		injectProviderForImageLoader(instance,
				providerForImageLoaderProvider);
	}

	public static void injectProviderForImageLoader(FriendMarkers instance,
			Provider<ImageLoader> providerForImageLoaderProvider) {
		// The field is protected, so this class can reach it from the same package.
		instance.providerForImageLoader = providerForImageLoaderProvider;
	}
}
