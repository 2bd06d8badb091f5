package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

/**
 * A view binding class for the layout file {@code dialog_score_register.xml}.
 */
public final class DialogScoreRegisterBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The corresponding layout variable: {@code dontRegButton}.
     */
    @NonNull
    public final AmpButton dontRegButton;

    /**
     * The corresponding layout variable: {@code manualButton}.
     */
    @NonNull
    public final AmpButton manualButton;

    /**
     * The corresponding layout variable: {@code prompt}.
     */
    @NonNull
    public final TextView prompt;

    /**
     * Private, so instances come only from bind, with all three views non-null.
     */
    private DialogScoreRegisterBinding(
            @NonNull LinearLayout rootView,
            @NonNull AmpButton dontRegButton,
            @NonNull AmpButton manualButton,
            @NonNull TextView prompt) {
        this.rootView = rootView;
        this.dontRegButton = dontRegButton;
        this.manualButton = manualButton;
        this.prompt = prompt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogScoreRegisterBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DialogScoreRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent drops the root's XML layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogScoreRegisterBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DialogScoreRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params even when not attached. attachToParent true with a null
        // parent fails at addView.
        final View root = inflater.inflate(R.layout.dialog_score_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DialogScoreRegisterBinding}.
     */
    @NonNull
    public static DialogScoreRegisterBinding bind(@NonNull View rootView) {
        // Checked in order dont_reg_button, manual_button, prompt. Only the first absent id
        // reaches the message.
        int missingId;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            final AmpButton dontRegButton;
            missingId = R.id.dont_reg_button;
            // Both button fields are typed AmpButton. A plain view under this id fails with
            // ClassCastException here rather than with the missing-view message.
            dontRegButton = ViewBindings.findChildViewById(rootView, missingId);
            if (dontRegButton == null) {
                break missingId;
            }
            final AmpButton manualButton;
            missingId = R.id.manual_button;
            manualButton = ViewBindings.findChildViewById(rootView, missingId);
            if (manualButton == null) {
                break missingId;
            }
            final TextView prompt;
            missingId = R.id.prompt;
            prompt = ViewBindings.findChildViewById(rootView, missingId);
            if (prompt == null) {
                break missingId;
            }
            // The LinearLayout cast runs last, so a wrong root type shows up only when every child
            // exists.
            return new DialogScoreRegisterBinding((LinearLayout) rootView, dontRegButton, manualButton,
                    prompt);
        }
        // Gives "<package>:id/dont_reg_button" style names for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
