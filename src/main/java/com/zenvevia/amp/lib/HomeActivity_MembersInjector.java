/*
 * Gives a HomeActivity its four dependencies by writing them straight into its fields, each value
 * taken from its own Provider. injectMembers calls the four static inject methods in a fixed order
 * and asks each provider for its value at that moment. The static methods can also be called one
 * at a time. Because they assign fields directly, those fields must be visible to this package.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.screens.home.HomeViewModel;
import com.zenvevia.amp.lib.sync.LoadingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    /**
     * Providers are stored instead of values so that each injection asks for the instance at that
     * time; the Dagger binding decides whether it is shared or new.
     */
    private final Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider;
    private final Provider<ServiceManager> serviceManagerProvider;
    private final Provider<LoadingService> loadingServiceProvider;
    private final Provider<NavigationManager> navManagerProvider;

    public HomeActivity_MembersInjector(
            Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<LoadingService> loadingServiceProvider,
            Provider<NavigationManager> navManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.serviceManagerProvider = serviceManagerProvider;
        this.loadingServiceProvider = loadingServiceProvider;
        this.navManagerProvider = navManagerProvider;
    }

    /**
     * Static factory that passes the four providers to the constructor in the same order.
     */
    public static MembersInjector<HomeActivity> create(
            Provider<AEGViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<LoadingService> loadingServiceProvider,
            Provider<NavigationManager> navManagerProvider) {
        return new HomeActivity_MembersInjector(viewModelFactoryProvider, serviceManagerProvider, loadingServiceProvider, navManagerProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // Fields are set in this order; if a provider throws, the later fields stay unset.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectServiceManager(instance, serviceManagerProvider.get());
        injectLoadingService(instance, loadingServiceProvider.get());
        injectNavManager(instance, navManagerProvider.get());
    }

    public static void injectViewModelFactory(
            HomeActivity instance, AEGViewModelFactory<HomeViewModel> viewModelFactory) {
        // Plain assignment with no null check, so a null value leaves the field null.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectServiceManager(HomeActivity instance, ServiceManager serviceManager) {
        instance.serviceManager = serviceManager;
    }

    public static void injectLoadingService(HomeActivity instance, LoadingService loadingService) {
        instance.loadingService = loadingService;
    }

    public static void injectNavManager(HomeActivity instance, NavigationManager navManager) {
        instance.navManager = navManager;
    }
}
