/*
 * Dagger module that builds the app's shared services, database access and image loader. Most
 * bindings follow one pattern: a package-private @Provides method delegates to a protected get
 * method, and a subclass can override that method to swap in another implementation. Bindings
 * marked @Singleton give one instance per component, and the rest give a new object on every
 * injection. The Room databases and DAOs are tied to the current app domain ID, and the DAOs keep
 * following that ID after a domain switch.
 */
package com.zenvevia.amp.lib.di;

import android.content.Context;

import androidx.room.Room;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.HomeActivity;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.PostLoadingService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.axs.AxsManager;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.AmpImageDownloader;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.GoogleLocationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessagingBroadcastReceiver;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.persistance.amp.AmpDao;
import com.zenvevia.amp.lib.persistance.amp.AmpDatabase;
import com.zenvevia.amp.lib.persistance.amp.AmpMigrationsKt;
import com.zenvevia.amp.lib.persistance.user.UserAmpDao;
import com.zenvevia.amp.lib.persistance.user.UserAmpDatabase;
import com.zenvevia.amp.lib.persistance.user.UserMigrationsKt;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.subscriptions.HandleTags;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.AbstractLoadingService;
import com.zenvevia.amp.lib.sync.ContentSyncer;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.sync.SubmitStartupValues;
import com.zenvevia.amp.lib.weather.WeatherHelper;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dagger.Provides;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Named;
import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@dagger.Module
public class AmpModule {

    /**
     * The application given at construction. It serves as the Context binding, is passed to
     * GoogleLocationManager, EventManager and the image loader, opens databases for later domains,
     * and supplies the AnalyticsManager.
     */
    protected final LibraryApplication application;

    public AmpModule(LibraryApplication application) {
        this.application = application;
    }


    @Provides
    @Singleton
    NavigationManager provideNavigationManager() {return getNavigationManager();}
    protected NavigationManager getNavigationManager() {return new NavigationManagerImpl(); }

    /**
     * Everything that injects Context receives the Application object itself, which lives as long
     * as the process.
     */
    @Provides @Singleton Context provideContext() {
        return application;
    }

    @Provides @Named("io") @Singleton protected CoroutineDispatcher getIODispatcher() { return Dispatchers.getIO(); }

    /**
     * Unscoped, so every injection point gets its own new HeaderFactory.
     */
    @Provides HeaderFactory provideHeaderFactory() { return getHeaderFactory(); }
    protected HeaderFactory getHeaderFactory() { return new HeaderFactory(); }

    @Provides @Singleton SponsorService provideSponsorService() {return getSponsorService();}
    protected SponsorService getSponsorService() { return new SponsorService();}

    @Provides @Singleton ServiceManager provideServiceManager() { return getServiceManager(); }
    protected ServiceManager getServiceManager() { return new ServiceManager(); }

    @Provides @Singleton
    MessageManager provideMessageManager () {return getMessageManager();}
    protected MessageManager getMessageManager() {return new MessageManager();}

    @Provides SyncCallableService provideSyncCallableService () { return getSyncCallableService(); }
    protected SyncCallableService getSyncCallableService() { return new SyncCallableService(); }

    @Provides @Singleton
    ServiceToTableMap provideServiceToTableMap () { return getServiceToTableMap(); }
    protected ServiceToTableMap getServiceToTableMap() { return new ServiceToTableMap(); }

    @Provides @Singleton HostProvider provideHostProvider() { return  getHostProvider(); }
    protected HostProvider getHostProvider() { return new HostProvider(); }

    /**
     * Built through getContentSyncer, which makes a new ContentSyncer on each call. This singleton
     * is therefore a different object from the ContentSyncer singleton, and overriding
     * getContentSyncer changes both bindings.
     */
    @Provides @Singleton
    AbstractContentSyncer provideAbstractContentSyncer() { return  getAbstractContentSyncer(); }
    protected AbstractContentSyncer getAbstractContentSyncer() { return getContentSyncer(); }

    @Provides @Singleton ContentSyncer provideContentSyncer() { return  getContentSyncer(); }
    protected ContentSyncer getContentSyncer() {return new ContentSyncer(); }

    @Provides @Singleton SubmitStartupValues provideSubmitStartupValues() {
        return getSubmitStartupValues();
    }
    protected SubmitStartupValues getSubmitStartupValues() { return new SubmitStartupValues(); }

    @Provides @Singleton AmpLocationManager provideAmpLocationManager() {return getAmpLocationManager();}
    /**
     * The location binding is backed by GoogleLocationManager, which is built with the
     * application.
     */
    protected AmpLocationManager getAmpLocationManager() { return new GoogleLocationManager(application); }

    @Provides @Singleton LoadingService provideLoadingService() { return getLoadingService(); }
    protected LoadingService getLoadingService() { return new LoadingService(); }

    /**
     * Built through getLoadingService, so overriding that method changes both loading bindings,
     * though each still holds its own instance.
     */
    @Provides @Singleton AbstractLoadingService provideAbstractLoadingService() { return getLoadingService(); }
    protected AbstractLoadingService getAbstractLoadingService() { return new LoadingService(); }

    @Provides DownloadMessagesCallable provideDownloadMessagesCallable() { return getDownloadMessagesCallable(); }
    protected DownloadMessagesCallable getDownloadMessagesCallable(){ return new DownloadMessagesCallable(); }

    @Provides @Singleton
    EventService provideEventService() { return getEventService();}
    /**
     * The EventService binding is an EventManager built with the application.
     */
    protected EventService getEventService() {return new EventManager(application);}

    @Provides @Singleton
    WeatherHelper provideWeatherHelper() { return getWeatherHelper(); }
    protected WeatherHelper getWeatherHelper() { return new WeatherHelper(); }

    @Provides @Singleton
    PostLoadingService providePostLoadingService() {return getPostLoadingService();}
    protected PostLoadingService getPostLoadingService() { return new PostLoadingService(); }

    @Provides @Singleton HomeActivity provideHomeActivity() { return getHomeActivity(); }
    protected HomeActivity getHomeActivity() { return new HomeActivity(); }

    @Provides @Singleton
    MessagingBroadcastReceiver provideMessagingBroadcastReceiver() { return getMessagingBroadcastReceiver(); }
    protected MessagingBroadcastReceiver getMessagingBroadcastReceiver() { return new MessagingBroadcastReceiver(); }

    @Provides @Singleton
    InitializeBeacons provideInitializeBeacons() { return getInitializeBeacons(); }
    protected InitializeBeacons getInitializeBeacons() { return new InitializeBeacons(); }

    @Provides @Singleton HandleTags provideHandleTags() { return getHandleTags(); }
    protected HandleTags getHandleTags() { return new HandleTags(); }

    @Provides @Singleton
    AnalyticsHolder provideAnalyticsHolder() { return getAnalyticsHolder(); }
    protected AnalyticsHolder getAnalyticsHolder() { return new AnalyticsHolder(); }

    @Provides
    StaticHeaderManager provideStaticHeaderManager() { return getStaticHeaderManager(); }
    protected StaticHeaderManager getStaticHeaderManager() { return new StaticHeaderManager(); }

    /**
     * Unscoped, so a new HttpAmpService is created for every injection.
     */
    @Provides
    HttpAmpService provideHttpAmpService() { return getHttpAmpService(); }
    protected HttpAmpService getHttpAmpService() { return new HttpAmpService(""); }

    /**
     * Display options turn on memory caching, show the placeholder drawable while loading, and
     * pass ImageParams to the downloader as its extra. The configuration uses three threads, an
     * LRU memory cache with the given size limit, and AmpImageDownloader.
     */
    @Provides @Singleton ImageLoader ImageLoader() {
        ImageParams imageParams = new ImageParams(-1, -1, false);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .showStubImage(R.drawable.placeholder)
                .extraForDownloader(imageParams)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application)
                .threadPoolSize(3).threadPriority(3)
                .memoryCache(new LRULimitedMemoryCache(1500000))
                .imageDownloader(new AmpImageDownloader(application))
                .defaultDisplayImageOptions(options).build();

        // Sets up the library's process-wide instance. The value returned is that same global
        // loader, so code that calls ImageLoader.getInstance() directly sees this configuration.
        ImageLoader.getInstance().init(config);
        return ImageLoader.getInstance();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface MapTiles {
    }

    @Provides @Singleton
    AnalyticsManager analyticsManager() {
        return application.getAnalyticsManager();
    }

    @Provides @Singleton AmpDatabase ampDatabase(Context appContext) {
        String ampId = AppDomain.getAppDomainID();
        return Room.databaseBuilder(appContext.getApplicationContext(), AmpDatabase.class, "amp"+ampId)
                .allowMainThreadQueries()
                .addMigrations(AmpMigrationsKt.getAmpDbMigrations())
                .build();
    }

    /**
     * Singleton DAO that follows the app domain: each call goes to the database of the domain
     * chosen at that time (the injected one for the first domain), so a domain switch reads and
     * writes the new domain's data.
     */
    @Provides @Singleton AmpDao ampDao(AmpDatabase db) {
        // Captured once, when this DAO is provided, so the injected database serves only that
        // first domain ID.
        String first = String.valueOf(AppDomain.getAppDomainID());
        // For any other ID, a new database is opened with the same naming scheme, main-thread
        // permission and migrations.
        return followingDomain(AmpDao.class, id -> id.equals(first) ? db.ampDao()
                : Room.databaseBuilder(application, AmpDatabase.class, "amp" + id).allowMainThreadQueries()
                        .addMigrations(AmpMigrationsKt.getAmpDbMigrations()).build().ampDao());
    }

    /** A DAO whose calls go to the one that forDomain opens (once) for the current app domain. */
    private static <T> T followingDomain(Class<T> type, java.util.function.Function<String, T> forDomain) {
        // One cache per proxy, mapping a domain ID to its DAO. computeIfAbsent on a
        // ConcurrentHashMap runs forDomain once per ID, even when threads race. Opened DAOs stay
        // cached for the life of the proxy.
        Map<String, T> opened = new ConcurrentHashMap<>();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            try {
                // The domain is read on every call, so a switch takes effect on the next DAO call.
                // For example, start on "3" and the injected DAO is used; switch to "5" and "amp5"
                // is opened and cached; switch back to "3" and the map returns the first DAO.
                // Object methods such as toString are routed the same way.
                return method.invoke(opened.computeIfAbsent(String.valueOf(AppDomain.getAppDomainID()), forDomain), args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the DAO's own exception rather
                // than InvocationTargetException.
                throw e.getCause();
            }
        }));
    }

    /**
     * Same per-domain scheme as ampDatabase, with files named "user_amp" plus the domain ID, and
     * user migrations.
     */
    @Provides @Singleton UserAmpDatabase userAmpDatabase(Context appContext) {
        String ampId = AppDomain.getAppDomainID();
        return Room.databaseBuilder(appContext.getApplicationContext(), UserAmpDatabase.class, "user_amp"+ampId)
                .allowMainThreadQueries()
                .addMigrations(UserMigrationsKt.getUserDbMigrations())
                .build();
    }

    /**
     * Uses the same domain-following proxy as ampDao, built over UserAmpDao and the user database.
     */
    @Provides @Singleton UserAmpDao userAmpDao(UserAmpDatabase db){
        String first = String.valueOf(AppDomain.getAppDomainID());
        return followingDomain(UserAmpDao.class, id -> id.equals(first) ? db.userAmpDao()
                : Room.databaseBuilder(application, UserAmpDatabase.class, "user_amp" + id).allowMainThreadQueries()
                        .addMigrations(UserMigrationsKt.getUserDbMigrations()).build().userAmpDao());
    }

    /**
     * Unscoped, so a new AxsManager wrapping the injected SettingsRepository is built for every
     * injection.
     */
    @Provides
    AxsManager axsManager(SettingsRepository settingsRepository) {
        return new AxsManager(settingsRepository);
    }
}
