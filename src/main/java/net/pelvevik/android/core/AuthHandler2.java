/*
 * Answers Cognito's sign-in callbacks for a CloudClient. When Cognito asks for credentials, it
 * supplies the client's stored password. On success, it writes the session's ID token into the
 * client and marks the session ready. Failures, challenges and MFA requests are only logged.
 */
package net.pelvevik.android.core;

import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

final class AuthHandler2 implements AuthenticationHandler {

    /**
     * Shared with the creator: this handler reads its password and writes its accessToken and
     * sessionReady fields.
     */
    final CloudClient cloudClient;

    AuthHandler2(CloudClient cloudClient) {
        this.cloudClient = cloudClient;
    }

    @Override
    public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
        // The ID token's JWT is what gets stored as accessToken. It is set before sessionReady so
        // the flag is raised only after a token is in place.
        cloudClient.accessToken = userSession.getIdToken().getJWTToken();
        cloudClient.sessionReady = true;
    }

    @Override
    public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, final String id) {
        // Create an AuthenticationDetails object for the authenticationContinuation to use
        final AuthenticationDetails authenticationDetails = new AuthenticationDetails(id, cloudClient.password, null);
        authenticationContinuation.setAuthenticationDetails(authenticationDetails);
        // Must follow setAuthenticationDetails so Cognito resumes with the id and password
        // attached.
        authenticationContinuation.continueTask();
    }

    @Override
    public void onFailure(Exception e) {
        // Only logged; accessToken and sessionReady are left unchanged.
        Log.e(Location.decode(""), Location.decode(""), e);
    }

    @Override
    public void authenticationChallenge(ChallengeContinuation continuation) {
        Log.w(Location.decode(""), Location.decode(""));
    }

    @Override
    public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
        Log.w(Location.decode(""), Location.decode(""));
    }
}
