/*
 * Binds the slider list layout: a RelativeLayout root holding an empty-state text, a ListView, a
 * RecyclerView named tile, and a settings row made of an icon, a layout and a label. bind finds
 * seven children in a fixed order and returns a binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first id not found. Both inflate overloads create the
 * tree and defer to bind, so both paths share the same checks.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class SliderListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView internalEmpty;

  /**
   * Found by the platform id android.R.id.list rather than by an id from the library's own
   * resources.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final ImageView slidemenuIcon;

  @NonNull
  public final ImageView slidermenuSettingsIcon;

  @NonNull
  public final RelativeLayout slidermenuSettingsLayout;

  @NonNull
  public final RecyclerView tile;

  @NonNull
  public final TextView tvSettings;

  private SliderListviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView internalEmpty,
      @NonNull ListView list, @NonNull ImageView slidemenuIcon,
      @NonNull ImageView slidermenuSettingsIcon, @NonNull RelativeLayout slidermenuSettingsLayout,
      @NonNull RecyclerView tile, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.internalEmpty = internalEmpty;
    this.list = list;
    this.slidemenuIcon = slidemenuIcon;
    this.slidermenuSettingsIcon = slidermenuSettingsIcon;
    this.slidermenuSettingsLayout = slidermenuSettingsLayout;
    this.tile = tile;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching happens below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.slider_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the id that failed. For example, if tile is
    // missing, the five earlier lookups succeed, id stays at R.id.tile, and the exception message
    // names it.
    missingId: {
      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      // This is the framework's id namespace, so if it is missing, getResourceName below reports
      // it as android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.slidemenu_icon;
      ImageView slidemenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (slidemenuIcon == null) {
        break missingId;
      }

      id = R.id.slidermenu_settings_icon;
      ImageView slidermenuSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (slidermenuSettingsIcon == null) {
        break missingId;
      }

      id = R.id.slidermenu_settings_layout;
      RelativeLayout slidermenuSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidermenuSettingsLayout == null) {
        break missingId;
      }

      id = R.id.tile;
      RecyclerView tile = ViewBindings.findChildViewById(rootView, id);
      if (tile == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      return new SliderListviewBinding((RelativeLayout) rootView, internalEmpty, list, slidemenuIcon,
          slidermenuSettingsIcon, slidermenuSettingsLayout, tile, tvSettings);
    }
    // Runs only after a break and turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
