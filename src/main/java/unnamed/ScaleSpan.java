/*
 * Changes the text paint for its range in one of two ways, chosen by mode. Mode 0 moves the
 * baseline by a fraction of the ascent, and any other mode adds to the horizontal skew. Draw and
 * measure apply the same change, so the measured layout matches the drawn text.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ScaleSpan extends MetricAffectingSpan {
    public final float scale;

    public final int mode;

    public ScaleSpan(float scale, int mode) {
        this.mode = mode;
        this.scale = scale;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.mode) {
            case 0:
                // ascent() is negative, so a positive scale raises the text. For example, ascent
                // -20 with scale 0.5 gives ceil(-10) = -10, a shift of 10 pixels upward.
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.scale);
                return;
            default:
                // The skew is added rather than set, so nested spans stack their skews.
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.scale);
                return;
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.mode) {
            case 0:
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.scale);
                return;
            default:
                textPaint.setTextSkewX(this.scale + textPaint.getTextSkewX());
                return;
        }
    }
}
