/*
 * Holds the paints, the path and shared gradient color and stop arrays used for drawing.
 * setBaseColor derives three colors from one color at falling alpha (68, 20, 0) and gives the
 * shadow paint the first of them. The static arrays belong to the class, so every instance shares
 * them.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.graphics.ColorUtils;

public final class DrawState {
    public static final int[] fourColors = new int[4];
    public static final float[] fourStops;
    public final Paint edgePaint;
    public int endColor;
    public final Paint shadowPaint;
    public int startColor;
    public int midColor;
    public final Paint transparentPaint;
    public final Paint cornerPaint;
    public final Path path;
    public static final float[] threeStops = { 0.0f , 0.5f , 1.0f };
    public static final int[] threeColors = new int[3];

    public DrawState() {
        this.path = new Path();
        this.transparentPaint = new Paint();
        this.shadowPaint = new Paint();
        // Must run after shadowPaint is assigned, because setBaseColor writes that paint's color.
        this.setBaseColor(-16777216);
        this.transparentPaint.setColor(0);
        this.edgePaint = new Paint(4);
        this.edgePaint.setStyle(Paint.Style.FILL);
        // The copy starts with edgePaint's flags and FILL style, so this line has to follow the
        // setStyle call.
        this.cornerPaint = new Paint(this.edgePaint);
    }

    public final void setBaseColor(final int n) {
        // Only the alpha byte changes; e.g. 0xFF336699 gives start 0x44336699, mid 0x14336699 and
        // a fully transparent end 0x00336699.
        this.startColor = ColorUtils.setAlphaComponent(n, 68);
        this.midColor = ColorUtils.setAlphaComponent(n, 20);
        this.endColor = ColorUtils.setAlphaComponent(n, 0);
        this.shadowPaint.setColor(this.startColor);
    }

    static {
        fourStops = new float[] {0.0f, 0.0f, 0.5f, 1.0f};
    }
}
