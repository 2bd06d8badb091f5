/*
 * Wraps the old_webview_image_header layout, whose root is itself a WebView. bind performs no
 * lookups: it checks for null and casts the root, and webview and rootView end up as the same
 * object. inflate builds the view and passes it to bind.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

public final class OldWebviewImageHeaderBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webview;

  private OldWebviewImageHeaderBinding(@NonNull WebView rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static OldWebviewImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldWebviewImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.old_webview_image_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldWebviewImageHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would produce a binding
    // whose fields are null; the check makes bind fail immediately instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child to look up, so the root itself is the webview; the cast throws
    // ClassCastException if the root is not a WebView.
    WebView webview = (WebView) rootView;

    return new OldWebviewImageHeaderBinding((WebView) rootView, webview);
  }
}
