/*
 * Binds the friend-finder layout to typed fields, so callers reach its buttons, progress bars,
 * input fields, list and web view without doing their own ID lookups. Both inflate methods build
 * the view tree and pass its root to bind, and a caller can also hand an already inflated root to
 * bind directly. bind resolves every required child by ID and builds the binding only when all of
 * them are present; otherwise it throws, naming the first ID it could not find. Once built, the
 * instance only holds final references and does no further lookups.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class FriendfinderBinding implements ViewBinding {
  /**
   * The inflated root. bind passes the same LinearLayout here and as friendFinderLayout, so
   * getRoot() and that field return one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmpButton followButton;

  @NonNull
  public final ProgressBar followFriendProgress;

  @NonNull
  public final LinearLayout friendFinderLayout;

  @NonNull
  public final TextView friendsFollowed;

  @NonNull
  public final EditText friendsPinField;

  @NonNull
  public final ProgressBar getPinProgress;

  @NonNull
  public final TextView internalEmpty;

  /**
   * Looked up under the platform ID android.R.id.list rather than an ID of this library, so the
   * layout has to declare it with the framework list ID.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final AmpButton pinButton;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final AmpButton removeFriendsButton;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView yourFriendsPin;

  @NonNull
  public final TextView yourName;

  @NonNull
  public final EditText yourNameField;

  @NonNull
  public final TextView yourPin;

  @NonNull
  public final LinearLayout yourPinLayout;

  private FriendfinderBinding(@NonNull LinearLayout rootView, @NonNull AmpButton followButton,
      @NonNull ProgressBar followFriendProgress, @NonNull LinearLayout friendFinderLayout,
      @NonNull TextView friendsFollowed, @NonNull EditText friendsPinField,
      @NonNull ProgressBar getPinProgress, @NonNull TextView internalEmpty, @NonNull ListView list,
      @NonNull FrameLayout listContainer, @NonNull FrameLayout menuLayout,
      @NonNull AmpButton pinButton, @NonNull LinearLayout progressContainer,
      @NonNull AmpButton removeFriendsButton, @NonNull WebView webview,
      @NonNull TextView yourFriendsPin, @NonNull TextView yourName, @NonNull EditText yourNameField,
      @NonNull TextView yourPin, @NonNull LinearLayout yourPinLayout) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.followFriendProgress = followFriendProgress;
    this.friendFinderLayout = friendFinderLayout;
    this.friendsFollowed = friendsFollowed;
    this.friendsPinField = friendsPinField;
    this.getPinProgress = getPinProgress;
    this.internalEmpty = internalEmpty;
    this.list = list;
    this.listContainer = listContainer;
    this.menuLayout = menuLayout;
    this.pinButton = pinButton;
    this.progressContainer = progressContainer;
    this.removeFriendsButton = removeFriendsButton;
    this.webview = webview;
    this.yourFriendsPin = yourFriendsPin;
    this.yourName = yourName;
    this.yourNameField = yourNameField;
    this.yourPin = yourPin;
    this.yourPinLayout = yourPinLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container, and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static FriendfinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the parent is dereferenced
   * to add the view.
   */
  @NonNull
  public static FriendfinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of the parent, and bind needs that root. The parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.friendfinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendfinderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss ends the scan. For example, if
      // follow_button is found but follow_friend_progress is not, no later ID is checked and the
      // exception names follow_friend_progress.
      id = R.id.follow_button;
      AmpButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_friend_progress;
      ProgressBar followFriendProgress = ViewBindings.findChildViewById(rootView, id);
      if (followFriendProgress == null) {
        break missingId;
      }

      // The top-level view is friendFinderLayout itself, so it is cast instead of looked up. A
      // root of another type raises ClassCastException here, but only after the two lookups above
      // have succeeded.
      LinearLayout friendFinderLayout = (LinearLayout) rootView;

      id = R.id.friends_followed;
      TextView friendsFollowed = ViewBindings.findChildViewById(rootView, id);
      if (friendsFollowed == null) {
        break missingId;
      }

      id = R.id.friends_pin_field;
      EditText friendsPinField = ViewBindings.findChildViewById(rootView, id);
      if (friendsPinField == null) {
        break missingId;
      }

      id = R.id.get_pin_progress;
      ProgressBar getPinProgress = ViewBindings.findChildViewById(rootView, id);
      if (getPinProgress == null) {
        break missingId;
      }

      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      // This is the only lookup that uses a framework ID. Every other lookup uses this library's
      // R.id values.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.pin_button;
      AmpButton pinButton = ViewBindings.findChildViewById(rootView, id);
      if (pinButton == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.remove_friends_button;
      AmpButton removeFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFriendsButton == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.your_friends_pin;
      TextView yourFriendsPin = ViewBindings.findChildViewById(rootView, id);
      if (yourFriendsPin == null) {
        break missingId;
      }

      id = R.id.your_name;
      TextView yourName = ViewBindings.findChildViewById(rootView, id);
      if (yourName == null) {
        break missingId;
      }

      id = R.id.your_name_field;
      EditText yourNameField = ViewBindings.findChildViewById(rootView, id);
      if (yourNameField == null) {
        break missingId;
      }

      id = R.id.your_pin;
      TextView yourPin = ViewBindings.findChildViewById(rootView, id);
      if (yourPin == null) {
        break missingId;
      }

      id = R.id.your_pin_layout;
      LinearLayout yourPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourPinLayout == null) {
        break missingId;
      }

      // friendFinderLayout is passed twice: once as the root and once as its own field.
      return new FriendfinderBinding(friendFinderLayout, followButton, followFriendProgress,
          friendFinderLayout, friendsFollowed, friendsPinField, getPinProgress, internalEmpty, list,
          listContainer, menuLayout, pinButton, progressContainer, removeFriendsButton, webview,
          yourFriendsPin, yourName, yourNameField, yourPin, yourPinLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing pin_button gives a message ending in id/pin_button, so the failure reads as a name
    // and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException at binding time, before any caller
    // can touch a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
