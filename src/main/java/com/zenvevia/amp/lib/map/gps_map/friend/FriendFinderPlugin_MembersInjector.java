/*
 * Fills the two injected fields of an existing FriendFinderPlugin. injectMembers pulls one value
 * from each provider and writes it through the static setters, which the factory also calls
 * directly.
 */
package com.zenvevia.amp.lib.map.gps_map.friend;

import com.zenvevia.amp.lib.ff.FriendFinderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendFinderPlugin_MembersInjector implements
		MembersInjector<FriendFinderPlugin> {

	private Provider<FriendFinderManager> ffManagerProvider;

	private Provider<FriendMarkers> friendMarkersProvider;

	public FriendFinderPlugin_MembersInjector(
			Provider<FriendFinderManager> ffManagerProvider,
			Provider<FriendMarkers> friendMarkersProvider) {

		this.ffManagerProvider = ffManagerProvider;

		this.friendMarkersProvider = friendMarkersProvider;
	}

	public static MembersInjector<FriendFinderPlugin> create(
			Provider<FriendFinderManager> ffManagerProvider,
			Provider<FriendMarkers> friendMarkersProvider) {

		return new FriendFinderPlugin_MembersInjector(ffManagerProvider,
				friendMarkersProvider);
	}

	@Override
	public void injectMembers(FriendFinderPlugin instance) {
		// The manager is set first, then the markers, and each provider is asked afresh on every
		// call.
		injectFfManager(instance, ffManagerProvider.get());
		injectFriendMarkers(instance, friendMarkersProvider.get());
	}

	public static void injectFfManager(FriendFinderPlugin instance,
			FriendFinderManager ffManager) {
		// A direct field write, possible because this class shares the plugin's package.
		instance.ffManager = ffManager;
	}

	public static void injectFriendMarkers(FriendFinderPlugin instance,
			FriendMarkers friendMarkers) {
		// The field is volatile, so this write is visible to the timer thread that reads it.
		instance.friendMarkers = friendMarkers;
	}
}
