package unnamed;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.VideoActivity;

import org.videolan.libvlc.MediaPlayer;

/**
 * The player's taps (VideoActivity): 0 the picture shows or hides the controls, 1 the decode button
 * opens the hardware-decoding sheet, 2 play/pause, 3 sound on/off (kept for the next video), 4 the
 * fullscreen button turns the screen to the other orientation, 5 a tap on the panel keeps the
 * controls up, 6 the toolbar's back arrow.
 */
public final class VideoControlClickListener implements android.view.View.OnClickListener {
    public final VideoActivity activity;
    public final int kind;

    public VideoControlClickListener(VideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(android.view.View view) {
        VideoActivity activity = this.activity;
        MediaPlayer player = activity.mediaPlayer;
        switch (kind) {
            case 0:
                if (activity.controlsHidden) {
                    activity.showControls();
                } else {
                    activity.hideControls();
                }
                return;
            case 1: {
                // The sheet's checkbox hands the choice back through the holder
                // (CheckedChangeHandler 4); playback waits while it is open and goes on when it is
                // cancelled.
                VideoDecodeSettingsDialog dialog = new VideoDecodeSettingsDialog(activity.hwDecodeSetting);
                dialog.decodeListener = new VideoActivityHolder(activity);
                activity.pendingRequest = dialog;
                if (player != null && player.hasMedia() && player.isPlaying()) {
                    player.pause();
                }
                dialog.show(activity.getSupportFragmentManager(), "VideoDecodeSettingsDialog");
                return;
            }
            case 2:
                if (player == null || !player.hasMedia()) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
                activity.scheduleHide();
                return;
            case 3: {
                if (player == null) {
                    return;
                }
                // Switches between exactly 0 and 100; any level in between goes to mute.
                int volume = player.getVolume() == 0 ? 100 : 0;
                activity.volumeButton.setImageResource(volume == 0 ? R.drawable.ic_media_mute : R.drawable.ic_media_sound);
                player.setVolume(volume);
                activity.volume = volume;
                SettingsHolder.Companion.getInstance(activity.getApplicationContext()).preferences
                        .edit().putInt("KEY_VIDEO_VOLUME", volume).apply();
                activity.scheduleHide();
                return;
            }
            case 4:
                // Held in the new orientation until the device is turned that way
                // (OrientationListener frees it then); onConfigurationChanged flips the icon.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.hwDecodeMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                } else {
                    activity.hwDecodeMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                }
                activity.setRequestedOrientation(activity.hwDecodeMode);
                return;
            case 5:
                activity.scheduleHide();
                return;
            case 6:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                throw new IllegalArgumentException("VideoControlClickListener: unknown kind " + kind);
        }
    }
}
