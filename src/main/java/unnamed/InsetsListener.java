package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a view clear of the system bars and the display cutout (androidx'
 * OnApplyWindowInsetsListener): the sides named in the bit mask (1 left, 2 top, 4 right, 8 bottom;
 * 7 a top bar, 13 a bottom bar, 15 a whole screen) get the bars' insets as padding on top of the
 * view's own padding, the other sides keep theirs. Mode 1, the only one the callers give, pads
 * the view. The insets are handed on unconsumed, so the children see them too.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;

    public final int sides;
    public final int mode;
    // The view's padding before any insets were added, taken when the first insets arrive.
    public int[] basePadding;

    public InsetsListener(int sides, int mode) {
        this.sides = sides;
        this.mode = mode;
    }

    /**
     * The listener for a view got from a binding (expression names it for the null check).
     */
    public static InsetsListener create(View view, String expression, int sides) {
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return new InsetsListener(sides, 1);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        if (this.basePadding == null) {
            this.basePadding = new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        }
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        int[] base = this.basePadding;
        view.setPadding(
                base[0] + ((this.sides & LEFT) != 0 ? bars.left : 0),
                base[1] + ((this.sides & TOP) != 0 ? bars.top : 0),
                base[2] + ((this.sides & RIGHT) != 0 ? bars.right : 0),
                base[3] + ((this.sides & BOTTOM) != 0 ? bars.bottom : 0));
        return windowInsets;
    }
}
