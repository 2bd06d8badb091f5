/*
 * Plays one remote audio URL at a time in the background and broadcasts its playback progress.
 * Each start command logs an analytics event picked by stored preferences, replaces the shared
 * static MediaPlayer and prepares it asynchronously. onPrepared then starts playback and a polling
 * timer that broadcasts progress percent on BROADCAST_ACTION. The service stops itself on
 * completion, on permanent loss of audio focus or when its task is removed, and onDestroy gives up
 * focus and releases the player.
 */
package com.zenvevia.amp.lib.soundcloud;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.mobile.push.NotificationChannelHelper;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.io.IOException;

/**
 * @see android.app.Service
 */
public class BackgroundAudioService extends Service
		implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener {

	public static final String INTENT_EXTRA_URL = "INTENT_EXTRA_URL";
	/**
	 * Static and replaced on every start command; the timer reads it on each tick and stops
	 * rescheduling once it is null.
	 */
	public static MediaPlayer mMediaPlayer;
	private final IBinder binder = new MyBinder();
	protected AnalyticsManager analyticsManager;
	private AudioManager mAudioManager;
	private Handler mHandler;
	private Runnable mTimer;
	/**
	 * A single broadcast Intent reused by every timer tick, with the counter extra overwritten
	 * each time.
	 */
	private Intent intent;
	private int progress;
	public static final String BROADCAST_ACTION = "com.zenvevia.amp.lib.soundcloud.SoundCloudPlayerActivity";


	@Override
	public void onAudioFocusChange(int focusChange) {
		// Lost focus for an unbounded amount of time: stop playback and release media player
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
			stopSelf();
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		LOG.INSTANCE.d("-getService(): onBind Entered");
		return binder;
	}

	@Override
	public void onCreate() {
		this.analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();

		intent = new Intent(BROADCAST_ACTION);

		mHandler = new Handler();

		mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);

		// Request audio focus for playback
		mAudioManager.requestAudioFocus(this,
				// Use the music stream.
				AudioManager.STREAM_MUSIC,
				// Request permanent focus.
				AudioManager.AUDIOFOCUS_GAIN);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Runs before the null and empty checks, so even a start command with no URL goes through
		// it.
		NotificationChannelHelper.startForegroundWorkaround(this, this);

		// A null intent comes from a sticky restart by the system, which has no URL to play.
		if (intent == null) {
			return START_STICKY;
		}
		String url = intent.getStringExtra(INTENT_EXTRA_URL);

		if (Utils.isNullOrEmpty(url)) {
			return START_STICKY;
		}

		SharedPreferences mSettings = getSharedPreferences("PREFS_SOUND_CLOUD", MODE_PRIVATE);

		// The SoundCloud flag is checked first, so if both flags are set only the SoundCloud event
		// is logged.
		if (mSettings.getBoolean("SoundCloudPlayer", false)) {
			analyticsManager.logEvent(url, "Media_PlayTrack_SoundCloud");
		} else if (mSettings.getBoolean("PREFS_SHOW_SPOTIFY_PLAYER", false)) {
			analyticsManager.logEvent(url, "Media_PlayTrack_Spotify");
		}

		try {
			// The static player reference is replaced on each start command. The previous player
			// and its timer are released first.
			if (mMediaPlayer != null) {
				mMediaPlayer.release();
			}
			mHandler.removeCallbacks(mTimer);
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setDataSource(url);
			// prepareAsync() returns at once; onPrepared starts playback and the timer.
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.prepareAsync();

		} catch (IOException e) {
			LOG.INSTANCE.e("onStartCommand", e);
			// The player is never null here, because it is assigned before setDataSource can
			// throw.
			mMediaPlayer.release();
			mMediaPlayer = null;
			stopSelf();
			return START_STICKY;
		}

		// Set only after prepareAsync was called without an exception.
		mMediaPlayer.setOnCompletionListener(this);

		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		mAudioManager.abandonAudioFocus(this);
		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			}

			mMediaPlayer.release();
		}
		try {
			mHandler.removeCallbacks(mTimer);
		} catch (Exception e) {
			LOG.INSTANCE.e("onDestroy", e);
		}
	}

	public void onCompletion(MediaPlayer _mediaPlayer) {
		mHandler.removeCallbacks(mTimer);
		this.stopSelf();
	}

	public class MyBinder extends Binder {
		BackgroundAudioService getService() {
			LOG.INSTANCE.d("-getService(): Entered");
			return BackgroundAudioService.this;
		}
	}

	private void togglePlayPause(MediaPlayer mp) {
		if (mp.isPlaying()) {
			mp.pause();
		} else {
			mp.start();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// A freshly prepared player is not playing, so this toggle starts it.
		togglePlayPause(mp);
		setTimer();
	}

	@Override
	public void onTaskRemoved(final Intent rootIntent) {
		this.stopSelf();
	}

	private void setTimer() {

		// Periodically broadcasts the playback progress as a percentage
		mTimer = new Runnable() {
			@Override
			public void run() {

				try {
					if (mMediaPlayer == null) {
						return;
					}
					// Integer math with position first scaled by 100: 30000 ms played of 120000 ms
					// gives 3000000 / 120000 = 25.
					progress = (mMediaPlayer.getCurrentPosition() * 100) / mMediaPlayer.getDuration();
					if (progress <= 101) {
						intent.putExtra("INTENT_EXTRA_COUNTER", (float) progress);
						sendBroadcast(intent);
					}
					// The first tick runs one second after preparation; later ticks run every 100
					// ms, and after an exception the next try waits one second.
					mHandler.postDelayed(this, 100);
				} catch (Exception e) {
					e.printStackTrace();
					mHandler.postDelayed(mTimer, 1000);
				}
			}
		};
		mHandler.postDelayed(mTimer, 1000);

	}
}
