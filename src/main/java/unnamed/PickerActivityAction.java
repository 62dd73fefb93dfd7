package unnamed;

import com.google.android.material.textfield.TextInputLayout;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

/**
 * The EzSync picker's create-folder steps (as the EzSync tab's, BrowserActionHandler 21 and 11):
 * kind 1 is the dialog's confirm (the name goes to the view model under a progress dialog), kind 0
 * the result on the view model's selectionFlow (the shown folder is loaded again with the new
 * one; a name clash is shown in the still-open dialog, other errors as the screen's errors).
 */
public final class PickerActivityAction implements Function1 {
    public final EzSyncPickerActivity activity;
    public final int kind;

    public PickerActivityAction(EzSyncPickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                activity.hideLoading();
                if (obj instanceof ActionSuccess) {
                    activity.createFolderDialog = null;
                    EzSyncPickerFragment fragment = activity.fileFragment;
                    if (fragment != null) {
                        fragment.launchLoad();
                    }
                } else if (obj instanceof ErrorResult2) {
                    ErrorResult2 error = (ErrorResult2) obj;
                    AlertDialog dialog = activity.createFolderDialog;
                    if (error.code == 5008 && dialog != null) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        TextInputLayout inputLayout = dialog.findViewById(R.id.input_layout);
                        if (inputLayout != null) {
                            inputLayout.setError(activity.getString(R.string.error_folder_name_already_exists));
                            inputLayout.setErrorEnabled(true);
                        }
                    } else {
                        activity.showError(error.code, error.message);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                activity.showLoading(activity.getString(R.string.msg_applying));
                activity.viewModel.createFolder(name);
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("PickerActivityAction kind " + this.kind);
        }
    }
}
