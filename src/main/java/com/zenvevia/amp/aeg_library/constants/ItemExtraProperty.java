/*
 * Groups the string keys used to look up extra item properties, such as several colors and two
 * item or content ids.
 */
package com.zenvevia.amp.aeg_library.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation from compiled classes, while its fields remain ordinary
 * compile-time string constants.
 */
@Retention(RetentionPolicy.SOURCE)
@SuppressWarnings("unused")
public @interface ItemExtraProperty {

    String BACKGROUND_COLOR = "BackgroundColor";
    String BUTTON_COLOR = "ButtonColor";
    String BUTTON_PRESSED_COLOR = "ButtonPressedColor";
    String BUTTON_TEXT_COLOR = "ButtonTextColor";
    String ITEM_TEXT_COLOR = "ItemTextColor";
    String WRISTBAND_TAC = "WristbandActivationTsAndCsItemID";
    String CUSTOM_CONTENT_ID = "customcontentid";
    String BUTTON_PRESSED_TEXT_COLOR = "ButtonPressedTextColor";

}
