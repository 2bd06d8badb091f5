/*
 * Groups the supported event-name strings as constants on an annotation kept only in source, so
 * the constants stay usable while the annotation itself is absent at runtime.
 */
package com.zenvevia.amp.lib.analytics.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names of the supported Amp events.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventName {
    String PAGE_VIEW = "PageView";
    String AUTO_ADD = "AutoAdd";
    String AD_CLICK = "AdClick";
    String AD_VIEW = "AdView";
    String EVENT_FAVORITED = "EventFavorited";
    String EVENT_UNFAVORITED = "EventUnfavorited";
    String ERROR = "Error";
}
