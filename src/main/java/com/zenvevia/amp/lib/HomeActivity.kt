/*
 * Runs the app's home screen: it injects its dependencies, styles the action bar from app domain
 * settings, and reacts to the app leaving and re-entering the foreground. On creation it may open
 * a pending launch item, ask for the location permissions PelveVik needs, start beacons and start
 * an update check. When onPause finds another package on top, it flags that in preferences, pauses
 * services and clears the shared checkForOnPause flag. The next onResume sees the cleared flag,
 * resumes services and, in connected mode, lets a sync-interval decision start a LoadingTask.
 * LoadingTask calls loadingService.launchWebServices on a worker thread, and the LoadingDelegate
 * callbacks then load the database or migrate data. Launch counters for the rating prompt, a
 * diagnostics-code dialog and a restart of the Friend Finder foreground service also run from
 * these lifecycle callbacks.
 */
package com.zenvevia.amp.lib

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBar.LayoutParams
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy

import com.zenvevia.amp.lib.beacon.InitializeBeacons
import com.zenvevia.amp.lib.color.ColorService
import com.zenvevia.amp.lib.connect.ConnectionModeService
import com.zenvevia.amp.lib.pelvevik.PelveVikManager
import com.zenvevia.amp.lib.device.DeviceInfo
import com.zenvevia.amp.lib.di.ActivityComponent
import com.zenvevia.amp.lib.di.HasActivityComponent
import com.zenvevia.amp.lib.di.HasApplicationComponent
import com.zenvevia.amp.lib.factory.AEGViewModelFactory
import com.zenvevia.amp.lib.ff.FriendFinderFragment
import com.zenvevia.amp.lib.ff.FriendFinderService
import com.zenvevia.amp.lib.image.ImageFinder
import com.zenvevia.amp.lib.item.Item
import com.zenvevia.amp.lib.item.ItemManager
import com.zenvevia.amp.lib.locations.LocationPermissionRequest
import com.zenvevia.amp.lib.nav.AMPNavigationStyle
import com.zenvevia.amp.lib.provider.DiagnosisPreferenceProvider
import com.zenvevia.amp.lib.screens.home.HomeViewModel
import com.zenvevia.amp.lib.sync.LoadingDelegate
import com.zenvevia.amp.lib.sync.LoadingService
import com.zenvevia.amp.lib.util.AppStyler
import com.zenvevia.amp.lib.util.LOG
import com.zenvevia.amp.lib.util.PermissionsUtil
import com.zenvevia.amp.lib.util.UIUtils
import com.zenvevia.amp.lib.util.UtilRequestProperty
import com.zenvevia.amp.lib.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.madx.updatechecker.lib.UpdateRunnable

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlin.Lazy

import org.joda.time.format.ISODateTimeFormat

/**
 * Home activity that styles the action bar and manages background sync
 */

open class HomeActivity : AbstractHomeActivity(), PostLaunchTask.PostLaunchCompletedListener,
    HasActivityComponent, LoadingDelegate {

    /**
     * Injected in onCreate; the launch-item branch there dereferences it with !!, so it must be
     * set before that code runs.
     */
    @Inject
    @JvmField
    var navManager: NavigationManager? = null

    /**
     * Lateinit and read only by the lazy view model delegate, so it is touched on the first read
     * of viewModelHome rather than at construction.
     */
    @Inject
    internal lateinit var viewModelFactory: AEGViewModelFactory<HomeViewModel>

    /**
     * Fetches or creates the HomeViewModel in this activity's viewModelStore on first access;
     * reading viewModelHome before component.inject throws UninitializedPropertyAccessException
     * because the factory is still unset.
     */
    private val viewModelHomeDelegate: Lazy<HomeViewModel> =
        ViewModelLazy(HomeViewModel::class, { viewModelStore }, { viewModelFactory })
    /**
     * Every read returns the instance cached by the delegate, so repeated calls do not create new
     * view models.
     */
    protected val viewModelHome: HomeViewModel
        get() = viewModelHomeDelegate.value

    /**
     * Stays 0 when the intent has no extras, and becomes -1 when extras exist but lack "Id"; it is
     * only logged in onResume.
     */
    private var rootId: Int = 0

    /**
     * Used with !! in the sync paths (backgroundSyncComplete, LoadingTask, reset), so injection
     * must have set it.
     */
    @Inject
    @JvmField
    var loadingService: LoadingService? = null

    /**
     * Paused in startBackgroundSyncOnResume and resumed in onResume; both calls use !!.
     */
    @Inject
    @JvmField
    var serviceManager: ServiceManager? = null

    /**
     * Assigned in onCreate right after injection; getComponent throws NullPointerException if
     * asked before that.
     */
    private var component: ActivityComponent? = null

    /**
     * Taken from the application in onCreate; onPause, onResume and initBeacons dereference it
     * with !!, so they depend on the application supplying a value.
     */
    var initializeBeacons: InitializeBeacons? = null

    /**
     * Preference file holding the rating prompt's launch counter, first-shown flag and opt-out
     * flag, under the three keys below.
     */
    private val INTELLIGENT_RATING_PREFERENCES = "IntelligentRatingPrompt"
    private val NUMBER_LAUNCHES_PREF = "NUMBER_LAUNCHES"
    private val RATING_INITIAL_SHOW_PREF = "RATING_INITIAL_SHOW"
    private val PROMPT_NOTSHOW_PREF = "PROMPT_NOTSHOW_PREF"

    private val lastTimeStamp = Date()

    /**
     * Opened in onCreate; showIntelligentRatingPrompt and the two setters use !!, so they must not
     * run before onCreate.
     */
    private var intelligentRatingPromptPrefs: SharedPreferences? = null
    /**
     * Opened in onCreate; startBackgroundSyncOnResume writes the background flag through it with
     * !!.
     */
    private var appBackgroundedPrefs: SharedPreferences? = null

    /**
     * Kept so showDiagnosticCodeDialog can skip when a dialog is already up, since
     * checkDiagnosticsCode runs on every onResume and after every background sync.
     */
    private var mDiagnosticsCodeDialog: AlertDialog? = null

    /**
     * Chooses between a first-time fine location request and a server-scheduled reminder dialog,
     * using PREFS_LOCATION flags and three app domain settings.
     */
    @Deprecated(message = "This function is not used. Need more investigation around it if can be removed.")
    private fun showLocationAlert() {
        // The same preference file that onPause updates, setting PREFS_SHOW_LOCATION_PERMISSION to
        // true whenever the app goes to the background.
        val prefs = getSharedPreferences(PREFS_LOCATION, MODE_PRIVATE)
        val showLocationPermission: Boolean = prefs.getBoolean(PREFS_SHOW_LOCATION_PERMISSION, false)
        // This value is read before the write below, so the first call sees false (eligible for
        // the first-time branch) and every later call sees true (eligible only for the reminder).
        val showLocationPermissionReminder: Boolean = prefs.getBoolean(PREFS_LOCATION_IS_SECOND_LAUNCH, false)
        if (!showLocationPermissionReminder) {
            prefs.edit().putBoolean(PREFS_LOCATION_IS_SECOND_LAUNCH, true).apply()
        }

        // Both switches default to false when the setting is missing, which disables the matching
        // branch.
        val enableLocationPermissionsReminder: Boolean =
            SettingsManager.getAppDomainSettingBoolean(ENABLE_LOCATION_PERMISSIONS_REMINDER_ADS, false)
        val enableSecondaryRequestForLocationPermissions: Boolean =
            SettingsManager.getAppDomainSettingBoolean(ENABLE_SECONDARY_REQUEST_FOR_LOCATION_PERMISSIONS_ADS, false)
        val dateForSecondaryLocationPermissionsRequest: String? =
            SettingsManager.getAppDomainSetting(DATE_FOR_SECONDARY_LOCATION_PERMISSIONS_REQUEST_ADS)

        LOG.d("enableLocationPermissionsReminder--$enableLocationPermissionsReminder")
        LOG.d("enableSecondaryRequestForLocationPermissions--$enableSecondaryRequestForLocationPermissions")
        LOG.d("dateForSecondaryLocationPermissionsRequest--$dateForSecondaryLocationPermissionsRequest")

        // TextUtils.isEmpty treats null as empty, so a missing date gives 0, and 0 fails the
        // serverLastShownMillis > 0 check below.
        val serverLastShownMillis: Long =
            if (!TextUtils.isEmpty(dateForSecondaryLocationPermissionsRequest)) getMillis(
                dateForSecondaryLocationPermissionsRequest
            ) else 0
        val currentTimeMillis: Long = Calendar.getInstance().timeInMillis
        // Defaults to now when no reminder has been recorded, so a first check behaves as if the
        // reminder had just been seen.
        var savedSecondaryPromptLastShownMillis: Long = prefs.getLong(
            PREFS_LOCATION_SECONDARY_PROMPT_CALLED_MILLIS,
            currentTimeMillis
        )

        // Server date that last triggered a reminder, or 0 if none has; comparing against it lets
        // each server date fire once.
        val prevServerMillis: Long = prefs.getLong(PREFS_LOCATION_PREV_SERVER_MILLIS, 0)

        // Moves the saved time up to now when the server date is in the future and the saved time
        // is past, or when the saved time predates a server date that has passed. Example: saved
        // day 5, server day 10, now day 12 gives the second case, so saved becomes day 12 and
        // passes the >= check below.
        if ((serverLastShownMillis >= currentTimeMillis && savedSecondaryPromptLastShownMillis < currentTimeMillis)
            || (savedSecondaryPromptLastShownMillis < serverLastShownMillis && serverLastShownMillis < currentTimeMillis)
        ) {
            savedSecondaryPromptLastShownMillis = currentTimeMillis
        }

        LOG.d("showLocationPermissionReminder--$showLocationPermissionReminder--savedSecondaryPromptLastShownMillis--$savedSecondaryPromptLastShownMillis--serverLastShownMillis--$serverLastShownMillis--prevServerMillis$prevServerMillis")
        var showSecondaryLocationPermission = false
        // All must hold: reminder enabled, server date set, not the first call, saved time not
        // before the server date, and the server date newer than the last one used. Example: prev
        // day 10 and server day 10 fails the last test until the server publishes a later date.
        if (enableSecondaryRequestForLocationPermissions && serverLastShownMillis > 0 && showLocationPermissionReminder && savedSecondaryPromptLastShownMillis >= serverLastShownMillis && serverLastShownMillis > prevServerMillis) {
            val timeInMilliseconds: Long = Calendar.getInstance().timeInMillis
            LOG.d("dateInMilliseconds--$serverLastShownMillis--getTimeInMillis---$timeInMilliseconds")
            // The reminder waits until the current time has reached the server date.
            if (timeInMilliseconds >= serverLastShownMillis) {
                // Fires only after onPause has flagged a trip to the background. Saving the time
                // and the server date here stops the same date from firing again.
                if (showLocationPermission) {
                    val editor = prefs.edit()
                    editor.putLong(PREFS_LOCATION_SECONDARY_PROMPT_CALLED_MILLIS, timeInMilliseconds)
                        .putBoolean(PREFS_LOCATION_SHOW_SECONDARY_PROMPT, false)
                        .putLong(PREFS_LOCATION_PREV_SERVER_MILLIS, serverLastShownMillis).apply()
                    showSecondaryLocationPermission = true
                }
            }
        }

        LOG.d("isApplicationBroughtToBackground showLocationPermission--$showLocationPermission--enableLocationPermissionsReminder--$enableLocationPermissionsReminder--!showLocationPermissionReminder-${!showLocationPermissionReminder}--showSecondaryLocationPermission--$showSecondaryLocationPermission")
        // First-time branch: needs the background flag, the reminder switch and a first call. The
        // flag is cleared afterwards so the request is not repeated, and the reminder is tried
        // only when this branch is not taken.
        if (showLocationPermission && enableLocationPermissionsReminder && !showLocationPermissionReminder) {
            showLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            prefs.edit().putBoolean(PREFS_SHOW_LOCATION_PERMISSION, false).apply()
        } else if (showSecondaryLocationPermission) {
            showLocationPermissionReminderAlert()
        }
    }

    /**
     * Title, message and button labels come from app domain settings, with string resources as
     * fallbacks; only the positive button requests fine location, and the negative one just
     * dismisses.
     */
    private fun showLocationPermissionReminderAlert() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val defaultTitle: String = getString(R.string.location_reminder_alert_default_title)
        builder.setTitle(SettingsManager.getAppDomainSetting(LOCATION_PERMISSIONS_REMINDER_TITLE_ADS, defaultTitle))
        val defaultMessage: String = getString(R.string.location_reminder_alert_default_message)
        builder.setMessage(SettingsManager.getAppDomainSetting(LOCATION_PERMISSIONS_REMINDER_MSG_ADS, defaultMessage))
        val defaultNo = getString(R.string.no)
        builder.setNegativeButton(
            SettingsManager.getAppDomainSetting(LOCATION_PERMISSIONS_REMINDER_NO_TEXT_ADS, defaultNo)
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        val defaultYes = getString(R.string.yes)
        builder.setPositiveButton(
            SettingsManager.getAppDomainSetting(LOCATION_PERMISSIONS_REMINDER_YES_TEXT_ADS, defaultYes)
        ) { dialog: DialogInterface, _: Int ->
            showLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Joda's ISO parser accepts a date or a date-time; text it cannot parse makes parseDateTime
     * throw IllegalArgumentException, and nothing here catches it.
     */
    private fun getMillis(dateForSecondaryLocationPermissionsRequest: String?): Long {
        val dateTime: Date? = ISODateTimeFormat.dateTimeParser().parseDateTime(
            dateForSecondaryLocationPermissionsRequest
        ).toDate()
        return dateTime?.time ?: 0
    }

    private fun showLocationPermission(permission: String) {
        // Uses the fixed request code 1 for whichever single permission is passed.
        ActivityCompat.requestPermissions(this, arrayOf(permission), 1)
    }

    /**
     * Injection happens before super.onCreate so every injected field, and the factory behind
     * viewModelHome, is ready before anything reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the application object does not implement
        // HasApplicationComponent.
        val applicationComponent = LibraryApplication.context as HasApplicationComponent
        val component = applicationComponent.provideActivityComponent(this)
        component.inject(this)
        this.component = component

        super.onCreate(savedInstanceState)

        LOG.d("onCreate() called")

        val app = LibraryApplication.context as LibraryApplication

        // This first read of viewModelHome creates the view model through the injected factory.
        viewModelHome.refreshMessages()

        initializeBeacons = app.initializeBeaconsClass

        val extras = intent.extras
        if (extras != null) {
            this.rootId = extras.getInt("Id", -1)
        }

        val actionBar: ActionBar? = supportActionBar

        var titleBarBkgdColor: String? = null
        // Styling -  title bar background color
        titleBarBkgdColor = SettingsManager.getAppDomainSetting(TITLEBAR_BACKGROUND_COLOR_ADS)
        // trim { it <= ' ' } strips spaces and control characters, so a value such as "   " is
        // treated as unset and the bar keeps its default background.
        if (actionBar != null && (titleBarBkgdColor != null && titleBarBkgdColor.trim { it <= ' ' }.isNotEmpty())) {
            val color: Int = ColorService.getColorInt(titleBarBkgdColor)
            actionBar.setBackgroundDrawable(ColorDrawable(color))
        }

        // Styling - title bar background image
        val titleBarImage: String? = SettingsManager.getAppDomainSetting(TITLEBAR_BACKGROUND_IMAGE_ADS)
        // The image loads asynchronously, so any color set above shows first and is replaced once
        // Glide delivers the drawable.
        if (actionBar != null && !Utils.isNullOrEmpty(titleBarImage)) {
            val imgResId: Int = ImageFinder.getCachedImageResourceId(titleBarImage)
            val screenWidth: Int = DeviceInfo.getScreenWidth()
            val application: LibraryApplication = LibraryApplication.context as LibraryApplication
            val subClass: UtilRequestProperty = application.getUtilRequestPropertyClass()
            // The two branches differ only in what is loaded when no cached resource id exists.
            if (subClass.callSubClass()) {
                // Loaded through this activity, so the request is cleared when this activity is
                // destroyed. Resource id 0 means the image is not cached as a
                // resource. The string is loaded instead, passed through setRequestProperty when
                // callSubClass() is true.
                Glide.with(this)
                    .load(if (imgResId != 0) imgResId else subClass.setRequestProperty(titleBarImage))
                    .into(object : CustomTarget<Drawable>() {
                        // Replaces the action bar background, overriding any color drawable set
                        // earlier in onCreate.
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            actionBar.setBackgroundDrawable(resource)
                        }

                        // Nothing is reset when Glide clears the request, so the action bar keeps
                        // the last drawable it received.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // NO OP
                        }
                    })
            } else {
                Glide.with(this)
                    .load(if (imgResId != 0) imgResId else titleBarImage)
                    .into(object : CustomTarget<Drawable>() {
                        // Same replacement as in the other branch, for the raw setting value.
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            actionBar.setBackgroundDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // NO OP
                        }
                    })
            }
        }
        // setupActionBar runs only when "navbartitleimage" is non-empty; it installs a custom logo
        // view and sets the bar color a second time.
        if (supportActionBar != null) {
            val navBarImageURL: String? = SettingsManager.getAppDomainSetting("navbartitleimage")

            if (navBarImageURL != null) {
                if (navBarImageURL.isNotEmpty()) {
                    setupActionBar()
                }
            }
        }
        // Styling - title bar font color
        val titleBarFontColor: String? = SettingsManager.getAppDomainSetting(TITLEBAR_FONT_COLOR_ADS)
        // Uses the same blank check as the background color; the safe call skips tinting when no
        // view has the action_bar id.
        if (titleBarFontColor != null && titleBarFontColor.trim { it <= ' ' }.isNotEmpty()) {
            val toolbar: Toolbar? = findViewById(R.id.action_bar)
            toolbar?.setTitleTextColor(ColorService.getColorInt(titleBarFontColor))
        }

        // Both preference files are opened here, before onPause or showIntelligentRatingPrompt can
        // reach them.
        appBackgroundedPrefs = getSharedPreferences(APP_BACKGROUND_PREFERENCES, MODE_PRIVATE)

        intelligentRatingPromptPrefs =
            getSharedPreferences(INTELLIGENT_RATING_PREFERENCES, MODE_PRIVATE)

        // The launch item is opened only when it is flagged both to show and as coming from a
        // subscribe; setLaunchItem(false) runs before navigation.
        val lItem: LoadingActivity.gpsBehaviorParams? = LoadingActivity.getLaunchItem()

        if (lItem != null && lItem.showItem && lItem.fromSubscribe) {
            LoadingActivity.setLaunchItem(false)
            // A null intent, when the navigation manager finds nothing for the id, means nothing
            // is started.
            val intent: Intent? = navManager!!.getIntentForItemId(lItem.gpsBehaviorItemId)

            if (intent != null) {
                startActivity(intent)
            }
        }

        //If PelveVik is enabled, request the location permissions it needs
        if (PelveVikManager.isEnabledByCMS) {
            // The request object is created during construction, before onCreate, so its
            // permission launcher is already built when this call runs.
            locationPermissionRequest.requestPermissionsIfNeeded(this@HomeActivity)
        }

        // Initialize beacons
        initializeBeacons?.init(this)

        // Handler() binds to the current thread's looper, which is the main thread inside
        // onCreate.
        if (SettingsManager.getAppDomainSettingBoolean("AndroidAppVersionCheckEnabled", false)) {
            UpdateRunnable(this, Handler()).start()
        }
    }

    /**
     * Inflates R.layout.toolbar, may hide the bar for the current item, colors both the custom
     * view and the bar, loads the "navbartitleimage" logo, installs the view centered and enables
     * the up button unless the screen is a top-level one with no navigation style.
     */
    protected fun setupActionBar() {
        val actionBar: ActionBar? = supportActionBar
        if (actionBar == null) {
            return
        }

        val setUpView: View = this.layoutInflater.inflate(R.layout.toolbar, null)

        // Check sub level action bar
        var getItem: Item?
        val id = intent.getIntExtra("Id", 0)
        // An "Id" of 0, which is also the default when the extra is missing, switches to the
        // serialized "Item" extra; a missing "Item" yields null and the hide check is skipped.
        getItem = if (id == 0) {
            // Get from Item object instead for sub level action bar
            intent.getSerializableExtra("Item") as Item?
        } else {
            ItemManager.getItemForId(id)
        }
        // Runtime condition to remove the navbar fewtures.
        if (getItem != null && getItem.getItemExtraPropertyBool("HideNavBar", false)) {
            actionBar.hide()
        }

        // Unlike onCreate, a missing or blank color falls back to black on both the bar and the
        // custom view.
        var titleBarBkgdColor: String? = null
        // Styling -  title bar background color
        titleBarBkgdColor = SettingsManager.getAppDomainSetting(TITLEBAR_BACKGROUND_COLOR_ADS)
        if (titleBarBkgdColor != null && titleBarBkgdColor.trim { it <= ' ' }.isNotEmpty()) {
            val color: Int = ColorService.getColorInt(titleBarBkgdColor)
            setUpView.setBackgroundColor(color)
            actionBar.setBackgroundDrawable(ColorDrawable(color))
        } else {
            actionBar.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            setUpView.setBackgroundColor(Color.BLACK)
        }
        val navBarImageURL: String? = SettingsManager.getAppDomainSetting("navbartitleimage")
        // Wrap-content width, full height and center gravity keep the logo centered in the bar.
        val layout = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT,
            Gravity.CENTER,
        )

        val imageView = setUpView.findViewById<ImageView>(R.id.toolbar_logo)

        // Loads with the application context, so Glide ties this request to the application, not
        // to this activity's lifecycle; a null URL loads nothing.
        Glide.with(LibraryApplication.context)
            .load(navBarImageURL)
            .into(imageView)

        actionBar.setCustomView(setUpView, layout)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        // Compares by identity against the NONE constant.
        val isNavStyleNone =
            AMPNavigationStyle.getNavStyle() === AMPNavigationStyle.NONE
        val isTopLevel = intent.getBooleanExtra("IsTopLevel", false)

        // The up button is skipped only when both are true. Example: style NONE with IsTopLevel
        // true shows no up button, while style NONE with IsTopLevel false shows it.
        if (!isNavStyleNone || !isTopLevel) {
            AppStyler.setDisplayHomeAsUpEnabled(this, true)
            // A transparent icon hides the default logo while the home button stays enabled.
            actionBar.setIcon(R.color.transparent)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    /**
     * Beacons pause on every onPause; the background work runs only when another package's
     * activity is on top.
     */
    override fun onPause() {
        super.onPause()

        val isBackground: Boolean = isApplicationBroughtToBackground()
        LOG.d("onPause() called isApplicationBroughtToBackground()=$isBackground")

        initializeBeacons!!.onPauseActions()
        if (isBackground) {
            // Sets the flag that showLocationAlert requires before it asks for location again.
            getSharedPreferences(PREFS_LOCATION, MODE_PRIVATE).edit().putBoolean(
                PREFS_SHOW_LOCATION_PERMISSION, true
            ).apply()
            // Despite the name, no sync starts here; it only clears checkForOnPause so the next
            // onResume resumes services and syncs.
            startBackgroundSyncOnResume()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    /**
     * Resumes beacons, restarts services after a trip to the background, may start the Friend
     * Finder service, restyles the action bar and rechecks the diagnostics code.
     */
    override fun onResume() {
        super.onResume()
        LOG.d("onResume() called rootId=$rootId")

        initializeBeacons!!.onResumeActions()
        LOG.d("onResume() backgroundSyncComplete rootId=$rootId--checkForOnPause=$checkForOnPause")

        // Resume services after the app came back from background or when requested at startup
        if (!checkForOnPause || sendLocationAtStartup) {
            sendLocationAtStartup = false
            serviceManager!!.resumeServices(this)

            // Sync once after returning from background while in connected mode
            if (!checkForOnPause && ConnectionModeService.isConnectedMode()) {
                checkForOnPause = true
                useSyncSettingsAndUpdate(false)
            }
        } // end if

        // If the user checked the option to leave the FF location service running in the
        // release pin dialog, activate that service here, if there's a valid session running
        val settings = getSharedPreferences(
            resources.getString(R.string.prefs_file_name),
            MODE_PRIVATE
        )
        // Both values come from the preference file named by R.string.prefs_file_name; a missing
        // session id reads as 0.
        val releasePin: Boolean = settings.getBoolean("releaseFFPin", false)
        val sessionId: Int = settings.getInt("FriendFinderPin", 0)
        val friendFinderService = FriendFinderFragment.checkForActiveService()
        LOG.d(
            "FF friendFinderService=" + friendFinderService + "---releasePin=" + releasePin + "--sessionId=" + sessionId
        )
        // The service starts only for a positive session id, when the user did not choose to
        // release the pin and no Friend Finder service is already active.
        if (sessionId > 0) {
            if (!releasePin && !friendFinderService) {
                // checkSelfPermission returns either GRANTED or DENIED, so "not DENIED" means fine
                // location is granted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_DENIED
                ) {
                    val friendFinderIntent = Intent(this, FriendFinderService::class.java)
                    friendFinderIntent.putExtra("sessionId", sessionId)
                    // ContextCompat uses startForegroundService on versions that have it and
                    // startService before that.
                    ContextCompat.startForegroundService(this, friendFinderIntent)
                }
            }
        }
        UIUtils.styleActionBar(this)
        checkDiagnosticsCode()
    }

    /**
     * Open so subclasses can change when the dialog appears. Example: setting "A" with stored "B"
     * shows the dialog, stored "A" does not, and an empty stored code does not either.
     */
    protected open fun checkDiagnosticsCode() {
        val ADS_Key = "AMPDiagnosticsCode"

        val ads_Code = SettingsManager.getAppDomainSetting(ADS_Key, "")
        val isEnabled: Boolean = DiagnosisPreferenceProvider.isEnableLogs
        val logCode: String = DiagnosisPreferenceProvider.diagnosticsCode

        if (isEnabled) {
            // only when
            // there's an ads code  -  and isn't already set in pref - and pref code isn't empty show dialog to confirm;
            if (!ads_Code.isNullOrEmpty() && ads_Code != logCode && logCode.isNotEmpty()) {
                showDiagnosticCodeDialog()
            }
        }
    }

    /**
     * Returns early while a previous dialog is still on screen, so repeated onResume calls do not
     * stack dialogs.
     */
    private fun showDiagnosticCodeDialog() {
        if (mDiagnosticsCodeDialog != null && (mDiagnosticsCodeDialog)!!.isShowing) return

        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        val view: View = layoutInflater.inflate(R.layout.dialog_diagnostic_code, null)
        val etCode: EditText = view.findViewById(R.id.etCode)

        // The button labelled cancel only dismisses; the one labelled enter performs the code
        // check.
        alertDialogBuilder.setView(view)
            .setPositiveButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(R.string.enter) { _, _ ->
                val ads_Code =
                    SettingsManager.getAppDomainSetting("AMPDiagnosticsCode")
                // check for match and set the logging flag shared pref
                val entered: String = etCode.getText().toString()
                // The setting is read again at click time; a match stores it, so the next
                // checkDiagnosticsCode sees equal codes and stops asking, while a mismatch or a
                // null setting stores nothing.
                if (entered == ads_Code) {
                    DiagnosisPreferenceProvider.diagnosticsCode = ads_Code
                }
            }
            .setTitle(R.string.diagnostics_code)

        mDiagnosticsCodeDialog = alertDialogBuilder.create()
        mDiagnosticsCodeDialog!!.show()
    }

    /**
     * Records the background state in IS_APP_BACKGROUND_PREF, clears checkForOnPause and pauses
     * services, leaving the resume and sync to the next onResume.
     */
    protected fun startBackgroundSyncOnResume() {
        val editor: SharedPreferences.Editor = appBackgroundedPrefs!!.edit()
        editor.putBoolean(IS_APP_BACKGROUND_PREF, true)
        editor.apply()
        checkForOnPause = false
        serviceManager!!.pauseServices(this)
    }

    /**
     * Reads the single top task; an empty list gives false, and a null topActivity throws at the
     * !!.
     */
    protected fun isApplicationBroughtToBackground(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTasks = manager.getRunningTasks(1)
        if (runningTasks.isNotEmpty()) {
            val topActivity = runningTasks[0].topActivity!!
            LOG.d("getName=" + topActivity.packageName + "--getPackageName()=" + packageName)
            // Settings screens and our own package don't count as leaving the app
            return !(topActivity.packageName.contains("com.android.settings") || topActivity.packageName == packageName)
        }
        return false
    }

    override fun onSponsorsLoaded() {
        //NO OP
    }

    /**
     * LoadingDelegate callback: the ContentSyncFail flag in LaunchPrefs selects the failure hook;
     * otherwise offline mode loads the database and connected mode migrates data, whose result is
     * only logged.
     */
    override fun backgroundSyncComplete() {
        val prefs = getSharedPreferences("LaunchPrefs", MODE_PRIVATE)
        val contentSyncFail = prefs.getBoolean("ContentSyncFail", false)
        LOG.d("-backgroundSyncComplete getJsonForGetNew LoadingTask called contentSyncFail=$contentSyncFail")
        if (contentSyncFail) {
            contentSyncFailed()
        } else {
            if (ConnectionModeService.getCurrentMode() == ConnectionModeService.OFFLINE_MODE) {
                loadingService!!.loadDatabase()
            } else if (ConnectionModeService.isConnectedMode()) {
                LOG.d("backgroundSyncComplete():migrateData() called")
                if (loadingService!!.migrateData()) {
                    LOG.d("backgroundSyncComplete():migrateData() success")
                }
            }
        }
        // Runs whether the sync failed or not, and before checkDiagnosticsCode, which reads these
        // settings.
        SettingsManager.populateAppDomainSettings()

        checkDiagnosticsCode()
    }

    override fun refreshView() {
        LOG.d("refreshView called")
    }

    /**
     * An AsyncTask instance can execute only once, so each sync builds a new LoadingTask, here
     * without forcing the sync.
     */
    private fun resetServiceAndLaunchThread() {
        loadingService!!.reset()
        LoadingTask(false).execute()
    }

    /**
     * Utils.syncSettingIntervals returns an action code: 1 and 4 start a sync, 2 clears the
     * offline-interval flag first, 3 and 5 call finishedLoading, and any other value does nothing.
     */
    private fun useSyncSettingsAndUpdate(alreadyLaunched: Boolean) {
        val action: Int = Utils.syncSettingIntervals(intent, alreadyLaunched)
        LOG.d("-backgroundSyncComplete useSyncSettingsAndUpdate called action=$action--isOfflineCheckForSyncInterval=${LoadingActivity.isOfflineCheckForSyncInterval}")
        when (action) {
            1, 4 -> {
                resetServiceAndLaunchThread()
            }
            2 -> {
                LoadingActivity.isOfflineCheckForSyncInterval = false
                resetServiceAndLaunchThread()
            }

            3 -> {
                finishedLoading()
            }
            5 -> {
                finishedLoading()
            }
        }
    }

    /**
     * Hook for subclasses, called from backgroundSyncComplete when the ContentSyncFail flag is
     * set.
     */
    protected open fun contentSyncFailed() {
        //NO OP
    }

    override fun onPostLaunchCompleted() {
        LOG.d("-onPostLaunchCompleted():Entered")
    }

    /**
     * Beacons are set up again for REQUEST_ENABLE_BT whatever the resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LOG.d("onActivityResult():requestCode=$requestCode resultCode=$resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT) {
            initBeacons()
        }
    }

    /**
     * These LoadingDelegate callbacks do nothing here, and hadError always reports false; as
     * overrides they stay open for subclasses.
     */
    override fun finishedLoading() {
        //NO OP
    }

    override fun hadError(): Boolean {
        //NO OP
        return false
    }

    override fun handleError() {
        //NO OP
    }

    override fun updateWebservice(progress: Int, max: Int) {
        //NO OP
    }

    /**
     * Launches the web services in the background and records the sync time
     */
    private inner class LoadingTask(
        /**
         * @param forceSync If true, the data sync will be forced
         */
        var forceSync: Boolean
    ) : AsyncTask<Void?, Void?, Boolean>() {
        /**
         * Null until onPreExecute, which runs on the calling thread before doInBackground and
         * creates the handler there.
         */
        var uiHandler: Handler? = null

        /**
         * Runs on a worker thread; LastSync is written after launchWebServices returns, whether it
         * succeeded or not.
         */
        override fun doInBackground(vararg params: Void?): Boolean {
            val result = loadingService!!.launchWebServices(this@HomeActivity, uiHandler, forceSync)
            val prefs = getSharedPreferences("LaunchPrefs", MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putLong("LastSync", System.currentTimeMillis())
            editor.apply()
            return result
        }

        /**
         * A false result calls finishedLoading, which does nothing in this class; a true result
         * adds nothing here.
         */
        override fun onPostExecute(result: Boolean) {
            if (!result) {
                LOG.d("Error launching app")
                finishedLoading()
            }
            super.onPostExecute(result)
        }

        override fun onPreExecute() {
            super.onPreExecute()
            uiHandler = Handler()
        }
    }



    /**
     * Writes the counter and the first-shown flag together, so they stay consistent.
     */
    private fun setIntelligentRatingPromptPrefs(
        numberOfLaunches: Int,
        ratingInitialShow: Boolean
    ) {
        val editor: SharedPreferences.Editor = intelligentRatingPromptPrefs!!.edit()
        editor.putInt(NUMBER_LAUNCHES_PREF, numberOfLaunches)
        editor.putBoolean(RATING_INITIAL_SHOW_PREF, ratingInitialShow)
        editor.apply()
    }

    /**
     * Permanent opt-out, set only after the user confirms going to the store.
     */
    private fun setIntelligentRatingPromptNotShowAgainPrefs() {
        val editor: SharedPreferences.Editor = intelligentRatingPromptPrefs!!.edit()
        editor.putBoolean(PROMPT_NOTSHOW_PREF, true)
        editor.apply()
    }

    /**
     * Advances the launch counter and shows the rating dialog when it reaches the initial
     * interval, then every time it reaches the repeat interval. Example with defaults 5 and 10: a
     * fresh counter of -1 reaches 5 on the sixth call, resets to -1, then reaches 10 eleven calls
     * later.
     */
    fun showIntelligentRatingPrompt() {
        val intelligentRatingInitialPromptLaunchInterval: Int =
            SettingsManager.getAppDomainSettingInt(
                INTELLIGENT_RATING_INITIAL_PROMPT_LAUNCH_INTERVAL_ADS,
                INTELLIGENT_RATING_INITIAL_PROMPT_LAUNCH_INTERVAL_DEFAULT
            )
        val intelligentRatingRepeatLaunchInterval: Int =
            SettingsManager.getAppDomainSettingInt(
                INTELLIGENT_RATING_REPEAT_LAUNCH_INTERVAL_ADS,
                INTELLIGENT_RATING_REPEAT_LAUNCH_INTERVAL_DEFAULT
            )
        var numberOfLaunches: Int = intelligentRatingPromptPrefs!!.getInt(NUMBER_LAUNCHES_PREF, -1)
        var ratingInitialShow: Boolean =
            intelligentRatingPromptPrefs!!.getBoolean(RATING_INITIAL_SHOW_PREF, false)
        val notShowPromptAgain: Boolean =
            intelligentRatingPromptPrefs!!.getBoolean(PROMPT_NOTSHOW_PREF, false)

        // The increment is saved before any check, so each call counts once even if no dialog
        // follows.
        numberOfLaunches++
        setIntelligentRatingPromptPrefs(numberOfLaunches, ratingInitialShow)
        LOG.d("intelligentRatingInitialPromptLaunchInterval=$intelligentRatingInitialPromptLaunchInterval")
        LOG.d("intelligentRatingRepeatLaunchInterval=$intelligentRatingRepeatLaunchInterval")
        LOG.d("notShowPromptAgain=$notShowPromptAgain")
        LOG.d("numberOfLaunches=$numberOfLaunches")

        // The check is exact equality, so a counter that is already past a lowered interval keeps
        // growing and never matches.
        if (!notShowPromptAgain) {
            if (!ratingInitialShow) {
                if (numberOfLaunches == intelligentRatingInitialPromptLaunchInterval) {
                    ratingInitialShow = true
                    numberOfLaunches = -1
                    setIntelligentRatingPromptPrefs(numberOfLaunches, ratingInitialShow)
                    showIntelligentRatingDialog()
                }
            } else if (numberOfLaunches == intelligentRatingRepeatLaunchInterval) {
                numberOfLaunches = -1
                setIntelligentRatingPromptPrefs(numberOfLaunches, ratingInitialShow)
                showIntelligentRatingDialog()
            }
        }
    }

    /**
     * Not cancellable, and skipped when the activity is finishing; the counter has already been
     * reset by the caller either way.
     */
    private fun showIntelligentRatingDialog() {
        val appName: String = resources.getString(R.string.app_name)
        val title = "Thanks for using $appName"
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage("Is the app working well for you?")
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setNegativeButton(R.string.no) { dialog, _ ->
            dialog.dismiss()
            showIntelligentRatingConfirmDialog(false)
        }
        alertDialogBuilder.setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            showIntelligentRatingConfirmDialog(true)
        }
        if (!isFinishing) {
            alertDialogBuilder.show()
        }
    }

    /**
     * OK with launchMarket sets the opt-out and opens the store; OK otherwise opens email. Cancel
     * sets nothing, so the prompt returns at the repeat interval.
     */
    private fun showIntelligentRatingConfirmDialog(launchMarket: Boolean) {
        val message: String =
            if (launchMarket) "Please rate the app now" else "Please send us your feedback"
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        alertDialogBuilder.setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            if (launchMarket) {
                setIntelligentRatingPromptNotShowAgainPrefs()
                launchMarket()
            } else {
                launchEmail()
            }
        }
        alertDialogBuilder.show()
    }

    private fun launchMarket() {
        val packageName: String = packageName
        val uri: Uri =
            Uri.parse("market://details?id=$packageName")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The leading blank lines leave room for the user's text above the device, OS, app version and
     * app name footer; the recipient comes from a setting with a fallback.
     */
    private fun launchEmail() {
        val osVersion: String = Build.VERSION.RELEASE
        val appVersion: String = LibraryApplication.getAppVersionName()
        // Keeps the text before the first space. Example: "2.3.1 beta" becomes "2.3.1", and a name
        // with no space is kept whole.
        val updatedAppVersion = appVersion.split(" ").toTypedArray()
        val actualAppVersion = updatedAppVersion[0]
        val appName: String = resources.getString(R.string.app_name)
        val subject: String =
            resources.getString(R.string.intelligent_rating_prompt_feddback_on_text) + " " + appName
        val emailBody: StringBuilder = StringBuilder("\n\n\n\n\n\n\n\n\n\n")
        emailBody.append("---------------------------\n")
        emailBody.append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
            .append("\n")
        emailBody.append("OS Version: ").append(osVersion).append("\n")
        emailBody.append("App Version: ").append(actualAppVersion).append("\n")
        emailBody.append("App: ").append(appName)
        val mobileSupportEmailAddress: String =
            SettingsManager.getAppDomainSetting(
                INTELLIGENT_RATING_PROMPT_FEEDBACK_ADDRESS_ADS,
                "support@feedback.example"
            )
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.type = "vnd.android.cursor.item/email"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody.toString())
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mobileSupportEmailAddress))
        startActivity(Intent.createChooser(emailIntent, null))
    }

    /**
     * The !! throws NullPointerException for a null activity; the OK button has no listener, so it
     * only dismisses the non-cancellable dialog.
     */
    fun showAlert(activity: Activity?, title: String?, message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(android.R.string.ok, null)
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Loads an icon from an app domain setting key, or from the path as a URL otherwise
     */
    protected fun loadImageDrawable(path: String, target: CustomTarget<Drawable>) {
        // An empty or null path loads nothing and leaves the target untouched.
        if (Utils.isNullOrEmpty(path)) {
            return
        }
        // The path is tried as a settings key first; only when that key has no value is it used as
        // a URL.
        if (isAppDomainSettingFound(path)) {
            loadADSIconDrawable(path, target)
        } else {
            loadUrlIconDrawable(path, target)
        }
    }

    private fun isAppDomainSettingFound(key: String): Boolean {
        // Found means the setting exists with a non-empty value.
        return !Utils.isNullOrEmpty(SettingsManager.getAppDomainSetting(key))
    }

    private fun loadADSIconDrawable(key: String, target: CustomTarget<Drawable>) {
        // Same rule as the title bar image: a cached resource id wins, and otherwise the setting's
        // string is loaded.
        val adsValue = SettingsManager.getAppDomainSetting(key)
        val imgResId: Int = ImageFinder.getCachedImageResourceId(adsValue)
        Glide.with(this)
            .load(if (imgResId != 0) imgResId else adsValue)
            .into(target)
    }

    private fun loadUrlIconDrawable(url: String, target: CustomTarget<Drawable>) {
        Glide.with(this).load(url).into(target)
    }

    /**
     * Applies a color tint to the drawable
     */
    protected fun applyTint(target: Drawable, color: Int) {
        // SRC_ATOP paints the color only where the drawable is opaque, so its shape and alpha stay
        // and only its color changes.
        target.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    /*
     * Sets up the beacons
     */
    fun initBeacons() {
        // Called from onActivityResult after the REQUEST_ENABLE_BT result.
        initializeBeacons!!.setup()
    }

    /**
     * These values live in the companion, so they are shared by every HomeActivity instance and
     * subclass in the process; a flag changed by one instance affects the next onResume of any.
     */
    companion object {
        // Set to false when the app goes to background; the next onResume then resumes services and syncs
        var checkForOnPause: Boolean = true

        // Forces services to resume on the next onResume
        @JvmField
        var sendLocationAtStartup: Boolean = false

        /**
         * A var, so onActivityResult compares against whatever value it holds at that moment.
         */
        var REQUEST_ENABLE_BT: Int = 4325
        /**
         * Preference file and key written by startBackgroundSyncOnResume to record that the app
         * went to the background.
         */
        @JvmField
        var APP_BACKGROUND_PREFERENCES: String = "APP_BACKGROUND_PREFERENCES"
        @JvmField
        var IS_APP_BACKGROUND_PREF: String = "IS_APP_BACKGROUND_PREF"

        /**
         * Location preference file and flags shared by onPause and showLocationAlert.
         */
        const val PREFS_LOCATION: String = "PREFS_LOCATION"
        const val PREFS_LOCATION_IS_SECOND_LAUNCH: String = "PREFS_LOCATION_IS_SECOND_LAUNCH"
        const val PREFS_SHOW_LOCATION_PERMISSION: String = "PREFS_SHOW_LOCATION_PERMISSION"
        private const val PREFS_LOCATION_SECONDARY_PROMPT_CALLED_MILLIS: String =
            "PREFS_LOCATION_SECONDARY_PROMPT_CALLED_MILLIS"
        private const val PREFS_LOCATION_SHOW_SECONDARY_PROMPT: String =
            "PREFS_LOCATION_SHOW_SECONDARY_PROMPT"
        const val PREFS_REQUEST_LOCATION_PERMISSION_1ST_TIME: String =
            "PREFS_REQUEST_LOCATION_PERMISSION_1ST_TIME"
        private const val PREFS_LOCATION_PREV_SERVER_MILLIS = "PREFS_LOCATION_PREV_SERVER_MILLIS"
        const val PREFS_NOT_ALLOW_LOCATION_PERMISSION_SELECTED: String =
            "PREFS_NOT_ALLOW_LOCATION_PERMISSION_SELECTED"
        private const val ENABLE_LOCATION_PERMISSIONS_REMINDER_ADS: String =
            "EnableLocationPermissionsReminder"
        private const val ENABLE_SECONDARY_REQUEST_FOR_LOCATION_PERMISSIONS_ADS: String =
            "EnableSecondaryRequestForLocationPermissions"
        private const val DATE_FOR_SECONDARY_LOCATION_PERMISSIONS_REQUEST_ADS: String =
            "DateForSecondaryLocationPermissionsRequest"
        const val LOCATION_PERMISSIONS_REMINDER_MSG_ADS: String =
            "LocationPermissionsReminderMsg"
        const val LOCATION_PERMISSIONS_REMINDER_YES_TEXT_ADS: String =
            "LocationPermissionsReminderYesText"
        const val LOCATION_PERMISSIONS_REMINDER_NO_TEXT_ADS: String =
            "LocationPermissionsReminderNoText"
        const val LOCATION_PERMISSIONS_REMINDER_TITLE_ADS: String =
            "LocationPermissionsReminderTitle"

        /**
         * Fallbacks of 5 and 10 launches for when the app domain settings do not give the
         * intervals.
         */
        private const val INTELLIGENT_RATING_INITIAL_PROMPT_LAUNCH_INTERVAL_DEFAULT =
            5
        private const val INTELLIGENT_RATING_REPEAT_LAUNCH_INTERVAL_DEFAULT =
            10
        private const val INTELLIGENT_RATING_INITIAL_PROMPT_LAUNCH_INTERVAL_ADS =
            "IntelligentRatingInitialPromptLaunchInterval"
        private const val INTELLIGENT_RATING_REPEAT_LAUNCH_INTERVAL_ADS =
            "IntelligentRatingRepeatLaunchInterval"
        private const val INTELLIGENT_RATING_PROMPT_FEEDBACK_ADDRESS_ADS =
            "IntelligentRatingPromptFeedbackAddress"

        /**
         * Settings keys for action bar styling, read in onCreate and setupActionBar.
         */
        const val TITLEBAR_BACKGROUND_IMAGE_ADS: String =
            "TitleBarBackgroundImage"
        const val TITLEBAR_BACKGROUND_COLOR_ADS: String =
            "TitleBarBackgroundColor"
        const val TITLEBAR_FONT_COLOR_ADS: String = "TitleBarFontColor"

        /**
         * Protected, so these keys are reachable only from subclasses.
         */
        protected const val TITLE_BAR_BACK_BUTTON_FONT_COLOR_ADS: String =
            "TitleBarBackButtonFontColor"
        protected const val SIDE_MENU_ICON_IMAGE_URL_ADS: String = "SideMenuIconImageURL"
    }

    override fun getComponent(): ActivityComponent {
        // Throws NullPointerException if called before onCreate has stored the component.
        return component!!
    }

    /**
     * Built while the activity is being constructed, so the launcher exists before onCreate asks
     * for permissions. PelveVikManager is initialised only when every requested permission
     * is granted; a partial grant leaves it uninitialised.
     */
    private val locationPermissionRequest: LocationPermissionRequest = LocationPermissionRequest { permissions ->
        if (PermissionsUtil.run { this@HomeActivity.checkPermissions(permissions.keys.toTypedArray()) }) {
            // Runs only when every key of the result map passes checkPermissions, so a partial
            // grant skips this init.
            PelveVikManager.init(this.application)
        }
    }.apply { buildPermissionLauncher(this@HomeActivity) }

}
