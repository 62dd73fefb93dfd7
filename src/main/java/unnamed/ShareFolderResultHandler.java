/*
 * Turns the fragment's callbacks into one Function1 whose branch is fixed by caseId at
 * construction, with every branch acting on the ShareFolderBaseFragment it holds. Cases 1-20
 * receive an ActionResult: they close the loading dialog, call a fragment callback on
 * ActionSuccess, show showConfirmDialog with the error code and message on ErrorResult2, and throw
 * NoWhenBranchMatchedException for any other type. Cases 0 and 22 take a folder name or a
 * password, show a loading dialog and start work on the fragment's view model. The remaining ids
 * take a Boolean grant and open an upload sheet, the camera or a file picker. Shared state lives
 * on the fragment (dialogs, view model, launchers) and in the static ShareFolderConfigs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.offline.picker.FileSelectActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.io.File;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * Every invoke returns UnitValue.INSTANCE whatever the branch or outcome.
 */
public final class ShareFolderResultHandler implements Function1 {
    /**
     * Ids 0-25 are handled explicitly. Any other id falls into the default branch and is treated
     * like a Boolean permission answer.
     */
    public final int caseId;
    public final ShareFolderBaseFragment fragment;

    public ShareFolderResultHandler(ShareFolderBaseFragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        UnitValue unitValue = UnitValue.INSTANCE;
        ShareFolderBaseFragment shareFolderBaseFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    // A null name throws before any dialog is shown.
                    String name = (String) obj;
                    Intrinsics.checkNotNullParameter(name, "name");
                    String message = shareFolderBaseFragment.getString(R.string.msg_applying);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    shareFolderBaseFragment.showLoadingDialog(message);
                    ShareFolderBaseViewModel viewModel = shareFolderBaseFragment.viewModel;
                    // Calling this before viewModel is assigned throws instead of skipping the
                    // request, and the loading dialog stays up.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    viewModel.createFolder(name);
                    return unitValue;
                }
            case 1:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        // Clearing the dialog on success means a later 50082 error has no dialog
                        // to reuse and goes to showConfirmDialog.
                        shareFolderBaseFragment.createFolderDialog = null;
                        shareFolderBaseFragment.onFolderCreated();
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        int code = failure.code;
                        // Name conflict: show the error inside the still open dialog
                        if (code == 50082) {
                            Dialog dialog = shareFolderBaseFragment.createFolderDialog;
                            // If the create-folder dialog is gone, the conflict falls through to
                            // the generic confirm dialog below.
                            if (dialog != null) {
                                // A hidden dialog is shown again so the inline error is visible.
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }
                                String message = shareFolderBaseFragment.getString(R.string.error_folder_name_already_exists);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                ShareFolderBaseFragment.showInputError(dialog, message);
                                return unitValue;
                            }
                        }
                        // Reached for every code other than 50082, and for 50082 when no dialog is
                        // kept.
                        shareFolderBaseFragment.showConfirmDialog(code, failure.message, null);
                    }
                    return unitValue;
                }
            case 2:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.enableMainActivityFlag();
                        // The data is cast to ShareFolderActionResultData, and its pid is passed
                        // with the task label. Cases 3-6 and 16 repeat this with labels
                        // extract_file, copy, move, export and delete.
                        shareFolderBaseFragment.onTaskAdded("compress_file", ((ShareFolderActionResultData) ((ActionSuccess) result).data).getPid());
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 3:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.enableMainActivityFlag();
                        shareFolderBaseFragment.onTaskAdded("extract_file", ((ShareFolderActionResultData) ((ActionSuccess) result).data).getPid());
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 4:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.enableMainActivityFlag();
                        shareFolderBaseFragment.onTaskAdded("copy", ((ShareFolderActionResultData) ((ActionSuccess) result).data).getPid());
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 5:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.enableMainActivityFlag();
                        shareFolderBaseFragment.onTaskAdded("move", ((ShareFolderActionResultData) ((ActionSuccess) result).data).getPid());
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 6:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.enableMainActivityFlag();
                        shareFolderBaseFragment.onTaskAdded("export", ((ShareFolderActionResultData) ((ActionSuccess) result).data).getPid());
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 7:
                {
                    ActionResult result = (ActionResult) obj;
                    // Cases 7, 8, 9 and 11 dismiss the loading dialog only when it exists and is
                    // showing, instead of calling dismissLoadingDialog.
                    Dialog dialog = shareFolderBaseFragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        LoadingDialog loadingDialog = shareFolderBaseFragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    if (result instanceof ActionSuccess) {
                        FragmentActivity activity = shareFolderBaseFragment.getActivity();
                        if (activity != null) {
                            // The data is expected to be a List of files; nothing is shared when
                            // the activity is detached.
                            List files = (List) ((ActionSuccess) result).data;
                            ResolveInfo target = ShareFolderConfigs.resolveInfo;
                            // Sharing is skipped without notice when no share target was chosen,
                            // but onShareCompleted is still called.
                            if (target != null) {
                                FileUtils.Companion.shareFiles(activity, files, target);
                            }
                        }
                        shareFolderBaseFragment.onShareCompleted();
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 8:
                {
                    ActionResult result = (ActionResult) obj;
                    Dialog dialog = shareFolderBaseFragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        LoadingDialog loadingDialog = shareFolderBaseFragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    if (result instanceof ActionSuccess) {
                        List files = (List) ((ActionSuccess) result).data;
                        // An empty list opens nothing and shows no message; otherwise only the
                        // first file is opened.
                        if (!files.isEmpty()) {
                            shareFolderBaseFragment.openDownloadedFile((File) CollectionUtils.first(files));
                        }
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 9:
                {
                    ActionResult result = (ActionResult) obj;
                    Dialog dialog = shareFolderBaseFragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        LoadingDialog loadingDialog = shareFolderBaseFragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    if (result instanceof ActionSuccess) {
                        List files = (List) ((ActionSuccess) result).data;
                        if (!files.isEmpty()) {
                            // Same as case 8 but opens the first file with openLocalFile.
                            shareFolderBaseFragment.openLocalFile((File) files.get(0));
                        }
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 10:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    // On success this case shows nothing.
                    if (!(result instanceof ActionSuccess)) {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 11:
                {
                    ActionResult result = (ActionResult) obj;
                    Dialog dialog = shareFolderBaseFragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        LoadingDialog loadingDialog = shareFolderBaseFragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    if (result instanceof ActionSuccess) {
                        // The data must be a File. A null value throws in checkNotNullParameter
                        // before the activity check.
                        File textFile = (File) ((ActionSuccess) result).data;
                        Intrinsics.checkNotNullParameter(textFile, "textFile");
                        FragmentActivity activity = shareFolderBaseFragment.getActivity();
                        if (activity != null) {
                            Intent intent = new Intent(activity, TextFileReaderActivity.class);
                            // The reader gets the file's name and absolute path as the FILE_NAME
                            // and FILE_PATH extras.
                            intent.putExtra("FILE_NAME", textFile.getName());
                            intent.putExtra("FILE_PATH", textFile.getAbsolutePath());
                            shareFolderBaseFragment.startActivity(intent);
                        }
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 12:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        // Rename success drops the kept dialog so a later conflict cannot reopen
                        // it.
                        shareFolderBaseFragment.renameDialog = null;
                        shareFolderBaseFragment.onRenameCompleted();
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        int code = failure.code;
                        // Only 50082 and 50084 stay inside the rename dialog. Example: 50084 with
                        // the dialog kept shows error_file_name_already_exists in it and no
                        // confirm dialog, while 50083 goes to showConfirmDialog.
                        if (code == 50082 || code == 50084) {
                            Dialog dialog = shareFolderBaseFragment.renameDialog;
                            if (dialog != null) {
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }
                                String message;
                                if (code == 50082) {
                                    message = shareFolderBaseFragment.getString(R.string.error_folder_already_exists);
                                } else {
                                    message = shareFolderBaseFragment.getString(R.string.error_file_name_already_exists);
                                }
                                Intrinsics.checkNotNull(message);
                                ShareFolderBaseFragment.showInputError(dialog, message);
                                return unitValue;
                            }
                        }
                        shareFolderBaseFragment.showConfirmDialog(code, failure.message, null);
                    }
                    return unitValue;
                }
            case 13:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    // Favorite add and remove (case 14) only call their callback on success, with
                    // no dialog state to reset.
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.onFavoriteAdded();
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 14:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.onFavoriteRemoved();
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 15:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    // Editing a favorite's name reuses renameDialog, so it is cleared the same way
                    // as in case 12.
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.renameDialog = null;
                        shareFolderBaseFragment.onFavoriteNameEdited();
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        int code = failure.code;
                        // Only 50085 is shown inline here, with error_name_already_exists; a 50082
                        // from this action goes to the confirm dialog.
                        if (code == 50085) {
                            Dialog dialog = shareFolderBaseFragment.renameDialog;
                            if (dialog != null) {
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }
                                String message = shareFolderBaseFragment.getString(R.string.error_name_already_exists);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                ShareFolderBaseFragment.showInputError(dialog, message);
                                return unitValue;
                            }
                        }
                        shareFolderBaseFragment.showConfirmDialog(code, failure.message, null);
                    }
                    return unitValue;
                }
            case 16:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.enableMainActivityFlag();
                        shareFolderBaseFragment.onTaskAdded("delete", ((ShareFolderActionResultData) ((ActionSuccess) result).data).getPid());
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 17:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        shareFolderBaseFragment.enableMainActivityFlag();
                        // Emptying the recycle bin sets the main activity flag before its
                        // callback, like the task cases.
                        shareFolderBaseFragment.onRecycleBinEmptied();
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 18:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        Object data;
                        Object items = data = ((ActionSuccess) result).data;
                        // The flag is set only for a non-empty list, but onUploadTasksAdded is
                        // called even with an empty one. Case 19 does the same for downloads.
                        if (!((Collection) data).isEmpty()) {
                            shareFolderBaseFragment.enableMainActivityFlag();
                        }
                        shareFolderBaseFragment.onUploadTasksAdded((List) items);
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 19:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        Object data;
                        Object items = data = ((ActionSuccess) result).data;
                        if (!((Collection) data).isEmpty()) {
                            shareFolderBaseFragment.enableMainActivityFlag();
                        }
                        shareFolderBaseFragment.onDownloadTasksAdded((List) items);
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 20:
                {
                    ActionResult result = (ActionResult) obj;
                    shareFolderBaseFragment.dismissLoadingDialog();
                    if (result instanceof ActionSuccess) {
                        // Unlike case 12, this rename path clears no dialog and has no inline
                        // conflict message.
                        shareFolderBaseFragment.onRenameCompletedInFolder();
                    } else {
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 failure = (ErrorResult2) result;
                        shareFolderBaseFragment.showConfirmDialog(failure.code, failure.message, null);
                    }
                    return unitValue;
                }
            case 22:
                {
                    String password = (String) obj;
                    Intrinsics.checkNotNullParameter(password, "pwd");
                    // Each field is read from the static extractConfig separately, and any null
                    // read of the config makes that field null.
                    ShareFolderExtractConfig config = ShareFolderConfigs.extractConfig;
                    ShareFolderFile file = config != null ? config.getFile() : null;
                    ShareFolderExtractConfig config1 = ShareFolderConfigs.extractConfig;
                    String destination = config1 != null ? config1.getDestination() : null;
                    ShareFolderExtractConfig config2 = ShareFolderConfigs.extractConfig;
                    Boolean overwrite = config2 != null ? Boolean.valueOf(config2.getOverwrite()) : null;
                    ShareFolderExtractConfig config3 = ShareFolderConfigs.extractConfig;
                    // The password is stored on the config before the checks below, so it is kept
                    // even when extraction is refused.
                    if (config3 != null) {
                        config3.setPassword(password);
                    }
                    // All three of file, destination and overwrite must be present. Otherwise the
                    // user sees code 9327 with a fixed message and nothing is started.
                    if (file != null && destination != null && overwrite != null) {
                        ShareFolderExtractConfig config4 = ShareFolderConfigs.extractConfig;
                        if (config4 != null) {
                            String message = shareFolderBaseFragment.getString(R.string.msg_applying);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            // The loading dialog is shown and the password is stored again before
                            // extractArchive is called.
                            shareFolderBaseFragment.showLoadingDialog(message);
                            config4.setPassword(password);
                            ShareFolderBaseViewModel viewModel = shareFolderBaseFragment.viewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                throw null;
                            }
                            viewModel.extractArchive();
                        }
                    } else {
                        shareFolderBaseFragment.showConfirmDialog(9327, "unable to extract file!", null);
                    }
                    return unitValue;
                }
            case 21:
                // Cases 21 and 23-26 take a Boolean, the storage or camera permission's answer,
                // and do nothing when it is false.
                if ((Boolean) obj && shareFolderBaseFragment.getActivity() != null) {
                    List selectedFiles = ShareFolderConfigs.entries;
                    // The sheet gets a listener bound to this fragment and is shown on the parent
                    // fragment manager, using the upload title string as its tag.
                    UploadSheet uploadDialog = new UploadSheet();
                    uploadDialog.listener = new UploadOptionListener(shareFolderBaseFragment);
                    uploadDialog.show(shareFolderBaseFragment.getParentFragmentManager(), shareFolderBaseFragment.getString(R.string.title_upload));
                }
                return unitValue;
            case 23:
                if ((Boolean) obj) {
                    ActivityResultLauncher<Intent> launcher = shareFolderBaseFragment.permissionLauncher;
                    // The camera is opened only once its launcher has been registered, and a null
                    // launcher means the request is ignored.
                    if (launcher != null) {
                        MediaPicker.getInstance().launchImageCapture(shareFolderBaseFragment.requireActivity(), launcher);
                    }
                }
                return unitValue;
            case 24:
                if ((Boolean) obj) {
                    // Case 24 mirrors case 23 but launches video capture through the same
                    // launcher.
                    ActivityResultLauncher<Intent> launcher = shareFolderBaseFragment.permissionLauncher;
                    if (launcher != null) {
                        MediaPicker.getInstance().launchVideoCapture(shareFolderBaseFragment.requireActivity(), launcher);
                    }
                }
                return unitValue;
            case 25:
                if ((Boolean) obj) {
                    FragmentActivity activity = shareFolderBaseFragment.getActivity();
                    if (activity != null) {
                        // Opens FileSelectActivity with ACTION 7 and the public DCIM path as
                        // TARGET_PATH, or a null TARGET_PATH when that directory is unavailable.
                        Intent intent = new Intent();
                        intent.setClass(activity, FileSelectActivity.class);
                        intent.putExtra("ACTION", 7);
                        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        intent.putExtra("TARGET_PATH",
                                externalStoragePublicDirectory != null ? externalStoragePublicDirectory.getPath() : null);
                        // Without a registered upload launcher the prepared intent is dropped
                        // silently.
                        ActivityResultLauncher<Intent> launcher = shareFolderBaseFragment.uploadFilesLauncher;
                        if (launcher != null) {
                            launcher.launch(intent, null);
                        }
                    }
                }
                return unitValue;
            default:
                // Handles case 26 and any id not listed above. It opens FileSelectActivity with
                // ACTION 7 but no TARGET_PATH.
                if ((Boolean) obj) {
                    FragmentActivity activity = shareFolderBaseFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent();
                        intent.setClass(activity, FileSelectActivity.class);
                        intent.putExtra("ACTION", 7);
                        ActivityResultLauncher<Intent> launcher = shareFolderBaseFragment.uploadFilesLauncher;
                        if (launcher != null) {
                            launcher.launch(intent, null);
                        }
                    }
                }
                return unitValue;
        }
    }
}
