/*
 * Offers one shared instance with two AnimatorSet helpers: one plays the set in reverse, the other
 * seeks it to a given play time in milliseconds.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorUtils {
    public static final AnimatorUtils INSTANCE = new AnimatorUtils();

    public final void reverse(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.reverse();
    }

    public final void setPlayTime(AnimatorSet animatorSet, long j) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.setCurrentPlayTime(j);
    }
}
