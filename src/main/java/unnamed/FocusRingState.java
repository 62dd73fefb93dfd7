/*
 * Holds the shared settings behind a FocusRingDrawable, so drawables can be created from it and
 * the state can be copied: stroke colour, insets, stroke width, radii, alpha, scale, background
 * shape, maximum size and per-state colours. The copy constructor duplicates another state. It
 * takes its own copies of the insets Rect, the colour array and any rebuildable background, while
 * keeping the same delegate. getChangingConfigurations merges the delegate's flags with this
 * state's own.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    /**
     * Another ConstantState whose configuration flags are folded into getChangingConfigurations; a
     * copy keeps the same instance.
     */
    public Drawable.ConstantState delegate;
    public int changingFlags = 0;
    public boolean autoMirrored = false;
    public int strokeColor = Integer.MIN_VALUE;
    public boolean strokeColorSet = false;
    public int insetLeft = Integer.MIN_VALUE;
    public int insetTop = Integer.MIN_VALUE;
    public int insetRight = Integer.MIN_VALUE;
    public int insetBottom = Integer.MIN_VALUE;
    public float strokeWidth = Float.NaN;
    public int strokeWidthRes = Integer.MIN_VALUE;
    public float outerRadius = Float.NaN;
    public int outerRadiusRes = Integer.MIN_VALUE;
    public float innerRadius = Float.NaN;
    public int innerRadiusRes = Integer.MIN_VALUE;
    public float alphaValue = Float.NaN;
    public int alphaRes = Integer.MIN_VALUE;
    public float scale = Float.NaN;
    public int scaleRes = Integer.MIN_VALUE;
    public OutlineShape background = null;
    public int backgroundRes = Integer.MIN_VALUE;
    public int maxSize = Integer.MIN_VALUE;
    public Rect insets = null;
    public int[] stateColors = FocusRingDrawable.l0;

    public FocusRingState(FocusRingState orig) {
        // With a null source every field keeps its initializer, so new FocusRingState(null) gives
        // the starting values: Integer.MIN_VALUE or NaN for the numeric fields.
        if (orig != null) {
            this.delegate = orig.delegate;
            this.changingFlags = orig.changingFlags;
            this.autoMirrored = orig.autoMirrored;
            this.strokeColor = orig.strokeColor;
            this.strokeColorSet = orig.strokeColorSet;
            this.insetLeft = orig.insetLeft;
            this.insetTop = orig.insetTop;
            this.insetRight = orig.insetRight;
            this.insetBottom = orig.insetBottom;
            this.strokeWidth = orig.strokeWidth;
            this.strokeWidthRes = orig.strokeWidthRes;
            this.outerRadius = orig.outerRadius;
            this.outerRadiusRes = orig.outerRadiusRes;
            this.innerRadius = orig.innerRadius;
            this.innerRadiusRes = orig.innerRadiusRes;
            this.alphaValue = orig.alphaValue;
            this.alphaRes = orig.alphaRes;
            this.scale = orig.scale;
            this.scaleRes = orig.scaleRes;
            this.backgroundRes = orig.backgroundRes;
            this.maxSize = orig.maxSize;
            // Shapes that can be rebuilt are copied so the new state does not share them
            if (orig.background instanceof RebuildableShape) {
                this.background = ((RebuildableShape) orig.background).toBuilder().build();
            } else if (orig.background instanceof CopyableShape) {
                this.background = ((CopyableShape) orig.background).toBuilder().build();
            } else {
                this.background = orig.background;
            }
            // A null insets Rect stays null; otherwise a new Rect is made, so changing one state's
            // insets leaves the other alone.
            if (orig.insets != null) {
                this.insets = new Rect(orig.insets);
            }
            // The colour array is copied at full length, so edits to one state's array are not
            // seen by the other.
            this.stateColors = Arrays.copyOf(orig.stateColors, orig.stateColors.length);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // The new drawable receives this state object itself, with null for both other arguments.
        return new FocusRingDrawable(this, null, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources res) {
        // Same as newDrawable() but passes the caller's Resources through.
        return new FocusRingDrawable(this, res, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // ORs this state's flags with the delegate's; with no delegate only changingFlags counts.
        // Example: changingFlags 0x4 and delegate flags 0x200 give 0x204.
        int i = 0;
        Drawable.ConstantState constantState = this.delegate;
        if (constantState != null) {
            i = constantState.getChangingConfigurations();
        }
        return this.changingFlags | i;
    }
}
