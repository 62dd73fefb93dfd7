package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The rename dialog's OK (kind 1): renames the file to the name typed. */
public final class FileAction implements Function1<Object, Unit> {
    public final ShareFolderBaseFragment fragment;
    public final ShareFolderFile file;
    public final int kind;

    public FileAction(ShareFolderBaseFragment fragment, ShareFolderFile file, int kind) {
        this.fragment = fragment;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object name) {
        if (kind != 1) {
            throw new IllegalArgumentException("FileAction kind " + kind);
        }
        fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
        fragment.viewModel.renameFile(file, ((String) name).trim());
        return Unit.INSTANCE;
    }
}
