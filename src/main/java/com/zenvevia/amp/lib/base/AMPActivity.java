package com.zenvevia.amp.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;

import javax.inject.Inject;

/**
 * Base of the plain (non-fragment) screens. It builds the activity's Dagger component in onCreate
 * and hands the lifecycle, the common options menu and the background to the BaseActivityHelper.
 */
public class AMPActivity extends AppCompatActivity implements HasActivityComponent {

	@Inject
	protected BaseActivityHelper helper;

	private ActivityComponent component;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getComponent().inject(this);
		helper.onCreate();
	}

	/**
	 * Made on first use (a subclass may inject before onCreate) and kept before any injection: the
	 * helper it provides asks this activity for the component while it is being built.
	 */
	@Override
	public ActivityComponent getComponent() {
		if (component == null) {
			component = ((HasApplicationComponent) getApplication()).provideActivityComponent(this);
		}
		return component;
	}

	/** Hook for subclasses that style the action bar; the plain activity keeps the theme's. */
	protected void setupActionBar() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		helper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		helper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		helper.onPause();
	}

	@Override
	protected void onStop() {
		helper.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		helper.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return helper.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		helper.onPrepareOptionsMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return helper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		helper.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	public Intent getMainIntent() {
		return helper.getMainIntent();
	}

	public void setupBackground(View view) {
		helper.setupBackground(view, "bgimagepath", "backgroundcolor");
	}
}
