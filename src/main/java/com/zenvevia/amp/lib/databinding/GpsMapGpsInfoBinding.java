/*
 * Binds the gps_map_gps_info layout: a LinearLayout root with a nested LinearLayout and nine
 * TextViews. inflate builds the view tree and passes it to bind. bind resolves ten ids one after
 * another and aliases the root as gpsInfoView. It returns a binding only when all of them are
 * present; otherwise it throws a NullPointerException carrying the full resource name of the first
 * absent id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class GpsMapGpsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView coords;

  @NonNull
  public final TextView ffRecvloc;

  @NonNull
  public final TextView ffSendloc;

  @NonNull
  public final TextView ffStatus;

  /**
   * A child LinearLayout found by id. It is distinct from gpsInfoView, which is the root.
   */
  @NonNull
  public final LinearLayout gpsInfo;

  @NonNull
  public final TextView gpsInfoTitle;

  /**
   * Filled with the root itself rather than a lookup, so it can never be the reason bind fails.
   */
  @NonNull
  public final LinearLayout gpsInfoView;

  @NonNull
  public final TextView gpsRequested;

  @NonNull
  public final TextView nativeHeapAllocated;

  @NonNull
  public final TextView nativeHeapFree;

  private GpsMapGpsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView accuracy,
      @NonNull TextView coords, @NonNull TextView ffRecvloc, @NonNull TextView ffSendloc,
      @NonNull TextView ffStatus, @NonNull LinearLayout gpsInfo, @NonNull TextView gpsInfoTitle,
      @NonNull LinearLayout gpsInfoView, @NonNull TextView gpsRequested,
      @NonNull TextView nativeHeapAllocated, @NonNull TextView nativeHeapFree) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.coords = coords;
    this.ffRecvloc = ffRecvloc;
    this.ffSendloc = ffSendloc;
    this.ffStatus = ffStatus;
    this.gpsInfo = gpsInfo;
    this.gpsInfoTitle = gpsInfoTitle;
    this.gpsInfoView = gpsInfoView;
    this.gpsRequested = gpsRequested;
    this.nativeHeapAllocated = nativeHeapAllocated;
    this.nativeHeapFree = nativeHeapFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsMapGpsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a container to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsMapGpsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, never to the inflater, so the returned binding's root
    // is the inflated view in both cases.
    View root = inflater.inflate(R.layout.gps_map_gps_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsMapGpsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with 'id' set to the first required view that is missing.
    int id;
    // Lookups run in the field order below, and the first null ends the block with id naming that
    // view. If ff_status and native_heap_free are both absent, the message names ff_status,
    // because it is checked five steps earlier.
    missingId: {
      id = R.id.accuracy;
      // The generic result is assigned to the declared type. A view that has the right id but a
      // different class throws ClassCastException here rather than being reported as missing.
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.coords;
      TextView coords = ViewBindings.findChildViewById(rootView, id);
      if (coords == null) {
        break missingId;
      }

      id = R.id.ff_recvloc;
      TextView ffRecvloc = ViewBindings.findChildViewById(rootView, id);
      if (ffRecvloc == null) {
        break missingId;
      }

      id = R.id.ff_sendloc;
      TextView ffSendloc = ViewBindings.findChildViewById(rootView, id);
      if (ffSendloc == null) {
        break missingId;
      }

      id = R.id.ff_status;
      TextView ffStatus = ViewBindings.findChildViewById(rootView, id);
      if (ffStatus == null) {
        break missingId;
      }

      id = R.id.gps_info;
      LinearLayout gpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (gpsInfo == null) {
        break missingId;
      }

      id = R.id.gps_info_title;
      TextView gpsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpsInfoTitle == null) {
        break missingId;
      }

      // The root cast sits between the gpsInfoTitle and gpsRequested lookups. A non-LinearLayout
      // root is therefore noticed only after the first seven lookups have passed.
      LinearLayout gpsInfoView = (LinearLayout) rootView;

      id = R.id.gps_requested;
      TextView gpsRequested = ViewBindings.findChildViewById(rootView, id);
      if (gpsRequested == null) {
        break missingId;
      }

      id = R.id.native_heap_allocated;
      TextView nativeHeapAllocated = ViewBindings.findChildViewById(rootView, id);
      if (nativeHeapAllocated == null) {
        break missingId;
      }

      id = R.id.native_heap_free;
      TextView nativeHeapFree = ViewBindings.findChildViewById(rootView, id);
      if (nativeHeapFree == null) {
        break missingId;
      }

      return new GpsMapGpsInfoBinding((LinearLayout) rootView, accuracy, coords, ffRecvloc,
          ffSendloc, ffStatus, gpsInfo, gpsInfoTitle, gpsInfoView, gpsRequested,
          nativeHeapAllocated, nativeHeapFree);
    }
    // The numeric id becomes a name such as package:id/entry, so the exception names the view by
    // its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
