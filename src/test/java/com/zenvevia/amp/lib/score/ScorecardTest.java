/*
 * Drives the scorecard screen under Robolectric against a local server whose replies are put in
 * FeatureServers.answers by path before FeatureServers.start runs. Each test seeds ScoringPrefs,
 * starts the server from features.json, opens item 13, types a score and clicks submit. It checks
 * the result in the latest dialog's text, read through shownMessage, and in the requests the
 * server recorded.
 */
package com.zenvevia.amp.lib.score;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.request;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The scorecard reads its round from the scoring server, checks the score and sends it. */
@RunWith(RobolectricTestRunner.class)
public class ScorecardTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    /**
     * Returns the newest dialog's message, or null when there is no dialog or it is not an alert,
     * so waitFor keeps polling until the expected text appears.
     */
    private static String shownMessage() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // The AndroidX AlertDialog does not extend the framework AlertDialog, so its message is
        // read from the android.R.id.message view instead of through a shadow.
        if (d instanceof AlertDialog) {
            TextView m = d.findViewById(android.R.id.message);
            return m == null ? null : m.getText().toString();
        }
        return d instanceof android.app.AlertDialog ? shadowOf((android.app.AlertDialog) d).getMessage().toString() : null;
    }

    @Test
    public void scoreInRangeIsSentToTheOpenRoundAndOutOfRangeIsRefused() throws Exception {
        answers.put("/scoring/api/scorecard/13/round/", "");
        // The bounds 0 and 10 drive the range check below, and RoundId r2 names the round in the
        // path that the accepted score is posted to.
        answers.put("/scoring/api/scorecard/13", "{\"LowerBound\":0,\"UpperBound\":10,\"ScoringPrompt\":\"Your guess\","
                + "\"DecimalPlaces\":1,\"Open\":true,\"RoundId\":\"r2\"}");
        answers.put("/api/Register", "");
        // a player who gave an email before registers again silently
        RuntimeEnvironment.getApplication().getSharedPreferences("ScoringPrefs", Context.MODE_PRIVATE).edit()
                .putString("Email", "fan@example.org").putString("Name", "Fan").apply();
        FeatureServers.start("features.json");
        Activity card = FeatureServers.open(13);
        TextView prompt = card.findViewById(R.id.score_prompt);
        // The prompt only reads ScoringPrompt once the scorecard reply has loaded, so this wait
        // keeps the clicks below from running before loading.
        assertTrue(waitFor(() -> "Your guess".equals(prompt.getText().toString())));
        assertEquals(List.of("Submit", "Information", "Score history"), List.of(R.id.submit_button, R.id.instruction_button,
                R.id.history_button).stream().map(id -> ((TextView) card.findViewById(id)).getText().toString()).collect(Collectors.toList()));

        EditText score = card.findViewById(R.id.score_text);
        score.setText("12");
        card.findViewById(R.id.submit_button).performClick();
        // 12 is above UpperBound 10, so the submission is refused with a message that names both
        // bounds.
        assertTrue(waitFor(() -> "The score must be between 0 and 10.".equals(shownMessage())));

        score.setText("7.5");
        card.findViewById(R.id.submit_button).performClick();
        // 7.5 lies within 0 to 10 and has the one decimal place DecimalPlaces allows. request
        // returns the recorded body of that POST.
        String sent = request("POST /scoring/api/scorecard/13/round/r2/scores");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("7.5"));
        assertTrue(waitFor(() -> "Your score of 7.5 was submitted.".equals(shownMessage())));
        String registered = request("POST /api/Register");
        // The email stored in preferences must reach the registration body without the user
        // entering it.
        assertTrue(registered, registered.contains("fan@example.org"));
    }

    @Test
    public void closedRoundSendsNothing() throws Exception {
        answers.put("/scoring/api/scorecard/13", "{\"LowerBound\":0,\"UpperBound\":10,\"Open\":false,\"RoundId\":\"r2\"}");
        RuntimeEnvironment.getApplication().getSharedPreferences("ScoringPrefs", Context.MODE_PRIVATE).edit()
                .putString("Email", "fan@example.org").apply();
        FeatureServers.start("features.json");
        Activity card = FeatureServers.open(13);
        ((EditText) card.findViewById(R.id.score_text)).setText("5");
        card.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(() -> "Scoring is not open right now.".equals(shownMessage())));
        // With Open false the check stops before any score is posted, so no recorded request may
        // touch a scores path.
        assertEquals(0, FeatureServers.requests.stream().filter(r -> r.contains("/scores")).count());
    }
}
