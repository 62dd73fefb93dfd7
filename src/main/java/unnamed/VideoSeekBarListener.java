/*
 * Connects a SeekBar to VideoActivity's player. A user drag seeks the media and refreshes the
 * shown time. Touching the thumb removes the pending hide callback, and releasing it schedules the
 * hide again.
 */
package unnamed;

import android.widget.SeekBar;

import com.velveza.aidata.plus.components.browser.VideoActivity;

import org.videolan.libvlc.MediaPlayer;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoActivity activity;

    public VideoSeekBarListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        VideoActivity videoActivity = this.activity;
        MediaPlayer mediaPlayer = videoActivity.mediaPlayer;
        // Nothing happens without a player or media, or when the change did not come from the
        // user, or when the media cannot seek.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.hasMedia()) {
            if (fromUser && videoActivity.mediaPlayer.isSeekable()) {
                // Progress is compared against the media length in seconds to get a position fraction.
                float length = (float) ((double) progress / (videoActivity.mediaPlayer.getLength() / 1000L));
                videoActivity.mediaPlayer.setPosition(length);
                MediaPlayer mediaPlayer2 = videoActivity.mediaPlayer;
                if (mediaPlayer2 != null && mediaPlayer2.hasMedia()) {
                    // Only negative fractions are clamped, and only for the shown time;
                    // setPosition has already received the raw fraction.
                    if (length < 0.0f) {
                        length = 0.0f;
                    }
                    // Progress 30 with a 120000 ms length gives 30 / 120 = 0.25, so playbackTime
                    // becomes 0.25 * 120000 = 30000 ms.
                    long length2 = (long) (length * videoActivity.mediaPlayer.getLength());
                    // playbackTime and lastTickTime are reset together, to the seek point and to
                    // the current clock.
                    videoActivity.playbackTime = length2;
                    videoActivity.lastTickTime = System.currentTimeMillis();
                    videoActivity.updateProgress(length2);
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        VideoActivity videoActivity = this.activity;
        // Builds the handler and runnable lazily so that removeCallbacks always has both.
        if (videoActivity.hideHandler == null || videoActivity.hideRunnable == null) {
            videoActivity.initHideHandler();
        }
        videoActivity.hideHandler.removeCallbacks(videoActivity.hideRunnable);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        String[] codecBlacklist = VideoActivity.CODEC_BLACKLIST;
        this.activity.scheduleHide();
    }
}
