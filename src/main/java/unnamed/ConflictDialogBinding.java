/*
 * Inflates dialog_conflict_policy, whose root view is itself the radio group, so root and
 * radioGroup hold the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.velveza.aidata.plus.R;

/** View binding of the conflict policy dialog (R.layout.dialog_conflict_policy). */
public final class ConflictDialogBinding {
    public final RadioGroup root;
    /**
     * Typed Object, so a caller must cast it back to RadioGroup to read the checked choice.
     */
    public final Object radioGroup;

    private ConflictDialogBinding(RadioGroup root) {
        this.root = root;
        this.radioGroup = root;
    }

    public static ConflictDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_conflict_policy, null, false);
        return new ConflictDialogBinding((RadioGroup) view);
    }
}
