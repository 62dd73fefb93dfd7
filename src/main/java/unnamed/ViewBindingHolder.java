package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Groups the root layout with its toolbar, header and list bindings.
 */
public final class ViewBindingHolder {
    public final ConstraintLayout root;
    public final DragState toolbar;
    public final HeaderBinding header;
    public final ShareFolderListBinding binding;

    public ViewBindingHolder(ConstraintLayout root, DragState toolbar, HeaderBinding header, ShareFolderListBinding binding) {
        this.root = root;
        this.toolbar = toolbar;
        this.header = header;
        this.binding = binding;
    }
}
