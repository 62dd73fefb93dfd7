/*
 * Singleton helper that returns an AnimatorSet's total duration after rejecting a null argument.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorDurations {
    public static final AnimatorDurations instance = new AnimatorDurations();

    public final long totalDuration(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        return animatorSet.getTotalDuration();
    }
}
