package com.zenvevia.amp.lib.di;

import android.app.Activity;

/**
 * Implemented by the Application that owns the Dagger graph.
 */
public interface HasApplicationComponent {

	ApplicationComponent getComponent();

	void buildApplicationComponent();

	ActivityComponent provideActivityComponent(Activity activity);
}
