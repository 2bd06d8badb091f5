/*
 * Binds the login layout, whose root is a ScrollView. It exposes the login and photo buttons, the
 * LinearLayout content container, and the root again as scrollview. inflate builds the tree, and
 * bind locates the three children in order, returning the binding or throwing with the resource
 * name of the first missing id. The views are fixed at construction; nothing here sets listeners
 * or text.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginContentLayout;

  @NonNull
  public final Button photoButton;

  /**
   * Same instance as getRoot(), filled by a cast in bind.
   */
  @NonNull
  public final ScrollView scrollview;

  private LoginBinding(@NonNull ScrollView rootView, @NonNull Button loginButton,
      @NonNull LinearLayout loginContentLayout, @NonNull Button photoButton,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginContentLayout = loginContentLayout;
    this.photoButton = photoButton;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. If attachToParent is true with a null parent, the call fails
   * at addView with a NullPointerException.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The result of findChildViewById is assigned straight to a LinearLayout. A view of another
      // class under this id therefore throws ClassCastException here, not the missing-view error.
      id = R.id.login_content_layout;
      LinearLayout loginContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginContentLayout == null) {
        break missingId;
      }

      id = R.id.photo_button;
      Button photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      // The root is cast after the child checks, and any ScrollView subclass passes.
      ScrollView scrollview = (ScrollView) rootView;

      return new LoginBinding((ScrollView) rootView, loginButton, loginContentLayout, photoButton,
          scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
