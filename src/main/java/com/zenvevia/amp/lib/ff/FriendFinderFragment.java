/*
 * Runs a screen where the user gets or releases a tracking PIN, follows other users by their PIN,
 * and views or removes followed friends, next to HTML instructions in a WebView. Each onResume
 * rebuilds the state. It checks whether FriendFinderService is running and reads the stored PIN
 * and release flag from shared preferences. It restarts the service when an unreleased PIN was
 * left behind, then wires the buttons and loads the friend list. Network and database work runs in
 * AsyncTask subclasses that share the outer fields mySessionId, sessionActive, serviceName and
 * friends, and their onPostExecute methods refresh the views. onResume sets serviceName before any
 * button can start a session task.
 */
package com.zenvevia.amp.lib.ff;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManagerImpl;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * UI for the FriendFinder functionality
 * Assistance page, PIN management, following friends, handle service status updates
 */
public class FriendFinderFragment extends AmpListFragment implements ServiceConnection, AbstractWebviewManager.WebviewManagerDelegate {

    /**
     * Preference key for the release flag. The pin button sets it to true when the user releases
     * the PIN and to false when a new PIN is requested. onResume restarts the service only while
     * it is false.
     */
    public static final String FRIEND_FINDER_IS_PIN_RELEASED_PREF = "releaseFFPin";
    /**
     * Request code sent with the location permission request made in startFriendFinderSession when
     * fine location is denied.
     */
    public static int PERMISSION_LOCATION_FF = 103;

    @Inject
    AmpLocationManager mLocationManager;
    // Services
    AsyncTask<Void, Void, Void> task;
    // List
    private MenuAdapter adapter;
    /**
     * Friend list shared by the adapter and the tasks. SetupFriendsTask and DeleteFriendTask
     * replace it with a fresh list from ffManager, and DeleteAllFriendsTask replaces it with an
     * empty list; each of them then builds a new adapter. FollowFriendTask instead appends in
     * place and only notifies the existing adapter, which works because that adapter holds this
     * same list.
     */
    List<Friend> friends;
    @Inject
    FriendFinderManager ffManager;
    // Instructions
    private WebView instructions;
    /**
     * PIN of this user's session, or 0 when there is none. configureMyPinUI switches between its
     * two layouts on this value, and the end request URL is built from it.
     */
    private int mySessionId;
    // Analytics
    protected AnalyticsManager analyticsManager;
    /**
     * Label sent with every analytics event. It stays null when there is no root item.
     */
    private String itemName;
    /**
     * Base session URL built in onResume. The start and end requests append "start?name=..." or
     * "<pin>/end" to it.
     */
    String serviceName;
    /**
     * Whether FriendFinderService is believed to be running. It decides whether the pin button
     * releases the PIN or requests one.
     */
    private boolean sessionActive;
    /**
     * Copied from the launching intent in onActivityCreated. Because the field is static, the
     * latest screen's value is seen by all instances.
     */
    public static String savedContent;
    /**
     * Stays -1 when the launching intent carries no "Id" extra.
     */
    public static int savedId = -1;
    @Inject
    HostProvider hostProvider;
    @Inject
    NavigationManager navManager;


    /**
     * Path template formatted with the app domain id. For id 42 it gives
     * "friendfinder.svc/app/42/session/", which is appended to the data service URL.
     */
    public static final String FRIEND_FINDER_SERVICE = "friendfinder.svc/app/%1$s/session/";

    /**
     * The host activity must implement HasActivityComponent, or the cast throws
     * ClassCastException. Injection and the analytics lookup happen before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        analyticsManager = ((LibraryApplication) (LibraryApplication.context)).getAnalyticsManager();
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the friendfinder layout through the base class. The background is applied only when
     * the layout contains friend_finder_layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LOG.INSTANCE.d("onCreateView:" + rootId);
        View v = super.onCreateView(inflater, container, savedInstanceState, R.layout.friendfinder);

        View backgroundLayout = v.findViewById(R.id.friend_finder_layout);

        if (backgroundLayout != null) {
            setupBackground(backgroundLayout);
        }
        if (getRootItem() != null) {
            itemName = getRootItem().getName();
        }
        return v;
    }

    /**
     * Applies the base class text color to the four labels. It needs getView to be non-null, so it
     * is called from onResume after the view exists.
     */
    private void handleTextColors() {
        TextView yourNameLabel = (TextView) getView().findViewById(R.id.your_name);
        TextView yourPinLabel = (TextView) getView().findViewById(R.id.your_pin);
        TextView followFriendLabel = (TextView) getView().findViewById(R.id.your_friends_pin);
        TextView nameHeader = (TextView) getView().findViewById(R.id.friends_followed);

        setTextColor(yourNameLabel);
        setTextColor(yourPinLabel);
        setTextColor(followFriendLabel);
        setTextColor(nameHeader);
    }


    /**
     * Recomputes the session each time the screen is shown, because the service may have stopped
     * or started while the screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Looks the service up among running services, so the result reflects the process state
        // rather than the stored PIN.
        sessionActive = checkForActiveService();

        // parseInt throws NumberFormatException if the app domain id is not numeric.
        int appDomainID = Integer.parseInt(AppDomain.getAppDomainID());

        serviceName = hostProvider.getDataServiceUrl() + String.format(FRIEND_FINDER_SERVICE, appDomainID);

        SharedPreferences settings = getActivity().getSharedPreferences(getResources().getString(
                R.string.prefs_file_name), 0);

        boolean releasePin = settings.getBoolean(FRIEND_FINDER_IS_PIN_RELEASED_PREF, false);
        // A default of 0 means no PIN has ever been stored.
        int currentPIN = settings.getInt("FriendFinderPin", 0);
        LOG.INSTANCE.d("onResume sessionActive=" + sessionActive + "--releasePin=" + releasePin + "--mySessionId=" + currentPIN);

        // Restarts tracking after the process or service was killed: a stored PIN above 0 that the
        // user never released means the session should still be live. A check result other than
        // PERMISSION_DENIED means fine location is granted; without it the service is not
        // started and the session stays inactive.
        if (!sessionActive && !releasePin && (currentPIN > 0)) {
            // Handle the case when we still have an active PIN but FF service is not running, start the service when not released
            //start the FF service
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED) {
                Intent serviceIntent = new Intent(getActivity(), FriendFinderService.class);
                serviceIntent.putExtra("sessionId", currentPIN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(getActivity(), serviceIntent);
                } else {
                    getActivity().startService(serviceIntent);
                }
                sessionActive = true;
            }
        }

        // The PIN is read again here because sessionActive can also be true from
        // checkForActiveService alone. For example, a running service with a stored PIN of 1234
        // shows 1234, while an inactive session always shows the no-PIN layout.
        if (sessionActive) {
            LOG.INSTANCE.d("have an active session");
            mySessionId = settings.getInt("FriendFinderPin", 0);
        } else {
            LOG.INSTANCE.d("no active session");
            mySessionId = 0;
        }

        configureMyPinUI();

        View pinLayout = getView().findViewById(R.id.your_pin_layout);
        // The PIN area is hidden only when there is no session and GPS is off. An active session
        // stays visible so it can still be released.
        if (!sessionActive && !mLocationManager.gpsEnabled()) {
            pinLayout.setVisibility(View.INVISIBLE);
            AlertService.presentAlert(getActivity(), getResources().getText(R.string.location_unavailable),
                    getResources().getText(R.string.friend_finder_location_unavailable));
        } else {
            pinLayout.setVisibility(View.VISIBLE);
        }

        // Loads the followed friends off the main thread. The list adapter is set only when
        // loading finishes.
        SetupFriendsTask task = new SetupFriendsTask();
        task.execute();

        // These setup calls look up views through getView and register their listeners again on
        // every resume.
        this.setupInstructions();
        this.setupPinButton();
        this.setupFollowButton();
        this.setupRemoveFriendsButton();
        this.handleTextColors();

    }

    /**
     * Copies the Id and Content extras into the static fields, then asks ConnectionModeService
     * whether the "Friend Finder" operation is allowed, letting it show its alert. Nothing here
     * reads the returned value.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedId = getActivity().getIntent().getIntExtra("Id", -1);
        savedContent = getActivity().getIntent().getStringExtra("Content");
        ConnectionModeService.isOperationAllowedAndShowAlert(getActivity(), "Friend Finder");
    }

    /**
     * Iterate through running services to see if an instance of the FriendFinder services is running.
     *
     * @return whether the service is running or not
     */
    static public boolean checkForActiveService() {
        // Compares the class name of each running service reported by ActivityManager with
        // FriendFinderService and stops at the first match. On Android 8.0 and later the list
        // holds only the app's own services, which is enough for this check.
        boolean isActive = false;

        ActivityManager manager = (ActivityManager) LibraryApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes any limit on how many services are returned.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(FriendFinderService.class.getName())) {
                isActive = true;
                break;
            }
        }


        return isActive;
    }

    /**
     * Retrieve CMS content for the specified FriendFinder assistance item.
     */
    private void setupInstructions() {
        // The argument "Content" is used when it is non-empty; otherwise the root item's content
        // is used. If both are null, nothing is loaded, but the link handling below is still
        // installed.
        instructions = (WebView) getView().findViewById(R.id.webview);
        // A fully transparent background lets the layout background show behind the HTML.
        instructions.setBackgroundColor(0x00000000);

        String content = getArguments().getString("Content");
        Item rootItem = this.getRootItem();
        if (TextUtils.isEmpty(content) && rootItem != null) {
            content = rootItem.getContent();
        }

        if (content != null) {
            WebViewManager webManager = new WebViewManager(getArguments().getInt("Id", 0));
            String data = webManager.getHtmlContent(this, content, true, "friendfinder");
            LOG.INSTANCE.d("setupInstructions: data - " + data);

            instructions.loadDataWithBaseURL("file:///android_res/drawable/", data, "text/html", "UTF8", null);
        }

        AmpWebViewClient webViewClient = new AmpWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LOG.INSTANCE.d("URL is " + url);
                if (url.startsWith("internal")) {
                    String itemIdStr = url.replaceFirst("internal://", "");
                    if (itemIdStr.endsWith("/")) {
                        itemIdStr = itemIdStr.substring(0, itemIdStr.length() - 1);
                    }
                    int itemId = Integer.parseInt(itemIdStr);

                    int realItemId = ItemManager.getItemIdForItemSubItem(itemId);
                    Item item = ItemManager.getItemForId(realItemId);
                    navManager.handleItemClickAndLoadActivity(FriendFinderFragment.this.getActivity(), 0, item);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LOG.INSTANCE.i("onPageFinished() url=" + url);
                // Every finished page load with a URL is logged as a website view.
                if (!Utils.isNullOrEmpty(url)) {
                    analyticsManager.logEvent(url, "WebView_ViewWebsite");
                }
            }

        };

        instructions.setWebViewClient(webViewClient.init(getActivity(), null));
    }


    /**
     * Setup the button used to initiate / release a pin.
     */
    private void setupPinButton() {

        // One button toggles the session. While a session is active it marks the PIN released and
        // ends the session. Otherwise it requires a name, clears the release flag and starts a
        // session.
        Button yourPinButton = (Button) getView().findViewById(R.id.pin_button);
        setupButtonColors(yourPinButton);

        yourPinButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sessionActive) {

                    SharedPreferences settings = getActivity().getSharedPreferences(getResources().getString(
                            R.string.prefs_file_name), 0);

                    // The flag is committed synchronously before the end task runs, so an onResume
                    // that follows will not restart the service from the old PIN.
                    settings.edit().putBoolean(FRIEND_FINDER_IS_PIN_RELEASED_PREF, true).commit();
                    new ChangeStatusTask().execute(false);

                    analyticsManager.logEvent(itemName, "FriendFinder_ReleaseMyPIN");

                } else {
                    EditText name = (EditText) getView().findViewById(R.id.your_name_field);
                    // The name goes straight into the start URL's query string, so spaces are
                    // escaped, e.g. "Ann Lee" becomes "Ann%20Lee". Reserved and non-ASCII
                    // characters are percent-encoded as well.
                    String fullName = Uri.encode(name.getText().toString().trim());
                    // A name that is empty or only whitespace encodes to an empty string, so it is
                    // rejected here with a toast.
                    if (name.getText() == null || fullName.compareTo("") == 0) {
                        Toast
                                .makeText(getActivity(), R.string.ff_name_required_message, Toast.LENGTH_SHORT)
                                .show();
                    } else {

                        SharedPreferences settings = getActivity().getSharedPreferences(getResources().getString(
                                R.string.prefs_file_name), 0);

                        // Clearing the flag lets onResume restart the service for this PIN if the
                        // service is later killed.
                        settings.edit().putBoolean(FRIEND_FINDER_IS_PIN_RELEASED_PREF, false).commit();
                        new ChangeStatusTask(fullName).execute(true);

                    }
                }
            }
        });

    }


    /**
     * Setup the button used to follow an additional pin.
     */
    private void setupFollowButton() {

        // Empty text, text such as "12a", and numbers above 2147483647 all make parseInt throw,
        // which shows the enter-PIN toast. Text such as "0042" is accepted as 42.
        Button followFriendButton = (Button) getView().findViewById(R.id.follow_button);
        setupButtonColors(followFriendButton);
        followFriendButton.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                EditText pin = (EditText) getView().findViewById(R.id.friends_pin_field);
                if (pin.getText() == null) {
                    Toast.makeText(getActivity(), R.string.ff_valid_pin_required_message, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    try {
                        int pinInt = Integer.parseInt(pin.getText().toString());
                        FollowFriendTask task = new FollowFriendTask();
                        task.execute(pinInt);
                    }
                    catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), R.string.ff_enter_pin_message, Toast.LENGTH_SHORT)
                                .show();
                    }

                }
            }
        });

    }

    private void setupRemoveFriendsButton() {
        // Asks for confirmation before all friends are removed. Only the positive button runs
        // DeleteAllFriendsTask; the negative button just dismisses the dialog.
        Button removeFriendsButton = (Button) getView().findViewById(R.id.remove_friends_button);
        setupButtonColors(removeFriendsButton);
        removeFriendsButton.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle(R.string.ff_remove_all_friends_button_label);
                alert.setMessage(R.string.ff_remove_all_confirm_message);

                alert.setPositiveButton(R.string.ff_confirm_button_label, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int whichButton) {
                        new DeleteAllFriendsTask().execute();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

                alert.show();

            }
        });
    }

    /**
     * Update the FriendFinder home page based on the current pin status.
     */
    private void configureMyPinUI() {

        // Two layouts keyed on mySessionId. With no PIN, the name field and the get-PIN label are
        // shown. With a PIN, the name field is cleared and hidden, the progress bar is hidden, and
        // the PIN and the release label are shown. It is called from onResume and after every
        // task, so it must see the updated mySessionId.
        TextView yourNameLabel = (TextView) getView().findViewById(R.id.your_name);
        EditText yourName = (EditText) getView().findViewById(R.id.your_name_field);
        TextView yourPin = (TextView) getView().findViewById(R.id.your_pin);
        Button yourPinButton = (Button) getView().findViewById(R.id.pin_button);

        if (mySessionId == 0) {
            LOG.INSTANCE.d("setting up ui for no pin");
            yourNameLabel.setText(R.string.ff_your_name_label);
            yourName.setVisibility(View.VISIBLE);
            yourPin.setVisibility(View.GONE);
            yourPinButton.setText(R.string.ff_get_my_pin_button_label);
        } else {
            LOG.INSTANCE.d("setting up ui for have pin");
            yourNameLabel.setText(R.string.ff_your_pin_is_label);
            yourName.setText("");
            yourName.setVisibility(View.GONE);
            yourPin.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.get_pin_progress).setVisibility(View.GONE);
            yourPinButton.setText(R.string.ff_release_pin_button_label);
            yourPin.setText(Integer.toString(mySessionId));
        }
    }

    /**
     * A ListAdapter for the list of active FriendFinder friends for the current user.
     */
    private class MenuAdapter extends BaseAdapter {

        /**
         * Rows report themselves disabled, so the list does not react to taps on a row. The name
         * text and the delete button handle their own clicks, and getItem returns only the
         * position.
         */
        private LayoutInflater mInflater;
        private List<Friend> friends;

        private Activity activity;

        class FriendViewHolder {
            TextView name;
            Button deleteButton;
        }

        public MenuAdapter(Activity activity, List<Friend> friends) {
            mInflater = LayoutInflater.from(activity);
            this.friends = friends;
            this.activity = activity;
        }

        public boolean areAllItemsEnabled() {
            return false;
        }

        public boolean isEnabled(int position) {
            return false;
        }

        public int getCount() {
            return friends.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses recycled rows through the view holder stored in the tag, so findViewById runs
            // only when a row is first inflated.
            FriendViewHolder vh = null;
            final Friend friend = friends.get(position);
            LOG.INSTANCE.d("is friend null?" + (friend == null));

            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.cell_friend, null);
                DrawableWrapper.setBackgroundDrawable(convertView, null);
                vh = new FriendViewHolder();
                vh.name = (TextView) convertView.findViewById(R.id.friend_name);
                vh.deleteButton = (Button) convertView.findViewById(R.id.delete_btn_view);
                convertView.setTag(vh);
            }

            else {
                vh = (FriendViewHolder) convertView.getTag();
            }

            vh.name.setText(friend.getName());
            setTextColor(vh.name);
            vh.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The setting is a comma-separated list of map ids (as MapSettings reads it);
                    // the first id is opened when it resolves to an intent, otherwise tapping a name
                    // does nothing.
                    String startIdString = SettingsManager.getAppDomainSetting("friendfindermapids");
                    if (!Utils.isNullOrEmpty(startIdString)) {
                        // The first id is used; for example, "17, 23" gives 17. A non-numeric
                        // first entry makes parseInt throw.
                        int startId = Integer
                                .parseInt(startIdString.split(",")[0].trim());
                        Intent mapIntent = navManager.getIntentForItem(startId);
                        double lon = friend.getLongitude();
                        double lat = friend.getLatitude();
                        // When the map item has no intent, the tap does nothing. Otherwise the
                        // friend's PIN and coordinates are passed as extras.
                        if (mapIntent != null) {
                            mapIntent.putExtra("FriendPin", friend.getPin());
                            mapIntent.putExtra("FriendLon", lon);
                            mapIntent.putExtra("FriendLat", lat);
                            activity.startActivity(mapIntent);
                        }
                    }
                }
            });

            // The delete button is made focusable and clickable so it receives its own clicks
            // inside a disabled row.
            vh.deleteButton.setFocusable(true);
            vh.deleteButton.setClickable(true);
            vh.deleteButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    LOG.INSTANCE.d("pressed delete button");
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setTitle(R.string.ff_remove_friend_dialog_title);
                    // The friend's name is formatted into the confirmation message.
                    alert.setMessage(String.format(getString(R.string.ff_remove_friend_confirm_message),
                            friend.getName()));

                    alert.setNegativeButton(R.string.ff_cancel_button_label, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });

                    alert.setPositiveButton(R.string.ff_confirm_button_label, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Deletes by the PIN of the friend captured for this row when it was
                            // bound.
                            new DeleteFriendTask().execute(friend.getPin());
                        }
                    });

                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            });


            return convertView;
        }
    }


    /**
     * AsyncTask to change this user's pin status. If on - gets this user's PIN and starts the service; if off, ends the session and stops the service.
     *
     */
    private class ChangeStatusTask extends AsyncTask<Boolean, String, Void> {
        /**
         * The views are looked up from the activity when the task is built, so the task has to be
         * created on the UI thread while the activity is attached. A true parameter starts a
         * session and false ends it. Only the second constructor sets name, which the start
         * request needs. The String progress type carries the server error into a toast.
         */
        ProgressBar progress;
        EditText yourNameEditText;
        TextView yourPinText;
        Button pinButton;

        String name;

        public ChangeStatusTask() {

            progress = (ProgressBar) getActivity().findViewById(R.id.get_pin_progress);
            yourNameEditText = (EditText) getActivity().findViewById(R.id.your_name_field);
            yourPinText = (TextView) getActivity().findViewById(R.id.your_pin);
            pinButton = (Button) getActivity().findViewById(R.id.pin_button);
        }

        public ChangeStatusTask(String name) {
            this();
            this.name = name;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LOG.INSTANCE.d("preExecute.");
            pinButton.setEnabled(false);
            yourNameEditText.setVisibility(View.GONE);
            yourPinText.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(String... progressUpdates) {
            super.onProgressUpdate(progressUpdates);
            // Runs on the UI thread, so a message published from doInBackground can be shown as a
            // toast.
            Toast.makeText(getActivity(), progressUpdates[0], Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Void doInBackground(Boolean... status) {

            if (status[0]) {
                startFriendFinderSession();
                LOG.INSTANCE.i("Finding friends");
                // After a start, the friend ids are fetched only to be logged.
                List<?> friendIds = ffManager.getFriendIds();
                LOG.INSTANCE.i("# Friends " + friendIds.size());
            } else {
                endFriendFinderSession();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Re-enables the button and rebuilds the PIN area from whatever mySessionId the
            // background work left behind.
            super.onPostExecute(result);
            LOG.INSTANCE.d("postExecute.");
            progress.setVisibility(View.GONE);
            pinButton.setEnabled(true);

            configureMyPinUI();
        }

        /**
         * Starts a session for the current user's name and stores the PIN it returns.
         *
         * @return whether the session was successfully initiated (eg. pin is created)
         */
        private boolean startFriendFinderSession() {

            // For example, ".../friendfinder.svc/app/42/session/" plus "start?name=Ann%20Lee".
            String requestStr = serviceName + "start?name=" + name;
            // A null response means the device is offline, no connection was made, or the reader
            // failed. In that case nothing changes and false is returned.
            FriendSessionTO nfs = handleSessionChange(requestStr);

            if (nfs != null) {

                if (nfs.getSuccess()) {

                    AnalyticsManagerImpl.createPin();
                    analyticsManager.logEvent(itemName, "FriendFinder_GetMyPIN");

                    // The PIN is set before the commit so that, if the commit fails,
                    // endFriendFinderSession can end this same session.
                    mySessionId = nfs.getData();
                    SharedPreferences settings = getActivity().getSharedPreferences(getResources().getString(
                            R.string.prefs_file_name), 0);
                    SharedPreferences.Editor edit = settings.edit();
                    edit.putInt("FriendFinderPin", mySessionId);

                    if (edit.commit()) {
                        //start the FF service
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                            // Activity.requestPermissions exists only from API 23. Below that,
                            // permissions are granted at install time.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                getActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION_FF);

                            }
                        } else {
                            Intent serviceIntent = new Intent(getActivity(), FriendFinderService.class);
                            serviceIntent.putExtra("sessionId", mySessionId);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // From API 26, starting a service in the background requires
                                // startForegroundService, and the service must then call
                                // startForeground.
                                ContextCompat.startForegroundService(getActivity(), serviceIntent);
                            } else {
                                getActivity().startService(serviceIntent);
                            }
                            sessionActive = true;
                        }
                        return true;

                    } else {
                        // Cancel the session and show an alert
                        if (getActivity() != null && !getActivity().isFinishing()) {

                            // Ends the session that was just created on the server, because its
                            // PIN could not be saved locally.
                            endFriendFinderSession();
                            // The dialog is built on the UI thread because this code runs in
                            // doInBackground.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new AlertDialog.Builder(getContext())
                                            .setMessage("Failed to save PIN, please try again.")
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            })
                                            .create()
                                            .show();
                                }
                            });
                        }

                    }
                } else {
                    // The server's error message is published as a toast.
                    publishProgress(nfs.getErrorMessage());
                    return false;
                }

            }

            return false;
        }

        /**
         * Ends the current session on the app domain's service and stops the FriendFinder service.
         *
         * @return whether the session was successfully stopped
         */
        private boolean endFriendFinderSession() {
            // For example, ".../session/1234/end". The response is not read. The local state is
            // reset and the service is stopped whatever the server answers, which is why the
            // method returns true.
            String requestStr = serviceName + mySessionId + "/end";
            handleSessionChange(requestStr);

            mySessionId = 0;

            LOG.INSTANCE.d("stopping service");
            Intent serviceIntent = new Intent(getActivity(), FriendFinderService.class);
            getActivity().stopService(serviceIntent);
            sessionActive = false;

            return true;
        }

        /**
         * Get the FriendSessionTO object associated with the specified URI.
         *
         * @param requestStr (uri for get request)
         * @return the FriendSessionTO object associated with the specified URI
         */
        private FriendSessionTO handleSessionChange(String requestStr) {
            // Fetches and parses the response only in connected mode. UPPER_CAMEL_CASE maps Java
            // field names to capitalized JSON keys; for example, a field errorMessage reads the
            // key ErrorMessage.
            FriendSessionTO friendSession = null;
            if (ConnectionModeService.isConnectedMode()) {
                HttpAmpService s = new HttpAmpService(requestStr);
                HttpURLConnection connection = s.getConnection();
                if (connection != null) {
                    connection.disconnect();
                    JsonReader reader = null;
                    try {
                        reader = s.getReader();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }

                    GsonBuilder builder = new GsonBuilder();
                    builder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
                    Gson gson = builder.create();
                    try {
                        friendSession = gson.fromJson(reader, FriendSessionTO.class);
                    } finally {
                        try {
                            if (reader != null) {
                                reader.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return friendSession;
        }
    }

    /**
     * Both callbacks are empty. This screen controls the service only through start and stop
     * intents.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * AsyncTask to add a pin to this user's followed list.
     */
    private class FollowFriendTask extends AsyncTask<Integer, Void, Boolean> {
        /**
         * Looks up its views at construction, like ChangeStatusTask, so it must also be created on
         * the UI thread. A follow fails with no network call when the PIN is already in the list.
         */
        ProgressBar progress;
        EditText friendPinEditText;
        Button followButton;
        boolean alreadyFollowing;
        Friend followedFriend;

        public FollowFriendTask() {
            progress = (ProgressBar) getActivity().findViewById(R.id.follow_friend_progress);
            friendPinEditText = (EditText) getActivity().findViewById(R.id.friends_pin_field);
            followButton = (Button) getActivity().findViewById(R.id.follow_button);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LOG.INSTANCE.d("preExecute.");
            followButton.setEnabled(false);
            friendPinEditText.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Boolean successfulFollow) {
            super.onPostExecute(successfulFollow);
            // The new friend is appended to the shared list, and the current adapter is notified.
            // The PIN field is cleared and shown again whatever the outcome.
            if (successfulFollow) {
                LOG.INSTANCE.d("success!");
                friends.add(followedFriend);
                ((MenuAdapter) getListView().getAdapter()).notifyDataSetChanged();
            } else {
                if (alreadyFollowing) {
                    LOG.INSTANCE.d("already following");
                    Toast.makeText(getActivity(), R.string.ff_already_following_message, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    LOG.INSTANCE.d("no success");
                }
            }
            LOG.INSTANCE.d("postExecute.");
            followButton.setEnabled(true);

            friendPinEditText.setVisibility(View.VISIBLE);
            friendPinEditText.setText("");
            progress.setVisibility(View.GONE);
            configureMyPinUI();
        }

        @Override
        protected Boolean doInBackground(Integer... pins) {
            return followFriend(pins[0]);
        }

        /**
         * Attempts to follow the specified pin.  Will not follow a pin if already followed.
         *
         * @param pin - pin to follow
         * @return whether the pin was successfully followed
         */
        private Boolean followFriend(int pin) {
            // Checks for a duplicate by a linear scan of friends for the same PIN. A match sets
            // alreadyFollowing, which onPostExecute turns into its toast.
            boolean success = false;
            alreadyFollowing = false;
            for (int i = 0; i < friends.size(); i++) {
                if (friends.get(i).getPin() == pin) {
                    alreadyFollowing = true;
                    break;
                }
            }

            if (!alreadyFollowing) {

                FriendStatusTo nfs = null;
                // When offline, nfs stays null and the follow fails silently.
                if (ConnectionModeService.isConnectedMode()) {
                    nfs = ffManager.handleFriendStatusUpdate(pin);
                }

                LOG.INSTANCE.d("have friend:" + nfs);

                if (nfs != null) {
                    // A response counts as a successful follow only when it carries a name.
                    if (nfs.getName() != null) {
                        success = true;
                    }

                    if (success) {
                        AnalyticsManagerImpl.followFriend();
                        analyticsManager.logEvent(itemName, "FriendFinder_FollowFriends");
                        // Stored in followedFriend so onPostExecute can add it to the list on the
                        // UI thread.
                        Friend ff = new Friend(nfs, pin);
                        followedFriend = ff;
                        LOG.INSTANCE.d("adding friend to list");

                        DatabaseService db = DatabaseManager.getUserDatabase();
                        try {
                            // The friend is saved while the user database is locked. The lock is
                            // released in finally, even if the save throws.
                            db.lock();
                            ffManager.saveFriend(ff, db);
                            LOG.INSTANCE.d("saving friend");
                        } finally {
                            db.unlock();
                        }
                    } else {
                        LOG.INSTANCE.d("no success following friend");
                    }
                }
            } else {
                LOG.INSTANCE.d("already following");
            }
            return success;

        }

    }

    /**
     * AsyncTask to remove a specified pin from the database.
     */
    private class DeleteFriendTask extends AsyncTask<Integer, Void, Void> {
        /**
         * Deletes each given PIN from the Friends table; for example, PIN 1234 gives the where
         * clause "Pin=1234". The friend list is then reloaded from ffManager and a new adapter is
         * built.
         */
        public DeleteFriendTask() {
        }

        @Override
        protected Void doInBackground(Integer... pins) {
            DatabaseService db = DatabaseManager.getUserDatabase();
            try {
                db.lock();

                for (int pin : pins) {
                    int deleted = db.delete("Friends", "Pin=" + pin);
                    LOG.INSTANCE.d("removed " + deleted + " records from Friends table");
                }
            } finally {
                db.unlock();
            }

            // getActivity can return null if the fragment was detached while the delete ran.
            friends = ffManager.getNonstaticFriends(getActivity());
            LOG.INSTANCE.d("set friends array of size " + friends.size());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (getActivity() != null) {
                setListAdapter(new MenuAdapter(getActivity(), friends));
            }

            // The removal is logged even when the activity is gone and the list was not rebuilt.
            analyticsManager.logEvent(itemName, "FriendFinder_RemoveFriends");
        }

    }


    /**
     * Loads the followed friends in the background and keeps the adapter it builds in the adapter
     * field.
     */
    private class SetupFriendsTask extends AsyncTask<Void, Void, Void> {

        public SetupFriendsTask() {

        }

        @Override
        protected Void doInBackground(Void... nothing) {

            friends = ffManager.getNonstaticFriends(getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (getActivity() != null) {
                adapter = new MenuAdapter(getActivity(), friends);
                setListAdapter(adapter);
            }
        }


    }

    /**
     * Replaces the list with a new empty one and deletes all non-static friends, then shows an
     * empty adapter if the activity is still attached.
     */
    private class DeleteAllFriendsTask extends AsyncTask<Void, Void, Void> {
        public DeleteAllFriendsTask() {
        }

        @Override
        protected Void doInBackground(Void... args) {
            friends = new ArrayList<>();
            ffManager.deleteAllNonStaticFriends(getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (getActivity() != null) {
                setListAdapter(new MenuAdapter(getActivity(), friends));
            }
        }

    }

    /**
     * Delegate callback that reloads new HTML with the same base URL. It does nothing before
     * setupInstructions has run. clearCache(false) clears only the in-memory cache, not the disk
     * files.
     */
    @Override
    public void reloadWebview(String data) {

        if (instructions != null) {
            instructions.clearCache(false);
            instructions.loadDataWithBaseURL("file:///android_res/drawable/", data, "text/html", "UTF8", null);

        }
    }
}
