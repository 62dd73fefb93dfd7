/*
 * Handles the outcomes of a full-screen file viewer's actions, such as delete, rename, open,
 * share, export and restore, and updates the activity's dialogs, list and views to match. accept
 * only forwards to invoke, so one instance can serve as either a Function1 or a ValueCallback.
 * Most result kinds first close whatever progress UI belongs to them and then act on the payload.
 * Kinds 4 and 6 take a Boolean and act only on true, kind 8 takes an Integer position, and kind 10
 * ignores result types it does not know instead of throwing. Kinds 4, 5 and 13 throw if the
 * activity's binding or view model is not yet set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.offline.picker.DirectorySelectActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 used for many activity callbacks; kind picks the branch. Each ActionResult branch
 * must be a success or an ErrorResult2 subtype, or else NoWhenBranchMatchedException is thrown.
 */
public final class EzSyncEventHandler implements Function1, ValueCallback {
    /**
     * Fixed at construction, so each handler instance serves a single kind of callback.
     */
    public final int kind;

    /**
     * Activity whose dialogs, views and fields every branch reads and updates.
     */
    public final EzSyncFullScreenActivity activity;

    public EzSyncEventHandler(EzSyncFullScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Drops invoke's return value, which is always UnitValue.INSTANCE unless an exception is
     * thrown.
     */
    @Override
    public final void accept(Object value) {
        invoke(value);
    }

    /**
     * obj is cast to the type its kind expects, so a mismatched argument fails with
     * ClassCastException, and a null Boolean or Integer fails when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj) {
        // Default for the download-confirm preference. It stays true when the settings hold no
        // SharedPreferences, so the confirm dialog is then shown.
        boolean z = true;
        final EzSyncFullScreenActivity ezSyncFullScreenActivity = this.activity;
        switch (this.kind) {
            case 0:
                final ActionResult apiResponse = (ActionResult) obj;
                int i2 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                if (apiResponse instanceof ActionSuccess) {
                    // The Boolean payload picks the text: true selects the recycle-bin message,
                    // false the plain delete message. Cancel uses ClickListener(23), and OK hands
                    // the activity to DialogAction kind 1.
                    String string = ((Boolean) ((ActionSuccess) apiResponse).data).booleanValue() ? ezSyncFullScreenActivity.getString(R.string.msg_delete_to_recycle_bin) : ezSyncFullScreenActivity.getString(R.string.msg_delete);
                    Intrinsics.checkNotNull(string);
                    DialogUtils.showConfirmDialog(ezSyncFullScreenActivity, ezSyncFullScreenActivity.getString(R.string.confirmation), true, string, ezSyncFullScreenActivity.getString(R.string.cancel), ezSyncFullScreenActivity.getString(R.string.ok), new ClickListener(23), new DialogAction(ezSyncFullScreenActivity, 1));
                    return UnitValue.INSTANCE;
                }
                if (apiResponse instanceof ErrorResult2) {
                    ErrorResult2 apiError3 = (ErrorResult2) apiResponse;
                    ezSyncFullScreenActivity.showError(apiError3.code, apiError3.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            // Kinds 1, 2 and 3 behave the same way: success removes the item at currentPosition
            // from the viewer, and failure shows the error.
            case 1:
                final ActionResult apiResponse2 = (ActionResult) obj;
                int i3 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                if (apiResponse2 instanceof ActionSuccess) {
                    ezSyncFullScreenActivity.removeItem(ezSyncFullScreenActivity.currentPosition);
                    return UnitValue.INSTANCE;
                }
                if (apiResponse2 instanceof ErrorResult2) {
                    ErrorResult2 apiError32 = (ErrorResult2) apiResponse2;
                    ezSyncFullScreenActivity.showError(apiError32.code, apiError32.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 2:
                final ActionResult apiResponse3 = (ActionResult) obj;
                int i4 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                if (apiResponse3 instanceof ActionSuccess) {
                    ezSyncFullScreenActivity.removeItem(ezSyncFullScreenActivity.currentPosition);
                    return UnitValue.INSTANCE;
                }
                if (apiResponse3 instanceof ErrorResult2) {
                    ErrorResult2 apiError33 = (ErrorResult2) apiResponse3;
                    ezSyncFullScreenActivity.showError(apiError33.code, apiError33.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 3:
                final ActionResult apiResponse4 = (ActionResult) obj;
                int i5 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                if (apiResponse4 instanceof ActionSuccess) {
                    ezSyncFullScreenActivity.removeItem(ezSyncFullScreenActivity.currentPosition);
                    return UnitValue.INSTANCE;
                }
                if (apiResponse4 instanceof ErrorResult2) {
                    ErrorResult2 apiError34 = (ErrorResult2) apiResponse4;
                    ezSyncFullScreenActivity.showError(apiError34.code, apiError34.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 4:
                // Only true continues; false leaves everything as it is.
                if (((Boolean) obj).booleanValue()) {
                    int i6 = EzSyncFullScreenActivity.DEFAULT_STATE;
                    Context applicationContext = ezSyncFullScreenActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    SharedPreferences sharedPreferences = SettingsHolder.Companion.getInstance(applicationContext).preferences;
                    if (sharedPreferences != null) {
                        // A missing key also counts as asking for confirmation.
                        z = sharedPreferences.getBoolean("KEY_DOWNLOAD_CONFIRM", true);
                    }
                    if (z) {
                        LayoutInflater layoutInflater = ezSyncFullScreenActivity.getLayoutInflater();
                        FullScreenBinding fullScreenBinding = ezSyncFullScreenActivity.binding;
                        // The binding's root serves as parent when the dialog view is inflated; an
                        // unset binding throws instead.
                        if (fullScreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        DownloadConfirmBinding dialogView = DownloadConfirmBinding.inflate(layoutInflater, fullScreenBinding.root);
                        LinearLayout linearLayout = dialogView.root;
                        String string2 = ezSyncFullScreenActivity.getString(R.string.cancel);
                        ClickListener clickListener = new ClickListener(24);
                        String string3 = ezSyncFullScreenActivity.getString(R.string.ok);
                        // OK goes to DialogChoiceListener kind 15, together with the inflated view
                        // and the activity.
                        DialogUtils.showCustomDialog(ezSyncFullScreenActivity, null, linearLayout, string2, clickListener, string3, new DialogChoiceListener(15, dialogView, ezSyncFullScreenActivity));
                    } else {
                        // With confirmation turned off, the file is applied at once with a null
                        // argument.
                        ezSyncFullScreenActivity.applyFile(null);
                    }
                }
                return UnitValue.INSTANCE;
            case 5:
                final ActionResult apiResponse5 = (ActionResult) obj;
                int i7 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                if (apiResponse5 instanceof ActionSuccess) {
                    // On success the payload is the renamed file.
                    EzSyncFile file = (EzSyncFile) ((ActionSuccess) apiResponse5).data;
                    EzSyncViewModel ezSyncViewModel = ezSyncFullScreenActivity.viewModel;
                    if (ezSyncViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    int i8 = ezSyncFullScreenActivity.currentPosition;
                    Intrinsics.checkNotNullParameter(file, "file");
                    // The shared cache changes only when currentPosition lies in [0,
                    // files.size()), and a null list counts as size 0. Example: with 3 cached
                    // files, position 2 appends the file to changedFiles and replaces the third
                    // entry, while position 3 or -1 changes neither list; the title and fragment
                    // below are updated in every case.
                    if (i8 >= 0) {
                        ArrayList arrayList = EzSyncFileCache.files;
                        if (i8 < (arrayList != null ? arrayList.size() : 0)) {
                            ArrayList arrayList2 = EzSyncFileCache.changedFiles;
                            // changedFiles can be null on its own, and then only files is updated.
                            if (arrayList2 != null) {
                                arrayList2.add(file);
                            }
                            ArrayList arrayList3 = EzSyncFileCache.files;
                            if (arrayList3 != null) {
                                EzSyncFile ezSyncFile = (EzSyncFile) arrayList3.set(i8, file);
                            }
                        }
                    }
                    ezSyncFullScreenActivity.updateTitle(file);
                    PreviewFragment previewFragment = ezSyncFullScreenActivity.getCurrentFragment();
                    // With no current fragment, only the title is updated.
                    if (previewFragment == null) {
                        return UnitValue.INSTANCE;
                    }
                    previewFragment.updateName(file.getName());
                    return UnitValue.INSTANCE;
                }
                // EzSyncFileResponse is checked before ErrorResult2: a name clash reopens the rename
                // dialog with an inline error instead of the generic error.
                if (apiResponse5 instanceof EzSyncFileResponse) {
                    AlertDialog loadingDialog = ezSyncFullScreenActivity.renameDialog;
                    // With no rename dialog kept, the name clash is dropped without any message.
                    if (loadingDialog == null) {
                        return UnitValue.INSTANCE;
                    }
                    // The dialog is shown again if it was closed, so the error set below can be
                    // seen.
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    String string4 = ezSyncFullScreenActivity.getString(R.string.error_file_name_already_exists);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // The dialog's layout must contain input_layout; if findViewById returns null,
                    // the call to setError fails.
                    TextInputLayout textInputLayout = (TextInputLayout) loadingDialog.findViewById(R.id.input_layout);
                    textInputLayout.setError(string4);
                    textInputLayout.setErrorEnabled(true);
                    return UnitValue.INSTANCE;
                }
                if (apiResponse5 instanceof ErrorResult2) {
                    ErrorResult2 apiError35 = (ErrorResult2) apiResponse5;
                    ezSyncFullScreenActivity.showError(apiError35.code, apiError35.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    int i9 = EzSyncFullScreenActivity.DEFAULT_STATE;
                    // Opens the directory picker with ACTION set to 6; nothing happens if the
                    // launcher is not registered.
                    Intent intent = new Intent(ezSyncFullScreenActivity, (Class<?>) DirectorySelectActivity.class);
                    intent.putExtra("ACTION", 6);
                    ActivityResultLauncher activityResultLauncher = ezSyncFullScreenActivity.pickerLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(intent, null);
                    }
                }
                return UnitValue.INSTANCE;
            case 7:
                final ActionResult apiResponse6 = (ActionResult) obj;
                // The confirm dialog is closed first, whatever the outcome, so it never stays on
                // top of the reader or the error.
                LoadingDialog loadingDialog2 = ezSyncFullScreenActivity.confirmDialog;
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    LoadingDialog loadingDialog22 = ezSyncFullScreenActivity.confirmDialog;
                    if (loadingDialog22 != null) {
                        loadingDialog22.dismiss();
                    }
                }
                if (apiResponse6 instanceof ActionSuccess) {
                    // The payload is a local file, and its name and absolute path go to the text
                    // reader as extras.
                    File file2 = (File) ((ActionSuccess) apiResponse6).data;
                    String name = file2.getName();
                    String absolutePath = file2.getAbsolutePath();
                    Intent intent2 = new Intent(ezSyncFullScreenActivity, (Class<?>) TextFileReaderActivity.class);
                    intent2.putExtra("FILE_NAME", name);
                    intent2.putExtra("FILE_PATH", absolutePath);
                    ezSyncFullScreenActivity.startActivity(intent2);
                    return UnitValue.INSTANCE;
                }
                if (apiResponse6 instanceof ErrorResult2) {
                    ErrorResult2 apiError36 = (ErrorResult2) apiResponse6;
                    ezSyncFullScreenActivity.showError(apiError36.code, apiError36.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 8:
                // The position is unboxed from an Integer, so a null value throws before
                // restoreFile runs.
                int position = (Integer) obj;
                int i10 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.restoreFile(position);
                return UnitValue.INSTANCE;
            case 9:
                final ActionResult apiResponse7 = (ActionResult) obj;
                int i11 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                // On success the payload is the task pid, delivered as a Number.
                if (apiResponse7 instanceof ActionSuccess) {
                    // The new-task flag, so the task tab's badge shows the copy task.
                    SettingsHolder.Companion.getInstance(ezSyncFullScreenActivity).setTaskBadgeShown(true);
                    // The count shown in the snackbar is fixed at "1".
                    String string5 = ezSyncFullScreenActivity.getString(R.string.msg_add_task, "1");
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    FileUtils.Companion.showSnackbar(ezSyncFullScreenActivity, string5);
                    long pid = ((Number) ((ActionSuccess) apiResponse7).data).longValue();
                    // The progress dialog is built once and then reused; later results only update
                    // its views.
                    if (ezSyncFullScreenActivity.pendingDialog == null) {
                        ezSyncFullScreenActivity.pendingDialog = DialogUtils.createProgressDialog(ezSyncFullScreenActivity, null, ezSyncFullScreenActivity.getViewModelState().root, ezSyncFullScreenActivity.getString(R.string.action_dialog_close), new ClickListener(24), ezSyncFullScreenActivity.getString(R.string.cancel), new ExportCancelListener(ezSyncFullScreenActivity, pid));
                    }
                    // Tags the dialog root with the pid under R.id.pid, overwriting the pid of any
                    // earlier task.
                    ezSyncFullScreenActivity.getViewModelState().root.setTag(R.id.pid, Long.valueOf(pid));
                    Object[] objArr = new Object[1];
                    // msg_loading fills the single placeholder of the exporting message.
                    Intrinsics.checkNotNullExpressionValue(objArr[0] = ezSyncFullScreenActivity.getString(R.string.msg_loading), "getString(...)");
                    String string6 = ezSyncFullScreenActivity.getString(R.string.msg_dialog_exporting, objArr);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    ezSyncFullScreenActivity.getViewModelState().message.setText(string6);
                    // Progress restarts at 0 of 100, with the bar GONE (8) and the loading view
                    // VISIBLE (0).
                    ezSyncFullScreenActivity.getViewModelState().percentText.setText("0%");
                    ezSyncFullScreenActivity.getViewModelState().progressBar.setMax(100);
                    ezSyncFullScreenActivity.getViewModelState().progressBar.setProgress(0);
                    ezSyncFullScreenActivity.getViewModelState().progressBar.setVisibility(8);
                    ezSyncFullScreenActivity.getViewModelState().loadingView.setVisibility(0);
                    Dialog dialog = ezSyncFullScreenActivity.pendingDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        Dialog dialog2 = ezSyncFullScreenActivity.pendingDialog;
                        if (dialog2 != null) {
                            dialog2.show();
                        }
                    }
                    // Starts ExportProgressPoll for this pid on the IO dispatcher in the
                    // activity's lifecycle scope, and keeps the returned handle in taskHandle,
                    // replacing any earlier one.
                    ezSyncFullScreenActivity.taskHandle = CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScopeOf(ezSyncFullScreenActivity), CoroutineDispatchers.ioDispatcher, null, new ExportProgressPoll(ezSyncFullScreenActivity, pid, null, 2), 2);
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
                // Success needs nothing beyond closing the pending dialog, and any result type
                // other than ErrorResult2 returns without action.
                Dialog dialog3 = ezSyncFullScreenActivity.pendingDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    LoadingDialog loadingDialog23 = ezSyncFullScreenActivity.pendingDialog;
                    if (loadingDialog23 != null) {
                        loadingDialog23.dismiss();
                    }
                }
                if (apiResponse8 instanceof ErrorResult2) {
                    // An ImportExportRequest error reopens the dialog that was just closed and
                    // restarts polling on its taskId; its error is still shown afterwards.
                    if (apiResponse8 instanceof ImportExportRequest) {
                        Dialog dialog4 = ezSyncFullScreenActivity.pendingDialog;
                        if (dialog4 != null && !dialog4.isShowing()) {
                            Dialog dialog5 = ezSyncFullScreenActivity.pendingDialog;
                            if (dialog5 != null) {
                                dialog5.show();
                            }
                        }
                        long requestPid = ((ImportExportRequest) apiResponse8).taskId;
                        ezSyncFullScreenActivity.taskHandle = CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScopeOf(ezSyncFullScreenActivity), CoroutineDispatchers.ioDispatcher, null, new ExportProgressPoll(ezSyncFullScreenActivity, requestPid, null, 2), 2);
                    }
                    ErrorResult2 apiError38 = (ErrorResult2) apiResponse8;
                    ezSyncFullScreenActivity.showError(apiError38.code, apiError38.message);
                }
                return UnitValue.INSTANCE;
            case 11:
                final ActionResult apiResponse9 = (ActionResult) obj;
                int i13 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                if (apiResponse9 instanceof ActionSuccess) {
                    SettingsHolder.Companion.getInstance(ezSyncFullScreenActivity).setTaskBadgeShown(true);
                    // The NAS answer of the last removal; only a number can be the 5008 below.
                    Object answer = ((ResultPair) ((ActionSuccess) apiResponse9).data).result;
                    int resultCode = answer instanceof Number ? ((Number) answer).intValue() : 0;
                    // Code 5008 keeps the item in the viewer. Any other value, including a
                    // non-number read as 0, removes it.
                    if (resultCode != 5008) {
                        ezSyncFullScreenActivity.removeItem(ezSyncFullScreenActivity.currentPosition);
                        return UnitValue.INSTANCE;
                    }
                    return UnitValue.INSTANCE;
                }
                if (apiResponse9 instanceof ErrorResult2) {
                    ErrorResult2 apiError39 = (ErrorResult2) apiResponse9;
                    ezSyncFullScreenActivity.showError(apiError39.code, apiError39.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 12:
                final ActionResult apiResponse10 = (ActionResult) obj;
                int i14 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.hideLoading();
                if (apiResponse10 instanceof ActionSuccess) {
                    SettingsHolder.Companion.getInstance(ezSyncFullScreenActivity).setTaskBadgeShown(true);
                    // The payload is the number of tasks added, and that number appears in the
                    // snackbar.
                    String string7 = ezSyncFullScreenActivity.getString(R.string.msg_add_task, String.valueOf(((Number) ((ActionSuccess) apiResponse10).data).intValue()));
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    FileUtils.Companion.showSnackbar(ezSyncFullScreenActivity, string7);
                    return UnitValue.INSTANCE;
                }
                if (apiResponse10 instanceof ErrorResult2) {
                    ErrorResult2 apiError310 = (ErrorResult2) apiResponse10;
                    ezSyncFullScreenActivity.showError(apiError310.code, apiError310.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 13:
                final ActionResult apiResponse11 = (ActionResult) obj;
                // Closes the open-with dialog, then shares the payload's list of files with the
                // app stored in the view model; if no app is stored, nothing is shared.
                Dialog dialog6 = ezSyncFullScreenActivity.openWithDialog;
                if (dialog6 != null && dialog6.isShowing()) {
                    LoadingDialog loadingDialog24 = ezSyncFullScreenActivity.openWithDialog;
                    if (loadingDialog24 != null) {
                        loadingDialog24.dismiss();
                    }
                }
                if (apiResponse11 instanceof ActionSuccess) {
                    List files = (List) ((ActionSuccess) apiResponse11).data;
                    EzSyncViewModel ezSyncViewModel2 = ezSyncFullScreenActivity.viewModel;
                    // An unset view model throws before any sharing.
                    if (ezSyncViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    ResolveInfo resolveInfo = ezSyncViewModel2.targetAppInfo;
                    if (resolveInfo != null) {
                        FileUtils.Companion.shareFiles(ezSyncFullScreenActivity, files, resolveInfo);
                    }
                    return UnitValue.INSTANCE;
                }
                if (apiResponse11 instanceof ErrorResult2) {
                    ErrorResult2 apiError311 = (ErrorResult2) apiResponse11;
                    ezSyncFullScreenActivity.showError(apiError311.code, apiError311.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 14:
                final ActionResult apiResponse12 = (ActionResult) obj;
                // Kind 14 and the default branch are identical: close loadingDialog, then open the
                // payload file or show the error.
                Dialog dialog7 = ezSyncFullScreenActivity.loadingDialog;
                if (dialog7 != null && dialog7.isShowing()) {
                    LoadingDialog loadingDialog25 = ezSyncFullScreenActivity.loadingDialog;
                    if (loadingDialog25 != null) {
                        loadingDialog25.dismiss();
                    }
                }
                if (apiResponse12 instanceof ActionSuccess) {
                    FileUtils.Companion.openFile(ezSyncFullScreenActivity, (File) ((ActionSuccess) apiResponse12).data);
                    return UnitValue.INSTANCE;
                }
                if (apiResponse12 instanceof ErrorResult2) {
                    ErrorResult2 apiError312 = (ErrorResult2) apiResponse12;
                    ezSyncFullScreenActivity.showError(apiError312.code, apiError312.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            default:
                // Reached by any kind outside 0 to 14, negative ones included.
                final ActionResult apiResponse13 = (ActionResult) obj;
                Dialog dialog8 = ezSyncFullScreenActivity.loadingDialog;
                if (dialog8 != null && dialog8.isShowing()) {
                    LoadingDialog loadingDialog26 = ezSyncFullScreenActivity.loadingDialog;
                    if (loadingDialog26 != null) {
                        loadingDialog26.dismiss();
                    }
                }
                if (apiResponse13 instanceof ActionSuccess) {
                    FileUtils.Companion.openFile(ezSyncFullScreenActivity, (File) ((ActionSuccess) apiResponse13).data);
                    return UnitValue.INSTANCE;
                }
                if (apiResponse13 instanceof ErrorResult2) {
                    ErrorResult2 apiError313 = (ErrorResult2) apiResponse13;
                    ezSyncFullScreenActivity.showError(apiError313.code, apiError313.message);
                    return UnitValue.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
        }
    }
}
