/*
 * Decides when to ask the user to register for scoring, shows the choice and data-entry dialogs,
 * and posts the name and email to the scoring service in a background task. A prompt counter, the
 * name, email, registration id and registered flag live in the ScoringPrefs shared preferences,
 * which the methods read and write directly. showRegistrationDialog or handleDontRegister must run
 * first, because they store the activity and listener that the dialogs and handleRegister later
 * use. The listener is told of registration as soon as a request is started, not when the server
 * answers.
 */
package com.zenvevia.amp.lib.score;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.util.EmailValidator;
import com.zenvevia.amp.lib.util.LOG;

import java.util.UUID;

import javax.inject.Inject;

public class RegisterUser
{
    /**
     * Called when the flow lets the caller go on, whether by registering, declining or skipping
     * the prompt.
     */
    public interface onRegisteredListener
    {
        void onRegistered();
    }

    /**
     * The prompt is considered on every fifth call of showRegistrationDialog, and the stored
     * counter runs from 0 to 4.
     */
    private static final int COUNT_BETWEEN_REGISTRATION_PROMPT = 5;
    private static final String REG_SHOW_COUNT = "RegistrationPromptCounter";
    private static final String SCORING_PREFS = "ScoringPrefs";
    private static final String NAME_PREF = "Name";
    private static final String EMAIL_PREF = "Email";
    private static final String REG_ID_PREF = "RegistrationId";
    private static final String IS_REG_PREF = "IsRegistered";

    /**
     * Set by showRegistrationDialog and handleDontRegister, and the dialog handlers and
     * handleRegister rely on them being set.
     */
    private onRegisteredListener listener;
    private FragmentActivity activity;

    @Inject HostProvider hostProvider;

    /**
     * Fills hostProvider at once through the application component, so LibraryApplication.context
     * has to implement HasApplicationComponent or the cast fails.
     */
    @Inject
    public RegisterUser()
    {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
    }

    /**
     * Show a registration dialog if we should show one.
     *
     * @param regOptions Registration options valid are none, email and facebook
     * @param activity Activity to show dialog from
     * @param listener Listener to call on registration
     */
    public void showRegistrationDialog(String regOptions, FragmentActivity activity, onRegisteredListener listener)
    {
        LOG.INSTANCE.d("show registration dialog");

        if (shouldShowRegisterDialog())
        {
            this.activity = activity;
            this.listener = listener;
            SharedPreferences prefs = LibraryApplication.context.getSharedPreferences(SCORING_PREFS, Context.MODE_PRIVATE);
            // The flag is set only after a successful server reply, while name and email are
            // stored on every attempt, so a stored email with no flag means an earlier try failed.
            boolean isRegistered = prefs.getBoolean(IS_REG_PREF, false);
            String name = prefs.getString(NAME_PREF, null);
            String email = prefs.getString(EMAIL_PREF, null);

            // if they aren't already registered and we haven't attempted to register them yet
            // show dialog for them to register
            if (!isRegistered && email == null)
            {
                LOG.INSTANCE.d("show registration prompt");
                showRegisterPrompt(regOptions);
            }
            // otherwise register silently
            else if (email != null)
            {
                LOG.INSTANCE.d("already attempted to register, register silently");
                // The request runs in the background and the listener is called right away,
                // without waiting for the result.
                new RegisterTask(email, name).execute();
                listener.onRegistered();
            }
        }
        else
        {
            // Off-cycle calls skip the prompt and just let the caller continue.
            listener.onRegistered();
        }
        // Counted on every call, whether or not a prompt was shown, so the cycle advances by call
        // count.
        incrementRegistrationPromptCount();
    }

    /**
     * Should we show a registration prompt?
     * @return true if we should show a prompt
     */
    private boolean shouldShowRegisterDialog()
    {
        SharedPreferences settings = LibraryApplication.context.getSharedPreferences(SCORING_PREFS, Context.MODE_PRIVATE);
        int value = settings.getInt(REG_SHOW_COUNT, 0);
        // The counter defaults to 0, so the first call prompts. Calls two to five read 1 to 4 and
        // skip, and the sixth reads 0 again.
        return value % COUNT_BETWEEN_REGISTRATION_PROMPT == 0;
    }

    /**
     * Increment count of showing registration prompt
     */
    private void incrementRegistrationPromptCount()
    {
        SharedPreferences settings = LibraryApplication.context.getSharedPreferences(SCORING_PREFS, Context.MODE_PRIVATE);
        int value = settings.getInt(REG_SHOW_COUNT, 0);
        SharedPreferences.Editor editor = settings.edit();
        // Wrapping at 5 keeps the stored value small: 4 + 1 is stored as 0.
        value = (value + 1) % COUNT_BETWEEN_REGISTRATION_PROMPT;
        editor.putInt(REG_SHOW_COUNT, value);
        editor.apply();
    }

    public void handleDontRegister(FragmentActivity activity, onRegisteredListener listener)
    {
        this.activity = activity;
        this.listener = listener;
        // Declining still gives this install a stored registration id, which is created if none
        // exists.
        createRegistrationId();
        listener.onRegistered();
    }

    private void handleRegisterButton(View dialogView, Dialog registrationDialog)
    {
        EditText nameEdit = (EditText) dialogView.findViewById(R.id.name);
        EditText emailEdit = (EditText) dialogView.findViewById(R.id.email);
        // A name needs at least two characters, so "Al" passes and "A" gets a toast.
        if (nameEdit.getText().toString().length() < 2)
        {
            Toast.makeText(activity, R.string.invalid_name, Toast.LENGTH_LONG).show();
        }
        else if (!EmailValidator.isValidEmailAddress(emailEdit.getText().toString()))
        {
            Toast.makeText(activity, R.string.invalid_email, Toast.LENGTH_LONG).show();
        }
        else
        {
            handleRegister(emailEdit.getText().toString(), nameEdit.getText().toString());
            // The dialog closes only on valid input. After a toast it stays open so the user can
            // correct the entry.
            registrationDialog.dismiss();
        }
    }

    private void showRegisterPrompt(String regOptions)
    {
        // Options are matched by case-insensitive substring, and regOptions must not be null. The
        // data dialog opens directly only for "email" without "facebook" or "none"; other
        // combinations get the choice dialog first.
        regOptions = regOptions.toLowerCase();
        boolean facebook = regOptions.contains("facebook");
        boolean manual = regOptions.contains("email");
        boolean none = regOptions.contains("none");
        if(!facebook && manual && !none)
        {
            showUserDataDialog();
        }
        else
        {
            // For example, "facebook,none" lands here and shows the decline button but no email
            // button.
            showStandardRegistrationDialog(facebook, manual, none);
        }
    }

    private void showStandardRegistrationDialog(boolean showFacebook, boolean showManual, boolean showDontRegister)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        View dialoguView = inflater.inflate(R.layout.dialog_score_register, null);

        TextView prompt = (TextView) dialoguView.findViewById(R.id.prompt);
        // The prompt text comes from the app domain setting, with the bundled string as the
        // default.
        prompt.setText(SettingsManager.getAppDomainSetting("scorecardregistrationprompttext", activity.getString(R.string.score_register_text)));
        builder.setView(dialoguView);

        final AlertDialog registrationDialog = builder.create();

        Button regButton = (Button) dialoguView.findViewById(R.id.manual_button);
        if (showManual)
        {
            regButton.setVisibility(View.VISIBLE);
            regButton.setOnClickListener(v -> {
                showUserDataDialog();
                registrationDialog.dismiss();
            });
        }
        else
        {
            regButton.setVisibility(View.GONE);
        }

        Button dontRegButton = (Button) dialoguView.findViewById(R.id.dont_reg_button);
        if (showDontRegister)
        {
            dontRegButton.setBackgroundColor(LibraryApplication.context.getResources().getColor(R.color.red));
            dontRegButton.setVisibility(View.VISIBLE);
            dontRegButton.setOnClickListener(v -> {
                // Declining reuses the stored activity and listener, so it ends the flow the same
                // way a direct handleDontRegister call does.
                handleDontRegister(activity, listener);
                registrationDialog.dismiss();
            });
        }
        else
        {
            dontRegButton.setVisibility(View.GONE);
        }

        registrationDialog.show();
    }

    private void showUserDataDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_score_user_data, null);
        builder.setView(dialogView);
        // The empty handler only makes the button exist. It is replaced after show, so a tap no
        // longer closes the dialog by itself and invalid input can keep it open.
        builder.setPositiveButton(R.string.register_button, (dialog, which) -> {
        });

        final AlertDialog registrationDialog = builder.show();

        // getButton works only once the dialog is shown, which is why the handler is attached here
        // rather than on the builder.
        Button registerButton = registrationDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        registerButton.setOnClickListener(view -> handleRegisterButton(dialogView, registrationDialog));
    }

    private void handleRegister(String email, String name)
    {
        new RegisterTask(email, name).execute();
        // The listener fires as soon as the task starts, matching the silent path in
        // showRegistrationDialog.
        listener.onRegistered();
    }

    /**
     * Returns the stored id, or makes and stores a random UUID when the stored value is empty.
     * commit writes it synchronously, so getRegistrationId finds it at once.
     */
    private static String createRegistrationId()
    {
        SharedPreferences settings = LibraryApplication.context.getSharedPreferences(SCORING_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        String registrationId = settings.getString(REG_ID_PREF, "");
        if (registrationId.equals(""))
        {
            registrationId = UUID.randomUUID().toString();
            editor.putString(REG_ID_PREF, registrationId);
            editor.commit();
        }
        else
        {
            registrationId = settings.getString(REG_ID_PREF, "");
        }
        return registrationId;
    }

    /**
     * Creates an id lazily the first time any code asks for one.
     */
    public static String getRegistrationId()
    {
        SharedPreferences settings = LibraryApplication.context.getSharedPreferences(SCORING_PREFS, Context.MODE_PRIVATE);
        String id = settings.getString(REG_ID_PREF, "");
        if (id.equals(""))
        {
            id = createRegistrationId();
        }
        return id;
    }

    private void registerWithFacebook()
    {
    }

    //Server performs registration
    private class RegisterTask extends AsyncTask<Void, Void, Boolean>
    {
        private String email;
        private String name;

        public RegisterTask(String email, String name)
        {
            super();
            this.email = email;
            this.name = name;
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            // The service base URL is joined directly, so it needs its own trailing slash.
            String url = hostProvider.getScoringServiceUrl() + "api/Register";
            HttpAmpService service = new HttpAmpService(url);
			// getRegistrationId runs on the background thread here and may create the id on first
			// use.
			UserRegisterTO registerTo = new UserRegisterTO(email, name, getRegistrationId());
            service.sendRequestOnly(registerTo);

            SharedPreferences settings = LibraryApplication.context.getSharedPreferences(SCORING_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            // Name and email are kept even when the request fails, so the next prompt cycle
            // retries silently with them.
            editor.putString(NAME_PREF, name);
            editor.putString(EMAIL_PREF, email);

            // Save the id to shared preferences
            String id = settings.getString(REG_ID_PREF, "");
            if (id.equals(""))
            {
                id = UUID.randomUUID().toString();
                editor.putString(REG_ID_PREF, id);
            }

            Boolean success = false;
			if (service.isSuccess())
			{
                editor.putBoolean(IS_REG_PREF, true);
				success = true;
			}
            else
            {
                LOG.INSTANCE.d("no success registering");
            }
            // apply saves without blocking this thread, whereas createRegistrationId writes with
            // commit.
            editor.apply();
			return success;
        }
    }

    /**
     * Request body for api/Register, filled from the arguments plus the app domain id and the
     * messaging registration id.
     */
    private class UserRegisterTO
    {
        public String email;
        public String fullName;
        public int appId;
        public String pushType;
        public String id;
        public String pushNotificationId;

        public UserRegisterTO(String email, String fullName, String id)
        {
            this.email = email;
            this.fullName = fullName;
            // parseInt throws NumberFormatException if the app domain id is not a whole number.
            this.appId = Integer.parseInt(AppDomain.getAppDomainID());
            this.pushType = "GCM";
            this.id = id;
            this.pushNotificationId = Messaging.getRegistrationId();
        }
    }

}
