/*
 * Shared drawable state for a shape: filter, appearance, corner radius, tint lists and mode,
 * alpha, shadow, scale, translation, insets and paint style. The copy constructor copies each
 * field, sharing object references except insets, which gets its own Rect so that either copy can
 * change its insets alone. newDrawable builds a StateShapeDrawable over this very state and marks
 * both of its paths dirty. No configuration change is reported as affecting the state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeDrawableState extends Drawable.ConstantState {

    public ImageFilter shapeState;
    public OverlayProvider shapeAppearance;
    public float cornerRadius;

    /**
     * The tint lists default to null.
     */
    public ColorStateList fillTintList = null;
    public ColorStateList strokeTintList = null;
    public ColorStateList textTintList = null;
    public ColorStateList backgroundTintList = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    /**
     * 255 is fully opaque.
     */
    public int alpha = 255;
    public int shadowOffsetX;
    public int shadowOffsetY;
    public int shadowRadius;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float translationX = 0.0F;
    public float translationY = 0.0F;
    public Rect insets = null;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public ShapeDrawableState(ImageFilter shapeState) {
        this.shapeState = shapeState;
        shapeAppearance = null;
    }

    /**
     * Tint lists, the filter and the appearance are shared with the source, so changes to those
     * objects show in both states.
     */
    public ShapeDrawableState(ShapeDrawableState that) {
        shapeState = that.shapeState;
        shapeAppearance = that.shapeAppearance;
        cornerRadius = that.cornerRadius;
        fillTintList = that.fillTintList;
        strokeTintList = that.strokeTintList;
        tintMode = that.tintMode;
        backgroundTintList = that.backgroundTintList;
        alpha = that.alpha;
        scaleX = that.scaleX;
        shadowRadius = that.shadowRadius;
        shadowOffsetX = that.shadowOffsetX;
        scaleY = that.scaleY;
        translationX = that.translationX;
        shadowOffsetY = that.shadowOffsetY;
        translationY = that.translationY;
        textTintList = that.textTintList;
        paintStyle = that.paintStyle;
        // A null source inset stays null in the copy.
        if (that.insets != null) {
            insets = new Rect(that.insets);
        }
    }

    @Override
    public Drawable newDrawable() {
        // The drawable receives this state itself, not a copy, so drawables created from one state
        // share its fields.
        StateShapeDrawable drawable = new StateShapeDrawable(this);
        drawable.pathDirty = true;
        drawable.strokePathDirty = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that no configuration changes affect this state.
        return 0;
    }
}
