/*
 * Members of FolderScanViewModel waiting for their classes to come into the build (MultiStepCoroutine
 * kind 0 and FolderScanViewModel1 kind 13 with CursorColumns and ScanAction, not in the tree): the
 * scanner's state machine over its actions and the scan of a picked image's records. Each goes back
 * into FolderScanViewModel when its classes come in. Moved verbatim; not built (stays out).
 */
package unnamed;

final class FolderScanViewModelPendingMembers {
    public final void handleEvent(final CursorColumns event) {
        final CoroutineScope scope = ViewModelScopes.viewModelScope(this);
        final MultiStepCoroutine stepCoroutine = new MultiStepCoroutine(this, event, null, 0);
        BuildersKt.launch(
                scope,
                null,
                null,
                stepCoroutine,
                3
        );
    }

    public final void scanRecords(final ScanAction action) {
        final CoroutineScope scope = ViewModelScopes.viewModelScope(this);
        final FolderScanViewModel1 suspendLambda = new FolderScanViewModel1(action, this, null, 13);
        BuildersKt.launch(
                scope,
                null,
                null,
                suspendLambda,
                3
        );
    }

}
