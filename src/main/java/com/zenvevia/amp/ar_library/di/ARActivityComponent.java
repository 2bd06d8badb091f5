/*
 * Activity-scoped Dagger component that takes its parent bindings from ARApplicationComponent,
 * adds ActivityModule and ApiModule, and fills the @Inject members of ARActivity and ARFragment
 * through its two inject methods.
 */
package com.zenvevia.amp.ar_library.di;

import com.zenvevia.amp.ar_library.ar.ARActivity;
import com.zenvevia.amp.ar_library.ar.ARFragment;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.ActivityModule;
import com.zenvevia.amp.lib.di.ApiModule;
import com.zenvevia.amp.lib.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ARApplicationComponent.class, modules = {ActivityModule.class, ApiModule.class})
public interface ARActivityComponent extends ActivityComponent {
    void inject(ARActivity activity);

    void inject(ARFragment fragment);
}
