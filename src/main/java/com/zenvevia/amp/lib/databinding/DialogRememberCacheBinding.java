package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file {@code dialog_remember_cache.xml}.
 */
public final class DialogRememberCacheBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The corresponding layout variable: {@code list}.
     */
    @NonNull
    public final ListView list;

    /**
     * The corresponding layout variable: {@code message_text}.
     */
    @NonNull
    public final TextView messageText;

    /**
     * Only bind calls this, so list and messageText are always non-null children of rootView.
     */
    private DialogRememberCacheBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
                                       @NonNull TextView messageText) {
        this.rootView = rootView;
        this.list = list;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogRememberCacheBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DialogRememberCacheBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the layout_* attributes on the XML root are not kept.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogRememberCacheBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DialogRememberCacheBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by hand after inflation, so parent is required only when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.dialog_remember_cache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DialogRememberCacheBinding}.
     */
    @NonNull
    public static DialogRememberCacheBinding bind(@NonNull View rootView) {
        // The id of the current lookup stays here, so the throw below names the first missing
        // view.
        int missingId;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            final ListView list;
            missingId = R.id.list;
            // Descendants only. The root itself is never matched, even if it carries this id.
            list = ViewBindings.findChildViewById(rootView, missingId);
            if (list == null) {
                break missingId;
            }
            final TextView messageText;
            missingId = R.id.message_text;
            messageText = ViewBindings.findChildViewById(rootView, missingId);
            if (messageText == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException only once both children
            // have been found.
            return new DialogRememberCacheBinding((LinearLayout) rootView, list, messageText);
        }
        // Resolves to a name such as "<package>:id/message_text", so the message shows the XML id
        // rather than a number.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
