package unnamed;

import androidx.lifecycle.Observer;

import com.velveza.aidata.plus.components.browser.VideoActivity;

/**
 * Applies a hardware-decoding choice held by VideoViewModel to the player: a change rebuilds the
 * player with it, as the decode sheet's checkbox does (CheckedChangeHandler 4).
 */
public final class VideoDecodeObserver implements Observer<Integer> {
    public final VideoActivity activity;

    public VideoDecodeObserver(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer mode) {
        if (mode != null && activity.hwDecodeSetting != mode) {
            activity.hwDecodeSetting = mode;
            activity.releasePlayer();
            activity.play();
        }
    }
}
