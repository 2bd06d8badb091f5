/*
 * Binds the beacon_row layout, a RelativeLayout root holding four text views, to typed fields.
 * inflate creates the tree from R.layout.beacon_row and passes it to bind, which looks up
 * tv_distance, tv_id1, tv_id2 and tv_id3 below the root and builds the binding only when all four
 * are present. A missing view ends in a NullPointerException that names its id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class BeaconRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvId1;

  @NonNull
  public final TextView tvId2;

  @NonNull
  public final TextView tvId3;

  private BeaconRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDistance,
      @NonNull TextView tvId1, @NonNull TextView tvId2, @NonNull TextView tvId3) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvId1 = tvId1;
    this.tvId2 = tvId2;
    this.tvId3 = tvId3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static BeaconRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeaconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beacon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeaconRowBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; id keeps the first one that is missing.
    int id;
    missingId: {
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_id1;
      TextView tvId1 = ViewBindings.findChildViewById(rootView, id);
      if (tvId1 == null) {
        break missingId;
      }

      id = R.id.tv_id2;
      TextView tvId2 = ViewBindings.findChildViewById(rootView, id);
      if (tvId2 == null) {
        break missingId;
      }

      id = R.id.tv_id3;
      TextView tvId3 = ViewBindings.findChildViewById(rootView, id);
      if (tvId3 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; rootView is cast to RelativeLayout
      // here, so a bound view of another type throws ClassCastException.
      return new BeaconRowBinding((RelativeLayout) rootView, tvDistance, tvId1, tvId2, tvId3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
