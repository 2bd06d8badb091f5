/*
 * Binds the fragment_wristband_registration layout, whose root is a ViewSwitcher, and exposes
 * eighteen children looked up by id. These are WristbandInputView fields for the form entries, two
 * Switch controls with their texts, the submit and okay buttons, a progress bar, a
 * NestedScrollView, and two pairs of header image and headline. inflate builds the tree and calls
 * bind. bind resolves each id in a fixed order and throws on the first miss, so every field of a
 * returned binding is set. getRoot and viewSwitcher both return the ViewSwitcher itself.
 */
package com.zenvevia.amp.aeg_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.aeg_library.R;
import com.zenvevia.amp.aeg_library.uielements.WristbandInputView;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.uielements.AmpTextView;

/**
 * All twenty references are final and assigned once in the private constructor, and bind is its
 * only caller.
 */
public final class FragmentWristbandRegistrationBinding implements ViewBinding {
    @NonNull
    private final ViewSwitcher rootView;

    @NonNull
    public final Switch acceptTermsAndConds;

    @NonNull
    public final WristbandInputView birthYear;

    @NonNull
    public final WristbandInputView email;

    @NonNull
    public final WristbandInputView firstName;

    @NonNull
    public final ImageView headerImage;

    /**
     * A separate view from headerImage, found under its own id header_image_congrats.
     * headlineTextCongrats and headlineText are split the same way.
     */
    @NonNull
    public final ImageView headerImageCongrats;

    @NonNull
    public final AmpTextView headlineText;

    @NonNull
    public final AmpTextView headlineTextCongrats;

    @NonNull
    public final WristbandInputView lastName;

    @NonNull
    public final AmpButton okay;

    @NonNull
    public final WristbandInputView phoneNumber;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WristbandInputView registrationCode;

    /**
     * Not the root view. It is a NestedScrollView found by the id root below the ViewSwitcher,
     * while getRoot returns the ViewSwitcher.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final AmpButton submit;

    /**
     * swSMSOptIn and tvSMSOptIn keep the camel-case spelling of their ids, unlike the snake-case
     * ids behind the other fields.
     */
    @NonNull
    public final Switch swSMSOptIn;

    @NonNull
    public final AmpTextView termsAndConds;

    @NonNull
    public final AmpTextView tvSMSOptIn;

    /**
     * Same object as rootView, obtained by casting the root in bind.
     */
    @NonNull
    public final ViewSwitcher viewSwitcher;

    private FragmentWristbandRegistrationBinding(@NonNull ViewSwitcher rootView,
                                                 @NonNull Switch acceptTermsAndConds,
                                                 @NonNull WristbandInputView birthYear,
                                                 @NonNull WristbandInputView email,
                                                 @NonNull WristbandInputView firstName,
                                                 @NonNull ImageView headerImage,
                                                 @NonNull ImageView headerImageCongrats,
                                                 @NonNull AmpTextView headlineText,
                                                 @NonNull AmpTextView headlineTextCongrats,
                                                 @NonNull WristbandInputView lastName,
                                                 @NonNull AmpButton okay,
                                                 @NonNull WristbandInputView phoneNumber,
                                                 @NonNull ProgressBar progress,
                                                 @NonNull WristbandInputView registrationCode,
                                                 @NonNull NestedScrollView root,
                                                 @NonNull AmpButton submit,
                                                 @NonNull Switch swSMSOptIn,
                                                 @NonNull AmpTextView termsAndConds,
                                                 @NonNull AmpTextView tvSMSOptIn,
                                                 @NonNull ViewSwitcher viewSwitcher) {
        this.rootView = rootView;
        this.acceptTermsAndConds = acceptTermsAndConds;
        this.birthYear = birthYear;
        this.email = email;
        this.firstName = firstName;
        this.headerImage = headerImage;
        this.headerImageCongrats = headerImageCongrats;
        this.headlineText = headlineText;
        this.headlineTextCongrats = headlineTextCongrats;
        this.lastName = lastName;
        this.okay = okay;
        this.phoneNumber = phoneNumber;
        this.progress = progress;
        this.registrationCode = registrationCode;
        this.root = root;
        this.submit = submit;
        this.swSMSOptIn = swSMSOptIn;
        this.termsAndConds = termsAndConds;
        this.tvSMSOptIn = tvSMSOptIn;
        this.viewSwitcher = viewSwitcher;
    }

    @Override
    @NonNull
    public ViewSwitcher getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWristbandRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWristbandRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false only picks layout params for it. The addView below
        // attaches the root, and it dereferences parent, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_wristband_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWristbandRegistrationBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // The eighteen lookups stop at the first null. For example, if registration_code and
            // submit are both missing, only registration_code appears in the error.
            id = R.id.accept_terms_and_conds;
            Switch acceptTermsAndConds = ViewBindings.findChildViewById(rootView, id);
            if (acceptTermsAndConds == null) {
                break missingId;
            }

            id = R.id.birth_year;
            WristbandInputView birthYear = ViewBindings.findChildViewById(rootView, id);
            if (birthYear == null) {
                break missingId;
            }

            id = R.id.email;
            WristbandInputView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.first_name;
            WristbandInputView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.header_image;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.header_image_congrats;
            ImageView headerImageCongrats = ViewBindings.findChildViewById(rootView, id);
            if (headerImageCongrats == null) {
                break missingId;
            }

            id = R.id.headline_text;
            AmpTextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.headline_text_congrats;
            AmpTextView headlineTextCongrats = ViewBindings.findChildViewById(rootView, id);
            if (headlineTextCongrats == null) {
                break missingId;
            }

            id = R.id.last_name;
            WristbandInputView lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.okay;
            AmpButton okay = ViewBindings.findChildViewById(rootView, id);
            if (okay == null) {
                break missingId;
            }

            id = R.id.phone_number;
            WristbandInputView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.registration_code;
            WristbandInputView registrationCode = ViewBindings.findChildViewById(rootView, id);
            if (registrationCode == null) {
                break missingId;
            }

            // R.id.root names a child here. findChildViewById searches through the root's
            // children, so this lookup yields the NestedScrollView and not the ViewSwitcher.
            id = R.id.root;
            NestedScrollView root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.submit;
            AmpButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.swSMSOptIn;
            Switch swSMSOptIn = ViewBindings.findChildViewById(rootView, id);
            if (swSMSOptIn == null) {
                break missingId;
            }

            id = R.id.terms_and_conds;
            AmpTextView termsAndConds = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConds == null) {
                break missingId;
            }

            id = R.id.tvSMSOptIn;
            AmpTextView tvSMSOptIn = ViewBindings.findChildViewById(rootView, id);
            if (tvSMSOptIn == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so missing children are reported
            // before a wrong root type raises ClassCastException.
            ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;

            return new FragmentWristbandRegistrationBinding((ViewSwitcher) rootView, acceptTermsAndConds,
                    birthYear, email, firstName, headerImage, headerImageCongrats, headlineText, headlineTextCongrats,
                    lastName, okay, phoneNumber, progress, registrationCode, root, submit, swSMSOptIn,
                    termsAndConds, tvSMSOptIn, viewSwitcher);
        }
        // Resolves the failed id to its package:type/entry resource name so the message names the
        // layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
