/*
 * Animator end callback for the full-screen share folder screen that hides one of the activity's
 * bars once its animation finishes. The kind value picks which bar, and the activity's viewBinding
 * must be set before the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;


import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

public final class FullScreenAnimEndListener extends AnimatorListenerAdapter {
   public final int kind;
   public final ShareFolderFullScreenActivity activity;

   public FullScreenAnimEndListener(ShareFolderFullScreenActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int kind = this.kind;
      ShareFolderFullScreenActivity activity = this.activity;
      // Kind 0 hides bottomBar and any other value hides topBar. 8 is View.GONE, so the hidden bar
      // also stops taking layout space.
      switch(kind) {
      case 0:
         Intrinsics.checkNotNullParameter(animator, "animation");
         super.onAnimationEnd(animator);
         FullScreenBinding binding = activity.viewBinding;
         if (binding != null) {
            binding.bottomBar.setVisibility(8);
            return;
         } else {
            // Reached when viewBinding is still null. This call always throws, so the throw below
            // is never hit.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }
      default:
         Intrinsics.checkNotNullParameter(animator, "animation");
         super.onAnimationEnd(animator);
         FullScreenBinding fullScreenBinding = activity.viewBinding;
         if (fullScreenBinding != null) {
            fullScreenBinding.topBar.setVisibility(8);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }
      }
   }
}
