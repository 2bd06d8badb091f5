/*
 * Base activity for single-list screens. Like the expandable-list base, it builds its component
 * from the Application, injects itself, and forwards lifecycle, menu and result calls to
 * BaseActivityHelper in the same order. It adds a lazily found ListView with the id
 * android.R.id.list, which setListAdapter fills. The helper also gets a pass over the menu before
 * it is prepared for display. Two further methods hand header HTML and background setup to other
 * code.
 */
package com.zenvevia.amp.lib.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;

import javax.inject.Inject;

/**
 * Base of the screens that show one list. The layout must hold a ListView with the id
 * {@code @android:id/list}. Lifecycle and options menu go through the BaseActivityHelper, as in
 * AMPActivity.
 */
public class AMPListActivity extends AppCompatActivity implements HasActivityComponent {

	@Inject
	protected BaseActivityHelper helper;
	@Inject
	protected ServiceManager serviceManager;

	/** Id of the item whose children the list shows. */
	protected int rootId;

	private ActivityComponent component;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		component = ((HasApplicationComponent) getApplication()).provideActivityComponent(this);
		component.inject(this);
		helper.onCreate();
	}

	@Override
	public ActivityComponent getComponent() {
		return component;
	}

	public ListView getListView() {
		// Only a found view is cached. Called before setContentView, findViewById gives null, and
		// the next call looks again.
		if (listView == null) {
			listView = (ListView) findViewById(android.R.id.list);
		}
		return listView;
	}

	public void setListAdapter(ListAdapter adapter) {
		// Throws NullPointerException when the layout has no view with that id. The cast in
		// getListView throws ClassCastException when that view is not a ListView.
		getListView().setAdapter(adapter);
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
		// The helper's return value is dropped; the framework's answer decides whether the menu
		// shows.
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

	/**
	 * @return the header item's HTML content, formatted for a WebView.
	 */
	public static String getHeaderHtml(int itemId, String content, Activity act) {
		// Header HTML is built the same way as for the expandable-list fragment.
		return AmpExpandableListFragment.getHeaderHtml(itemId, content, act);
	}

	public void setupBackground(View view) {
		// The two names go to the helper as they stand; it decides how they set the view's
		// background.
		helper.setupBackground(view, "bgimagepath", "backgroundcolor");
	}
}
