/*
 * Turns activity results and a share-target choice into calls on one ShareFolderBaseFragment. As
 * an ActivityResultCallback it is built once per launcher, with a kind that decides how the result
 * code and extras are read. As a ShareAppCallback it totals the chosen files' sizes and either
 * shares at once or asks for confirmation first. Kind 1 stores the picked file in
 * PickerResult.files, and kind 8 later reads it back from there.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.Iterator;
import java.util.List;

public final class ShareFolderFragmentResultHandler implements ActivityResultCallback, ShareAppCallback {

    /**
     * Selects the branch in onActivityResult; it has no effect on onAppSelected.
     */
    public final int kind;
    public final ShareFolderBaseFragment fragment;

    public ShareFolderFragmentResultHandler(ShareFolderBaseFragment shareFolderBaseFragment, int i) {
        this.kind = i;
        this.fragment = shareFolderBaseFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Each kind is one launcher's result; 5 (search) and 10 (storage) reload the list.
        int i = this.kind;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNull(activityResult, "it");
                fragment.onPermissionChanged();
                return;
            case 1:
                Intrinsics.checkNotNull(activityResult, "it");
                // -1 is Activity.RESULT_OK; a cancelled pick, or a selection state with no file,
                // does nothing.
                if (activityResult.getResultCode() == -1) {
                    LocalFile localFile = (LocalFile) FileSelectionState.state.getValue().file;
                    if (localFile != null) {
                        // Saved statically so a later recycle-bin result (kind 8) can deliver the
                        // same selection again.
                        PickerResult.files = CollectionUtils.listOf(localFile);
                        fragment.onUploadFilesSelected(PickerResult.files);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNull(activityResult, "it");
                Intent intent = activityResult.getData();
                // A missing result intent or POSITION extra becomes position -1; the changed and
                // dismissed lists come from ShareFolderStore's static state, not from the intent.
                fragment.onViewerResult(intent != null ? intent.getIntExtra("POSITION", -1) : -1, ShareFolderStore.changedFiles, ShareFolderStore.dismissedFiles);
                return;
            case 3:
                Intrinsics.checkNotNull(activityResult, "it");
                Intent intent2 = activityResult.getData();
                // Uses the same position handling as kind 2, without the store lists.
                fragment.onViewerClosed(intent2 != null ? intent2.getIntExtra("POSITION", -1) : -1);
                return;
            case 4:
                Intrinsics.checkNotNull(activityResult, "it");
                Intent intent3 = activityResult.getData();
                // Needs RESULT_OK and a result intent; ACTION defaults to -1 when absent, but a
                // missing PATH drops the result.
                if (activityResult.getResultCode() != -1 || intent3 == null) {
                    return;
                }
                int intExtra = intent3.getIntExtra("ACTION", -1);
                String stringExtra = intent3.getStringExtra("PATH");
                if (stringExtra != null) {
                    fragment.onPickerResult(intExtra, stringExtra);
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNull(activityResult, "it");
                if (activityResult.getResultCode() == -1) {
                    fragment.onCompressConfirmed();
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNull(activityResult, "it");
                // onFavoriteListChanged runs whatever the result code; the download folder needs RESULT_OK
                // and a DIRECTORY_PATH extra.
                fragment.onFavoriteListChanged();
                if (activityResult.getResultCode() == -1) {
                    Intent intent4 = activityResult.getData();
                    String stringExtra2 = intent4 != null ? intent4.getStringExtra("DIRECTORY_PATH") : null;
                    if (stringExtra2 != null) {
                        fragment.onDownloadFolderSelected(stringExtra2);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNull(activityResult, "it");
                // onRecycleBinChanged always runs; the earlier selection is re-delivered only on
                // RESULT_OK and only if one was stored.
                fragment.onRecycleBinChanged();
                if (activityResult.getResultCode() == -1) {
                    List list = PickerResult.files;
                    if (list != null) {
                        fragment.onUploadFilesSelected(list);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNull(activityResult, "it");
                if (activityResult.getResultCode() == -1) {
                    Intent intent5 = activityResult.getData();
                    // The UID extra is the EzSync destination picked.
                    String stringExtra3 = intent5 != null ? intent5.getStringExtra("UID") : null;
                    if (stringExtra3 != null) {
                        fragment.onEzSyncDestinationSelected(stringExtra3);
                        return;
                    }
                    return;
                }
                return;
            case 5:
            case 10:
                Intrinsics.checkNotNull(activityResult, "it");
                fragment.onReloadRequested();
                return;
            default:
                // Kinds outside 0 to 10 fail here; for example, a handler built with kind 11
                // throws on its first result.
                throw new IllegalArgumentException("ShareFolderFragmentResultHandler kind " + i);
        }
    }

    @Override
    public void onAppSelected(ResolveInfo resolveInfo, List list) {
        Intrinsics.checkNotNull(resolveInfo, "targetAppInfo");
        Intrinsics.checkNotNull(list, "list");
        ShareFolderBaseFragment shareFolderBaseFragment = fragment;
        FragmentActivity activity = shareFolderBaseFragment.getActivity();
        // A fragment no longer attached to an activity ignores the selection, so nothing is
        // shared.
        if (activity != null) {
            Iterator it = list.iterator();
            // Summed into a long; for example, three files of 209715200 bytes total 629145600,
            // which is above the limit, so the dialog is shown.
            long totalSize = 0;
            while (it.hasNext()) {
                totalSize += ((ShareFolderFile) it.next()).getFileSize();
            }
            // More than 500 MiB in total asks for confirmation first
            if (totalSize <= 524288000L) {
                shareFolderBaseFragment.shareToApp(resolveInfo, list);
                return;
            }
            String title = shareFolderBaseFragment.getString(R.string.confirm);
            String message = shareFolderBaseFragment.getString(R.string.msg_large_file);
            String positive = shareFolderBaseFragment.getString(R.string.ok);
            // Sharing happens only from the positive button's listener, using the same resolveInfo
            // and list captured here.
            DialogUtils.showAlert(activity, title, message, positive,
                    (dialog, which) -> shareFolderBaseFragment.shareToApp(resolveInfo, list));
        }
    }
}
