/*
 * Wraps one inflated video information layout so callers reach its child views through fields;
 * inflate creates the view tree, and the private constructor looks up each child once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/**
 * View binding of the video information page (fragment_information_video): the first frame with its
 * error image, progress and play button in the header, the type icon and the rows.
 */
public final class FileDetailBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout header;
    public final ImageView preview;
    public final ImageView errorImage;
    public final ProgressBar progressBar;
    public final TextView play;
    public final ImageView thumbnail;
    public final RecyclerView list;

    /**
     * The root must be a ConstraintLayout or the cast throws; a child id missing from the layout
     * leaves its field null, since findViewById returns null.
     */
    private FileDetailBinding(View root) {
        this.rootView = (ConstraintLayout) root;
        this.header = root.findViewById(R.id.header);
        this.preview = root.findViewById(R.id.preview);
        this.errorImage = root.findViewById(R.id.error_image);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.play = root.findViewById(R.id.play);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.list = root.findViewById(R.id.list);
    }

    public static FileDetailBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false means the view is not added to container, which only supplies layout
        // parameters, so the caller must attach the returned root itself.
        return new FileDetailBinding(inflater.inflate(R.layout.fragment_information_video, container, false));
    }
}
