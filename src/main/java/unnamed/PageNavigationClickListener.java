/*
 * Handles a click by reading an index from the LinearLayoutManager of calendar.c1, stepping it one
 * forward or one back, setting f0 on the adapter, and passing adapter.w of that index to
 * calendar.t0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class PageNavigationClickListener implements View.OnClickListener {
    /**
     * 0 steps forward from P0() and sets f0 to 2; any other value steps back from R0() and sets f0
     * to 1.
     */
    public final int direction;
    public final com.google.android.material.datepicker.k calendar;
    public final com.google.android.material.datepicker.s adapter;

    public PageNavigationClickListener(com.google.android.material.datepicker.k calendar, com.google.android.material.datepicker.s adapter, int direction) {
        this.direction = direction;
        this.calendar = calendar;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (this.direction) {
            case 0 :
                // For example, if P0() returns 4, index 5 goes to w.
                int nextItem = ((LinearLayoutManager) this.calendar.c1.getLayoutManager()).P0() + 1;
                com.google.android.material.datepicker.s adapter = this.adapter;
                adapter.f0 = 2;
                this.calendar.t0(adapter.w(nextItem));
                break;
            default :
                // For example, if R0() returns 4, index 3 goes to w; at 0 the index is -1.
                int previousItem = ((LinearLayoutManager) this.calendar.c1.getLayoutManager()).R0() - 1;
                com.google.android.material.datepicker.s secondaryAdapter = this.adapter;
                secondaryAdapter.f0 = 1;
                this.calendar.t0(secondaryAdapter.w(previousItem));
                break;
        }
    }
}
