/*
 * Draws its outline shape with a rectangular cutout removed. setClipRect stores the cutout in
 * CutoutState and invalidates only when a bound changes. drawWithShape clips that rectangle out
 * and then delegates to the parent's drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipShapeDrawable extends OutlineShapeDrawable {
    public static final int NO_CLIP;
    public CutoutState state;

    static {
        NO_CLIP = 0;
    }

    public ClipShapeDrawable(OutlineShapeState shapeState) {
        super(shapeState);
    }

    public final void setClipRect(float f, float f2, float f3, float f4) {
        RectF rect = state.cutoutBounds;
        if (f != rect.left || f2 != rect.top || f3 != rect.right || f4 != rect.bottom) {
            rect.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    @Override
    public final void drawWithShape(Canvas canvas) {
        // An empty rectangle, such as all-zero bounds, means no cutout, so drawing skips the save,
        // clip and restore steps.
        if (state.cutoutBounds.isEmpty()) {
            super.drawWithShape(canvas);
            return;
        }
        canvas.save();
        canvas.clipOutRect(state.cutoutBounds);
        super.drawWithShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        // Gives this drawable its own CutoutState, built from the current one, before it is
        // changed.
        state = new CutoutState(state);
        return this;
    }
}
