/*
 * Paints an action bar container's background by delegating to drawables held on the container, so
 * the container's state at draw time decides what appears. When the container's f0 flag is set, e0
 * alone is drawn and supplies the outline. Otherwise c0 is drawn and supplies the outline, and d0
 * is painted over it when g0 is also set. Alpha and color filter requests are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    /**
     * Read again on every draw and outline call, so changes to the container's flags or drawables
     * show up without rebuilding this drawable.
     */
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // When f0 is set, c0 and d0 are skipped even if they are present.
        if (actionBarContainer.f0) {
            Drawable drawable = actionBarContainer.e0;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable2 = actionBarContainer.c0;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        ActionBarContainer actionBarContainer2 = this.container;
        Drawable drawable3 = actionBarContainer2.d0;
        // d0 is drawn after c0, so it lands on top, and only while g0 is set.
        if (drawable3 != null && actionBarContainer2.g0) {
            drawable3.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so callers can't assume the result is opaque or transparent.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        // The outline follows the same f0 choice as draw, but d0 never contributes to it.
        if (actionBarContainer.f0) {
            if (actionBarContainer.e0 != null) {
                actionBarContainer.e0.getOutline(outline);
            }
        } else {
            Drawable drawable = actionBarContainer.c0;
            if (drawable != null) {
                drawable.getOutline(outline);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
