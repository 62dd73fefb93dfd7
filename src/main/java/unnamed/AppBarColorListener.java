/*
 * Animator update listener that recolors an app bar's background while an animation runs. On each
 * frame it turns the animated fraction into a blended color and applies it as the fill of the
 * shape background. It also tints the app bar's v0 drawable when the app bar's w0 key matches the
 * key this listener was built with.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList colorStateList;
    public final ShapeBackground drawable;
    public final Integer tintKey;

    public AppBarColorListener(AppBarLayout appBarLayout, ColorStateList colorStateList, ShapeBackground shapeBackground, Integer tintKey) {
        this.appBarLayout = appBarLayout;
        this.colorStateList = colorStateList;
        this.drawable = shapeBackground;
        this.tintKey = tintKey;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBarLayout;
        AbstractCollection q0 = appBarLayout.q0;
        ArrayList p0 = appBarLayout.p0;
        // The animator must produce Float values; any other type fails this cast.
        float fraction = (Float) valueAnimator.getAnimatedValue();
        // ColorBlending.blend mixes appBarLayout.u0 with the target list's default color at the
        // current fraction, so each frame computes its color afresh instead of stepping from the
        // previous frame.
        int color = ColorBlending.blend(appBarLayout.u0, fraction, this.colorStateList.getDefaultColor());
        ColorStateList colorList = ColorStateList.valueOf(color);
        ShapeBackground drawable = this.drawable;
        drawable.setFillColor(colorList);
        if (appBarLayout.v0 != null) {
            Integer w0 = appBarLayout.w0;
            // A null w0 never matches, so the tint is applied only when both keys are equal.
            if (w0 != null && w0.equals(this.tintKey)) {
                appBarLayout.v0.setTint(color);
            }
        }
        if (!p0.isEmpty()) {
            int size = p0.size();
            int i = 0;
            while (i < size) {
                Object listener = p0.get(i);
                i++;
                if (listener != null) {
                    throw new ClassCastException();
                }
                if (drawable.state.fillColor != null) {
                    throw null;
                }
            }
        }
        if (!q0.isEmpty()) {
            Iterator iterator = q0.iterator();
            if (iterator.hasNext()) {
                throw ErrorFactory.unexpectedElement(iterator);
            }
        }
    }
}
