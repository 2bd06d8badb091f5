/*
 * Supplies the bindings for one activity's component. It is built from either an Activity or an
 * AppCompatActivity, and every provider that needs a Context uses whichever one was given. Each
 * @Provides method delegates to a protected get method, so a subclass can swap an implementation
 * by overriding only the get method while keeping the binding and its scope. Per-activity bindings
 * are created once per component, and unscoped ones are recreated for every request.
 */
package com.zenvevia.amp.lib.di;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.CheckRevisionTask;
import com.zenvevia.amp.lib.PostLaunchTask;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.beacon.NotificationActivity2;
import com.zenvevia.amp.lib.challenge.ChallengeTileMapPlugin;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.map.gps_map.MapLifecycleHelper;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.action_buttons.ActionButtonsPlugin;
import com.zenvevia.amp.lib.map.gps_map.controller.GoogleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.KindleMapController;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.drop_pin.DropPinPlugin;
import com.zenvevia.amp.lib.map.gps_map.slider.SliderPlugin;
import com.zenvevia.amp.lib.map.gps_map.tile.TileMapPlugin;
import com.zenvevia.amp.lib.menu.ImageMenuAdapter;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.schedule.DailyTabsFragment;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.Provides;

import javax.inject.Named;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@dagger.Module
public class ActivityModule {

	/**
	 * Exactly one of these two fields is set, depending on which constructor ran; every "activity
	 * != null ? activity : appCompatActivity" expression picks the non-null one.
	 */
	protected androidx.appcompat.app.AppCompatActivity appCompatActivity;
	protected Activity activity;
	private MapController cachedMapController;

	@PerActivity
	@Provides
	@Named("io")
	protected CoroutineDispatcher getIODispatcher() {
		return Dispatchers.getIO();
	}

	public ActivityModule(Activity activity) {
		this.activity = activity;
	}

	public ActivityModule(androidx.appcompat.app.AppCompatActivity activity) {
		this.appCompatActivity = activity;
	}

	@Provides
	public Context context() {
		return activity != null ? activity : appCompatActivity;
	}

	/**
	 * The pattern repeats for every binding: the annotated provider fixes scope and type, and the
	 * protected get method decides the concrete object.
	 */
	@PerActivity
	@Provides
	DirectionsPlugin provideDirectionsPlugin() {
		return getDirectionsPlugin();
	}

	protected DirectionsPlugin getDirectionsPlugin() {
		return new DirectionsPlugin();
	}

	@PerActivity
	@Provides
	ChallengesDirectionsPlugin provideChallengesDirectionsPlugin() {
		return getChallengesDirectionsPlugin();
	}

	protected ChallengesDirectionsPlugin getChallengesDirectionsPlugin() {
		return new ChallengesDirectionsPlugin();
	}

	/**
	 * Unscoped, so every injection of MenuManager constructs a new one around the same activity.
	 */
	@Provides
	MenuManager menuManager() {
		return getMenuManager();
	}

	protected MenuManager getMenuManager() {
		return new MenuManager(activity != null ? activity : appCompatActivity);
	}

	@PerActivity
	@Provides
	BaseActivityHelper provideActivityHelper() {
		return getBaseActivityHelper();
	}

	protected BaseActivityHelper getBaseActivityHelper() {
		return new BaseActivityHelper(activity != null ? activity : appCompatActivity);
	}

	@PerActivity
	@Provides
	CheckRevisionTask provideCheckRevisionTask() {
		return getCheckRevisionTask();
	}

	protected CheckRevisionTask getCheckRevisionTask() {
		return new CheckRevisionTask();
	}

	@PerActivity
	@Provides
	PostLaunchTask providePostLaunchTask() {
		return getPostLaunchTask();
	}

	protected PostLaunchTask getPostLaunchTask() {
		return new PostLaunchTask(activity != null ? activity : appCompatActivity);
	}

	@PerActivity
	@Provides
	SyncCallableService provideSyncCallableSvc() {
		return getSyncCallableService();
	}

	protected SyncCallableService getSyncCallableService() {
		return new SyncCallableService();
	}

	@PerActivity
	@Provides
	DownloadMessagesCallable provideDownloadMessageCallable() {
		return getDownloadMessagesCallable();
	}

	protected DownloadMessagesCallable getDownloadMessagesCallable() {
		return new DownloadMessagesCallable();
	}

	@Provides
	AmpWebViewClient provideAmpWebViewClient() {
		return getAmpWebViewClient();
	}

	protected AmpWebViewClient getAmpWebViewClient() {
		return new AmpWebViewClient();
	}

	@PerActivity
	@Provides
	MapStateDelegate provideMapStateDelegate() {
		return getMapStateDelegate();
	}

	protected MapStateDelegate getMapStateDelegate() {
		return new MapStateDelegate();
	}

	@PerActivity
	@Provides
	MapSettings provideMapSettings() {
		return getMapSettings();
	}

	protected MapSettings getMapSettings() {
		return new MapSettings();
	}

	@PerActivity
	@Provides
	MapLifecycleHelper provideMapLifecycleHelper() {
		return getMapLifecycleHelper();
	}

	protected MapLifecycleHelper getMapLifecycleHelper() {
		// Calls provideMapController directly instead of letting Dagger pass it in, and relies on
		// the cachedMapController field so the helper and the component's mapController() share
		// one controller. The five plugins are new each time this runs.
		return new MapLifecycleHelper(new TileMapPlugin(), new SliderPlugin(), new ChallengeTileMapPlugin(), new DropPinPlugin(),
				new ActionButtonsPlugin(), provideMapController());
	}

	@Provides
	MenuAdapter provideMenuAdapter() {
		return getMenuAdapter();
	}

	protected MenuAdapter getMenuAdapter() {
		return new MenuAdapter(activity != null ? activity : appCompatActivity);
	}

	@Provides
	ImageMenuAdapter provideImageMenuAdapter() {
		return getImageMenuAdapter();
	}

	protected ImageMenuAdapter getImageMenuAdapter() {
		return new ImageMenuAdapter(activity != null ? activity : appCompatActivity);
	}

	@Provides
	NotificationActivity2 provideNotificationActivity2() {
		return getNotificationActivity2();
	}

	protected NotificationActivity2 getNotificationActivity2() {
		return new NotificationActivity2();
	}

	@Provides
	@PerActivity
	Activity activity() {
		return activity != null ? activity : appCompatActivity;
	}

	@PerActivity
	@Provides
	MapController provideMapController() {
		// Dagger already caches the @PerActivity result, but getMapLifecycleHelper bypasses
		// Dagger; this field makes both paths return the same instance.
		if (cachedMapController == null) {
			cachedMapController = getMapController();
		}
		return cachedMapController;
	}

	protected MapController getMapController() {
		MapController mapController;
		// Devices with Google libraries get GoogleMapController, and all others get
		// KindleMapController. The check runs once per module, because the result is cached above.
		boolean hasGoogleLibraries = DeviceInfo.hasGoogleLibraries(activity != null ? activity : appCompatActivity);
		if (hasGoogleLibraries) {
			mapController = new GoogleMapController();
		} else {
			LOG.INSTANCE.d("BINDING KINDLE MAPS");
			mapController = new KindleMapController();
		}
		return mapController;
	}

	@PerActivity
	@Provides
	DailyTabsFragment.ScheduleAdapter provideScheduleAdapter() {
		return getScheduleAdapter();
	}

	protected DailyTabsFragment.ScheduleAdapter getScheduleAdapter() {
		return new DailyTabsFragment.ScheduleAdapter(activity != null ? activity : appCompatActivity);
	}
}
