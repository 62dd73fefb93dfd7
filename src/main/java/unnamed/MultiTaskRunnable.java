package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;

import com.velveza.aidata.plus.components.browser.MusicActivity;

/**
 * The app's kinds of the merged MultiTaskRunnable: 21 refreshes the music player's position. The
 * library roles of the class stay aside in MultiTaskRunnableLibraryCases (out of the build).
 */
public final class MultiTaskRunnable implements Runnable {

    public final int taskKind;
    public final Object payload;

    public MultiTaskRunnable(int taskKind, Object payload) {
        this.taskKind = taskKind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 21:
                MusicActivity activity = (MusicActivity)this.payload;
                MediaPlayer player = activity.mediaPlayer;
                // Progress is refreshed every 250 ms only while playback is running; once paused
                // or released the loop stops reposting itself.
                if (player != null && player.isPlaying()) {
                    player = activity.mediaPlayer;
                    if (player != null) {
                        int position = player.getCurrentPosition();
                        ActivityMusicBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.seekBar.setProgress(position);

                        if (activity.mediaPlayer != null) {
                            String time = FileUtils.formatDuration(position);
                            ActivityMusicBinding timeBinding = activity.binding;
                            if (timeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            timeBinding.timeLabel.setText(time);
                        }
                    }

                    Handler handler = activity.progressHandler;
                    if (handler != null) {
                        handler.postDelayed((Runnable)this, 250L);
                    }

                }
                return;
            default:
                throw new IllegalArgumentException("unknown MultiTaskRunnable kind " + this.taskKind);
        }
    }
}
