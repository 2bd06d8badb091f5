/*
 * Hosts a UrlFragment and replaces the standard action bar with a custom toolbar holding a back
 * button and a title. initToolbar resolves the current Item from the intent, either by its "Id"
 * extra through ItemManager or from a serialized "Item" extra. That item's extra properties can
 * override the default back text, the title taken from the "Content" extra, and whether the bar is
 * shown. removeCustomActionBar undoes the custom display flags and is called by UrlFragment when
 * it pauses on a top-level screen.
 */
package com.zenvevia.amp.lib.web;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;

public class UrlActivity extends AmpFragmentActivity {

    /**
     * Intent extra key for the title used when the item supplies none; the other three keys name
     * item extra properties.
     */
    private static final String CONTENT = "Content";
    private static final String BACK_BUTTON = "BackButtonText";
    private static final String HIDE_NAVIGATION_BAR = "HideBrowserNavigationControlBar";
    private static final String BROWSER_TITLE = "BrowserTitleText";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // A new UrlFragment is built on every creation, including recreation, and handed to the
        // base onCreate together with the saved state before the toolbar is set up.
        super.onCreate(savedInstanceState, new UrlFragment());

        initToolbar();
    }

    private void initToolbar() {
        final ActionBar actionBar = getSupportActionBar();
        // With no action bar nothing below runs, so neither the custom view nor the hide flag is
        // applied.
        if (actionBar != null) {
            final int itemId = getIntent().getIntExtra("Id", 0);
            // A nonzero "Id" extra wins. An Id of 0, which is the default when the extra is
            // absent, falls back to the serialized "Item" extra, and that may also be null.
            Item currItem = itemId != 0 ? ItemManager.getItemForId(itemId) : (Item) getIntent().getSerializableExtra("Item");
            String backText = getString(R.string.back);
            String title = getIntent().getStringExtra(CONTENT);
            String backTextIep;
            String titleIep;
            boolean hideNavigationBar;
            if(currItem != null) {
                hideNavigationBar = currItem.getItemExtraPropertyBool(HIDE_NAVIGATION_BAR, false);
                backTextIep = currItem.getItemExtraProperty(BACK_BUTTON);
                titleIep = currItem.getItemExtraProperty(BROWSER_TITLE);
                // Null and empty properties are treated alike, so an item that defines the
                // property as "" still gets the default back text; the title falls back the same
                // way to the "Content" extra.
                if(backTextIep == null || backTextIep.isEmpty()){
                    backTextIep = getString(R.string.back);
                }
                if(titleIep == null || titleIep.isEmpty()){
                    titleIep = getIntent().getStringExtra(CONTENT);
                }
                backText = backTextIep;
                title = titleIep;
            } else {
                // default value
                hideNavigationBar = false;
            }

            // setup toolbar
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

            // add our custom view
            View toolbar = getLayoutInflater().inflate(R.layout.toolbar_url, null);

            // back button
            Button btBack = (Button) toolbar.findViewById(R.id.btnBack);
            btBack.setOnClickListener(view -> onBackPressed());
            btBack.setText(backText);
            // On top-level screens the back button is GONE, so it takes no space in the toolbar.
            btBack.setVisibility(getIntent().getBooleanExtra("IsTopLevel", false) ? View.GONE : View.VISIBLE);

            // title
            TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
            tvTitle.setText(title);

            actionBar.setCustomView(toolbar);

            // we want full width
            Toolbar parent = (Toolbar) toolbar.getParent();
            parent.setPadding(0, 0, 0, 0);
            parent.setContentInsetsAbsolute(0, 0);

            if(hideNavigationBar) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
    }

    /**
     * Restores home, title and non-custom display; the custom view stays set but is no longer
     * displayed.
     */
    protected void removeCustomActionBar() {
        ActionBar aBar = getSupportActionBar();
        if (aBar != null) {
            aBar.setDisplayShowHomeEnabled(true);
            aBar.setDisplayShowCustomEnabled(false);
            aBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    protected void refreshView() {
        // Delegates the refresh, passing this class as the target.
        refreshActivityDelegate.refreshView(UrlActivity.class);
    }
}
