package unnamed;

import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * The EzSync input dialogs' typing rules: kinds 9 (rename) and 10 (new folder) take out the
 * characters a file name may not hold (the app's own rule, as FileImportTask applies it); kind 11
 * starts the new folder field empty with the cursor in it.
 */
public final class InputDialogCallback implements Function1 {
    private static final Pattern NOT_IN_NAME = Pattern.compile("[/:*?<>|\"\n\t+=`]");

    public final int kind;

    public InputDialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 9:
            case 10:
                return NOT_IN_NAME.matcher((String) obj).replaceAll("");
            case 11: {
                TextInputEditText editText = (TextInputEditText) obj;
                editText.setText("");
                editText.requestFocus();
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("InputDialogCallback kind " + this.kind);
        }
    }
}
