/*
 * Shows a form that saves, renames or removes a bookmark for the URL passed in the "Content"
 * extra. Favorites are looked up and stored by URL through ItemManager. onCreate stores the URL,
 * and then bookmarkSave fills the read-only URL field, prefills the title when a favorite exists
 * and wires both buttons.
 */
package com.zenvevia.amp.lib.web;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;

public class BookmarkActivity extends AMPActivity {
    /**
     * Static, so all instances share it; each onCreate overwrites it before the form reads it.
     */
    private static String currentUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Add Bookmark");
        setContentView(R.layout.bookmark);
        setupBackground();
        currentUrl = this.getIntent().getStringExtra("Content");
        bookmarkSave();

    }

    public void bookmarkSave() {
        final EditText nameField = (EditText) findViewById(R.id.bookmark_title);
        final Button submitButton = (Button) findViewById(R.id.bookmark_save);
        final Button deleteButton = (Button) findViewById(R.id.bookmark_delete);
        final EditText urlField = (EditText) findViewById(R.id.bookmark_url);
        urlField.setText(currentUrl);
        LOG.INSTANCE.d("Bookmark current url: " + currentUrl);
        urlField.setEnabled(false);
        urlField.setFocusable(false);

        // Checked once when the form is built; both click handlers use this captured value.
        final boolean isFavorite = ItemManager.isItemFavorite(currentUrl);

        if (isFavorite){
            deleteButton.setVisibility(View.VISIBLE);
            nameField.setText(ItemManager.getFavoriteByUrl(currentUrl).getName());
        }

        LOG.INSTANCE.d("bookmark favorite exists? : " + isFavorite);

        submitButton.setOnClickListener(view -> {

            String title = nameField.getText().toString();
            // A title of "" or "Title" in any case is rejected with a toast, and the screen stays
            // open.
            if (!title.equalsIgnoreCase("title") && !title.equalsIgnoreCase("")) {
                // An existing favorite is removed first, so saving under a new title replaces it
                // and does not add a second entry.
                if (isFavorite){
                    LOG.INSTANCE.d("bookmark favorite already exists but we want to save. Delete first");
                    ItemManager.setFavorite(currentUrl, title, false);
                }
                ItemManager.setFavorite(currentUrl, title, true);
                LOG.INSTANCE.d("Bookmark added");
                finish();
            } else {
                Toast.makeText(BookmarkActivity.this, "Please enter a valid title", Toast.LENGTH_LONG).show();
            }
        });

        deleteButton.setOnClickListener(view -> {
            // The false flag removes the favorite stored for this URL; "Remove" is only the title
            // passed along with it.
            ItemManager.setFavorite(currentUrl, "Remove", false);
            finish();
        });

    }

    public void setupBackground() {
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.settings_layout);
        setupBackground(rootLayout);
    }

}
