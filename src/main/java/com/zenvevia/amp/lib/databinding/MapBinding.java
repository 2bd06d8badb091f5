/*
 * Binds the map layout: a LinearLayout root with a FrameLayout map frame, a my-spot image button,
 * a status text, and an included sliding menu bound as MapSlidableMenuBinding. inflate produces
 * the tree, and bind finds the four children in order, wrapping the include through
 * MapSlidableMenuBinding.bind before moving on. The first missing id stops the search and is
 * reported in a NullPointerException. Otherwise the private constructor stores the results.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class MapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only holds the frame and adds nothing to it.
   */
  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final ImageButton mySpotButton;

  /**
   * Nested binding for the slider_import include; that layout's children are reached through this
   * object.
   */
  @NonNull
  public final MapSlidableMenuBinding sliderImport;

  @NonNull
  public final TextView statusText;

  private MapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapFrame,
      @NonNull ImageButton mySpotButton, @NonNull MapSlidableMenuBinding sliderImport,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.mapFrame = mapFrame;
    this.mySpotButton = mySpotButton;
    this.sliderImport = sliderImport;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflater is given false regardless,
   * so attaching happens here through addView.
   */
  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.my_spot_button;
      ImageButton mySpotButton = ViewBindings.findChildViewById(rootView, id);
      if (mySpotButton == null) {
        break missingId;
      }

      id = R.id.slider_import;
      // Found as a plain View, because its contents are typed by the nested binding built just
      // below.
      View sliderImport = ViewBindings.findChildViewById(rootView, id);
      if (sliderImport == null) {
        break missingId;
      }
      // Built before status_text is checked. If status_text is missing, this nested binding is
      // created and then discarded when bind throws.
      MapSlidableMenuBinding binding_sliderImport = MapSlidableMenuBinding.bind(sliderImport);

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast comes last. A root other than a LinearLayout throws ClassCastException after
      // every child has been found.
      return new MapBinding((LinearLayout) rootView, mapFrame, mySpotButton, binding_sliderImport,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
