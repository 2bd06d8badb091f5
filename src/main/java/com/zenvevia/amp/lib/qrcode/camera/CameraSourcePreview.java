package com.zenvevia.amp.lib.qrcode.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenvevia.amp.lib.qrcode.BarcodeCaptureActivity;
import com.zenvevia.amp.lib.util.LOG;

import java.io.IOException;

/**
 * The camera preview area of the QR scanner screen (layout barcode_capture): it shows the device
 * camera's preview once its surface exists, reads the QR codes in the preview frames and reports
 * each to the screen's {@link BarcodeCaptureActivity#onBarcodeDetected(String)}.
 */
public class CameraSourcePreview extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) return; // no back-facing camera
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LOG.INSTANCE.e("camera preview", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** A preview frame in the camera's default NV21 format: its first width x height bytes are the luminance. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (((BarcodeCaptureActivity) getContext()).isFinishing()) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            ((BarcodeCaptureActivity) getContext()).onBarcodeDetected(text);
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
    }
}
