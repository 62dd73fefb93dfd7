package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The saved servers screen's edge-to-edge insets, one kind per view from the top of the screen
 * down: 1 the toolbar (status bar on top, system bars at the sides), 3 the sync row under it (the
 * sides only), 2 the list (the sides and the navigation bar at the bottom).
 */
public final class InsetsConfig implements OnApplyWindowInsetsListener {
    public final int kind;
    public final int extra;

    public InsetsConfig(int kind, int extra) {
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        switch (this.kind) {
            case 1:
                view.setPadding(bars.left, bars.top, bars.right, view.getPaddingBottom());
                break;
            case 2:
                view.setPadding(bars.left, view.getPaddingTop(), bars.right, bars.bottom);
                break;
            case 3:
                view.setPadding(bars.left, view.getPaddingTop(), bars.right, view.getPaddingBottom());
                break;
            default:
                throw new IllegalArgumentException("InsetsConfig kind " + this.kind);
        }
        return insets;
    }
}
