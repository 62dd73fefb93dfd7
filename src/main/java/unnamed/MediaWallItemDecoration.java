/*
 * Item decoration for the media wall that gives every item the same 2dp gap on all four sides.
 */
package unnamed;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.task.backup.media.MediaWallActivity;

public final class MediaWallItemDecoration extends androidx.recyclerview.widget.h {
    public final MediaWallActivity activity;

    public MediaWallItemDecoration(MediaWallActivity mediaWallActivity) {
        this.activity = mediaWallActivity;
    }

    @Override
    public final void a(Rect rect, View view, RecyclerView recyclerView, ItemLayoutState state) {
        super.a(rect, view, recyclerView, state);
        // Unit 1 is density-independent pixels, so 2dp becomes 2 × density. The int cast
        // truncates: for example, density 2.625 gives 5.25, which becomes 5 px.
        int spacing = (int) TypedValue.applyDimension(1, 2.0f, this.activity.getResources().getDisplayMetrics());
        rect.set(spacing, spacing, spacing, spacing);
    }
}
