package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

/**
 * A view binding class for the layout file {@code dialog_mixed_filter.xml}.
 */
public final class DialogMixedFilterBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The corresponding layout variable: {@code filterClearItems}.
     */
    @NonNull
    public final AmpButton filterClearItems;

    /**
     * The corresponding layout variable: {@code filterList}.
     */
    @NonNull
    public final RecyclerView filterList;

    /**
     * Private, so bind is the only way in and both children are known to be non-null.
     */
    private DialogMixedFilterBinding(
            @NonNull LinearLayout rootView,
            @NonNull AmpButton filterClearItems,
            @NonNull RecyclerView filterList) {
        this.rootView = rootView;
        this.filterClearItems = filterClearItems;
        this.filterList = filterList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogMixedFilterBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DialogMixedFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from the XML, so the container the
        // caller uses decides its size.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogMixedFilterBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DialogMixedFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only to build layout params. A true attachToParent with a null
        // parent fails at addView.
        final View root = inflater.inflate(R.layout.dialog_mixed_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DialogMixedFilterBinding}.
     */
    @NonNull
    public static DialogMixedFilterBinding bind(@NonNull View rootView) {
        // filter_clear_items is checked first, so if both views are absent only that one is named.
        int missingId;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            final AmpButton filterClearItems;
            missingId = R.id.filter_clear_items;
            // The lookup is generic. A view with this id that is not an AmpButton fails with
            // ClassCastException at this assignment, not with the missing-view exception.
            filterClearItems = ViewBindings.findChildViewById(rootView, missingId);
            if (filterClearItems == null) {
                break missingId;
            }
            final RecyclerView filterList;
            missingId = R.id.filter_list;
            filterList = ViewBindings.findChildViewById(rootView, missingId);
            if (filterList == null) {
                break missingId;
            }
            return new DialogMixedFilterBinding((LinearLayout) rootView, filterClearItems, filterList);
        }
        // Produces names like "<package>:id/filter_list" for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
