/*
 * Dispatches each animator update to one of four behaviours picked by the kind code fixed at
 * construction, casting the untyped target to the type that kind expects. Kind 0 sets a reloadable
 * view's content alpha, kind 1 slides a view toward its resting x, kind 2 sets a holder's view
 * alpha on a 0 to 255 scale and stores the float, and any other kind invalidates the parent of the
 * anchored view behind a callback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimationUpdateListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * The view argument is not stored; kind 3 sends every update to the default branch.
     */
    public AnimationUpdateListener2(MultiplexedCallback callback, View view) {
        kind = 3;
        target = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ReloadableView view = (ReloadableView)target;
                float value = (Float) animator.getAnimatedValue();
                view.contentView.setAlpha(value);
                break;
            }
            case 1: {
                ((View)target).setTranslationX((1.0F - animator.getAnimatedFraction()) * -30.0F);
                break;
            }
            case 2: {
                FadeHolder holder = (FadeHolder)target;
                float value = (Float) animator.getAnimatedValue();
                // The float is scaled and truncated, so 0.5 gives 127.
                int alpha = (int) (255.0F * value);
                holder.view.setAlpha(alpha);
                holder.alpha = value;
                break;
            }
            default: {
                MultiplexedCallback callback = (MultiplexedCallback)target;
                ((View) ((AnchoredView) callback.target).view.getParent()).invalidate();
                break;
            }
        }
    }
}
