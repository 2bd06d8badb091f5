/*
 * Binds the views of the menu cell layout. inflate builds the layout and hands the root to bind,
 * which looks up seven child views by id. bind either returns them all in one object or throws,
 * naming the first id not found. The root itself must be a LinearLayout, and every field is
 * non-null once construction succeeds.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view-binding class for layout file R.layout.cell_menu.
 */
public final class CellMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlayIv;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout menubar;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextarrow;

  private CellMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton favorite, @NonNull ImageView image, @NonNull ImageView imagePlayIv, @NonNull TextView link, @NonNull LinearLayout menubar, @NonNull TextView name, @NonNull ImageView nextarrow) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.image = image;
    this.imagePlayIv = imagePlayIv;
    this.link = link;
    this.menubar = menubar;
    this.name = name;
    this.nextarrow = nextarrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root itself when asked. With attachToParent true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cell_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the absent view's id out of the
    // block for the error message.
    missingId: {
      id = R.id.favorite;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none matches.
      ImageButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_play_iv;
      ImageView imagePlayIv = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayIv == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.menubar;
      LinearLayout menubar = ViewBindings.findChildViewById(rootView, id);
      if (menubar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextarrow;
      ImageView nextarrow = ViewBindings.findChildViewById(rootView, id);
      if (nextarrow == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CellMenuBinding((LinearLayout) rootView, favorite, image, imagePlayIv, link, menubar, name, nextarrow);
    }
    // Example: a layout lacking the link view gets past favorite, image and image_play_iv, breaks
    // at link, and the message ends with the resource name for R.id.link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
