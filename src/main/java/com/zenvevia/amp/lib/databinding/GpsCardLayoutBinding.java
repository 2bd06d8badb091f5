/*
 * Binds a card layout whose LinearLayout root holds two InteractionBarButton views, card_button
 * and card_text, to typed fields. Both inflate methods end in bind. bind finds the two views by
 * ID, throws naming the first one absent, and otherwise uses the root as both the root and
 * cardLayout.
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
import com.zenvevia.amp.lib.uielements.InteractionBarButton;

public final class GpsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InteractionBarButton cardButton;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Typed as InteractionBarButton like cardButton. If a view of another class has this ID, bind
   * fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final InteractionBarButton cardText;

  private GpsCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull InteractionBarButton cardButton, @NonNull LinearLayout cardLayout,
      @NonNull InteractionBarButton cardText) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.cardLayout = cardLayout;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the card's own root. Attaching, when
    // requested, is done just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.gps_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.card_button;
      InteractionBarButton cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      // The cast runs after card_button is found and before card_text is looked up.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R.id.card_text;
      InteractionBarButton cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // cardLayout serves as both the root and its own field.
      return new GpsCardLayoutBinding(cardLayout, cardButton, cardLayout, cardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
