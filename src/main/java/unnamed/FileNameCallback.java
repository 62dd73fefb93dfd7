package unnamed;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

/**
 * The EzSync rename dialog's checks on its file: kind 0 accepts a name that is not blank and not
 * the current one (the OK button follows it), kind 1 fills the field with the current name and
 * selects its base name, so typing keeps the extension.
 */
public final class FileNameCallback implements Function1 {
    public final int kind;
    public final EzSyncFile file;

    public FileNameCallback(int kind, EzSyncFile file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String inputText = ((String) obj).trim();
                return Boolean.valueOf(inputText.length() > 0 && !inputText.equals(this.file.getName()));
            }
            case 1: {
                TextInputEditText editText = (TextInputEditText) obj;
                String name = this.file.getName();
                editText.setText(name);
                int dot = name != null ? name.lastIndexOf('.') : -1;
                // A dot at index 0 (a hidden file such as ".x"), none at all or a folder selects
                // the whole name.
                if (!"folder".equals(this.file.getType()) && dot > 0) {
                    editText.setSelection(0, dot);
                } else {
                    editText.selectAll();
                }
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("FileNameCallback kind " + this.kind);
        }
    }
}
