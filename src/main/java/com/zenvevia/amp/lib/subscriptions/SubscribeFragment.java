/*
 * Shows a settings screen built around a list of topics, where each row has a switch that
 * subscribes to or unsubscribes from that topic. onResume first adds the subscribed IDs from the
 * database to subscribedTopics. populateMenuItems then turns every topic item into a Topic, and
 * handlePopulate sets its checked state. The adapter and each row's ViewHolder share that same
 * Set. A switch change goes through handleCheckChange to the tag service, the push attributes, the
 * database and the server. When the screen is opened from the menu it also lists general settings
 * rows, each found by its text in a map of click actions; an optional branding bar and a name
 * search item complete the screen.
 */
package com.zenvevia.amp.lib.subscriptions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.Gdpr;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessManagementActivity;
import com.zenvevia.amp.lib.appdomainaccess.AppDomainAccessUtils;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.pelvevik.ui.PelveVikSettingsActivity;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.messaging.AWSPinPointCustomAttributes;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.mobile.AMPAWSMobileClient;
import com.zenvevia.amp.lib.mobilesyncsettings.MobileSyncSettingsActivity;
import com.zenvevia.amp.lib.repository.TopicRepositoryImpl;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.sync.LoadingDelegate;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PushUtils;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.UrlActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Every LoadingDelegate and CallableDelegate callback is a no-op here, and hadError reports false,
 * so sync progress never changes what this screen shows.
 */
public class SubscribeFragment extends AbstractTopicsFragment implements LoadingDelegate, SyncCallableService.CallableDelegate
{
    private static final String ARG_NAME = "Name";

    private ListView listView;
    private int backgroundColor;
    private int cellTextColor;
    private int itemTextColor;
    private int separatorColor;
    private int buttonColor;
    private int cellbackgroundcolor;
    private TopicArrayAdapter listAdapter;

    private View view;

    /**
     * IDs of subscribed topics. onResume adds database values, and handlePopulate and
     * handleCheckChange add or remove IDs. The same Set instance is passed to TopicArrayAdapter
     * and to every ViewHolder.
     */
    private Set<Integer> subscribedTopics = new HashSet<Integer>();
    /**
     * Subscribed topic names with spaces removed, e.g. "Local News" is kept as "LocalNews". It is
     * kept in step with subscribedTopics and is sent as the push custom attribute value.
     */
    private Set<String> subscribedTopicsString = new HashSet<String>();

    /**
     * Visible, optional topics built by populateMenuItems. The adapter shows this same list
     * object, so search filtering clears and refills it.
     */
    private List<Topic> topics;

    static int REQUEST_ENABLE_BT = 4325;
    private boolean fromTutorial;
    /**
     * Read from the arguments. When true, the general settings list is built and the itemtextcolor
     * argument is ignored.
     */
    public boolean fromMenu;

    private ImageView avaiLogo;
    private String backgroundColorStr;
    private GetLogo getLogo = new GetLogo();
    /**
     * Screen density cached by setupBrandingBar and read by GetLogo on its background thread to
     * turn logoHeight dp into pixels.
     */
    private float density;
    private int logoHeight = 46; // logo height in dp

    /**
     * Taken from the application in onCreate; it is sent a subscribe or a cancel for each topic
     * change.
     */
    public HandleTags handleTags;

    @Inject
    SyncCallableService callableSvc;

    @Inject
    HostProvider hostProvider;

    @Inject
    EventService eventSvc;

    /**
     * Texts of the general settings rows in display order; each row's text is also its key into
     * settingsClickedHandlers.
     */
    protected List<String> generalItems = new ArrayList<String>();

    /**
     * Maps row text to its click action; tapping a row with no entry does nothing.
     */
    protected Map<String, Runnable> settingsClickedHandlers = new HashMap<String, Runnable>();

    /**
     * Text of the GDPR consent row as last built, "GDPR Consent: Yes" or "GDPR Consent: No"; its
     * click handler is stored under this text.
     */
    private String gdprRowText = "GDPR Consent";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ((HasActivityComponent)getActivity()).getComponent().inject(this);
        // Injection runs before super.onCreate, so callableSvc, hostProvider and eventSvc are
        // already set when the base class sets itself up.
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the topic search item never appears.
        setHasOptionsMenu(true);
        handleTags = ((LibraryApplication)LibraryApplication.context).getHandleTagsClass();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base class inflates the shared menu layout. The view is kept so that
        // generateGeneralSettings and setupBrandingBar can find their child views later.
        view = super.onCreateView(inflater, container, savedInstanceState, com.zenvevia.amp.lib.R.layout.menu);

        LOG.INSTANCE.d("-onCreateView(): getArguments()=" + getArguments());
        // getArguments() must be non-null; every read below assumes the caller supplied a Bundle.
        this.fromTutorial = getArguments().getBoolean("fromTutorial", false);
        this.fromMenu = getArguments().getBoolean("fromMenu", false);

        final String itemType = getArguments().getString("ItemType");
        LOG.INSTANCE.d("-onCreateView(): itemType=" + itemType);

        // The cell background falls back in order: the cellbackgroundcolor argument, then
        // childrencellbackgroundcolor, then the app-wide item color lookup. For example, a Bundle
        // holding only childrencellbackgroundcolor uses that value.
        String cellbackgroundcolorStr = getArguments().getString("cellbackgroundcolor");
        if (cellbackgroundcolorStr == null)
        {
            cellbackgroundcolorStr = getArguments().getString("childrencellbackgroundcolor");
            if (cellbackgroundcolorStr == null)
                cellbackgroundcolorStr = Utils.getItemColor("cellbackgroundcolor", "");
        }
        this.cellbackgroundcolor = ColorService.getColorInt(cellbackgroundcolorStr);

        backgroundColorStr = getArguments().getString("backgroundcolor");
        if (backgroundColorStr == null)
            backgroundColorStr = Utils.getItemColor("backgroundcolor", "childrencellbackgroundcolor");
        this.backgroundColor = ColorService.getColorInt(backgroundColorStr);
        LOG.INSTANCE.d("backgroundColor hex=" + ColorService.getColorHex(backgroundColor));
        
        this.buttonColor = ColorService.getColorInt(getArguments().getString("buttoncolor"));
        LOG.INSTANCE.d("buttonColor hex=" + ColorService.getColorHex(buttonColor));

        String celltextcolorStr = getArguments().getString("celltextcolor");
        if (celltextcolorStr == null)
            celltextcolorStr = Utils.getItemColor("celltextcolor", "buttonpressedcolor");
        cellTextColor = ColorService.getColorInt(celltextcolorStr);
        LOG.INSTANCE.d("cellTextColor hex=" + ColorService.getColorHex(cellTextColor));
        
        String itemtextcolorStr = getArguments().getString("itemtextcolor");
        // When the screen is opened from the menu, the caller's itemtextcolor is skipped and the
        // app-wide value is used instead.
        if (itemtextcolorStr == null || fromMenu)
            itemtextcolorStr = Utils.getItemColor("itemtextcolor", "sectionheaderfontcolor");
        itemTextColor = ColorService.getColorInt(itemtextcolorStr);
        LOG.INSTANCE.d("itemTextColor hex=" + ColorService.getColorHex(itemTextColor));
        
        this.separatorColor = ColorService.getColorInt(getArguments().getString("separatorcolor"));
        LOG.INSTANCE.d("separatorColor hex=" + ColorService.getColorHex(separatorColor));

        SettingsManager.getAppDomainSetting("cellbackgroundimage", "");
        TextView tv_header = (TextView) view.findViewById(R.id.tv_header);
        tv_header.setTextColor(this.itemTextColor);
        tv_header.setVisibility(View.VISIBLE);
        tv_header.setText(getArguments().getString("information"));

        // On the first launch from the tutorial, the bar shows the subscriptions title, and the
        // launch item's subscribe flag is set when that item is to be shown.
        if (this.fromTutorial && LibraryApplication.IS_FIRST_LAUNCH)
        {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.settings_subscriptions_text));
            // Set up gpsBehavior's subscription state for Tutorial and Subscription Manager
            LoadingActivity.gpsBehaviorParams params = LoadingActivity.getLaunchItem();
            if (params != null && params.showItem)
                LoadingActivity.setSubscribe(true);
        }

        // Settings rows are built only for the menu entry point; other callers see the topics
        // alone.
        if (fromMenu)
            generateGeneralSettings();

        if (SettingsManager.getAppDomainSettingBoolean("brandingbarenabled", false))
            setupBrandingBar();

        return view;
    }

    /**
     * Rebuilds the general list from scratch. It filters the option array by app settings, appends
     * the GDPR row when that is enabled, binds an adapter, registers click actions and finally
     * appends the PelveVikSettingsActivity row. The GDPR prompt calls it again so the consent text
     * refreshes.
     */
    public void generateGeneralSettings()
    {
        // With no action bar, the method returns before touching the list, since the title cannot
        // be set.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() == null)
            return;

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.settings_settings_text));
        TextView tv_header1 = (TextView) view.findViewById(R.id.tv_header1);
        tv_header1.setTextColor(this.itemTextColor);
        tv_header1.setVisibility(View.VISIBLE);
        tv_header1.setText(getResources().getString(R.string.settings_general_text));

        final String feedbackEmail = SettingsManager.getAppDomainSetting("feedbackemail");
        final String privacyPolicyURL = SettingsManager.getAppDomainSetting("PrivacyPolicyURL");
        final String[] generalOptions = getResources().getStringArray(R.array.general_options);

        // The tutorial row shows only for a positive item ID; the default of 0 hides it.
        final int tutorialItemID = SettingsManager.getAppDomainSettingInt("StartupTutorialItemId", 0);

        // A new list on each call, so rebuilding does not duplicate rows.
        generalItems = new ArrayList<String>();
        for (int i = 0; i < generalOptions.length; i++)
        {
            // Options are matched against resource strings ignoring case; an option that matches
            // none of the branches is added unchanged.
            if (generalOptions[i].equalsIgnoreCase(getResources().getString(R.string.settings_tutorial_text)))
            {
                if (tutorialItemID > 0)
                    generalItems.add(generalOptions[i]);
            }
            else if (generalOptions[i].equalsIgnoreCase(getResources().getString(R.string.settings_question_comments_text)))
            {
                if (!Utils.isNullOrEmpty(feedbackEmail))
                    generalItems.add(generalOptions[i]);
            }
            else if (generalOptions[i].equalsIgnoreCase(getResources()
                    .getString(R.string.settings_privacy_policy)))
            {
                if (!Utils.isNullOrEmpty(privacyPolicyURL))
                    generalItems.add(generalOptions[i]);
            }
            else if (generalOptions[i].equalsIgnoreCase(getResources().getString(R.string.settings_device_code)))
            {
                if (getResources().getBoolean(R.bool.settings_show_device_code))
                {
                    // The row text comes from the DeviceCodeTitle setting. addSettingHandlers keys
                    // its action with the same lookup, so a tap on this row finds it.
                    String deviceCodeTitle = SettingsManager.getAppDomainSetting("DeviceCodeTitle", generalOptions[i]);
                    generalItems.add(deviceCodeTitle);
                }
            }
            else if (generalOptions[i].equalsIgnoreCase(getResources()
                    .getString(R.string.settings_manage_apps)))
            {
                // Manage apps is listed only when the feature setting is on and the current app
                // domain is the parent, i.e. the two IDs match ignoring case.
                if (SettingsManager.getAppDomainSettingBoolean("EnableAppDomainAccessManagement", false)
                        && AppDomain.getAppDomainID().equalsIgnoreCase(AppDomain.getParentAppDomainID()))
                    generalItems.add(getResources().getString(R.string.settings_manage_apps));
            }
            else if (generalOptions[i].equalsIgnoreCase(getResources()
                    .getString(R.string.settings_delete_app)))
            {
                // Only add delete app on child app domains
                if (!AppDomain.getAppDomainID().equalsIgnoreCase(AppDomain.getParentAppDomainID()))
                    generalItems.add(getResources().getString(R.string.settings_delete_app));
            }
            else
                generalItems.add(generalOptions[i]);
        }

        if (Gdpr.isEnabled(getActivity()))
        {
            SharedPreferences gdprSettings = getContext()
                .getSharedPreferences("gdpr", Activity.MODE_PRIVATE);

            // A stored gdprConsent of true gives the row "GDPR Consent: Yes"; a missing key reads
            // as false and gives "No".
            String consent = gdprSettings.getBoolean("gdprConsent", false) ? "Yes" : "No";
            gdprRowText = "GDPR Consent: " + consent;
            generalItems.add(gdprRowText);
        }

        //
        // Use the ArrayAdapter with a listview.
        //
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.general_row, R.id.general_tv_name, generalItems)
        {
            // Each row gets the cell text color and a forward arrow tinted with it; SRC_IN keeps
            // the arrow's shape and replaces its color.
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                TextView textview = (TextView) view.findViewById(R.id.general_tv_name);
                textview.setTextColor(cellTextColor);
                ImageView img = (ImageView) view.findViewById(R.id.general_caret_icon);
                Drawable brightRight = getResources().getDrawable(R.drawable.arrow_forward_white);
                brightRight.setColorFilter(cellTextColor, PorterDuff.Mode.SRC_IN);
                img.setImageDrawable(brightRight);
                img.setVisibility(View.VISIBLE);

                setupBackground(view, "cellbackgroundimage", "backgroundcolor");

                return view;
            }
        };
        ListView listView = (ListView) view.findViewById(R.id.mlist);
        listView.setAdapter(adapter);
        // The base class divider setup is applied so this list matches the topic list's
        // separators.
        setupDivider(listView);
        listView.setVisibility(View.VISIBLE);

        // Must run after gdprRowText is set above, because the GDPR action is stored under the
        // text the field holds at this moment.
        addSettingHandlers();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Finds the action by the tapped row's text; e.g. tapping the privacy policy row runs
            // launchPrivacyPolicy with the current setting.
            final Runnable handler = settingsClickedHandlers.get(generalItems.get(position));

            if (handler != null) {
                handler.run();
            }
        });

        // Appended after the adapter and click listener exist. The row text and its key are the
        // same string, so the listener finds this action.
        addSettingAndClickHandler(getString(R.string.crowd_connected_setting), getString(R.string.crowd_connected_setting),
                () -> {
                    Intent pelveVikIntent = new Intent(getContext(), PelveVikSettingsActivity.class);
                    pelveVikIntent.putExtra(ARG_NAME, getString(R.string.action_settings));
                    startActivity(pelveVikIntent);
                });
    }

    /**
     * Adds a row and its action together. When setting and handlerKey differ, a tap on this row
     * finds no action under its own text.
     */
    public void addSettingAndClickHandler(final String setting, final String handlerKey, final Runnable handler) {
        generalItems.add(setting);

        settingsClickedHandlers.put(handlerKey, handler);
    }

    /**
     * Registers one action per known row text. Keys for rows that were not added cause no harm,
     * because the click listener only looks up texts present in generalItems.
     */
    protected void addSettingHandlers() {
        //
        // Click handlers for the general settings rows
        //

        settingsClickedHandlers.put(getResources().getString(R.string.settings_question_comments_text), () -> launchEmail(SettingsManager.getAppDomainSetting("feedbackemail")));

        settingsClickedHandlers.put(getResources().getString(R.string.settings_mobilesync_settings_text), () -> {
            Intent mobileSyncSettings = new Intent(getActivity(), MobileSyncSettingsActivity.class);

            startActivity(mobileSyncSettings);
        });

        settingsClickedHandlers.put(getResources().getString(R.string.settings_tutorial_text), this::startTutorialFromSettings);

        settingsClickedHandlers.put(getResources().getString(R.string.settings_privacy_policy), () -> {
            final String privacyPolicyURL = SettingsManager.getAppDomainSetting("PrivacyPolicyURL");

            launchPrivacyPolicy(privacyPolicyURL);
        });

        settingsClickedHandlers.put(SettingsManager.getAppDomainSetting("DeviceCodeTitle", getResources().getString(R.string.settings_device_code)), () -> {
            final Intent intentDC = new Intent(getActivity(), DeviceCodeActivity.class);
            intentDC.putExtra("Name", SettingsManager.getAppDomainSetting("DeviceCodeTitle", getResources().getString(R.string.settings_device_code)));
            startActivity(intentDC);
        });

        settingsClickedHandlers.put(getResources().getString(R.string.settings_manage_apps), () -> {
            final Intent intent = new Intent(getActivity(), AppDomainAccessManagementActivity.class);
            intent.putExtra(ARG_NAME,
                    getResources().getString(R.string.settings_manage_apps));
            startActivity(intent);
        });

        settingsClickedHandlers.put(getResources().getString(R.string.settings_delete_app), this::showDeleteDialog);

        // Keyed by the GDPR row text from the latest generateGeneralSettings call, e.g. "GDPR
        // Consent: No".
        settingsClickedHandlers.put(gdprRowText, () -> {

            final Context gdprPrefContext = getContext();
            // One editor is made before the prompt and used by both answers.
            final SharedPreferences.Editor editor = gdprPrefContext
                .getSharedPreferences("gdpr", Activity.MODE_PRIVATE).edit();

            Gdpr.showPrompt(getActivity(), new Gdpr.OnClickListener() {
                @Override
                public void onYesClicked()
                {
                    // Records that the first-time prompt is done; apply writes to disk
                    // asynchronously.
                    editor.putBoolean("gdprFirstTimePrompt", false).apply();
                    // Activity.requestPermissions exists only from API 23, where location must be
                    // granted at run time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 564134893);
                    }
                    // Re-reads gdprConsent and rebuilds the rows so the consent text matches the
                    // stored value.
                    generateGeneralSettings();
                }

                @Override
                public void onNoClicked()
                {
                    editor.putBoolean("gdprFirstTimePrompt", false).apply();
                    generateGeneralSettings();
                }
            });
        });
    }

    /**
     * Opens the URL in the app's web screen under the title "Privacy Policy".
     */
    protected void launchPrivacyPolicy(final String privacyPolicyURL)
    {
        Intent i = new Intent(getActivity(), UrlActivity.class);
        i.putExtra("Name", "Privacy Policy");
        i.putExtra("Content", privacyPolicyURL);

        startActivity(i);
    }

    protected void startTutorialFromSettings()
    {
        // When navManager returns no intent for this tutorial item ID, nothing starts.
        int tutorialItemID = SettingsManager.getAppDomainSettingInt("startuptutorialitemid", 0);
        final Intent intent = navManager.getIntentForItemId(tutorialItemID);

        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void backgroundSyncComplete()
    {
    }

    @Override
    public void finishedLoading()
    {
    }

    /**
     * Always reports no error, so callers treat this delegate as having finished without error.
     */
    @Override
    public boolean hadError()
    {
        return false;
    }

    @Override
    public void updateWebservice(int index, int max)
    {
    }

    @Override
    public void updateProgress(int progressPercent)
    {
    }

    @Override
    public void handleError()
    {
    }

    /**
     * Builds a feedback email to useEmail. The subject is the localized prefix plus the app name,
     * and the body ends with device, OS and app version lines; the user then picks a mail app.
     */
    protected void launchEmail(final String useEmail)
    {
        final String osVersion = android.os.Build.VERSION.RELEASE;
        final String appName2 = LibraryApplication.getAppVersionName();
        String appVer = "";
        // The version is the first space-separated token, e.g. "4.1.0 (212)" gives "4.1.0"; a null
        // version name leaves it empty.
        if (appName2 != null)
            appVer = appName2.split(" ")[0];

        final String appName = getResources().getString(R.string.app_name);

        final String subject = getResources().getString(
                R.string.subscriptions_question_or_comments)
                + " " + appName;
        // The leading blank lines leave room to type above the device footer.
        final String text = "\n\n\n\n\n\n\n\n\n\n---------------------------\n" + "Device: "
                + Build.MANUFACTURER + " " + Build.MODEL + "\n" + "OS Version: " + osVersion + "\n"
                + "App Version: " + appVer + "\n" + "App: " + appName;
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // setType replaces the earlier type, so this second value is the one apps are matched
        // against.
        emailIntent.setType("vnd.android.cursor.item/email");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        // EXTRA_EMAIL expects a String array, even for a single address.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { useEmail });
        // Wrapping the intent in a chooser asks the user each time instead of using a default app.
        startActivity(Intent.createChooser(emailIntent, null));
    }


    /**
     * Shows a bottom bar whose button text is the app version, plus a remote logo that opens a
     * configured URL when tapped. Once layout is done, the list gets a bottom margin equal to the
     * bar's height.
     */
    private void setupBrandingBar()
    {
        density = LibraryApplication.getScreenDensity();

        // get the colors for the branding bar from the adsxml.
        // button text color
        int btncolor = ColorService.getColorInt(SettingsManager.getAppDomainSetting("buttontextcolor"));
        // branding bar background color
        int btnTextColor = ColorService.getColorInt(SettingsManager.getAppDomainSetting("buttoncolor"));


        // get version from package
        String version = "";
        final String appName2 = LibraryApplication.getAppVersionName();
        if (appName2 != null)
            version = appName2.split(" ")[0];

        // get the imageUrl from the adsxml
        final String imageUrl = SettingsManager.getAppDomainSetting("brandingbarimageurl",
                "http://media.vendor.example/13/generic-icon.png");
        // get navigate to url from adsxml
        final String[] navigateToURL = new String[] { SettingsManager.getAppDomainSetting(
                "brandingbarnavigateurl", "https://www.promoter.example") };

        // the branding bar container
        RelativeLayout brandingBarRL = (RelativeLayout) view.findViewById(R.id.branding_bar_rl);
        // The bar background uses the buttoncolor setting and the button text uses
        // buttontextcolor, as read above.
        brandingBarRL.setBackgroundColor(btnTextColor);
        brandingBarRL.setVisibility(View.VISIBLE);

        final Button btn = (Button) view.findViewById(R.id.branding_bar);
        btn.setTextColor(btncolor);
        btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        btn.setVisibility(View.VISIBLE);

        // set button text
        LOG.INSTANCE.d("setupBrandingBar Version=" + version);
        btn.setText("Version " + version);

        // get logo
        avaiLogo = (ImageView) view.findViewById(R.id.logo);
        // An AsyncTask instance can execute only once, so a new getLogo is created for each
        // setup.
        getLogo = new GetLogo();
        // The logo loads off the UI thread. avaiLogo must be assigned before execute, because
        // onPostExecute writes the result into it.
        getLogo.execute(new String[] { imageUrl });
        // setup onClick for logo
        avaiLogo.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), UrlActivity.class);
            i.putExtra("Name", "Sample Mobile");
            i.putExtra("Content", navigateToURL[0]);
            startActivity(i);
        });

        // get the brandingBarRL after it has been created.
        final ViewTreeObserver observer = brandingBarRL.getViewTreeObserver();
        // The listener removes itself on its first call, so the margin is set once, after the bar
        // has a measured height.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout()
            {
                // removes the listener
                brandingBarRL.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Example: a bar measured at 48 px gives the list a 48 px bottom margin, which
                // keeps its last rows above the bar.
                int bottomMargin = brandingBarRL.getMeasuredHeight();
                // listView is assigned in onViewCreated; while it is null, no margin is applied.
                if (listView != null)
                {
                    // The list's layout params must be FrameLayout params for this cast to work.
                    final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView.getLayoutParams();
                    params.setMargins(0, 0, 0, bottomMargin);
                    listView.setLayoutParams(params);
                }
            }
        });
    }

    // Loads the branding bar logo
    public class GetLogo extends AsyncTask<String, Integer, Bitmap> {
        URL logoUrl = null;
        InputStream in;

        /**
         * Downloads the logo and scales it to logoHeight dp tall, keeping its width in proportion.
         * Any failure, whether a bad URL, a network error or an undecodable stream, ends in a null
         * result.
         */
        @Override
        protected Bitmap doInBackground(final String... args) {

            try {
                this.logoUrl = new URL(args[0]);
            } catch (MalformedURLException e) {
                System.out.println("Error: " + e.getMessage());
                e.printStackTrace();
            }

            Bitmap bmp = null;
            try {
                in = this.logoUrl.openStream();
                bmp = BitmapFactory.decodeStream(in);
                final int height = bmp.getHeight();
                final int width = bmp.getWidth();
                final float aspectHeight = logoHeight;
                // Example: a 200×100 image with logoHeight 46 gives an aspectWidth of 92 dp; at
                // density 2 the scaled bitmap is 184×92 px.
                final float aspectWidth = width * aspectHeight / height;
                int newImgWidth = (int) (aspectWidth * density);
                final int newImgHeight = (int) (aspectHeight * density);

                // With filter false, no bilinear smoothing is applied while scaling.
                bmp = Bitmap.createScaledBitmap(bmp, newImgWidth, newImgHeight, false);
            } catch (final Exception e) {
                System.out.println("Error: " + e.getMessage());
                e.printStackTrace();
                bmp = null;
            } finally {
                // The stream is closed whether decoding succeeded or failed.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LOG.INSTANCE.e("doInBackground", e);
                    }
                }
            }
            return bmp;
        }

        @Override
        protected void onPreExecute() {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOG.INSTANCE.e("onPreExecute", e);
                }
            }
        }

        @Override
        protected void onPostExecute(final Bitmap result) {
            super.onPostExecute(result);
            // Runs on the UI thread; a null result clears the image, but the view is still made
            // visible.
            SubscribeFragment.this.avaiLogo.setImageBitmap(result);
            SubscribeFragment.this.avaiLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks before removing the current app domain. Yes deletes it and moves to the parent app; No
     * only closes the dialog.
     */
    protected void showDeleteDialog()
    {
        showDialog(getResources().getString(R.string.app_management_delete_title),
                getResources().getString(R.string.app_management_delete_message),
                getResources().getString(R.string.app_management_delete_yes),
                (dialog, which) ->
                {
                    AppDomainAccessUtils.deleteAppAndGoToParent(getActivity(), AppDomain.getAppDomainID());
                }
                , getResources().getString(R.string.app_management_delete_no), (dialog, which) ->
                {
                    dialog.dismiss();
                });
    }

    /**
     * Shows a two-button alert only while the fragment has a live activity; otherwise the call
     * does nothing, since a dialog cannot be attached to a missing or finishing activity.
     */
    public void showDialog(final String title, final String message, final String posBtn, final DialogInterface.OnClickListener posListener, final String negBtn, final DialogInterface.OnClickListener negListener)
    {
        if (getActivity() != null && !getActivity().isFinishing())
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder
                    .setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(posBtn, posListener)
                    .setNegativeButton(negBtn, negListener);
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // listView is taken from the base list once the view exists; populateMenuItems and the
        // branding bar margin both use this reference.
        listView = getListView();
        // separatorColor was read from the arguments in onCreateView, which runs before this.
        ColorDrawable separator = new ColorDrawable(separatorColor);
        listView.setDivider(separator);
    }

    /**
     * Adds the database subscriptions to subscribedTopics before super.onResume, so that
     * handlePopulate sees them later. This method only adds IDs and never removes them.
     */
    @Override
    public void onResume() {
        LOG.INSTANCE.d("-onResume(): Entered");
        List<Integer> lin = TopicUtils.getSubscribed(); // default subscribed from AD db
        List<Item> required_auto_subscribed_topics = TopicUtils
                .getRequiredAndAutoSubscribed(); // required/auto-subscribed from AD db
        LOG.INSTANCE.d("-onResume(): db sub_topics=" + lin);
        LOG.INSTANCE
                .d("-onResume(): db req_auto_sub_topics=" + required_auto_subscribed_topics);
        subscribedTopics.addAll(lin);
        // When coming from the tutorial, required and auto-subscribed topics also have their RSS
        // and event filters switched on.
        if (fromTutorial)
            for (int i = 0; i < required_auto_subscribed_topics.size(); i++)
            {
                TopicUtils.setFilteredRSS(required_auto_subscribed_topics.get(i), true);
                TopicUtils.setFilteredEvents(required_auto_subscribed_topics.get(i), true);
            }
        LOG.INSTANCE.d("-onResume(): subscribedTopics=" + subscribedTopics);
        super.onResume();
    }

    /**
     * Only logs state; each change was already written by handleCheckChange when it happened.
     */
    @Override
    public void onStop() {
        super.onStop();
        LOG.INSTANCE.d("-onStop(): Entered");
        LOG.INSTANCE.d("-onStop(): TopicUtils.getFilteredEvents()="
                        + TopicUtils.getFilteredEvents());
        LOG.INSTANCE.d("-onStop(): TopicUtils.getFilteredEvents()="
                        + TopicUtils.getSubscribed());
        LOG.INSTANCE.d("-onStop(): subscribedTopics=" + subscribedTopics);

    }

    /**
     * Applies one switch change everywhere: the Topic flag, both in-memory sets, the tag service,
     * the push attributes, the local database, the RSS and event filters, and the server record
     * stamped with the current time.
     */
    private void handleCheckChange(final Topic _topic, final boolean b)
    {
        LOG.INSTANCE.d("-handleCheckChange(): topic=" + _topic + " sub=" + b);
        LOG.INSTANCE.d("-handleCheckChange(): before subscribedTopics=" + subscribedTopics);
        _topic.setChecked(b);
        if (b)
        {
            subscribedTopics.add(_topic.getId());
            // Names are stored with spaces removed, e.g. "City Events" as "CityEvents"; removal
            // uses the same form, so adds and removes match.
            subscribedTopicsString.add(_topic.getName().replace(" ", "").trim());
            handleTags.sendSubscribe(_topic);
        }
        else
        {
            subscribedTopics.remove(_topic.getId());
            subscribedTopicsString.remove(_topic.getName().replace(" ", "").trim());
            handleTags.sendCancel(_topic);
        }

        // The mobile client is initialized first so the attribute update has a client to send
        // through when this push type is enabled.
        if (PushUtils.isPinpointPushTypeAndEnabled())
        {
            // Make sure the mobile client has been initialized
            AMPAWSMobileClient.initializeMobileClientIfNecessary(LibraryApplication.context);
            AWSPinPointCustomAttributes.onSubscribedTopic(subscribedTopicsString);
            LOG.INSTANCE.d( "populateMenuItems handleCheckChange subscribedTopicsString=" + subscribedTopicsString );
        }
        TopicUtils.setSubscribedDb(_topic, b);
        TopicUtils.setFilteredRSS(_topic, b);
        TopicUtils.setFilteredEvents(_topic, b);

        DateTime subscribedDate = DateTime.now();
        // The server record carries the app domain, the device ID, the messaging topic ID, the new
        // state and the time of the change.
        TopicRepositoryImpl.INSTANCE.sendTopic(
            AppDomain.getAppDomainID(),
            Messaging.getDeviceId(),
            TopicUtils.getMessagingTopicID(_topic),
            b, subscribedDate);

        if (PushUtils.isPinpointPushType())
            AWSPinPointCustomAttributes.onSubscribedTopic(subscribedTopicsString);

        LOG.INSTANCE.d("-handleCheckChange(): after subscribedTopics=" + subscribedTopics);
    }

    /**
     * Sets each topic's starting state. On first launch, auto-subscribe topics are subscribed and
     * checked, required ones are subscribed without changing their check flag, and all others are
     * unchecked. Later, a topic is checked only if its ID is already in subscribedTopics.
     */
    private void handlePopulate(final Topic _topic)
    {
        LOG.INSTANCE.d("-handlePopulate(): _topic=" + _topic);
        if (LibraryApplication.IS_FIRST_LAUNCH)
        {
            LOG.INSTANCE.d("-handlePopulate(): IS_FIRST_LAUNCH");
            if (_topic.isAutoSubscribe())
            {
                subscribedTopics.add(_topic.getId());
                subscribedTopicsString.add(_topic.getName().replace(" ", "").trim());
                TopicUtils.setSubscribedDb(_topic, true);
                _topic.setChecked(true);
                handleTags.sendSubscribe(_topic);
            }
            else if (_topic.isRequired())
            {
                subscribedTopics.add(_topic.getId());
                subscribedTopicsString.add(_topic.getName().replace(" ", "").trim());
                TopicUtils.setSubscribedDb(_topic, true);
                handleTags.sendSubscribe(_topic);
            }
            else
            {
                _topic.setChecked(false);
                LOG.INSTANCE.d("-handlePopulate(): neither auto/req _topic=" + _topic);
            }
        }
        else
        {
            LOG.INSTANCE.d("-handlePopulate(): NOT FIRST subscribedTopics="
                            + subscribedTopics);
            if (subscribedTopics.contains(_topic.getId()))
            {
                _topic.setChecked(true);
                // On later launches the name set is refilled from the ID set here, since the name
                // set is not loaded from the database.
                subscribedTopicsString.add(_topic.getName().replace(" ", "").trim());
            }
            else
            {
                _topic.setChecked(false);
            }
        }
    }

    @Override
    public void setAdapter(MenuAdapter adapter)
    {
        // Whatever adapter is passed in, the base class receives listAdapter, the topic adapter
        // this fragment built.
        super.setAdapter(listAdapter);
    }

    @Override
    public MenuAdapter getAdapter()
    {
        return listAdapter;
    }

    /**
     * Builds a Topic for every item, settles its state through handlePopulate, keeps the visible
     * optional topics and binds a new adapter on the UI thread. Returns the items shown, or an
     * empty list when the activity is gone or finishing.
     */
    @Override
    public List<Item> populateMenuItems(int id)
    {
        if (getActivity() != null && !getActivity().isFinishing())
        {
            // An ID of 0 means the primary subscription item from settings is used.
            if (id == 0)
                id = SettingsManager.getAppDomainSettingInt("primarysubscriptionmanagementitemid", 0);

            LOG.INSTANCE.d("-populateMenuItems(): id="  + id);
            Topic.ROOT_ID = id;

            final List<Item> items = TopicUtils.getTopics();
            LOG.INSTANCE.d("-populateMenuItems(): items=" + items);
            List<Item> l_items = new ArrayList<Item>();

            topics = new ArrayList<Topic>();

            for (Item it : items)
            {
                final Topic _topic = new Topic(it);
                LOG.INSTANCE.d("-populateMenuItems(): t.print()=" + _topic.print());
                // Every topic is populated, hidden or not, so required topics are still subscribed
                // on first launch even though they are not listed.
                handlePopulate(_topic);

                if (_topic.isVisible() && _topic.isOptional())
                {
                    topics.add(_topic);
                    l_items.add(it);
                }

            }

            if (PushUtils.isPinpointPushTypeAndEnabled())
                AWSPinPointCustomAttributes.onSubscribedTopic(subscribedTopicsString);

            // Cleared after this pass, so later calls take the not-first-launch branch of
            // handlePopulate unless the flag is set again.
            LibraryApplication.IS_FIRST_LAUNCH = false;
            LOG.INSTANCE.d("-populateMenuItems(): l_items.size()=" + l_items.size()
                    + " topics.size=" + topics.size());

            // The adapter is bound through the UI thread, so the returned list can reach the
            // caller before the adapter is set.
            getActivity().runOnUiThread(() -> {

                listAdapter = new TopicArrayAdapter(getActivity());
                // The adapter shares topics and subscribedTopics with this fragment instead of
                // receiving copies.
                listAdapter.init(getActivity(), getRootItem(), l_items, MenuAdapter.MenuType.ITEM, topics,
                        subscribedTopics, this);

                listView.setAdapter(listAdapter);
                setAdapter(listAdapter);
            });

            return l_items;
        }
        else
            return new ArrayList<Item>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        menu.clear();

        boolean bShowTopicSearch = false;
        // The search item shows only when a primary subscription item is configured and its
        // HideTopicSubscriptionSearch extra is not true; the -1 default means none is configured.
        int rootItemID = SettingsManager.getAppDomainSettingInt("primarysubscriptionmanagementitemid",-1);
        if (rootItemID != -1)
        {
            // The configured ID must resolve to an item, because the extra is read from the result
            // directly.
            Item subTopic = ItemManager.getItemForId(rootItemID);
            bShowTopicSearch = !subTopic.getItemExtraPropertyBool("HideTopicSubscriptionSearch", false);
        }

        if (bShowTopicSearch)
        {
            inflater.inflate(R.menu.menu_cancel_save, menu);
            editsearch = (EditText) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));

            // Add a text changed listener to the editText
            editsearch.addTextChangedListener(textWatcher);

            MenuItem menuItem = menu.findItem(R.id.menu_search);
            final Drawable icon = menuItem.getIcon();
            // The search icon is tinted with the title bar back button font color, falling back to
            // white.
            icon.setColorFilter(AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE), PorterDuff.Mode.SRC_ATOP);
            menuItem.setIcon(icon);

            // Focus the search field and show the keyboard on expand; clear it on collapse
            MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
                public boolean onMenuItemActionExpand(final MenuItem item)
                {
                    editsearch.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, which the
                    // collapse handler below does.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    return true;
                }

                public boolean onMenuItemActionCollapse(final MenuItem item)
                {
                    // Clearing the text fires the watcher, which calls filter with an empty string
                    // and so restores the full topic list.
                    editsearch.setText("");
                    editsearch.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editsearch.getWindowToken(), 0);
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        LOG.INSTANCE.d("onOptionsItemSelected(): item=" + item);
        return super.onOptionsItemSelected(item);
    }

    protected TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after)
        {
        }

        // Filters the list after each edit. It relies on listAdapter having been set by
        // populateMenuItems before the user types.
        @Override
        public void afterTextChanged(Editable s)
        {
            LOG.INSTANCE.d("-afterTextChanged(): s=" + s);
            String text = editsearch.getText().toString()
                    .toLowerCase(Locale.getDefault());
            listAdapter.filter(text);
        }

    };

    /**
     * Shows the topics in search_topics, the list it was given, and keeps a full copy in topics
     * for refilling it whenever the search text changes.
     */
    static class TopicArrayAdapter extends com.zenvevia.amp.lib.menu.MenuAdapter
    {
        SubscribeFragment sf;

        public TopicArrayAdapter(final Activity context)
        {
            super(context);
        }

        private List<Topic> topics, search_topics;
        private Set<Integer> sel;

        public void init(Activity activity, Item rootItem, List<Item> items, MenuType type,
                List<Topic> _topics, Set<Integer> selected, SubscribeFragment subscribeFragment)
        {
            super.init(activity, rootItem, items, type);
            this.sf = subscribeFragment;
            this.topics = _topics;
            this.sel = selected;
            // search_topics is the caller's list itself; topics becomes a separate copy, so filter
            // can clear search_topics without losing any entries.
            search_topics = topics;
            this.topics = new ArrayList<Topic>();
            this.topics.addAll(search_topics);
        }

        @Override
        public Object getItem(int position)
        {
            // Positions refer to the filtered list, not the full copy.
            return search_topics.get(position);
        }

        @Override
        public int getCount()
        {
            return search_topics.size();
        }

        @Override
        public View getView(final int position, View convertView,
                final ViewGroup parent)
        {
            ViewHolder vh;
            View v = convertView;
            // Rows are recycled: a ViewHolder is created once per inflated view and stored as its
            // tag.
            if (v == null)
            {
                v = getInflater().inflate(R.layout.subs_main_row, null);
                vh = new ViewHolder(sf, v, sel);
                v.setTag(vh);
            }
            else
            {
                vh = (ViewHolder) v.getTag();
            }
            LOG.INSTANCE.d("topics.size=" + topics.size() + " pos=" + position);
            vh.populate(search_topics.get(position));
            return v;
        }


        // Filters the topics by name
        public void filter(String charText)
        {

            // Example: "new" keeps "Local News" and "News Alerts", matching ignoring case; an
            // empty string restores every topic.
            charText = charText.toLowerCase(Locale.getDefault());
            search_topics.clear();
            if (charText.length() == 0)
            {
                search_topics.addAll(topics);

            }
            else
            {
                for (Topic t : topics)
                {
                    if (t.getName().toLowerCase(Locale.getDefault())
                            .contains(charText))
                    {
                        search_topics.add(t);
                    }

                }
            }
            // Tells the list to redraw from the refilled search_topics.
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one row's views; the fragment reference lets switch changes reach handleCheckChange
     * and supplies the row colors.
     */
    public static class ViewHolder
    {
        View rl_row;
        private ImageView iv_icon;
        private TextView textView;
        private Switch checkBox;
        Topic item;
        SubscribeFragment sf;
        public final Set<Integer> set;

        public ViewHolder(SubscribeFragment subscribeFragment, View v, Set<Integer> selected)
        {
            this.sf = subscribeFragment;
            set = selected;
            rl_row = v.findViewById(R.id.rl_row);
            // Colors are read from the fragment once, when the holder is created, and are not
            // updated on rebind.
            rl_row.setBackgroundColor(sf.cellbackgroundcolor);

            iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
            iv_icon.setVisibility(View.GONE);

            textView = (TextView) v.findViewById(R.id.tv_name);
            textView.setTextColor(sf.cellTextColor);

            checkBox = (Switch) v.findViewById(R.id.sw);
            rl_row.getHeight();
            // Tapping anywhere on the row toggles the switch, which fires its change listener just
            // as tapping the switch would.
            rl_row.setOnClickListener(v1 -> checkBox.performClick());
        }

        public void populate(final Topic _item)
        {
            LOG.INSTANCE.d("-populate(): topic=" + _item);
            this.item = _item;
            // The listener is removed before the recycled switch is set, so binding a row never
            // counts as a user change and never calls handleCheckChange.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isChecked());

            // Each bind installs a listener for this row's current item, so a toggle updates the
            // topic shown now, not one bound earlier.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                {
                    checkBox.setChecked(true);
                    // While the switch is on, its tag holds the topic; turning it off clears the
                    // tag.
                    checkBox.setTag(item);
                    sf.handleCheckChange(item, true);
                }
                else
                {
                    checkBox.setChecked(false);
                    checkBox.setTag(null);
                    sf.handleCheckChange(item, false);
                }
            });

            final String url = item.getImageUrl();
            // Empty URLs and spacer images get no icon, and the icon is hidden.
            if (url != null && url.length() > 0 && !url.contains("spacer.gif"))
            {
                // Only a non-empty URL that is not a spacer image shows an icon.
                iv_icon.setVisibility(View.VISIBLE);
                loadIcon(url);
            }
            else
            {
                iv_icon.setImageDrawable(null);
                iv_icon.setVisibility(View.GONE);
            }

            item.getName();
            TopicUtils.getMessagingTopicID(_item);
            textView.setText(item.toString());
            LOG.INSTANCE.d("mess=" + TopicUtils.getMessagingTopicID(item));
        }

        /**
         * Sizes and loads a topic icon. Height comes from the menuiconheight setting or 40 dp, and
         * width from the view's layout params; maxwidth and maxheight query parameters can
         * override either. A bundled image is used when one matches, otherwise the URL is fetched.
         */
        public void loadIcon(String url)
        {
            final int iconHeightPX;
            final int paddingHeightPX;
            final int paddingWidthPX;

            int mih = SettingsManager.getAppDomainSettingInt("menuiconheight", 0);
            int mip = SettingsManager.getAppDomainSettingInt("menuiconxpadding", 0);
            int miyp = SettingsManager.getAppDomainSettingInt("menuiconypadding", 0);

            if (mih > 0)
                iconHeightPX = (int) PxConverter.convertDpToPixel(mih);
            else
                iconHeightPX = (int) PxConverter.convertDpToPixel(40);

            // Padding is converted from dp only when positive; 0 or negative values are used as
            // raw pixels.
            if (mip > 0)
                paddingWidthPX = (int) PxConverter.convertDpToPixel(mip);
            else
                paddingWidthPX = mip; // leave unconverted

            if (miyp > 0)
                paddingHeightPX = (int) PxConverter.convertDpToPixel(miyp);
            else
                paddingHeightPX = miyp; // leave unconverted

            int fixedIconWidth = iv_icon.getLayoutParams().width;
            int fixedIconHeight = iconHeightPX;

            //
            // If the URL has maxwidth/maxheight, use those as the icon size.
            //
            String imageUrl = url;
            String maxWidth = null;
            String maxHeight = null;
            // Example: a URL ending "?maxwidth=64&maxheight=32" sets a 64×32 target. A missing or
            // non-numeric value fails to parse, is logged and leaves the default.
            Uri uri = Uri.parse(imageUrl);
            maxWidth = uri.getQueryParameter("maxwidth");
            maxHeight = uri.getQueryParameter("maxheight");

            try
            {
                int mw = Integer.parseInt(maxWidth);
                if (mw > 0)
                    fixedIconWidth = mw;
            }
            catch (Exception e)
            {
                LOG.INSTANCE.e("loadIcon", e);
            }

            try
            {
                int mh = Integer.parseInt(maxHeight);
                if (mh > 0)
                    fixedIconHeight = mh;
            }
            catch (Exception e)
            {
                LOG.INSTANCE.e("loadIcon", e);
            }

            final String mode = SettingsManager.getAppDomainSetting("menuiconmode");
            imageUrl = imageUrl.trim();
            // The bundled-image lookup key is built from the trimmed original URL, before the URL
            // is extended below.
            final String name = ImageFinder.getImageName(url).trim();
            final String md5FileName = ImageFinder.getMd5FileName(imageUrl, name);

            imageUrl = ImageFinder.getExtendedUrl(LibraryApplication.context, 0, 0, false,
                    imageUrl);

            // A configured menu icon mode replaces "mode=max" in the extended URL, e.g. mode crop
            // gives "mode=crop"; without the setting the URL keeps its mode.
            if (mode != null)
                imageUrl = imageUrl.replace("mode=max", "mode=" + mode);
                
            // TableRow parents get the padding as margins
            if (iv_icon.getParent() instanceof TableRow) 
            {
                // Inside a TableRow, the padding is applied as margins on the icon.
                TableRow.LayoutParams parms = (TableRow.LayoutParams) iv_icon.getLayoutParams();
                parms.setMargins(paddingWidthPX, paddingHeightPX, paddingWidthPX, paddingHeightPX);
                iv_icon.setLayoutParams(parms);
            }

            int resourceId = ImageFinder.getResourceId(md5FileName, name);

            // A non-zero resource ID means a bundled copy exists, so no network request is made.
            if (resourceId != 0)
            {
                int w = fixedIconWidth;

                int h = fixedIconHeight;
                
                // The CustomTarget loads at exactly w×h, and centerCrop fills that box, cropping
                // whatever extends past it.
                Glide.with(LibraryApplication.context)
                        .load(resourceId)
                        .centerCrop()
                        .into(new CustomTarget<Drawable>(w, h) {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                iv_icon.setImageDrawable(resource);
                            }
                        });

            }
            else
            {
                final UtilRequestProperty performRequestProp = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();

                // When the request-property helper asks for it, Glide loads whatever
                // setRequestProperty returns for the URL instead of the plain URL.
                if (performRequestProp.callSubClass())
                    Glide.with(LibraryApplication.context).load(performRequestProp.setRequestProperty(imageUrl)).into(iv_icon);
                else
                    Glide.with(LibraryApplication.context).load(imageUrl).into(iv_icon);
            }
        }
    }
}
