/*
 * Builds the app's slide-out navigation menu as a fragment. It shows content items either in a
 * ListView or in a three-column tile grid, chosen by the side-menu navigation layout setting read
 * in onCreate. launchRefreshItems fetches the root items once the fragment is started and passes
 * them to onRefresh, which appends the configured jump items to contentRows and then either
 * installs a new SlideMenuAdapter or pushes the rows to the tile adapter. SlideMenuAdapter lays
 * out contentRows first, then optional settings and about sections whose presence comes from the
 * flags set in setVisibleSections, and getRowType maps each list position back to a RowType that
 * handleItemClick acts on. Colors, icons, the logo and the background image all come from app
 * domain settings, and a sync-complete broadcast received between onResume and onPause triggers a
 * refresh.
 */
package com.zenvevia.amp.lib.slider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvevia.amp.lib.Constants
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.NavigationManager
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.SettingsManager.getAppDomainSetting
import com.zenvevia.amp.lib.SettingsManager.getAppDomainSettingBoolean
import com.zenvevia.amp.lib.SettingsManager.getAppDomainSettingInt
import com.zenvevia.amp.lib.base.AmpListFragment
import com.zenvevia.amp.lib.color.ColorService.getColorInt
import com.zenvevia.amp.lib.di.HasActivityComponent
import com.zenvevia.amp.lib.image.DrawableWrapper
import com.zenvevia.amp.lib.image.ImageFinder
import com.zenvevia.amp.lib.item.Item
import com.zenvevia.amp.lib.item.ItemManager
import com.zenvevia.amp.lib.nav.AMPNavigationStyle
import com.zenvevia.amp.lib.settings.VersionActivity
import com.zenvevia.amp.lib.subscriptions.SubscribeActivity
import com.zenvevia.amp.lib.subscriptions.Topic
import com.zenvevia.amp.lib.sync.SyncNowHelper
import com.zenvevia.amp.lib.sync.SyncSettingsActivity
import com.zenvevia.amp.lib.util.AppStyler
import com.zenvevia.amp.lib.util.LOG
import com.zenvevia.amp.lib.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.nostra13.universalimageloader.core.ImageLoader

import javax.inject.Inject
import javax.inject.Provider

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import kotlinx.coroutines.launch

/**
 * Implements SlideTileMenuAdapter.ItemClickListener so that taps in the tile grid arrive at
 * onItemClicked, while taps in the list arrive through onListItemClick.
 */
open class SlideMenuFragment : AmpListFragment(), SlideTileMenuAdapter.ItemClickListener {

    /**
     * Section flags read by SlideMenuAdapter.getCount and getRowType; setVisibleSections
     * overwrites these defaults on every onCreateView, before any adapter is installed.
     */
    private var showSettingsSections = false
    private var showFeedback = true
    private var showVersion = true
    private var showSyncSettings = true
    private var showSyncNow = true

    /**
     * Filled by the activity component injection that runs at the start of onCreate.
     */
    @Inject
    lateinit var providerForImageLoader: Provider<ImageLoader>
    /**
     * Only broadcasts with this action reach BackgroundSyncCompleteReceiver; the filter is reused
     * for each registration in onResume.
     */
    private val mSyncCompleteIntentFilter = IntentFilter("com.zenvevia.amp.SyncComplete")
    /**
     * Created in onCreate, before any view exists, so onCreateView can attach it to the grid and
     * onRefresh can feed it rows.
     */
    private var adapter: SlideTileMenuAdapter? = null
    private var tile: RecyclerView? = null

    /**
     * The view returned from onCreateView; setup helpers look up their child views in it.
     */
    var rootView: View? = null
    /**
     * Kept as a field because setDrawerBackground applies the bitmap to this view later, from an
     * image-loading callback.
     */
    var mView: View? = null

    /**
     * Receives selected items and close-drawer requests. Every use goes through ?., so clicks
     * still run their other steps while no listener is set.
     */
    protected var listener: DrawerHandledListener? = null
    protected var mSyncCompleteReceiver: BackgroundSyncCompleteReceiver? = null

    /**
     * The fragment's android.R.id.list view, used when the layout setting is list.
     */
    private var listViewMenu: ListView? = null
    /**
     * Read once in onCreate and compared case-insensitively. A value other than list or tile
     * leaves both views' visibility as inflated, yet onRefresh still sends rows to the tile
     * adapter.
     */
    @NavigationLayout
    private var navigationLayout: String? = null
    @Inject
    @JvmField
    var navigationManager: NavigationManager? = null

    /**
     * Marks navigationLayout; LIST and TILE are the two values the code compares the setting
     * against.
     */
    @Retention(AnnotationRetention.BINARY)
    private annotation class NavigationLayout {
        companion object {
            var LIST = "list"
            var TILE = "tile"
        }
    }

    /**
     * Injection runs before super.onCreate, so injected fields are ready for everything that
     * follows. The host activity must implement HasActivityComponent: a null activity fails at !!,
     * and any other activity fails the cast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as HasActivityComponent?)!!.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Defaults to the list layout when the setting is absent.
        navigationLayout = SettingsManager.getAppDomainSetting(
            ADS_SIDE_MENU_NAVIGATION_LAYOUT, NavigationLayout.Companion.LIST
        )
        LOG.d("onCreate: nav_layout - $navigationLayout")
        adapter = SlideTileMenuAdapter()
    }

    /**
     * Shows exactly one of the two menu views; the other is set INVISIBLE, not GONE, so it keeps
     * its place in the layout.
     */
    private fun handleNavigationLayoutSetting() {
        if (navigationLayout.equals(NavigationLayout.Companion.LIST, ignoreCase = true)) {
            listViewMenu?.visibility = View.VISIBLE
            tile?.let {
                tile!!.visibility = View.INVISIBLE
            }
        } else if (navigationLayout.equals(NavigationLayout.Companion.TILE, ignoreCase = true)) {
            listViewMenu?.visibility = View.INVISIBLE
            tile?.let {
                tile!!.visibility = View.VISIBLE
            }
            // Dividers are added only in tile mode, because the grid is hidden otherwise.
            setupTile()
        }
    }

    /**
     * Adds a vertical and a horizontal divider, which together draw the grid lines between tiles.
     */
    private fun setupTile() {
        tile?.apply {
            this.addItemDecoration(getTileDivider(DividerItemDecoration.VERTICAL))
            this.addItemDecoration(getTileDivider(DividerItemDecoration.HORIZONTAL))
        }
    }

    /**
     * Starts from the theme's listDivider drawable and tints it to the side-menu separator color.
     * When getDividerDrawable returns null, the decoration keeps whatever drawable its constructor
     * found.
     */
    private fun getTileDivider(orientation: Int): DividerItemDecoration {
        val dividerItemDecoration = DividerItemDecoration(context!!, orientation)
        getDividerDrawable()?.let {
            // SRC_IN keeps the drawable's shape and alpha but replaces its color with the
            // setting's color.
            it.setColorFilter(
                getColorInt(
                    getAppDomainSetting(
                        SLIDER_DIVIDER_COLOR_ADS,
                        DEFAULT_SLIDER_DIVIDER_COLOR
                    )
                ), PorterDuff.Mode.SRC_IN
            )
            dividerItemDecoration.setDrawable(it)
        }
        return dividerItemDecoration
    }

    /**
     * Returns the theme's listDivider drawable, or null when there is no context or the theme does
     * not define it. The TypedArray is recycled before returning in both cases.
     */
    private fun getDividerDrawable(): Drawable? {
        context?.let { context ->
            val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            val divider = a.getDrawable(0) ?: run {
                LOG.d("@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()")
                null
            }
            a.recycle()
            return divider
        }
        return null //Can't get resources if there's no context
    }

    /**
     * Builds the menu view, then applies settings in this order: section flags before the first
     * refresh, the layout choice after the grid exists, and then dividers, subscription globals,
     * the settings button, the logo and the background.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LOG.d("-onCreateView():Entered")
        // AmpListFragment inflates the given layout; the code below expects it to contain
        // android.R.id.list and R.id.tile.
        rootView = super.onCreateView(inflater, container, savedInstanceState, R.layout.slider_listview)
        rootView?.apply {
            listViewMenu = findViewById(android.R.id.list)
            // The !! makes the layout's R.id.tile view mandatory; inflation of a layout without it
            // throws here.
            val view = findViewById<RecyclerView>(R.id.tile)!!
            // Tiles are laid out three per row.
            view.layoutManager = GridLayoutManager(context, 3)
            view.adapter = adapter
            tile = view
        }
        setupRootLayoutParams()
        setVisibleSections()
        refreshContent()
        handleNavigationLayoutSetting()
        setDivider(listViewMenu)
        setupSubscriptionManagement()
        setupSettingsLayout()
        setupSlideMenuIcon()
        setDrawerMenuBackgroundImage(rootView)
        return rootView
    }

    /**
     * The tile adapter only delivers clicks to this fragment between onViewCreated and
     * onDestroyView, where the listener is cleared again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter?.setListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.setListener(null)
    }

    /**
     * A positive subscription-management item id switches the app-wide topic mode on and makes
     * that id the topic root. Zero or a missing setting leaves both globals untouched.
     */
    private fun setupSubscriptionManagement() {
        val rootId = getAppDomainSettingInt(
            "primarysubscriptionmanagementitemid",
            0
        )
        if (rootId > 0) {
            LibraryApplication.IS_TOPIC_APP = true
            Topic.ROOT_ID = rootId
        }
    }

    /**
     * AppStyler derives the drawer's layout params from the current ones; nothing changes when it
     * returns null or the view has no params yet.
     */
    private fun setupRootLayoutParams() {
        rootView?.apply {
            val rootLayoutParams = layoutParams
            rootLayoutParams?.let { params ->
                AppStyler.getDrawerLayoutParams(params)?.let {
                    layoutParams = AppStyler.getDrawerLayoutParams(params)
                }
            }
        }
    }

    /**
     * Shows the side-menu logo only when the logo setting is non-empty; otherwise the icon keeps
     * its visibility from the layout.
     */
    private fun setupSlideMenuIcon() {
        rootView?.apply {
            val iconView = findViewById<ImageView>(R.id.slidemenu_icon)
            iconView?.let {
                val url: String? = getAppDomainSetting(SIDE_MENU_LOGO_ADS)
                if (!Utils.isNullOrEmpty(url)) {
                    it.visibility = View.VISIBLE
                    // A non-zero id means the image is available as a local resource and is loaded
                    // instead of the URL.
                    val id = ImageFinder.getCachedImageResourceId(url)
                    val request = (LibraryApplication.context as LibraryApplication).utilRequestPropertyClass
                    // When callSubClass() is true, the URL is first passed through
                    // setRequestProperty, and Glide loads that result instead of the raw URL.
                    if (request.callSubClass()) {
                        Glide.with(LibraryApplication.context)
                            .load(if (id != 0) id else request.setRequestProperty(url))
                            .into(it)
                    } else {
                        Glide.with(LibraryApplication.context)
                            .load(if (id != 0) id else url)
                            .into(it)
                    }
                }
            }
        }
    }

    /**
     * Configures the settings button below the menu. The !! makes R.id.slidermenu_settings_layout
     * mandatory, and the click listener is attached even when the button is hidden.
     */
    private fun setupSettingsLayout() {
        rootView?.apply {
            val settingButton = findViewById<RelativeLayout>(R.id.slidermenu_settings_layout)!!
            val tvSetting = findViewById<TextView>(R.id.tv_settings)
            val settingImage = findViewById<ImageView>(R.id.slidermenu_settings_icon)
            // Text color and icon are applied only when the button is shown.
            if (getAppDomainSettingBoolean("HideSettingsButton", false)) {
                settingButton.visibility = View.GONE
            } else {
                settingButton.visibility = View.VISIBLE
                setSideMenuItemsTextColor(tvSetting)
                setSettingIcon(settingImage)
            }
            settingButton?.apply {
                setOnClickListener {
                    analyticsManager.logEvent("Settings", "SideMenu_SelectItem")
                    //click on settings button and start activity
                    var intent: Intent? = null
                    // The same setting as in setupSubscriptionManagement: a positive id asks
                    // NavigationManager for that item's screen, and subscribeActivityClass covers
                    // both a null answer and a non-positive id.
                    val itemId = getAppDomainSettingInt(
                        "primarysubscriptionmanagementitemid",
                        0
                    )
                    if (itemId > 0) {
                        intent = navigationManager?.getIntentForItemId(itemId)
                        if (intent == null) {
                            intent = Intent(activity, subscribeActivityClass)
                        }
                    } else {
                        intent = Intent(activity, subscribeActivityClass)
                    }
                    // Every branch above leaves a non-null intent, so this !! cannot fail; the
                    // extra tells the target screen it was opened from the menu.
                    intent!!.putExtra("fromMenu", true)
                    startActivity(intent)
                    // The drawer is closed after the new screen starts.
                    listener?.closeDrawer()
                }
            }
        }
    }

    /**
     * Target of the settings button when no item screen is resolved; injectSettingsActivity can
     * replace it.
     */
    private var subscribeActivityClass: Class<*> = SubscribeActivity::class.java
    /**
     * Refreshes the rows on every resume and registers a new sync-complete receiver. Each
     * registration is paired with the unregister in onPause.
     */
    override fun onResume() {
        super.onResume()
        refreshContent()
        mSyncCompleteReceiver = BackgroundSyncCompleteReceiver()
        activity?.apply {
            registerReceiver(mSyncCompleteReceiver, mSyncCompleteIntentFilter)
        }
    }

    /**
     * Unregisters the receiver created in the matching onResume, so sync broadcasts only refresh
     * the menu while it is resumed.
     */
    override fun onPause() {
        super.onPause()
        activity?.apply {
            unregisterReceiver(mSyncCompleteReceiver)
        }
    }

    /**
     * Set the icon for the settings button
     *
     * @param imageView the view to set
     */
    protected fun setSettingIcon(imageView: ImageView?) {
        // The icon is shown only when a settings button image URL is configured; the drawable is
        // set whenever ImageFinder hands it to the callback.
        imageView?.apply {
            // Use the image URL to change the icon
            val iconUrl = getAppDomainSetting(SETTINGS_BUTTON_IMAGE_URL_ADS)

            if (!Utils.isNullOrEmpty(iconUrl)) {
                imageView?.visibility = View.VISIBLE
                ImageFinder.getDrawable(iconUrl) { drawable ->
                    imageView?.setImageDrawable(drawable)
                }
            } else {
                imageView?.visibility = View.GONE
            }
        }
    }

    /**
     * Gives a row two colors: the highlight color while pressed or focused, and otherwise the item
     * color. A null view is ignored.
     */
    fun setSideMenuItemsTextColor(tvTextRow: TextView?) {
        tvTextRow ?: return

        //Get the color for the normal state of the items.
        val normalColorFromSettings =
            getColorInt(
                getAppDomainSetting(
                    SLIDER_TEXT_COLOR_ADS, DEFAULT_SLIDER_TEXT_COLOR
                )
            )

        //Get the color for the normal state of the settings item if it exists
        var settingsColorFromSettings = normalColorFromSettings
        // The check compares the row's current text, so it only takes effect once the text is
        // bound; getView calls this again after binding for that reason. If the settings-specific
        // color is empty, the normal color is kept.
        if (tvTextRow.text == this.getString(R.string.sync_settings)) {
            if (!Utils.isNullOrEmpty(getAppDomainSetting(SLIDER_SETTINGS_TEXT_COLOR_ADS))) {
                settingsColorFromSettings = getColorInt(
                    getAppDomainSetting(SLIDER_SETTINGS_TEXT_COLOR_ADS)
                )
            }
        }

        //Get the color for any other state (e.g. pressed, with focus) of the item.
        val alternateColorFromSettings =
            getColorInt(
                getAppDomainSetting(
                    SLIDER_HIGHLIGHT_TEXT_COLOR_ADS,
                    DEFAULT_SLIDER_HIGHLIGHT_TEXT_COLOR
                )
            )

        //Create and assign the ColorStateList for the item. If adding more colors,
        //be sure to add the appropriate state in the stateList and the corresponding
        //color in the colors list.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )
        // Each color pairs with the state at the same index. The empty state set matches anything,
        // so it must stay last as the fallback: ColorStateList uses the first match.
        val colors = intArrayOf(
            alternateColorFromSettings,
            alternateColorFromSettings,
            settingsColorFromSettings
        )
        val colorStateList = ColorStateList(states, colors)
        tvTextRow.setTextColor(colorStateList)
    }

    /**
     * Paints the background color first; if a background image path is configured, the loaded
     * bitmap later replaces that color through setDrawerBackground.
     */
    fun setDrawerMenuBackgroundImage(view: View?) {
        this.mView = view
        val imagePath: String? = getAppDomainSetting("sidemenubgimagepath")
        //Get the background color.
        mView?.apply {
            // An empty color setting leaves the view's existing background as it is.
            getAppDomainSetting(
                SLIDER_BACKGROUND_ADS,
                DEFAULT_SLIDER_BACKGROUND_COLOR
            )?.takeIf { !Utils.isNullOrEmpty(it) }?.let {
                getColorInt(it)?.apply {
                    setBackground(ColorDrawable(this))
                }
            }
        }
        imagePath?.apply {
            // A non-zero cached resource id is decoded locally; otherwise the image is fetched by
            // path. Either callback ignores a null bitmap.
            val id = ImageFinder.getCachedImageResourceId(imagePath)
            if (id != 0) {
                ImageFinder.getLocalBitmap(
                    id
                ) { bitmap ->
                    bitmap?.apply {
                        setDrawerBackground(this)
                    }
                }
            } else {
                ImageFinder.getBitmap(
                    imagePath,
                    -1,
                    -1,
                    false,
                    true,
                    false
                ) { bitmap ->
                    bitmap?.apply {
                        setDrawerBackground(this)
                    }
                }
            }
        }

    }

    /**
     * Scales the image to the screen height minus the action bar, then crops it to the menu width.
     * For example, a 1080x1920 screen with a 168 px bar gives a height of 1752. A 1000x2000 image
     * then scales to 876 px wide, and a 60% menu is 648 px, so 228 px are cut off.
     */
    private fun setDrawerBackground(bitmap: Bitmap) {
        activity?.apply {
            val imageWidth = bitmap.width
            val imageHeight = bitmap.height
            // Requires an AppCompatActivity host. The support action bar's height takes precedence
            // over the platform one, and a missing bar counts as zero.
            val activity = this as AppCompatActivity
            var actionBarHeight = 0
            if (activity.supportActionBar != null) {
                actionBarHeight = activity.supportActionBar?.height ?: 0
            } else if (activity.actionBar != null) {
                actionBarHeight = activity.actionBar?.height ?: 0
            }
            val newWidth = activity.resources.displayMetrics.widthPixels
            val newHeight = activity.resources.displayMetrics.heightPixels - actionBarHeight
            //Maintain the aspect ratio
            val newBitmapWidth = (newHeight.toFloat() / imageHeight.toFloat() * imageWidth).toInt()
            val newBitmap: Bitmap =
                getScaledBitmap(bitmap, newBitmapWidth, newHeight)
            val crop: String = getAppDomainSetting(
                "SideMenuBackgroundCropAnchor",
                "bottomleft"
            )
            // The menu width as a percentage of the screen width, defaulting to 60, so 60 becomes
            // 0.6.
            val percentOffset: Float = getAppDomainSettingInt(
                "androidsidemenuwidth",
                60
            ) * 0.01f
            val menuWidth = (percentOffset * newWidth).toInt()

            //The actual image is wider than the menu, crop the image.
            var finalBitmap: Bitmap? = null
            // Only the horizontal position depends on the anchor; the scaled image already has the
            // target height, so the crop always starts at the top row.
            if (newBitmapWidth > menuWidth) {
                finalBitmap =
                    if (crop.equals ("bottomleft",
                            ignoreCase = true
                    ) || crop.equals(
                                "topleft",
                                ignoreCase = true
                            )
                    ) {
                        //Align the slide menu with the left side of the screen and
                        //crop the image to the size of the slide menu.
                        Bitmap.createBitmap(newBitmap, 0, 0, menuWidth, newHeight)
                    } else {
                        //Align the slide menu with the right side of the screen and
                        //crop the image to the size of the slide menu.
                        val position = newBitmapWidth - menuWidth
                        // Takes the rightmost menuWidth pixels: with the numbers above, x = 876 -
                        // 648 = 228.
                        Bitmap.createBitmap(newBitmap, position, 0, menuWidth, newHeight)
                    }
            }
            // When the scaled image is no wider than the menu, it is used uncropped.
            finalBitmap = finalBitmap?.let{ it} ?: run {newBitmap}
            mView?.apply{
                setBackground(BitmapDrawable(activity.resources, finalBitmap))
            }
        }
    }

    /**
     * Sets the list's separators to the configured divider color at a height of 1 px.
     */
    private fun setDivider(listview: ListView?) {
        val normalColorFromSettings = getColorInt(
            getAppDomainSetting(
                SLIDER_DIVIDER_COLOR_ADS,
                DEFAULT_SLIDER_DIVIDER_COLOR
            )
        )
        //Set the divider color.
        val dividerItem = ColorDrawable(normalColorFromSettings!!)
        listview?.apply {
            divider = dividerItem
            dividerHeight = 1
        }
    }

    /**
     * Row kinds in SlideMenuAdapter; list order is content, settings header, sync now, sync
     * settings, about header, version, feedback.
     */
    protected enum class RowType {
        CONTENT_HEADER,
        CONTENT,
        SETTINGS_HEADER,
        SYNC_NOW,
        SYNC_SETTINGS,
        ABOUT_HEADER,
        VERSION,
        FEEDBACK
    }

    /**
     * Reloads the menu rows when a sync-complete broadcast arrives.
     */
    inner class BackgroundSyncCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshContent()
        }
    }

    /**
     * Only logs the number of ids passed in.
     */
    fun initList(items: IntArray) {
        LOG.d("-initList():items.length=${items.size}")
    }

    /**
     * Stores the listener used for item selection and closing the drawer.
     */
    fun setDrawerListener(listener: DrawerHandledListener?) {
        this.listener = listener
    }

    /**
     * Shared by all paths: replaced by onRefresh and GetContentTask, appended to by addJumpItems,
     * and read by the adapters and handleItemClick. Content positions index this list directly.
     */
    protected var contentRows: MutableList<Item>? = null

    //Set the flags for sections to include
    private fun setVisibleSections() {
        // AppSettingsScreenEnabled is a master switch: when it is off, all four section flags are
        // forced off and the list shows only content rows. Each flag defaults to false when its
        // setting is missing.
        showSettingsSections =
            getAppDomainSettingBoolean("AppSettingsScreenEnabled", false)
        if (!showSettingsSections) {
            showFeedback = false
            showVersion = false
            showSyncSettings = false
            showSyncNow = false
        } else {
            showFeedback = getAppDomainSettingBoolean(
                "IncludeFeedbackButton",
                false
            )
            showVersion = getAppDomainSettingBoolean("IncludeVersionInfo", false)
            showSyncSettings =
                getAppDomainSettingBoolean("IncludeSyncSettings", false)
            showSyncNow = getAppDomainSettingBoolean("IncludeSyncNow", false)
        }
    }

    /**
     * List taps go to handleItemClick; header rows report isEnabled false, so the list does not
     * deliver taps for them.
     */
    override fun onListItemClick(listView: ListView, view: View, position: Int, id: Long) {
        super.onListItemClick(listView, view, position, id)
        handleItemClick(position)
    }

    /**
     * Tile taps pass the item straight to the listener, without the lookup the list path does.
     */
    override fun onItemClicked(item: Item) {
        listener?.handleItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Restore content in SyncSettingsActivity deleted the database: the loading screen
        // starts again with a forced sync, as the mobile sync settings' reset starts it.
        if (requestCode == 200 && resultCode == 100) {
            // loadingActivityClass comes from the application object, so the application context
            // must be a LibraryApplication.
            val app = LibraryApplication.context as LibraryApplication
            startActivity(Intent(activity, app.loadingActivityClass)
                .putExtra("ForceSync", true).putExtra("ResetDatabase", true))
        }
    }

    /**
     * Resolves the tapped position to a RowType through the adapter's getItem, then opens the
     * matching screen or action.
     */
    protected fun handleItemClick(position: Int) {
        listAdapter?.apply {
            val type = getItem(position) as RowType
            when (type) {
                RowType.CONTENT -> {
                    contentRows?.apply {
                        // Content rows occupy positions 0 to size - 1, so the list position is
                        // also the index into contentRows. The full item is loaded by id before it
                        // is handed on.
                        val itemFullData = ItemManager.getItemForId(get(position).id)
                        listener?.handleItemSelected(itemFullData)
                    }
                }
                RowType.SYNC_NOW -> {
                    SyncNowHelper.showSyncAlert(activity)
                }
                RowType.SYNC_SETTINGS -> {
                    // Request code 200 is the value onActivityResult checks for when the sync
                    // settings screen reports a database reset.
                    startActivityForResult(
                        Intent(
                            activity,
                            SyncSettingsActivity::class.java
                        ), 200
                    )
                }
                RowType.VERSION -> {
                    startActivity(Intent(activity, VersionActivity::class.java))
                }
                RowType.FEEDBACK -> {
                    // Opens a chooser for a plain-text message addressed to the configured
                    // feedback address, with the configured subject.
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "text/plain"
                    emailIntent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf(getAppDomainSetting("AppSettingsEmail"))
                    )
                    emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        getAppDomainSetting("AppSettingsDefaultSubject")
                    )
                    startActivity(Intent.createChooser(emailIntent, null))
                }
                else -> {
                    LOG.d("Unknown type: $type when handling a click on a menu item")
                }
            }
        }
    }

    /**
     * Maps list positions to rows: contentRows first, then an optional settings section, then an
     * optional about section, each with a header counted only when it has at least one row.
     */
    inner class SlideMenuAdapter : BaseAdapter() {
        /**
         * Uses the application context, so inflation does not depend on this fragment's activity.
         */
        private val inflater: LayoutInflater = LayoutInflater.from(LibraryApplication.context)

        private inner class SliderHolder {
            var name: TextView? = null
            var icon: ImageView? = null
        }

        /**
         * Example: 3 content rows with sync now and sync settings on, version on and feedback off
         * give 3 + (1 + 1 + 1) + (1 + 1 + 0) = 8 rows.
         */
        override fun getCount(): Int {
            LOG.d("-getCount():contentRows.size()=" + this@SlideMenuFragment.contentRows?.size)
            var size = this@SlideMenuFragment.contentRows?.let{
                if(it.size > 0){
                    it.size
                } else {0}}?:0
            // Don't include any settings rows if they aren't enabled
            if (showSyncNow || showSyncSettings) {
                size = size + 1 + if (showSyncNow) {
                    1
                } else {
                    0
                } + if (showSyncSettings) {
                    1
                } else {
                    0
                }
            }
            // Don't include any about rows if they aren't enabled
            if (showVersion || showFeedback) {
                size = size + 1 + if (showVersion) {
                    1
                } else {
                    0
                } + if (showFeedback) {
                    1
                } else {
                    0
                }
            }
            LOG.d("-getCount():size=$size")
            return size
        }

        /**
         * Header rows are not clickable; every other row type is.
         */
        override fun isEnabled(position: Int): Boolean {
            // Determine if row type is a header
            val type = getRowType(position)
            return type != RowType.SETTINGS_HEADER && type != RowType.ABOUT_HEADER && type != RowType.CONTENT_HEADER
        }

        /**
         * Reuses a recycled view when it carries a SliderHolder. Headers and other rows come from
         * different layouts, so reuse relies on getItemViewType giving them separate view types.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            // Determine if row type is a header
            var notCasted = convertView
            val type = getRowType(position)
            if (type == RowType.SETTINGS_HEADER || type == RowType.ABOUT_HEADER || type == RowType.CONTENT_HEADER) {
                val holder: SliderHolder?
                holder = if (notCasted != null && notCasted.tag is SliderHolder) {
                    // The view has already been inflated in the past, reuse the holder
                    notCasted.tag as SliderHolder
                } else {
                    // Inflate the view & assign to holder
                    notCasted = inflater.inflate(
                        R.layout.cell_slider_header, parent,
                        false
                    )
                    val newHolder = SliderHolder()
                    newHolder.name = notCasted.findViewById(R.id.name)
                    newHolder.icon = notCasted.findViewById(R.id.sidemenu_icon)
                    notCasted.tag = newHolder
                    // Header styling is applied only when a view is inflated; recycled header
                    // views keep it.
                    setHeaderBackgroundColor(notCasted)
                    setHeaderTextColor(newHolder.name)
                    newHolder
                }

                // Bind the title to the view
                holder.name?.apply {
                    when (type) {
                        RowType.SETTINGS_HEADER -> setText(R.string.settings_header)
                        RowType.CONTENT_HEADER -> setText(R.string.content_header)
                        else -> setText(R.string.about_header)
                    }
                }
            } else // Determine if the view can be reused
            {
                val holder: SliderHolder?

                // Check if the view has already been inflated and can be reused
                holder = if (notCasted != null && notCasted.tag is SliderHolder) {
                    // The view has already been inflated in the past, reuse the holder
                    notCasted.tag as SliderHolder
                } else {
                    // Inflate the view & assign to holder
                    notCasted = inflater.inflate(R.layout.cell_slider, parent, false)
                    val newHolder = SliderHolder()
                    newHolder.name = notCasted.findViewById(R.id.name)
                    // Row background and initial text color are set at inflation; the text color
                    // is reapplied after binding below.
                    setBackgroundColor(notCasted)
                    setSideMenuItemsTextColor(newHolder.name)
                    newHolder.icon = notCasted.findViewById(R.id.sidemenu_icon)
                    notCasted.tag = newHolder
                    newHolder
                }
                // Content rows show the item name and, when side-menu icons are enabled and the
                // item has an image URL, load the icon using the same resource-or-URL rule as the
                // logo.
                if (type == RowType.CONTENT) {
                    contentRows?.apply {
                        // Guards against a position beyond the current contentRows size, for
                        // example when the list changes size between the count and the bind.
                        if (position < size) {

                            // Bind the title and icon to the view
                            holder.name?.apply {
                                text = get(position).name
                            }
                            if (getAppDomainSettingBoolean(
                                    ADS_ENABLE_SIDE_MENU_ICONS,
                                    false
                                )
                            ) {
                                if (!Utils.isNullOrEmpty(get(position).imageUrl)) {
                                    holder.icon?.apply {
                                        val url = get(position).imageUrl
                                        val id =ImageFinder.getCachedImageResourceId(
                                            url)
                                        val request = (LibraryApplication.context as LibraryApplication).utilRequestPropertyClass
                                        if (request.callSubClass()) {
                                            Glide.with(LibraryApplication.context)
                                                .load(if (id != 0) id else request.setRequestProperty(url))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into(this)
                                        } else {
                                            Glide.with(LibraryApplication.context)
                                                .load(if (id != 0) id else url)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into(this)
                                        }
                                    }
                                }
                            } else {
                                // With icons disabled, the icon is hidden. With icons enabled but
                                // no URL, the icon keeps its previous state.
                                holder.icon?.apply{visibility = View.GONE}
                            }
                        }
                    }
                } else if (type == RowType.SYNC_NOW) {
                    holder.name?.apply {
                        setText(R.string.sync_now)
                    }
                } else if (type == RowType.SYNC_SETTINGS) {
                    holder.name?.apply {
                        setText(R.string.sync_settings)
                    }
                    holder.icon?.apply {
                        // The sync settings row uses the same configured icon as the settings
                        // button.
                        setSettingIcon(this)
                    }
                } else if (type == RowType.VERSION) {
                    holder.name?.apply {
                        setText(R.string.version)
                    }
                } else if (type == RowType.FEEDBACK) {
                    holder.name?.apply {
                        setText(R.string.feedback)
                    }
                }
                // Runs after the text is bound, so the settings-row color override in
                // setSideMenuItemsTextColor can match the sync settings label.
                setSideMenuItemsTextColor(holder.name)
            }
            return notCasted
        }

        /**
         * Returns the RowType, which handleItemClick casts back; it is not the content item.
         */
        override fun getItem(position: Int): Any? {
            return getRowType(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Pressed rows show the highlight background; otherwise enabled rows are transparent,
         * letting the drawer background show through.
         */
        private fun setBackgroundColor(view: View) {
            val normalColorFromSettings =
                getColorInt(
                    getAppDomainSetting(
                        SLIDER_HIGHLIGHT_BACKGROUND_ADS,
                        DEFAULT_SLIDER_HIGHLIGHT_BACKGROUND_COLOR
                    )
                )
            val bgDrawable = StateListDrawable()
            bgDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                ColorDrawable(normalColorFromSettings!!)
            )
            bgDrawable.addState(
                intArrayOf(android.R.attr.state_enabled),
                ColorDrawable(Color.TRANSPARENT)
            )
            DrawableWrapper.setBackgroundDrawable(view, bgDrawable)
        }

        private fun setHeaderBackgroundColor(view: View) {
            // The !! makes a null result from getColorInt throw instead of leaving the header
            // without a color.
            view.setBackgroundColor(
                getColorInt(
                    getAppDomainSetting(
                        SLIDER_HEADER_BACKGROUND_ADS,
                        DEFAULT_SLIDER_HEADER_BACKGROUND_COLOR
                    )
                )!!
            )
        }

        private fun setHeaderTextColor(tvTextRow: TextView?) {
            val colorFromTheme = getColorInt(
                getAppDomainSetting(
                    SLIDER_HEADER_TEXT_COLOR_ADS,
                    DEFAULT_SLIDER_HEADER_TEXT_COLOR
                )
            )
            // The header color is applied only when the header has a name view.
            tvTextRow?.apply { setTextColor(colorFromTheme!!) }
        }

        override fun areAllItemsEnabled(): Boolean {
            return true
        }

        /**
         * Two view types: 0 for header rows and 1 for all other rows.
         */
        override fun getViewTypeCount(): Int {
            return 2
        }

        /**
         * Kept in step with getView, which inflates the header layout for exactly these three
         * types.
         */
        override fun getItemViewType(position: Int): Int {
            val type = getRowType(position)
            return if (type != RowType.CONTENT_HEADER
                && type != RowType.SETTINGS_HEADER
                && type != RowType.ABOUT_HEADER
            ) {
                1
            } else 0
        }

        /**
         * Retrieve the type of view for a row
         *
         * @param position the index of the row
         * @return the type of view for the row
         */
        private fun getRowType(position: Int): RowType {
            // Size of all content items
            val contentSize = getContentSize()
            val type: RowType
            // With 3 content rows, both sync flags on and version on, positions 0-2 are CONTENT
            // and 3 is SETTINGS_HEADER. 4 gives settings position 0, so SYNC_NOW, and 5 is
            // SYNC_SETTINGS. 6 is ABOUT_HEADER and 7 gives about position 0, so VERSION. With no
            // settings rows, position 3 falls through to ABOUT_HEADER.
            type = if (position < contentSize) {
                RowType.CONTENT
            } else if (position == contentSize && getSyncSettingsSize() > 0) { // The header for the settings section
                RowType.SETTINGS_HEADER
            } else if (position < contentSize + getSyncSettingsSize()) {
                // If sync now is active, display it before all other settings item. Subtract one for the
                // header
                if (showSyncNow && getSettingsPosition(position) == 0) {
                    RowType.SYNC_NOW
                } else {
                    RowType.SYNC_SETTINGS
                }
            } else if (position == contentSize + getSyncSettingsSize()) { // The header for the about section
                RowType.ABOUT_HEADER
            } else if (getAboutPosition(position) == 0 && showVersion) {
                RowType.VERSION
            } else {
                RowType.FEEDBACK
            }
            return type
        }

        /**
         * Counts sync now and sync settings plus one for their header; it is 0 when neither is
         * shown, so no header is counted.
         */
        private fun getSyncSettingsSize(): Int {
            var size = 0

            // Sync now, Sync settings, and the header
            if (showSyncNow) {
                size++
            }
            if (showSyncSettings) {
                size++
            }
            if (size > 0) {
                size++
            }
            return size
        }

        /**
         * Zero when no rows have been loaded yet.
         */
        private fun getContentSize(): Int {
            return contentRows?.let{_->contentRows!!.size} ?: 0
        }

        /**
         * 0 means the first row after the settings header.
         */
        private fun getSettingsPosition(position: Int): Int {
            return position - getContentSize() - 1
        }

        /**
         * 0 means the first row after the about header; VERSION takes that slot when it is
         * enabled, and otherwise the slot is FEEDBACK.
         */
        private fun getAboutPosition(position: Int): Int {
            // Minus one for the about header
            return position - getContentSize() - getSyncSettingsSize() - 1
        }
    }

    /**
     * Method for updating content rows for slide menu.
     */
    fun refreshContent() {
        // Starts an asynchronous reload; the rows and adapters change later, in onRefresh.
        launchRefreshItems()
    }

    /**
     * Method for setting an activity to launch when slide-out menu click settings during launching.
     * @param activity the settings activity to launch.
     */
    fun injectSettingsActivity(activity: Class<*>) {
        // Changes which screen the settings button opens when no item screen is resolved for it.
        subscribeActivityClass = activity
    }

    /**
     * Method for processing the coroutines stuff for refreshing content in the slide menu.
     */
    fun launchRefreshItems() {
        // whenStarted runs the block only while the lifecycle is at least STARTED, suspending it
        // otherwise, and lifecycleScope cancels it when the fragment is destroyed.
        lifecycleScope.launch {
            whenStarted {
                //Retrieve the root items
                val refreshItemsUseCase = RefreshContentUseCase()
                val rootItems = refreshItemsUseCase.getRootItems()

                //Continue on the main thread
                onRefresh(rootItems)
            }
        }
    }

    /**
     * Method for continuing the refresh code on the main thread.
     * @param rootItems
     */
    internal fun onRefresh(rootItems: List<Item>?) {
        // Nothing is updated once the fragment is detached or its activity is finishing.
        if (activity == null || activity?.isFinishing == true) {
            return
        }

        //Update the content rows with the retrieved ones.
        rootItems?.apply {
            // The retrieved list itself becomes contentRows, so addJumpItems appends to that same
            // list.
            contentRows = this as MutableList<Item>
        }

        // Add jump items to the content rows
        if (rootItems != null) {
            // Jump items are appended only to a freshly retrieved list; a null result keeps the
            // old rows without appending the same jump items again.
            addJumpItems()
        }

        //Update the list
        if (navigationLayout.equals(NavigationLayout.Companion.LIST, ignoreCase = true)) {
            //called when Slide menu displays list
            listAdapter = SlideMenuAdapter()
        } else {
            //called when Slide menu displays tile
            adapter?.updateData(contentRows)
        }
    }

    /**
     * Appends the items whose ids are listed in the functions setting, comma-separated. Parsing
     * stops at the first entry that is not an integer, keeping the ids before it: "12,34" adds
     * items 12 and 34, "12,x,34" adds only 12, and " 34" with a space fails to parse. Ids with no
     * stored item are skipped.
     */
    fun addJumpItems() {
        val functionList: String? = getAppDomainSetting(Constants.ADS_APP_SETTINGS_FUNCTIONS)
        if (functionList == null) {
            return
        }
        val ids = functionList.split(",").toTypedArray()
        val functionsIndex = ArrayList<Int>()
        try {
            for (id in ids) {
                functionsIndex.add(id.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (functionsIndex.isNotEmpty()) {
            for (currentId in functionsIndex) {
                val item = ItemManager.getItemForId(currentId) ?: continue
                contentRows?.apply {
                    add(item)
                }
            }
        }
    }

    /**
     * Intentionally empty override; root items come from launchRefreshItems instead.
     */
    override fun setupRootItem() {}

    /**
     * Rebuilds contentRows off the main thread: root items only under slider navigation, jump
     * items always. It then installs a new list adapter on the main thread.
     */
    private inner class GetContentTask : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg param: Void): Void? {
            contentRows = ArrayList()
            if (AMPNavigationStyle.isSliderNavigation()) {
                addRootItems()
            }
            addJumpItems()
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            listAdapter = SlideMenuAdapter()
        }

        private fun addRootItems() {
            contentRows = ItemManager.rootItems.toMutableList()
            LOG.d("-addRootItems():contentRows.size()=${contentRows?.size}")
        }
    }

    /**
     * Setting keys and the default color strings used when a setting is absent; every color string
     * is turned into a color by getColorInt.
     */
    companion object {
        const val SLIDER_TEXT_COLOR_ADS = "SideMenuItemFontColor"
        const val DEFAULT_SLIDER_TEXT_COLOR = "255,255,255,1.0"
        const val SLIDER_HIGHLIGHT_TEXT_COLOR_ADS =
            "SideMenuSelectedItemFontColor"
        const val DEFAULT_SLIDER_HIGHLIGHT_TEXT_COLOR =
            "255,255,255,1.0"
        const val SLIDER_HEADER_TEXT_COLOR_ADS = "SideMenuHeadingFontColor"
        const val SLIDER_HEADER_BACKGROUND_ADS = "SideMenuHeadingBackgroundColor"
        const val DEFAULT_SLIDER_HEADER_TEXT_COLOR = "255,255,255,1.0"
        const val DEFAULT_SLIDER_HEADER_BACKGROUND_COLOR = "100,100,100,1.0"
        const val SLIDER_BACKGROUND_ADS = "SideMenuItemBackgroundColor"
        const val DEFAULT_SLIDER_BACKGROUND_COLOR = "42,42,42,1.0"
        const val SLIDER_DIVIDER_COLOR_ADS = "SideMenuSeparatorColor"
        const val DEFAULT_SLIDER_DIVIDER_COLOR = "155,155,155,1.0"
        const val SLIDER_HIGHLIGHT_BACKGROUND_ADS =
            "SideMenuSelectedItemBackgroundColor"
        const val DEFAULT_SLIDER_HIGHLIGHT_BACKGROUND_COLOR =
            "51,181,229,1.0"
        const val SLIDER_SETTINGS_TEXT_COLOR_ADS = "SideMenuSettingsFontColor"
        const val SETTINGS_BUTTON_IMAGE_URL_ADS = "SettingsButtonImageURL"
        const val SIDE_MENU_LOGO_ADS = "sidemenulogo"
        private const val ADS_SIDE_MENU_NAVIGATION_LAYOUT = "SideMenuNavigationLayout"

        private const val ADS_ENABLE_SIDE_MENU_ICONS = "enablesidemenuicons"

        /**
         * Scales each axis independently with a matrix, so the caller is responsible for the
         * aspect ratio. For example, 1000x2000 to 876x1752 uses 0.876 on both axes.
         */
        fun getScaledBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height

            // Create a matrix for the manipulation
            val matrix = Matrix()
            // Resize the bit map
            matrix.postScale(scaleWidth, scaleHeight)
            // Recreate the new Bitmap
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
        }
    }
}
