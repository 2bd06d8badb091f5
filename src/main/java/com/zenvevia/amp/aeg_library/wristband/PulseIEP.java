/*
 * Groups string key names for the Pulse integration: OAuth client values, the API base URL, terms,
 * privacy and SMS text entries, the event id, iframe settings and API login values. SOURCE
 * retention means the annotation type is discarded after compilation, and only its compile-time
 * constant values matter where they are used.
 */
package com.zenvevia.amp.aeg_library.wristband;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PulseIEP {

    /**
     * The values are key names, not the credentials themselves.
     */
    String AUTH_CLIENT_ID = "PulseoAuthClientID";
    String AUTH_CLIENT_SECRET = "PulseoAuthClientSecret";
    String API_BASE_URL = "PulseAPIBaseURL";
    String PULSE_TERMS = "ElevateWristbandActivationSMSOptInTermsOfUseURL";
    String PULSE_PRIVACY = "ElevateWristbandActivationSMSOptInPrivacyPolicyURL";
    String PULSE_SMS_POLICY = "ElevateWristbandSMSTermsText";
    String PULSE_SMS_TERMS = "WristbandActivationTsAndCsItemID";
    String PULSE_WRISTBAND_POLICY = "ElevateWristbandPolicyText";
    // Event details
    String EVENT_ID = "PulseEventID";

    // IFrame keys
    String PULSE_IFRAME_ENABLED = "PulseIFrameEnabled";
    String PULSE_IFRAME_URL = "PulseIFrameUrl";

    // API credentials
    String API_USERNAME = "PulseAPIUsername";
    String API_PASSWORD = "PulseAPIPassword";
}
