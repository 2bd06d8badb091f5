/*
 * Application subclass that plugs AR-specific parts into LibraryApplication. It supplies an
 * ARAnalyticsManager, an application component built from ARApplicationModule, and per-activity
 * components that depend on that application component. provideActivityComponent needs
 * getComponent() to return an ARApplicationComponent, or its cast throws ClassCastException.
 */
package com.zenvevia.amp.ar_library;

import android.app.Activity;
import android.util.Log;

import com.zenvevia.amp.ar_library.analytics.ARAnalyticsManager;
import com.zenvevia.amp.ar_library.di.ARActivityModule;
import com.zenvevia.amp.ar_library.di.ARApplicationComponent;
import com.zenvevia.amp.ar_library.di.ARApplicationModule;
import com.zenvevia.amp.ar_library.di.DaggerARActivityComponent;
import com.zenvevia.amp.ar_library.di.DaggerARApplicationComponent;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.di.ActivityComponent;

public class ARApplication extends LibraryApplication {
	private static final String TAG = ARApplication.class.getName();

	@Override
	public void onCreate(){
		super.onCreate();
		Log.d(TAG, "onCreate called sendDeviceId");
	}

	/**
	 * @see LibraryApplication#getAnalyticsManager()
	 */
	@Override
	public AnalyticsManager getAnalyticsManager(){
		// The manager is created on the first call and the same object is returned afterwards.
		if(mAnalyticsManager == null){
			mAnalyticsManager = new ARAnalyticsManager();
		}
		return mAnalyticsManager;
	}

	@Override
	public void buildApplicationComponent() {
		// The application itself is passed into ARApplicationModule, so the module's bindings can
		// reach the application.
		component = DaggerARApplicationComponent.builder()
				.ampModule(new ARApplicationModule(this))
				.build();
	}

	@Override
	public ActivityComponent provideActivityComponent(Activity activity) {
		// This local variable shadows the component field. The activity component is built on top
		// of it together with a module that wraps the given activity.
		ARApplicationComponent component = (ARApplicationComponent) getComponent();
		return DaggerARActivityComponent.builder()
				.aRApplicationComponent(component)
				.activityModule(new ARActivityModule(activity))
				.build();
	}

}
