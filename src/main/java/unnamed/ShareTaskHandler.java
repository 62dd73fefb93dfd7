/*
 * Reacts, on behalf of ShareReceiverActivity, to the steps of sharing files: asking for a new
 * folder, starting a LocalFileImportTask, checking the total size of the picked files, handling
 * the result of the share request, and handling the result of a folder creation. Each instance
 * serves one step, chosen by its variant, and returns UnitValue.INSTANCE. The steps share state
 * through the static ShareSession fields (uris, pendingFlag, loginInfo and filePath) and through
 * the activity's view model, progress views and dialogs. A failed share clears that session state
 * and ends the activity's task.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.widget.Toast;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * The variant picks the branch of invoke: 0 takes a name, 1 an Integer, 2 a list of LocalFile, 3
 * and any other value an ActionResult.
 */
public final class ShareTaskHandler implements Function1 {
    // Selects which of the activity's callbacks this instance serves
    public final int variant;
    /**
     * The activity whose view model, dialogs and strings every branch uses.
     */
    public final ShareReceiverActivity activity;

    public ShareTaskHandler(ShareReceiverActivity shareReceiverActivity, int i) {
        this.variant = i;
        this.activity = shareReceiverActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        ShareReceiverActivity shareReceiverActivity = this.activity;
        switch (i) {
            case 0:
                String name = (String) obj;
                int i2 = ShareReceiverActivity.DEFAULT_MODE;
                // A null name fails here, before any progress is shown.
                Intrinsics.checkNotNullParameter(name, "name");
                String string = shareReceiverActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                shareReceiverActivity.showProgress(string);
                ShareFolderBaseViewModel viewModel = shareReceiverActivity.viewModel;
                if (viewModel == null) {
                    // The view model is a lateinit property, so it must be set before this
                    // callback runs; otherwise Kotlin's uninitialized-property exception is thrown
                    // and the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                String str = viewModel.homePath;
                // createFolder is only called once the view model has a home path.
                if (str != null) {
                    // The view model's create-folder job: its answer comes to the folder holder.
                    viewModel.createFolder(name);
                }
                return unitValue;
            case 1:
                int intValue = ((Integer) obj).intValue();
                int i4 = ShareReceiverActivity.DEFAULT_MODE;
                // Only an Integer of exactly 1 sets the flag; 0, 2 or any other value clears it.
                ShareSession.pendingFlag = intValue == 1;
                String string2 = shareReceiverActivity.getString(R.string.msg_processing);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                shareReceiverActivity.showProgress(string2);
                ArrayList arrayList = ShareSession.uris;
                // With no uris held in the session, no import is launched.
                if (arrayList != null) {
                    ImportHost importHost = shareReceiverActivity.viewModel;
                    if (importHost == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    CoroutineScope importScope = ViewModelScopes.of(importHost);
                    DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
                    // Runs the import on the main dispatcher in the view model's scope; its final
                    // constructor argument of 0 sets this launch apart from the one in variant 2,
                    // which passes 1.
                    CoroutineLauncher.launch(importScope, MainDispatcher.main, null, new LocalFileImportTask(importHost, arrayList, null, 0), 2);
                }
                return unitValue;
            case 2:
                List<LocalFile> list = (List) obj;
                int i6 = ShareReceiverActivity.DEFAULT_MODE;
                shareReceiverActivity.hideProgress();
                // A null list throws here, after the progress has already been hidden.
                Intrinsics.checkNotNull(list);
                // The total is kept in a long so that sums beyond the int range, such as several 1
                // GiB files, do not overflow.
                long j = 0;
                for (LocalFile localFile : list) {
                    j += localFile.getSize();
                }
                // 524288000 is 500 × 1024 × 1024 bytes. For example, three 200 MiB files total
                // 629145600 bytes and take the confirm branch, while a total of exactly 524288000
                // bytes still goes straight to the import.
                if (j > 524288000) {
                    // In this branch nothing is imported; the confirm button is handed to
                    // ActivityActionListener with variant 2.
                    DialogUtils.showConfirmDialog(shareReceiverActivity, shareReceiverActivity.getString(R.string.confirm), shareReceiverActivity.getString(R.string.msg_large_file), shareReceiverActivity.getString(R.string.ok), new ActivityActionListener(shareReceiverActivity, 2));
                } else {
                    ArrayList arrayList2 = ShareSession.uris;
                    if (arrayList2 != null) {
                        // The processing dialog is shown before the launch so that it is already
                        // up while the import runs.
                        shareReceiverActivity.showProcessingDialog();
                        ImportHost importHost2 = shareReceiverActivity.viewModel;
                        if (importHost2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        CoroutineScope importScope2 = ViewModelScopes.of(importHost2);
                        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
                        // Same launch as in variant 1, but with 1 as the final constructor
                        // argument.
                        CoroutineLauncher.launch(importScope2, MainDispatcher.main, null, new LocalFileImportTask(importHost2, arrayList2, null, 1), 2);
                    }
                }
                return unitValue;
            case 3:
                ActionResult response = (ActionResult) obj;
                int i8 = ShareReceiverActivity.DEFAULT_MODE;
                // Whatever the result, the progress dialog from the earlier steps is dismissed
                // first.
                LoadingDialog loadingDialog = shareReceiverActivity.progressDialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response instanceof ActionSuccess) {
                    // The success data is cast to a Collection. An empty collection leaves nothing
                    // more to do, so no worker is started.
                    if (!((Collection) ((ActionSuccess) response).data).isEmpty()) {
                        TextView textView = shareReceiverActivity.progressMessage;
                        if (textView != null) {
                            textView.setText(shareReceiverActivity.getString(R.string.msg_processing));
                        }
                        // The dialog is kept in pendingDialog, and its cancel button is handed to
                        // ActivityActionListener with variant 1.
                        shareReceiverActivity.pendingDialog = DialogUtils.showProgressDialog(shareReceiverActivity, "", shareReceiverActivity.progressView, shareReceiverActivity.getString(R.string.cancel), new ActivityActionListener(shareReceiverActivity, 1));
                        ShareTaskWorker shareTaskWorker = ShareTaskWorker.INSTANCE;
                        QueuedUploadTask strategy = ShareTaskWorker.strategy.getValue();
                        Intrinsics.checkNotNullParameter(strategy, "strategy");
                        Job job = ShareTaskWorker.taskHandler;
                        // A new worker job starts only when there is none or the previous one is
                        // no longer active, so repeated successes do not run two workers at once.
                        if (job == null || !job.isActive()) {
                            ShareTaskWorker.taskHandler = shareTaskWorker.start(shareReceiverActivity, strategy);
                        }
                    }
                } else {
                    if (!(response instanceof ErrorResult2)) {
                        // Only ActionSuccess and ErrorResult2 are expected; any other response type
                        // throws.
                        throw new NoWhenBranchMatchedException();
                    }
                    shareReceiverActivity.getStatusMonitor().stop();
                    // The login is read into a local before the session field is nulled below, so
                    // the clearing job still receives it.
                    NasLoginInfoEntity nasLoginInfoEntity = ShareSession.loginInfo;
                    if (nasLoginInfoEntity != null) {
                        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
                        // Runs in a fresh scope on the main dispatcher rather than in the view
                        // model's scope, since the activity is finished right after.
                        CoroutineLauncher.launch(ScopeFactory.create(MainDispatcher.main), null, null, new ClearLoginLambda(nasLoginInfoEntity, null, 1), 3);
                    }
                    // Resets every session field so that a later share starts from an empty state.
                    ShareSession.loginInfo = null;
                    ShareSession.uris = null;
                    ShareSession.filePath = "";
                    ShareSession.pendingFlag = false;
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(shareReceiverActivity, shareReceiverActivity.getString(R.string.share_msg_share_failed), 0).show();
                    // Ends the activity and removes its task, so the share screen does not stay in
                    // recents.
                    shareReceiverActivity.finishAndRemoveTask();
                }
                return unitValue;
            default:
                ActionResult response2 = (ActionResult) obj;
                int i10 = ShareReceiverActivity.DEFAULT_MODE;
                shareReceiverActivity.hideProgress();
                if (response2 instanceof ActionSuccess) {
                    // On success the held create-folder dialog is dropped, and a fragment that is
                    // a ViewModelFragment reloads its listing.
                    shareReceiverActivity.createFolderDialog = null;
                    ActivityHost activityHost = shareReceiverActivity.currentFragment;
                    if (activityHost != null && (activityHost instanceof ViewModelFragment)) {
                        ((ViewModelFragment) activityHost).refresh();
                    }
                } else {
                    if (!(response2 instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorResult2 apiError3 = (ErrorResult2) response2;
                    int i11 = apiError3.code;
                    // For code 50082, while a create-folder dialog is still held, the dialog is
                    // shown again with the already-exists error on its input field, and the method
                    // returns early. If no dialog is held, the code falls through to the generic
                    // error display.
                    if (i11 == 50082) {
                        AlertDialog loadingDialog2 = shareReceiverActivity.createFolderDialog;
                        if (loadingDialog2 != null) {
                            if (!loadingDialog2.isShowing()) {
                                loadingDialog2.show();
                            }
                            String string3 = shareReceiverActivity.getString(R.string.error_folder_name_already_exists);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            TextInputLayout textInputLayout = (TextInputLayout) loadingDialog2.findViewById(R.id.input_layout);
                            if (textInputLayout != null) {
                                textInputLayout.setError(string3);
                                textInputLayout.setErrorEnabled(true);
                            }
                            return unitValue;
                        }
                    }
                    // Every other error code goes to the activity's general error display with the
                    // server's message.
                    shareReceiverActivity.showError(i11, apiError3.message);
                }
                return unitValue;
        }
    }
}
