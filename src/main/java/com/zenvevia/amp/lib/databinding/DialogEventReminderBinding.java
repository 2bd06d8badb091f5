package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file {@code dialog_event_reminder.xml}.
 */
public final class DialogEventReminderBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The corresponding layout variable: {@code rememberReminderSetting}.
     */
    @NonNull
    public final CheckBox rememberReminderSetting;

    /**
     * Private, so the checkbox field is always the non-null child found by bind.
     */
    private DialogEventReminderBinding(@NonNull LinearLayout rootView,
                                       @NonNull CheckBox rememberReminderSetting) {
        this.rootView = rootView;
        this.rememberReminderSetting = rememberReminderSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogEventReminderBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DialogEventReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the XML root's layout_* attributes are ignored until the caller adds the
        // view with its own params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogEventReminderBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DialogEventReminderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true. addView then appends the root after
        // parent's existing children.
        final View root = inflater.inflate(R.layout.dialog_event_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DialogEventReminderBinding}.
     */
    @NonNull
    public static DialogEventReminderBinding bind(@NonNull View rootView) {
        int missingId;
        // Leaves the block with the id of the view that is not found.
        missingId: {
            final CheckBox rememberReminderSetting;
            // The XML id is remember_reminder_setting while the field is rememberReminderSetting.
            // The exception message uses the XML form.
            missingId = R.id.remember_reminder_setting;
            rememberReminderSetting = ViewBindings.findChildViewById(rootView, missingId);
            if (rememberReminderSetting == null) {
                break missingId;
            }
            // The cast comes after the lookup, so a missing child is reported before a wrong root
            // type.
            return new DialogEventReminderBinding((LinearLayout) rootView, rememberReminderSetting);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
