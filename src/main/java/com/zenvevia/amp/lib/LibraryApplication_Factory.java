/*
 * Dagger factory that makes a LibraryApplication with its no-argument constructor and then sets
 * its navigation manager field through the members injector. Each call to get builds a new
 * instance and asks the provider for a new value.
 */
package com.zenvevia.amp.lib;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryApplication_Factory implements Factory<LibraryApplication> {
    private final Provider<NavigationManager> injectedNavManagerProvider;

    public LibraryApplication_Factory(Provider<NavigationManager> injectedNavManagerProvider) {
        this.injectedNavManagerProvider = injectedNavManagerProvider;
    }

    @Override
    public LibraryApplication get() {
        // The object is built first because field injection needs an existing instance.
        LibraryApplication instance = newLibraryApplication();
        LibraryApplication_MembersInjector.injectInjectedNavManager(
                instance, injectedNavManagerProvider.get());
        return instance;
    }

    public static LibraryApplication_Factory create(
            Provider<NavigationManager> injectedNavManagerProvider) {
        return new LibraryApplication_Factory(injectedNavManagerProvider);
    }

    public static LibraryApplication newLibraryApplication() {
        return new LibraryApplication();
    }
}
