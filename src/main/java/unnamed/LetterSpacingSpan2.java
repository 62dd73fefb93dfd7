/*
 * A span that applies a fixed pixel letter spacing to the paint for both drawing and measuring.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan2 extends MetricAffectingSpan {
   public final float spacing;

   public LetterSpacingSpan2(float spacing) {
      this.spacing = spacing;
   }

   @Override
   public void updateDrawState(TextPaint textPaint) {
      setLetterSpacing(textPaint);
   }

   @Override
   public void updateMeasureState(TextPaint textPaint) {
      setLetterSpacing(textPaint);
   }

   // spacing is given in pixels; letter spacing is relative to the scaled text size
   private void setLetterSpacing(TextPaint textPaint) {
      float $spacing = spacing;
      // Divides by size times horizontal scale. For example, 4 px on 16 px text at scale 1 gives 4
      // / 16 = 0.25.
      float $textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
      // A zero size would make the division infinite or NaN, so the paint is left as it is.
      if ($textSize == 0.0F) {
         return;
      }

      textPaint.setLetterSpacing($spacing / $textSize);
   }
}
