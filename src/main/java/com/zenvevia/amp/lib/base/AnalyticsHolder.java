/*
 * No-op analytics hooks that AmpListFragment calls on page start, resume and pause.
 */
package com.zenvevia.amp.lib.base;

import com.zenvevia.amp.lib.item.Item;

public class AnalyticsHolder {
    public void onCreateActivity(Item rootItem) {}

    public void onCreateActivity(String name) {}

    public void onResumeActivity() {}

    public void onPauseActivity() {}
}
