/*
 * Binds the cell_friend layout, a RelativeLayout root with a delete button and a name text, to
 * typed fields. The inflate overloads create the view tree and call bind. bind requires both
 * children by id and throws NullPointerException naming whichever is missing first.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CellFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deleteBtnView;

  @NonNull
  public final TextView friendName;

  private CellFriendBinding(@NonNull RelativeLayout rootView, @NonNull Button deleteBtnView,
      @NonNull TextView friendName) {
    this.rootView = rootView;
    this.deleteBtnView = deleteBtnView;
    this.friendName = friendName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the cell root, not parent. Attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.cell_friend, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFriendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.delete_btn_view;
      Button deleteBtnView = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnView == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new CellFriendBinding((RelativeLayout) rootView, deleteBtnView, friendName);
    }
    // If delete_btn_view is missing, id still holds its value and friend_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
