package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.velveza.aidata.plus.R;

/**
 * The overwrite question's binding (dialog_file_overwirte): overwrite or skip, and "don't ask
 * again"; FileTaskRepository.inflateOverwriteDialog's binding role under a name of its own.
 */
public final class OverwriteDialogBinding {
    public final LinearLayout root;
    public final CheckBox checkbox;
    public final RadioButton overwriteRadio;

    private OverwriteDialogBinding(LinearLayout root, CheckBox checkbox, RadioButton overwriteRadio) {
        this.root = root;
        this.checkbox = checkbox;
        this.overwriteRadio = overwriteRadio;
    }

    public static OverwriteDialogBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.dialog_file_overwirte, container, false);
        return new OverwriteDialogBinding((LinearLayout) root, root.findViewById(R.id.checkbox), root.findViewById(R.id.overwrite_radio));
    }
}
