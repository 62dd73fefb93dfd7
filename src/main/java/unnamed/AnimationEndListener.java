package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;

/**
 * Hides one bar of the EzSync full screen viewer when its fade-out ends; kind 0 the top bar, 1 the
 * bottom bar (as FullScreenAnimEndListener does for the share-folder viewer).
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final EzSyncFullScreenActivity activity;
    public final int kind;

    public AnimationEndListener(EzSyncFullScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        FullScreenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (kind == 0) {
            binding.topBar.setVisibility(8);
        } else {
            binding.bottomBar.setVisibility(8);
        }
    }
}
