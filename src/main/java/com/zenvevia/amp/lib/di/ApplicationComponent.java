/*
 * Declares the application-wide Dagger graph built from AmpModule, ApiModule and
 * HomeViewModelModule. The no-argument methods hand out objects from the graph. Each inject method
 * fills the @Inject fields and methods of an instance the program created itself, such as an
 * activity, service or task. As the component is @Singleton, each @Singleton binding is created
 * once per component instance and shared by every consumer. Unscoped bindings, including all of
 * ApiModule's, are rebuilt per request. The component must be created once and kept, or singletons
 * will be duplicated.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.beacon.InitializeBeacons;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask;
import com.zenvevia.amp.lib.ff.FriendFinderService;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.AmpImageDownloader;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageManager;
import com.zenvevia.amp.lib.item.ItemRepository;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.weather.WeatherAlertService;
import com.zenvevia.amp.lib.locations.SendLocationService;
import com.zenvevia.amp.lib.map.SliderMenu;
import com.zenvevia.amp.lib.map.gps_map.CustomMapSource;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinMarkers;
import com.zenvevia.amp.lib.map.gps_map.friend.FriendMarkers;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.tiled.TileFactory;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.messaging.MessageReceiver;
import com.zenvevia.amp.lib.messaging.NotificationActivity;
import com.zenvevia.amp.lib.mobile.push.PushListenerService;
import com.zenvevia.amp.lib.mobile.push.PushManager;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.persistance.amp.AmpDao;
import com.zenvevia.amp.lib.persistance.user.UserAmpDao;
import com.zenvevia.amp.lib.schedule.EventManager;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.score.RegisterUser;
import com.zenvevia.amp.lib.screens.home.HomeViewModelModule;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.FullScreenSponsorActivity;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.subscriptions.HandleTags;
import com.zenvevia.amp.lib.sync.AbstractContentSyncer;
import com.zenvevia.amp.lib.sync.AbstractLoadingService;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AmpModule.class, ApiModule.class, HomeViewModelModule.class})
public interface ApplicationComponent {
    // Provision methods: each returns the graph's binding for its type, so code with no injectable
    // fields can still reach these objects.
    ItemRepository itemRepository();
    UserAmpDao userAmpDao();
    SettingsRepository settingsRepository();
    AmpLocationManager locationManager();
    NavigationManager navigationManager();
    // Returns an abstract type, which Dagger cannot construct itself, so the concrete syncer is
    // whatever a module binds for AbstractContentSyncer.
    AbstractContentSyncer contentSyncer();
    EventService eventService();
    AmpDao ampDao();
    AnalyticsManager getAnalyticsManager();
    ImageLoader imageLoader();
    HeaderFactory getHeaderFactory();
    StaticHeaderManager getStaticHeaderManager();
    SalesForceManager getSalesForceManager();

    // Members-injection methods: the instance passed in must already exist. Only members declared
    // on the parameter's static type and its supertypes are injected, so fields declared only in a
    // subclass stay unset when the object goes through a supertype overload.
    void inject(LibraryApplication target);
    void inject(AnalyticsHolder target);
    void inject(AmpImageDownloader target);
    void inject(ImageFinder target);
    void inject(ImageManager target);
    // AmpLocationManager is also a provision method above, as are HeaderFactory,
    // StaticHeaderManager and AbstractContentSyncer. These overloads let an instance built
    // elsewhere have its members filled as well.
    void inject(AmpLocationManager target);
    void inject(SendLocationService target);
    void inject(TileFactory target);
    void inject(AdapterFormatter target);
    void inject(HeaderFactory target);
    void inject(StaticHeaderManager target);
    void inject(DownloadMessagesCallable target);
    void inject(MessageManager target);
    void inject(MessageReceiver target);
    void inject(NotificationActivity target);
    void inject(PushListenerService target);
    void inject(PushManager target);
    void inject(NavigationManagerImpl target);
    void inject(SendDeviceIdTask target);
    void inject(EventManager target);
    void inject(RegisterUser target);
    void inject(FullScreenSponsorActivity target);
    void inject(SponsorService target);
    void inject(SubmitFormTask target);
    void inject(WeatherAlertService target);
    void inject(HandleTags target);
    // Overloads are chosen by the argument's compile-time type. A LoadingService held in a
    // LoadingService variable uses the LoadingService overload, but the same object held as
    // AbstractLoadingService gets only the abstract class's members.
    void inject(AbstractContentSyncer target);
    void inject(AbstractLoadingService target);
    void inject(LoadingService target);
    void inject(HttpAmpService target);
    void inject(FriendFinderService target);
    void inject(ParkingService target);
    void inject(WebViewManager target);
    void inject(LoadingActivity target);
    void inject(SliderMenu target);
    void inject(CheckRevisionTask target);
    void inject(InitializeBeacons target);
    void inject(SyncCallableService target);
    void inject(CustomMapSource target);
    // These parameter names differ from the other overloads but have no effect; only the parameter
    // type selects what is injected.
    void inject(FriendMarkers friendMarkers);
    void inject(DropPinMarkers dropPin);
}
