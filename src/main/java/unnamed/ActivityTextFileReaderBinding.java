package unnamed;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** The text reader's views (layout activity_text_file_reader), found by TextFileReaderActivity. */
public final class ActivityTextFileReaderBinding {
    public TextView contentView;
    public ProgressBar progress;
    public ScrollView scroll;
    public Toolbar toolbar;
}
