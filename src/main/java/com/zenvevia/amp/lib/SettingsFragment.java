/*
 * Builds the settings screen: it inflates the settings layout through the base fragment, loads the
 * saved text size choice and sound flag from a private preferences file, and shows them in a radio
 * group and a switch. User changes only update the two fields, and onPause writes them back
 * together with three text size values read from the app domain settings. mPrefs is assigned in
 * onCreateView, so onPause expects the view to have been created first.
 */
package com.zenvevia.amp.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.util.LOG;

public class SettingsFragment extends AmpFragment {

    private SharedPreferences mPrefs;

    /**
     * Values stored under TEXT_PREF_NAME; they are compared case-insensitively when read back.
     */
    public static final String SMALL_TEXT = "small";
    public static final String MEDIUM_TEXT = "medium";
    public static final String LARGE_TEXT = "large";
    private String textOption;
    private boolean soundOn;

    private String textSizeSmall;
    private String textSizeMedium;
    private String textSizeLarge;

    public static final String TEXT_SIZE_SOUND_PREFS = "ttt_prefs";
    public static final String TEXT_PREF_NAME = "savedTextOption";
    public static final String SOUND_PREF_NAME = "savedSoundToggle";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootLayout = super.onCreateView(inflater, container, savedInstanceState, R.layout.settings);
        // The fragment needs an arguments bundle; its "Name" string becomes the activity title.
        String fragName = super.getArguments().getString("Name");
        getActivity().setTitle(fragName);

        // These values are not used on screen; they are kept only so onPause can copy them into
        // the preferences file.
        getTextSizes();
        setupBackground(rootLayout);
        mPrefs = getActivity().getSharedPreferences(TEXT_SIZE_SOUND_PREFS, Context.MODE_PRIVATE);
        // With nothing saved yet, the choice defaults to medium text and the sound to on.
        textOption = mPrefs.getString(TEXT_PREF_NAME, MEDIUM_TEXT);
        soundOn = mPrefs.getBoolean(SOUND_PREF_NAME, true);

        handleTextSettings(rootLayout);
        handleSoundSettings(rootLayout);

        return rootLayout;
    }

    private void handleTextSettings(View rootLayout) {
        RadioGroup textSettings = rootLayout.findViewById(R.id.text_settings_group);
        final RadioButton smallTextRadioButton = rootLayout.findViewById(R.id.small_text_radio);
        final RadioButton mediumTextRadioButton = rootLayout.findViewById(R.id.medium_text_radio);
        final RadioButton largeTextRadioButton = rootLayout.findViewById(R.id.large_text_radio);

        // Any saved value other than small or medium, such as "xl", checks the large button.
        if (textOption.equalsIgnoreCase(SMALL_TEXT)) {
            smallTextRadioButton.setChecked(true);
        } else if (textOption.equalsIgnoreCase(MEDIUM_TEXT)) {
            mediumTextRadioButton.setChecked(true);
        } else {
            largeTextRadioButton.setChecked(true);
        }

        // The listener reads each button's state instead of using checkedId, and it only updates
        // the field; nothing is saved until onPause.
        textSettings.setOnCheckedChangeListener((group,checkedId)-> {
                    if(smallTextRadioButton.isChecked()) {
                        textOption = SMALL_TEXT;
                    } else if(mediumTextRadioButton.isChecked()) {
                        textOption = MEDIUM_TEXT;
                    } else if(largeTextRadioButton.isChecked()) {
                        textOption = LARGE_TEXT;
                    } else {
                        // Reached when no button is checked, for example after the group is
                        // cleared; textOption keeps its previous value.
                        LOG.INSTANCE.d("Do not reach here");
                    }
                    LOG.INSTANCE.d("Selected Radio Button: "+textOption);
                }
        );
    }

    private void handleSoundSettings(View rootLayout) {
        final Switch soundSwitch = rootLayout.findViewById(R.id.sound_switch);
        if (soundOn) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }

        // Only the field changes here; the new value is written to preferences in onPause.
        soundSwitch.setOnCheckedChangeListener((buttonView,isChecked) -> {
                    soundOn = soundSwitch.isChecked();
                }
        );
    }

    /**
     * Reads three entries from the app domain settings; a missing entry leaves whatever
     * SettingsManager returns, which is then written as is.
     */
    private void getTextSizes() {
        textSizeSmall = SettingsManager.getAppDomainSetting("TextSizeSmall");
        textSizeMedium = SettingsManager.getAppDomainSetting("TextSizeMedium");
        textSizeLarge = SettingsManager.getAppDomainSetting("TextSizeLarge");
    }

    @Override
    public void setupBackground(View rootLayout) {
        // The base background is applied to the inner settings layout rather than to the whole
        // inflated view.
        LinearLayout settingsLayout = rootLayout.findViewById(R.id.settings_layout);
        super.setupBackground(settingsLayout);
    }

    @Override
    public void onPause() {
        // apply() writes all five keys in one asynchronous edit, so the last choices survive even
        // if the fragment is not shown again.
        super.onPause();
        // We need an Editor object to make preference changes.
        mPrefs.edit().putString("savedSmallTextSize", textSizeSmall)
                .putString("savedMediumTextSize", textSizeMedium)
                .putString("savedLargeTextSize", textSizeLarge)
                .putString(TEXT_PREF_NAME, textOption)
                .putBoolean(SOUND_PREF_NAME, soundOn)
                .apply();
        LOG.INSTANCE.d("preferences file committed.");
    }

}
