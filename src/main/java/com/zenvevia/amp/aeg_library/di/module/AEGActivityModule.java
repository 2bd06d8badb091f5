/*
 * Dagger module that adds nothing to ARActivityModule and only passes the activity to it.
 */
package com.zenvevia.amp.aeg_library.di.module;

import android.app.Activity;

import com.zenvevia.amp.ar_library.di.ARActivityModule;

import dagger.Module;

@Module
public class AEGActivityModule extends ARActivityModule {
    public AEGActivityModule(Activity activity) {
        super(activity);
    }
}
