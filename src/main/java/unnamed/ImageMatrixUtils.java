/*
 * Matrix and size helpers for rotated or mirrored images. getTransformMatrix maps one rectangle to
 * another through the square from -1 to 1 centred on the origin. getRotationDegrees, isMirrored
 * and getRotatedSize read rotation and mirroring back, and normalizeDegrees brings any angle into
 * 0..359 so that isQuarterTurn can check it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.core.util.Preconditions;

public abstract class ImageMatrixUtils {
    public static final RectF NORMALIZED_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public static Matrix getTransformMatrix(RectF rectF, RectF rectF2, int i, boolean z) {
        Matrix matrix = new Matrix();
        // Because this square is centred on the origin, the rotation and mirror below turn about
        // the rectangle's centre.
        matrix.setRectToRect(rectF, NORMALIZED_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(i);
        if (z) {
            // The mirror is applied after the rotation, so it flips the already rotated image
            // horizontally.
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(NORMALIZED_RECT, rectF2, Matrix.ScaleToFit.FILL);
        matrix.postConcat(matrix2);
        return matrix;
    }

    public static int getRotationDegrees(Matrix matrix) {
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        // For a pure rotation, values 0 and 3 hold cos and sin. A 90° turn gives atan2(1, 0) = 90,
        // and -90 becomes 270.
        return normalizeDegrees((int) Math.round(Math.toDegrees(Math.atan2(fArr[3], fArr[0]))));
    }

    public static boolean isQuarterTurn(int i) {
        // Only 0, 90, 180 and 270 are accepted, so callers must normalize first: -90 or 360
        // throws.
        if (i != 90 && i != 270) {
            if (i == 0 || i == 180) {
                return false;
            }
            throw new IllegalArgumentException("Invalid rotation degrees: " + i);
        }
        return true;
    }

    // Compares aspect ratios while allowing one pixel of rounding error on each side.
    public static boolean isAspectRatioCompatible(Size size, boolean z, Size size2) {
        float width;
        float width2;
        // With z set, the source ratio is used exactly; otherwise it becomes a range, e.g. 640x480
        // gives 639/481 ≈ 1.329 to 641/479 ≈ 1.338. The result is whether this range overlaps
        // size2's range, bounds included.
        if (z) {
            width = (float) size.getWidth() / size.getHeight();
            width2 = width;
        } else {
            float width3 = size.getWidth() + 1.0f;
            float height = size.getHeight() - 1.0f;
            width = width3 / height;
            width2 = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        }
        float width4 = (size2.getWidth() - 1.0f) / (size2.getHeight() + 1.0f);
        float width5 = size2.getWidth() + 1.0f;
        float height2 = size2.getHeight() - 1.0f;
        float f = width5 / height2;
        return width >= width4 && f >= width2;
    }

    public static boolean isMirrored(Matrix matrix) {
        float[] fArr = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(fArr);
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        double d = Math.sqrt((f2 * f2) + (f * f)) * Math.sqrt((f4 * f4) + (f3 * f3));
        // Measures the signed angle between the mapped (0,1) and (1,0) vectors. The identity gives
        // -90 and a horizontal flip gives 90, so only the flip is positive.
        return (float) Math.toDegrees(Math.atan2(((f * f4) - (f2 * f3)) / d, ((f2 * f4) + (f * f3)) / d)) > 0.0f;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static Size getRotatedSize(int i, Size size) {
        boolean z = false;
        // Negative multiples such as -90 pass this check and are normalized to 270 below.
        if (i % 90 == 0) {
            z = true;
        }
        Preconditions.checkArgument(z, "Invalid rotation degrees: " + i);
        return isQuarterTurn(normalizeDegrees(i)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static RectF toRectF(Size size) {
        return new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
    }

    public static int normalizeDegrees(int i) {
        return ((i % 360) + 360) % 360;
    }
}
