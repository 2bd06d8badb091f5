package com.zenvevia.amp.lib.survey;

import com.zenvevia.amp.lib.item.Item;

/**
 * One answer of a survey question (table SurveyAnswer), listed like a menu item.
 */
public class SurveyAnswer extends Item {
}
