/*
 * Service that owns one MediaPlayer and plays audio from a URL through a local StreamProxy.
 * listen() resolves an m3u or pls playlist to its first entry, starts the proxy if needed, points
 * the player at the proxy and prepares asynchronously; onPrepared then sets isPrepared and starts
 * playback. Player calls are guarded by isPrepared, and the public accessors synchronize on the
 * instance because the activity's tasks, player callbacks and the phone-state listener all reach
 * them. State is published as sticky CHANGE and UPDATE broadcasts, cleanup sends CLOSE, and
 * metadata and errors go to the activity given to setActivity.
 */
package com.zenvevia.amp.lib.radio;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zenvevia.amp.lib.mobile.push.NotificationChannelHelper;
import com.zenvevia.amp.lib.util.LOG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class PlaybackService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    private static final String SERVICE_PREFIX = "com.zenvevia.amp.lib.";
    /**
     * CHANGE is sent sticky on each play, UPDATE sticky with progress extras, CLOSE as a plain
     * broadcast on cleanup.
     */
    public static final String SERVICE_CHANGE_NAME = SERVICE_PREFIX + "CHANGE";
    public static final String SERVICE_UPDATE_NAME = SERVICE_PREFIX + "UPDATE";
    public static final String SERVICE_CLOSE_NAME = SERVICE_PREFIX + "CLOSE";

    public static final String EXTRA_DURATION = "duration";

    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_DOWNLOADED = "downloaded";

    public static final String EXTRA_POSITION = "position";

    private static final int NOTIFICATION_ID = 1;

    /**
     * Milliseconds rewound when resuming after a call; e.g. a pause at 65000 ms resumes at 62000
     * ms, and positions under 3000 resume at 0.
     */
    private static final int RESUME_REWIND_TIME = 3000;

    /**
     * Guards every MediaPlayer call that is invalid before preparation. It is set in onPrepared
     * and cleared in stop() and listen().
     */
    private boolean isPrepared = false;

    private NotificationManager notificationManager;

    /**
     * Returned by onBind so a client in the same process can call this service's methods directly.
     */
    public class ListenBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    /**
     * Created by the first listen() and reused until stop() or onDestroy shuts it down.
     */
    private StreamProxy proxy;

    private MediaPlayer mediaPlayer;

    /**
     * Entries of the last downloaded playlist that have not been played; listen() removes the
     * first.
     */
    private List<String> playlistUrls;

    private MediaPlayer.OnPreparedListener onPreparedListener;

    private PhoneStateListener listener;

    private TelephonyManager telephonyManager;

    /**
     * Receives metadata and error callbacks; the activity sets it when it connects.
     */
    private AudioPlayerActivity activity;

    private int bindCount = 0;

    /**
     * The last sticky intents are kept so each new one can remove its predecessor and cleanup can
     * remove both.
     */
    private Intent lastChangeBroadcast;

    private Intent lastUpdateBroadcast;

    /**
     * Entry being played. play() logs its id and downloadPlaylist reads its URL, so it must be set
     * before listen().
     */
    private PlaylistEntry current = null;

    /**
     * True only while playback was paused by a call, so an idle state resumes only what a call
     * interrupted.
     */
    private boolean isPausedInCall = false;

    /**
     * Last buffering percentage reported by the player, 0 to 100, used for the downloaded extra.
     */
    private int lastBufferPercent = 0;

    public void onCreate() {

        mediaPlayer = new MediaPlayer();
        LOG.INSTANCE.d("I've just created mediaplayer. it shouldn't be null");
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        LOG.INSTANCE.d("Playback service created");

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        listener = new PhoneStateListener() {

            public void onCallStateChanged(final int state, final String incomingNumber) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (isPausedInCall) {
                            // getPosition gives 0 when not prepared, and Math.max keeps the seek
                            // target from going negative.
                            seekTo(Math.max(0, getPosition() - RESUME_REWIND_TIME));
                            play();
                            isPausedInCall = false;
                        }

                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                    case TelephonyManager.CALL_STATE_RINGING:
                        // Only a call that interrupts actual playback sets the flag; a player
                        // already paused stays paused after the call.
                        if (isPlaying()) {
                            pause();
                            isPausedInCall = true;
                        }
                        break;
                    default:
                        break;
                }
            }

        };
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs for every start request, including the one the activity makes with
        // startForegroundService.
        NotificationChannelHelper.startForegroundWorkaround(this, this);
        return super.onStartCommand(intent, flags, startId);
    }

    public void setActivity(final AudioPlayerActivity act) {
        activity = act;
    }

    public IBinder onBind(final Intent intent) {
        bindCount++;
        LOG.INSTANCE.d("Bound PlaybackService, count " + bindCount);
        // A new binder is returned for each bind, and every one gives back this same service
        // instance.
        ListenBinder binder = new ListenBinder();
        return binder;
    }

    public synchronized boolean isPlaying() {
        if (isPrepared) {
            return mediaPlayer.isPlaying();
        }

        return false;
    }

    public PlaylistEntry getCurrentEntry() {
        return current;
    }

    public void setCurrent(final PlaylistEntry c) {
        current = c;
    }

    /**
     * Same value as getCurrentPosition; both return 0 until prepared.
     */
    public synchronized int getPosition() {
        if (isPrepared) {
            return mediaPlayer.getCurrentPosition();
        }

        return 0;
    }

    public synchronized int getDuration() {
        if (isPrepared) {
            return mediaPlayer.getDuration();
        }

        return 0;
    }

    public synchronized int getCurrentPosition() {
        if (isPrepared) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public synchronized void seekTo(int pos) {
        if (isPrepared) {
            mediaPlayer.seekTo(pos);
        }
    }

    public synchronized void play() {
        if (!isPrepared) {
            LOG.INSTANCE.e("play - not prepared");
            return;
        }
        // current must be non-null here; ListenTask sets it before calling listen().
        LOG.INSTANCE.d("play " + current.id);
        mediaPlayer.start();
        if (lastChangeBroadcast != null) {
            // Removing the previous sticky intent leaves a single CHANGE intent for later
            // receivers.
            getApplicationContext().removeStickyBroadcast(lastChangeBroadcast);
        }
        lastChangeBroadcast = new Intent(SERVICE_CHANGE_NAME);
        getApplicationContext().sendStickyBroadcast(lastChangeBroadcast);
    }

    public synchronized void pause() {
        LOG.INSTANCE.d("pause");
        if (isPrepared) {
            mediaPlayer.pause();
        }
        // The notification is cancelled even when the player was never prepared.
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * The proxy is shut down and cleanup() runs whether or not playback was prepared.
     */
    public synchronized void stop() {
        LOG.INSTANCE.d("stop");
        if (proxy != null) {
            proxy.stop();
            proxy = null;
        }
        if (isPrepared) {
            // MediaPlayer.stop applies only after preparation. Otherwise reset returns the player,
            // including one still preparing, to its idle state.
            mediaPlayer.stop();
            isPrepared = false;
        } else if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        cleanup();
    }

    public synchronized void handleMetadata(final String meta) {
        LOG.INSTANCE.d("received metadata:" + meta);
        // Forwards on the caller's thread; the activity's handler fetches album art over the
        // network.
        if (activity != null) {
            activity.onMetadataChange(meta);
        } else {
            LOG.INSTANCE.d("activity is null");
        }
    }

    public void listen(String url, boolean isStream) throws IllegalArgumentException, IllegalStateException,
            IOException {
        // A call while already playing is ignored, so the current URL is not switched.
        if (isPlaying()) {
            return;
        }

        String listenTo = url;
        // Playlist detection is a substring test. downloadPlaylist reads current.url rather than
        // this argument, and an empty playlist returns without preparing anything.
        if (isPlaylist(url)) {
            downloadPlaylist();
            if (playlistUrls.size() > 0) {
                listenTo = playlistUrls.remove(0);
            } else {
                return;
            }
        }
        LOG.INSTANCE.d("listening to " + listenTo + " stream=" + isStream);

        if (proxy == null) {
            proxy = new StreamProxy();
            proxy.init(this);
            proxy.start();
            LOG.INSTANCE.d("Starting proxy");
        }

        // playback goes through the local stream proxy
        String encodedUrl = String.format("http://127.0.0.1:%d/%s", proxy.getPort(), listenTo);

        // Clearing isPrepared before reset stops the guarded accessors from touching the player
        // while it is reloaded. The lock keeps them waiting until prepareAsync is issued, and
        // completion arrives in onPrepared.
        synchronized (this) {
            LOG.INSTANCE.d("reset: " + encodedUrl);
            isPrepared = false;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(encodedUrl);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            LOG.INSTANCE.d("Preparing: " + encodedUrl);
            mediaPlayer.prepareAsync();
            LOG.INSTANCE.d("Waiting for prepare");
        }
    }

    public void onPrepared(MediaPlayer mp) {
        LOG.INSTANCE.d("Prepared");
        synchronized (this) {
            // isPrepared is set only while the player still exists, since onDestroy nulls it.
            if (mediaPlayer != null) {
                isPrepared = true;
                LOG.INSTANCE.d("setting isPrepared to true");
            } else {
                LOG.INSTANCE.d("media player is null, not actually prepared");
            }
        }

        // Playback starts as soon as preparation completes, and the optional listener is told
        // afterwards.
        play();

        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mp);
        }
    }

    class StopSelfTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            stopSelf();
            return null;
        }
    }

    public void onDestroy() {
        super.onDestroy();
        LOG.INSTANCE.d("Service exiting");
        // stop() runs only if prepared, so destroying an idle service sends no close broadcast.
        // The proxy and player are then released under the lock.
        if (isPrepared) {
            stop();
        }
        synchronized (this) {
            if (proxy != null) {
                proxy.stop();
                proxy = null;
            }
            if (mediaPlayer != null) {
                LOG.INSTANCE.d("releasing media player");
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        // Unregisters the call listener added in onCreate.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
    }

    public void onBufferingUpdate(final MediaPlayer mp, final int percent) {
        // Buffering reports that arrive before preparation are ignored.
        if (isPrepared) {
            lastBufferPercent = percent;

            updateProgress();
        }
    }

    private void updateProgress() {
        if (isPrepared) {
            // Nothing is published while paused, so the last sticky UPDATE keeps its values.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (lastUpdateBroadcast != null) {
                    getApplicationContext().removeStickyBroadcast(lastUpdateBroadcast);
                }
                lastUpdateBroadcast = new Intent(SERVICE_UPDATE_NAME);
                lastUpdateBroadcast.putExtra(EXTRA_DURATION, mediaPlayer.getDuration());
                lastUpdateBroadcast.putExtra(EXTRA_DOWNLOADED,
                        (int) ((double) lastBufferPercent / 100.0 * mediaPlayer.getDuration()));
                lastUpdateBroadcast.putExtra(EXTRA_POSITION, mediaPlayer.getCurrentPosition());
                getApplicationContext().sendStickyBroadcast(lastUpdateBroadcast);
            }
        }
    }

    public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        LOG.INSTANCE.d("onInfo(" + what + ", " + extra + ")");
        // Returning false leaves info events unhandled.
        return false;
    }

    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        LOG.INSTANCE.d("onError(" + what + ", " + extra + ")");

        synchronized (this) {
            // Only errors before preparation reach the activity's alert; later errors are just
            // logged.
            if (!isPrepared) {
                LOG.INSTANCE.d("MediaPlayer refused to play current item. Bailing on prepare.");
                if (activity != null) {
                    activity.onError();
                } else {
                    LOG.INSTANCE.d("activity is null");
                }
            }

        }
        return false;
    }

    private void cleanup() {
        // Removes both sticky intents and sends CLOSE as a plain broadcast, so later receivers see
        // no stale playback state.
        notificationManager.cancel(NOTIFICATION_ID);
        if (lastChangeBroadcast != null) {
            getApplicationContext().removeStickyBroadcast(lastChangeBroadcast);
        }
        if (lastUpdateBroadcast != null) {
            getApplicationContext().removeStickyBroadcast(lastUpdateBroadcast);
        }
        getApplicationContext().sendBroadcast(new Intent(SERVICE_CLOSE_NAME));
    }

    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    private boolean isPlaylist(final String url) {
        // Any URL containing m3u or pls anywhere counts as a playlist, not only URLs ending in
        // those extensions.
        return url.indexOf("m3u") > -1
                || url.indexOf("pls") > -1;
    }

    private void downloadPlaylist() throws MalformedURLException, IOException {
        // Uses the current entry's URL, so setCurrent must have been called first.
        String url = current.url;
        LOG.INSTANCE.d("downloading " + url);
        URL theURL = new URL(url);
        URLConnection urlConnection = theURL.openConnection();
        urlConnection.connect();
        InputStream inputStream = urlConnection.getInputStream();

        if (inputStream == null) {
            LOG.INSTANCE.e("Unable to create InputStream for url: + url");
        }
        // The playlist is copied to a fixed cache file, overwritten on each download, so the
        // parser can read it as a file.
        File playlistFile = new File(this.getCacheDir(), "playlist_data");
        try {
            FileOutputStream fileOutput = new FileOutputStream(playlistFile);
            try {
                byte[] buffer = new byte[16384];
                int bufferGood = 0;
                // Copies in 16 KB chunks until read reports the end of the stream.
                while ((bufferGood = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferGood);
                }

                LOG.INSTANCE.d("input stream is " + inputStream);
            } finally {
                fileOutput.close();
            }
        } finally {
            inputStream.close();
        }

        PlaylistParser parse = null;
        // The parser is chosen by the same substring test as isPlaylist, checking m3u first, so a
        // URL containing both goes to the m3u parser.
        if (url.indexOf("m3u") > -1) {
            parse = new M3uParser(playlistFile);
        } else if (url.indexOf("pls") > -1) {
            parse = new PlsParser(playlistFile);
        } else {
            return;
        }

        // Replaces any earlier list.
        playlistUrls = parse.getUrls();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {

    }

}
