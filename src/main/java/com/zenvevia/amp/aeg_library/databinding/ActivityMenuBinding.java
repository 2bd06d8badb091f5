/*
 * Inflates or attaches the activity_menu layout and exposes its views as final fields, with a
 * DrawerLayout as the root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and throws on the first one it cannot find, so a binding it
 * returns holds no null view. Callers reach the top view through getRoot and the children through
 * the public fields.
 */
package com.zenvevia.amp.aeg_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.aeg_library.R;

/**
 * All seven references are final and set once in the private constructor, which only bind calls,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityMenuBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout layout_2;

    @NonNull
    public final LinearLayout llAdcontainer;

    @NonNull
    public final LinearLayout llAdview;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final ImageButton sponsorBar;

    private ActivityMenuBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
                                @NonNull LinearLayout layout_2, @NonNull LinearLayout llAdcontainer,
                                @NonNull LinearLayout llAdview, @NonNull RelativeLayout rlContainer,
                                @NonNull ImageButton sponsorBar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.layout_2 = layout_2;
        this.llAdcontainer = llAdcontainer;
        this.llAdview = llAdview;
        this.rlContainer = rlContainer;
        this.sponsorBar = sponsorBar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to that parent
        // without adding the root to it. The add is done by hand below, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a DrawerLayout throws
        // ClassCastException instead of the missing-view error.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        // Each missing view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first miss. For example, if both ll_adview
            // and sponsor_bar are absent, the error names only ll_adview.
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.ll_adcontainer;
            LinearLayout llAdcontainer = ViewBindings.findChildViewById(rootView, id);
            if (llAdcontainer == null) {
                break missingId;
            }

            id = R.id.ll_adview;
            LinearLayout llAdview = ViewBindings.findChildViewById(rootView, id);
            if (llAdview == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.sponsor_bar;
            ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBar == null) {
                break missingId;
            }

            return new ActivityMenuBinding((DrawerLayout) rootView, drawerLayout, layout, llAdcontainer,
                    llAdview, rlContainer, sponsorBar);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // a readable layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
