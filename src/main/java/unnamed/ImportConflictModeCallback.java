/*
 * Answers a conflict-mode prompt by starting an import. Kind 8 unboxes the chosen mode, shows the
 * applying dialog, then launches ImportFilesCoroutine in the view model's scope on the IO
 * dispatcher with that mode and the stored file list.
 */
package unnamed;

import com.velveza.aidata.plus.R;

import java.util.ArrayList;

/**
 * Kind 8: the same-name question's answer (the conflict mode) for an import of the share-folder
 * files the picker chose into the EzSync folder shown.
 */
public final class ImportConflictModeCallback implements ValueCallback {
    public final int kind;
    public final EzSyncBaseFragment fragment;
    public final ArrayList files;

    public ImportConflictModeCallback(int kind, EzSyncBaseFragment fragment, ArrayList files) {
        this.kind = kind;
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 8: {
                // The value must be a non-null Integer; anything else fails here, before the
                // dialog appears.
                int mode = ((Integer) value).intValue();
                this.fragment.showLoadingDialog(this.fragment.getString(R.string.msg_applying));
                EzSyncViewModel viewModel = this.fragment.viewModel;
                if (viewModel == null) {
                    // The loading dialog is already showing when an unset view model stops the
                    // import here.
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                CoroutineBuildersKt.launch(ViewModelScopes.of(viewModel), CoroutineDispatchers.ioDispatcher, null, new ImportFilesCoroutine(mode, viewModel, this.files, null), 2);
                return;
            }
            default:
                throw new IllegalArgumentException("ImportConflictModeCallback kind " + this.kind);
        }
    }
}
