/*
 * Holds typed references to the views of the rotating_header layout: a RelativeLayout root with
 * three ImageViews, a LinearLayout, a ProgressBar and two TextViews. Callers either call inflate,
 * which hands the new view tree to bind, or call bind directly on a tree already inflated. bind
 * resolves every child id before the private constructor runs, so each public field is set once
 * and is never null afterwards.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class RotatingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private RotatingHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivBack, @NonNull ImageView ivForward, @NonNull LinearLayout llText,
      @NonNull ProgressBar progressBar, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.image = image;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.llText = llText;
    this.progressBar = progressBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotatingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater build layout params
    // that suit the parent's type without adding the view yet. The view is added below only on
    // request, so parent must not be null when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.rotating_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotatingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has a single exit. Each lookup stores its id before searching, so a break
    // leaves the id of the first absent view, in written order, for the message. With iv_back and
    // tv2 both absent, the message names iv_back.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another type throws
      // ClassCastException even when all seven children are found.
      return new RotatingHeaderBinding((RelativeLayout) rootView, image, ivBack, ivForward, llText,
          progressBar, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
