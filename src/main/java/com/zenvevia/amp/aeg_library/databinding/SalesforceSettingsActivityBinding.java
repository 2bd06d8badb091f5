/*
 * Wraps the salesforce_settings_activity layout, whose root FrameLayout is exposed both through
 * getRoot and as container. No child is looked up by id, so bind only checks the root and casts
 * it.
 */
package com.zenvevia.amp.aeg_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.aeg_library.R;

public final class SalesforceSettingsActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private SalesforceSettingsActivityBinding(@NonNull FrameLayout rootView,
                                              @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesforceSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is built without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesforceSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here, and the addView below attaches the root, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.salesforce_settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesforceSettingsActivityBinding bind(@NonNull View rootView) {
        // Casting null does not throw, and no lookup touches rootView first. Without this check, a
        // null root would yield a binding whose fields are null; instead it fails with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container is the root itself, not a child, so both fields reference one FrameLayout.
        FrameLayout container = (FrameLayout) rootView;

        return new SalesforceSettingsActivityBinding((FrameLayout) rootView, container);
    }
}
