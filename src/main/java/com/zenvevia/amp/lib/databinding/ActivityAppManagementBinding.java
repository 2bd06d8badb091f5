/*
 * Holds typed references to the activity_app_management layout: a LinearLayout root, a ListView
 * and a TextView. The inflate overloads inflate the layout, optionally add it to a parent and pass
 * it to bind. bind resolves both children by id and throws if either is missing.
 */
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

/** ActivityAppManagementBinding implements ViewBinding for the activity_app_management layout. */
public final class ActivityAppManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView childAppList;

    /**
     * A TextView that sits beside the list; it is bound as a separate view and isn't wired to the
     * list here.
     */
    @NonNull
    public final TextView childListEmptyView;

    private ActivityAppManagementBinding(@NonNull LinearLayout rootView,
            @NonNull ListView childAppList, @NonNull TextView childListEmptyView) {
        this.rootView = rootView;
        this.childAppList = childAppList;
        this.childListEmptyView = childListEmptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters unless attachToParent is true, and
        // attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_app_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppManagementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The list is looked up before the empty view, so when both are missing the error names
        // the list id.
        missingId: {
            id = R.id.child_app_list;
            ListView childAppList = ViewBindings.findChildViewById(rootView, id);
            if (childAppList == null) {
                break missingId;
            }

            id = R.id.child_list_empty_view;
            TextView childListEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (childListEmptyView == null) {
                break missingId;
            }

            return new ActivityAppManagementBinding((LinearLayout) rootView, childAppList,
                    childListEmptyView);
        }
        // Resolves the id left by the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
