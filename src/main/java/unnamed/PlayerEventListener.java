package unnamed;

import android.view.View;
import android.widget.Toast;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.VideoActivity;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * libVLC's player events for VideoActivity: the play/pause icon, the time and seek bar, the
 * buffering spinner, the picture's first frame (sound back on, decode button, fit to screen),
 * replay at the end, and the end of the screen on a playback error or an audio codec the player
 * can't pass through.
 */
public final class PlayerEventListener implements MediaPlayer.EventListener {
    public final VideoActivity activity;

    public PlayerEventListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        VideoActivity activity = this.activity;
        MediaPlayer player = activity.mediaPlayer;
        if (player == null) {
            return;
        }
        switch (event.type) {
            case MediaPlayer.Event.Opening:
                activity.updateProgress(0);
                return;
            case MediaPlayer.Event.Playing:
                activity.statusButton.setImageResource(R.drawable.ic_media_pause);
                return;
            case MediaPlayer.Event.Paused:
                activity.statusButton.setImageResource(R.drawable.ic_media_play);
                return;
            case MediaPlayer.Event.PositionChanged:
                // Checked until the tracks are known; an unsupported one ends the screen once.
                if (!activity.hasError) {
                    checkAudioTracks(activity, player);
                }
                return;
            case MediaPlayer.Event.TimeChanged:
                VideoActivity.updatePlaybackTime(activity);
                return;
            case MediaPlayer.Event.Buffering:
                // A percentage: the spinner shows until it reaches 100.
                VideoActivity.setLoadingVisible(activity, event.getBuffering() < 100.0f);
                return;
            case MediaPlayer.Event.LengthChanged: {
                activity.updateTimeVisibility();
                long length = player.getLength();
                if (length > 0) {
                    activity.totalTimeView.setText(FileUtils.formatDuration(length));
                }
                // The seek bar counts whole seconds.
                activity.seekBar.setMax((int) (length / 1000));
                activity.seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(activity));
                return;
            }
            case MediaPlayer.Event.Vout:
                if (event.getVoutCount() == 1) {
                    activity.retryCount = 0;
                    activity.defaultView.setVisibility(View.GONE);
                    activity.decodeVisible = true;
                    activity.decodeButton.setVisibility(View.VISIBLE);
                    // onPause muted the player; the picture is back, so is the sound.
                    player.setVolume(activity.volume);
                    activity.volumeButton.setImageResource(activity.volume > 0 ? R.drawable.ic_media_sound : R.drawable.ic_media_mute);
                    VideoActivity.updatePlaybackTime(activity);
                    activity.updateFullscreenIcon();
                    activity.updateVideoScale();
                } else {
                    activity.defaultView.setVisibility(View.VISIBLE);
                }
                return;
            case MediaPlayer.Event.EndReached:
                activity.updateProgress(player.getLength());
                // The same media again from the start.
                player.setMedia(activity.media);
                player.play();
                return;
            case MediaPlayer.Event.EncounteredError:
                activity.hasError = true;
                player.stop();
                Toast.makeText(activity, activity.getString(R.string.error_playing_video), Toast.LENGTH_LONG).show();
                activity.finish();
                return;
            default:
        }
    }

    private static void checkAudioTracks(VideoActivity activity, MediaPlayer player) {
        IMedia media = player.getMedia();
        if (media == null) {
            return;
        }
        int count = media.getTrackCount();
        for (int i = 0; i < count; i++) {
            IMedia.Track track = media.getTrack(i);
            if (track != null && track.type == IMedia.Track.Type.Audio
                    && (VideoActivity.isPassthroughAudioCodec(track.codec) || VideoActivity.isPassthroughAudioCodec(track.originalCodec))) {
                activity.hasError = true;
                player.stop();
                Toast.makeText(activity, activity.getString(R.string.error_audio_or_video_not_support), Toast.LENGTH_LONG).show();
                activity.finish();
                return;
            }
        }
    }
}
