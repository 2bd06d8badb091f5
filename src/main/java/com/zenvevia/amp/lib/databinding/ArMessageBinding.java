/*
 * Holds the ar_message layout's additional-instructions container, error message text and start
 * button under a LinearLayout root. inflate builds the tree and passes it to bind. bind fetches
 * the three views by id in a fixed order and throws a NullPointerException naming the first one
 * not found, so a returned holder always has every field set.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ArMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalArInstructions;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button startArButton;

  private ArMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalArInstructions, @NonNull TextView errorMessage,
      @NonNull Button startArButton) {
    this.rootView = rootView;
    this.additionalArInstructions = additionalArInstructions;
    this.errorMessage = errorMessage;
    this.startArButton = startArButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params; attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ar_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // Breaking out of this block skips the constructor and goes to the error, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.additional_ar_instructions;
      LinearLayout additionalArInstructions = ViewBindings.findChildViewById(rootView, id);
      if (additionalArInstructions == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.start_ar_button;
      Button startArButton = ViewBindings.findChildViewById(rootView, id);
      if (startArButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ArMessageBinding((LinearLayout) rootView, additionalArInstructions, errorMessage,
          startArButton);
    }
    // The name comes from the resource table, so a missing start_ar_button yields a message ending
    // in id/start_ar_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
