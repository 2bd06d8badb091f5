/*
 * Binds the views of the qr_capture layout: a FrameLayout root holding a SurfaceView preview, a
 * status TextView and a ViewfinderView from the ZXing client library. Both inflate methods end in
 * bind. bind looks up the three children by id and either returns an immutable instance or throws,
 * naming the first absent id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.google.zxing.client.android.ViewfinderView;

public final class QrCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private; bind supplies the root and all three children after checking each for null.
   */
  private QrCaptureBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView previewView,
      @NonNull TextView statusView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.statusView = statusView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root. addView
    // attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCaptureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a missing child is reported before a
      // root of the wrong type would be.
      return new QrCaptureBinding((FrameLayout) rootView, previewView, statusView, viewfinderView);
    }
    // id is the lookup that broke out, e.g. R.id.status_view if the preview is found but the
    // status text is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
