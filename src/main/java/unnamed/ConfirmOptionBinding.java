/*
 * Inflates dialog_share_folder_conflict and keeps only the overwrite radio button, whose checked
 * state is all a caller reads from this dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.velveza.aidata.plus.R;

/** View binding of dialog_share_folder_conflict (overwrite or skip when names clash). */
public final class ConfirmOptionBinding {
    public final LinearLayout root;
    public final RadioButton overwriteOption;

    private ConfirmOptionBinding(LinearLayout root) {
        this.root = root;
        // When checked, ConflictConfirmHandler passes policy 1; otherwise it passes 0.
        this.overwriteOption = root.findViewById(R.id.option_overwrite);
    }

    /**
     * The parent supplies only layout parameters; the view is not attached.
     */
    public static ConfirmOptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ConfirmOptionBinding((LinearLayout) inflater.inflate(R.layout.dialog_share_folder_conflict, parent, false));
    }
}
