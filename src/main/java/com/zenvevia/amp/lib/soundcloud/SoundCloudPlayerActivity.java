/*
 * Shows a compact player panel, placed just below the action bar, for the last track saved in the
 * PREFS_SOUND_CLOUD preferences. That track is either a SoundCloud track stored as JSON or a track
 * described by separate preference keys. onCreate reads those preferences into the track fields,
 * fills the views and wires the click handlers, and onAttachedToWindow then pins the window under
 * the action bar. Playback runs through the static media player of BackgroundAudioService, or by
 * starting that service with the stream URL when no player can be used. While the panel is
 * resumed, a broadcast receiver moves the circular progress bar from counter values sent under
 * this class's name.
 */
package com.zenvevia.amp.lib.soundcloud;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class SoundCloudPlayerActivity extends Activity {
	private String imageURL = null;
	private String trackURL = null;
	private String trackTitle = null;
	private String trackAlbum = null;
	private long trackDuration = 0;
	/**
	 * Item id stored with the saved track; onCreate compares it with mFromItemId to decide whether
	 * tapping the top area navigates anywhere.
	 */
	private int prefsItemId = 0;
	private Track track = null;
	private CircularProgressBar circularProgressBar;
	private int progress;
	/**
	 * Item id the panel was opened from, read from INTENT_EXTRA_SHOWN_FROM_ITEM; it stays 0 when
	 * the intent has no extras.
	 */
	private int mFromItemId;
	/**
	 * Theme action bar height in pixels, used both as the layout's top margin and as the window's
	 * y offset.
	 */
	private int mActionBarSize;
	private ImageView mArtistIcon;
	public static final String INTENT_EXTRA_SHOWN_FROM_ITEM = "INTENT_EXTRA_SHOWN_FROM_ITEM";
	/**
	 * Extra key for the float progress value carried by broadcasts whose action is this class's
	 * name.
	 */
	public static final String INTENT_EXTRA_COUNTER = "INTENT_EXTRA_COUNTER";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cell_soundcloud_widget);


		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mFromItemId = extras.getInt(INTENT_EXTRA_SHOWN_FROM_ITEM);
		}
		circularProgressBar = (CircularProgressBar) findViewById(R.id.soundcloud_widget_track_player_circularProgressbar);
		final ImageView mPlayPauseButton = (ImageView) findViewById(R.id.soundcloud_widget_track_player_action);
		mArtistIcon = (ImageView) findViewById(R.id.soundcloud_widget_icon);
		Drawable d = getResources().getDrawable(R.mipmap.ic_media_play);
		// The progress ring is sized at 1.25 times the play icon so that it circles the icon: a 48
		// px icon gives a 60 px ring, and the int cast drops any fraction.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (d.getIntrinsicWidth() * 1.25), (int) (d.getIntrinsicHeight() * 1.25));
		params.gravity = Gravity.CENTER;
		circularProgressBar.setLayoutParams(params);
		int[] actionbarSizeAttr = new int[]{android.R.attr.actionBarSize};
		TypedArray a = getTheme().obtainStyledAttributes(actionbarSizeAttr);
		// Falls back to 0 when the theme defines no action bar size.
		mActionBarSize = (int) a.getDimension(0, 0);
		a.recycle();

		SharedPreferences prefs = getSharedPreferences("PREFS_SOUND_CLOUD", Context.MODE_PRIVATE);

		if(prefs.getBoolean("SoundCloudPlayer", false)) {
			Gson gson = new Gson();
			String trackString = prefs.getString("Track", "");
			// Gson maps the stored JSON onto Track through its SerializedName keys.
			track = gson.fromJson(trackString, Track.class);
			imageURL = track.getArtworkURL();
			// The stream URL gets the app's SoundCloud client id as a query parameter before it is
			// handed to the audio service.
			trackURL = track.getStreamURL() + "?client_id=" + LibraryApplication.SOUND_CLOUD_CLIENT_ID;
			// The name view shows the uploader's username, and the second text line shows the
			// track title.
			trackTitle = track.getUser().username;
			trackAlbum = track.getTitle();
			trackDuration = track.getDuration();
			prefsItemId = track.getItemId();
		}else if (prefs.getBoolean("PREFS_SHOW_SPOTIFY_PLAYER", false)) {
			// An empty Track only marks that a track is available, so the top-area and play
			// handlers go on instead of returning early; its fields are not read.
			track = new Track();
			imageURL = prefs.getString("PREFS_SPOTIFY_PLAYER_IMAGE_URL", null);
			trackURL = prefs.getString("PREFS_SPOTIFY_PLAYER_TRACK_URL", null);
			trackTitle = prefs.getString("PREFS_SPOTIFY_PLAYER_TITLE", null);
			trackAlbum = prefs.getString("PREFS_SPOTIFY_PLAYER_ALBUM", null);
			trackDuration = prefs.getLong("PREFS_SPOTIFY_PLAYER_TRACK_DURATION", 0);
			//the displayed duration is fixed at 30 seconds.
			trackDuration = 30000;
			prefsItemId = prefs.getInt("PREFS_SPOTIFY_PLAYER_ITEM_ID", 0);
		}

		if(!Utils.isNullOrEmpty(imageURL)){
			UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication)LibraryApplication.context).getUtilRequestPropertyClass();
			// When the request-property helper says so, the URL is first passed through
			// setRequestProperty, and Glide loads that result instead of the raw URL.
			if (utilRequestPropertyClass.callSubClass()) {
				Glide.with(getApplicationContext()).load(utilRequestPropertyClass.setRequestProperty(imageURL)).into(mArtistIcon);
			} else {
				Glide.with(getApplicationContext()).load(imageURL).into(mArtistIcon);
			}
		}

		ImageView bottomArrow = (ImageView) findViewById(R.id.soundcloud_widget_bottom_layout_arrow);
		bottomArrow.setColorFilter(Color.WHITE);

		// The initial icon follows the shared player's state; any exception is ignored, which
		// leaves the layout's default icon.
		try {
			if(BackgroundAudioService.mMediaPlayer != null) {
				if (BackgroundAudioService.mMediaPlayer.isPlaying()) {
					mPlayPauseButton.setImageResource(R.mipmap.ic_media_pause);
				} else {
					mPlayPauseButton.setImageResource(R.mipmap.ic_media_play);
				}
			}
		} catch (Exception ex) {
			;
		}

		// Pressed-button color from app settings, defaulting to the decimal string of
		// Color.argb(0, 0, 0, 1); it tints both the progress ring and the bottom bar.
		int color = ColorService.getColorInt(SettingsManager.getAppDomainSetting("buttonpressedcolor", "" + Color.argb(0, 0, 0, 1)));
		((TextView) findViewById(R.id.soundcloud_widget_track_name)).setText(trackTitle);
		((TextView) findViewById(R.id.soundcloud_widget_track_artist_name)).setText(trackAlbum);
		((TextView) findViewById(R.id.soundcloud_widget_track_duration)).setText(Utils.convertDurationToTime(trackDuration));
		circularProgressBar.setColor(color);
		RelativeLayout bottomLayout = (RelativeLayout) findViewById(R.id.soundcloud_widget_bottom_layout);
		bottomLayout.setBackgroundColor(color);

		bottomLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.soundcloud_widget_top_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (track == null) {
					return;
				}

				// Tapping the top area does nothing when the panel was opened from the same item
				// the track belongs to.
				if (mFromItemId == prefsItemId) {
					return;
				}

				Intent intent = LibraryApplication.getNavigationManager().getIntentForItem(prefsItemId);

				if (intent != null) {
					// The panel closes before the item's screen starts; nothing happens when the
					// navigation manager has no intent for the id.
					finish();
					startActivity(intent);
				}
			}
		});

		mPlayPauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(BackgroundAudioService.mMediaPlayer != null) {
					try {
						if (BackgroundAudioService.mMediaPlayer.isPlaying()) {
							BackgroundAudioService.mMediaPlayer.pause();
							mPlayPauseButton.setImageResource(R.mipmap.ic_media_play);
						} else {
							BackgroundAudioService.mMediaPlayer.start();
							mPlayPauseButton.setImageResource(R.mipmap.ic_media_pause);
						}
					} catch (Exception ex) {
						Intent intent = new Intent(SoundCloudPlayerActivity.this, BackgroundAudioService.class);
						intent.putExtra("INTENT_EXTRA_URL", trackURL);
						ContextCompat.startForegroundService(SoundCloudPlayerActivity.this, intent);
						mPlayPauseButton.setImageResource(R.mipmap.ic_media_pause);
					}
				}else if(track != null){
					Intent intent = new Intent(SoundCloudPlayerActivity.this, BackgroundAudioService.class);
					intent.putExtra("INTENT_EXTRA_URL", trackURL);
					ContextCompat.startForegroundService(SoundCloudPlayerActivity.this, intent);
					mPlayPauseButton.setImageResource(R.mipmap.ic_media_pause);
				}
			}
		});

		findViewById(R.id.soundcloud_widget_empty_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.soundcloud_widget_main_layout);
		FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(mainLayout.getLayoutParams());
		// A top margin equal to the action bar height keeps the panel's content below the bar.
		parms.setMargins(0, mActionBarSize, 0, 0);
		mainLayout.setLayoutParams(parms);
		mainLayout.setBackgroundColor(ColorService.getColorInt("0,0,0,0.2"));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		View view = getWindow().getDecorView();

		// The dialog's LayoutParams.
		WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();

		// The window is anchored top-left at x 0 and y equal to the action bar height, at full
		// screen width, so it drops down from under the bar; updateViewLayout applies this to the
		// already attached window.
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

		layoutParams.x = 0;
		layoutParams.y = mActionBarSize;
		layoutParams.width = LibraryApplication.getScreenWidth();
		getWindowManager().updateViewLayout(view, layoutParams);// call this to register the configuration changes in the window
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing counter reads as 0, and the null check skips broadcasts that arrive before
			// the progress bar is looked up.
			float count = intent.getFloatExtra(INTENT_EXTRA_COUNTER, 0);
			if (circularProgressBar != null) {
				circularProgressBar.setProgressWithAnimation(count);
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Only broadcasts whose action is this class's name reach the receiver; from Android 13 it
		// is registered as not exported, so only this app can deliver them.
		IntentFilter filter = new IntentFilter(SoundCloudPlayerActivity.class.getName());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(broadcastReceiver, filter);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the registration in onResume, so progress updates arrive only while the panel
		// is in the foreground.
		unregisterReceiver(broadcastReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
