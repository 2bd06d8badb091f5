/*
 * Builds a fresh BadgesAdapter from the Activity given at construction each time the binding is
 * requested.
 */
package com.zenvevia.amp.lib.di;

import android.app.Activity;

import com.zenvevia.amp.lib.badge.BadgesAdapter;

import dagger.Module;
import dagger.Provides;

/**
 * Adapters built for the activity of the component.
 */
@Module
public class AdaptersModule {

	protected final Activity activity;

	public AdaptersModule(Activity activity) {
		this.activity = activity;
	}

	@Provides
	BadgesAdapter provideBadgesAdapter() {
		return new BadgesAdapter(activity);
	}
}
