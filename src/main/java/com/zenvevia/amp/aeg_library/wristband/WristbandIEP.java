/*
 * Holds the item extra property keys for the header images and headline texts of the activation
 * form and success screens; WristbandCongratsFragment reads the two success keys from its Item.
 */
package com.zenvevia.amp.aeg_library.wristband;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WristbandIEP {

    String FORM_HEADER_IMAGE = "ElevateWristbandActivationFormHeaderImage";
    String FORM_HEADLINE_TEXT = "ElevateWristbandActivationFormHeadlineText";
    String SUCCESS_HEADER_IMAGE = "ElevateWristbandActivationSuccessHeaderImage";
    String SUCCESS_HEADLINE_TEXT = "ElevateWristbandActivationSuccessHeadlineText";
}
