/*
 * Dagger module that keeps ActivityModule's activity bindings but answers its BaseActivityHelper
 * hook with an ARActivityHelper.
 */
package com.zenvevia.amp.ar_library.di;

import android.app.Activity;

import com.zenvevia.amp.ar_library.ARActivityHelper;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.di.ActivityModule;

import dagger.Module;

@Module
public class ARActivityModule extends ActivityModule {
    public ARActivityModule(Activity activity) {
        super(activity);
    }
    @Override
    protected BaseActivityHelper getBaseActivityHelper() {
        // Each call builds a new helper around the activity given to the constructor.
        return new ARActivityHelper(activity);
    }
}
