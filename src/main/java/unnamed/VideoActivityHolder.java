/*
 * Keeps one final reference to a VideoActivity, given at construction.
 */
package unnamed;

import com.velveza.aidata.plus.components.browser.VideoActivity;

public final class VideoActivityHolder {
    public final VideoActivity activity;

    public VideoActivityHolder(VideoActivity activity) {
        this.activity = activity;
    }
}
