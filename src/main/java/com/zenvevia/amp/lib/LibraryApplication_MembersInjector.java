/*
 * Writes the NavigationManager from its provider into LibraryApplication's injectedNavManager
 * field. The factory calls the same static method, so both paths set the field the same way.
 */
package com.zenvevia.amp.lib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryApplication_MembersInjector
        implements MembersInjector<LibraryApplication> {
    private final Provider<NavigationManager> injectedNavManagerProvider;

    public LibraryApplication_MembersInjector(
            Provider<NavigationManager> injectedNavManagerProvider) {
        this.injectedNavManagerProvider = injectedNavManagerProvider;
    }

    public static MembersInjector<LibraryApplication> create(
            Provider<NavigationManager> injectedNavManagerProvider) {
        return new LibraryApplication_MembersInjector(injectedNavManagerProvider);
    }

    @Override
    public void injectMembers(LibraryApplication instance) {
        injectInjectedNavManager(instance, injectedNavManagerProvider.get());
    }

    public static void injectInjectedNavManager(
            LibraryApplication instance, NavigationManager injectedNavManager) {
        // Plain assignment to a protected field, which works because this class is in the same
        // package; onCreate later copies the value to the static navManager.
        instance.injectedNavManager = injectedNavManager;
    }
}
