/*
 * Holds a screen's root ConstraintLayout, its RecyclerView and its MaterialToolbar, all fixed at
 * construction so callers can reach the views directly.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ViewBindingHolder2 {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ViewBindingHolder2(ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

}
