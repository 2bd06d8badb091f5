/*
 * Binds a table-row layout to fields for its caret icon and name text. The row itself serves as
 * both the root and the generalRow field. inflate produces the row, and bind resolves the two
 * children, throwing with the first missing ID.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class GeneralRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView generalCaretIcon;

  /**
   * The same TableRow as rootView; both come from casting the root in bind.
   */
  @NonNull
  public final TableRow generalRow;

  @NonNull
  public final TextView generalTvName;

  private GeneralRowBinding(@NonNull TableRow rootView, @NonNull ImageView generalCaretIcon,
      @NonNull TableRow generalRow, @NonNull TextView generalTvName) {
    this.rootView = rootView;
    this.generalCaretIcon = generalCaretIcon;
    this.generalRow = generalRow;
    this.generalTvName = generalTvName;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a parent. The parent also supplies layout parameters
   * for the row even though the row is attached only afterwards.
   */
  @NonNull
  public static GeneralRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.general_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.general_caret_icon;
      ImageView generalCaretIcon = ViewBindings.findChildViewById(rootView, id);
      if (generalCaretIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a TableRow is detected only
      // after the caret icon has been found, and before the name text is checked.
      TableRow generalRow = (TableRow) rootView;

      id = R.id.general_tv_name;
      TextView generalTvName = ViewBindings.findChildViewById(rootView, id);
      if (generalTvName == null) {
        break missingId;
      }

      // rootView is cast again here, so generalRow and the root are one object.
      return new GeneralRowBinding((TableRow) rootView, generalCaretIcon, generalRow,
          generalTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
