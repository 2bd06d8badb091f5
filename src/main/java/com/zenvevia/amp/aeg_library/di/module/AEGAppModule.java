/*
 * Dagger module that extends ARApplicationModule with wristband and subscription objects and a
 * different navigation manager. None of its @Provides methods carries a scope, and each returns a
 * new object, so every request builds a fresh instance. The registration manager receives the
 * prefs manager produced by wristbandPrefsManager, and SubscriptionPresenter receives both of
 * them.
 */
package com.zenvevia.amp.aeg_library.di.module;

import android.app.Application;

import com.zenvevia.amp.aeg_library.AEGNavigationManager;
import com.zenvevia.amp.aeg_library.SubscriptionPresenter;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandDomainSettingDefaultProvider;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager;
import com.zenvevia.amp.ar_library.di.ARApplicationModule;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.di.RetrofitFactory;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AEGAppModule extends ARApplicationModule {

    public AEGAppModule(LibraryApplication application) {
        super(application);
    }

    @Override
    protected NavigationManager getNavigationManager() {
        // Overrides the base module's choice, so the base receives an AEGNavigationManager
        // wherever it calls this method.
        return new AEGNavigationManager();
    }

    @Provides
    WristbandPrefsManager wristbandPrefsManager(Application application) {
        return new WristbandPrefsManager(application);
    }

    @Provides
    WristbandRegistrationManager provideWristbandRegistrationManager(@Named("modified for Pulse APIs client") RetrofitFactory retrofitFactory,
                                                                     WristbandPrefsManager wristbandPrefsManager,
                                                                     SalesForceManager salesForceManager,
                                                                     AnalyticsManager analyticsManager) {

        // Arguments go to the constructor in the same order they are declared here.
        return new WristbandRegistrationManager(retrofitFactory, wristbandPrefsManager, salesForceManager, analyticsManager);
    }

    @Provides
    SubscriptionPresenter SubscriptionPresenter(WristbandRegistrationManager wristbandRegistrationManager, WristbandPrefsManager prefsManager) {
        return new SubscriptionPresenter(wristbandRegistrationManager, prefsManager);
    }

    // Wristband-related
    @Provides WristbandDomainSettingDefaultProvider pulseDomainSettingDefaultProvider(Application application) {
        // Each call builds a new provider from the application context.
        return new WristbandDomainSettingDefaultProvider(application);
    }

}
