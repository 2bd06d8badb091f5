/*
 * Robolectric tests for the media screens started from features.json: the image viewer, the video
 * player, music tracks from the home's music menu and from a plain menu, the radio, and the
 * gallery. FeatureServers.answers supplies response bytes, and FeatureServers.requests records
 * what the app asked for. ShadowMediaPlayer's media info provider sets each stream's duration and
 * buffering delay, because the shadowed player plays no real media. The radio tests create
 * PlaybackService themselves and register its binder, so the radio screen binds to that instance.
 * The played and row helpers read the audio service's URL and find list rows by their text.
 */
package com.zenvevia.amp.lib.media;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.gallery.MediaPagerActivity;
import com.zenvevia.amp.lib.radio.AudioPlayerActivity;
import com.zenvevia.amp.lib.radio.PlaybackService;
import com.zenvevia.amp.lib.soundcloud.BackgroundAudioService;
import com.zenvevia.amp.lib.soundcloud.SoundCloudPlayerActivity;
import com.zenvevia.amp.lib.video.VideoViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Media items open the image viewer (image fetched at screen width) or the video player; music tracks and the radio; the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    /**
     * Shuts FeatureServers down after each test.
     */
    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void imageMediaShowsTheImageVideoMediaPlaysItsUrlAndTracksAndRadioStreamFromTheServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 6 by 2 PNG is served for image requests; the assertion only needs the decoded drawable
        // to have a positive height.
        Bitmap.createBitmap(6, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        answers.put("/img/", png.toByteArray());
        // start returns the home activity, whose window later holds the music menu.
        Activity home = FeatureServers.start("features.json");

        Activity image = FeatureServers.open(17);
        assertEquals(ImageViewActivity.class, image.getClass());
        ImageView view = image.findViewById(R.id.image_view);
        assertTrue(waitFor(() -> view.getDrawable() != null && view.getDrawable().getIntrinsicHeight() > 0));
        // requests holds request lines, so this checks that the viewer actually fetched seats.png.
        assertTrue(FeatureServers.requests.stream().anyMatch(r -> r.startsWith("GET /img/seats.png")));

        Activity video = FeatureServers.open(18);
        assertEquals(VideoViewActivity.class, video.getClass());
        VideoView player = video.findViewById(R.id.video_view);
        // The video URI is the amp.server system property followed by the item's relative path.
        assertEquals(System.getProperty("amp.server") + "video/warmup.mp4", shadowOf(player).getVideoURIString());
        assertEquals("Before the puck drops", ((TextView) video.findViewById(R.id.caption)).getText().toString());

        // the music menu, a side-menu row, shows in the home; its tracks come from the music services on the
        // app's server: SoundCloud, then Spotify. A track with no number, or one that the service lacks (it knows no
        // url ending in /9999), shows an alert
        FeatureServers.tap(home.getWindow().getDecorView(), "Music");
        row(home.getWindow().getDecorView(), "Lost Track").performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(FeatureServers.texts(alert.getWindow().getDecorView()).contains("Audio unavailable"));
        alert.dismiss();
        row(home.getWindow().getDecorView(), "Old Single").performClick();
        // The second alert arrives in the background, so the test waits for a dialog that differs
        // by reference from the one just dismissed.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != alert));
        assertTrue(FeatureServers.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Audio unavailable"));
        ShadowDialog.getLatestDialog().dismiss();
        row(home.getWindow().getDecorView(), "Harbor Anthem").performClick();
        String url = played();
        // The stream is fetched over loopback on any port, with a client_id query on track 261.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/stream/261\\?client_id=.*"));
        // The panel is built with no intent extras, yet it shows the titles of the track that is
        // playing.
        Activity panel = Robolectric.buildActivity(SoundCloudPlayerActivity.class).setup().get();
        assertEquals("The Tides", ((TextView) panel.findViewById(R.id.soundcloud_widget_track_name)).getText().toString());
        assertEquals("Harbor Anthem", ((TextView) panel.findViewById(R.id.soundcloud_widget_track_artist_name)).getText().toString());
        row(home.getWindow().getDecorView(), "Goal Horn").performClick();
        url = played();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/stream/262"));
        // The title of the playing track is kept in the PREFS_SOUND_CLOUD preferences.
        assertEquals("Arena Band", home.getSharedPreferences("PREFS_SOUND_CLOUD", Context.MODE_PRIVATE).getString("PREFS_SPOTIFY_PLAYER_TITLE", null));
        // a plain menu's row plays its track through its play icon from the same services: here Spotify
        ListView extras = FeatureServers.open(10).findViewById(android.R.id.list);
        int songs = 0;
        while (!FeatureServers.texts(extras.getAdapter().getView(songs, null, extras)).contains("Goal Songs")) songs++;
        extras.getAdapter().getView(songs, null, extras).findViewById(R.id.image).performClick();
        url = played();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/stream/262"));

        // the radio plays its playlist's stream through the app's proxy, and each track's album art comes from the server
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        // The service's binder is registered for its component, so the radio screen's bindService
        // connects to this same instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), service.onBind(new Intent()));
        String[] source = new String[1];
        // Records each player's data source through its private dataSource field, and reports a
        // 180000 ms duration with no buffering delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            source[0] = ReflectionHelpers.getField(ds, "dataSource");
            return new ShadowMediaPlayer.MediaInfo(180000, 0);
        });
        Activity radio = FeatureServers.open(27);
        assertEquals(AudioPlayerActivity.class, radio.getClass());
        assertTrue(waitFor(() -> source[0] != null));
        // Reads the proxy URL to the end, as the media player would.
        try (InputStream played = new URL(source[0]).openStream()) { // the media player reads the proxy
            played.readAllBytes();
        }
        ImageView art = radio.findViewById(R.id.album_art);
        assertTrue(waitFor(() -> art.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) art.getDrawable()).getBitmap() != null));
        assertTrue(FeatureServers.requests.stream().anyMatch(r -> r.startsWith("GET /album_art/Harbor_Nights.gif")));
        // The title shown is that of the playlist's last track.
        assertEquals("Goal Horn", ((TextView) radio.findViewById(R.id.song_title)).getText().toString()); // the last track
    }

    @Test
    public void aNewTrackReplacesThePlayingOne() throws Exception {
        Activity home = FeatureServers.start("features.json");
        // Every track reports a 30000 ms duration and starts without delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        FeatureServers.tap(home.getWindow().getDecorView(), "Music");
        row(home.getWindow().getDecorView(), "Harbor Anthem").performClick();
        // Each intent carries the URL taken from the app's own start request, so both commands
        // below play what the rows asked for.
        Intent first = new Intent(home, BackgroundAudioService.class).putExtra(BackgroundAudioService.INTENT_EXTRA_URL, played());
        row(home.getWindow().getDecorView(), "Goal Horn").performClick();
        Intent second = new Intent(home, BackgroundAudioService.class).putExtra(BackgroundAudioService.INTENT_EXTRA_URL, played());
        // both start commands reach the one running audio service
        ServiceController<BackgroundAudioService> service = Robolectric.buildService(BackgroundAudioService.class, first).create().startCommand(0, 1);
        assertTrue(waitFor(() -> BackgroundAudioService.mMediaPlayer != null && BackgroundAudioService.mMediaPlayer.isPlaying()));
        // mMediaPlayer is static, so the first player is kept by reference to compare against
        // after the second command.
        MediaPlayer harborAnthem = BackgroundAudioService.mMediaPlayer;
        service.withIntent(second).startCommand(0, 2);
        assertTrue(waitFor(() -> BackgroundAudioService.mMediaPlayer != harborAnthem && BackgroundAudioService.mMediaPlayer.isPlaying()));
        assertFalse("the first track still plays", harborAnthem.isPlaying());
    }

    @Test
    public void radioStoppedWhileItsStreamBuffersStaysSilent() throws Exception {
        FeatureServers.start("features.json");
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), service.onBind(new Intent()));
        // the stream takes a second to buffer
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(180000, 1000));
        Activity radio = FeatureServers.open(27);
        // The activity's private isPlaying field is read through reflection.
        assertTrue(waitFor(() -> ReflectionHelpers.<Boolean>getField(radio, "isPlaying")));
        // Back, then "No": stop the radio
        radio.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Stopping the radio must send a SERVICE_CLOSE_NAME broadcast.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> PlaybackService.SERVICE_CLOSE_NAME.equals(i.getAction()))));
        // Two seconds is longer than the 1000 ms buffering delay, so any preparation that finishes
        // after the stop has run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("the radio plays after it was stopped", service.isPlaying());
    }

    @Test
    public void videoGoesOnFromItsPositionWhenTheScreenIsRecreated() throws Exception {
        FeatureServers.start("features.json");
        // screen returns the controller, so the activity can be recreated below.
        ActivityController<VideoViewActivity> video = FeatureServers.screen(18);
        ((VideoView) video.get().findViewById(R.id.video_view)).seekTo(42000);
        video.recreate(); // e.g. the device is turned
        // After recreation the new video view must report the position of 42000 ms that was set
        // before.
        assertEquals(42000, ((VideoView) video.get().findViewById(R.id.video_view)).getCurrentPosition());
    }

    /** The URL that the next started audio service plays, waited for. */
    private static String played() throws InterruptedException {
        // A one-element array lets the lambda hand back the started service's intent.
        Intent[] service = new Intent[1];
        assertTrue(waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null));
        // The extra key is the plain string "INTENT_EXTRA_URL".
        return service[0].getStringExtra("INTENT_EXTRA_URL");
    }

    /** The row (the parent of the text) that shows this text. */
    private static View row(View view, String text) {
        // Depth-first search that returns the parent of the first TextView whose text is exactly
        // equal; it returns null if no such view exists.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (View) view.getParent();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void galleryListsItsMediaAndOpensThePagerAtTheTappedOne() throws Exception {
        FeatureServers.start("features.json");
        Activity gallery = FeatureServers.open(23);
        GridView grid = gallery.findViewById(R.id.grid_view);
        // The gallery's adapter is filled in the background and must end up holding two items.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));
        // Taps position 1, with id 1.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent pager = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MediaPagerActivity.class.getName(), pager.getComponent().getClassName());
        // The pager opens at the tapped position and receives the full list of two items.
        assertEquals(1, pager.getIntExtra("StartPosition", -1));
        assertEquals(2, ((List<?>) pager.getSerializableExtra("ItemsExtra")).size());
    }
}
