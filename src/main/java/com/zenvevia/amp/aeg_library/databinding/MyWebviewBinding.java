/*
 * Binds the my_webview layout: a ConstraintLayout root, exposed both through getRoot and as
 * myWebViewFragment, that holds one WebView looked up by id. inflate builds the tree and calls
 * bind, which throws if the WebView is absent.
 */
package com.zenvevia.amp.aeg_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.aeg_library.R;

public final class MyWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView myWebView;

    @NonNull
    public final ConstraintLayout myWebViewFragment;

    private MyWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView myWebView,
                             @NonNull ConstraintLayout myWebViewFragment) {
        this.rootView = rootView;
        this.myWebView = myWebView;
        this.myWebViewFragment = myWebViewFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating against parent with false only sizes the layout params. The root is attached
        // by the addView call, which requires parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyWebviewBinding bind(@NonNull View rootView) {
        // Only one child is required, so a plain if does the work of the labeled block used by the
        // larger bindings.
        int id = R.id.myWebView;
        WebView myWebView = ViewBindings.findChildViewById(rootView, id);
        if (myWebView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast follows the lookup, so a missing WebView is reported even when the root is not
        // a ConstraintLayout.
        ConstraintLayout myWebViewFragment = (ConstraintLayout) rootView;

        return new MyWebviewBinding((ConstraintLayout) rootView, myWebView, myWebViewFragment);
    }
}
