/*
 * Logs a member in through the login item (80), then opens the member-card item (81). It checks
 * the SOAP request body and what the card shows. answers sets the envelope returned for
 * /MemberAuth.asmx: either a result whose Name is Base64-encoded, or a fault. requests is cleared
 * before each test so that FeatureServers.request finds that test's own POST.
 */
package com.zenvevia.amp.lib.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.widget.EditText;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member login against the SOAP auth stand-in, then the member card with the name it returned. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @BeforeClass
    public static void serve() throws Exception {
        FeatureServers.serve("schedule/d-venue.json");
    }

    @Before
    public void forgetEarlierRequests() {
        // each test looks for its own login request
        FeatureServers.requests.clear();
    }

    @AfterClass
    public static void stop() {
        FeatureServers.stop();
    }

    /**
     * NO_WRAP keeps the encoding on one line with no trailing newline, so it can be compared
     * inside the <oAuth> element and embedded in the JSON Name field.
     */
    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    @Test
    public void loginSendsTheEncodedIdsAndTheCardShowsTheReturnedName() throws Exception {
        // The Name is sent Base64-encoded, so the card can show the plain name only if the app
        // decodes it.
        FeatureServers.answers.put("/MemberAuth.asmx", "<soap:Envelope><soap:Body><userAuthResponse><userAuthResult>[{\"Name\":\""
                + b64("Ada Lovelace") + "\",\"Role\":2}]</userAuthResult></userAuthResponse></soap:Body></soap:Envelope>");
        FeatureServers.start();
        Activity login = FeatureServers.launch(FeatureServers.route(80));
        ((EditText) login.findViewById(R.id.member_id)).setText("M1001");
        ((EditText) login.findViewById(R.id.last4_ssn)).setText("1234");
        login.findViewById(R.id.login_button).performClick();
        String request = FeatureServers.request("POST /MemberAuth.asmx");
        // Each ID is encoded separately and the two are joined by a comma, e.g. b64("M1001") + ","
        // + b64("1234"). All recorded requests form the failure message.
        assertTrue(FeatureServers.requests.toString(), request != null && request.contains("<oAuth>" + b64("M1001") + "," + b64("1234") + "</oAuth>"));
        // The response is handled off the click, so the test polls until the login screen
        // finishes.
        assertTrue(FeatureServers.waitFor(login::isFinishing));

        Activity card = FeatureServers.launch(FeatureServers.route(81));
        List<String> texts = FeatureServers.texts(card.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Ada Lovelace", "M1001", "2027")));
    }

    @Test
    public void aRejectedLoginLeavesTheCardWithoutTheMemberId() throws Exception {
        FeatureServers.answers.put("/MemberAuth.asmx", "<soap:Envelope><soap:Body><soap:Fault><faultstring>Unknown member"
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>");
        FeatureServers.start();
        Activity login = FeatureServers.launch(FeatureServers.route(80));
        ((EditText) login.findViewById(R.id.member_id)).setText("M2002");
        ((EditText) login.findViewById(R.id.last4_ssn)).setText("9876");
        login.findViewById(R.id.login_button).performClick();
        // A fault still finishes the login screen, so only the card's content tells the two
        // outcomes apart.
        assertTrue(FeatureServers.waitFor(login::isFinishing));

        Activity card = FeatureServers.launch(FeatureServers.route(81));
        List<String> texts = FeatureServers.texts(card.getWindow().getDecorView());
        // After a fault, the entered member id is not shown on the card.
        assertFalse(texts.toString(), texts.contains("M2002"));
    }
}
