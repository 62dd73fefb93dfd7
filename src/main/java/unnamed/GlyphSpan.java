/*
 * Draws one glyph in place of a span of text, sized from the paint's font metrics and the glyph's
 * stored height and width. getSize computes a scale from the line height and sets glyphWidth. draw
 * later uses glyphWidth for the background rectangle, so it relies on getSize having run first.
 * draw picks a paint carrying the other character styles and fills the background if one is set.
 * It then draws two chars from the table's char array in the table's typeface and restores the
 * paint's previous typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {

    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public final FontCoverageTable rasterizer;
    public TextPaint spanPaint;

    public float scale = 1.0f;
    /**
     * Stays -1 until getSize sets it.
     */
    public short glyphWidth = -1;

    public GlyphSpan(FontCoverageTable fontCoverageTable) {
        Preconditions.checkNotNull(fontCoverageTable, "rasterizer cannot be null");
        this.rasterizer = fontCoverageTable;
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        boolean isSpanned = text instanceof Spanned;
        TextPaint textPaint = null;
        if (isSpanned) {
            CharacterStyle[] spans = (CharacterStyle[]) ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // A separate paint is built only when some span other than this one covers the range.
            // If this span is alone, the given paint is used when it is a TextPaint.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                textPaint = this.spanPaint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.spanPaint = textPaint;
                }
                // The cached spanPaint is reset from the incoming paint on each call, then only
                // draw-state styles are applied; metric-affecting spans are skipped.
                textPaint.set(paint);
                for (int index = 0; index < spans.length; index++) {
                    CharacterStyle span = spans[index];
                    if (!(span instanceof MetricAffectingSpan)) {
                        span.updateDrawState(textPaint);
                    }
                }
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        Paint drawPaint = textPaint;
        // Color and style are saved and restored because drawPaint may be the caller's own paint.
        if (drawPaint != null && textPaint.bgColor != 0) {
            float right = this.glyphWidth + x;
            int color = drawPaint.getColor();
            Paint.Style style = drawPaint.getStyle();
            drawPaint.setColor(textPaint.bgColor);
            drawPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, drawPaint);
            drawPaint.setStyle(style);
            drawPaint.setColor(color);
        }
        EmojiSupport emojiSupport = EmojiSupport.get();
        // Each glyph takes two chars, so id 7 reads chars 14 and 15.
        int charIndex = this.rasterizer.id * 2;
        emojiSupport.getClass();
        float baseline = y;
        if (drawPaint == null) {
            drawPaint = paint;
        }
        ShareFolderListBinding repo = this.rasterizer.repo;
        Typeface typeface = (Typeface) repo.typeface;
        Typeface previousTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        canvas.drawText((char[]) repo.chars, charIndex, 2, x, baseline, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // Example: ascent -40 and descent 10 give height 50. A stored height of 100 then makes
        // scale 0.5, and a stored width of 120 gives glyphWidth 60.
        float height = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        FontCoverageTable fontCoverageTable = this.rasterizer;
        // table field 14 holds the glyph height, field 12 its width
        MetadataTable heightItem = fontCoverageTable.metadataItem();
        int heightOffset = heightItem.fieldOffset(14);
        short zero = 0;
        this.scale = height / (heightOffset != 0
                ? ((ByteBuffer) heightItem.buffer).getShort(heightOffset + heightItem.position) : (short) 0);
        MetadataTable repeatedItem = fontCoverageTable.metadataItem();
        int repeatedOffset = repeatedItem.fieldOffset(14);
        if (repeatedOffset != 0) {
            ((ByteBuffer) repeatedItem.buffer).getShort(repeatedOffset + repeatedItem.position);
        }
        MetadataTable widthItem = fontCoverageTable.metadataItem();
        int widthOffset = widthItem.fieldOffset(12);
        short width = this.glyphWidth = (short) (int) ((widthOffset != 0
                ? ((ByteBuffer) widthItem.buffer).getShort(widthOffset + widthItem.position) : zero) * this.scale);
        // The caller's metrics are overwritten with the paint's, so the line keeps the paint's
        // ascent, descent, top and bottom.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return width;
    }
}
