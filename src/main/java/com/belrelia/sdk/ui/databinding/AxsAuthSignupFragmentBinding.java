package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The auth signup screen view binding
 */
public final class AxsAuthSignupFragmentBinding implements ViewBinding {
    /**
     * The axs sign up banner
     */
    @NonNull
    public final AXSBanner axsSignUpBanner;

    /**
     * The axs sign up button
     */
    @NonNull
    public final Button axsSignUpBtn;

    /**
     * The axs sign up content
     */
    @NonNull
    public final ScrollView axsSignUpContent;

    /**
     * The axs sign up content group
     */
    @NonNull
    public final LinearLayout axsSignUpContentGroup;

    /**
     * The axs sign up email
     */
    @NonNull
    public final TextInputLayout axsSignUpEmail;

    /**
     * The axs sign up gdpr container
     */
    @NonNull
    public final LinearLayout axsSignUpGdprContainer;

    /**
     * The axs sign up loader
     */
    @NonNull
    public final AxsTemplateSimpleLoadableScreenBinding axsSignUpLoader;

    /**
     * The axs sign up password
     */
    @NonNull
    public final TextInputLayout axsSignUpPassword;

    /**
     * The axs sign up progress
     */
    @NonNull
    public final ProgressBar axsSignUpProgress;

    /**
     * The axs sign up sign in
     */
    @NonNull
    public final TextView axsSignUpSignIn;

    /**
     * The axs sign up terms
     */
    @NonNull
    public final TextView axsSignUpTerms;

    /**
     * The axs sign up terms checkbox
     */
    @NonNull
    public final CheckBox axsSignUpTermsCheckbox;

    /**
     * The axs sign up terms container
     */
    @NonNull
    public final LinearLayout axsSignUpTermsContainer;

    /**
     * The axs sign up touch blocker
     */
    @NonNull
    public final View axsSignUpTouchBlocker;

    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * @param rootView the root view
     * @param axsSignUpBanner banner view
     * @param axsSignUpBtn signup button
     * @param axsSignUpContent signup content
     * @param axsSignUpContentGroup content group
     * @param axsSignUpEmail email field
     * @param axsSignUpGdprContainer gdpr container
     * @param axsSignUpLoader loader
     * @param axsSignUpPassword password input
     * @param axsSignUpProgress progress
     * @param axsSignUpSignIn signin text
     * @param axsSignUpTerms terms textview
     * @param axsSignUpTermsCheckbox terms checkbox
     * @param axsSignUpTermsContainer terms container
     * @param axsSignUpTouchBlocker touch blocker
     */
    private AxsAuthSignupFragmentBinding(@NonNull FrameLayout rootView,
                                         @NonNull AXSBanner axsSignUpBanner, @NonNull Button axsSignUpBtn,
                                         @NonNull ScrollView axsSignUpContent,
                                         @NonNull LinearLayout axsSignUpContentGroup,
                                         @NonNull TextInputLayout axsSignUpEmail,
                                         @NonNull LinearLayout axsSignUpGdprContainer,
                                         @NonNull AxsTemplateSimpleLoadableScreenBinding axsSignUpLoader,
                                         @NonNull TextInputLayout axsSignUpPassword,
                                         @NonNull ProgressBar axsSignUpProgress,
                                         @NonNull TextView axsSignUpSignIn,
                                         @NonNull TextView axsSignUpTerms,
                                         @NonNull CheckBox axsSignUpTermsCheckbox,
                                         @NonNull LinearLayout axsSignUpTermsContainer,
                                         @NonNull View axsSignUpTouchBlocker) {
        // Only bind calls this constructor, and only with views it has already checked for null,
        // so every public field is non-null.
        this.rootView = rootView;
        this.axsSignUpBanner = axsSignUpBanner;
        this.axsSignUpBtn = axsSignUpBtn;
        this.axsSignUpContent = axsSignUpContent;
        this.axsSignUpContentGroup = axsSignUpContentGroup;
        this.axsSignUpEmail = axsSignUpEmail;
        this.axsSignUpGdprContainer = axsSignUpGdprContainer;
        this.axsSignUpLoader = axsSignUpLoader;
        this.axsSignUpPassword = axsSignUpPassword;
        this.axsSignUpProgress = axsSignUpProgress;
        this.axsSignUpSignIn = axsSignUpSignIn;
        this.axsSignUpTerms = axsSignUpTerms;
        this.axsSignUpTermsCheckbox = axsSignUpTermsCheckbox;
        this.axsSignUpTermsContainer = axsSignUpTermsContainer;
        this.axsSignUpTouchBlocker = axsSignUpTouchBlocker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }

    /**
     * Inflate this view binding
     *
     * @param inflater the layout inflater
     *
     * @return the auth signup screen view binding
     */
    @NonNull
    public static AxsAuthSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout params declared on the layout's root are not applied; use
        // the three-argument form when a parent is available.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate this view binding
     *
     * @param inflater the layout inflater
     * @param parent the parent
     * @param attachToParent attach to parent
     *
     * @return auth signup fragment binding
     */
    @NonNull
    public static AxsAuthSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate is always called with attachToParent false and the view is added by hand below,
        // so the returned root is the inflated layout itself rather than the parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.axs_auth_signup_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here; callers
            // must pass a parent whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind this view view binding to a root view
     *
     * @param rootView the root view
     *
     * @return the auth signup fragment binding
     */
    @NonNull
    public static AxsAuthSignupFragmentBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id kept for the error message.
        int id;
        // Each step sets id before its lookup, so when a view is missing the break leaves id
        // naming exactly that view for the error below.
        missingId: {
            id = R.id.axsSignUpBanner;
            AXSBanner axsSignUpBanner = rootView.findViewById(id);
            if (axsSignUpBanner == null) {
                break missingId;
            }

            id = R.id.axsSignUpBtn;
            Button axsSignUpBtn = rootView.findViewById(id);
            if (axsSignUpBtn == null) {
                break missingId;
            }

            id = R.id.axsSignUpContent;
            ScrollView axsSignUpContent = rootView.findViewById(id);
            if (axsSignUpContent == null) {
                break missingId;
            }

            id = R.id.axsSignUpContentGroup;
            LinearLayout axsSignUpContentGroup = rootView.findViewById(id);
            if (axsSignUpContentGroup == null) {
                break missingId;
            }

            id = R.id.axsSignUpEmail;
            TextInputLayout axsSignUpEmail = rootView.findViewById(id);
            if (axsSignUpEmail == null) {
                break missingId;
            }

            id = R.id.axsSignUpGdprContainer;
            LinearLayout axsSignUpGdprContainer = rootView.findViewById(id);
            if (axsSignUpGdprContainer == null) {
                break missingId;
            }

            id = R.id.axsSignUpLoader;
            // Looked up as a plain View because it is only handed to the nested binding's bind.
            View axsSignUpLoader = rootView.findViewById(id);
            if (axsSignUpLoader == null) {
                break missingId;
            }
            // The loader is kept as its own nested binding built from the found view, not as the
            // raw view, so its child views are reached through that binding.
            AxsTemplateSimpleLoadableScreenBinding binding_axsSignUpLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsSignUpLoader);

            id = R.id.axsSignUpPassword;
            TextInputLayout axsSignUpPassword = rootView.findViewById(id);
            if (axsSignUpPassword == null) {
                break missingId;
            }

            id = R.id.axsSignUpProgress;
            ProgressBar axsSignUpProgress = rootView.findViewById(id);
            if (axsSignUpProgress == null) {
                break missingId;
            }

            id = R.id.axsSignUpSignIn;
            TextView axsSignUpSignIn = rootView.findViewById(id);
            if (axsSignUpSignIn == null) {
                break missingId;
            }

            id = R.id.axsSignUpTerms;
            TextView axsSignUpTerms = rootView.findViewById(id);
            if (axsSignUpTerms == null) {
                break missingId;
            }

            id = R.id.axsSignUpTermsCheckbox;
            CheckBox axsSignUpTermsCheckbox = rootView.findViewById(id);
            if (axsSignUpTermsCheckbox == null) {
                break missingId;
            }

            id = R.id.axsSignUpTermsContainer;
            LinearLayout axsSignUpTermsContainer = rootView.findViewById(id);
            if (axsSignUpTermsContainer == null) {
                break missingId;
            }

            id = R.id.axsSignUpTouchBlocker;
            View axsSignUpTouchBlocker = rootView.findViewById(id);
            if (axsSignUpTouchBlocker == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type fails this cast with a
            // ClassCastException. This line is reached only after all fourteen lookups succeed.
            return new AxsAuthSignupFragmentBinding((FrameLayout) rootView, axsSignUpBanner,
                    axsSignUpBtn, axsSignUpContent, axsSignUpContentGroup, axsSignUpEmail,
                    axsSignUpGdprContainer, binding_axsSignUpLoader, axsSignUpPassword,
                    axsSignUpProgress, axsSignUpSignIn, axsSignUpTerms, axsSignUpTermsCheckbox,
                    axsSignUpTermsContainer, axsSignUpTouchBlocker);
        }
        // The numeric id is turned into its resource name so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not by returning null, so bind
        // never hands back a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
