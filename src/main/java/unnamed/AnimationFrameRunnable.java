/*
 * Animates a target's scale from a start to an end value, one frame per run. Each run measures the
 * time since construction, eases it with the target's interpolator, and interpolates the scale. It
 * divides that by the target's base scale and applies it around a fixed pivot. It then reposts
 * itself on the host's animation queue until the eased fraction reaches 1.
 */
package unnamed;

public final class AnimationFrameRunnable implements Runnable {
    public final AnimatedTarget view;
    public final float pivotX;
    public final float pivotY;
    public final long startTime;
    public final float startValue;
    public final float endValue;

    public AnimationFrameRunnable(AnimatedTarget view, float startScale, float endScale, float pivotX, float pivotY) {
        this.view = view;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // The clock starts when the runnable is built, not on its first run, so a late first frame
        // already shows progress.
        this.startTime = System.currentTimeMillis();
        this.startValue = startScale;
        this.endValue = endScale;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        float elapsed = (float)(now - this.startTime) * 1.0F;
        // Progress is capped at 1, so a late frame (say 450 ms into a 300 ms duration) lands on
        // the end value instead of overshooting.
        float progress = Math.min(1.0F, elapsed / this.view.duration);
        float interpolation = this.view.interpolator.getInterpolation(progress);
        float fraction = interpolation;
        float scale = ErrorFactory.lerp(this.endValue, this.startValue, fraction, this.startValue);

        scale = scale / this.view.getBaseScale();
        this.view.renderer.updateScale(scale, this.pivotX, this.pivotY);
        // keep animating until the interpolated fraction reaches the end
        if ((double)fraction < (double)1.0F) {
            this.view.host.postOnAnimation((Runnable)this);
        }

    }
}
