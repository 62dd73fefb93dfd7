/*
 * Holds the state for drawing a tree of groups and paths: a root VGroup, viewport and base sizes,
 * a root alpha, a name map, and reusable Path, Paint, Matrix and PathMeasure objects. drawGroup
 * walks a group's children depth-first, composing each group's local matrix onto its parent's. For
 * each path child it scales from viewport units to the requested pixel size, then either clips the
 * canvas or fills and strokes the path. The scratch objects are overwritten on every call, so
 * concurrent draws on one renderer would share them. The copy constructor copies the group tree
 * into a new name map and registers the root there under its name.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorRenderer {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public float baseHeight;
    public float baseWidth;
    public Paint fillPaint;
    /**
     * Scratch matrix reset for each path child: the group's stacked matrix followed by the
     * viewport-to-pixel scale.
     */
    public final Matrix finalPathMatrix = new Matrix();
    /**
     * Kept as 0 to 255; getAlpha and setAlpha convert to and from a 0 to 1 float.
     */
    public int rootAlpha;
    public String rootName;
    public final VGroup rootGroup;
    public Boolean stateful;
    /**
     * Created on the first trimmed path and reused afterwards.
     */
    public PathMeasure pathMeasure;
    public Paint strokePaint;
    public final Path renderPath;
    public final Path renderClipPath;
    /**
     * Name map handed to the copied group tree and given the root's name in the copy constructor.
     */
    public final ViewGroupTransitionMap namedPaths;
    public float viewportHeight;
    public float viewportWidth;

    /**
     * Starts with zero sizes and viewport, alpha 255, no name and an empty root group; the
     * viewport must be set nonzero before drawing, since drawGroup divides by it.
     */
    public VectorRenderer() {
        super();
        baseHeight = 0.0f;
        baseWidth = 0.0f;
        viewportHeight = 0.0f;
        viewportWidth = 0.0f;
        rootAlpha = 255;
        rootName = null;
        stateful = null;
        namedPaths = new ViewGroupTransitionMap(0);
        rootGroup = new VGroup();
        renderPath = new Path();
        renderClipPath = new Path();
    }

    /**
     * Copies the group tree and the two scratch paths; the paints and the path measure are left
     * null and recreated lazily when this copy draws.
     */
    public VectorRenderer(VectorRenderer vectorRenderer) {
        super();
        baseHeight = 0.0f;
        baseWidth = 0.0f;
        viewportHeight = 0.0f;
        viewportWidth = 0.0f;
        rootAlpha = 255;
        rootName = null;
        stateful = null;
        namedPaths = new ViewGroupTransitionMap(0);
        VGroup vGroup = vectorRenderer.rootGroup;
        // The group copy receives this renderer's own name map rather than the source's, so the
        // two renderers keep separate maps.
        this.rootGroup = new VGroup(vGroup, namedPaths);
        this.renderPath = new Path(vectorRenderer.renderPath);
        this.renderClipPath = new Path(vectorRenderer.renderClipPath);
        this.baseWidth = vectorRenderer.baseWidth;
        this.baseHeight = vectorRenderer.baseHeight;
        this.viewportWidth = vectorRenderer.viewportWidth;
        this.viewportHeight = vectorRenderer.viewportHeight;
        this.rootAlpha = vectorRenderer.rootAlpha;
        this.rootName = vectorRenderer.rootName;
        String str = vectorRenderer.rootName;
        // The root is registered only when it has a name.
        if (str != null) {
            namedPaths.put(str, this);
        }
        this.stateful = vectorRenderer.stateful;
    }

    /**
     * Draws a group and its descendants at width by i pixels. The group's stackedMatrix is
     * overwritten with the parent matrix times its local matrix on every call.
     */
    public final void drawGroup(VGroup vGroup, Matrix matrix, Canvas canvas, int width, int i) {
        Matrix matrix2 = vGroup.stackedMatrix;
        ArrayList arrayList = vGroup.children;
        matrix2.set(matrix);
        matrix2.preConcat(vGroup.localMatrix);
        // The save and restore pair keeps clips from this group's clip children in effect for its
        // later children and their subtrees, then drops them before the parent's later children
        // draw.
        canvas.save();
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            VObject vObject = (VObject) arrayList.get(i2);
            if (vObject instanceof VGroup) {
                drawGroup((VGroup) vObject, matrix2, canvas, width, i);
            } else if (vObject instanceof VClipPath) {
                VClipPath vClipPath = (VClipPath) vObject;
                // Per-axis viewport-to-pixel scales; for example, a 24 by 24 viewport drawn at 48
                // by 96 gives 2 and 4, and the smaller, 2, later scales the stroke width.
                float f2 = width / viewportWidth;
                float f = i / viewportHeight;
                float min = Math.min(f2, f);
                Matrix matrix3 = finalPathMatrix;
                matrix3.set(matrix2);
                // The pixel scale is applied after the group transform, so it acts on already
                // transformed coordinates.
                matrix3.postScale(f2, f);
                // Scale factor of the current matrix, used for the stroke width
                float[] fArr = {0.0f, 1.0f, 1.0f, 0.0f};
                // Mapping the unit vectors gives the transformed axes, and the absolute cross
                // product divided by the longer axis length gives the scale; a uniform scale of 3
                // gives 9 / 3 = 3.
                matrix2.mapVectors(fArr);
                float hypot = (float) Math.hypot(fArr[0], fArr[1]);
                float hypot2 = (float) Math.hypot(fArr[2], fArr[3]);
                float f3 = (fArr[0] * fArr[3]) - (fArr[1] * fArr[2]);
                float max = Math.max(hypot, hypot2);
                float f4 = max > 0.0f ? Math.abs(f3) / max : 0.0f;
                // A degenerate matrix with zero area skips the child entirely, with nothing
                // clipped or drawn.
                if (f4 != 0.0f) {
                    Path path = renderPath;
                    path.reset();
                    VPathData[] vPathDataArr = vClipPath.nodes;
                    // With no nodes, the path stays empty.
                    if (vPathDataArr != null) {
                        VPathData.nodesToPath(vPathDataArr, path);
                    }
                    Path path2 = renderClipPath;
                    path2.reset();
                    if (vClipPath instanceof VFillPath) {
                        // Fill rule 0 selects WINDING and any other value EVEN_ODD.
                        path2.setFillType(vClipPath.fillRule == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        path2.addPath(path, matrix3);
                        canvas.clipPath(path2);
                    } else {
                        VStrokedPath vStrokedPath = (VStrokedPath) vClipPath;
                        float f5 = vStrokedPath.trimPathStart;
                        // Trimming runs only when the range differs from the full 0 to 1.
                        if (f5 != 0.0f || vStrokedPath.trimPathEnd != 1.0f) {
                            // Trim the path, wrapping around its end when the offset pushes past it
                            float f6 = (f5 + vStrokedPath.trimPathOffset) % 1.0f;
                            // For example, start 0.8, end 1.0 and offset 0.1 give about 0.9 and
                            // 0.1, so the end lies before the start and the wrapping branch draws
                            // two segments.
                            float f7 = (vStrokedPath.trimPathEnd + vStrokedPath.trimPathOffset) % 1.0f;
                            if (pathMeasure == null) {
                                pathMeasure = new PathMeasure();
                            }
                            pathMeasure.setPath(path, false);
                            float length = pathMeasure.getLength();
                            float f8 = f6 * length;
                            float f9 = f7 * length;
                            path.reset();
                            if (f8 > f9) {
                                // The wrapped case joins the piece from the start position to the
                                // path's end with the piece from 0 to the end position.
                                pathMeasure.getSegment(f8, length, path, true);
                                pathMeasure.getSegment(0.0f, f9, path, true);
                            } else {
                                pathMeasure.getSegment(f8, f9, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        // The transformed path is shared by the fill and the stroke below.
                        path2.addPath(path, matrix3);
                        DataSource dataSource = vStrokedPath.fillColor;
                        // Fill is drawn only when there is a shader or a nonzero color, so color 0
                        // with no shader draws no fill.
                        if (dataSource.shader != null || dataSource.color != 0) {
                            if (fillPaint == null) {
                                Paint paint = new Paint(1);
                                fillPaint = paint;
                                paint.setStyle(Paint.Style.FILL);
                            }
                            Paint paint2 = fillPaint;
                            Shader shader = (Shader) dataSource.shader;
                            if (shader != null) {
                                // The shader's local matrix follows the path transform, so a
                                // gradient moves and scales with the path.
                                shader.setLocalMatrix(matrix3);
                                paint2.setShader(shader);
                                paint2.setAlpha(Math.round(vStrokedPath.fillAlpha * 255.0f));
                            } else {
                                paint2.setShader(null);
                                paint2.setAlpha(255);
                                int i3 = dataSource.color;
                                float f10 = vStrokedPath.fillAlpha;
                                PorterDuff.Mode mode = VPathConstants.DEFAULT_TINT_MODE;
                                // Only the color's alpha is scaled and the RGB bits are kept; for
                                // example, color alpha 200 with fillAlpha 0.5 gives alpha 100.
                                paint2.setColor((((int) (Color.alpha(i3) * f10)) << 24) | (i3 & 16777215));
                            }
                            paint2.setColorFilter(null);
                            path2.setFillType(vStrokedPath.fillRule == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(path2, paint2);
                        }
                        DataSource dataSource2 = vStrokedPath.strokeColor;
                        if (dataSource2.shader != null || dataSource2.color != 0) {
                            if (strokePaint == null) {
                                Paint paint3 = new Paint(1);
                                strokePaint = paint3;
                                paint3.setStyle(Paint.Style.STROKE);
                            }
                            Paint paint4 = strokePaint;
                            Paint.Join join = vStrokedPath.strokeLineJoin;
                            // Join and cap are set only when non-null, so a null keeps whatever
                            // the shared stroke paint had from an earlier path.
                            if (join != null) {
                                paint4.setStrokeJoin(join);
                            }
                            Paint.Cap cap = vStrokedPath.strokeLineCap;
                            if (cap != null) {
                                paint4.setStrokeCap(cap);
                            }
                            paint4.setStrokeMiter(vStrokedPath.strokeMiter);
                            Shader shader2 = (Shader) dataSource2.shader;
                            if (shader2 != null) {
                                shader2.setLocalMatrix(matrix3);
                                paint4.setShader(shader2);
                                paint4.setAlpha(Math.round(vStrokedPath.strokeAlpha * 255.0f));
                            } else {
                                paint4.setShader(null);
                                paint4.setAlpha(255);
                                int i4 = dataSource2.color;
                                float f11 = vStrokedPath.strokeAlpha;
                                PorterDuff.Mode mode2 = VPathConstants.DEFAULT_TINT_MODE;
                                paint4.setColor((((int) (Color.alpha(i4) * f11)) << 24) | (16777215 & i4));
                            }
                            paint4.setColorFilter(null);
                            // Stroke width scales by the smaller viewport scale times the matrix
                            // scale; width 2 with scales 2 and 3 gives 12 pixels.
                            paint4.setStrokeWidth(vStrokedPath.strokeWidth * (min * f4));
                            canvas.drawPath(path2, paint4);
                        }
                    }
                }
            }
        }
        canvas.restore();
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setRootAlpha(int i) {
        rootAlpha = i;
    }

    /**
     * Maps 0 to 255 onto 0 to 1, e.g. 255 gives 1.0.
     */
    public float getAlpha() {
        return getRootAlpha() / 255.0f;
    }

    /**
     * Truncates with no clamping, so 0.5 stores 127 and 1.5 stores 382.
     */
    public void setAlpha(float f) {
        setRootAlpha((int) (f * 255.0f));
    }
}
