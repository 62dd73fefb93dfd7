/*
 * Inflates the full screen viewer's layout and keeps its root, pager, toolbar and inner container
 * for the screen that shows it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.R;

/** Binding of activity_local_file_fullscreen (written by hand). */
public final class LocalFileFullscreenBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final Toolbar toolbar;
    public final ConstraintLayout container;

    private LocalFileFullscreenBinding(ConstraintLayout root, ViewPager2 viewPager, Toolbar toolbar, ConstraintLayout container) {
        this.root = root;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.container = container;
    }

    public static LocalFileFullscreenBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller has to attach root itself, such
        // as by setting it as the content view.
        View view = inflater.inflate(R.layout.activity_local_file_fullscreen, null, false);
        // The top view is cast to ConstraintLayout, and the lookups are stored unchecked: a layout
        // without one of these ids leaves that field null.
        return new LocalFileFullscreenBinding((ConstraintLayout) view, view.findViewById(R.id.view_pager),
                view.findViewById(R.id.toolbar), view.findViewById(R.id.container));
    }
}
