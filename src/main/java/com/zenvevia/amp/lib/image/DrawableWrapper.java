package com.zenvevia.amp.lib.image;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

/**
 * Sets drawables on views and menu items in one place.
 */
public class DrawableWrapper {

    /** Sets the drawable as the view's background; null clears it. */
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** A menu item has no background, so the drawable becomes its icon. */
    public static void setBackgroundDrawableForMenuItem(MenuItem menuItem, Drawable drawable) {
        menuItem.setIcon(drawable);
    }
}
