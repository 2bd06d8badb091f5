/*
 * Shows the success screen after activation. It is created through newInstance with a Bundle whose
 * "Item" entry holds a serializable Item, which onCreate reads into mItem. onCreateView inflates
 * the layout and wires the okay button to return to the home activity. onViewCreated then applies
 * the background and text color and fills the headline and header image from the item's extra
 * properties. The host must be an AmpFragmentActivity, and onAttach enforces this.
 */
package com.zenvevia.amp.aeg_library.wristband.congrats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.aeg_library.R;
import com.zenvevia.amp.aeg_library.wristband.WristbandIEP;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.uielements.AmpTextView;
import com.bumptech.glide.Glide;

/**
 * This fragment displays the header image and headline
 * when the wristband is successfully activated.
 */
public class WristbandCongratsFragment extends AmpFragment {

    private static final String TAG = WristbandCongratsFragment.class.getSimpleName();

    /**
     * Callers of newInstance must put the Item in the Bundle under this key.
     */
    private static final String ARG_ITEM = "Item";

    private ImageView ivHeader;
    private AmpTextView tvHeadline;
    private AmpButton btnOkay;

    private Item mItem;

    public WristbandCongratsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @param args Bundle.
     * @return A new instance of {@link WristbandCongratsFragment}.
     */
    public static WristbandCongratsFragment newInstance(Bundle args) {
        WristbandCongratsFragment fragment = new WristbandCongratsFragment();
        // Fragment arguments are kept when the fragment is recreated, so onCreate can reload mItem
        // from them.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast with a RuntimeException when attached to any other host activity.
        if (!(getActivity() instanceof AmpFragmentActivity)) {
            throw new RuntimeException(getActivity() + " should implement AmpFragmentActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing entry leaves mItem null; an entry that is not an Item throws
            // ClassCastException.
            mItem = (Item) getArguments().getSerializable(ARG_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState,
                R.layout.fragment_wristband_congrats);
        return setupView(view);
    }

    private View setupView(View view) {

        ivHeader = view.findViewById(R.id.header_image);
        tvHeadline = view.findViewById(R.id.headline_text);
        btnOkay = view.findViewById(R.id.okay);

        // Return to the home activity
        btnOkay.setOnClickListener(v -> {
            // The cast requires the application object to be a LibraryApplication.
            Intent intent = ((LibraryApplication) LibraryApplication.context)
                    .getHomeActivity();

            // If the home activity is already in the task, CLEAR_TOP finishes the activities above
            // it instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        return view;
    }

    /**
     * Set text color.
     * @param textView The text view.
     */
    @Override
    public void setTextColor(TextView textView) {

        if (textView == null) return;

        // The color is chosen in this order: the item's ItemTextColor, then the app domain
        // setting, then the text_color resource. For example, if the item has no value and the
        // domain setting is "#FFFFFF", that string is passed to ColorService.getColorInt.
        String color = mItem != null ? mItem.getItemExtraProperty("ItemTextColor") : null;
        if (TextUtils.isEmpty(color))
            color = SettingsManager.getAppDomainSetting("ItemTextColor");
        textView.setTextColor(!TextUtils.isEmpty(color) ? ColorService.getColorInt(color) :
                getResources().getColor(R.drawable.text_color));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackground(view);
        // The color is applied before the null-item check, so the headline is styled even when
        // there is no item.
        setTextColor(tvHeadline);

        // With no item, the headline and image keep whatever the layout defines.
        if (mItem == null) return;

        tvHeadline.setText(mItem.getItemExtraProperty(WristbandIEP.SUCCESS_HEADLINE_TEXT));
        Glide.with(ivHeader.getContext())
                .load(mItem.getItemExtraProperty(WristbandIEP.SUCCESS_HEADER_IMAGE))
                .into(ivHeader);
    }
}
