/*
 * Keeps an AppBarLayout at a fixed 4dp elevation inside a CoordinatorLayout by setting that
 * elevation again every time this behaviour lays the bar out.
 */
package com.velveza.aidata.plus.utilities.component.appbar;

import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AlwaysElevatedBehavior extends AppBarLayout.Behavior {
    public final float elevationDp;

    /**
     * The argument is ignored; the elevation is always 4dp whichever constructor is used.
     */
    public AlwaysElevatedBehavior(int ignored) {
        this.elevationDp = 4f;
    }

    public AlwaysElevatedBehavior() {
        this(0);
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, AppBarLayout appBarLayout, int layoutDirection) {
        super.layoutChild(parent, appBarLayout, layoutDirection);
        // Converts dp to pixels with the display density, e.g. 4dp at density 2.75 gives 11px.
        float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.elevationDp, parent.getResources().getDisplayMetrics());
        appBarLayout.setElevation(f);
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, AppBarLayout view, int layoutDirection) {
        // Returning true tells CoordinatorLayout this child is already laid out, so it skips its
        // own default layout of the bar.
        this.layoutChild(coordinatorLayout, view, layoutDirection);
        return true;
    }
}
