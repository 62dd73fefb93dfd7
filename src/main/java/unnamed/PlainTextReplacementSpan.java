/*
 * Span that draws its character range as plain text with the paint it is given, and reports that
 * text's measured width as its size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlainTextReplacementSpan extends ReplacementSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        if (charSequence != null) {
            // Drawn at x f and at baseline y i4; a null sequence draws nothing.
            canvas.drawText(charSequence, i, i2, f, (float)i4, paint);
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The int cast truncates the width toward zero; the font metrics are left untouched, so
        // the line height comes from the paint.
        return (int)paint.measureText(charSequence, i, i2);
    }
}
