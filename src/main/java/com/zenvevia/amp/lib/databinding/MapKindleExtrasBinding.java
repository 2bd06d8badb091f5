/*
 * Binds the map_kindle_extras layout: a RelativeLayout root with a drag image, an info
 * LinearLayout and an info text. inflate creates the tree and hands it to bind. bind resolves the
 * three ids in order and stores them in a new binding, or throws with the resource name of the
 * first id not found.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class MapKindleExtrasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView infoText;

  private MapKindleExtrasBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drag,
      @NonNull LinearLayout info, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.drag = drag;
    this.info = info;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params, so its layout_ attributes are
   * not applied until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static MapKindleExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapKindleExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_kindle_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapKindleExtrasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      // info and info_text are separate lookups from the root. info_text is found anywhere below
      // the root, whether or not it sits inside info.
      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // No field is read from the root by id here, so only the three children can be reported
      // missing.
      return new MapKindleExtrasBinding((RelativeLayout) rootView, drag, info, infoText);
    }
    // If drag is absent, id still equals R.id.drag here, and the message names drag even when info
    // and info_text are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
