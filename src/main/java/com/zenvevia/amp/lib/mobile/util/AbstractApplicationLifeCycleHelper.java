package com.zenvevia.amp.lib.mobile.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Bundle;

/**
 * Tells the application when it comes to the foreground and when it goes to the background. It
 * watches activity starts itself; the application passes its onTrimMemory levels to
 * handleOnTrimMemory, where TRIM_MEMORY_UI_HIDDEN marks that its UI is no longer shown.
 */
public abstract class AbstractApplicationLifeCycleHelper implements Application.ActivityLifecycleCallbacks {

    private boolean inForeground = false;

    public AbstractApplicationLifeCycleHelper(final Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Called when the first activity starts after the app was in the background (or not yet shown).
     */
    protected abstract void applicationEnteredForeground();

    /**
     * Called once the app's UI is hidden.
     */
    protected abstract void applicationEnteredBackground();

    public void handleOnTrimMemory(final int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && inForeground) {
            inForeground = false;
            applicationEnteredBackground();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!inForeground) {
            inForeground = true;
            applicationEnteredForeground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
