// Library-internal roles merged into LibraryMapper that nothing in the app constructs; kept aside, not built.
// (Kotlin collection toString element/entry forms 0/1, Compose elevation shadow drawing 5, Room connection
// callable 9, Compose disposable buffer 25, Compose value transformer 26, coroutines-guava job completion 8,
// made only by DispatchingCallback's moved-aside kind 13.)
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.nsd.NsdManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.data.BackupStatus;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupInformationActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;
import com.velveza.aidata.plus.utilities.exception.CreateCacheException;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.exception.StorageNotEnoughException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one function chosen by kind, which invoke applies to a single argument. target is the
 * object each kind works on: the collection or map being printed, a listener, a modifier, a
 * callable, a buffer or a transformer.
 */
final class LibraryMapperLibraryCopies {
    public int kind;
    public Object target;

    /**
     * Renders an element of target's collection. The collection itself is shown as "(this
     * Collection)", so a collection that contains itself does not print itself again without end.
     */
    private Object describeElement(Object obj) {
        return obj == this.target ? "(this Collection)" : String.valueOf(obj);
    }

    /**
     * Renders a map entry as key=value, and either side that is the target map itself is shown as
     * "(this Map)". For example, an entry from 1 to the map prints 1=(this Map). A null entry
     * fails the not-null check.
     */
    private Object describeEntry(Object obj) {
        Object map = this.target;
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "it");
        StringBuilder builder = new StringBuilder();
        Object key = entry.getKey();
        StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
        Object value = entry.getValue();
        return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
    }

    /**
     * Applies the function chosen by kind to obj. Kinds 0, 1, 5, 8, 9, 25 and 26 are handled, and
     * any other kind throws after the switch.
     */
    public final Object invoke(Object obj) {
            switch (this.kind) {
                // Maps a job's finishing cause to the listener. No throwable means normal
                // completion with a null result, a CancellationException means cancellation, and
                // anything else is passed on as a failure. The result is Unit in every case.
                case 8: {
                    TaskCompletionListener taskCompletionListener = (TaskCompletionListener) this.target;
                    Throwable th = (Throwable) obj;
                    if (th != null) {
                        if (th instanceof CancellationException) {
                            taskCompletionListener.onCancelled();
                        } else {
                            taskCompletionListener.onFailure(th);
                        }
                    } else {
                        taskCompletionListener.onComplete(null);
                    }
                    return Unit.INSTANCE;
                }
                case 0:
                    return describeElement(obj);
                case 1:
                    return describeEntry(obj);
                // Builds the draw step for an elevation border whose width is the strength in
                // pixels, rounded up, but at most half the smaller side rounded up. A
                // RoundedOutline goes through a cached offscreen bitmap, or is filled when the
                // border covers it. A GenericOutline becomes one shape op when its corners pass
                // isUniform, or a path ring otherwise. A RectOutline becomes a stroke or a fill.
                case 5: {
                    ElevationModifier elevationModifier = (ElevationModifier) this.target;
                    DrawCacheScope onDrawWithContent = (DrawCacheScope) obj;
                    float strength = elevationModifier.strength;
                    CachedDraw result;
                    // Draws only when density times strength is non-negative and the smaller side
                    // is positive. Otherwise an EmptyDrawOp(4) is recorded.
                    if (onDrawWithContent.getDensity() * strength >= 0.0F
                            && SizeMath.minDimension(onDrawWithContent.drawContext.getSize()) > 0.0F) {
                        float f;
                        // A strength of nearly zero still gives a 1-pixel border. Otherwise
                        // density times strength is rounded up; for example, density 2.75 and
                        // strength 1 give 3.
                        if (FloatUtils.nearlyEquals(elevationModifier.strength, 0.0F)) {
                            f = 1.0F;
                        } else {
                            float currentStrength = elevationModifier.strength;
                            f = (float) Math.ceil(onDrawWithContent.getDensity() * currentStrength);
                        }
                        float minDimension = SizeMath.minDimension(onDrawWithContent.drawContext.getSize());
                        float two = 2;
                        // Caps the width at half the smaller side, rounded up. With f = 3 on a
                        // 100×40 size, ceil(40 / 2) = 20, so min = 3 and f2 = 1.5.
                        float min = Math.min(f, (float) Math.ceil(minDimension / two));
                        float f2 = min / two;
                        // two floats packed into one long: high 32 bits x, low 32 bits y
                        long packOffset = (long) Float.floatToRawIntBits(f2) << 32
                                | Float.floatToRawIntBits(f2) & 0xffffffffL;
                        // Shrinks the size by one border width: 100×40 with min 3 gives 97×37.
                        // With the (1.5, 1.5) offset above, a stroke of width 3 is then centred on
                        // that rect, so its outer edge meets the shape's edges at 0 and 100.
                        float insetWidth = Float.intBitsToFloat((int) (onDrawWithContent.drawContext.getSize() >> 32)) - min;
                        float insetHeight = Float.intBitsToFloat((int) (onDrawWithContent.drawContext.getSize() & 0xffffffffL)) - min;
                        long packOffset2 = (long) Float.floatToRawIntBits(insetWidth) << 32
                                | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                        float doubleWidth = min * two;
                        boolean z;
                        // z marks a border so wide that it covers the whole shape. min is at most
                        // ceil(minDimension / 2), so this happens only when rounding up made it
                        // larger: a smaller side of 3 gives min 2, and 4 > 3. The shape is then
                        // filled instead of stroked.
                        if (doubleWidth > SizeMath.minDimension(onDrawWithContent.drawContext.getSize())) {
                            z = true;
                        } else {
                            z = false;
                        }
                        // The outline is built for the current size and layout direction, with the
                        // draw scope supplying density.
                        ShapeOutline a = elevationModifier.paint.createOutline(onDrawWithContent.drawContext.getSize(), onDrawWithContent.drawContext.getLayoutDirection(), onDrawWithContent);
                        if (a instanceof RoundedOutline) {
                            PaintBrush brush = elevationModifier.shape;
                            RoundedOutline roundedOutline = (RoundedOutline) a;
                            RoundedCornerHelper roundedCornerHelper = roundedOutline.outlinePath;
                            if (z) {
                                // When the border covers the shape, the whole outline path is
                                // recorded as one FileActionFragmentAction of kind 18.
                                result = onDrawWithContent.record(new FileActionFragmentAction(18, roundedOutline, brush));
                            } else {
                                ColorTint tint;
                                int config;
                                // With a brush, the bitmap is later tinted with the brush colour
                                // at full alpha and is built with config 1. Without a brush there
                                // is no tint and the config is 0.
                                if (brush != null) {
                                    long color = ColorMath.withAlpha(1.0F, brush.color);
                                    tint = new ColorTint(color, 5);
                                    config = 1;
                                } else {
                                    tint = null;
                                    config = 0;
                                }
                                // The offscreen bitmap covers the outline path's bounds. Their top
                                // and left are kept so the drawing can be shifted to the bitmap's
                                // origin.
                                RectBounds bounds = ((ShapeDrawable2) roundedCornerHelper).getBounds();
                                float boundsTop = bounds.top;
                                float boundsLeft = bounds.left;
                                // The ElevationCache, and later its path, bitmap, canvas and draw
                                // scope, are made once per modifier and reused on each later draw.
                                if (elevationModifier.cache == null) {
                                    elevationModifier.cache = new ElevationCache();
                                }
                                ElevationCache elevationCache = elevationModifier.cache;
                                Intrinsics.checkNotNull(elevationCache);
                                ShapeDrawable2 shapeDrawable2 = elevationCache.shapePath;
                                if (shapeDrawable2 == null) {
                                    shapeDrawable2 = ShapePathFactory.create();
                                    elevationCache.shapePath = shapeDrawable2;
                                }
                                // The cached path is cleared, then set to the bounds rect combined
                                // with the outline path by op 0.
                                shapeDrawable2.reset();
                                float left = bounds.left;
                                float bottom = bounds.bottom;
                                float right = bounds.right;
                                float top = bounds.top;
                                // NaN bounds are reported through ShapePathFactory.reportInvalid
                                // before the rect is built, and the code then carries on.
                                if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                    ShapePathFactory.reportInvalid("Invalid rectangle, make sure no value is NaN");
                                }
                                if (shapeDrawable2.tmpRect == null) {
                                    shapeDrawable2.tmpRect = new RectF();
                                }
                                RectF rect = shapeDrawable2.tmpRect;
                                Intrinsics.checkNotNull(rect);
                                rect.set(left, top, right, bottom);
                                Path path = shapeDrawable2.path;
                                RectF addedRect = shapeDrawable2.tmpRect;
                                Intrinsics.checkNotNull(addedRect);
                                path.addRect(addedRect, Path.Direction.CCW);
                                shapeDrawable2.combine(shapeDrawable2, roundedCornerHelper, 0);
                                ValueRef imageRef = new ValueRef();
                                // The bitmap size is the bounds rounded up, with width in the high
                                // half and height in the low half. For example, a left of 10.2 and
                                // a right of 110.5 give ceil(100.3) = 101 as the width.
                                int pixelWidth = (int) (float) Math.ceil(bounds.right - boundsLeft);
                                long pixelSize = (int) (float) Math.ceil(bounds.bottom - boundsTop) & 0xffffffffL | (long) pixelWidth << 32;
                                ElevationCache cache = elevationModifier.cache;
                                Intrinsics.checkNotNull(cache);
                                ImageBuffer image = cache.bitmap;
                                CanvasWrapper canvas = cache.canvas;
                                ImageConfig currentConfig;
                                if (image != null) {
                                    int imageConfig = image.config();
                                    currentConfig = new ImageConfig(imageConfig);
                                } else {
                                    currentConfig = null;
                                }
                                int compatible;
                                // compatible is 1 when the cached bitmap's config is 0 or equals
                                // the wanted config. It is 0 when there is no cached bitmap or the
                                // configs differ.
                                if (currentConfig == null || currentConfig.value != 0) {
                                    ImageConfig existingConfig;
                                    if (image != null) {
                                        int imageConfig = image.config();
                                        existingConfig = new ImageConfig(imageConfig);
                                    } else {
                                        existingConfig = null;
                                    }
                                    if (existingConfig == null || config != existingConfig.value) {
                                        compatible = 0;
                                    } else {
                                        compatible = 1;
                                    }
                                } else {
                                    compatible = 1;
                                }
                                // reuse the cached bitmap only while it is large enough and compatible
                                reuse: {
                                    if (image != null) {
                                        Bitmap bitmap = image.bitmap;
                                        // Reuse also needs a cached canvas. The current draw size,
                                        // rather than pixelSize, is what is compared with the
                                        // bitmap's width and height.
                                        if (canvas != null && (!(Float.intBitsToFloat((int) (onDrawWithContent.drawContext.getSize() >> 32))
                                                > bitmap.getWidth()) && !(Float.intBitsToFloat((int) (onDrawWithContent.drawContext.getSize()
                                                & 0xffffffffL)) > bitmap.getHeight()) && compatible != 0)) {
                                            break reuse;
                                        }
                                    }
                                    // Otherwise a new bitmap of pixelSize and the chosen config
                                    // replaces the cached one, and a fresh canvas wrapper drawing
                                    // into it is cached beside it.
                                    image = ImageFactory.create((int) (pixelSize >> 32), (int) (pixelSize & 0xffffffffL), config);
                                    cache.bitmap = image;
                                    Canvas sharedCanvas = CanvasHolder.shared;
                                    canvas = new CanvasWrapper();
                                    Bitmap bitmap = image.bitmap;
                                    canvas.canvas = new Canvas(bitmap);
                                    cache.canvas = canvas;
                                }
                                OffscreenDrawScope drawScope = cache.drawScope;
                                if (drawScope == null) {
                                    drawScope = new OffscreenDrawScope();
                                    cache.drawScope = drawScope;
                                }
                                DrawState drawState = drawScope.context;
                                DrawSettings params = drawScope.params;
                                long size = SizeConversions.toSize(pixelSize);
                                LayoutDir layoutDirection = onDrawWithContent.drawContext.getLayoutDirection();
                                // The offscreen scope's density, layout direction, canvas and size
                                // are saved, pointed at this bitmap for the draw, and put back
                                // once drawing ends.
                                ScreenDensity previousDensity = params.density;
                                LayoutDir previousDirection = params.layoutDirection;
                                DrawingScope drawing = drawScope;
                                CanvasTarget previousCanvas = params.canvas;
                                long previousSize = params.size;
                                params.density = onDrawWithContent;
                                params.layoutDirection = layoutDirection;
                                params.canvas = canvas;
                                params.size = size;
                                canvas.save();
                                // The whole bitmap area is first drawn with
                                // ColorMath.DEFAULT_COLOR before any shape is drawn.
                                DrawingScope.drawRectDefault(drawing, ColorMath.DEFAULT_COLOR, size, 0.0F, 58);
                                // Shifting by minus the bounds' left and top puts the bounds'
                                // corner at the bitmap's (0, 0). The outer finally block shifts
                                // back even if drawing throws.
                                float dx = -boundsLeft;
                                float dy = -boundsTop;
                                ((DrawTransformer) drawState.transform).translate(dx, dy);
                                try {
                                    // The outline path is stroked at twice the border width, so
                                    // the half of the stroke that falls inside the path is min
                                    // wide.
                                    DrawingScope.drawPathDefault(drawing, roundedOutline.outlinePath, brush, 0.0F, new StrokeStyle(doubleWidth, 0.0F, 0, 0, 30), 52);
                                    float drawWidth = Float.intBitsToFloat((int) (drawing.getSize() >> 32));
                                    float one = 1;
                                    // Each axis is scaled up by one extra pixel around the centre;
                                    // for example, a width of 100 gives 101 / 100 = 1.01. The
                                    // combined path is filled under that scale, and the inner
                                    // finally block restores the canvas and size.
                                    float scaleX = (drawWidth + one) / Float.intBitsToFloat((int) (drawing.getSize() >> 32));
                                    float scaleY = (Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL)) + one)
                                            / Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL));
                                    long center = drawing.getCenter();
                                    long savedSize = drawState.getSize();
                                    drawState.getCanvas().save();
                                    try {
                                        ((DrawTransformer) drawState.transform).scale(scaleX, scaleY, center);
                                        DrawingScope.drawPathDefault(drawing, shapeDrawable2, brush, 0.0F, null, 28);
                                    } finally {
                                        drawState.getCanvas().restore();
                                        drawState.setSize(savedSize);
                                    }
                                } finally {
                                    ((DrawTransformer) drawState.transform).translate(-dx, -dy);
                                }
                                canvas.restore();
                                params.density = previousDensity;
                                params.layoutDirection = previousDirection;
                                params.canvas = previousCanvas;
                                params.size = previousSize;
                                // Prepares the bitmap for drawing, then records a BitmapDrawOp for
                                // the bounds with the image reference, the packed pixel size and
                                // the tint.
                                image.bitmap.prepareToDraw();
                                imageRef.value = image;
                                result = onDrawWithContent.record(new BitmapDrawOp(bounds, imageRef, pixelSize, tint));
                            }
                        } else if (a instanceof GenericOutline) {
                            PaintBrush brush2 = elevationModifier.shape;
                            ShapeMetrics shapeMetrics = ((GenericOutline) a).roundRect;
                            // Corners that pass isUniform are recorded as a single ShapeDrawOp. It
                            // uses the top-left radius, the z flag, the offsets and sizes worked
                            // out above, and a stroke of width min.
                            if (ShapeMetricsUtils.isUniform(shapeMetrics)) {
                                long radius = shapeMetrics.topLeftRadius;
                                StrokeStyle stroke = new StrokeStyle(min, 0.0F, 0, 0, 30);
                                result = onDrawWithContent.record(new ShapeDrawOp(z, brush2, radius, f2, min, packOffset, packOffset2, stroke));
                            } else {
                                // For uneven corners, the cached path receives the round rect.
                                // Unless z holds, a second round rect inset by min, with each
                                // corner radius shrunk by min, is combined into it by op 0. The
                                // result is recorded as FileActionFragmentAction kind 17.
                                if (elevationModifier.cache == null) {
                                    elevationModifier.cache = new ElevationCache();
                                }
                                ElevationCache elevationCache = elevationModifier.cache;
                                Intrinsics.checkNotNull(elevationCache);
                                ShapeDrawable2 shapeDrawable2 = elevationCache.shapePath;
                                if (shapeDrawable2 == null) {
                                    shapeDrawable2 = ShapePathFactory.create();
                                    elevationCache.shapePath = shapeDrawable2;
                                }
                                shapeDrawable2.reset();
                                RoundedCornerHelper.appendRoundRect(shapeDrawable2, shapeMetrics);
                                if (!z) {
                                    ShapeDrawable2 inner = ShapePathFactory.create();
                                    float innerWidth = shapeMetrics.getWidth() - min;
                                    float innerHeight = shapeMetrics.getHeight() - min;
                                    long topLeft = RectConversions.shrink(min, shapeMetrics.topLeftRadius);
                                    long topRight = RectConversions.shrink(min, shapeMetrics.topRightRadius);
                                    long bottomLeft = RectConversions.shrink(min, shapeMetrics.bottomLeftRadius);
                                    long bottomRight = RectConversions.shrink(min, shapeMetrics.bottomRightRadius);
                                    RoundedCornerHelper.appendRoundRect(inner, new ShapeMetrics(min, min, innerWidth, innerHeight, topLeft, topRight, bottomRight, bottomLeft));
                                    shapeDrawable2.combine(shapeDrawable2, inner, 0);
                                }
                                result = onDrawWithContent.record(new FileActionFragmentAction(17, shapeDrawable2, brush2));
                            }
                        } else {
                            // Only these three outline types are expected; any other ends the draw
                            // with NoWhenBranchMatchedException.
                            if (!(a instanceof RectOutline)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            PaintBrush brush3 = elevationModifier.shape;
                            // When the border covers the shape, the whole size is filled from (0,
                            // 0). Otherwise a stroke of width min is drawn over the inset rect
                            // given by packOffset and packOffset2.
                            long offset = z ? 0L : packOffset;
                            long rectSize = z ? onDrawWithContent.drawContext.getSize() : packOffset2;
                            PaintStyle style = z ? RectStyle.FILL : new StrokeStyle(min, 0.0F, 0, 0, 30);
                            result = onDrawWithContent.record(new RectDrawOp(brush3, offset, rectSize, style));
                        }
                    } else {
                        result = onDrawWithContent.record(new EmptyDrawOp(4));
                    }
                    return result;
                }
                // Uses the connection only to require that it is non-null, then returns whatever
                // the callable gives. An exception from call propagates.
                case 9: {
                    TaskCallable taskCallable = (TaskCallable) this.target;
                    Intrinsics.checkNotNullParameter((SqliteConnection) obj, "it");
                    return taskCallable.call();
                }
                case 25: {
                    ObjectBuffer buffer = (ObjectBuffer) this.target;
                    Buffer2 it5 = (Buffer2) obj;
                    Object[] elements = buffer.elements;
                    int size = buffer.size;
                    // Disposes the first size entries in order. Slots past size are left alone,
                    // and the argument is used only for its cast.
                    for (int i8 = 0; i8 < size; i8++) {
                        ((DisposableEntry) elements[i8]).dispose();
                    }
                    return Unit.INSTANCE;
                }
                // Passes the transformer a new ValueHolder with the same shadow, index, flags and
                // payload but a null first argument, and returns the result's value. The incoming
                // holder is not changed.
                case 26: {
                    Transformer transformer = (Transformer) this.target;
                    ValueHolder it6 = (ValueHolder) obj;
                    ShadowState shadow = it6.shadow;
                    int index = it6.index;
                    int flags = it6.flags;
                    Object payload = it6.payload;
                    return transformer.transform(new ValueHolder(null, shadow, index, flags, payload)).value;
                }
            }
            // Any kind without a branch above, such as 2 to 4, fails here with the kind in the
            // message.
            throw new IllegalStateException("Unexpected kind " + this.kind);
    }
}
