/*
 * Rename-dialog callbacks for one LocalFile, chosen by variant. Variant 0 and any variant above 2
 * fill an edit field with the file name and preselect part of it, while variants 1 and 2 check
 * whether typed text is a usable new name.
 */
package unnamed;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.google.android.material.textfield.TextInputEditText;

public final class LocalFileRenameCallback implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final LocalFile file;

    public LocalFileRenameCallback(int i, LocalFile localFile) {
        this.variant = i;
        this.file = localFile;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                TextInputEditText editText = (TextInputEditText) obj;
                Intrinsics.checkNotNullParameter(editText, "editText");
                editText.setText(this.file.getName());
                LocalFile localFile = this.file;
                int lastIndexOfCharacter = StringUtils.lastIndexOf(localFile.getName(), ".", 6);
                // For a non-directory only the text before the last dot is selected, e.g.
                // "report.pdf" gives index 6 and selects "report"; directories and names whose
                // last dot index is not above 0, such as ".bashrc", get the whole text selected.
                if (!localFile.isDirectory() && lastIndexOfCharacter > 0) {
                    editText.setSelection(0, lastIndexOfCharacter);
                } else {
                    editText.selectAll();
                }
                return UnitValue.INSTANCE;
            case 1:
                String inputText = (String) obj;
                Intrinsics.checkNotNullParameter(inputText, "inputText");
                // The name is accepted only when the trimmed text is non-empty and differs from
                // the current name, e.g. "  notes.txt " for a file named "notes.txt" returns
                // false.
                if (StringUtils.trim(inputText).toString().length() <= 0 || Intrinsics.areEqual(StringUtils.trim(inputText).toString(), this.file.getName())) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 2:
                String inputText2 = (String) obj;
                Intrinsics.checkNotNullParameter(inputText2, "inputText");
                // Same check as variant 1.
                if (StringUtils.trim(inputText2).toString().length() <= 0 || Intrinsics.areEqual(StringUtils.trim(inputText2).toString(), this.file.getName())) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                TextInputEditText editText2 = (TextInputEditText) obj;
                Intrinsics.checkNotNullParameter(editText2, "editText");
                editText2.setText(this.file.getName());
                LocalFile localFile2 = this.file;
                int lastIndexOfCharacter2 = StringUtils.lastIndexOf(localFile2.getName(), ".", 6);
                // Same selection rule as variant 0.
                if (!localFile2.isDirectory() && lastIndexOfCharacter2 > 0) {
                    editText2.setSelection(0, lastIndexOfCharacter2);
                } else {
                    editText2.selectAll();
                }
                return UnitValue.INSTANCE;
        }
    }
}
