/*
 * Reacts to the results of file operations in LocalFileFragment, with the id given at construction
 * choosing how each result is read. Every branch first dismisses the loading dialog and then
 * updates the fragment. Ids 0 to 2 read a FileResult, and any other id reads an ActionResult whose
 * success data is the changed file list. In cases 0 and 1, code 9303 puts an error on the input
 * field of the dialog the fragment still holds, reopening it if hidden, instead of showing a
 * confirm dialog. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class ResultObserver implements Function1 {
    /**
     * Fixed at construction, so each instance handles only one kind of result.
     */
    public final int classId;
    public final LocalFileFragment fragment;

    public ResultObserver(LocalFileFragment localFileFragment, int id) {
        this.classId = id;
        this.fragment = localFileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        int id = this.classId;
        LocalFileFragment localFileFragment = this.fragment;
        // Cases 0 to 2 take a FileResult, every other id an ActionResult; an id outside 0 to 2
        // always falls to the ActionResult branch.
        switch (id) {
            case 0:
                // The cast throws ClassCastException if anything other than a FileResult arrives,
                // so ids 0 to 2 must be fed FileResult values.
                FileResult fileResult = (FileResult) obj;
                localFileFragment.dismissLoadingDialog();
                Object resultData;
                // A success with null data falls through to the isError check, and if that is also
                // false nothing is shown.
                if (fileResult.isSuccess() && (resultData = fileResult.data) != null) {
                    LocalFile localFile = (LocalFile) resultData;
                    localFileFragment.onSelectionStart();
                } else if (fileResult.isError()) {
                    int errorCode = fileResult.code;
                    // 9303: the name already exists, so the error is shown on the still open dialog
                    if (errorCode == 9303) {
                        // The error goes on shareDialog's input field; if that dialog is null, a
                        // confirm dialog with the same code and message is shown instead.
                        AlertDialog loadingDialog = localFileFragment.shareDialog;
                        if (loadingDialog != null) {
                            // Showing the dialog again if it is hidden ensures the input field and
                            // its error are on screen.
                            if (!loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                            TextInputLayout textInputLayout = (TextInputLayout) loadingDialog.findViewById(R.id.input_layout);
                            if (textInputLayout != null) {
                                textInputLayout.setError(localFileFragment.getString(R.string.error_folder_name_already_exists));
                                textInputLayout.setErrorEnabled(true);
                            }
                        } else {
                            localFileFragment.showConfirmDialog(errorCode, fileResult.message, null);
                        }
                    } else {
                        localFileFragment.showConfirmDialog(errorCode, fileResult.message, null);
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                FileResult fileResult2 = (FileResult) obj;
                localFileFragment.dismissLoadingDialog();
                if (fileResult2.isSuccess()) {
                    // renameDialog is cleared on success, so a later 9303 falls back to the
                    // confirm dialog unless the field is set again.
                    localFileFragment.renameDialog = null;
                    localFileFragment.onItemClick((LocalFile) fileResult2.data);
                } else if (fileResult2.isError()) {
                    int renameErrorCode = fileResult2.code;
                    if (renameErrorCode == 9303) {
                        AlertDialog loadingDialog2 = localFileFragment.renameDialog;
                        if (loadingDialog2 != null) {
                            if (!loadingDialog2.isShowing()) {
                                loadingDialog2.show();
                            }
                            TextInputLayout textInputLayout2 = (TextInputLayout) loadingDialog2.findViewById(R.id.input_layout);
                            if (textInputLayout2 != null) {
                                LocalFile localFile2 = (LocalFile) fileResult2.file;
                                // Folder wording is used only when the result's file is a
                                // directory; a null file gets the file-name message.
                                if (localFile2 != null && localFile2.isDirectory()) {
                                    string = localFileFragment.getString(R.string.error_folder_already_exists);
                                } else {
                                    string = localFileFragment.getString(R.string.error_file_name_already_exists);
                                }
                                textInputLayout2.setError(string);
                                textInputLayout2.setErrorEnabled(true);
                            }
                        } else {
                            localFileFragment.showConfirmDialog(renameErrorCode, fileResult2.message, null);
                        }
                    } else {
                        localFileFragment.showConfirmDialog(renameErrorCode, fileResult2.message, null);
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                FileResult fileResult3 = (FileResult) obj;
                localFileFragment.dismissLoadingDialog();
                // Selection ends on success and on failure alike; only an error also shows a
                // dialog.
                localFileFragment.onSelectionEnd();
                if (fileResult3.isError()) {
                    localFileFragment.showConfirmDialog(fileResult3.code, fileResult3.message, null);
                }
                return UnitValue.INSTANCE;
            default:
                ActionResult apiResponse = (ActionResult) obj;
                localFileFragment.dismissLoadingDialog();
                if (apiResponse instanceof ActionSuccess) {
                    Object data = ((ActionSuccess) apiResponse).data;
                    FragmentActivity activity = localFileFragment.getActivity();
                    MainActivity mainActivity = null;
                    // The task badge setting is written only when the host is MainActivity; any
                    // other host skips it but still receives the list update.
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    }
                    if (mainActivity != null) {
                        SettingsHolder.Companion.getInstance(mainActivity).setTaskBadgeShown(true);
                    }
                    // The success data is cast to List, so a payload of any other type throws
                    // here.
                    localFileFragment.onFilesChanged((List) data);
                } else {
                    // ActionResult is treated as either ActionSuccess or ErrorResult2; any other subtype
                    // throws.
                    if (!(apiResponse instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorResult2 apiError = (ErrorResult2) apiResponse;
                    localFileFragment.showConfirmDialog(apiError.code, apiError.message, null);
                }
                return UnitValue.INSTANCE;
        }
    }
}
