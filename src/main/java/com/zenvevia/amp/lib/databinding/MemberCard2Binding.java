/*
 * Binds the member_card2 layout, a RelativeLayout root holding a card image, three text lines and
 * a spacer TextView. inflate creates the tree and passes it to bind. bind casts the root, fetches
 * the five children in order and throws at the first missing one, naming its resource. The root
 * also serves as cardComposite, so that field and getRoot give the same layout.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class MemberCard2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root.
   */
  @NonNull
  public final RelativeLayout cardComposite;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView memberCardYear;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final TextView memberName;

  /**
   * The spacer is typed as a TextView, so the layout's spacer must be a TextView or bind fails
   * with a cast error.
   */
  @NonNull
  public final TextView spacer;

  private MemberCard2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardComposite, @NonNull ImageView cardImage,
      @NonNull TextView memberCardYear, @NonNull TextView memberId, @NonNull TextView memberName,
      @NonNull TextView spacer) {
    this.rootView = rootView;
    this.cardComposite = cardComposite;
    this.cardImage = cardImage;
    this.memberCardYear = memberCardYear;
    this.memberId = memberId;
    this.memberName = memberName;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attaching happens below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.member_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCard2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // child id is checked.
      RelativeLayout cardComposite = (RelativeLayout) rootView;

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.member_card_year;
      TextView memberCardYear = ViewBindings.findChildViewById(rootView, id);
      if (memberCardYear == null) {
        break missingId;
      }

      id = R.id.member_id;
      TextView memberId = ViewBindings.findChildViewById(rootView, id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as the root and once as cardComposite.
      return new MemberCard2Binding((RelativeLayout) rootView, cardComposite, cardImage,
          memberCardYear, memberId, memberName, spacer);
    }
    // For example, if member_id is absent, the message names member_id, and member_name and spacer
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
