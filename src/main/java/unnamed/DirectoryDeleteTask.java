package unnamed;

import android.util.Log;

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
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
 * One class for the dialogs' confirm callbacks that start a job on their file(s), and for the
 * Block Store answers; kind picks the body: 1 and 2 the Block Store retrieve of the launcher and
 * the login screen (behind DispatchingCallback 2 and 4), 3 the login's finished backup (behind
 * DispatchingCallback 1); 7 the EzSync rename dialog's OK (the typed name), 9 the same-name
 * question before an EzSync restore (the conflict mode chosen), 11 renames a phone file from the local tab
 * (LocalFileFragment.showRenameDialog), its result reaching the tab through the view model's
 * renameResults; 12 and 13 the share-folder full-screen viewer's restore after the same-name
 * question and rename dialog OK; 24 the EzSync full screen viewer's rename dialog's OK
 * (EzSyncEventHandler 5 takes the answer). The loader is shown before the request; the result's
 * handler hides it. Other kinds throw until their hosts are written.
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

    /** Kinds 1 and 2: a Block Store retrieve's answer for key goes on to next. */
    public DirectoryDeleteTask(String key, Object next, int kind) {
        this(kind, next, key);
    }

    @Override
    public final void accept(Object value) {
        invoke(value);
    }

    @Override
    public Object invoke(Object name) {
        switch (this.kind) {
            case 1:
            case 2: {
                // The launcher (1): whether anything is stored under the key goes on as Boolean.
                // The login screen (2): the stored backup (JSON of a LoginBackup) goes on as the
                // login to restore, or null when nothing usable is stored.
                RetrieveBytesResponse.BlockstoreData data = ((RetrieveBytesResponse) name).getBlockstoreDataMap().get((String) this.item);
                Object entity = null;
                if (this.kind == 1) {
                    entity = Boolean.valueOf(data != null);
                } else if (data != null) {
                    try {
                        LoginBackup backup = new Gson().fromJson(new String(data.getBytes(), StandardCharsets.UTF_8), LoginBackup.class);
                        if (backup != null && backup.host != null && backup.host.length() != 0) {
                            entity = backup.toEntity();
                        }
                    } catch (RuntimeException e) {
                        Log.w("BlockStore", "stored login could not be read", e);
                    }
                }
                return ((Function1) this.owner).invoke(entity);
            }
            case 3:
                // The login's backup to Block Store is stored.
                Log.d("BlockStore", "login backed up: " + name);
                return kotlin.Unit.INSTANCE;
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
