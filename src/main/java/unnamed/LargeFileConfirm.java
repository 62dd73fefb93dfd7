package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

/** OK to the "large file" question before opening a share-folder file (kind 1): fetch it and open it. */
public final class LargeFileConfirm implements DialogInterface.OnClickListener {
    public final ShareFolderBaseFragment fragment;
    public final ShareFolderFile file;
    public final boolean openExternally;
    public final int kind;

    public LargeFileConfirm(ShareFolderBaseFragment fragment, ShareFolderFile file, boolean openExternally, int kind) {
        this.fragment = fragment;
        this.file = file;
        this.openExternally = openExternally;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.downloadToOpen(file, openExternally);
    }
}
