/*
 * Draws the shadow of an arc shape as a radial gradient. Colors run from start to end outward for
 * a non-negative sweep and in reverse for a negative one. For a non-negative sweep, the oval is
 * grown by shadowOffset and the pie-slice path is clipped out, so only the ring outside the slice
 * is shaded. The canvas is scaled vertically so the circular gradient fits the oval's aspect
 * ratio.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ShadowArcOperation extends DrawNode {
    public final ArcOperation shape;

    public ShadowArcOperation(ArcOperation shape) {
        super();
        this.shape = shape;
    }

    @Override
    public final void draw(Matrix transform, DrawState context, int shadowOffset, Canvas canvas) {
        float sweep = this.shape.sweepAngle;
        float start = this.shape.startAngle;
        RectF oval = new RectF(this.shape.left, this.shape.top, this.shape.right, this.shape.bottom);
        Paint paint = context.edgePaint;
        Path path = context.path;
        boolean isSweepNegative = sweep < ((float)0);
        // fourColors and fourStops are static arrays shared by all draws, and each call overwrites
        // them.
        int[] colors = DrawState.fourColors;
        if(isSweepNegative) {
            colors[0] = 0;
            colors[1] = context.endColor;
            colors[2] = context.midColor;
            colors[3] = context.startColor;
        }
        else {
            path.rewind();
            path.moveTo(oval.centerX(), oval.centerY());
            path.arcTo(oval, start, sweep);
            path.close();
            float inset = -shadowOffset;
            oval.inset(inset, inset);
            colors[0] = 0;
            colors[1] = context.startColor;
            colors[2] = context.midColor;
            colors[3] = context.endColor;
        }

        float radius = oval.width() / ((float)2);
        // A zero-width oval gives a radius of 0 and nothing is drawn, which also avoids dividing
        // by zero below.
        if(radius <= 0f) {
            return;
        }

        // For example, radius 20 and shadowOffset 5 give f = 0.75, so stops[1] = 0.75 and stops[2]
        // = 0.875; stops[0] and stops[3] are left as they are.
        float f = 1f - (((float)shadowOffset)) / radius;
        float[] stops = DrawState.fourStops;
        stops[1] = f;
        stops[2] = f + (1f - f) / ((float)2);
        paint.setShader(new RadialGradient(oval.centerX(), oval.centerY(), radius, colors, stops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        // The gradient is a circle whose diameter is the oval's width, and scaling y by height
        // over width stretches it to the oval.
        canvas.scale(1f, oval.height() / oval.width());
        if(!isSweepNegative) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, context.transparentPaint);
        }

        canvas.drawArc(oval, start, sweep, true, paint);
        canvas.restore();
    }
}
