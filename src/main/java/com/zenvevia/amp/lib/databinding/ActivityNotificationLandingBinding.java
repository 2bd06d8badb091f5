/*
 * Gives typed access to the views of the activity_notification_landing layout, whose root is a
 * ScrollView. inflate builds that layout and passes its root to bind, or bind is called on a tree
 * the caller already holds. bind finds four required children by id, takes the root itself by
 * cast, and throws at the first child that is missing. A returned binding therefore has every
 * field set, and notificationBackground is the same object as the root.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class ActivityNotificationLandingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AmpButton notificationActionButton;

  /**
   * Same object as the root returned by getRoot, because the root view carries this id.
   */
  @NonNull
  public final ScrollView notificationBackground;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTimestamp;

  /**
   * Private, so only bind builds instances, after all four child lookups succeed.
   */
  private ActivityNotificationLandingBinding(@NonNull ScrollView rootView,
      @NonNull AmpButton notificationActionButton, @NonNull ScrollView notificationBackground,
      @NonNull ImageView notificationImage, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTimestamp) {
    this.rootView = rootView;
    this.notificationActionButton = notificationActionButton;
    this.notificationBackground = notificationBackground;
    this.notificationImage = notificationImage;
    this.notificationMessage = notificationMessage;
    this.notificationTimestamp = notificationTimestamp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only lends layout params; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_notification_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it identifies the view that could not be
    // found.
    missingId: {
      id = R.id.notification_action_button;
      AmpButton notificationActionButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById does not match the
      // root itself. A root that is not a ScrollView throws ClassCastException here, after the
      // action button was already found.
      ScrollView notificationBackground = (ScrollView) rootView;

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_timestamp;
      TextView notificationTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimestamp == null) {
        break missingId;
      }

      return new ActivityNotificationLandingBinding((ScrollView) rootView,
          notificationActionButton, notificationBackground, notificationImage, notificationMessage,
          notificationTimestamp);
    }
    // Example: if notification_timestamp is missing, the earlier lookups passed, id equals
    // R.id.notification_timestamp, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
