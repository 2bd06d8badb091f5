package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file {@code eula_dialog.xml}.
 */
public final class EulaDialogBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The corresponding layout variable: {@code layoutRoot}.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * The corresponding layout variable: {@code webview}.
     */
    @NonNull
    public final WebView webview;

    /**
     * layoutRoot and rootView are the same LinearLayout. Only webview is a separate child.
     */
    private EulaDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
                              @NonNull WebView webview) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link EulaDialogBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static EulaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the dialog root's XML layout params are not kept.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link EulaDialogBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static EulaDialogBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching. A true attachToParent requires a
        // non-null parent.
        final View root = inflater.inflate(R.layout.eula_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link EulaDialogBinding}.
     */
    @NonNull
    public static EulaDialogBinding bind(@NonNull View rootView) {
        // Only the webview lookup can leave the block, so the message always names that id.
        int missingId;
        // Leaves the block with the id of the view that is not found.
        missingId: {
            // The cast runs before the lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when webview is present.
            final LinearLayout layoutRoot = (LinearLayout) rootView;
            final WebView webview;
            missingId = R.id.webview;
            // findChildViewById does not match the root itself, which is why layoutRoot is taken
            // by cast above.
            webview = ViewBindings.findChildViewById(rootView, missingId);
            if (webview == null) {
                break missingId;
            }
            return new EulaDialogBinding((LinearLayout) rootView, layoutRoot, webview);
        }
        // Gives a name of the form "<package>:id/webview".
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
