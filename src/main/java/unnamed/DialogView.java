package unnamed;

import android.view.View;

/**
 * Views of an input dialog: its root, the text field and the field's layout (which shows errors).
 */
public final class DialogView {
    public final View root;
    public final View inputEdit;
    public final View inputLayout;
    public final int kind;

    public DialogView(View root, View inputEdit, View inputLayout, int kind) {
        this.root = root;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.kind = kind;
    }
}
