package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.R;

/**
 * View binding of activity_fullscreen, the layout of both NAS full-screen viewers
 * (ShareFolderFullScreenActivity and EzSyncFullScreenActivity): the pager, the top bar holding the
 * toolbar, and the bottom bar's five buttons (share, download, delete, move, copy; the EzSync
 * viewer hides the copy button).
 */
public final class FullScreenBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final ConstraintLayout topBar;
    public final Toolbar toolbar;
    public final ConstraintLayout bottomBar;
    public final ImageButton shareButton;
    public final ImageButton downloadButton;
    public final ImageButton deleteButton;
    public final ImageButton moveButton;
    public final ImageButton copyButton;

    private FullScreenBinding(ConstraintLayout root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.view_pager);
        this.topBar = root.findViewById(R.id.top_bar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
        this.shareButton = root.findViewById(R.id.share);
        this.downloadButton = root.findViewById(R.id.download);
        this.deleteButton = root.findViewById(R.id.delete);
        this.moveButton = root.findViewById(R.id.move);
        this.copyButton = root.findViewById(R.id.copy);
    }

    public static FullScreenBinding inflate(LayoutInflater inflater) {
        return new FullScreenBinding((ConstraintLayout) inflater.inflate(R.layout.activity_fullscreen, null, false));
    }
}
