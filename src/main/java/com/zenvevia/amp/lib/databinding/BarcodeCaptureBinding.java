/*
 * Holds the barcode_capture layout's camera preview and graphic overlay, both app-defined view
 * types, inside a LinearLayout root that is also exposed as topLayout. inflate builds the tree and
 * passes it to bind. bind finds the overlay and then the preview by id, throwing a
 * NullPointerException that names whichever is missing first. topLayout is not looked up, so it
 * always equals getRoot().
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.qrcode.camera.CameraSourcePreview;
import com.zenvevia.amp.lib.qrcode.camera.GraphicOverlay;

public final class BarcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final LinearLayout topLayout;

  private BarcodeCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull CameraSourcePreview preview,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the view is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.barcode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeCaptureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // The overlay is looked up before the preview, so if both are missing, the error names
    // graphicOverlay.
    missingId: {
      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // topLayout is the root itself, so no lookup or id change happens here; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new BarcodeCaptureBinding((LinearLayout) rootView, graphicOverlay, preview, topLayout);
    }
    // id still holds the last failed lookup, either graphicOverlay or preview, and its full
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
