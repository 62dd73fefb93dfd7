package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the system bars' insets on the sides in the mask (1 left, 2 top, 4 right,
 * 8 bottom) and hands the insets on unchanged.
 */
public final class InsetsHandler implements OnApplyWindowInsetsListener {
    public final int sides;
    public final int kind;

    public InsetsHandler(int sides, int kind) {
        this.sides = sides;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding((this.sides & 1) != 0 ? bars.left : view.getPaddingLeft(),
                (this.sides & 2) != 0 ? bars.top : view.getPaddingTop(),
                (this.sides & 4) != 0 ? bars.right : view.getPaddingRight(),
                (this.sides & 8) != 0 ? bars.bottom : view.getPaddingBottom());
        return insets;
    }
}
