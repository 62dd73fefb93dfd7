package unnamed;

import android.content.DialogInterface;

/**
 * Kind 0: the recycle bin emptying dialog's cancel; the view model stops its polls and asks the
 * NAS to stop (the answer reaches BrowserActionHandler 3).
 */
public final class BrowserDialogListener implements DialogInterface.OnClickListener {
    public final EzSyncBaseFragment fragment;
    public final int kind;

    public BrowserDialogListener(EzSyncBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                EzSyncViewModel viewModel = this.fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.cancelEmptyRecycleBin();
                return;
            }
            default:
                throw new IllegalArgumentException("BrowserDialogListener kind " + this.kind);
        }
    }
}
