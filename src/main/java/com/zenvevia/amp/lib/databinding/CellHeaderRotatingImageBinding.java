/*
 * Exposes the cell_header_rotating_image layout through typed fields: back and forward image
 * views, two LinearLayouts, a label and a sub-label text, and a LoopViewPager under a
 * RelativeLayout root. Either inflate overload builds the tree and calls bind, the only place
 * instances are made. bind resolves the seven children by id in order and throws
 * NullPointerException for the first one absent, so a built binding holds no null view.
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
import com.zenvevia.amp.lib.menu.LoopViewPager;

public final class CellHeaderRotatingImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubLabel;

  /**
   * Must be a LoopViewPager in the layout. A view of another class under view_pager makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LoopViewPager viewPager;

  private CellHeaderRotatingImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivForward, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llText, @NonNull TextView tvLabel, @NonNull TextView tvSubLabel,
      @NonNull LoopViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.llLabel = llLabel;
    this.llText = llText;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHeaderRotatingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHeaderRotatingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives parent-based layout params while still returning the
    // cell root for bind.
    View root = inflater.inflate(R.layout.cell_header_rotating_image, parent, false);
    // parent must not be null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHeaderRotatingImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Seven lookups run in order. If iv_back is missing, none of the others are tried and the
      // error names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_label;
      TextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LoopViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast happens last, so a wrong root type is reported as ClassCastException only when
      // every child was found.
      return new CellHeaderRotatingImageBinding((RelativeLayout) rootView, ivBack, ivForward,
          llLabel, llText, tvLabel, tvSubLabel, viewPager);
    }
    // id still holds the value from the failed step, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
