package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.R;

/**
 * Binding of activity_full_screen (written by hand), shared by the EzSync and share-folder full
 * screen viewers. Their files read the top bar as topBar/topLayout/titleBar, the bottom bar as
 * bottomBar/bottomLayout/overlay and the rename button as editButton/renameButton: each pair names
 * one view.
 */
public final class FullScreenBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final ConstraintLayout topBar;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout titleBar;
    public final Toolbar toolbar;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout overlay;
    public final ImageButton shareButton;
    public final ImageButton downloadButton;
    public final ImageButton copyButton;
    public final ImageButton moveButton;
    public final ImageButton editButton;
    public final ImageButton renameButton;
    public final ImageButton deleteButton;

    private FullScreenBinding(View view) {
        this.root = (ConstraintLayout) view;
        this.viewPager = view.findViewById(R.id.view_pager);
        this.topBar = view.findViewById(R.id.top_bar);
        this.topLayout = this.topBar;
        this.titleBar = this.topBar;
        this.toolbar = view.findViewById(R.id.toolbar);
        this.bottomBar = view.findViewById(R.id.bottom_bar);
        this.bottomLayout = this.bottomBar;
        this.overlay = this.bottomBar;
        this.shareButton = view.findViewById(R.id.share);
        this.downloadButton = view.findViewById(R.id.download);
        this.copyButton = view.findViewById(R.id.copy);
        this.moveButton = view.findViewById(R.id.move);
        this.editButton = view.findViewById(R.id.edit);
        this.renameButton = this.editButton;
        this.deleteButton = view.findViewById(R.id.delete);
    }

    public static FullScreenBinding inflate(LayoutInflater inflater) {
        return new FullScreenBinding(inflater.inflate(R.layout.activity_full_screen, null, false));
    }
}
