package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.List;

/**
 * The OK of the share-folder tab's confirmation dialogs (ShareFolderBaseFragment), kind: 10 delete
 * the listed files, 11 remove a favourite, 12 empty a recycle bin. Each closes the dialog, shows
 * the applying message and starts the view model's job; its result comes back through the base
 * fragment's observers.
 */
public final class ConfirmAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final ShareFolderBaseFragment fragment;
    public final Object target;

    public ConfirmAction(int kind, ShareFolderBaseFragment fragment, Object target) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ShareFolderViewModel2 viewModel = fragment.viewModel;
        switch (kind) {
            case 10:
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                viewModel.deleteFiles((List) target);
                return;
            case 11:
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                viewModel.removeFavorite((ShareFolderFile) target);
                return;
            case 12:
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                viewModel.emptyRecycleBin((ShareFolderFile) target);
                return;
            default:
                throw new IllegalArgumentException("ConfirmAction kind " + kind);
        }
    }
}
