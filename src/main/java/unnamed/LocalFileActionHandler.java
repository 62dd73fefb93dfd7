/*
 * Callback for BaseLocalFileActivity whose mode picks one of four result handlers: modes 0, 1 and
 * 2 take a FileResult, and any other mode takes an ActionResult. Every handler first hides the
 * loading indicator. It then either hands the outcome to an activity callback or reports the error
 * code and message through showError. In modes 0 and 1, a FileResult that is neither success nor
 * error only hides the loading state.
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.BaseLocalFileActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class LocalFileActionHandler implements Function1 {
    public final int mode;
    public final BaseLocalFileActivity this$0;

    public LocalFileActionHandler(BaseLocalFileActivity activity, int mode) {
        this.mode = mode;
        this.this$0 = activity;
    }

    @Override
    public final Object invoke(Object o) {
        int i = mode;
        UnitValue unit = UnitValue.INSTANCE;
        BaseLocalFileActivity activity = this$0;
        switch (i) {
            case 0:
                {
                    FileResult result = (FileResult) o;
                    int flags = BaseLocalFileActivity.INITIAL_MODE;
                    activity.hideLoading();
                    // Success with data returns without further action; success with null data
                    // falls through to the error check below.
                    if (result.isSuccess()) {
                        Object data = result.data;
                        if (data != null) {
                            LocalFile file = (LocalFile) data;
                            return unit;
                        }
                    }
                    if (result.isError()) {
                        activity.showError(result.code, result.message);
                    }
                    return unit;
                }
            case 1:
                {
                    FileResult result = (FileResult) o;
                    int flags = BaseLocalFileActivity.INITIAL_MODE;
                    activity.hideLoading();
                    if (result.isSuccess()) {
                        // helper is cleared first, so a later 9303 error falls through to
                        // showError unless a new prompt dialog has been stored; null data is
                        // passed on as is.
                        activity.helper = null;
                        activity.onFileSelected((LocalFile) result.data);
                    } else if (result.isError()) {
                        int code = result.code;
                        // name already taken: report it inside the open prompt dialog
                        if (code == 9303) {
                            AlertDialog promptDialog = activity.helper;
                            // Without a stored prompt dialog, the code falls through to showError
                            // below.
                            if (promptDialog != null) {
                                if (!promptDialog.isShowing()) {
                                    promptDialog.show();
                                }
                                // If the dialog has no input_layout view, the dialog stays shown
                                // and the method returns without calling showError.
                                TextInputLayout layout = (TextInputLayout) promptDialog.findViewById(R.id.input_layout);
                                if (layout != null) {
                                    LocalFile existingFile = (LocalFile) result.file;
                                    // The folder message is chosen only when result.file exists
                                    // and is a directory; a null file gets the file-name message.
                                    layout.setError(existingFile != null && existingFile.isDirectory()
                                            ? activity.getString(R.string.error_folder_already_exists)
                                            : activity.getString(R.string.error_file_name_already_exists));
                                    layout.setErrorEnabled(true);
                                }
                                return unit;
                            }
                        }
                        activity.showError(code, result.message);
                    }
                    return unit;
                }
            case 2:
                {
                    FileResult result = (FileResult) o;
                    int flags = BaseLocalFileActivity.INITIAL_MODE;
                    activity.hideLoading();
                    // The list is reset on every outcome, before any error is shown.
                    activity.onFileListReset();
                    if (result.isError()) {
                        activity.showError(result.code, result.message);
                    }
                    return unit;
                }
            default:
                {
                    ActionResult result = (ActionResult) o;
                    int flags = BaseLocalFileActivity.INITIAL_MODE;
                    activity.hideLoading();
                    // The task badge flag is stored in the shared settings before the list is
                    // handed to onListChanged.
                    if (result instanceof ActionSuccess) {
                        SettingsHolder.Companion.getInstance(activity).setTaskBadgeShown(true);
                        activity.onListChanged((List) ((ActionSuccess) result).data);
                    } else {
                        // Only ActionSuccess and ErrorResult2 are handled; any other subtype
                        // throws NoWhenBranchMatchedException after loading has already been
                        // hidden.
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 error = (ErrorResult2) result;
                        activity.showError(error.code, error.message);
                    }
                    return unit;
                }
        }
    }
}
