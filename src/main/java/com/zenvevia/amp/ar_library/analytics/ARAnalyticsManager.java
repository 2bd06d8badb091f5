/*
 * Adds one AR report to the shared analytics manager: each 2D object tap is logged as a PageView
 * event in category ARMap, labelled by the object's name.
 */
package com.zenvevia.amp.ar_library.analytics;

import com.zenvevia.amp.lib.analytics.AnalyticsManagerImpl;
import com.zenvevia.amp.lib.analytics.event.AmpEvent;

public class ARAnalyticsManager extends AnalyticsManagerImpl {
    public void reportTap2Dobject(final String objectName) {
        final AmpEvent ampEvent = new AmpEvent.Builder().setName("PageView")
                .setCategory("ARMap").setAction("2DObjectTap").setLabel(objectName).build();
        this.logEvent(ampEvent);
    }
}
