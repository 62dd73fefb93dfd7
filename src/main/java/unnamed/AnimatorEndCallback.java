package unnamed;

import android.animation.Animator;

public final class AnimatorEndCallback implements Animator.AnimatorListener {
    public final int kind;
    public final ValueProvider3 callback;

    public AnimatorEndCallback(int i, ValueProvider3 valueProvider3) {
        this.kind = i;
        this.callback = valueProvider3;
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
