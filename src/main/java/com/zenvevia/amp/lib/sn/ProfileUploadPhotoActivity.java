package com.zenvevia.amp.lib.sn;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.sn.twitter.TwitterHelper;

/**
 * Shows the photo picked on the photo screen (extra "ImagePath") with a comment box; Post sends
 * the comment as a tweet, and the other buttons go back to pick another photo.
 */
public class ProfileUploadPhotoActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_upload_photo);
		String imagePath = getIntent().getStringExtra("ImagePath");
		if (imagePath != null) {
			((ImageView) findViewById(R.id.photo_to_upload)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
		}
		final EditText comment = (EditText) findViewById(R.id.comment_box);
		findViewById(R.id.post_button).setOnClickListener(v ->
				TwitterHelper.sharedHelper(this).postTweet(comment.getText().toString(), success -> {
					if (success) {
						finish();
					}
				}));
		findViewById(R.id.choose_new_photo_button).setOnClickListener(v -> finish());
		findViewById(R.id.take_new_photo_button).setOnClickListener(v -> finish());
	}
}
