package com.zenvevia.amp.lib.qrcode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.badge.BadgesManager;
import com.zenvevia.amp.lib.constant.ItemExtraProperty;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;

import javax.inject.Inject;

/**
 * The QR code scanner screen (item type "qrcodescanner"). The camera preview reports each code
 * it reads to {@link #onBarcodeDetected(String)}.
 */
public class BarcodeCaptureActivity extends AppCompatActivity implements HasActivityComponent {

	@Inject
	NavigationManager navManager;

	private ActivityComponent component;
	private BadgesManager badgesManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		component = ((HasApplicationComponent) getApplication()).provideActivityComponent(this);
		component.inject(this);
		setContentView(R.layout.barcode_capture);
		badgesManager = new BadgesManager(PreferenceManager.getDefaultSharedPreferences(this));
	}

	@Override
	public ActivityComponent getComponent() {
		return component;
	}

	/**
	 * A page whose QRCodeString property is the code is a scavenger-hunt badge: it is recorded as
	 * received (LoadingActivity reports it to the server) and opened. Any other code that is a web
	 * address opens in the browser.
	 */
	public void onBarcodeDetected(String text) {
		Item page = ItemManager.getItemWithIEP(ItemExtraProperty.QR_CODE_STRING, text);
		if (page != null && page.getId() != 0) {
			if (!badgesManager.isBadgeReceived(page)) {
				badgesManager.saveReceivedBadgeItem(page, text);
			}
			Intent intent = navManager.getIntentForItem(page);
			if (intent != null) {
				startActivity(intent);
			}
			finish();
		} else if (text.startsWith("http://") || text.startsWith("https://")) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
			finish();
		}
	}
}
