/*
 * Binds the subs_filter layout, a LinearLayout root holding one required ListView found under the
 * lv_subs id. inflate produces the tree and bind checks for the list. bind then returns a binding,
 * or throws NullPointerException with the resource name of the missing id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class SubsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same lv_subs id is looked up by SubsMainBinding. Each binding resolves it only within the
   * tree it was given.
   */
  @NonNull
  public final ListView lvSubs;

  private SubsFilterBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSubs) {
    this.rootView = rootView;
    this.lvSubs = lvSubs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subs_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsFilterBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that the code after the labeled block can report which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.lv_subs;
      ListView lvSubs = ViewBindings.findChildViewById(rootView, id);
      if (lvSubs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the list is found.
      return new SubsFilterBinding((LinearLayout) rootView, lvSubs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
