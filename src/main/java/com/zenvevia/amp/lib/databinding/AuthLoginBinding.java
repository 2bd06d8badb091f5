/*
 * Gathers the auth_login layout's views under a LinearLayout root: cancel, login and logout
 * buttons, the memberId and last4Ssn edit fields with their matching entered-value text views, and
 * a remember-me checkbox. inflate builds the tree and passes it to bind. bind resolves the eight
 * ids in a fixed order and throws a NullPointerException naming the first missing view, so a
 * returned holder has every field non-null. The holder only references the views and holds no
 * input values of its own, so reading a field's text always reads the live widget.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class AuthLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText last4Ssn;

  @NonNull
  public final TextView last4SsnEntered;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final EditText memberId;

  @NonNull
  public final TextView memberIdEntered;

  @NonNull
  public final CheckBox rememberMeCheckbox;

  private AuthLoginBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull EditText last4Ssn, @NonNull TextView last4SsnEntered, @NonNull Button loginButton,
      @NonNull Button logoutButton, @NonNull EditText memberId, @NonNull TextView memberIdEntered,
      @NonNull CheckBox rememberMeCheckbox) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.last4Ssn = last4Ssn;
    this.last4SsnEntered = last4SsnEntered;
    this.loginButton = loginButton;
    this.logoutButton = logoutButton;
    this.memberId = memberId;
    this.memberIdEntered = memberIdEntered;
    this.rememberMeCheckbox = rememberMeCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent affects only its layout params; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the view that
    // was missing for the error message.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The edit field and its entered-value text view are distinct ids, last4_ssn and
      // last4_ssn_entered, and each must exist separately.
      id = R.id.last4_ssn;
      EditText last4Ssn = ViewBindings.findChildViewById(rootView, id);
      if (last4Ssn == null) {
        break missingId;
      }

      id = R.id.last4_ssn_entered;
      TextView last4SsnEntered = ViewBindings.findChildViewById(rootView, id);
      if (last4SsnEntered == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // memberId and memberIdEntered follow the same pattern: one editable field and one separate
      // text view, looked up independently.
      id = R.id.member_id;
      EditText memberId = ViewBindings.findChildViewById(rootView, id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_id_entered;
      TextView memberIdEntered = ViewBindings.findChildViewById(rootView, id);
      if (memberIdEntered == null) {
        break missingId;
      }

      id = R.id.remember_me_checkbox;
      CheckBox rememberMeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckbox == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type,
      // even after all eight lookups succeed.
      return new AuthLoginBinding((LinearLayout) rootView, cancelButton, last4Ssn, last4SsnEntered,
          loginButton, logoutButton, memberId, memberIdEntered, rememberMeCheckbox);
    }
    // Only the first missing id in lookup order is reported; for example, if login_button and
    // remember_me_checkbox are both absent, the message names login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
