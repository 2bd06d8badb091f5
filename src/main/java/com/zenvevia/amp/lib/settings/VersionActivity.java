/*
 * Builds its single TextView in code instead of inflating a layout. The text comes from the
 * version_text format string, filled with the version name and LibraryApplication.version. The
 * screen closes when the action bar's up arrow is pressed.
 */
package com.zenvevia.amp.lib.settings;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.util.PxConverter;

/**
 * The "Version" row of the side menu: shows the app's version name and code.
 */
public class VersionActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.version_title);
		// Some themes give no action bar, and this check prevents a NullPointerException there.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		TextView text = new TextView(this);
		// setPadding takes pixels, so the 16 dp value is converted first.
		int padding = (int) PxConverter.convertDpToPixel(16);
		text.setPadding(padding, padding, padding, padding);
		text.setGravity(Gravity.CENTER_HORIZONTAL);
		// Sized in sp so the text follows the user's font-size setting.
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		text.setText(getString(R.string.version_text, LibraryApplication.getAppVersionName(),
				LibraryApplication.version));
		setContentView(text);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up is handled as back: finish returns to whichever screen opened this one. Every other
		// menu item goes to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
