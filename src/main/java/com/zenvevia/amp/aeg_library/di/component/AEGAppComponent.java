/*
 * Singleton Dagger component built from AmpModule and ApiModule that keeps
 * ARApplicationComponent's injection points and injects AEGApplication; AEGActivityComponent
 * depends on it.
 */
package com.zenvevia.amp.aeg_library.di.component;

import com.zenvevia.amp.aeg_library.AEGApplication;
import com.zenvevia.amp.ar_library.di.ARApplicationComponent;
import com.zenvevia.amp.lib.di.AmpModule;
import com.zenvevia.amp.lib.di.ApiModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AmpModule.class,
                ApiModule.class
        })
public interface AEGAppComponent extends ARApplicationComponent {

    void inject(AEGApplication aegApplication);

 }
