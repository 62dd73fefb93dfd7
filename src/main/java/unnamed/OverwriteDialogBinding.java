/*
 * Inflates the same-name question layout and checks that each required view exists before wrapping
 * it. The private constructor leaves inflate as the only way to build the binding. Only the root,
 * the checkbox and the overwrite radio are kept, which OverwriteChoiceListener reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.velveza.aidata.plus.R;

/**
 * View binding of the same-name question (dialog_file_overwirte): overwrite or skip, and whether
 * to keep the choice. It stood as FileTaskRepository's kind 26 (inflateOverwriteDialog).
 */
public final class OverwriteDialogBinding {
    public final LinearLayout root;
    public final AppCompatCheckBox checkbox;
    public final AppCompatRadioButton overwriteRadio;

    private OverwriteDialogBinding(LinearLayout root, AppCompatCheckBox checkbox, AppCompatRadioButton overwriteRadio) {
        this.root = root;
        this.checkbox = checkbox;
        this.overwriteRadio = overwriteRadio;
    }

    /**
     * Passing false for attachToRoot means container only supplies layout params, so the caller
     * must add root itself.
     */
    public static OverwriteDialogBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.dialog_file_overwirte, container, false);
        // missingId always holds the id being checked, so a failure names the first absent view.
        // For example, a layout with checkbox but no overwrite_radio reports overwrite_radio.
        int missingId = R.id.checkbox;
        AppCompatCheckBox checkbox = rootView.findViewById(R.id.checkbox);
        if (checkbox != null) {
            missingId = R.id.overwrite_radio;
            AppCompatRadioButton overwriteRadio = rootView.findViewById(R.id.overwrite_radio);
            if (overwriteRadio != null) {
                missingId = R.id.radio_group;
                // The radio group, skip radio and title must exist but are not stored.
                if ((RadioGroup) rootView.findViewById(R.id.radio_group) != null) {
                    missingId = R.id.skip_radio;
                    if ((AppCompatRadioButton) rootView.findViewById(R.id.skip_radio) != null) {
                        missingId = R.id.title;
                        if ((TextView) rootView.findViewById(R.id.title) != null) {
                            return new OverwriteDialogBinding((LinearLayout) rootView, checkbox, overwriteRadio);
                        }
                    }
                }
            }
        }
        String missingIds = rootView.getResources().getResourceName(missingId);
        // An incomplete layout fails at once here instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIds));
    }
}
