/*
 * Wraps a FolderScanViewModel and a kind code as a Kotlin no-argument function, so one class can
 * serve as two callbacks. Invoking it passes a fixed action singleton to handleAction and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final FolderScanViewModel viewModel;

    public ActionRunnable(FolderScanViewModel folderScanViewModel, int i) {
        this.kind = i;
        this.viewModel = folderScanViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        FolderScanViewModel folderScanViewModel = this.viewModel;
        switch (i) {
            case 0:
                folderScanViewModel.handleAction(PrimaryAction.INSTANCE);
                break;
            // Any kind other than 0, negatives included, falls through to the secondary action.
            default:
                folderScanViewModel.handleAction(SecondaryAction.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
