/*
 * Wraps the fragment_wristband_congrats layout, whose root is a ConstraintLayout, and exposes its
 * header image, headline text and okay button. inflate creates the tree and hands it to bind. bind
 * finds the three children in a fixed order and fails on the first one that is missing, so no
 * field of a returned binding is null.
 */
package com.zenvevia.amp.aeg_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.aeg_library.R;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.uielements.AmpTextView;

public final class FragmentWristbandCongratsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final AmpTextView headlineText;

    @NonNull
    public final AmpButton okay;

    /**
     * Same ConstraintLayout as rootView; it comes from casting the root, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    private FragmentWristbandCongratsBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView headerImage,
                                             @NonNull AmpTextView headlineText,
                                             @NonNull AmpButton okay,
                                             @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.headlineText = headlineText;
        this.okay = okay;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWristbandCongratsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated on its own and not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWristbandCongratsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to shape the root's layout params; the addView call below does
        // the attaching, so attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wristband_congrats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWristbandCongratsBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // Order only affects the message: if header_image and okay are both missing, the
            // exception names header_image.
            id = R.id.header_image;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.headline_text;
            AmpTextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.okay;
            AmpButton okay = ViewBindings.findChildViewById(rootView, id);
            if (okay == null) {
                break missingId;
            }

            // The cast comes after the three lookups, so a missing child is reported before a root
            // of the wrong type can raise ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new FragmentWristbandCongratsBinding((ConstraintLayout) rootView, headerImage, headlineText,
                    okay, root);
        }
        // Converts the failed id to its package:type/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
