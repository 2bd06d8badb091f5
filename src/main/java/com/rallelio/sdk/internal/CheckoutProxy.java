/*
 * Wraps a WebViewActivity behind the public CheckoutInterface, so callers hold only this
 * package-private proxy. Every method reads the referent once into a local, so a single call
 * either runs fully on one activity or does nothing. After destroy() clears the reference, all
 * setters do nothing and getViewContainer returns null, just as when the activity has been
 * collected.
 */
package com.rallelio.sdk.internal;

import android.widget.RelativeLayout;

import com.rallelio.sdk.checkout.Card;
import com.rallelio.sdk.checkout.CheckoutInterface;

import java.lang.ref.WeakReference;

/**
 * CheckoutProxy forwards the CheckoutInterface calls to the
 * WebViewActivity.
 *
 * It utilizes a weak reference to the underlying WebViewActivity
 * so the activity is not leaked.
 *
 * If attempting to make a call to the WebViewActivity and
 * its weak reference is null, the method will silently no-op.
 */
class CheckoutProxy implements CheckoutInterface {
    /**
     * Package-private and mutable; destroy() clears the referent rather than replacing the field,
     * so the same proxy stays callable as a no-op.
     */
    WeakReference<WebViewActivity> activityWeakReference;

    CheckoutProxy(WebViewActivity _interface) {
        activityWeakReference = new WeakReference<>(_interface);
    }

    /**
     * Stops calls from reaching the activity even while it is still alive; nothing in this class
     * sets a new referent afterwards.
     */
    void destroy() {
        activityWeakReference.clear();
    }

    @Override
    public void setTitle(String title) {
        // Read the reference once, because a second get() after the null check could return null
        // if the activity were collected in between.
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.setTitle(title);
    }

    @Override
    public void setTitleColor(int titleColor) {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.setTitleColor(titleColor);
    }

    @Override
    public void setSubTitle(String subTitle) {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.setSubTitle(subTitle);
    }

    @Override
    public void setSubTitleColor(int subTitleColor) {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.setSubTitleColor(subTitleColor);
    }

    @Override
    public void setTopBarColor(int color) {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.setTopBarColor(color);
    }

    @Override
    public void setTopBarTintColor(int color) {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.setTopBarTintColor(color);
    }

    @Override
    public void setBottomBarColor(int color) {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.setBottomBarColor(color);
    }

    @Override
    public void setBottomBarTintColor(int color) {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.setBottomBarTintColor(color);
    }

    @Override
    public RelativeLayout getViewContainer() {
       WebViewActivity activity = activityWeakReference.get();
       // Callers must handle null here, which means the activity was collected or destroy() has
       // run.
       return activity != null ? activity.getViewContainer() : null;
    }

    @Override
    public void setActiveCard(Card card) {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.setActiveCard(card);
    }

    @Override
    public void showActiveCard() {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.showActiveCard();
    }

    @Override
    public void hideActiveCard() {
        WebViewActivity activity = activityWeakReference.get();
        if (activity != null) activity.hideActiveCard();
    }
}
