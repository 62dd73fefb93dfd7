package com.velveza.aidata.plus.components.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.velveza.aidata.plus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.io.File;

/**
 * Playing a phone video: the player gets the file's URI, and the play/pause button pauses and
 * resumes it. libVLC's Java runs; its native side can't load here, so the test shadows stand in
 * for the few native calls the job reads (the media's location, the player's playing state) and
 * for the picture's surface.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.videolan.libvlc",
        shadows = {VideoActivityTest.NativeMedia.class, VideoActivityTest.NativePlayer.class})
public class VideoActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsTheLocalFileAndPausesFromTheControls() throws Exception {
        File clip = folder.newFile("clip.mp4");
        Intent intent = new Intent().putExtra("FILE_PATH", clip.getPath()).putExtra("FILE_NAME", "clip.mp4");
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        VideoActivity activity = controller.setup().get();
        // One idle runs the start-up work posted during setup before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("clip.mp4", activity.toolbar.getTitle().toString());
        assertEquals(Uri.fromFile(clip), activity.mediaPlayer.getMedia().getUri());
        assertTrue(activity.mediaPlayer.isPlaying());

        // Each click flips NativePlayer's flag through pause or play, so two clicks must return to
        // playing.
        activity.statusButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        activity.statusButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        // Pausing the activity must pause the player too, which clears the flag.
        controller.pause();
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void playsAtTheStoredVolumeAfterLeavingAndComingBack() throws Exception {
        File clip = folder.newFile("clip.mp4");
        Intent intent = new Intent().putExtra("FILE_PATH", clip.getPath()).putExtra("FILE_NAME", "clip.mp4");
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        VideoActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // NativePlayer's volume starts at -1, so reading 100 shows the activity set the volume
        // itself.
        assertEquals(100, activity.mediaPlayer.getVolume());

        // the user leaves the video and comes back to it
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("volume after coming back", 100, activity.mediaPlayer.getVolume());
    }

    @Test
    public void decodeSheetOutlivesRecreationAndTurnsHardwareDecodingOff() throws Exception {
        File clip = folder.newFile("clip.mp4");
        Intent intent = new Intent().putExtra("FILE_PATH", clip.getPath()).putExtra("FILE_NAME", "clip.mp4");
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        // The decode button opens the settings dialog before the activity is recreated.
        controller.setup().get().decodeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        VideoActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup by tag succeeds only if the fragment manager restored the dialog after
        // recreation.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("VideoDecodeSettingsDialog");
        CheckBox box = sheet.getDialog().findViewById(R.id.checkbox);
        // The box starts unchecked; one click must set hwDecodeSetting to 1 on the recreated
        // activity, so the restored dialog has to reach the new instance rather than the destroyed
        // one.
        assertFalse(box.isChecked());
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper idle above lets the click's effect reach the activity before this check.
        assertEquals(1, activity.hwDecodeSetting);
    }

    /** libVLC's native media: keeps the location it was made from. */
    @Implements(value = Media.class, isInAndroidSdk = false)
    public static class NativeMedia {
        /**
         * Holds the location from the last nativeNewFromPath call, and is null before any call.
         */
        private String mrl;

        @Implementation
        protected void nativeNewFromPath(ILibVLC libVLC, String path) {
            mrl = "file://" + path;
        }

        @Implementation
        protected String nativeGetMrl() {
            return mrl;
        }
    }

    /** libVLC's native player: whether it plays and its volume; no picture surface (Robolectric has none). */
    @Implements(value = MediaPlayer.class, isInAndroidSdk = false)
    public static class NativePlayer {
        /**
         * Set by play, cleared by pause and read by isPlaying, with one flag per player instance.
         */
        private boolean playing;
        /**
         * -1 marks that setVolume has not been called yet.
         */
        private int volume = -1;

        @Implementation
        protected void play() {
            playing = true;
        }

        @Implementation
        protected void pause() {
            playing = false;
        }

        /**
         * Does nothing, so no video surface is ever attached.
         */
        @Implementation
        protected void attachViews(VLCVideoLayout layout, DisplayManager displays, boolean subtitles, boolean textureView) {
        }

        @Implementation
        protected boolean isPlaying() {
            return playing;
        }

        @Implementation
        protected int setVolume(int volume) {
            this.volume = volume;
            // Always returns 0 and stores any value, including values outside 0 to 100.
            return 0;
        }

        @Implementation
        protected int getVolume() {
            return volume;
        }
    }
}
