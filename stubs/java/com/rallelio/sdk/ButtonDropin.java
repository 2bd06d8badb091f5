// Stand-in for the drop-in button SDK's ButtonDropin view; called members only. The SDK's offer
// service is not rebuilt: no offer can be had, so preparation always reports "not ready".
package com.rallelio.sdk;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A view that shows a partner offer once prepared for a context.
 */
public class ButtonDropin extends TextView {

    public interface Listener {
        void onPrepared(boolean isReady);

        void onClick(ButtonDropin buttonDropin);
    }

    private String buttonId;
    private int iconSize;

    public ButtonDropin(Activity activity) {
        super(activity);
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    /**
     * Asks for an offer for the context. Without the offer service there is none: the view stays
     * hidden and the listener hears "not ready" on the main thread.
     */
    public void prepareForDisplay(ButtonContext context, final Listener listener) {
        setVisibility(GONE);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPrepared(false));
    }

    public void setTextColorStates_Button(ColorStateList colors) {
        setTextColor(colors);
    }

    public void setIconSize_Button(int iconSize) {
        this.iconSize = iconSize;
    }

    public void setPadding_Button(int padding) {
        setCompoundDrawablePadding(padding);
    }

    public void setGravity_Button(int gravity) {
        setGravity(gravity);
    }
}
