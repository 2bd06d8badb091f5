/*
 * Holds typed references to the activity_carousel layout, whose RelativeLayout root is also
 * exposed as menuLayout. The inflate overloads inflate the layout, optionally attach it and pass
 * it to bind. bind finds two arrow images, a ListView and a FeatureCoverFlow by id, in that order,
 * and throws with the name of the first one missing.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.carousel.containers.FeatureCoverFlow;

/** ActivityCarouselBinding implements ViewBinding for the activity_carousel layout. */
public final class ActivityCarouselBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView coverflowLeftArrowIv;

    @NonNull
    public final ImageView coverflowRightArrowIv;

    @NonNull
    public final ListView list;

    /**
     * Typed as the library's own FeatureCoverFlow class, so the view with this id in the layout
     * has to be that class or a subclass.
     */
    @NonNull
    public final FeatureCoverFlow menuCoverflow;

    /**
     * The same object as rootView.
     */
    @NonNull
    public final RelativeLayout menuLayout;

    private ActivityCarouselBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView coverflowLeftArrowIv, @NonNull ImageView coverflowRightArrowIv,
            @NonNull ListView list, @NonNull FeatureCoverFlow menuCoverflow,
            @NonNull RelativeLayout menuLayout) {
        this.rootView = rootView;
        this.coverflowLeftArrowIv = coverflowLeftArrowIv;
        this.coverflowRightArrowIv = coverflowRightArrowIv;
        this.list = list;
        this.menuCoverflow = menuCoverflow;
        this.menuLayout = menuLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes the parent's layout parameters but joins the parent only when
        // attachToParent is true; a null parent with true fails at addView.
        View root = inflater.inflate(R.layout.activity_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarouselBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On the first null lookup, id keeps the failing id and control jumps past the return to
        // the exception below.
        missingId: {
            id = R.id.coverflow_left_arrow_iv;
            ImageView coverflowLeftArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (coverflowLeftArrowIv == null) {
                break missingId;
            }

            id = R.id.coverflow_right_arrow_iv;
            ImageView coverflowRightArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (coverflowRightArrowIv == null) {
                break missingId;
            }

            // The list uses the framework's android.R.id.list id, not one from this library's R
            // class.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.menu_coverflow;
            // The generic lookup casts to the assigned type, so a view with this id of another
            // class throws ClassCastException and not the missing-view exception.
            FeatureCoverFlow menuCoverflow = ViewBindings.findChildViewById(rootView, id);
            if (menuCoverflow == null) {
                break missingId;
            }

            // The root is the menu layout itself, so it is cast rather than looked up.
            RelativeLayout menuLayout = (RelativeLayout) rootView;

            return new ActivityCarouselBinding((RelativeLayout) rootView, coverflowLeftArrowIv,
                    coverflowRightArrowIv, list, menuCoverflow, menuLayout);
        }
        // Names the first missing id in the exception; any later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
