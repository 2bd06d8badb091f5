/*
 * Shows the logged-in member's card. onCreate reads the user name and member id from Credentials,
 * onCreateView writes them and an optional year into the inflated card layout, and onResume turns
 * the card_composite view a quarter turn about its centre. Both strings are read once per fragment
 * creation, so a later change in Credentials appears only after the fragment is recreated.
 */
package com.zenvevia.amp.lib.auth;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.util.LOG;

public class MemberCardFragment extends AmpFragment {
    
    private String mUsername;
    private String mMemberId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mUsername = Credentials.getLoggedInUserName(getActivity());
        mMemberId = Credentials.getMemberId(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three-argument form always uses the member_card2 layout; a caller that needs another
        // layout calls the four-argument overload.
        return onCreateView(inflater, container, savedInstanceState, R.layout.member_card2);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutId) {
        View view = super.onCreateView(inflater, container, savedInstanceState, layoutId);
        
        ((TextView) view.findViewById(R.id.member_name)).setText(mUsername);
        ((TextView) view.findViewById(R.id.member_id)).setText(mMemberId);

        // getArguments() must be non-null here. The year is optional: without the "memberyeartext"
        // key, the year field keeps whatever the layout gives it.
        String year = getArguments().getString("memberyeartext");
        if (year != null) {
            TextView yearView = ((TextView) view.findViewById(R.id.member_card_year));
            if (yearView != null) {
                yearView.setText(year);
                // If the font asset cannot be loaded, the failure is only logged and the view
                // keeps its current typeface.
                try {
                    yearView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Cochin-Bold.ttf"));
                } catch (RuntimeException e) {
                    LOG.INSTANCE.d("device does not have asset for type face.");
                }
            } else {
                LOG.INSTANCE.e("Card year field not found.");
            }
        }
        
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        final View uvLayout = this.getView().findViewById(R.id.card_composite);
        // This is a zero-length rotation from 0 to 90 degrees around the view's centre. Because
        // fill-after is set, the view is left turned 90 degrees. A repeat count of 0 means the
        // repeat mode never takes effect.
        final Animation uvAnimation = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        uvAnimation.setDuration(0);
        uvAnimation.setRepeatCount(0);
        uvAnimation.setRepeatMode(0x2);
        uvAnimation.setFillAfter(true);
        uvLayout.setAnimation(uvAnimation);
    }
}
