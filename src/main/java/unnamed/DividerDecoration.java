package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider: a line of the given colour and height (in pixels, 1 by default) under every row
 * but the last; the row is offset by the line's height so the line does not cover it.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public int color;
    public int height = 1;
    private final Paint paint = new Paint();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(color);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= count - 1) continue;
            float top = child.getBottom() + child.getTranslationY();
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
