package com.zenvevia.amp.lib.qrcode.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view drawn over the camera preview of the QR scanner screen (layout barcode_capture).
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
