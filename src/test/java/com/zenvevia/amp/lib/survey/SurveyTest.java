/*
 * Drives the survey item 12 through one session. Canned answers make the start path return session
 * id 77, and each answer click must then send a request under session/77/. openSurvey holds the
 * shared setup: it registers the answers, starts FeatureServers, opens the item and waits for the
 * first title. A second test holds back AsyncTask work until the activity is destroyed, and a
 * third uses the Back menu item to return to the first question. stop runs after each test to shut
 * FeatureServers down.
 */
package com.zenvevia.amp.lib.survey;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.request;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Queue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The survey item shows its synced questions one at a time and sends each answer. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    /** Opens the survey, which starts a session, and waits for its first question. */
    private static Activity openSurvey() throws Exception {
        // The start path answers 77, so every answer request checked later must begin with
        // session/77/. The session prefix answers an empty body.
        answers.put("/Survey.svc/surveys/submit/12/start", "77");
        answers.put("/Survey.svc/surveys/submit/session/", "");
        FeatureServers.start("features.json");
        Activity survey = FeatureServers.open(12);
        TextView title = survey.findViewById(R.id.title_1);
        // waitFor gives a boolean that assertTrue checks, so a first question that never arrives
        // fails here.
        assertTrue(waitFor(() -> "Best seat?".equals(title.getText().toString())));
        return survey;
    }

    @Test
    public void answersGoToTheSessionTheSurveyStartedThenThanks() throws Exception {
        Activity survey = openSurvey();
        TextView title = survey.findViewById(R.id.title_1);
        assertEquals("Question 1 of 2", ((TextView) survey.findViewById(R.id.progress_label_1)).getText().toString());
        assertNotNull(request("GET /Survey.svc/surveys/submit/12/start"));

        ListView list = survey.findViewById(android.R.id.list);
        // The first question has two answer rows. Clicking row 1 must send a request ending in
        // 602, and row 0 of the second question one ending in 603.
        assertEquals(2, list.getAdapter().getCount());
        // with no cell text colour set, the answers keep the layout's colour, which shows
        assertNotEquals(0, Color.alpha(((TextView) list.getAdapter().getView(0, null, list)).getCurrentTextColor()));
        // The position passed here, 1, matches the row whose view is passed in.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertNotNull(request("GET /Survey.svc/surveys/submit/session/77/602"));
        assertTrue(waitFor(() -> "Come again?".equals(title.getText().toString())));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertNotNull(request("GET /Survey.svc/surveys/submit/session/77/603"));
        TextView thanks = survey.findViewById(R.id.thank_you_message);
        assertTrue(waitFor(() -> thanks.getVisibility() == View.VISIBLE));
        assertEquals("Thank you for taking the survey!", thanks.getText().toString());
    }

    @Test
    public void leavingBeforeTheQuestionsComeClosesCleanly() throws Exception {
        answers.put("/Survey.svc/surveys/submit/12/start", "77");
        FeatureServers.start("features.json");
        Intent open = FeatureServers.route(12);
        Queue<Runnable> background = new ArrayDeque<>();
        // Tasks handed to AsyncTask are queued here and not run, so the activity can be paused,
        // stopped and destroyed while its setup work is still waiting.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<Activity> survey = FeatureServers.controller(open);
        survey.pause().stop().destroy();
        // the setup task ends only after the user has left
        while (!background.isEmpty()) background.poll().run();
        // Idling lets any main-thread follow-up of the late task run after destruction. The test
        // then only needs the start request to have been made without anything throwing.
        FeatureServers.idle();
        assertNotNull(request("GET /Survey.svc/surveys/submit/12/start"));
    }

    @Test
    public void backOnTheSecondQuestionShowsTheFirstAgain() throws Exception {
        Activity survey = openSurvey();
        TextView title = survey.findViewById(R.id.title_1);
        ListView list = survey.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertTrue(waitFor(() -> "Come again?".equals(title.getText().toString())));

        shadowOf(survey).clickMenuItem(2); // Back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the question slides out and in
        // After Back and the slide, both the title and the progress label must show the first
        // question again.
        assertEquals("Best seat?", title.getText().toString());
        assertEquals("Question 1 of 2", ((TextView) survey.findViewById(R.id.progress_label_1)).getText().toString());
    }
}
