/*
 * Abstract base for mappers that create and lay out RectF values, transform a View into a Rect and
 * apply indexed settings to a View. Subclasses supply every operation and the five index getters,
 * while the base keeps only the int type fixed at construction.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public abstract class RectLayoutMapper {

    public RectLayoutMapper(int type) {
        this.type = type;
    }

    public abstract RectF createRectF(float left, float top, float right, float bottom);

    public abstract void mapRects(RectF l, RectF t, RectF r);

    public abstract void layoutRects(RectF target, RectF l, RectF r);

    public abstract void transformView(View v, Rect out, float dx, float dy);

    public abstract void applyToView(View view, int index, int lpIndex);

    public abstract int getStartIndex();
    public abstract int getEndIndex();
    public abstract int getTopIndex();
    public abstract int getBottomIndex();
    public abstract int getCenterIndex();

    public final int type;
}
