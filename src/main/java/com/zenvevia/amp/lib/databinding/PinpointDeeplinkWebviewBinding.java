/*
 * Binds the pinpoint_deeplink_webview layout, whose RelativeLayout root must contain one required
 * AmpWebView with id pinpoint_deeplink_wv. Both inflate overloads feed the inflated root to bind.
 * bind either wraps the root and web view together or throws NullPointerException naming the
 * absent id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.AmpWebView;

public final class PinpointDeeplinkWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmpWebView pinpointDeeplinkWv;

  private PinpointDeeplinkWebviewBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AmpWebView pinpointDeeplinkWv) {
    this.rootView = rootView;
    this.pinpointDeeplinkWv = pinpointDeeplinkWv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinpointDeeplinkWebviewBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's XML
    // layout_ attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinpointDeeplinkWebviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.pinpoint_deeplink_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinpointDeeplinkWebviewBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.pinpoint_deeplink_wv;
      // The search covers every descendant below the root but not the root itself, and the result
      // is cast to AmpWebView from the variable's declared type.
      final AmpWebView pinpointDeeplinkWv = ViewBindings.findChildViewById(rootView, id);
      if (pinpointDeeplinkWv == null) {
        break missingId;
      }

      return new PinpointDeeplinkWebviewBinding((RelativeLayout) rootView, pinpointDeeplinkWv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
