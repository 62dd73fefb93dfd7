/*
 * A FrameLayout that exposes setters for a recycler view, a handle message, a scroll listener and
 * an enabled flag. The enabled flag has the clearest effect: setScrollerEnable stores it and shows
 * or hides the view to match.
 */
package com.velveza.libraryasustorscroller;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.RecyclerScrollListener;

public class VelvezaScroller extends FrameLayout {

    /**
     * Read by setViewVisible, which acts only while this is true.
     */
    public boolean enabled;

    protected VelvezaScroller() {
        super(null);
    }

    private int getRealHeight() {
        getHeight();
        throw null;
    }

    private int getRealWidth() {
        getWidth();
        throw null;
    }

    private void setViewVisible(boolean visible) {
        if(this.enabled) {
            if(visible) {
                throw null;
            }

            throw null;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        throw null;
    }

    public void setHandleMessage(String message) {
        throw null;
    }

    /**
     * A null recyclerView fails here with a NullPointerException.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.k(null);
    }

    public void setRecyclerViewOnScrollListener(RecyclerScrollListener listener) {
    }

    public void setScrollerEnable(boolean enable) {
        this.enabled = enable;
        // 0 and 8 are View.VISIBLE and View.GONE, so disabling takes the view out of layout
        // instead of leaving an empty space.
        int visibility = 0;
        if(!enable) {
            visibility = 8;
        }

        this.setVisibility(visibility);
    }
}
