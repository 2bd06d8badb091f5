/*
 * Binds a two-button toggle layout whose root is a RadioGroup, exposing the left and right
 * RadioButtons by id. inflate creates the tree and hands it to bind. bind looks up both buttons in
 * order and throws naming the first missing id, so any binding it returns has both buttons.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ToggleBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton leftButton;

  @NonNull
  public final RadioButton rightButton;

  /**
   * The same RadioGroup object as rootView; bind obtains it by casting the root, not by id.
   */
  @NonNull
  public final RadioGroup toggle;

  private ToggleBinding(@NonNull RadioGroup rootView, @NonNull RadioButton leftButton,
      @NonNull RadioButton rightButton, @NonNull RadioGroup toggle) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent supplies only layout params; attachToParent must not be true
    // when parent is null, because addView is called on it.
    View root = inflater.inflate(R.layout.toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming that lookup; e.g. a missing rightButton after
    // a found leftButton yields a message naming rightButton.
    missingId: {
      id = R.id.leftButton;
      RadioButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      RadioButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // No id check applies here: a root that is not a RadioGroup throws ClassCastException rather
      // than the missing-view exception.
      RadioGroup toggle = (RadioGroup) rootView;

      return new ToggleBinding((RadioGroup) rootView, leftButton, rightButton, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
