package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file {@code days_spinner.xml}.
 */
public final class DaysSpinnerBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final TextView rootView;

    /**
     * The corresponding layout variable: {@code name}.
     */
    @NonNull
    public final TextView name;

    /**
     * Both arguments are the same TextView, because the layout's only named view is its root.
     */
    private DaysSpinnerBinding(@NonNull TextView rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DaysSpinnerBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DaysSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the XML root's layout_* attributes are dropped until the view is placed in
        // a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DaysSpinnerBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DaysSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.days_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DaysSpinnerBinding}.
     */
    @NonNull
    public static DaysSpinnerBinding bind(@NonNull View rootView) {
        // Checked explicitly because the annotation alone does not stop a caller passing null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // name and the root are one object. A root that is not a TextView throws
        // ClassCastException.
        final TextView name = (TextView) rootView;

        return new DaysSpinnerBinding((TextView) rootView, name);
    }
}
