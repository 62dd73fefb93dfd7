package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velveza.aidata.plus.components.browser.VideoActivity;

/**
 * The end of the player's fade-out (VideoActivity.hideControls): kind 0 takes the toolbar away,
 * kind 1 the control panel. showControls sets the listeners to null before fading in, so a fade-out
 * cut short hides nothing that was just shown again.
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final VideoActivity activity;
    public final int kind;

    public FadeListener(VideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        switch (kind) {
            case 0:
                activity.toolbar.setVisibility(View.GONE);
                return;
            case 1:
                activity.controlLayout.setVisibility(View.GONE);
                return;
            default:
                throw new IllegalArgumentException("FadeListener: unknown kind " + kind);
        }
    }
}
