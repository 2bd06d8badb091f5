/*
 * Holds typed references to the error icon, error text and input field of wiv_input_view, and
 * finds them by id. inflate adds the layout's views into the given parent, and the binding then
 * uses that parent as its root. bind looks up the three ids in a fixed order. If one is absent, it
 * throws a NullPointerException naming that view's resource.
 */
package com.zenvevia.amp.aeg_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.aeg_library.R;

import java.util.Objects;

/**
 * A view binding implementation for the wiv_input_view.xml layout
 */
public final class WivInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText input;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private WivInputViewBinding(@NonNull View rootView, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull EditText input) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WivInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before any inflation if parent is null, because the layout must be added to an
    // existing group.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the inflated views to parent, so its return value is not needed.
    inflater.inflate(R.layout.wiv_input_view, parent);
    // The lookup runs over parent, which is why getRoot returns the parent rather than a view
    // created by this layout.
    return bind(parent);
  }

  @NonNull
  public static WivInputViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so no partly filled
    // binding is ever built.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new WivInputViewBinding(rootView, errorIcon, errorText, input);
    }
    // getResourceName gives the package-qualified name, for example of the form package:id/input,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
