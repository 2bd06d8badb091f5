// Stand-in for the checkout SDK's WebViewActivity (its hosted checkout screen); called members only.
package com.rallelio.sdk.internal;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.rallelio.sdk.checkout.Card;

/**
 * Keeps the values that CheckoutProxy forwards; the hosted checkout page itself is not rebuilt.
 */
public class WebViewActivity extends Activity {
    private String subTitle;
    private int subTitleColor;
    private int topBarColor;
    private int topBarTintColor;
    private int bottomBarColor;
    private int bottomBarTintColor;
    private RelativeLayout viewContainer;
    private Card activeCard;
    private boolean activeCardShown;

    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void setTitleColor(int titleColor) {
        super.setTitleColor(titleColor);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public void setTopBarColor(int color) {
        this.topBarColor = color;
    }

    public void setTopBarTintColor(int color) {
        this.topBarTintColor = color;
    }

    public void setBottomBarColor(int color) {
        this.bottomBarColor = color;
    }

    public void setBottomBarTintColor(int color) {
        this.bottomBarTintColor = color;
    }

    public RelativeLayout getViewContainer() {
        if (viewContainer == null) {
            viewContainer = new RelativeLayout(this);
        }
        return viewContainer;
    }

    public void setActiveCard(Card card) {
        this.activeCard = card;
    }

    public void showActiveCard() {
        activeCardShown = activeCard != null;
    }

    public void hideActiveCard() {
        activeCardShown = false;
    }
}
