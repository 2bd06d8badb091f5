package com.zenvevia.amp.lib.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.connect.ConnectivityService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.Map;

import javax.inject.Inject;

/**
 * Manages the score button.
 */

public class ScoreButtonManager implements RegisterUser.onRegisteredListener
{
    /**
     * Persists across init calls; when parsing fails it keeps its earlier value, which is 0 on the
     * first call.
     */
    private int contestId;

    /**
     * Must be injected before the button is clicked.
     */
    @Inject RegisterUser user;

    /**
     * Set the text for the score button.
     *
     *
     * @param scoreButton          Button to set
     * @param drawableName         Drawable resource name to use, taken from settings template
     * @param pressedDrawableName  Pressed drawable resource name to use, taken from settings template
     * @param textColorString      Text color string to use, taken from settings
     * @param pressedTextColorString Pressed text color string to use, taken from settings
     * @param buttonText           Text to show, ignored if blank
     */
    public void setScoreButtonUi(Button scoreButton, String drawableName, String pressedDrawableName, String textColorString, String pressedTextColorString, String buttonText)
    {
        // Blank or whitespace-only text leaves the button's current text unchanged.
        if (buttonText != null && buttonText.trim().length() > 0)
            scoreButton.setText(buttonText);
    }

    /**
     * Show dialog telling the user they must have an active network connection.
     *
     * @param activity Current activity
     */
    public static void showConnectivityAlert(Activity activity)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.no_network_connection);
        String message = activity.getString(R.string.scoring_feature) + " "
                + activity.getString(R.string.activity_requires_network_connection);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Initialize this class and setup the score button.
     * <p/>
     * The itemId isn't always set and will only be used if the "contestid" setting isn't set.
     * <p/>
     * If the "scorecardregistrationoptions" isn't set in the template settings, default to
     * the app domain setting.
     *
     * @param activity         {@link android.app.Activity} that has the score button
     * @param scoreButton      {@link android.view.View} is the score button itself
     * @param templateSettings {@link java.util.Map} is where score button settings are taken from
     * @param itemId           Default contest id to use if "contestId" isn't set in the templateSettings
     */
    public void init(FragmentActivity activity, View scoreButton, Map<String, String> templateSettings, int itemId)
    {
        // A blank template option falls back to the app domain setting, which may still be null.
        String regOptions = templateSettings.get("scorecardregistrationoptions");
        if (regOptions == null || regOptions.trim().length() == 0)
            regOptions = SettingsManager.getAppDomainSetting("scorecardregistrationoptions");

        String contestIdTemp = templateSettings.get("contestid");

        try
        {
            // parseInt throws NumberFormatException for null too, so a missing or non-numeric id
            // is ignored.
            contestId = Integer.parseInt(contestIdTemp);
        }
        catch(NumberFormatException e)
        {

        }

        // Zero or negative falls back to itemId. For example, "abc" with itemId 42 gives 42.
        if (contestId <= 0)
            contestId = itemId;

        setScoreButtonListener(scoreButton, activity, contestId, regOptions);
    }

    /**
     * Set button listener for the scoring button
     */
    private void setScoreButtonListener(View scoreButton, final FragmentActivity activity, final int contestId, final String regOptions)
    {
        scoreButton.setOnClickListener(view -> {
            // Connectivity is checked on every click, not when the listener is set.
            if (ConnectivityService.networkAvailable())
            {
                if (regOptions != null)
                {
                    user.showRegistrationDialog(regOptions, activity, ScoreButtonManager.this);
                }
                else
                {
                    // With no options at all, no prompt is shown; only a registration id is
                    // ensured.
                    user.handleDontRegister(activity, ScoreButtonManager.this);
                }
            }
            else
            {
                showConnectivityAlert(activity);
            }
        });
    }

    /**
     * Copies only the scoring extras that are non-null strings.
     */
    public static void populateScoreExtras(Intent scorecardIntent, Intent intent)
    {
        for(String scoreExtra : ScoringManager.scoreExtras)
        {
            String value = intent.getStringExtra(scoreExtra);
            if (value != null)
            {
                LOG.INSTANCE.d("setting scorecardIntent:" + scoreExtra + ":" + value);
                scorecardIntent.putExtra(scoreExtra, value);
            }
        }

        // A positive "contestid" wins; otherwise "Id" is used, defaulting to 0. For example,
        // contestid 0 with Id 17 gives 17. The extra is always set.
        int id = intent.getIntExtra("contestid", 0);
        if (id > 0)
        {
            scorecardIntent.putExtra("contestid", id);
        }
        else
        {
            scorecardIntent.putExtra("contestid", intent.getIntExtra("Id", 0));
        }

        String contestInfo = intent.getStringExtra("contestinfo");
        // "Content" is the fallback; if both are missing, "contestinfo" is left out.
        if (contestInfo == null)
            contestInfo = intent.getStringExtra("Content");
        if (contestInfo != null)
        {
            scorecardIntent.putExtra("contestinfo", contestInfo);
        }
    }

    /**
     * Registration needs no follow-up here.
     */
    public void onRegistered()
    {
    }
}
