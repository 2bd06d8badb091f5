/*
 * Activity-scoped Dagger component that takes bindings from AEGAppComponent, ActivityModule and
 * ApiModule, keeps ARActivityComponent's injection points and adds one for
 * WristbandRegistrationFragment.
 */
package com.zenvevia.amp.aeg_library.di.component;

import com.zenvevia.amp.aeg_library.wristband.registration.WristbandRegistrationFragment;
import com.zenvevia.amp.ar_library.di.ARActivityComponent;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ApiModule;
import com.zenvevia.amp.lib.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AEGAppComponent.class,
        modules = {
                ActivityModule.class,
                ApiModule.class
        })
public interface AEGActivityComponent extends ARActivityComponent {

    // Fills the fragment's injected members from this component's graph.
    void inject(WristbandRegistrationFragment wristbandRegistrationFragment);
}
