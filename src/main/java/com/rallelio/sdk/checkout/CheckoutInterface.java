/*
 * Declares the title, subtitle and bar color setters, a view container accessor, and the active
 * card controls that checkout screen customization goes through.
 */
package com.rallelio.sdk.checkout;

import android.widget.RelativeLayout;

/**
 * CheckoutInterface exposes imperative methods to customize
 * the checkout Activity.
 */
public interface CheckoutInterface {
    void setTitle(String title);

    void setTitleColor(int titleColor);

    void setSubTitle(String subTitle);

    void setSubTitleColor(int subTitleColor);

    void setTopBarColor(int color);

    void setTopBarTintColor(int color);

    void setBottomBarColor(int color);

    void setBottomBarTintColor(int color);

    /**
     * May return null; the proxy returns null once its activity is gone.
     */
    RelativeLayout getViewContainer();

    void setActiveCard(Card card);

    void showActiveCard();

    void hideActiveCard();
}
