package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file {@code dialog_diagnostic_code.xml}.
 */
public final class DialogDiagnosticCodeBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The corresponding layout variable: {@code etCode}.
     */
    @NonNull
    public final EditText etCode;

    /**
     * Only bind creates instances, so etCode is never null.
     */
    private DialogDiagnosticCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode) {
        this.rootView = rootView;
        this.etCode = etCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogDiagnosticCodeBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DialogDiagnosticCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogDiagnosticCodeBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DialogDiagnosticCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching applies the root's layout params for that
        // parent. A true attachToParent requires a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_diagnostic_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DialogDiagnosticCodeBinding}.
     */
    @NonNull
    public static DialogDiagnosticCodeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after the block it names the view that was absent.
        int missingId;
        // Leaves the block with the id of the view that is not found.
        missingId: {
            final EditText etCode;
            missingId = R.id.etCode;
            // Searches only the root's descendants. A root that is not a ViewGroup finds nothing
            // and ends in the missing-view exception.
            etCode = ViewBindings.findChildViewById(rootView, missingId);
            if (etCode == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogDiagnosticCodeBinding((LinearLayout) rootView, etCode);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
