/*
 * Drawable state that carries a RectF and produces ClipShapeDrawable instances tied back to
 * itself.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectOutlineDrawable extends ShapeDrawableState {
    public final RectF bounds;

    public RectOutlineDrawable(TransformationState transformationState, RectF rectF) {
        super(transformationState);
        this.bounds = rectF;
    }

    @Override
    public final Drawable newDrawable() {
        // Each call returns a new drawable pointing back at this state, invalidated so that it
        // redraws.
        ClipShapeDrawable clipShapeDrawable = new ClipShapeDrawable(this);
        clipShapeDrawable.drawableState = this;
        clipShapeDrawable.invalidateSelf();
        return clipShapeDrawable;
    }

    public RectOutlineDrawable(RectOutlineDrawable rectOutlineDrawable) {
        super(rectOutlineDrawable);
        // The copy shares the same RectF object, so changing it affects both states.
        this.bounds = rectOutlineDrawable.bounds;
    }
}
