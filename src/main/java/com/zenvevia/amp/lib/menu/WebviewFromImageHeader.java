/*
 * Builds a one-screen browser. onCreate inflates the layout, sets the title from the intent, turns
 * on JavaScript and DOM storage, and then loads the intent's URL. The up arrow closes the screen,
 * and Back moves through the page history before it leaves.
 */
package com.zenvevia.amp.lib.menu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.databinding.OldWebviewImageHeaderBinding;

/**
 * Opens the link of a tapped header image (extra "Url") in a web view, titled with the extra
 * "pageTitle".
 */
public class WebviewFromImageHeader extends AppCompatActivity {

	private OldWebviewImageHeaderBinding binding;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = OldWebviewImageHeaderBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Without this extra, the activity keeps whatever title it already has.
		String title = getIntent().getStringExtra("pageTitle");
		if (title != null) {
			setTitle(title);
		}
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		binding.webview.getSettings().setJavaScriptEnabled(true);
		binding.webview.getSettings().setDomStorageEnabled(true);
		// Links inside the page stay in this view.
		binding.webview.setWebViewClient(new WebViewClient());
		// A missing "Url" extra leaves the view blank instead of failing.
		String url = getIntent().getStringExtra("Url");
		if (url != null) {
			binding.webview.loadUrl(url);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back first steps through the pages visited inside the view; only when no history is left
		// does the activity close.
		if (binding.webview.canGoBack()) {
			binding.webview.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
