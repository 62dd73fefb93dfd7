/*
 * Animator listener that, when an animation ends, clears one field on the BottomAppBar it was
 * built with. Mode 0 clears T0 and mode 1 clears U0. Any other mode passes the end event to the
 * adapter and throws on start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    /**
     * Only 0 and 1 change the bar. Any other value takes the default branch of both callbacks.
     */
    public final int mode;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int i) {
        mode = i;
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                BottomAppBar bottomAppBar = this.bottomAppBar;
                int i = BottomAppBar.d1;
                bottomAppBar.T0 = null;
                return;
            case 1:
                BottomAppBar bottomAppBar2 = this.bottomAppBar;
                int i2 = BottomAppBar.d1;
                bottomAppBar2.U0 = null;
                return;
            default:
                // Modes other than 0 and 1 leave the bar untouched and defer to
                // AnimatorListenerAdapter's own onAnimationEnd.
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Modes 0 and 1 only read the static d1 and return. Any other mode reaches throw null,
        // which raises a NullPointerException.
        switch (mode) {
            case 0:
                int i = BottomAppBar.d1;
                return;
            case 1:
                int i2 = BottomAppBar.d1;
                return;
            default:
                throw null;
        }
    }
}
