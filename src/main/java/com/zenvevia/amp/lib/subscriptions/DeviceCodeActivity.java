/*
 * Shows the device identifier from Messaging both as text and as a QR code sized to half the
 * screen width. onCreate inflates the layout and encodes the identifier through encodeAsBitmap. If
 * an app-domain setting gives a banner URL, it loads that image and, once it arrives, repositions
 * the code layout beneath it; otherwise it pulls the code container upward with a negative top
 * margin. A failed QR encoding leaves the image view empty while the text still shows.
 */
package com.zenvevia.amp.lib.subscriptions;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.util.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class DeviceCodeActivity extends AmpFragmentActivity {
	public static final String DEVICE_CODE_TITLE_ADS = "DeviceCodeTitle";
    protected ImageView mDeviceCodeImageview;
    protected ImageView mBannerImageView;
    protected LinearLayout mDeviceCodeLayout;
    protected TextView mDeviceCodeTextview;
    protected LinearLayout mDeviceCodeContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_code);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mBannerImageView = findViewById(R.id.device_code_banner_imageview);
        mDeviceCodeImageview =  (ImageView)findViewById(R.id.device_code_imageview);
        mDeviceCodeLayout = (LinearLayout)findViewById(R.id.device_code_layout);

        String deviceCode = Messaging.getDeviceId();

        // WriterException is swallowed and a null bitmap is skipped, so the screen still shows the
        // code as text when encoding fails.
        try {
        	Bitmap bitmap = encodeAsBitmap(deviceCode);
        	if (null != bitmap)
        		mDeviceCodeImageview.setImageBitmap(bitmap);
        }
        catch (WriterException e) {}

        mDeviceCodeTextview = (TextView)findViewById(R.id.device_code_textview);
        mDeviceCodeTextview.setText(deviceCode);
        // The image view's parent is cast to LinearLayout. The else branch casts that container's
        // own layout params to LinearLayout.LayoutParams, so the container must also sit inside a
        // LinearLayout.
        mDeviceCodeContainer = (LinearLayout)mDeviceCodeImageview.getParent();
        String imageUrl = SettingsManager.getAppDomainSetting("DeviceCodeBrandedHeaderURL", "");
        if(!Utils.isNullOrEmpty(imageUrl)){
            // The callback runs once the drawable is available. It shows the banner, resets the
            // container to full width and wrapped height, and pins the code layout to the top
            // centre using FrameLayout params, so that layout's parent is expected to be a
            // FrameLayout.
            ImageFinder.getDrawable(imageUrl, drawable -> {
                mBannerImageView.setImageDrawable(drawable);
                mBannerImageView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams scrollViewParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                mDeviceCodeContainer.setLayoutParams(scrollViewParams);
                FrameLayout.LayoutParams dialogParams =
                        new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                dialogParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                mDeviceCodeLayout.setLayoutParams(dialogParams);
            });
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDeviceCodeContainer.getLayoutParams();
            // Top margin is minus 15 percent of screen width. For a 1080-pixel width, 1080 * -1.0
            // * 0.15 = -162, so the container is drawn 162 pixels higher.
            layoutParams.setMargins(0, (int) ((DeviceInfo.getScreenWidth() * -1.0) * 0.15), 0, 0);
            mDeviceCodeContainer.setLayoutParams(layoutParams);
        }
    }

    Bitmap encodeAsBitmap(String str) throws WriterException {
		final int WHITE = 0xFFFFFFFF;
		final int BLACK = 0xFF000000;
		BitMatrix result;
		// Requested QR side is half the screen width, for example 540 pixels on a 1080-pixel
		// screen; width and height are the same value.
		int size = DeviceInfo.getScreenWidth()/2;

		try {
			result = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, size, size, null);
		}
		catch (IllegalArgumentException iae) {
			return null;
		}

		int w = result.getWidth();
		int h = result.getHeight();
		int[] pixels = new int[w * h];
	    // Copies the matrix row by row into a flat ARGB array at index y * w + x, with set modules
	    // opaque black and all others opaque white.
	    for (int y = 0; y < h; y++) {
	      int offset = y * w;
	      for (int x = 0; x < w; x++) {
	        pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
	      }
	    }
	    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	    bitmap.setPixels(pixels, 0, size, 0, 0, w, h);
	    return bitmap;
	}
}
