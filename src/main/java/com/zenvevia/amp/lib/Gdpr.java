/*
 * Shows a consent dialog only when a boolean resource turns the prompt on, saves the user's answer
 * as a boolean in a private preferences file, and then tells an optional listener. The dialog body
 * is an inflated layout whose text view shows an HTML string with links the user can tap. The
 * dialog cannot be cancelled, so it closes only through one of its two buttons.
 */
package com.zenvevia.amp.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Static helper for showing gdpr required messaging alerts
 */
public class Gdpr {

    /**
     * Called after the answer has been saved; if no listener is passed, only the preference is
     * written.
     */
    public interface OnClickListener {
        void onYesClicked();

        void onNoClicked();
    }

    public static boolean isEnabled(Activity activity) {
        return activity.getResources().getBoolean(R.bool.enablegdprprompt);
    }

    public static void showPrompt(final Activity activity, final OnClickListener listener) {
        // When the flag is off, nothing is shown, nothing is saved and no callback runs.
        if (!isEnabled(activity)) { return; }

        // One editor is opened before the dialog is built; each button handler puts its value and
        // applies it in the background.
        final SharedPreferences.Editor prefs = activity.getSharedPreferences("gdpr", Context.MODE_PRIVATE).edit();

        LayoutInflater lf = activity.getLayoutInflater();
        View dialogView = lf.inflate(R.layout.gdpr_dialog, null);

        TextView textView = dialogView.findViewById(R.id.textView3);
        // Without LinkMovementMethod the links in the HTML text would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(activity.getString(R.string.gdpr_modal_dialog_policy_url)));

        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert)
                : new AlertDialog.Builder(activity))
                .setTitle(activity.getResources().getString(R.string.gdpr_modal_dialog_title))
                .setView(dialogView)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    prefs.putBoolean("gdprConsent", true).apply();
                    if (listener != null) { listener.onYesClicked(); }
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    prefs.putBoolean("gdprConsent", false).apply();
                    if (listener != null) { listener.onNoClicked(); }
                })
                .setCancelable(false)
                .show();
    }
}
