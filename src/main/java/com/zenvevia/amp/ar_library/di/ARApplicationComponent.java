/*
 * Singleton-scoped application component built from AmpModule and ApiModule; it declares no
 * methods of its own and is the dependency ARActivityComponent builds on.
 */
package com.zenvevia.amp.ar_library.di;

import com.zenvevia.amp.lib.di.AmpModule;
import com.zenvevia.amp.lib.di.ApiModule;
import com.zenvevia.amp.lib.di.ApplicationComponent;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AmpModule.class, ApiModule.class})
public interface ARApplicationComponent extends ApplicationComponent {
}
