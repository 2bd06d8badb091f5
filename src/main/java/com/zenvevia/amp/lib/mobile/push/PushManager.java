/*
 * Tracks whether push notifications are registered and enabled, keeps the enabled flag in a
 * private SharedPreferences file, and reports changes of that flag to one static listener on the
 * UI thread. It observes a TokenHelper. After setupPushNotifications starts the token fetch, each
 * fetched token reaches onTokenUpdate. There the manager marks itself registered, sends the
 * Pinpoint endpoint id, records the first registration time and enables push. A failed fetch only
 * clears the in-memory flag. informStateListener reports to the listener only when the flag
 * differs from the last value it recorded.
 */
package com.zenvevia.amp.lib.mobile.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.SendDeviceIdTask;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.mobile.util.ThreadUtils;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PushUtils;

import java.util.Calendar;

import javax.inject.Inject;

public class PushManager implements TokenHelper.TokenUpdateObserver {
    private static final String SHARED_PREFS_FILE_NAME = PushManager.class.getName();
    private static final String SHARED_PREFS_PUSH_ENABLED = "pushEnabled";

    private final SharedPreferences sharedPreferences;
    /**
     * Null means no state has been recorded yet, so the first informStateListener call always
     * counts as a change.
     */
    private Boolean previousPushState = null;

    private boolean isRegistered;
    private boolean pushEnabled;
    /**
     * Only this value is written to preferences by onTokenUpdate's finally block. It starts true
     * and changes only through setPushEnabled.
     */
    private boolean shouldEnablePush;

    /**
     * Static, so it is shared by every PushManager instance and replaced by each
     * setPushStateListener call.
     */
    private static PushStateListener pushStateListener;

    @Inject
    SalesForceManager salesForceManager;

    @Inject
    TokenHelper tokenHelper;

    @Inject
    public HostProvider hostProvider;

    @Inject
    public PushManager(final Context context, final TokenHelper tokenHelper) {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
        // Fields are injected through the application component before any of them is used;
        // LibraryApplication.context must implement HasApplicationComponent or the cast throws.
        sharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
        isRegistered = false;
        shouldEnablePush = true;
        // Defaults to true when nothing has been stored yet.
        pushEnabled = sharedPreferences.getBoolean(SHARED_PREFS_PUSH_ENABLED, true);


        // Registers with the helper passed in, not with the injected field.
        tokenHelper.addTokenUpdateObserver(this);
    }

    public void setupPushNotifications() {
        // init only starts an asynchronous fetch; an observer receives the result only if it is in
        // the helper's set when the completion callback iterates it.
        tokenHelper.init();

        // A new anonymous instance is added on every call, and the set removes duplicates only
        // when the same instance is added again.
        tokenHelper.addTokenUpdateObserver(new TokenHelper.TokenUpdateObserver() {
            @Override
            public void onTokenUpdate(final String token, final boolean didTokenChange) {
                // Pinpoint registration happens only for the Pinpoint push type in connected mode;
                // initSDK below runs in every case.
                if (PushUtils.isPinpointPushType() && ConnectionModeService.isConnectedMode()) {
                    PinpointManager pinpointManager = AMPPinpointManager.getPinpointManager();
                    if (pinpointManager != null) {
                        pinpointManager.getNotificationClient().registerDeviceToken(token);
                    }
                }

                salesForceManager.initSDK();
            }

            @Override
            public void onTokenUpdateFailed(final Exception ex) {}
        });
    }

    /** Called when the push notification token has been fetched. */
    @Override
    public void onTokenUpdate(final String token, final boolean didTokenChange) {
        // For example, the first token after process start enters here even if it is unchanged,
        // because isRegistered is still false; later unchanged tokens only log.
        if (didTokenChange || !isRegistered()) {
            try  {
                LOG.INSTANCE.d("Token changed or AWS endpoint not registered.");
                if (token != null) {
                    setRegistered(true);
                }


                LOG.INSTANCE.d("pushManager.isRegistered()=" + this.isRegistered());
                SharedPreferences settings = LibraryApplication.context.getSharedPreferences("PINPOINT_REGISTRATION_PREFS", Context.MODE_PRIVATE);
                if (isRegistered()) {
                    // Send the current Pinpoint endpoint id
                    PinpointManager pinpointManager = AMPPinpointManager.getPinpointManager();
                    if (pinpointManager != null) {
                        new SendDeviceIdTask(pinpointManager.getTargetingClient().currentEndpoint().getEndpointId(), SendDeviceIdTask.ProviderType.PINPOINT).execute();
                    }
                    // Zero is the default for a missing key, so the timestamp is stored once and
                    // later registrations keep the first time.
                    if (settings.getLong("PINPOINT_REGISTRATION_LONG_PREFS", 0) == 0)
                        settings.edit().putLong("PINPOINT_REGISTRATION_LONG_PREFS", Calendar.getInstance().getTimeInMillis()).apply();

                    setPushEnabled(true);
                } else {
                    LOG.INSTANCE.e("pushManager: not registered");
                }
            } finally {
                // Runs even if the Pinpoint lookup or SendDeviceIdTask throws. It persists
                // shouldEnablePush, not pushEnabled, and informStateListener does nothing if the
                // state is unchanged.
                sharedPreferences.edit().putBoolean(SHARED_PREFS_PUSH_ENABLED, shouldEnablePush).apply();
                informStateListener();
            }
        }

        LOG.INSTANCE.d("Push Notifications - OK ");
    }

    @Override
    public void onTokenUpdateFailed(final Exception ex) {
        // Only the in-memory flag changes; the stored preference and shouldEnablePush stay as they
        // were, so a new instance reads the stored value again.
        pushEnabled = false;
        informStateListener();
    }

    public void setPushEnabled(final boolean enabled) {
        shouldEnablePush = enabled;
        pushEnabled = enabled;
        informStateListener();
        sharedPreferences.edit().putBoolean(SHARED_PREFS_PUSH_ENABLED, enabled).apply();
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    private void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    public static void setPushStateListener(final PushStateListener listener) {
        pushStateListener = listener;
    }

    private void informStateListener() {
        // Example: a first call with true reports true, a second call with true is skipped, and a
        // later false after a failed fetch is reported.
        if (previousPushState == null || (pushEnabled != previousPushState)) {
            previousPushState = pushEnabled;

            // previousPushState is updated even with no listener, so a listener set later hears
            // nothing until the state changes again.
            if (pushStateListener == null) {
                return;
            }

            // The lambda reads pushEnabled when it runs on the UI thread, not when it is queued.
            ThreadUtils.runOnUiThread(() -> {
                LOG.INSTANCE.d("PushStateListener: State changed to : " + (pushEnabled ? "PUSH ENABLED" : "PUSH DISABLED"));

                try {
                    pushStateListener.onPushStateChange(this, pushEnabled);
                    LOG.INSTANCE.d("PushStateListener:onPushStateChange ok");
                } catch (Exception e) {
                    // Listener exceptions are logged and swallowed so they do not reach the UI
                    // thread's looper.
                    LOG.INSTANCE.e("PushStateListener:onPushStateChange Failed : " + e.getMessage(), e);
                }
            });
        }
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public interface PushStateListener {
        void onPushStateChange(PushManager pushManager, boolean enabled);
    }
}
