/*
 * Fetches the Firebase Cloud Messaging registration token and passes the result or the failure to
 * every registered observer. init starts the asynchronous fetch. On success, handleNewToken
 * compares the token with the last one stored in a private SharedPreferences file and overwrites
 * it if it differs. It then calls each observer with a flag saying whether the token changed.
 * Observers must be added before the fetch completes to take part.
 */
package com.zenvevia.amp.lib.mobile.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zenvevia.amp.lib.util.LOG;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class TokenHelper {
    private static final String LOG_TAG = TokenHelper.class.getSimpleName();

    public static final String SHARED_PREFS_FILE_NAME = TokenHelper.class.getName();
    public static final String SHARED_PREFS_KEY_DEVICE_TOKEN = "deviceToken";

    private final SharedPreferences sharedPreferences;
    /**
     * A HashSet keeps no call order and holds each observer instance once.
     */
    private final Set<TokenUpdateObserver> updateObservers = new HashSet<>();

    @Inject
    public TokenHelper(final Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void init() {
        // Each init call starts a new fetch and, on completion, a new round of observer calls.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                LOG.INSTANCE.e(LOG_TAG, "Fetching FCM registration token failed", task.getException());
                // On failure nothing is stored, and every observer gets the same exception.
                for (TokenUpdateObserver observer : updateObservers) {
                    observer.onTokenUpdateFailed(task.getException());
                }
                return;
            }

            // Get new FCM registration token
            final String token = task.getResult();
            handleNewToken(token);
        });
    }

    public synchronized void addTokenUpdateObserver(final TokenUpdateObserver tokenUpdateObserver) {
        updateObservers.add(tokenUpdateObserver);
    }

    private void handleNewToken(String token) {
        Log.d(LOG_TAG, "Current FCM Device Token received");
        String currentToken = getToken();

        // Example: on the first run the stored value is the empty default, so any fetched token
        // counts as changed and is saved.
        boolean didTokenChange = !token.equals(currentToken);
        if (didTokenChange) {
            Log.d(LOG_TAG, "FCM Device Token changed");
            // apply writes asynchronously, but getToken sees the new value at once in this
            // process.
            sharedPreferences.edit().putString(SHARED_PREFS_KEY_DEVICE_TOKEN, token).apply();
        }

        for (TokenUpdateObserver observer : updateObservers) {
            observer.onTokenUpdate(token, didTokenChange);
        }
    }

    public String getToken() {
        // Returns the empty string when no token has been stored yet.
        return sharedPreferences.getString(SHARED_PREFS_KEY_DEVICE_TOKEN, "");
    }

    /** Call back interface for when the Push Notification token changes */
    public interface TokenUpdateObserver {
        void onTokenUpdate(final String newToken, final boolean didTokenChange);
        void onTokenUpdateFailed(final Exception ex);
    }
}
