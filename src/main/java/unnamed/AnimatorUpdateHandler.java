/*
 * Applies each frame of a ValueAnimator to one target object. The int kind, fixed at construction,
 * decides both how the target is cast and how the animated value is used. One listener class thus
 * drives sheet shapes, toolbar scrims, scrollbar fading, tab scrolling, a text-input layout and
 * view scaling. A kind paired with the wrong target type fails with ClassCastException on the
 * first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds 1 and 3 expect an Integer animated value and every other kind a Float, so the
        // animator must be built with the matching value type.
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                SheetShapeDrawable shapeDrawable = ((BottomSheetBehavior) this.target).e0;
                // With no shape drawable on the behavior, the frame is dropped.
                if (shapeDrawable != null) {
                    shapeDrawable.updateInterpolation(floatValue);
                    return;
                }
                return;
            case 1:
                ((CollapsingToolbarLayout) this.target).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 2:
                // Scales the fraction up to 0..255 by truncation, e.g. 0.5f gives 127.5 and so
                // 127.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                ScrollbarFader scroller = (ScrollbarFader) this.target;
                scroller.thumb.setAlpha(alpha);
                scroller.track.setAlpha(alpha);
                // Thumb and track share the same alpha, and invalidating the host view makes it
                // redraw with the new value.
                scroller.hostView.invalidate();
                return;
            case 3:
                ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            case 4:
                ((TextInputLayout) this.target).r1.A(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            // Any kind other than 0 to 4 lands here and needs a TextView target; both axes get the
            // same scale, so the view grows evenly.
            default:
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View target = (TextView) this.target;
                target.setScaleX(scale);
                target.setScaleY(scale);
                return;
        }
    }
}
