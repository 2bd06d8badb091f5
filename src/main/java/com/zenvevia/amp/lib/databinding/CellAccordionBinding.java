/*
 * Binds the cell_accordion layout, whose LinearLayout root contains an included cell bound through
 * CellMenuBinding. bind finds that included view by the mainCell id, hands it to
 * CellMenuBinding.bind, and wraps the result in the mainCell field, so the accordion binding is
 * only built once the inner binding is.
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

public final class CellAccordionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellMenuBinding mainCell;

  private CellAccordionBinding(@NonNull LinearLayout rootView, @NonNull CellMenuBinding mainCell) {
    this.rootView = rootView;
    this.mainCell = mainCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_accordion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAccordionBinding bind(@NonNull View rootView) {
    // Looks up the included cell; id names it if it is missing.
    int id;
    missingId: {
      id = R.id.mainCell;
      // Held as a plain View with no cast here; it is passed whole to CellMenuBinding.bind.
      View mainCell = ViewBindings.findChildViewById(rootView, id);
      if (mainCell == null) {
        break missingId;
      }
      // Any exception thrown by CellMenuBinding.bind is not caught, so it leaves this method
      // directly instead of producing the missing-id message below.
      CellMenuBinding binding_mainCell = CellMenuBinding.bind(mainCell);

      return new CellAccordionBinding((LinearLayout) rootView, binding_mainCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
