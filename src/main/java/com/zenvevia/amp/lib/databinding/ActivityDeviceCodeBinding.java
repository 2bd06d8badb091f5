/*
 * Gives typed access to the four views of the activity_device_code layout, whose root is a
 * ScrollView. inflate builds that layout and passes its root to bind, or bind is called on a tree
 * the caller already holds. bind finds each required child by id in a fixed order and throws at
 * the first one missing, so a returned binding always has every field set.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ActivityDeviceCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView deviceCodeBannerImageview;

  @NonNull
  public final ImageView deviceCodeImageview;

  @NonNull
  public final LinearLayout deviceCodeLayout;

  @NonNull
  public final TextView deviceCodeTextview;

  /**
   * Only bind calls this, after each of the four lookups has returned a view.
   */
  private ActivityDeviceCodeBinding(@NonNull ScrollView rootView,
      @NonNull ImageView deviceCodeBannerImageview, @NonNull ImageView deviceCodeImageview,
      @NonNull LinearLayout deviceCodeLayout, @NonNull TextView deviceCodeTextview) {
    this.rootView = rootView;
    this.deviceCodeBannerImageview = deviceCodeBannerImageview;
    this.deviceCodeImageview = deviceCodeImageview;
    this.deviceCodeLayout = deviceCodeLayout;
    this.deviceCodeTextview = deviceCodeTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent only supplies layout params here;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_device_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after any break it still holds the id of the view that
    // could not be found.
    missingId: {
      id = R.id.device_code_banner_imageview;
      ImageView deviceCodeBannerImageview = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeBannerImageview == null) {
        break missingId;
      }

      id = R.id.device_code_imageview;
      ImageView deviceCodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeImageview == null) {
        break missingId;
      }

      id = R.id.device_code_layout;
      LinearLayout deviceCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeLayout == null) {
        break missingId;
      }

      id = R.id.device_code_textview;
      TextView deviceCodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView, even when all
      // four children were found.
      return new ActivityDeviceCodeBinding((ScrollView) rootView, deviceCodeBannerImageview,
          deviceCodeImageview, deviceCodeLayout, deviceCodeTextview);
    }
    // For example, if only device_code_textview is missing, the first three lookups pass and the
    // message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
