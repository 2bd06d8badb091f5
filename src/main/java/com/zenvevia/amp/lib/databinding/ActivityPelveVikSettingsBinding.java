/*
 * Holds typed references to two AmpTextView children of a ConstraintLayout root. The inflate
 * overloads inflate the layout resource named in the three-argument inflate, not one matching this
 * class name, optionally add it to a parent and call bind. bind looks up both text views by ids
 * whose names also differ from the field names, and throws when one is missing.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.AmpTextView;

/** ActivityPelveVikSettingsBinding implements ViewBinding for the activity_crowd_connected_settings layout. */
public final class ActivityPelveVikSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id crowd_connected_device_id, so renaming the field doesn't change
     * which view it binds.
     */
    @NonNull
    public final AmpTextView pelveVikDeviceId;

    /**
     * Filled from the view with id crowd_connected_device_id_text.
     */
    @NonNull
    public final AmpTextView pelveVikDeviceIdText;

    private ActivityPelveVikSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AmpTextView pelveVikDeviceId,
            @NonNull AmpTextView pelveVikDeviceIdText) {
        this.rootView = rootView;
        this.pelveVikDeviceId = pelveVikDeviceId;
        this.pelveVikDeviceIdText = pelveVikDeviceIdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPelveVikSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPelveVikSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters; the root is added to it only when attachToParent
        // is true, and a null parent then fails.
        View root = inflater.inflate(R.layout.activity_crowd_connected_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPelveVikSettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A missing view stops the lookups, with id set to the failing id for the exception below.
        missingId: {
            id = R.id.crowd_connected_device_id;
            AmpTextView pelveVikDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (pelveVikDeviceId == null) {
                break missingId;
            }

            id = R.id.crowd_connected_device_id_text;
            AmpTextView pelveVikDeviceIdText = ViewBindings.findChildViewById(rootView, id);
            if (pelveVikDeviceIdText == null) {
                break missingId;
            }

            return new ActivityPelveVikSettingsBinding((ConstraintLayout) rootView,
                    pelveVikDeviceId, pelveVikDeviceIdText);
        }
        // The exception names the missing resource so a layout without either text view fails at
        // bind time rather than on first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
