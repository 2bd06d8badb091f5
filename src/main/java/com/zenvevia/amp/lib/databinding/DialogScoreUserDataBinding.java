package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file {@code dialog_score_user_data.xml}.
 */
public final class DialogScoreUserDataBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The corresponding layout variable: {@code email}.
     */
    @NonNull
    public final EditText email;

    /**
     * The corresponding layout variable: {@code name}.
     */
    @NonNull
    public final EditText name;

    /**
     * The corresponding layout variable: {@code user_prompt}.
     */
    @NonNull
    public final TextView userPrompt;

    /**
     * Private, so the two input fields and the prompt are always the non-null children found by
     * bind.
     */
    private DialogScoreUserDataBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
                                       @NonNull EditText name, @NonNull TextView userPrompt) {
        this.rootView = rootView;
        this.email = email;
        this.name = name;
        this.userPrompt = userPrompt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogScoreUserDataBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DialogScoreUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the XML root's layout_* attributes are discarded until the view is placed.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogScoreUserDataBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DialogScoreUserDataBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent. The view is appended after inflation rather
        // than by the inflater.
        final View root = inflater.inflate(R.layout.dialog_score_user_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DialogScoreUserDataBinding}.
     */
    @NonNull
    public static DialogScoreUserDataBinding bind(@NonNull View rootView) {
        // Lookup order is email, name, user_prompt. If several are absent, only the first is
        // reported.
        int missingId;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            final EditText email;
            missingId = R.id.email;
            email = ViewBindings.findChildViewById(rootView, missingId);
            if (email == null) {
                break missingId;
            }
            final EditText name;
            // Here name is an EditText. A non-EditText view under this id throws
            // ClassCastException at this assignment.
            missingId = R.id.name;
            name = ViewBindings.findChildViewById(rootView, missingId);
            if (name == null) {
                break missingId;
            }
            final TextView userPrompt;
            missingId = R.id.user_prompt;
            userPrompt = ViewBindings.findChildViewById(rootView, missingId);
            if (userPrompt == null) {
                break missingId;
            }
            // The root cast comes after all lookups, so missing children are reported before a
            // wrong root type.
            return new DialogScoreUserDataBinding((LinearLayout) rootView, email, name, userPrompt);
        }
        // The message carries a name like "<package>:id/user_prompt".
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
