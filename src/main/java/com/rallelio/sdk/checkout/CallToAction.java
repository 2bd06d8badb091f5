package com.rallelio.sdk.checkout;

/**
 * CallToAction holds the icon, text and text color of an
 * element in a checkout view.
 */
public class CallToAction {
    private int icon;
    private String text;
    private int textColor;

    /**
     * Fields are set only here and no setters exist, so a CallToAction cannot change after
     * construction.
     */
    public CallToAction(int icon, String text, int textColor) {
        this.icon = icon;
        this.text = text;
        this.textColor = textColor;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }
}
