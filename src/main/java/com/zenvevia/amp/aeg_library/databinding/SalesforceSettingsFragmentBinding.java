/*
 * Binds the salesforce_settings_fragment layout: a ConstraintLayout root, exposed through getRoot
 * and as salesforceSettings, that holds a RecyclerView found by the id sfSettingsRecyclerView.
 * inflate builds the tree and calls bind. bind casts the root, then requires the RecyclerView, and
 * throws with its resource name if it is absent.
 */
package com.zenvevia.amp.aeg_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.aeg_library.R;

public final class SalesforceSettingsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout salesforceSettings;

    @NonNull
    public final RecyclerView sfSettingsRecyclerView;

    private SalesforceSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout salesforceSettings,
                                              @NonNull RecyclerView sfSettingsRecyclerView) {
        this.rootView = rootView;
        this.salesforceSettings = salesforceSettings;
        this.sfSettingsRecyclerView = sfSettingsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesforceSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated alone and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesforceSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params; the addView below attaches it and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.salesforce_settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesforceSettingsFragmentBinding bind(@NonNull View rootView) {
        // The cast comes first here, unlike in MyWebviewBinding. A root that is not a
        // ConstraintLayout throws ClassCastException even if the RecyclerView is also missing.
        ConstraintLayout salesforceSettings = (ConstraintLayout) rootView;

        int id = R.id.sfSettingsRecyclerView;
        RecyclerView sfSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (sfSettingsRecyclerView == null) {
            // Gives the id in package:type/entry form, ending in id/sfSettingsRecyclerView, so the
            // message names the missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SalesforceSettingsFragmentBinding((ConstraintLayout) rootView, salesforceSettings,
                sfSettingsRecyclerView);
    }
}
