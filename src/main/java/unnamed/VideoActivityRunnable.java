/*
 * Runnable bound to one VideoActivity, with its work picked by the mode given at construction:
 * mode 0 calls updateFullscreenIcon and every other value calls hideControls. It keeps no state
 * beyond these two final fields, so running it again repeats the same call.
 */
package unnamed;

import com.velveza.aidata.plus.components.browser.VideoActivity;

public final class VideoActivityRunnable implements Runnable {
    public final int mode;
    public final VideoActivity activity;

    public VideoActivityRunnable(VideoActivity videoActivity, int i) {
        mode = i;
        activity = videoActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                String[] strArr = VideoActivity.CODEC_BLACKLIST;
                activity.updateFullscreenIcon();
                return;
            }
            default: {
                String[] strArr = VideoActivity.CODEC_BLACKLIST;
                // The hide runnable that scheduleHide posts 3 s after the controls show.
                activity.hideControls();
                return;
            }
        }
    }
}
