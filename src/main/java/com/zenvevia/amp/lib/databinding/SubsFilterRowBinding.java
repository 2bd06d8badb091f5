/*
 * Binds one subs_filter_row tree: a RelativeLayout root containing a checkbox, an icon, an inner
 * LinearLayout and a name label, all required. bind resolves the four children by id in a fixed
 * order, takes the root itself as rlRow, and builds the holder. inflate is a thin wrapper that
 * creates the tree first. A missing child ends in a NullPointerException naming its id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class SubsFilterRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTopic;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout ll;

  /**
   * Same instance as rootView and getRoot. Both names refer to the row's top layout.
   */
  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final TextView tvName;

  private SubsFilterRowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbTopic,
      @NonNull ImageView ivIcon, @NonNull LinearLayout ll, @NonNull RelativeLayout rlRow,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbTopic = cbTopic;
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.rlRow = rlRow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. Any
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.subs_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsFilterRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checks run in the order cb_topic, iv_icon, ll, tv_name. If cb_topic and tv_name are both
      // absent, id still holds cb_topic when the block is left, so only that one is reported.
      id = R.id.cb_topic;
      CheckBox cbTopic = ViewBindings.findChildViewById(rootView, id);
      if (cbTopic == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Taken by cast because the row root is this view. The cast sits between lookups, so a wrong
      // root type fails only after cb_topic, iv_icon and ll have been found.
      RelativeLayout rlRow = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SubsFilterRowBinding((RelativeLayout) rootView, cbTopic, ivIcon, ll, rlRow,
          tvName);
    }
    // The resource name, not the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
