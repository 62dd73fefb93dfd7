/*
 * Abstract base that holds the state of an expand/collapse animation. It keeps motion constants
 * copied from MotionTokens at class load, the current translation, rotation and scale values, the
 * running animator, a running flag and three listener lists. Subclasses decide how translation and
 * the matrix are applied, what happens at animation start and end, and how the show and hide
 * AnimatorSets are built.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Matrix;

import java.util.ArrayList;

public abstract class ExpandableMotionHelper {
   /**
    * These four constants are read once in the static block and do not follow later changes to
    * MotionTokens.
    */
   public static final int DURATION_LONG;
   public static final int EASING_EMPHASIZED;
   public static final int DURATION_MEDIUM;
   public static final int EASING_EMPHASIZED_ACCELERATE;
   public AppearanceModel appearanceModel;
   public MotionProfile showSpec;
   public MotionProfile hideSpec;
   public float fabTranslationX;
   public float fabTranslationY;
   public float rotation;
   public Animator currentAnimator;
   public float fabScale;
   public boolean isRunning;
   public int mode;
   public int maxSize;
   public ArrayList listeners;
   public ArrayList hideListeners;
   public ArrayList showListeners;

   static {
      // read but not used
      EasingCurve easing = AnimationDefaults.STANDARD_EASING;
      DURATION_LONG = MotionTokens.motionDurationLong2;
      EASING_EMPHASIZED = MotionTokens.motionEasingEmphasizedInterpolator;
      DURATION_MEDIUM = MotionTokens.motionDurationMedium1;
      EASING_EMPHASIZED_ACCELERATE = MotionTokens.motionEasingEmphasizedAccelerateInterpolator;
   }

   public abstract void updateTranslation(float translationX, float translationY, float translationZ);

   public abstract void updateMatrix(float scale, Matrix matrix);

   public abstract void onAnimationStart();

   public abstract void onAnimationEnd();

   /**
    * Hide takes an explicit duration and interpolator, while show takes them from a MotionProfile.
    */
   public abstract AnimatorSet createHideAnimator(
           float opacity, float scale, float iconScale, int duration, int interpolator);

   public abstract AnimatorSet createShowAnimator(MotionProfile spec, float opacity, float scale, float iconScale);
}
