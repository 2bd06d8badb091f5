/*
 * Base activity for expandable-list screens. onCreate gets a per-activity component from the
 * Application, injects this activity through it, and only then starts the injected
 * BaseActivityHelper. Each later lifecycle step, the options menu and activity results are passed
 * on to that helper. On create, start, resume and pause the helper runs after the framework's
 * step. On stop and destroy it runs before, so it tears down while the framework still treats the
 * activity as live.
 */
package com.zenvevia.amp.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;

import javax.inject.Inject;

/**
 * Base of the screens that show an expandable list. Lifecycle and options menu go through the
 * BaseActivityHelper, as in AMPActivity.
 */
public class AMPExpandableListActivity extends AppCompatActivity implements HasActivityComponent {

	@Inject
	protected BaseActivityHelper helper;

	private ActivityComponent component;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws ClassCastException unless the Application implements HasApplicationComponent. The
		// component is kept for getComponent, which AmpAdapter uses to inject itself on first use.
		component = ((HasApplicationComponent) getApplication()).provideActivityComponent(this);
		component.inject(this);
		// helper is null until inject returns, so this call must stay after it.
		helper.onCreate();
	}

	@Override
	public ActivityComponent getComponent() {
		return component;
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
	public boolean onOptionsItemSelected(MenuItem item) {
		// The framework handles the item only when the helper returns false.
		return helper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		helper.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
}
