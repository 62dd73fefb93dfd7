package unnamed;

import kotlin.Unit;

public final class ActionRunnable implements ValueProvider3 {
    public final int kind;
    public final FolderScanViewModel viewModel;

    public ActionRunnable(FolderScanViewModel folderScanViewModel, int i) {
        this.kind = i;
        this.viewModel = folderScanViewModel;
    }

    @Override // unnamed.ValueProvider3
    public final Object provide() {
        int i = this.kind;
        FolderScanViewModel folderScanViewModel = this.viewModel;
        // Kind 0 sends the primary action. Every other value, not just 1, sends the secondary
        // action.
        switch (i) {
            case 0:
                folderScanViewModel.handleAction(PrimaryAction.INSTANCE);
                break;
            default:
                folderScanViewModel.handleAction(SecondaryAction.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
