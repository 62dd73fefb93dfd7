/*
 * Holds the root LinearLayout and the four level rows of an inflated compression-level sheet;
 * instances are made only through bind, which finds each row by its ID.
 */
package com.velveza.aidata.plus.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.velveza.aidata.plus.R;

/** Binding of sheet_compress_level: the four level rows of the compression-level sheet. */
public final class SheetCompressLevelBinding {
    /**
     * The view passed to bind; it must itself be a LinearLayout, or the cast in bind throws.
     */
    private final LinearLayout rootView;
    public final LinearLayout layoutDefault;
    public final LinearLayout layoutHigh;
    public final LinearLayout layoutLow;
    public final LinearLayout layoutMedium;

    private SheetCompressLevelBinding(LinearLayout rootView, LinearLayout layoutDefault, LinearLayout layoutHigh,
            LinearLayout layoutLow, LinearLayout layoutMedium) {
        this.rootView = rootView;
        this.layoutDefault = layoutDefault;
        this.layoutHigh = layoutHigh;
        this.layoutLow = layoutLow;
        this.layoutMedium = layoutMedium;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the rows in a fixed order: default, high, low, medium. id always holds the last ID
     * tried, so the first missing row stops the search, and the exception names that row's
     * resource; the rows after it are not looked up.
     */
    public static SheetCompressLevelBinding bind(View view) {
        int id = R.id.layout_default;
        LinearLayout layoutDefault = view.findViewById(id);
        if (layoutDefault != null) {
            id = R.id.layout_high;
            LinearLayout layoutHigh = view.findViewById(id);
            if (layoutHigh != null) {
                id = R.id.layout_low;
                LinearLayout layoutLow = view.findViewById(id);
                if (layoutLow != null) {
                    id = R.id.layout_medium;
                    LinearLayout layoutMedium = view.findViewById(id);
                    if (layoutMedium != null) {
                        return new SheetCompressLevelBinding((LinearLayout) view, layoutDefault, layoutHigh, layoutLow, layoutMedium);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
