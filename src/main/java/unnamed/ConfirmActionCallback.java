package unnamed;

import com.velveza.aidata.plus.R;

import java.util.ArrayList;

/**
 * The same-name question's answer (the conflict mode) for a move into the EzSync folder uid
 * (built with the uid first) or an export to the share-folder path (built with the files first);
 * the loader shows before the job starts.
 */
public final class ConfirmActionCallback implements ValueCallback {
    public final EzSyncBaseFragment fragment;
    public final String destination;
    public final ArrayList files;
    public final boolean export;

    public ConfirmActionCallback(EzSyncBaseFragment fragment, String uid, ArrayList files) {
        this.fragment = fragment;
        this.destination = uid;
        this.files = files;
        this.export = false;
    }

    public ConfirmActionCallback(EzSyncBaseFragment fragment, ArrayList files, String path) {
        this.fragment = fragment;
        this.destination = path;
        this.files = files;
        this.export = true;
    }

    @Override
    public void accept(Object value) {
        int mode = ((Integer) value).intValue();
        this.fragment.showLoadingDialog(this.fragment.getString(R.string.msg_applying));
        EzSyncViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        if (this.export) {
            viewModel.exportFiles(mode, this.destination, this.files);
        } else {
            viewModel.moveFiles(mode, this.destination, this.files);
        }
    }
}
