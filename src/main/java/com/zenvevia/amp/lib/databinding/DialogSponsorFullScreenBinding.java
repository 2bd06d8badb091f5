package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file {@code dialog_sponsor_full_screen.xml}.
 */
public final class DialogSponsorFullScreenBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The corresponding layout variable: {@code dismissButton}.
     */
    @NonNull
    public final Button dismissButton;

    /**
     * The corresponding layout variable: {@code sponsorImage}.
     */
    @NonNull
    public final ImageView sponsorImage;

    /**
     * Private, so dismissButton and sponsorImage are always the non-null views bind found.
     */
    private DialogSponsorFullScreenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button dismissButton,
            @NonNull ImageView sponsorImage) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.sponsorImage = sponsorImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogSponsorFullScreenBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DialogSponsorFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogSponsorFullScreenBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DialogSponsorFullScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params and, if attachToParent is true, must be non-null for
        // addView.
        final View root = inflater.inflate(R.layout.dialog_sponsor_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DialogSponsorFullScreenBinding}.
     */
    @NonNull
    public static DialogSponsorFullScreenBinding bind(@NonNull View rootView) {
        // dismiss_button is checked before sponsor_image, so it is the one named when both are
        // absent.
        int missingId;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            final Button dismissButton;
            missingId = R.id.dismiss_button;
            // Searches below the root only. A root that is not a ViewGroup makes every lookup
            // null.
            dismissButton = ViewBindings.findChildViewById(rootView, missingId);
            if (dismissButton == null) {
                break missingId;
            }
            final ImageView sponsorImage;
            missingId = R.id.sponsor_image;
            sponsorImage = ViewBindings.findChildViewById(rootView, missingId);
            if (sponsorImage == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a RelativeLayout, but only after both
            // lookups succeed.
            return new DialogSponsorFullScreenBinding((RelativeLayout) rootView, dismissButton,
                    sponsorImage);
        }
        // Resolves to "<package>:id/dismiss_button" style names for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
