/*
 * Stand-in for the ZXing Barcode Scanner app's com.google.zxing.client.android.ViewfinderView
 * (app source, not a published library), called members only: the plain view that the qr_capture
 * layout and its binding name.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
