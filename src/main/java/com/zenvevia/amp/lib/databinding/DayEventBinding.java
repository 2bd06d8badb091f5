package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file {@code day_event.xml}.
 */
public final class DayEventBinding implements ViewBinding {
    /**
     * The view hierarchy root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The corresponding layout variable: {@code dayEventTitleTV}.
     */
    @NonNull
    public final TextView dayEventTitleTV;

    /**
     * The corresponding layout variable: {@code instructions}.
     */
    @NonNull
    public final TextView instructions;

    /**
     * The corresponding layout variable: {@code rootLayout}.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The corresponding layout variable: {@code schedule_layout}.
     */
    @NonNull
    public final LinearLayout scheduleLayout;

    /**
     * The corresponding layout variable: {@code sponsor_bar}.
     */
    @NonNull
    public final ImageButton sponsorBar;

    /**
     * Private, so only bind creates instances, and every field is a non-null view from one
     * hierarchy.
     */
    private DayEventBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView dayEventTitleTV,
            @NonNull TextView instructions,
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout scheduleLayout,
            @NonNull ImageButton sponsorBar) {
        this.rootView = rootView;
        this.dayEventTitleTV = dayEventTitleTV;
        this.instructions = instructions;
        this.rootLayout = rootLayout;
        this.scheduleLayout = scheduleLayout;
        this.sponsorBar = sponsorBar;
    }

    /**
     * Narrows the ViewBinding return type so callers get the RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DayEventBinding} using the specified {@link LayoutInflater}.
     */
    @NonNull
    public static DayEventBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the XML root are not applied until the view
        // is added to a container with its own params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DayEventBinding} from the specified {@link ViewGroup}.
     */
    @NonNull
    public static DayEventBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still builds layout params for that parent
        // type and leaves the add to the next step. When attachToParent is true, parent must not
        // be null.
        final View root = inflater.inflate(R.layout.day_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@link View} into a {@link DayEventBinding}.
     */
    @NonNull
    public static DayEventBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so the first absent id is the one reported.
        int missingId;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            final TextView dayEventTitleTV;
            missingId = R.id.dayEventTitleTV;
            dayEventTitleTV = ViewBindings.findChildViewById(rootView, missingId);
            if (dayEventTitleTV == null) {
                break missingId;
            }
            final TextView instructions;
            missingId = R.id.instructions;
            instructions = ViewBindings.findChildViewById(rootView, missingId);
            if (instructions == null) {
                break missingId;
            }
            // findChildViewById searches only below the root, so the view carrying rootLayout's id
            // is the root itself, taken by cast. A root that is not a RelativeLayout throws
            // ClassCastException here, but only after the first two lookups succeed.
            final RelativeLayout rootLayout = (RelativeLayout) rootView;
            final LinearLayout scheduleLayout;
            missingId = R.id.schedule_layout;
            scheduleLayout = ViewBindings.findChildViewById(rootView, missingId);
            if (scheduleLayout == null) {
                break missingId;
            }
            final ImageButton sponsorBar;
            missingId = R.id.sponsor_bar;
            sponsorBar = ViewBindings.findChildViewById(rootView, missingId);
            if (sponsorBar == null) {
                break missingId;
            }
            return new DayEventBinding((RelativeLayout) rootView, dayEventTitleTV, instructions,
                    rootLayout, scheduleLayout, sponsorBar);
        }
        // Gives a name of the form "<package>:id/schedule_layout" for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
