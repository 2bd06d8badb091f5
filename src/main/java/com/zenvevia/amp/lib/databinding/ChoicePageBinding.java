/*
 * Binds the choice_page layout by inflating it, finding four image buttons beneath its
 * LinearLayout root, and keeping them with the root in final fields. Both inflate overloads end in
 * bind, so the same checks run on either path, and bind can also wrap a view tree that was
 * inflated elsewhere. A binding is built only once all four buttons are found.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ChoicePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton choiceBtn1;

  @NonNull
  public final ImageButton choiceBtn2;

  @NonNull
  public final ImageButton choiceBtn3;

  @NonNull
  public final ImageButton choiceBtn4;

  /**
   * Same object as rootView; bind gets it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private ChoicePageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton choiceBtn1,
      @NonNull ImageButton choiceBtn2, @NonNull ImageButton choiceBtn3,
      @NonNull ImageButton choiceBtn4, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.choiceBtn1 = choiceBtn1;
    this.choiceBtn2 = choiceBtn2;
    this.choiceBtn3 = choiceBtn3;
    this.choiceBtn4 = choiceBtn4;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind always receives the inflated root; parent
    // still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.choice_page, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoicePageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.choiceBtn1;
      ImageButton choiceBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (choiceBtn1 == null) {
        break missingId;
      }

      id = R.id.choiceBtn2;
      ImageButton choiceBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (choiceBtn2 == null) {
        break missingId;
      }

      id = R.id.choiceBtn3;
      ImageButton choiceBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (choiceBtn3 == null) {
        break missingId;
      }

      id = R.id.choiceBtn4;
      ImageButton choiceBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (choiceBtn4 == null) {
        break missingId;
      }

      // All four buttons were found by this point; the unchecked cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new ChoicePageBinding((LinearLayout) rootView, choiceBtn1, choiceBtn2, choiceBtn3,
          choiceBtn4, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
