/*
 * Screen that plays one radio stream through PlaybackService and shows the track's artist, title,
 * album and cover art. On resume, a background task starts and binds the service. Once it
 * connects, the activity registers itself with the service, enables the play/pause button and
 * starts a task that hands the service the URL from the launching intent's "Content" extra. The
 * service calls back with stream metadata, which is parsed, used to fetch album art over HTTP and
 * posted to the views, and with errors, which become an alert. The isPlaying flag is kept here
 * rather than read from the service.
 */
package com.zenvevia.amp.lib.radio;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.util.LOG;

import java.io.IOException;
import java.io.InputStream;

public class AudioPlayerActivity extends AMPActivity {

    /**
     * Computed once per instance. When the host provider has a server override, art comes from its
     * album_art/ path, otherwise from the fixed default host. requestAlbumArt appends the file
     * name to this prefix.
     */
    private final String ALBUM_ART_HOST = HostProvider.getServerOverride() != null
            ? HostProvider.getServerOverride() + "album_art/" : "http://albumart.example/album_art/";

    /**
     * Null until the service connection delivers the binder, and null again after a disconnect.
     * The click handler, listen() and PauseTask each check it before use.
     */
    private PlaybackService player;

    private ServiceConnection conn;

    /**
     * Local view of playback state, set by button clicks and by ListenTask once the service
     * accepts a URL. It is cleared on back, destroy and disconnect, and it picks the button image
     * and whether back shows a dialog.
     */
    boolean isPlaying;

    ImageButton playPauseButton;

    /**
     * Static, so the last metadata string outlives this activity instance; updatePlayPauseUI
     * replays it to refill the labels.
     */
    static String rawMetadata;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.audio_player);
        isPlaying = false;
        setupPlayPause();
        setupVolume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding happens asynchronously, so the image set next reflects the flag as it stood
        // before this resume. ListenTask's onPostExecute refreshes it once playback has been
        // requested.
        new StartPlayerTask().execute();
        updatePlayPauseUI();
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While playing, back is consumed and a dialog asks whether to keep playing. "No"
            // pauses and stops the service and closes the screen; "Yes" only closes it, leaving
            // the started service playing.
            if (isPlaying) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("");
                builder.setMessage(getString(R.string.radio_keep_playing_message));
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new PauseTask().execute();
                        isPlaying = false;
                        finish();
                    }
                });
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create().show();
                return true;
            } else {
                // When not playing, the service is still paused and stopped in the background
                // before the default back handling runs.
                new PauseTask().execute();
                isPlaying = false;
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // The connection was bound through the application context, so it is unbound through that
        // same context.
        getApplicationContext().unbindService(conn);
        isPlaying = false;
    }

    private void setupPlayPause() {
        playPauseButton = (ImageButton) findViewById(R.id.play_pause_button);

        // Clicks do nothing until the service has connected. Each click flips the local flag and
        // the image instead of asking the service for its state.
        playPauseButton.setOnClickListener(v -> {
            if (player != null) {

                LOG.INSTANCE.d("is playing is " + isPlaying);
                if (isPlaying) {
                    player.pause();
                    playPauseButton.setImageResource(R.drawable.rskin_play_button_sel);
                    isPlaying = false;
                } else {
                    player.play();
                    playPauseButton.setImageResource(R.drawable.rskin_pause_button_sel);
                    isPlaying = true;
                }
            }
        });

    }

    private void updatePlayPauseUI() {
        if (isPlaying) {
            LOG.INSTANCE.d("is playing, rawMetadata is " + rawMetadata);
            playPauseButton.setImageResource(R.drawable.rskin_pause_button_sel);
            final String savedMetadata = rawMetadata;
            // onMetadataChange downloads album art, so the saved string is replayed on a new
            // thread. Copying it first keeps the thread from picking up a later value of the
            // static field.
            new Thread(() -> onMetadataChange(savedMetadata)).start();
        } else {
            LOG.INSTANCE.d("is not playing");
            playPauseButton.setImageResource(R.drawable.rskin_play_button_sel);
        }
    }

    private void setupVolume() {
        final ImageButton volumeDownButton = (ImageButton) findViewById(R.id.volume_down_button);
        final ImageButton volumeUpButton = (ImageButton) findViewById(R.id.volume_up_button);

        volumeDownButton.setOnClickListener(v -> {
            LOG.INSTANCE.d("volume down");
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // A flags value of 0 changes the volume without showing the system volume panel.
            audioManager.adjustVolume(AudioManager.ADJUST_LOWER, 0);
        });

        volumeUpButton.setOnClickListener(v -> {
            LOG.INSTANCE.d("volume up");
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustVolume(AudioManager.ADJUST_RAISE, 0);
        });

    }

    /**
     * Called from onServiceConnected. The URL goes to ListenTask because the service's listen()
     * may download a playlist before returning.
     */
    protected void listen() {
        if (player != null) {
            final Intent intent = getIntent();
            String urlString = intent.getStringExtra("Content");
            LOG.INSTANCE.d("executing listen task");
            new ListenTask().execute(urlString);
        } else {
            LOG.INSTANCE.d("player is null");
        }
    }

    /**
     * Any earlier connection is unbound first, so only one stays registered. The service is
     * started in the foreground and then bound with no flags, so the bind attaches to the started
     * instance rather than creating one.
     */
    void attachToPlaybackService() {
        final Intent intent = new Intent(this, PlaybackService.class);

        if (conn != null) {
            getApplicationContext().unbindService(conn);
        }
        conn = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                player = ((PlaybackService.ListenBinder) service).getService();
                player.setActivity(AudioPlayerActivity.this);
                LOG.INSTANCE.d("just started service. is player null?" + (player == null));
                // The button becomes clickable only once player is set, matching the null check in
                // its click handler.
                playPauseButton.setClickable(true);

                listen();
            }

            public void onServiceDisconnected(final ComponentName name) {
                LOG.INSTANCE.d("DISCONNECT");

                // A lost connection drops the reference and the flag so the button falls back to
                // the play image.
                player = null;
                isPlaying = false;
                updatePlayPauseUI();
                LOG.INSTANCE.d("player is null");
            }
        };

        ContextCompat.startForegroundService(getApplicationContext(), intent);
        getApplicationContext().bindService(intent, conn, 0);

    }

    /**
     * Called from the service and from updatePlayPauseUI's thread, and it does network work for
     * the art. A null string is ignored and leaves rawMetadata unchanged.
     */
    public void onMetadataChange(final String metadata) {
        if (metadata != null) {
            rawMetadata = metadata;
            final String splitOn = "~";
            String artist = "";
            String title = "";
            String album = "";
            String AlbumArtId = null;
            // the quoted part of the metadata holds artist~title~album
            final int quoteStart = metadata.indexOf("'") + 1;
            final int quoteEnd = metadata.lastIndexOf("'");
            // Example: for StreamTitle='Band~Song~Record'; the quotes frame Band~Song~Record,
            // which splits into three fields. With no quote, quoteStart is 0 and quoteEnd is -1,
            // so an empty string is split and every field stays empty; a single quote also yields
            // an empty string.
            String[] splitMetadata = (quoteEnd >= quoteStart ? metadata.substring(quoteStart, quoteEnd) : "").split(splitOn);
            if (splitMetadata.length >= 3) {
                artist = splitMetadata[0];
                title = splitMetadata[1];
                album = splitMetadata[2];
                // The album name doubles as the art id, so art is requested whenever at least
                // three fields are present.
                AlbumArtId = splitMetadata[2];
            }

            Drawable artwork = null;

            if (AlbumArtId != null) {
                artwork = requestAlbumArt(AlbumArtId);
            }

            final TextView titleView = (TextView) findViewById(R.id.song_title);
            final TextView artistView = (TextView) findViewById(R.id.song_artist);
            final TextView albumView = (TextView) findViewById(R.id.song_album);
            final ImageView imageView = (ImageView) findViewById(R.id.album_art);

            final String finalTitle = title;
            final String finalArtist = artist;
            final String finalAlbum = album;
            // Each update is posted to its view so it runs on the UI thread, whichever thread
            // called this method.
            titleView.post(() -> titleView.setText(finalTitle));
            artistView.post(() -> artistView.setText(finalArtist));
            albumView.post(() -> albumView.setText(finalAlbum));
            // requestAlbumArt always returns a drawable, so the image is replaced whenever an art
            // id was found, even if no bitmap loaded.
            if (artwork != null) {
                final Drawable finalArtwork = artwork;
                imageView.post(() -> imageView.setImageDrawable(finalArtwork));
            }

        }
    }

    private Drawable requestAlbumArt(final String albumArt) {
        // Spaces become underscores and .gif is appended; e.g. album Blue Train is requested as
        // Blue_Train.gif under ALBUM_ART_HOST.
        String albumArtUrl = ALBUM_ART_HOST + albumArt.replace(" ", "_") + ".gif";

        LOG.INSTANCE.d("request string is: " + albumArtUrl);

        final HttpAmpService albumArtStream = new HttpAmpService(albumArtUrl);
        Bitmap icon = null;
        try (InputStream artStream = albumArtStream.get()) {
            icon = BitmapFactory.decodeStream(artStream);
        } catch (IOException e) {
            LOG.INSTANCE.e(e.getMessage(), e);
        }
        // On an IOException, or when decoding fails, icon stays null and the drawable wraps no
        // bitmap.
        return new BitmapDrawable(getResources(), icon);
    }

    class ListenTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            if (params.length < 1) {
                LOG.INSTANCE.d("params too short");
                return null;
            }

            // The URL is wrapped as a stream entry. setCurrent must come before listen because the
            // service reads current.url when the URL is a playlist.
            PlaylistEntry listen = new PlaylistEntry(1L, params[0], "Title", true, 1);

            player.setCurrent(listen);
            try {
                LOG.INSTANCE.d("listening");
                player.listen(listen.url, listen.isStream);
                // Reached only when listen() returned without throwing; preparation is
                // asynchronous, so audio may not have started yet. A caught exception is logged
                // and leaves the flag unchanged.
                isPlaying = true;
            } catch (IllegalArgumentException e) {
                LOG.INSTANCE.e(e.getMessage(), e);
            } catch (IllegalStateException e) {
                LOG.INSTANCE.e(e.getMessage(), e);
            } catch (IOException e) {
                LOG.INSTANCE.e(e.getMessage(), e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            // Runs on the UI thread, so the button image can be set here.
            updatePlayPauseUI();
            super.onPostExecute(result);
        }
    }

    class StartPlayerTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            // Does nothing when a player is already connected, so returning to the screen reuses
            // the existing binding.
            if (player == null) {
                attachToPlaybackService();
            }

            return null;
        }
    }

    class PauseTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            if (player != null) {
                // stop() also shuts down the proxy and sends the close broadcast.
                player.pause();
                player.stop();
            }
            return null;
        }
    }

    public void onError() {
        // Called by the service when the player reports an error before preparation finished.
        AlertService.presentAlert(this, "Error", "There was an error starting your radio.");
    }

}
