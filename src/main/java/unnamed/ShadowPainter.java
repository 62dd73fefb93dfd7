/*
 * Draws a pill-shaped rounded rectangle whose corner radii are half of the packed size's height.
 * The rectangle starts at offsetX and is centred vertically on offsetY. When
 * CameraCompat.isUniform accepts the rectangle, it is drawn with a single drawRoundRect call.
 * Otherwise a path is built and drawn on a translated canvas. Each call returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class ShadowPainter implements ValueProvider {
    public final long size;
    /**
     * Used only as a multiplier on the rectangle's width in the drawRoundRect branch, not as a
     * radius.
     */
    public final int cornerRadius;
    public final Canvas canvas;
    public final Paint paint;
    public final int offsetX;
    public final float offsetY;

    public ShadowPainter(
        LeadingIndentSpan span,
        long size,
        int cornerRadius,
        Canvas canvas,
        Paint paint,
        int offsetX,
        float offsetY
    ) {
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.canvas = canvas;
        this.paint = paint;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object draw() {
        long size = this.size;
        // A height of 40 gives radii of 20.
        float halfHeight = PackedSize.height(size) / 2.0f;
        // both corner radii packed into one long: x in the high bits, y in the low bits
        long radius = (long) Float.floatToRawIntBits(halfHeight) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
        // The rectangle starts at the origin and takes its extent from the packed size, so the
        // offsets are applied only when drawing.
        BoundsRect bounds = Geometry.rectOf(0L, size);
        RoundedRect roundRect = new RoundedRect(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            radius,
            radius,
            radius,
            radius
        );

        RoundedOutline option = new RoundedOutline(roundRect);
        Canvas canvas = this.canvas;
        float offsetX = (float) this.offsetX;

        Paint paint = this.paint;
        float offsetY = this.offsetY;

        if (CameraCompat.isUniform(roundRect)) {
            // Height 40, width 100, cornerRadius 1, offsetX 10 and offsetY 50 give the box
            // 10,30,110,70 with radius 20, read back from the high 32 bits.
            canvas.drawRoundRect(
                offsetX,
                offsetY - roundRect.height() / 2.0f,
                offsetX + roundRect.width() * (float) this.cornerRadius,
                roundRect.height() / 2.0f + offsetY,
                Float.intBitsToFloat((int) (radius >> 32)),
                Float.intBitsToFloat((int) (radius >> 32)),
                paint
            );
        } else {
            PathWrapper path = Paths.create();
            PathOps.addRoundedRect(path, roundRect);
            // save and restore keep the translation from affecting later drawing, since the path
            // is built at 0,0.
            canvas.save();
            canvas.translate(offsetX, offsetY - roundRect.height() / 2.0f);
            canvas.drawPath(path.path, paint);
            canvas.restore();
        }
        return UnitValue.INSTANCE;
    }
}
