/*
 * Lazily builds one process-wide PinpointManager and hands it to callers such as the push service.
 * The one-argument setup builds a PinpointConfiguration from the app's AWS configuration and the
 * AWSMobileClient singleton, then passes it to the two-argument form. That form creates the
 * manager only when none exists yet and the context is non-null. getPinpointManager returns null
 * until a setup call has succeeded, so setup must run before any caller asks for the manager.
 */
package com.zenvevia.amp.lib.mobile.push;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;

/**
 * Holds the shared pinpoint manager instance.
 */

public class AMPPinpointManager {

    public static final String TAG = "AMPPinpointManager";
    /**
     * Once set it is never replaced, so a later setup call with a different configuration has no
     * effect.
     */
    private static PinpointManager pinpointManager;


    public static void setupPinpointManager(final Context applicationContext) {

        // Checking here as well skips building a configuration when a manager already exists.
        if ((pinpointManager == null) && (applicationContext != null)) {
            // Create an AWSConfiguration instance.
            AWSConfiguration awsConfiguration = new AWSConfiguration(applicationContext);

            // Create a PinpointConfiguration instance.
            PinpointConfiguration pinpointConfig = new PinpointConfiguration(
                    applicationContext,
                    AWSMobileClient.getInstance(),
                    awsConfiguration
            );
            setupPinpointManager(applicationContext, pinpointConfig);
        }
    }

    public static void setupPinpointManager(final Context applicationContext, PinpointConfiguration pinpointConfig) {

        if ((pinpointManager == null) && (applicationContext != null)) {
            // Create a PinpointManager instance.
            pinpointManager = new PinpointManager(pinpointConfig);
        }
    }

    public static PinpointManager getPinpointManager() {
        return pinpointManager;
    }
}
