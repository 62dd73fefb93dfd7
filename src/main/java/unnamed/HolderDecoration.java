package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands the insets the pager's RecyclerView last received (kept in the holder by MultiCallback
 * kind 20, which consumes them there) to each page as it is laid out, so a page attached later
 * still gets them. It adds no offsets of its own.
 */
public final class HolderDecoration extends RecyclerView.ItemDecoration {
    public final RequestHolder holder;

    public HolderDecoration(RequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        WindowInsetsCompat insets = this.holder.insets;
        if (insets != null) {
            ViewCompat.dispatchApplyWindowInsets(view, insets);
        }
    }
}
