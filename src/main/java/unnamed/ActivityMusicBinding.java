/*
 * Inflates activity_music and looks up the player's views once: the toolbar, the progress bar, the
 * play button, the seek bar and the current and total time labels. The lookups run in the private
 * constructor, reached through inflate, and none is checked, so a missing id leaves its field
 * null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aidata.plus.R;

/** View binding of activity_music (the fields MusicActivity and its callbacks read). */
public final class ActivityMusicBinding {
    public final View root;
    public final Toolbar toolbar;
    public final ProgressBar progress;
    public final ImageView playButton;
    public final SeekBar seekBar;
    public final TextView timeLabel;
    public final TextView totalTime;

    private ActivityMusicBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.music_toolbar);
        this.progress = root.findViewById(R.id.music_progress);
        this.playButton = root.findViewById(R.id.music_play);
        this.seekBar = root.findViewById(R.id.music_seek_bar);
        this.timeLabel = root.findViewById(R.id.music_current_time);
        this.totalTime = root.findViewById(R.id.music_total_time);
    }

    public static ActivityMusicBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root returns unattached and has no parent layout params.
        return new ActivityMusicBinding(inflater.inflate(R.layout.activity_music, null, false));
    }
}
