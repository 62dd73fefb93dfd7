package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the main screen (R.layout.activity_main): its root and the bottom bar, kept in
 * value as MainActivity reads it (the binding role of the merged ObjectWrapper, kind 2).
 */
public final class MainActivityBinding {
    public final ConstraintLayout root;
    public final Object value;

    public MainActivityBinding(ConstraintLayout layout, View bottomNavigation) {
        this.root = layout;
        this.value = bottomNavigation;
    }
}
