/*
 * Binds the twitter layout's views to typed fields: an error text, a list, the root LinearLayout
 * and an included static header. Both inflate overloads inflate R.layout.twitter and pass the root
 * to bind. bind either returns a fully populated instance or throws naming the first missing view.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class TwitterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTextView;

  /**
   * Holds the header's own binding, not a view, so the header's children are reached through it.
   */
  @NonNull
  public final HeaderLayoutStaticBinding lHeaderStatic;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView list;

  private TwitterBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTextView,
      @NonNull HeaderLayoutStaticBinding lHeaderStatic, @NonNull LinearLayout layout,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.lHeaderStatic = lHeaderStatic;
    this.layout = layout;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies the root's layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwitterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.l_header_static;
      View lHeaderStatic = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderStatic == null) {
        break missingId;
      }
      // The included header is found as a plain View and then bound by
      // HeaderLayoutStaticBinding.bind, so its children are looked up inside that subtree, not
      // across this whole root.
      HeaderLayoutStaticBinding binding_lHeaderStatic = HeaderLayoutStaticBinding.bind(lHeaderStatic);

      LinearLayout layout = (LinearLayout) rootView;

      // This ID comes from the platform's android.R, not the library's R, so the layout must give
      // the ListView the framework list ID for this lookup to succeed.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new TwitterBinding((LinearLayout) rootView, errorTextView, binding_lHeaderStatic,
          layout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
