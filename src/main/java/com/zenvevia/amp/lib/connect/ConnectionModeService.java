/*
 * Keeps a single process-wide operation mode (connected, local or offline) in a static field and
 * uses it to decide whether network-dependent features may run. Each read through getCurrentMode
 * first re-runs determineConnectionMode, so the mode follows current connectivity until
 * handleTimeout switches to local mode, which this class never leaves again.
 * isOperationAllowedAndShowAlert is the gate for callers: it allows connected mode and otherwise
 * shows a dialog built by the private string helpers. Those helpers, like the startup message
 * methods, re-read the mode themselves and return null text when it is connected.
 */
package com.zenvevia.amp.lib.connect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.util.LOG;

public class ConnectionModeService
{

    /**
     * Mode codes compared with == throughout; any value other than LOCAL_MODE or OFFLINE_MODE
     * takes the default path in every switch below.
     */
    public final static int CONNECTED_MODE = 1;
    public final static int LOCAL_MODE = 2;
    public final static int OFFLINE_MODE = 3;

    /**
     * -1 only marks "not yet determined": getCurrentMode overwrites it before returning, so
     * callers never see it.
     */
    private static int currentMode = -1;

    /**
     * Determine which mode should be set
     */
    public static void determineConnectionMode()
    {
        // Local mode is sticky; only handleTimeout writes LOCAL_MODE and no code here resets it,
        // so once set the network is no longer consulted.
        if (currentMode == LOCAL_MODE)
            return;

        // networkAvailable also requires a fast link type, so a device connected over EDGE or GPRS
        // counts as offline here, while Wi-Fi, Ethernet or LTE give connected mode.
        if (!ConnectivityService.networkAvailable())
        {
            currentMode = OFFLINE_MODE;
            LOG.INSTANCE.d("Setting connection mode: Offline Mode");
        }
        else
        {
            currentMode = CONNECTED_MODE;
            LOG.INSTANCE.d("Setting connection mode: Connected Mode");
        }
    }

    /**
     * determines the current connection/operation mode
     *
     * @return the current connection mode
     */
    public static int getCurrentMode()
    {
        // TODO add ability to specify which features are active and test them specifically
        determineConnectionMode();
        // Because the mode is recomputed on every call, two calls in a row can return different
        // values if connectivity changes in between.
        return currentMode;
    }

    /**
     * determines the current connection/operation mode
     *
     * @return true if the apps operation mode is "connected" data mode
     */
    public static boolean isConnectedMode()
    {
        return getCurrentMode() == CONNECTED_MODE;
    }

    /**
     * Moves to local mode for the rest of the process, overriding later network checks in
     * determineConnectionMode.
     */
    public static void handleTimeout()
    {
        currentMode = LOCAL_MODE;
        LOG.INSTANCE.d("Setting connection mode: Local Mode");
    }

    /**
     * Returns true only in connected mode; in any other mode it shows the alert on the given
     * activity and returns false, so callers must skip the operation on false.
     */
    public static boolean isOperationAllowedAndShowAlert(final Activity activity, final String operationName)
    {
        LOG.INSTANCE.d("Reached IsOperationAllowedAndShowAlert method.");

        // TODO Add ability for user to override and use poor connection anyways

        if (getCurrentMode() == CONNECTED_MODE)
            return true;
        else
        {
            showOperationModeAlert(activity, operationName);
            return false;
        }
    }

    private static void showOperationModeAlert(Activity activity, String operationName)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getFeatureTitleString());
        builder.setMessage(getFeatureMessageString(activity, operationName));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Yields the formatted title for local or offline mode and null for any other mode.
     */
    private static String getFeatureTitleString()
    {
        String currentModeString = null;
        switch (getCurrentMode())
        {
            case LOCAL_MODE:
                currentModeString = LibraryApplication.context.getString(R.string.local_mode);
                break;
            case OFFLINE_MODE:
                currentModeString = LibraryApplication.context.getString(R.string.offline_mode);
                break;
        }

        if (currentModeString != null)
            return String.format(LibraryApplication.context.getString(R.string.mode_feature_title), currentModeString);
        return null;
    }

    private static String getFeatureMessageString(Activity activity, String operationName)
    {
        String currentModeString = null;
        String modeCause = null;
        String modeRemedy = null;
        switch (getCurrentMode())
        {
            case LOCAL_MODE:
                currentModeString = LibraryApplication.context.getString(R.string.local_mode);
                modeCause = LibraryApplication.context.getString(R.string.local_mode_cause);
                modeRemedy = LibraryApplication.context.getString(R.string.local_mode_remedy);
                break;
            case OFFLINE_MODE:
                currentModeString = LibraryApplication.context.getString(R.string.offline_mode);
                modeCause = LibraryApplication.context.getString(R.string.offline_mode_cause);
                modeRemedy = LibraryApplication.context.getString(R.string.offline_mode_remedy);
                break;
        }

        // Argument order must match the placeholders in mode_feature_message: operation name, mode
        // name, cause, then remedy; unlike the title, the format string is read through the passed
        // activity.
        return String.format(activity.getString(R.string.mode_feature_message), operationName, currentModeString, modeCause, modeRemedy);
    }

    /**
     * Null in connected mode, so callers can treat a null result as "no startup notice to show".
     */
    public static String getStartupMessage()
    {
        String startupMessage = null;
        switch (getCurrentMode())
        {
            case LOCAL_MODE:
                startupMessage = String.format(LibraryApplication.context.getString(R.string.entering_local_mode_message), LibraryApplication.context.getString(R.string.local_mode_remedy));
                break;
            case OFFLINE_MODE:
                startupMessage = String.format(LibraryApplication.context.getString(R.string.entering_offline_mode_message), LibraryApplication.context.getString(R.string.offline_mode_remedy));
                break;
        }

        return startupMessage;
    }

    public static String getStartupMessageTitle()
    {
        String currentModeString = null;
        switch (getCurrentMode())
        {
            case LOCAL_MODE:
                currentModeString = LibraryApplication.context.getString(R.string.local_mode);
                break;
            case OFFLINE_MODE:
                currentModeString = LibraryApplication.context.getString(R.string.offline_mode);
                break;
        }

        if (currentModeString != null)
            return String.format(LibraryApplication.context.getString(R.string.entering_mode_title), currentModeString);
        return null;
    }
}
