package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file {@code dropinbutton.xml}.
 */
public final class DropinbuttonBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The corresponding layout variable: {@code containerButton}.
     */
    @NonNull
    public final LinearLayout containerButton;

    /**
     * Both arguments are the same LinearLayout, because containerButton is the id of the root
     * itself.
     */
    private DropinbuttonBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout containerButton) {
        this.rootView = rootView;
        this.containerButton = containerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DropinbuttonBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DropinbuttonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the XML root's layout_* attributes are dropped until the view is placed in
        // a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DropinbuttonBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DropinbuttonBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dropinbutton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DropinbuttonBinding}.
     */
    @NonNull
    public static DropinbuttonBinding bind(@NonNull View rootView) {
        // Checked explicitly because the annotation alone does not stop a caller passing null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // containerButton and the root are one object. A root that is not a LinearLayout throws
        // ClassCastException.
        final LinearLayout containerButton = (LinearLayout) rootView;

        return new DropinbuttonBinding((LinearLayout) rootView, containerButton);
    }
}
