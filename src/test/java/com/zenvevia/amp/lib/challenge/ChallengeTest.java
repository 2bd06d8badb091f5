/*
 * Drives the challenge screens with Robolectric over content served from schedule/d-venue.json,
 * set up once for the class and stopped after it. The first test follows route 50 from the
 * instructions to the trivia list, one question and the completion screen, checking that the route
 * changes once the instructions were shown and that objective 51 is saved as PASSED. The second
 * opens objective 98 directly and checks that its submit saves no status.
 */
package com.zenvevia.amp.lib.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A trivia challenge from its instructions to a passed question and the completion screen. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    @BeforeClass
    public static void serve() throws Exception {
        // Runs once before both tests, so each test's start uses the same served content.
        FeatureServers.serve("schedule/d-venue.json");
    }

    @AfterClass
    public static void stop() {
        FeatureServers.stop();
    }

    @Test
    public void instructionsStartTheTriviaWhoseRightAnswerPassesAndCompletesTheChallenge() throws Exception {
        FeatureServers.start();
        // route(50) gives the intent the app opens for item 50; the first time that is the
        // instructions screen.
        Activity instructions = FeatureServers.launch(FeatureServers.route(50));
        assertEquals(ChallengeInstructionsActivity.class, instructions.getClass());
        instructions.findViewById(R.id.challenge_instructions_btn).performClick();
        // next returns the activity intent that the button click started.
        Intent list = FeatureServers.next();
        assertEquals(ChallengeObjectiveTriviaListActivity.class.getName(), list.getComponent().getClassName());
        // once shown, the instructions are skipped
        assertEquals(ChallengeObjectiveTriviaListActivity.class.getName(), FeatureServers.route(50).getComponent().getClassName());

        Activity trivia = FeatureServers.launch(list);
        // Launching the list starts the question screen by itself, read with next.
        Intent question = FeatureServers.next();
        assertEquals(ChallengeObjectiveDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("question", question.getStringExtra("objectivetype"));
        Activity detail = FeatureServers.launch(question);
        ListView answers = detail.findViewById(android.R.id.list);
        assertEquals(2, answers.getCount());
        answers.getChildAt(1).performClick(); // "45 m", the right one
        detail.findViewById(R.id.challenge_detail_submit_btn).performClick();
        // Submitting the chosen right answer saves PASSED for objective 51.
        assertEquals("PASSED", ChallengeObjectiveDBManager.getObjectiveStatusValue(51));
        // The same button, now labelled for finishing, closes the detail screen.
        detail.findViewById(R.id.challenge_detail_submit_btn).performClick(); // "Done"
        assertTrue(detail.isFinishing());

        // Handing RESULT_OK for the question back to the list makes it start the completion
        // screen.
        shadowOf(trivia).receiveResult(question, Activity.RESULT_OK, null);
        assertEquals(ChallengeCompletionActivity.class.getName(), FeatureServers.next().getComponent().getClassName());
    }

    @Test
    public void aCheckInBeforeTheDeviceHasALocationLeavesTheObjectiveOpen() throws Exception {
        FeatureServers.start();
        // The root challenge id 97 is put on the route intent for objective 98.
        Activity detail = FeatureServers.launch(FeatureServers.route(98).putExtra("ChallengeRootId", 97));
        detail.findViewById(R.id.challenge_detail_submit_btn).performClick();
        // With no device location the check-in saves nothing, so the status read is null.
        assertNull(ChallengeObjectiveDBManager.getObjectiveStatusValue(98));
    }
}
