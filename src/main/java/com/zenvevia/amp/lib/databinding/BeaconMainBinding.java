/*
 * Gives typed access to the views of the beacon_main layout: inflate builds the tree from
 * R.layout.beacon_main and hands its root to bind, which finds three buttons, a list and a text
 * view by id and passes them to the private constructor. The constructor is only called from bind
 * after every lookup has returned a view, so no public field can hold null. When a lookup fails,
 * bind throws a NullPointerException that names the missing id instead of returning.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class BeaconMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bAdd;

  @NonNull
  public final Button bDelete;

  @NonNull
  public final Button bFade;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tv;

  /**
   * Private so that instances come only from bind, which has already checked each view.
   */
  private BeaconMainBinding(@NonNull LinearLayout rootView, @NonNull Button bAdd,
      @NonNull Button bDelete, @NonNull Button bFade, @NonNull ListView lv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bAdd = bAdd;
    this.bDelete = bDelete;
    this.bFade = bFade;
    this.lv = lv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeaconMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so parent only
   * supplies layout parameters; attachToParent true with a null parent makes parent.addView throw
   * a NullPointerException.
   */
  @NonNull
  public static BeaconMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beacon_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeaconMainBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; id keeps the first one that is missing.
    int id;
    missingId: {
      id = R.id.b_add;
      Button bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.b_delete;
      Button bDelete = ViewBindings.findChildViewById(rootView, id);
      if (bDelete == null) {
        break missingId;
      }

      id = R.id.b_fade;
      Button bFade = ViewBindings.findChildViewById(rootView, id);
      if (bFade == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new BeaconMainBinding((LinearLayout) rootView, bAdd, bDelete, bFade, lv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
