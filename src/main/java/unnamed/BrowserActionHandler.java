/*
 * Turns the outcome of one fragment operation into UI follow-up, acting as a Kotlin one-argument
 * callback whose branch is fixed by the index given at construction. Result branches unwrap an
 * ActionResult: on ActionSuccess they pass the payload to a fragment method, and on ErrorResult2
 * they show its code and message in a confirm dialog, usually after closing the fragment dialog
 * that tracks the operation. Flag branches act only when the Boolean is true, opening pickers,
 * capture screens or an upload sheet through the fragment's activity launchers, and one branch
 * takes a folder name. All branches share the fragment's dialog fields and view model, plus the
 * static selections in ShareSelection and BreadCrumbsUtil. Branches that read the view model need
 * it initialised first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.ezsync.data.EmptyRecycleBinProgress;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.offline.picker.DirectorySelectActivity;
import com.velveza.aidata.plus.offline.picker.FileSelectActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * One class serves many callbacks. Each instance runs the same branch on every invoke, so a caller
 * builds a separate instance per callback kind.
 */
public final class BrowserActionHandler implements Function1 {
    /**
     * Fixed at construction. The values 0 to 24 select named branches, and any other value,
     * negative or above 24, falls through to the default branch.
     */
    public final int caseIndex;
    /**
     * Every branch works through this fragment: its dialogs, its view model, its launchers and its
     * follow-up methods.
     */
    public final EzSyncBaseFragment fragment;

    public BrowserActionHandler(EzSyncBaseFragment ezSyncBaseFragment, int i) {
        this.caseIndex = i;
        this.fragment = ezSyncBaseFragment;
    }

    /**
     * Every normal path returns UnitValue.INSTANCE. A failed cast, NoWhenBranchMatchedException or
     * an uninitialised view model is thrown straight to the caller.
     */
    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 18 expect an ActionResult, 19, 20 and 22 to 24 and the default expect a
        // Boolean, and 21 expects a String; a wrong type fails at the cast with
        // ClassCastException.
        switch (this.caseIndex) {
            // Result of a removal. The success payload is a ResultPair, and its value is passed on
            // as the list of removed files.
            case 0:
                ActionResult apiResponse = (ActionResult) obj;
                // This runs before the type test, so the loading dialog closes on success and on
                // error alike.
                this.fragment.dismissLoadingDialog();
                // ActionSuccess and ErrorResult2 are the only shapes handled here; any other response
                // throws NoWhenBranchMatchedException instead of being ignored.
                if (apiResponse instanceof ActionSuccess) {
                    this.fragment.onFilesRemoved((List) ((ResultPair) ((ActionSuccess) apiResponse).data).value);
                } else if (apiResponse instanceof ErrorResult2) {
                    ErrorResult2 apiError = (ErrorResult2) apiResponse;
                    this.fragment.showConfirmDialog(apiError.code, apiError.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // On success the config is refreshed and compared with a fixed version string. If
            // AppUtils.isNewerVersion reports true, an indeterminate progress dialog opens and a
            // timed job starts; if not, any open loading dialog closes and the transfer counts as
            // finished.
            case 1:
                ActionResult apiResponse2 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse2 instanceof ActionSuccess) {
                    AppConfig.instance.refresh();
                    if (AppUtils.isNewerVersion("3.5.1.A000", AppConfig.firmwareVersion())) {
                        // The dialog is set up only while the fragment has an activity, but the
                        // timed job below starts whether or not that is so.
                        FragmentActivity activity = this.fragment.getActivity();
                        if (activity != null) {
                            EzSyncBaseFragment ezSyncBaseFragment = this.fragment;
                            // The loading dialog is built lazily, only once. Its content is the
                            // shared secondary binding, and its cancel button is wired to
                            // BrowserDialogListener case 0; later calls, including case 2, reuse
                            // the same dialog.
                            if (ezSyncBaseFragment.loadingDialog == null) {
                                ezSyncBaseFragment.getSecondaryBinding().message.setText(ezSyncBaseFragment.getString(R.string.msg_dialog_processing));
                                ezSyncBaseFragment.getSecondaryBinding().progressBar.setMax(100);
                                ezSyncBaseFragment.loadingDialog = DialogUtils.createCustomDialog(activity, null, ezSyncBaseFragment.getSecondaryBinding().root, ezSyncBaseFragment.getString(R.string.cancel), new BrowserDialogListener(ezSyncBaseFragment, 0));
                            }
                            // Puts the shared layout into indeterminate mode. The percent text
                            // reads 0%, the bar is reset and hidden (8 is View.GONE), and the
                            // spinner is shown (0 is View.VISIBLE).
                            ezSyncBaseFragment.getSecondaryBinding().percentText.setText("0%");
                            ezSyncBaseFragment.getSecondaryBinding().progressBar.setProgress(0);
                            ezSyncBaseFragment.getSecondaryBinding().progressBar.setVisibility(8);
                            ezSyncBaseFragment.getSecondaryBinding().loadingView.setVisibility(0);
                            Dialog dialog = ezSyncBaseFragment.loadingDialog;
                            // The dialog is shown only when it is hidden, so a reused dialog that
                            // is already visible is not shown a second time.
                            if (dialog != null && !dialog.isShowing()) {
                                Dialog dialog2 = ezSyncBaseFragment.loadingDialog;
                                if (dialog2 != null) {
                                    dialog2.show();
                                }
                            }
                        }
                        EzSyncViewModel ezSyncViewModel = this.fragment.viewModel;
                        if (ezSyncViewModel == null) {
                            // The view model is a late property. The throw null after this call
                            // means the path can never go on with a null view model.
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        // Starts the view model's timed job with 0 as its argument. Case 3 passes
                        // 0 too, while case 2 passes 500 while its work is still running.
                        ezSyncViewModel.startTimedJob(0L);
                    } else {
                        // Branch where the version check is false: close the dialog if it is
                        // visible, then report the transfer as finished.
                        Dialog dialog3 = this.fragment.loadingDialog;
                        if (dialog3 != null && dialog3.isShowing()) {
                            LoadingDialog loadingDialog = this.fragment.loadingDialog;
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                        this.fragment.onTransferFinished();
                    }
                } else if (apiResponse2 instanceof ErrorResult2) {
                    Dialog dialog4 = this.fragment.loadingDialog;
                    if (dialog4 != null && dialog4.isShowing()) {
                        LoadingDialog loadingDialog2 = this.fragment.loadingDialog;
                        if (loadingDialog2 != null) {
                            loadingDialog2.dismiss();
                        }
                    }
                    ErrorResult2 apiError2 = (ErrorResult2) apiResponse2;
                    this.fragment.showConfirmDialog(apiError2.code, apiError2.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // Progress of emptying the recycle bin. Unlike most cases this does not dismiss up
            // front, because the dialog must stay open and keep updating while the job runs.
            case 2:
                ActionResult apiResponse3 = (ActionResult) obj;
                if (apiResponse3 instanceof ActionSuccess) {
                    EmptyRecycleBinProgress emptyRecycleBinProgress = (EmptyRecycleBinProgress) ((ActionSuccess) apiResponse3).data;
                    // While the job runs, the dialog shows the percent and the time left, and the
                    // timed job is started again with 500. Once it stops, the dialog closes and
                    // onTransferFinished fires.
                    if (emptyRecycleBinProgress.getRunning()) {
                        Context context = this.fragment.getContext();
                        if (context != null) {
                            EzSyncBaseFragment ezSyncBaseFragment2 = this.fragment;
                            // The percent is deleted divided by total, times 100, truncated: 37 of
                            // 120 gives 30.83, shown as 30. With a total of 0, the float division
                            // gives NaN (cast to 0) or Infinity (cast to Integer.MAX_VALUE).
                            int deleted = (int) (((float) emptyRecycleBinProgress.getDeleted() / emptyRecycleBinProgress.getTotalCount()) * 100);
                            String percentText = deleted + "%";
                            long remainingTime = emptyRecycleBinProgress.getRemainingTime();
                            String timeText;
                            // The remaining time is read as seconds. Zero or a negative value
                            // shows "0" with the singular second label and skips the breakdown.
                            if (remainingTime <= 0) {
                                timeText = "0 ".concat(context.getString(R.string.label_second));
                            } else {
                                // Splits the seconds into days, hours, minutes and seconds. For
                                // example, 90061 gives 1 day with 3661 left, then 1 hour with 61
                                // left, then 1 minute and 1 second.
                                long days = remainingTime / 86400;
                                long daySeconds = remainingTime % 86400;
                                long secondsPerHour = 3600;
                                long hours = daySeconds / secondsPerHour;
                                long hourSeconds = daySeconds % secondsPerHour;
                                long secondsPerMinute = 60;
                                long minutes = hourSeconds / secondsPerMinute;
                                long seconds = (hourSeconds % secondsPerMinute) % secondsPerMinute;
                                // Each unit's text is empty when the count is zero, uses the
                                // singular label when it is one, and the plural label otherwise.
                                // Seconds are the exception and always produce text, even at zero.
                                String dayText = days == 0 ? "" : days == 1 ? "1 ".concat(context.getString(R.string.label_day)) : days + " " + context.getString(R.string.label_days);
                                String hourText = hours == 0 ? "" : hours == 1 ? "1 ".concat(context.getString(R.string.label_hour)) : hours + " " + context.getString(R.string.label_hours);
                                String minuteText = minutes == 0 ? "" : minutes == 1 ? "1 ".concat(context.getString(R.string.label_minute)) : minutes + " " + context.getString(R.string.label_minutes);
                                String secondText = seconds == 0 ? "0 ".concat(context.getString(R.string.label_second)) : seconds == 1 ? "1 ".concat(context.getString(R.string.label_second)) : seconds + " " + context.getString(R.string.label_seconds);
                                // Hours and minutes are appended to the day text only when they
                                // are non-empty. Because the seconds text is never empty, the
                                // final step always appends the seconds.
                                if (hourText.length() > 0) {
                                    dayText = ApiServiceFactory.concat(dayText, " ", hourText);
                                }
                                if (minuteText.length() > 0) {
                                    dayText = ApiServiceFactory.concat(dayText, " ", minuteText);
                                }
                                timeText = secondText.length() > 0 ? ApiServiceFactory.concat(dayText, " ", secondText) : dayText;
                            }
                            String timeRemainingText = ApiServiceFactory.concat(ezSyncBaseFragment2.getString(R.string.msg_time_remaining), " : ", timeText);
                            ezSyncBaseFragment2.getSecondaryBinding().message.setText(timeRemainingText);
                            ezSyncBaseFragment2.getSecondaryBinding().percentText.setText(percentText);
                            // Switches the shared layout to determinate mode, the reverse of case
                            // 1. The bar shows the computed percent and the spinner is hidden.
                            ezSyncBaseFragment2.getSecondaryBinding().progressBar.setProgress(deleted);
                            ezSyncBaseFragment2.getSecondaryBinding().progressBar.setVisibility(0);
                            ezSyncBaseFragment2.getSecondaryBinding().loadingView.setVisibility(8);
                            // Reopens the dialog if it was hidden, so a progress update brings it
                            // back into view.
                            Dialog dialog5 = ezSyncBaseFragment2.loadingDialog;
                            if (dialog5 != null && !dialog5.isShowing()) {
                                Dialog dialog6 = ezSyncBaseFragment2.loadingDialog;
                                if (dialog6 != null) {
                                    dialog6.show();
                                }
                            }
                        }
                        EzSyncViewModel ezSyncViewModel2 = this.fragment.viewModel;
                        if (ezSyncViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        ezSyncViewModel2.startTimedJob(500L);
                    } else {
                        // The job is no longer running: close the dialog if it is visible, then
                        // report completion.
                        Dialog dialog7 = this.fragment.loadingDialog;
                        if (dialog7 != null && dialog7.isShowing()) {
                            LoadingDialog loadingDialog3 = this.fragment.loadingDialog;
                            if (loadingDialog3 != null) {
                                loadingDialog3.dismiss();
                            }
                        }
                        this.fragment.onTransferFinished();
                    }
                } else if (apiResponse3 instanceof ErrorResult2) {
                    // On error the dialog closes before the confirm dialog opens, so the two are
                    // never shown together.
                    Dialog dialog8 = this.fragment.loadingDialog;
                    if (dialog8 != null && dialog8.isShowing()) {
                        LoadingDialog loadingDialog4 = this.fragment.loadingDialog;
                        if (loadingDialog4 != null) {
                            loadingDialog4.dismiss();
                        }
                    }
                    ErrorResult2 apiError3 = (ErrorResult2) apiResponse3;
                    this.fragment.showConfirmDialog(apiError3.code, apiError3.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // The loading dialog is dismissed first in both outcomes. On success it is also closed
            // if still visible and the selection is reported as changed.
            case 3:
                ActionResult apiResponse4 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse4 instanceof ActionSuccess) {
                    Dialog dialog9 = this.fragment.loadingDialog;
                    if (dialog9 != null && dialog9.isShowing()) {
                        LoadingDialog loadingDialog5 = this.fragment.loadingDialog;
                        if (loadingDialog5 != null) {
                            loadingDialog5.dismiss();
                        }
                    }
                    this.fragment.onSelectionChanged();
                } else if (apiResponse4 instanceof ErrorResult2) {
                    // Unlike the other cases, the error path reopens the loading dialog and
                    // restarts the timed job with 0 before it shows the error.
                    Dialog dialog10 = this.fragment.loadingDialog;
                    if (dialog10 != null && !dialog10.isShowing()) {
                        Dialog dialog11 = this.fragment.loadingDialog;
                        if (dialog11 != null) {
                            dialog11.show();
                        }
                    }
                    EzSyncViewModel ezSyncViewModel3 = this.fragment.viewModel;
                    if (ezSyncViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    ezSyncViewModel3.startTimedJob(0L);
                    ErrorResult2 apiError4 = (ErrorResult2) apiResponse4;
                    this.fragment.showConfirmDialog(apiError4.code, apiError4.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // On success the payload is ignored and only the rename step fires.
            case 4:
                ActionResult apiResponse5 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse5 instanceof ActionSuccess) {
                    this.fragment.onRenameRequested();
                } else if (apiResponse5 instanceof ErrorResult2) {
                    ErrorResult2 apiError5 = (ErrorResult2) apiResponse5;
                    this.fragment.showConfirmDialog(apiError5.code, apiError5.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // On success the payload is ignored and only the create-folder step fires.
            case 5:
                ActionResult apiResponse6 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse6 instanceof ActionSuccess) {
                    this.fragment.onCreateFolderRequested();
                } else if (apiResponse6 instanceof ErrorResult2) {
                    ErrorResult2 apiError6 = (ErrorResult2) apiResponse6;
                    this.fragment.showConfirmDialog(apiError6.code, apiError6.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // The success payload is a number used as a long task id. Storage access is enabled
            // first, then the tab count is set from ShareSelection.selectedFiles (0 when it is
            // null). Finally task type 5 is shown in the progress dialog and started in the
            // background with that id.
            case 6:
                ActionResult apiResponse7 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse7 instanceof ActionSuccess) {
                    this.fragment.enableStorageAccess();
                    long longValue = ((Number) ((ActionSuccess) apiResponse7).data).longValue();
                    // This reads the shared static selection at the moment the result arrives, not
                    // a copy taken when the action began.
                    ArrayList arrayList = ShareSelection.selectedFiles;
                    EzSyncBaseFragment ezSyncBaseFragment3 = this.fragment;
                    ezSyncBaseFragment3.onTabChanged(arrayList != null ? arrayList.size() : 0);
                    // The progress dialog is shown before the background task starts, so early
                    // progress has a visible dialog to update.
                    ezSyncBaseFragment3.showProgressDialog(5, longValue);
                    ezSyncBaseFragment3.runTaskInBackground(5, longValue);
                } else if (apiResponse7 instanceof ErrorResult2) {
                    ErrorResult2 apiError7 = (ErrorResult2) apiResponse7;
                    this.fragment.showConfirmDialog(apiError7.code, apiError7.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // Mirrors case 6, but counts BreadCrumbsUtil.selectedFiles and uses task type 4.
            case 7:
                ActionResult apiResponse8 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse8 instanceof ActionSuccess) {
                    this.fragment.enableStorageAccess();
                    long longValue2 = ((Number) ((ActionSuccess) apiResponse8).data).longValue();
                    List list2 = BreadCrumbsUtil.selectedFiles;
                    EzSyncBaseFragment ezSyncBaseFragment4 = this.fragment;
                    ezSyncBaseFragment4.onTabChanged(list2 != null ? list2.size() : 0);
                    ezSyncBaseFragment4.showProgressDialog(4, longValue2);
                    ezSyncBaseFragment4.runTaskInBackground(4, longValue2);
                } else if (apiResponse8 instanceof ErrorResult2) {
                    ErrorResult2 apiError8 = (ErrorResult2) apiResponse8;
                    this.fragment.showConfirmDialog(apiError8.code, apiError8.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // On success the progress dialog closes. If ShareSelection.pendingAction is set (case
            // 19 sets it to 3), its int value goes to onProgressChanged; if it is null, nothing
            // further happens.
            case 8:
                ActionResult apiResponse9 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse9 instanceof ActionSuccess) {
                    Dialog dialog12 = this.fragment.progressDialog;
                    if (dialog12 != null && dialog12.isShowing()) {
                        LoadingDialog loadingDialog6 = this.fragment.progressDialog;
                        if (loadingDialog6 != null) {
                            loadingDialog6.dismiss();
                        }
                    }
                    Number number = ShareSelection.pendingAction;
                    if (number != null) {
                        this.fragment.onProgressChanged(number.intValue());
                    }
                } else if (apiResponse9 instanceof ErrorResult2) {
                    // An error that is also an ImportExportRequest reopens the progress dialog and
                    // reruns the task with its own type and id. The error dialog below is shown in
                    // either case.
                    if (apiResponse9 instanceof ImportExportRequest) {
                        Dialog dialog13 = this.fragment.progressDialog;
                        if (dialog13 != null && !dialog13.isShowing()) {
                            Dialog dialog14 = this.fragment.progressDialog;
                            if (dialog14 != null) {
                                dialog14.show();
                            }
                        }
                        ImportExportRequest importExportRequest = (ImportExportRequest) apiResponse9;
                        this.fragment.runTaskInBackground(importExportRequest.taskType, importExportRequest.taskId);
                    }
                    ErrorResult2 apiError9 = (ErrorResult2) apiResponse9;
                    this.fragment.showConfirmDialog(apiError9.code, apiError9.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // This case closes the apply dialog rather than the loading dialog, and does so before
            // looking at the result.
            case 9:
                ActionResult apiResponse10 = (ActionResult) obj;
                Dialog dialog15 = this.fragment.applyDialog;
                if (dialog15 != null && dialog15.isShowing()) {
                    LoadingDialog loadingDialog7 = this.fragment.applyDialog;
                    if (loadingDialog7 != null) {
                        loadingDialog7.dismiss();
                    }
                }
                // The success payload is a File. It opens in TextFileReaderActivity, with its name
                // and absolute path passed as extras; nothing opens when the fragment has no
                // activity.
                if (apiResponse10 instanceof ActionSuccess) {
                    EzSyncBaseFragment ezSyncBaseFragment5 = this.fragment;
                    File file = (File) ((ActionSuccess) apiResponse10).data;
                    Intrinsics.checkNotNullParameter(file, "file");
                    FragmentActivity activity3 = ezSyncBaseFragment5.getActivity();
                    if (activity3 != null) {
                        Intent intent = new Intent(activity3, (Class<?>) TextFileReaderActivity.class);
                        intent.putExtra("FILE_NAME", file.getName());
                        intent.putExtra("FILE_PATH", file.getAbsolutePath());
                        ezSyncBaseFragment5.startActivity(intent);
                    }
                } else if (apiResponse10 instanceof ErrorResult2) {
                    ErrorResult2 apiError10 = (ErrorResult2) apiResponse10;
                    this.fragment.showConfirmDialog(apiError10.code, apiError10.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // On success the created EzSyncFile goes to onFileCreated.
            case 10:
                ActionResult apiResponse11 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse11 instanceof ActionSuccess) {
                    this.fragment.onFileCreated((EzSyncFile) ((ActionSuccess) apiResponse11).data);
                } else if (apiResponse11 instanceof EzSyncFileResponse) {
                    EzSyncBaseFragment ezSyncBaseFragment6 = this.fragment;
                    AlertDialog loadingDialog8 = ezSyncBaseFragment6.renameDialog;
                    // If no rename dialog exists, the name clash is dropped silently and no error
                    // dialog appears.
                    if (loadingDialog8 != null) {
                        if (!loadingDialog8.isShowing()) {
                            loadingDialog8.show();
                        }
                        // The message depends on the clashing file's type: "folder" gets the
                        // folder-exists text, and any other type gets the file-exists text.
                        String errorText = Intrinsics.areEqual(((EzSyncFileResponse) apiResponse11).file.getType(), "folder") ? ezSyncBaseFragment6.getString(R.string.error_folder_name_already_exists) : ezSyncBaseFragment6.getString(R.string.error_file_name_already_exists);
                        Intrinsics.checkNotNull(errorText);
                        // The inline error is set only when the dialog contains the input layout;
                        // when the lookup returns null, nothing is shown.
                        TextInputLayout textInputLayout = (TextInputLayout) loadingDialog8.findViewById(R.id.input_layout);
                        if (textInputLayout != null) {
                            textInputLayout.setError(errorText);
                            textInputLayout.setErrorEnabled(true);
                        }
                    }
                } else if (apiResponse11 instanceof ErrorResult2) {
                    ErrorResult2 apiError11 = (ErrorResult2) apiResponse11;
                    this.fragment.showConfirmDialog(apiError11.code, apiError11.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            case 11:
                ActionResult apiResponse12 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                // Success drops the reference to the create-folder dialog before passing the new
                // folder to onFolderChanged.
                if (apiResponse12 instanceof ActionSuccess) {
                    EzSyncBaseFragment ezSyncBaseFragment7 = this.fragment;
                    ezSyncBaseFragment7.createFolderDialog = null;
                    ezSyncBaseFragment7.onFolderChanged((EzSyncFile) ((ActionSuccess) apiResponse12).data);
                } else if (apiResponse12 instanceof ErrorResult2) {
                    ErrorResult2 apiError12 = (ErrorResult2) apiResponse12;
                    // Code 5008 is shown inline on the open create-folder dialog as the
                    // folder-exists message. With no such dialog, and for every other code, the
                    // generic confirm dialog is used.
                    if (apiError12.code == 5008) {
                        EzSyncBaseFragment ezSyncBaseFragment8 = this.fragment;
                        AlertDialog loadingDialog9 = ezSyncBaseFragment8.createFolderDialog;
                        if (loadingDialog9 != null) {
                            if (!loadingDialog9.isShowing()) {
                                loadingDialog9.show();
                            }
                            String errorText2 = ezSyncBaseFragment8.getString(R.string.error_folder_name_already_exists);
                            Intrinsics.checkNotNullExpressionValue(errorText2, "getString(...)");
                            TextInputLayout textInputLayout2 = (TextInputLayout) loadingDialog9.findViewById(R.id.input_layout);
                            if (textInputLayout2 != null) {
                                textInputLayout2.setError(errorText2);
                                textInputLayout2.setErrorEnabled(true);
                            }
                        } else {
                            ezSyncBaseFragment8.showConfirmDialog(apiError12.code, apiError12.message, null);
                        }
                    } else {
                        EzSyncBaseFragment ezSyncBaseFragment9 = this.fragment;
                        ezSyncBaseFragment9.showConfirmDialog(apiError12.code, apiError12.message, null);
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // Storage access is enabled before onPasteRequested runs.
            case 12:
                ActionResult apiResponse13 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse13 instanceof ActionSuccess) {
                    this.fragment.enableStorageAccess();
                    this.fragment.onPasteRequested();
                } else if (apiResponse13 instanceof ErrorResult2) {
                    ErrorResult2 apiError13 = (ErrorResult2) apiResponse13;
                    this.fragment.showConfirmDialog(apiError13.code, apiError13.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // The payload is an int count. Storage access is enabled only when the count is
            // positive, but the count is passed on even when it is 0 or negative.
            case 13:
                ActionResult apiResponse14 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse14 instanceof ActionSuccess) {
                    int intValue = ((Number) ((ActionSuccess) apiResponse14).data).intValue();
                    if (intValue > 0) {
                        this.fragment.enableStorageAccess();
                    }
                    this.fragment.onErrorReceived(intValue);
                } else if (apiResponse14 instanceof ErrorResult2) {
                    ErrorResult2 apiError14 = (ErrorResult2) apiResponse14;
                    this.fragment.showConfirmDialog(apiError14.code, apiError14.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // Same rule as case 13: storage access only when the count is above 0, and the value
            // is always passed to onSortChanged.
            case 14:
                ActionResult apiResponse15 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse15 instanceof ActionSuccess) {
                    int intValue2 = ((Number) ((ActionSuccess) apiResponse15).data).intValue();
                    if (intValue2 > 0) {
                        this.fragment.enableStorageAccess();
                    }
                    this.fragment.onSortChanged(intValue2);
                } else if (apiResponse15 instanceof ErrorResult2) {
                    ErrorResult2 apiError15 = (ErrorResult2) apiResponse15;
                    this.fragment.showConfirmDialog(apiError15.code, apiError15.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // The app chooser dialog is closed before the result is read.
            case 15:
                ActionResult apiResponse16 = (ActionResult) obj;
                Dialog dialog16 = this.fragment.appChooserDialog;
                if (dialog16 != null && dialog16.isShowing()) {
                    LoadingDialog loadingDialog10 = this.fragment.appChooserDialog;
                    if (loadingDialog10 != null) {
                        loadingDialog10.dismiss();
                    }
                }
                // The success payload is a list of files, shared with the target app stored on the
                // view model. If no target app is set, nothing is shared but the selection is
                // still cleared. Nothing happens at all without an activity.
                if (apiResponse16 instanceof ActionSuccess) {
                    EzSyncBaseFragment ezSyncBaseFragment10 = this.fragment;
                    FragmentActivity activity4 = ezSyncBaseFragment10.getActivity();
                    if (activity4 != null) {
                        List<File> list = (List) ((ActionSuccess) apiResponse16).data;
                        EzSyncViewModel ezSyncViewModel4 = ezSyncBaseFragment10.viewModel;
                        if (ezSyncViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        ResolveInfo resolveInfo = ezSyncViewModel4.targetAppInfo;
                        if (resolveInfo != null) {
                            FileUtils.Companion.shareFiles(activity4, list, resolveInfo);
                        }
                        ezSyncBaseFragment10.onSelectionCleared();
                    }
                } else if (apiResponse16 instanceof ErrorResult2) {
                    ErrorResult2 apiError16 = (ErrorResult2) apiResponse16;
                    this.fragment.showConfirmDialog(apiError16.code, apiError16.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // The file download dialog closes first. On success the downloaded File either opens
            // directly or goes through an install sheet, depending on the SDK level.
            case 16:
                ActionResult apiResponse17 = (ActionResult) obj;
                Dialog dialog17 = this.fragment.fileDownloadDialog;
                if (dialog17 != null && dialog17.isShowing()) {
                    LoadingDialog loadingDialog11 = this.fragment.fileDownloadDialog;
                    if (loadingDialog11 != null) {
                        loadingDialog11.dismiss();
                    }
                }
                if (apiResponse17 instanceof ActionSuccess) {
                    EzSyncBaseFragment ezSyncBaseFragment11 = this.fragment;
                    FragmentActivity activity5 = ezSyncBaseFragment11.getActivity();
                    if (activity5 != null) {
                        File file2 = (File) ((ActionSuccess) apiResponse17).data;
                        // Below SDK 34 the file opens straight away. From 34 on, an
                        // ApkInstallSheet asks for the action, with ApkInstallConfirmListener case
                        // 13 holding the activity and file.
                        if (Build.VERSION.SDK_INT < 34) {
                            FileUtils.openFile(activity5, file2);
                            this.fragment.onDeleteRequested();
                        } else {
                            ApkInstallSheet apkInstallSheet = new ApkInstallSheet();
                            apkInstallSheet.setListener(new ApkInstallConfirmListener(ezSyncBaseFragment11, activity5, file2, 13));
                            apkInstallSheet.show(this.fragment.getChildFragmentManager(), ezSyncBaseFragment11.getString(R.string.title_please_choose_an_action));
                            // onDeleteRequested runs right after the sheet is shown, not after the
                            // user picks an action.
                            ezSyncBaseFragment11.onDeleteRequested();
                        }
                    }
                } else if (apiResponse17 instanceof ErrorResult2) {
                    ErrorResult2 apiError17 = (ErrorResult2) apiResponse17;
                    this.fragment.showConfirmDialog(apiError17.code, apiError17.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // Same as case 16, but the file always opens directly whatever the SDK level.
            case 17:
                ActionResult apiResponse18 = (ActionResult) obj;
                Dialog dialog18 = this.fragment.fileDownloadDialog;
                if (dialog18 != null && dialog18.isShowing()) {
                    LoadingDialog loadingDialog12 = this.fragment.fileDownloadDialog;
                    if (loadingDialog12 != null) {
                        loadingDialog12.dismiss();
                    }
                }
                if (apiResponse18 instanceof ActionSuccess) {
                    EzSyncBaseFragment ezSyncBaseFragment12 = this.fragment;
                    FragmentActivity activity6 = ezSyncBaseFragment12.getActivity();
                    if (activity6 != null) {
                        FileUtils.openFile(activity6, (File) ((ActionSuccess) apiResponse18).data);
                        ezSyncBaseFragment12.onDeleteRequested();
                    }
                } else if (apiResponse18 instanceof ErrorResult2) {
                    ErrorResult2 apiError18 = (ErrorResult2) apiResponse18;
                    this.fragment.showConfirmDialog(apiError18.code, apiError18.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // The Boolean payload picks the delete wording: true means moving to the recycle bin,
            // false means plain deletion. Nothing is shown when ShareSelection.selectedFiles is
            // null or the fragment has no activity.
            case 18:
                ActionResult apiResponse19 = (ActionResult) obj;
                this.fragment.dismissLoadingDialog();
                if (apiResponse19 instanceof ActionSuccess) {
                    final ArrayList arrayList3 = ShareSelection.selectedFiles;
                    if (arrayList3 != null) {
                        final EzSyncBaseFragment ezSyncBaseFragment13 = this.fragment;
                        boolean booleanValue = ((Boolean) ((ActionSuccess) apiResponse19).data).booleanValue();
                        FragmentActivity activity7 = ezSyncBaseFragment13.getActivity();
                        if (activity7 != null) {
                            String deleteMessage = booleanValue ? ezSyncBaseFragment13.getString(R.string.msg_delete_to_recycle_bin) : ezSyncBaseFragment13.getString(R.string.msg_delete);
                            Intrinsics.checkNotNull(deleteMessage);
                            // The confirm dialog gets ClickListener case 5 and
                            // DialogChoiceListener case 4. The latter holds the fragment and the
                            // selection list captured just above.
                            DialogUtils.showConfirmDialog(activity7, ezSyncBaseFragment13.getString(R.string.confirmation), true, deleteMessage, ezSyncBaseFragment13.getString(R.string.cancel), ezSyncBaseFragment13.getString(R.string.ok), new ClickListener(5), new DialogChoiceListener(4, ezSyncBaseFragment13, arrayList3));
                        }
                    }
                } else if (apiResponse19 instanceof ErrorResult2) {
                    ErrorResult2 apiError19 = (ErrorResult2) apiResponse19;
                    this.fragment.showConfirmDialog(apiError19.code, apiError19.message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // Only when the flag is true and the fragment has an activity: pendingAction is set to
            // 3, which case 8 later reads, and the upload sheet is shown.
            case 19:
                if (((Boolean) obj).booleanValue() && this.fragment.getActivity() != null) {
                    ShareSelection.pendingAction = 3;
                    UploadSheet uploadSheet = new UploadSheet();
                    uploadSheet.listener = new UploadOptionListener(this.fragment);
                    uploadSheet.show(this.fragment.getParentFragmentManager(), this.fragment.getString(R.string.title_upload));
                }
                return UnitValue.INSTANCE;
            // Photo capture goes through restoreLauncher. If the launcher is null, nothing
            // happens, and requireActivity throws when the fragment is not attached.
            case 22:
                if (((Boolean) obj).booleanValue()) {
                    EzSyncBaseFragment ezSyncBaseFragment16 = this.fragment;
                    ActivityLauncher activityLauncher2 = ezSyncBaseFragment16.restoreLauncher;
                    if (activityLauncher2 != null) {
                        MediaPicker.getInstance().launchImageCapture(ezSyncBaseFragment16.requireActivity(), activityLauncher2);
                    }
                }
                return UnitValue.INSTANCE;
            // Same as case 22, but for video capture.
            case 23:
                if (((Boolean) obj).booleanValue()) {
                    EzSyncBaseFragment ezSyncBaseFragment17 = this.fragment;
                    ActivityLauncher activityLauncher3 = ezSyncBaseFragment17.restoreLauncher;
                    if (activityLauncher3 != null) {
                        MediaPicker.getInstance().launchVideoCapture(ezSyncBaseFragment17.requireActivity(), activityLauncher3);
                    }
                }
                return UnitValue.INSTANCE;
            // Opens DirectorySelectActivity with action 6 through copyLauncher. If the launcher is
            // null, nothing is launched.
            case 20:
                if (((Boolean) obj).booleanValue()) {
                    EzSyncBaseFragment ezSyncBaseFragment14 = this.fragment;
                    Intent intent2 = new Intent(ezSyncBaseFragment14.getActivity(), (Class<?>) DirectorySelectActivity.class);
                    intent2.putExtra("ACTION", 6);
                    ActivityLauncher activityLauncher = ezSyncBaseFragment14.copyLauncher;
                    if (activityLauncher != null) {
                        activityLauncher.launch(intent2, null);
                    }
                }
                return UnitValue.INSTANCE;
            // Takes a new folder name. The applying message is shown before the view model is
            // checked, then createFolder is called with the name.
            case 21:
                String folderName = (String) obj;
                Intrinsics.checkNotNullParameter(folderName, "name");
                EzSyncBaseFragment ezSyncBaseFragment15 = this.fragment;
                String applyingMessage = ezSyncBaseFragment15.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(applyingMessage, "getString(...)");
                ezSyncBaseFragment15.showLoadingDialog(applyingMessage);
                EzSyncViewModel ezSyncViewModel5 = this.fragment.viewModel;
                if (ezSyncViewModel5 != null) {
                    ezSyncViewModel5.createFolder(folderName);
                    return UnitValue.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            // Opens FileSelectActivity with action 7 through fullScreenLauncher. The public DCIM
            // directory path is passed as the start path, or null when that directory is
            // unavailable.
            case 24:
                if (((Boolean) obj).booleanValue()) {
                    EzSyncBaseFragment ezSyncBaseFragment18 = this.fragment;
                    FragmentActivity activity8 = ezSyncBaseFragment18.getActivity();
                    if (activity8 != null) {
                        Intent intent3 = new Intent();
                        intent3.setClass(activity8, FileSelectActivity.class);
                        intent3.putExtra("ACTION", 7);
                        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        intent3.putExtra("TARGET_PATH", externalStoragePublicDirectory != null ? externalStoragePublicDirectory.getPath() : null);
                        ActivityLauncher activityLauncher4 = ezSyncBaseFragment18.fullScreenLauncher;
                        if (activityLauncher4 != null) {
                            activityLauncher4.launch(intent3, null);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            // Any index not listed above ends here. It opens the same action-7 file picker as case
            // 24, but with no target path.
            default:
                if (((Boolean) obj).booleanValue()) {
                    EzSyncBaseFragment ezSyncBaseFragment19 = this.fragment;
                    FragmentActivity activity9 = ezSyncBaseFragment19.getActivity();
                    if (activity9 != null) {
                        Intent intent4 = new Intent();
                        intent4.setClass(activity9, FileSelectActivity.class);
                        intent4.putExtra("ACTION", 7);
                        ActivityLauncher activityLauncher5 = ezSyncBaseFragment19.fullScreenLauncher;
                        if (activityLauncher5 != null) {
                            activityLauncher5.launch(intent4, null);
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
