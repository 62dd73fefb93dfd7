/*
 * Animator listener that reacts only to the end of an animation, by running its stored callback;
 * start, repeat and cancel do nothing for any kind value.
 */
package unnamed;

import android.animation.Animator;
import kotlin.jvm.functions.Function0;

public final class AnimatorEndCallback implements Animator.AnimatorListener {
    /**
     * Selects the branch taken in onAnimationEnd; only whether it is 0 or not matters.
     */
    public final int kind;
    public final Function0 callback;

    public AnimatorEndCallback(int i, Function0 callback) {
        this.kind = i;
        this.callback = callback;
    }

    private final void firstCancelled(Animator animator) {
    }

    private final void secondCancelled(Animator animator) {
    }

    private final void firstRepeated(Animator animator) {
    }

    private final void secondRepeated(Animator animator) {
    }

    private final void firstStarted(Animator animator) {
    }

    private final void secondStarted(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Kind 0 calls the callback as a plain Function0. Every other kind first casts it to
        // LockedVerifyFactory, so a different Function0 paired with a nonzero kind throws
        // ClassCastException when the animation ends.
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return;
            default:
                ((LockedVerifyFactory) this.callback).invoke();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                return;
        }
    }
}
