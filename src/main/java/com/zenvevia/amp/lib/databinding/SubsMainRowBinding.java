/*
 * Binds one subs_main_row tree whose root is a TableRow holding an icon, a Switch and a name
 * label. bind finds the three children by id, reuses the root as rlRow, and builds the holder.
 * inflate creates the tree before calling bind. Any missing child stops the build with a
 * NullPointerException naming its id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class SubsMainRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView and getRoot, obtained by casting the root.
   */
  @NonNull
  public final TableRow rlRow;

  @NonNull
  public final Switch sw;

  @NonNull
  public final TextView tvName;

  private SubsMainRowBinding(@NonNull TableRow rootView, @NonNull ImageView ivIcon,
      @NonNull TableRow rlRow, @NonNull Switch sw, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlRow = rlRow;
    this.sw = sw;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsMainRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsMainRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given but attachToParent is false, the TableRow gets layout params from the
    // parent and is left for the caller to add.
    View root = inflater.inflate(R.layout.subs_main_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsMainRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast sits after the iv_icon lookup. A wrong root type raises ClassCastException only
      // when iv_icon exists; otherwise the missing-id error comes first.
      TableRow rlRow = (TableRow) rootView;

      // The order iv_icon, sw, tv_name decides which id the error names when more than one is
      // missing.
      id = R.id.sw;
      Switch sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SubsMainRowBinding((TableRow) rootView, ivIcon, rlRow, sw, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
