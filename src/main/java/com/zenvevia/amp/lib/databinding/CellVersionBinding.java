/*
 * Binds cell_version, whose root is a single TextView that is also the only bound view. bind does
 * no child lookup, so it never reports a missing ID; it fails only on a null root or a root that
 * is not a TextView.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

import java.util.Objects;

/**
 * A view binding for the cell_version.xml layout file.
 */
public final class CellVersionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private CellVersionBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVersionBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" here, before any
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // name is the root itself, so name and getRoot() return one object; a root of another type
    // throws ClassCastException here.
    TextView name = (TextView) rootView;

    return new CellVersionBinding((TextView) rootView, name);
  }
}
