/*
 * Continuation that saves the resumed value in result, sets the top bit of resumeState, and calls
 * AnimationRunner.animate(0.0f, this) again, returning whatever animate returns.
 */
package unnamed;

public final class AnimateContinuation extends Continuation2 {
    public int resumeState;
    public final AnimationRunner animator;
    public Object result;

    public AnimateContinuation(AnimationRunner animator, Continuation2 completion) {
        super(completion);
        this.animator = animator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object value = this.animator.animate(0.0f, this);
        return value;
    }
}
