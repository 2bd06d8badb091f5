/*
 * Builds on the photo fragment. onCreateView inflates profile_post through the superclass, shows
 * the signed-in user name and wires the Post and Photo buttons. Post either tweets the comment
 * through TwitterHelper or, when no user is signed in, only starts the sign-in flow; the comment
 * is not posted. onActivityResult finishes that flow and puts the new name on screen. Posting
 * right after signing in therefore takes a second tap.
 */
package com.zenvevia.amp.lib.sn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.photoshare.AbstractPhotoFragment;
import com.zenvevia.amp.lib.sn.twitter.TwitterHelper;

/**
 * The social profile post screen: a comment posted as a tweet, or a photo chosen for upload.
 */
public class AbstractProfileFragment extends AbstractPhotoFragment {

	/**
	 * The hosting activity must implement HasActivityComponent, otherwise the cast in the
	 * injection throws ClassCastException.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((HasActivityComponent) getActivity()).getComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.profile_post);
		final TwitterHelper twitter = TwitterHelper.sharedHelper(getActivity());
		TextView loggedIn = (TextView) view.findViewById(R.id.logged_in_tv);
		// When no user is signed in, the label keeps the text from the layout.
		if (twitter.loggedIn) {
			loggedIn.setText(twitter.getUsername());
		}
		final EditText comment = (EditText) view.findViewById(R.id.comment_box);
		view.findViewById(R.id.post_button).setOnClickListener(v -> {
			if (twitter.loggedIn) {
				// The box is cleared only on success, so after a failure the text stays and the
				// user can retry.
				twitter.postTweet(comment.getText().toString(), success -> {
					if (success) {
						comment.setText("");
					}
				});
			} else {
				// This tap only starts sign-in. Its result comes back through onActivityResult
				// with LOGIN_REQUEST_CODE.
				twitter.login(this, TwitterHelper.OAUTH_CALLBACK_URL);
			}
		});
		view.findViewById(R.id.photo_button).setOnClickListener(v -> handleChoosePhoto());
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the sign-in page hands back its callback URL (AmpWebViewClient), which holds the verifier
		if (requestCode == TwitterHelper.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			final TwitterHelper twitter = TwitterHelper.sharedHelper(getActivity());
			// The Handler runs on the main looper, so the reply can update views whichever thread
			// handleLoginCallback answers from.
			twitter.handleLoginCallback(Uri.parse(data.getStringExtra("Url")), new Handler(Looper.getMainLooper(), msg -> {
				// getView can be null if the fragment's view was destroyed before the login reply
				// arrived.
				if (msg.arg1 == TwitterHelper.LOGIN_SUCCESS && getView() != null) {
					((TextView) getView().findViewById(R.id.logged_in_tv)).setText(twitter.getUsername());
				}
				// Returning true marks the message as handled.
				return true;
			}));
		}
	}
}
