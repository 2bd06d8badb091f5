/*
 * Gives typed, final references to the eight id-bearing views of the cell_social_tour layout under
 * its LinearLayout root, including a CellImageView for image. Both inflate methods build the tree
 * and pass it to bind, which can also wrap a tree inflated elsewhere. bind searches the ids in a
 * fixed order and builds the binding only when all are found; otherwise it throws naming the first
 * missing id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.image.CellImageView;

public final class CellSocialTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView briefDescription;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView eventName;

  /**
   * Declared as CellImageView, so the layout's image view must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final CellImageView image;

  @NonNull
  public final LinearLayout menubar;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextarrow;

  /**
   * Private; only bind calls it, after checking each argument for null.
   */
  private CellSocialTourBinding(@NonNull LinearLayout rootView,
      @NonNull TextView briefDescription, @NonNull TextView distance,
      @NonNull ImageView eventIcon, @NonNull TextView eventName, @NonNull CellImageView image,
      @NonNull LinearLayout menubar, @NonNull TextView name, @NonNull ImageView nextarrow) {
    this.rootView = rootView;
    this.briefDescription = briefDescription;
    this.distance = distance;
    this.eventIcon = eventIcon;
    this.eventName = eventName;
    this.image = image;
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
  public static CellSocialTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the parent, if any, only provides layout parameters; attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static CellSocialTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_social_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSocialTourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out here, leaving id set to that lookup's id for the message
    // below.
    missingId: {
      id = R.id.brief_description;
      TextView briefDescription = ViewBindings.findChildViewById(rootView, id);
      if (briefDescription == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.image;
      // Cast to CellImageView on assignment; a view of another class with this id throws
      // ClassCastException instead of being reported as missing.
      CellImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // Reached only with all eight views found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CellSocialTourBinding((LinearLayout) rootView, briefDescription, distance, eventIcon,
          eventName, image, menubar, name, nextarrow);
    }
    // For example, with brief_description and distance present but event_icon absent, the message
    // ends with the full resource name of event_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
