/*
 * Application-level module that keeps AmpModule's bindings but overrides its NavigationManager
 * hook to return the AR navigation manager.
 */
package com.zenvevia.amp.ar_library.di;

import com.zenvevia.amp.ar_library.ARNavigationManagerImpl;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.di.AmpModule;

import dagger.Module;

@Module
public class ARApplicationModule extends AmpModule {
    public ARApplicationModule(LibraryApplication application) {
        super(application);
    }
    @Override
    protected NavigationManager getNavigationManager() {
        // Each call builds a new ARNavigationManagerImpl.
        return new ARNavigationManagerImpl();
    }
}
