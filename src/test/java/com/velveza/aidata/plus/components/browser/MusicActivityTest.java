/*
 * Opens the music player on an empty temp file that Robolectric's media player shadow treats as a
 * 65-second track. The test then checks the title, the hidden progress bar, the total time, the
 * seek bar and time label advancing, and that the play button pauses playback.
 */
package com.velveza.aidata.plus.components.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/**
 * Playing a phone audio file as the local audio page opens it: the player is prepared from the
 * file and plays; the time and seek bar follow it; the play button pauses it.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsTheLocalFileAndPausesFromTheButton() throws Exception {
        File song = folder.newFile("song.mp3");
        // Registers a 65000 ms duration with no preparation delay for the file's URI, so the
        // shadow player prepares without decoding anything.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApplicationProvider.getApplicationContext(), Uri.fromFile(song)),
                new ShadowMediaPlayer.MediaInfo(65_000, 0));
        Intent intent = new Intent().putExtra("FILE_PATH", song.getPath()).putExtra("FILE_NAME", "song.mp3");
        ActivityController<MusicActivity> controller = Robolectric.buildActivity(MusicActivity.class, intent);
        // The theme is set before setup so the layout inflates with the app's theme attributes.
        controller.get().setTheme(R.style.AppTheme);
        MusicActivity activity = controller.setup().get();
        // Waits until the player exists and is playing, advancing 50 ms of looper time per round.
        for (int i = 0; i < 100 && (activity.mediaPlayer == null || !activity.mediaPlayer.isPlaying()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertEquals("song.mp3", activity.binding.toolbar.getTitle().toString());
        assertEquals(View.GONE, activity.binding.progress.getVisibility());
        assertTrue(activity.mediaPlayer.isPlaying());
        // 65000 ms is 1 minute 5 seconds, shown as "01:05".
        assertEquals("01:05", activity.binding.totalTime.getText().toString());
        // One second of looper time lets the shadow player's position advance and the periodic UI
        // update run; the bar must show at least 750 ms, which leaves slack for update timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        int shown = activity.binding.seekBar.getProgress();
        assertTrue("bar " + shown + " player " + activity.mediaPlayer.getCurrentPosition(), shown >= 750);
        assertEquals(unnamed.FileUtils.formatDuration(shown), activity.binding.timeLabel.getText().toString());

        activity.binding.playButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
    }
}
