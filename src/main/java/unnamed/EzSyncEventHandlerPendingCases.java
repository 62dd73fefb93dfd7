/*
 * Cases of EzSyncEventHandler waiting for their pieces to come into the build; each goes back into
 * EzSyncEventHandler's switch when they do. Moved verbatim; not built (stays out).
 * - kinds 9 and 10: the progress of an export to a share folder from the EzSync full screen viewer
 *   (the copy task's id on the view model's deleteFlow; the polls' answers); they wait on
 *   ActivityDialogListener and ExportCancelListener (not in the tree) and CoroutineTask kind 2
 *   (EzSyncFlowBlock, FullScreenCollector: not in the tree), and LauncherCallback kind 2 (the
 *   export's share folder) waits with them. Their observers in EzSyncFullScreenActivity.onCreate:
 *       vm14.deleteFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 9)));
 *       (kind 10 observes the polls' answers, which CoroutineTask kind 2 posts)
 */
package unnamed;

final class EzSyncEventHandlerPendingCases {
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 9:
                final ActionResult apiResponse7 = (ActionResult) obj;
                int i11 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                if (apiResponse7 instanceof ActionSuccess) {
                    TypeAdapterHub settings2 = SettingsHolder.store;
                    // Marks settings as modified so other screens reload after a task is added.
                    settings2.getSettings(ezSyncFullScreenActivity).setModified(true);
                    String string5 = ezSyncFullScreenActivity.getString(R.string.msg_add_task, "1");
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    FileUtils.showSnackbar(ezSyncFullScreenActivity, string5);
                    long pid = ((Number) ((ActionSuccess) apiResponse7).data).longValue();
                    // The progress dialog is built once and reused; the pid tag is updated on
                    // every export.
                    if (ezSyncFullScreenActivity.pendingDialog == null) {
                        ezSyncFullScreenActivity.pendingDialog = DialogUtils.createProgressDialog(ezSyncFullScreenActivity, null, ezSyncFullScreenActivity.getViewModelState().root, ezSyncFullScreenActivity.getString(R.string.action_dialog_close), new ActivityDialogListener(ezSyncFullScreenActivity, 6), ezSyncFullScreenActivity.getString(R.string.cancel), new ExportCancelListener(ezSyncFullScreenActivity, pid));
                    }
                    // The pid is stored on the dialog's root view so the progress task and cancel
                    // can find the current export.
                    ezSyncFullScreenActivity.getViewModelState().root.setTag(R.id.pid, Long.valueOf(pid));
                    Object[] objArr = new Object[1];
                    Intrinsics.checkNotNullExpressionValue(objArr[0] = ezSyncFullScreenActivity.getString(R.string.msg_loading), "getString(...)");
                    String string6 = ezSyncFullScreenActivity.getString(R.string.msg_dialog_exporting, objArr);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    ezSyncFullScreenActivity.getViewModelState().messageText.setText(string6);
                    ezSyncFullScreenActivity.getViewModelState().percentText.setText("0%");
                    ezSyncFullScreenActivity.getViewModelState().progressBar.setMax(100);
                    ezSyncFullScreenActivity.getViewModelState().progressBar.setProgress(0);
                    // Starts in indeterminate mode; the percent bar stays hidden until progress
                    // arrives.
                    ezSyncFullScreenActivity.getViewModelState().progressBar.setVisibility(8);
                    ezSyncFullScreenActivity.getViewModelState().loadingView.setVisibility(0);
                    Dialog dialog = ezSyncFullScreenActivity.pendingDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        Dialog dialog2 = ezSyncFullScreenActivity.pendingDialog;
                        if (dialog2 != null) {
                            dialog2.show();
                        }
                    }
                    ScopeHandle scopeHandle = CoroutineScopes.lifecycleScopeOf(ezSyncFullScreenActivity);
                    DispatcherRef dispatcherRef = DispatcherRegistry.defaultDispatcher;
                    // Progress polling runs on the IO dispatcher in the lifecycle scope and ends
                    // with the activity; the job is stored so it can be cancelled.
                    ezSyncFullScreenActivity.backHandler = CoroutineBuilders.launchJob(scopeHandle, CoroutineDispatchers.ioDispatcher, null, new CoroutineTask(ezSyncFullScreenActivity, pid, null, 2), 2);
                    return UnitValue.INSTANCE;
                }
                if (apiResponse7 instanceof ErrorResult2) {
                    ErrorResult2 apiError37 = (ErrorResult2) apiResponse7;
                    ezSyncFullScreenActivity.showError(apiError37.code, apiError37.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 10:
                final ActionResult apiResponse8 = (ActionResult) obj;
                int i12 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                // The dialog is dismissed before it is checked; for an ImportExportRequest error
                // it is shown again and polling starts for that pid, and the error is still
                // reported.
                Dialog dialog3 = ezSyncFullScreenActivity.pendingDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    LoadingDialog loadingDialog23 = ezSyncFullScreenActivity.pendingDialog;
                    if (loadingDialog23 != null) {
                        loadingDialog23.dismiss();
                    }
                }
                // A success response needs no action here.
                if (apiResponse8 instanceof ErrorResult2) {
                    if (apiResponse8 instanceof ImportExportRequest) {
                        Dialog dialog4 = ezSyncFullScreenActivity.pendingDialog;
                        if (dialog4 != null && !dialog4.isShowing()) {
                            Dialog dialog5 = ezSyncFullScreenActivity.pendingDialog;
                            if (dialog5 != null) {
                                dialog5.show();
                            }
                        }
                        long requestPid = ((ImportExportRequest) apiResponse8).pid;
                        ScopeHandle scopeHandle = CoroutineScopes.lifecycleScopeOf(ezSyncFullScreenActivity);
                        DispatcherRef dispatcherRef = DispatcherRegistry.defaultDispatcher;
                        ezSyncFullScreenActivity.backHandler = CoroutineBuilders.launchJob(scopeHandle, CoroutineDispatchers.ioDispatcher, null, new CoroutineTask(ezSyncFullScreenActivity, requestPid, null, 2), 2);
                    }
                    ErrorResult2 apiError38 = (ErrorResult2) apiResponse8;
                    ezSyncFullScreenActivity.showError(apiError38.code, apiError38.message);
                }
                return UnitValue.INSTANCE;
        }
    }
}
