package unnamed;

import java.util.ArrayList;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One class for the dialogs' confirm callbacks that start a job on their file(s); kind picks the
 * body: 7 the EzSync rename dialog's OK (the typed name), 9 the same-name question before an
 * EzSync restore (the conflict mode chosen), 11 renames a phone file from the local tab
 * (LocalFileFragment.showRenameDialog), its result reaching the tab through the view model's
 * renameResults; 12 and 13 the share-folder full-screen viewer's restore after the same-name
 * question and rename dialog OK; 24 the EzSync full screen viewer's rename dialog's OK
 * (EzSyncEventHandler 5 takes the answer). Kinds 7, 9, 11 and 24 wait in
 * DirectoryDeleteTaskPendingCases for their hosts (the tabs, the EzSync viewer). The loader is
 * shown before the request; the result's handler hides it. Other kinds throw until their hosts are
 * written.
 */
public final class DirectoryDeleteTask implements Function1, ValueCallback {
    public final int kind;
    public final Object owner;
    public final Object item;

    public DirectoryDeleteTask(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void accept(Object value) {
        invoke(value);
    }

    @Override
    public Object invoke(Object name) {
        switch (this.kind) {
            case 12: {
                // The share-folder full-screen viewer's restore once the same-name question is
                // answered (the conflict mode chosen).
                int mode = ((Integer) name).intValue();
                ShareFolderFullScreenActivity activity = (ShareFolderFullScreenActivity) this.owner;
                activity.showProgress(activity.getString(R.string.msg_applying));
                activity.mViewModel.setPermissions(mode, (List) this.item);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                // The share-folder full-screen viewer's rename dialog OK (the typed name); the
                // result reaches the screen through ShareFolderActionHandler kind 6.
                ShareFolderFullScreenActivity activity = (ShareFolderFullScreenActivity) this.owner;
                activity.showProgress(activity.getString(R.string.msg_applying));
                activity.mViewModel.renameFile((ShareFolderFile) this.item, ((String) name).trim());
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                String newName = (String) name;
                Intrinsics.checkNotNullParameter(newName, "name");
                EzSyncBaseFragment fragment = (EzSyncBaseFragment) this.owner;
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                EzSyncViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.renameFile((EzSyncFile) this.item, newName);
                return UnitValue.INSTANCE;
            }
            case 9: {
                int mode = ((Integer) name).intValue();
                EzSyncBaseFragment fragment = (EzSyncBaseFragment) this.owner;
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                EzSyncViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.applyOverwritePolicy(mode, (ArrayList) this.item);
                return UnitValue.INSTANCE;
            }
            case 11: {
                LocalFileFragment fragment = (LocalFileFragment) this.owner;
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                fragment.viewModel.rename((LocalFile) this.item, (String) name);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                String newName = (String) name;
                Intrinsics.checkNotNullParameter(newName, "name");
                EzSyncFullScreenActivity activity = (EzSyncFullScreenActivity) this.owner;
                activity.showProgress(activity.getString(R.string.msg_applying));
                EzSyncViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.renameFile((EzSyncFile) this.item, newName);
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("unknown DirectoryDeleteTask kind " + this.kind);
        }
    }
}
