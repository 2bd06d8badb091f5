/*
 * Gives typed access to the cell_child_app layout, a RelativeLayout root with a checkbox and two
 * text views. Callers either inflate through one of the inflate overloads or pass an existing root
 * to bind. Both paths end in bind, which looks up the three children in order and throws on the
 * first one missing, so a finished binding has no null fields.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CellChildAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox childAppCheckbox;

  @NonNull
  public final TextView childAppName;

  @NonNull
  public final TextView childAppSize;

  private CellChildAppBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox childAppCheckbox,
      @NonNull TextView childAppName, @NonNull TextView childAppSize) {
    this.rootView = rootView;
    this.childAppCheckbox = childAppCheckbox;
    this.childAppName = childAppName;
    this.childAppSize = childAppSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellChildAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params until some caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellChildAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_child_app, parent, false);
    // When true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellChildAppBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.child_app_checkbox;
      CheckBox childAppCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (childAppCheckbox == null) {
        break missingId;
      }

      id = R.id.child_app_name;
      TextView childAppName = ViewBindings.findChildViewById(rootView, id);
      if (childAppName == null) {
        break missingId;
      }

      id = R.id.child_app_size;
      TextView childAppSize = ViewBindings.findChildViewById(rootView, id);
      if (childAppSize == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another type fails here with
      // ClassCastException after all three lookups succeed.
      return new CellChildAppBinding((RelativeLayout) rootView, childAppCheckbox, childAppName,
          childAppSize);
    }
    // getResourceName turns the int id into its full resource name, such as one ending in
    // id/child_app_size, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
