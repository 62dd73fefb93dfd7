package unnamed;

import com.google.android.material.textfield.TextInputEditText;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The share-folder rename dialog's helpers, kind: 4 accepts a name that is not blank and differs
 * from the file's, 5 fills in the file's name with the part before the extension selected.
 */
public final class FileInputCallback implements Function1 {
    public final int kind;
    public final ShareFolderFile file;

    public FileInputCallback(int kind, ShareFolderFile file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 4: {
                String name = StringsKt.trim((CharSequence) obj).toString();
                return name.length() > 0 && !name.equals(file.getFilename());
            }
            case 5: {
                TextInputEditText edit = (TextInputEditText) obj;
                String name = file.getFilename();
                edit.setText(name);
                int dot = name.lastIndexOf('.');
                if (!file.isDirectory() && dot > 0) {
                    edit.setSelection(0, dot);
                } else {
                    edit.selectAll();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("FileInputCallback kind " + kind);
        }
    }
}
