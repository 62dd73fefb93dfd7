/*
 * a() draws each paragraph of a layout in list order with the same style arguments. b() measures
 * the bounds of a text range, applying metric-affecting spans run by run.
 */
package unnamed;

import android.graphics.Rect;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.ArrayList;

public abstract class gx6 {
    public static final void a(yg3 layout, kf0 canvas, q17 shadow, float textDecoration, pz4 drawStyle, lt5 blendMode, wd7 pathEffect) {
        ArrayList paragraphs = layout.h;
        int count = paragraphs.size();

        for(int i = 0; i < count; ++i) {
            zw3 info = (zw3)paragraphs.get(i);
            info.a.f(canvas, shadow, textDecoration, drawStyle, blendMode, pathEffect);
            canvas.m(0.0F, info.a.b());
        }

    }

    public static final Rect b(TextPaint textPaint, CharSequence text, int start, int end) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned)text;
            // Starting at start - 1 lets a span beginning exactly at start count. A result of end
            // means no such span is present, and the plain measurement below is used.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect bounds = new Rect();
                Rect runBounds = new Rect();
                TextPaint runPaint = new TextPaint();

                int runEnd;
                // Each run is a stretch with one fixed set of spans. The paint is copied again per
                // run, so one run's span changes never reach the next.
                for(int runStart = start; runStart < end; runStart = runEnd) {
                    runEnd = spanned.nextSpanTransition(runStart, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = (MetricAffectingSpan[])spanned.getSpans(runStart, runEnd, MetricAffectingSpan.class);
                    runPaint.set(textPaint);
                    k0 spanIterator = iy6.a(spans);

                    while(true) {
                        while(spanIterator.hasNext()) {
                            MetricAffectingSpan span = (MetricAffectingSpan)spanIterator.next();
                            // empty spans do not affect the measured run
                            if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                                span.updateMeasureState(runPaint);
                            }
                        }

                        runPaint.getTextBounds(text, runStart, runEnd, runBounds);
                        // Widths add up along right while left stays 0, and top and bottom keep
                        // the extremes. Because bounds starts at zero, top never goes above 0 and
                        // bottom never goes below 0. Example: runs 30 wide with top -18 and 12
                        // wide with top -22 give right 42 and top -22.
                        bounds.right += runBounds.width();
                        bounds.top = Math.min(bounds.top, runBounds.top);
                        bounds.bottom = Math.max(bounds.bottom, runBounds.bottom);
                        break;
                    }
                }

                return bounds;
            }
        }

        Rect bounds = new Rect();
        textPaint.getTextBounds(text, start, end, bounds);
        return bounds;
    }
}
