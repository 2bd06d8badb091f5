/*
 * Builds FriendFinderPlugin instances for Dagger: get calls the no-argument constructor, then sets
 * the manager and markers fields, asking each provider once per instance.
 */
package com.zenvevia.amp.lib.map.gps_map.friend;

import com.zenvevia.amp.lib.ff.FriendFinderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendFinderPlugin_Factory implements Factory<FriendFinderPlugin> {

	private Provider<FriendFinderManager> ffManagerProvider;

	private Provider<FriendMarkers> friendMarkersProvider;

	public FriendFinderPlugin_Factory(Provider<FriendFinderManager> ffManagerProvider,
			Provider<FriendMarkers> friendMarkersProvider) {

		this.ffManagerProvider = ffManagerProvider;

		this.friendMarkersProvider = friendMarkersProvider;
	}

	@Override
	public FriendFinderPlugin get() {
		// Fields are assigned only after construction, so they are still null inside the
		// constructor.
		FriendFinderPlugin instance = newFriendFinderPlugin();
		FriendFinderPlugin_MembersInjector.injectFfManager(instance,
				ffManagerProvider.get());
		FriendFinderPlugin_MembersInjector.injectFriendMarkers(instance,
				friendMarkersProvider.get());
		return instance;
	}

	/**
	 * Static entry point that wraps the two providers in a new factory.
	 */
	public static FriendFinderPlugin_Factory create(
			Provider<FriendFinderManager> ffManagerProvider,
			Provider<FriendMarkers> friendMarkersProvider) {

		return new FriendFinderPlugin_Factory(ffManagerProvider, friendMarkersProvider);
	}

	public static FriendFinderPlugin newFriendFinderPlugin() {
		return new FriendFinderPlugin();
	}
}
