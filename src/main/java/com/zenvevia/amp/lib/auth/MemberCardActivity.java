/*
 * Shows a member card with the stored user name and member id from Credentials, plus an optional
 * year line taken from the "memberyeartext" intent extra.
 */
package com.zenvevia.amp.lib.auth;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.util.LOG;

public class MemberCardActivity extends AMPActivity {

	private String mUsername;
	private String mMemberId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.member_card2);
		
		// Either value is null when nothing was stored, which TextView shows as empty text.
		mUsername = Credentials.getLoggedInUserName(this);
		mMemberId = Credentials.getMemberId(this);
		
		TextView textView = (TextView)findViewById(R.id.member_name);
		textView.setText(mUsername);
		
		textView = (TextView)findViewById(R.id.member_id);
		textView.setText(mMemberId);
		
		// The year line is set only when the extra is present and the layout has member_card_year.
		String memberYearText = getIntent().getStringExtra("memberyeartext");
        if (memberYearText != null) {
        	textView = (TextView)findViewById(R.id.member_card_year);
        	if (textView != null) {
        		textView.setText(memberYearText);
        		
        		try {
        			
        		    // createFromAsset throws a RuntimeException when the font asset is missing;
        		    // the catch leaves the text in the default typeface.
        		    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Cochin-Bold.ttf");
        		    textView.setTypeface(font);  
        			
        		} catch(RuntimeException re) {
        			LOG.INSTANCE.d("device does not have asset for type face.");
        		}
        		
        	} else {
        		LOG.INSTANCE.e("Card year field not found.");
        	}
        }		
	}

}
