/*
 * Exercises the data-collection forms 15 and 16 from features.json. A missing required field shows
 * a dialog naming it and posts nothing, and a filled form posts to the user-data service with the
 * form id at the end of the path. After a failed submit, clearing a field makes it required again.
 * A form saved with DataCollectionDBManager before the start is posted at the start and removed
 * from the table.
 */
package com.zenvevia.amp.lib.datacollection;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.idle;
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

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The data-collection form checks its required fields and posts them; a cached form goes at start. */
@RunWith(RobolectricTestRunner.class)
public class DataCollectionTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    /**
     * Returns the latest dialog's message text, or null when there is no dialog or no message
     * view.
     */
    private static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    @Test
    public void formPostsItsFieldsOnceTheRequiredOnesAreFilled() throws Exception {
        // An empty reply for the service path lets the post return; without it, as in the third
        // test, the submit fails.
        answers.put("/UserDataCollection.svc/appid/1/user/", "");
        FeatureServers.start("features.json");
        Activity form = FeatureServers.open(15);
        // The email field is looked up inside formContainer, where the form's fields are built.
        EditText email = form.findViewById(R.id.formContainer).findViewById(R.id.textView);
        assertEquals("Email", email.getHint().toString());

        form.findViewById(R.id.continueButton).performClick();
        // Lets the validation dialog show before its text is read.
        idle();
        assertTrue(dialogText(), dialogText().contains("Email"));
        // The empty required field stops the submit before any request reaches the service.
        assertTrue(FeatureServers.requests.stream().noneMatch(r -> r.contains("UserDataCollection")));

        email.setText("fan@example.org");
        form.findViewById(R.id.continueButton).performClick();
        // The assertNotNull below fails if no such post was recorded.
        String sent = request("POST /UserDataCollection.svc/appid/1/user/");
        assertNotNull(sent);
        // One path segment follows user/, then the form id 15; the entered value appears later in
        // the recorded request.
        assertTrue(sent, sent.matches("POST /UserDataCollection.svc/appid/1/user/[^/]+/15 .*fan@example.org.*"));
        assertEquals(DataCollectionFragment.FORM_RESULT_SUBMITTED, shadowOf(form).getResultCode());
        // True under key "15" in the DataCollectionSubmitted preferences marks the form as sent;
        // waited for since it can be written after the post.
        assertTrue(waitFor(() -> form.getSharedPreferences("DataCollectionSubmitted", Context.MODE_PRIVATE).getBoolean("15", false)));
    }

    @Test
    public void aFormWithoutFieldsIsSubmittedOnContinue() throws Exception {
        answers.put("/UserDataCollection.svc/appid/1/user/", "");
        FeatureServers.start("features.json");
        // With no fields there is nothing to validate, so Continue submits at once.
        Activity form = FeatureServers.open(16); // its formfields have no "Fields"
        form.findViewById(R.id.continueButton).performClick();
        assertEquals(DataCollectionFragment.FORM_RESULT_SUBMITTED, shadowOf(form).getResultCode());
    }

    @Test
    public void aFieldClearedAfterAFailedSubmitIsRequiredAgain() throws Exception {
        FeatureServers.start("features.json"); // the form service is not answered, so the submit fails
        Activity form = FeatureServers.open(15);
        EditText email = form.findViewById(R.id.formContainer).findViewById(R.id.textView);
        email.setText("fan@example.org");
        form.findViewById(R.id.continueButton).performClick();
        // Read from resources so the comparison follows the app's own error text.
        String failed = form.getString(R.string.userdata_submit_error_message);
        assertTrue(dialogText(), waitFor(() -> failed.equals(dialogText())));

        // Clearing after the failure checks that the required check runs again rather than reusing
        // the earlier filled state.
        email.setText("");
        form.findViewById(R.id.continueButton).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Email"));
    }

    @Test
    public void cachedFormIsSentAtTheNextStartAndForgotten() throws Exception {
        answers.put("/UserDataCollection.svc/appid/1/user/", "");
        // One field, "email", saved for form 15 before the start.
        DataCollectionDBManager.saveValuesToDataCollectionTable(15,
                List.of(new DataCollectionForm.SubmitObjectTO("email", "late@example.org")));
        FeatureServers.start("features.json");
        String sent = request("POST /UserDataCollection.svc/appid/1/user/");
        assertNotNull(sent);
        assertTrue(sent, sent.matches("POST /UserDataCollection.svc/appid/1/user/[^/]+/15 .*late@example.org.*"));
        // The table read returns null once the cached form is deleted.
        assertTrue(waitFor(() -> DataCollectionDBManager.getValuesFromDataCollectionTable() == null));
    }
}
