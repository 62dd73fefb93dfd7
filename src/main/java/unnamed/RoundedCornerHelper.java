/*
 * Interface whose static helper copies a ShapeMetrics rectangle and four packed corner radii into
 * a ShapeDrawable2's reusable bounds and radii. It then adds a rounded rectangle built from them
 * to the drawable's path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public interface RoundedCornerHelper {
    /**
     * helper must actually be a ShapeDrawable2, otherwise the cast throws ClassCastException.
     */
    static void applyRoundedCorners(RoundedCornerHelper helper, ShapeMetrics metrics) {
        ShapeDrawable2 shapeDrawable2 = (ShapeDrawable2) helper;

        // bounds and radii are created once, on the first call, and overwritten on every later
        // call, so repeated calls allocate nothing new.
        if (shapeDrawable2.bounds == null) {
            shapeDrawable2.bounds = new RectF();
        }
        RectF rectF = shapeDrawable2.bounds;
        Intrinsics.checkNotNull(rectF);
        float l = metrics.left;
        long j = metrics.bottomLeftCorner;
        long j2 = metrics.bottomRightCorner;
        long j3 = metrics.topRightCorner;
        long j4 = metrics.topLeftCorner;
        rectF.set(l, metrics.top, metrics.right, metrics.bottom);
        if (shapeDrawable2.radii == null) {
            shapeDrawable2.radii = new float[8];
        }
        // Filled as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, which
        // is the corner order Path.addRoundRect reads. For example, a top-left packed as x 8f and
        // y 4f gives radii[0] = 8f and radii[1] = 4f.
        float[] fArr = shapeDrawable2.radii;
        Intrinsics.checkNotNull(fArr);
        // each corner packs its x radius in the high 32 bits and its y radius in the low 32 bits
        fArr[0] = Float.intBitsToFloat((int) (j4 >> 32));
        fArr[1] = Float.intBitsToFloat((int) (j4 & 0xffffffffL));
        fArr[2] = Float.intBitsToFloat((int) (j3 >> 32));
        fArr[3] = Float.intBitsToFloat((int) (j3 & 0xffffffffL));
        fArr[4] = Float.intBitsToFloat((int) (j2 >> 32));
        fArr[5] = Float.intBitsToFloat((int) (j2 & 0xffffffffL));
        fArr[6] = Float.intBitsToFloat((int) (j >> 32));
        fArr[7] = Float.intBitsToFloat((int) (j & 0xffffffffL));
        Path path = shapeDrawable2.path;
        RectF rectF2 = shapeDrawable2.bounds;
        Intrinsics.checkNotNull(rectF2);
        float[] fArr2 = shapeDrawable2.radii;
        Intrinsics.checkNotNull(fArr2);
        // Drawn counter-clockwise. The rounded rectangle is added to whatever the path already
        // holds, because the path is not reset here.
        path.addRoundRect(rectF2, fArr2, Path.Direction.CCW);
    }
}
