/*
 * Builds a banner view from a layout with a shrunk and an expanded sub-layout, and setExpandStatus
 * switches which of the two is visible. The constructor inflates the layout into this frame, keeps
 * both sub-layouts, and gives the clicks on the outer banner layout to ViewClickHandler. An expand
 * listener can be stored for that handling.
 */
package com.velveza.aidata.plus.login.relay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;

import unnamed.Intrinsics;
import unnamed.OnExpandChangedListener;
import unnamed.ViewClickHandler;

public final class RelayModeBannerView extends FrameLayout {
    public final ConstraintLayout mShrinkLayout;
    public final ConstraintLayout mExpandLayout;
    public OnExpandChangedListener mExpandChangedListener;

    public RelayModeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this view as the parent attaches the layout's children here, so the
        // findViewById lookups below search them.
        View.inflate(context, R.layout.layout_relay_mode_banner, this);
        View findViewById = findViewById(R.id.shrinking_layout);
        // Throws if the inflated layout has no view with this id, so a layout missing either
        // sub-layout fails at construction.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.mShrinkLayout = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(R.id.expanded_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.mExpandLayout = (ConstraintLayout) findViewById2;
        ((FrameLayout) findViewById(R.id.banner_layout)).setOnClickListener(new ViewClickHandler(10, this));
    }

    /**
     * true shows the expanded layout and hides the shrunk one; false
     * does the reverse.
     */
    public final void setExpandStatus(boolean expanded) {
        ConstraintLayout constraintLayout = this.mShrinkLayout;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShrinkLayout");
            throw null;
        }
        // The expanded layout starts out GONE and becomes VISIBLE only when expanded is true. For
        // example, true gives shrunk GONE and expanded VISIBLE, and false gives shrunk VISIBLE and
        // expanded GONE, so exactly one of the two is shown.
        int expandVisibility = View.GONE;
        constraintLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
        ConstraintLayout constraintLayout2 = this.mExpandLayout;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mExpandLayout");
            throw null;
        }
        if (expanded) {
            expandVisibility = View.VISIBLE;
        }
        constraintLayout2.setVisibility(expandVisibility);
    }

    public final void setOnExpandChangedListener(OnExpandChangedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Only one listener is held, so a second call replaces the first.
        this.mExpandChangedListener = listener;
    }
}
