/*
 * Drives one property of the provider's view from a ValueAnimator's current value, chosen by kind:
 * 0 sets alpha, 1 sets X and Y scale together, and 2 or any other kind sets translationY.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final DataProvider provider;

    public AnimationUpdateListener(DataProvider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds 0 and 1 cast the animated value to Float and the others cast it to Integer, so the
        // animator must produce the matching value type or the cast fails.
        switch (this.kind) {
            case 0:
                this.provider.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                DataProvider target = this.provider;
                target.view.setScaleX(floatValue);
                target.view.setScaleY(floatValue);
                return;
            case 2:
                this.provider.view.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                this.provider.view.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
        }
    }
}
