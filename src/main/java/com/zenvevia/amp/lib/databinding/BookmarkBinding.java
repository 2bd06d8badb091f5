/*
 * Binds the bookmark layout's two buttons and two edit fields to typed fields under a LinearLayout
 * root. Either inflate overload creates the tree from R.layout.bookmark and delegates to bind,
 * which can also be called on its own for a view tree inflated elsewhere. bind checks the four ids
 * in a fixed order and stops at the first absent one.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class BookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookmarkDelete;

  @NonNull
  public final Button bookmarkSave;

  @NonNull
  public final EditText bookmarkTitle;

  @NonNull
  public final EditText bookmarkUrl;

  private BookmarkBinding(@NonNull LinearLayout rootView, @NonNull Button bookmarkDelete,
      @NonNull Button bookmarkSave, @NonNull EditText bookmarkTitle,
      @NonNull EditText bookmarkUrl) {
    this.rootView = rootView;
    this.bookmarkDelete = bookmarkDelete;
    this.bookmarkSave = bookmarkSave;
    this.bookmarkTitle = bookmarkTitle;
    this.bookmarkUrl = bookmarkUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, and the view is added afterwards with addView,
    // so the root that bind receives is always the inflated layout itself rather than parent.
    View root = inflater.inflate(R.layout.bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; id keeps the first one that is missing.
    int id;
    missingId: {
      id = R.id.bookmark_delete;
      Button bookmarkDelete = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkDelete == null) {
        break missingId;
      }

      id = R.id.bookmark_save;
      Button bookmarkSave = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSave == null) {
        break missingId;
      }

      id = R.id.bookmark_title;
      EditText bookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      id = R.id.bookmark_url;
      EditText bookmarkUrl = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkUrl == null) {
        break missingId;
      }

      return new BookmarkBinding((LinearLayout) rootView, bookmarkDelete, bookmarkSave,
          bookmarkTitle, bookmarkUrl);
    }
    // Example: if bookmark_delete and bookmark_save are found but bookmark_title is not, the block
    // is left with id equal to R.id.bookmark_title, bookmark_url is never looked up, and
    // getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
