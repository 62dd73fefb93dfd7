/*
 * Base activity for the share folder screens, wiring a subclass-supplied view model to dialogs,
 * permission requests and other activities. onCreate registers five result launchers, each with a
 * ShareFolderResultCallback kind, then observes fourteen view model streams through
 * ShareFolderActionHandler kinds. Actions such as startTransfer, shareFiles and
 * applyExtractToDestination store their inputs in static holders (ShareFolderConfigs,
 * BreadCrumbsUtil) and then call the view model. Progress is shown in a dialog built from one
 * lazily inflated LoadingBinding, with a coroutine job kept in progressJob. The empty on* methods
 * are hooks for subclasses to override.
 */
package com.velveza.aidata.plus.sharefolder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.List;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.LaunchedCoroutineJob;

import unnamed.ActivityResultLauncher;
import unnamed.BreadCrumbsUtil;
import unnamed.CollectionUtils;
import unnamed.ConfirmOptionBinding;
import unnamed.ConflictConfirmHandler;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineScopes;
import unnamed.DialogUtils;
import unnamed.DismissListener;
import unnamed.ExtractAction;
import unnamed.IoDispatcher;
import unnamed.LoadingBinding;
import unnamed.LoadingDialog;
import unnamed.MultiTypeHolder;
import unnamed.ObserverAdapter;
import unnamed.ProgressCoroutine;
import unnamed.SettingsHolder;
import unnamed.ShareFolderActionHandler;
import unnamed.ShareFolderConfigs;
import unnamed.ShareFolderConfirmListener;
import unnamed.ShareFolderResultCallback;
import unnamed.ShareFolderBaseViewModel;
import kotlin.jvm.functions.Function0;
import unnamed.WifiTransferSheetDialog;

public abstract class BaseShareFolderActivity extends BaseActivity {
    public static final int stability = 0;
    public static final int DEFAULT_ACTION = 0;

    /**
     * Null until onCreate assigns it from createViewModel, so no method that uses it may run
     * before onCreate.
     */
    public ShareFolderBaseViewModel mViewModel;

    public androidx.appcompat.app.AlertDialog errorDialog;
    /**
     * loadingDialog is replaced on every shareFiles or extractFile call, so it only ever refers to
     * the most recent loading dialog.
     */
    public LoadingDialog deleteDialog;
    public LoadingDialog loadingDialog;
    public LoadingDialog renameDialog;
    public androidx.appcompat.app.AlertDialog confirmDialog;
    public LoadingDialog actionDialog;

    /**
     * Each launcher is assigned once in onCreate; until then it is null, which openPicker checks
     * for.
     */
    public ActivityResultLauncher pickerLauncher;
    public ActivityResultLauncher fileLauncher;
    public ActivityResultLauncher permissionLauncher;
    public ActivityResultLauncher storageLauncher;
    public ActivityResultLauncher settingsLauncher;

    public ConstraintLayout progressLayout;
    /**
     * Holds the job from the latest showProgress call; each call overwrites the reference to the
     * earlier job.
     */
    public LaunchedCoroutineJob progressJob;
    /**
     * Inflated on the first getBinding call and reused afterwards, so every progress dialog shows
     * the same view objects.
     */
    public final Lazy binding = LazyKt.lazy(() -> LoadingBinding.inflate(getLayoutInflater()));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens in onCreate, as the Activity Result API requires it before the
        // activity starts; the second argument of ShareFolderResultCallback picks its handling (3
        // picker, 4 file, 0 permission, 1 storage, 2 settings).
        pickerLauncher = ActivityResultLauncher.register(this, new ShareFolderResultCallback(this, 3),
                new ActivityResultContracts.StartActivityForResult());
        fileLauncher = ActivityResultLauncher.register(this, new ShareFolderResultCallback(this, 4),
                new ActivityResultContracts.StartActivityForResult());
        permissionLauncher = ActivityResultLauncher.register(this, new ShareFolderResultCallback(this, 0),
                new ActivityResultContracts.StartActivityForResult());
        storageLauncher = ActivityResultLauncher.register(this, new ShareFolderResultCallback(this, 1),
                new ActivityResultContracts.StartActivityForResult());
        settingsLauncher = ActivityResultLauncher.register(this, new ShareFolderResultCallback(this, 2),
                new ActivityResultContracts.StartActivityForResult());

        // Every stream gets an ObserverAdapter of kind 5 around a ShareFolderActionHandler whose
        // number selects the reaction; the numbers 0 through 13 are each used exactly once, so
        // adding a stream means choosing a new number.
        mViewModel = createViewModel();
        mViewModel.folderLoad.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 0)));
        mViewModel.progress.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 5)));
        mViewModel.selection.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 6)));
        mViewModel.error.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 7)));
        mViewModel.download.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 8)));
        mViewModel.delete.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 9)));
        mViewModel.move.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 10)));
        mViewModel.share.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 11)));
        mViewModel.permission.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 12)));
        mViewModel.path.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 13)));
        mViewModel.errorFlow.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 1)));
        mViewModel.copy.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 2)));
        mViewModel.sharedFolder.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 3)));
        mViewModel.navigation.observe(this, new ObserverAdapter(5, new ShareFolderActionHandler(this, 4)));
    }

    /**
     * The hooks from here to onTransferQueued do nothing here and exist for subclasses to
     * override.
     */
    public void onLoadStarted() {
    }

    public void onLoadFinished() {
    }

    public void onFileChosen(File file) {
    }

    public void onListUpdated(List list) {
    }

    public void onTaskStarted() {
    }

    public void onTaskFinished() {
    }

    public void onRefresh() {
    }

    public void onItemsChanged(List list) {
    }

    public void onSelectionCleared() {
    }

    public void onTaskCancelled() {
    }

    public void onNameChanged(String name) {
    }

    public void onMessage(String s) {
    }

    public void onStatusChanged(String s) {
    }

    public void onActionResult(int i, String s) {
    }

    public void onTransferQueued(String path, long size) {
    }

    public final LoadingBinding getBinding() {
        return (LoadingBinding) binding.getValue();
    }

    /**
     * Called once, from onCreate, after super.onCreate has run.
     */
    public abstract ShareFolderBaseViewModel createViewModel();

    public final void openPicker(int action, List items) {
        // Copies items into a new list before storing it statically, so later changes to the
        // caller's list do not reach the picker.
        BreadCrumbsUtil.selectedFiles = new java.util.ArrayList(items);
        Intent intent = new Intent(this, ShareFolderPickerActivity.class);
        intent.putExtra("ACTION", action);
        ActivityResultLauncher launcher = pickerLauncher;
        // If onCreate has not run yet, the launcher is null and the picker is silently not opened.
        if (launcher != null) {
            launcher.launch(intent, null);
        }
    }

    public final void startTransfer(String path, List files) {
        String sharedFolder;
        // A null path falls back to the download directory from settings; a non-null path is used
        // as given.
        if (path == null) {
            Context applicationContext = getApplicationContext();
            sharedFolder = SettingsHolder.Companion.getInstance(applicationContext).getDownloadDirectory();
        } else {
            sharedFolder = path;
        }
        // The file list goes into the static holder before permission is asked, so it is already
        // set whatever the outcome of the request.
        ShareFolderConfigs.entries = files;
        requestStoragePermission(granted -> {
            // Copying starts only when granted is Boolean.TRUE; false or null leaves the stored
            // entries in place without starting anything.
            if (Boolean.TRUE.equals(granted)) {
                showProgress(getString(R.string.msg_applying));
                mViewModel.copyFilesTo(sharedFolder, files);
            }
            // The callback is a Kotlin Function1, so it has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /**
     * Wi-Fi-only is on and there is no Wi-Fi: the sheet asks how the waiting transfer is to go
     * (MultiTypeHolder kind 5 runs it), as BaseFragment.confirmMobileNetwork does for the tabs.
     */
    public final void confirmMobileNetwork(Function0 transfer) {
        WifiTransferSheetDialog wifiTransferSheetDialog = new WifiTransferSheetDialog();
        wifiTransferSheetDialog.listener = new MultiTypeHolder(5, this, transfer);
        wifiTransferSheetDialog.show(getSupportFragmentManager(), getString(R.string.transfer_title_mobile_data_transfers));
    }

    /** With storage granted, opens the phone's folder picker (ShareFolderActionHandler's default kind). */
    public final void pickDownloadFolder(Function1 onGranted) {
        requestStoragePermission(onGranted);
    }

    public final void shareFiles(ResolveInfo resolveInfo, List files) {
        // The chosen target app is stored statically before the transfer starts.
        ShareFolderConfigs.resolveInfo = resolveInfo;
        // The dialog's cancel button calls cancelTransfer, so the user can stop the transfer
        // started on the next line.
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.msg_loading), getString(R.string.cancel),
                (dialog, which) -> mViewModel.cancelTransfer());
        // Built before the transfer starts and shown only after it has begun; the null check
        // covers a factory that returns no dialog.
        ShareFolderBaseViewModel.startTransfer(mViewModel, files, false, 14);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public final void extractFile(ShareFolderFile file) {
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.msg_loading), getString(R.string.cancel),
                (dialog, which) -> mViewModel.cancelTransfer());
        // Same sequence as shareFiles, but with a one-element list and 12 in place of 14 as the
        // last argument.
        ShareFolderBaseViewModel.startTransfer(mViewModel, CollectionUtils.listOf(file), false, 12);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public final void applyExtractToDestination(ShareFolderFile file, String destination) {
        // Conflict mode 2 asks the user first, 1 overwrites, and any other value extracts without
        // overwriting; for example, mode 1 sets overwrite to true.
        int extractMode = SettingsHolder.Companion.getInstance(this).getConflictMode();
        if (extractMode == 2) {
            String title = getString(R.string.action_extract);
            // The cast means this branch may only run in a ShareFolderFullScreenActivity;
            // ExtractAction of kind 2 receives the file and destination for the confirmation's
            // action.
            showConfirmation(title, new ExtractAction((ShareFolderFullScreenActivity) this, file, destination, 2));
            return;
        }
        showProgress(getString(R.string.msg_applying));
        List files = ShareFolderConfigs.entries;
        // The config goes into a static holder and extractArchive is then called with no
        // arguments, so it must be set before that call.
        ShareFolderExtractConfig extractConfig = new ShareFolderExtractConfig();
        extractConfig.setFile(file);
        extractConfig.setDestination(destination);
        extractConfig.setOverwrite(extractMode == 1);
        ShareFolderConfigs.extractConfig = extractConfig;
        mViewModel.extractArchive();
    }

    public static void showInputError(android.app.Dialog dialog, String message) {
        // A dialog without an input_layout view is ignored and no error is shown.
        TextInputLayout inputLayout = (TextInputLayout) dialog.findViewById(R.id.input_layout);
        if (inputLayout == null) {
            return;
        }
        inputLayout.setError(message);
        inputLayout.setErrorEnabled(true);
    }

    public final void setTaskRunning() {
        SettingsHolder.Companion.getInstance(this).setTaskBadgeShown(true);
    }

    /**
     * tag must be non-null because it is compared with equals; "extract_file" switches the dialog
     * into extraction mode.
     */
    public void showProgress(String tag, long itemId) {
        LoadingBinding binding = getBinding();
        progressLayout = binding.root;

        boolean isExtractTag = tag.equals("extract_file");
        // Extraction shows extractView and hides the percentage and cancel button; every other tag
        // shows the percentage and cancel button instead.
        getBinding().extractView.setVisibility(isExtractTag ? View.VISIBLE : View.GONE);
        getBinding().percentView.setVisibility(isExtractTag ? View.GONE : View.VISIBLE);
        // The bar is reset to 0 and hidden each time, since the binding is shared and keeps values
        // from earlier dialogs.
        getBinding().progressBar.setProgress(0);
        getBinding().progressBar.setVisibility(View.GONE);
        getBinding().cancelButton.setVisibility(isExtractTag ? View.GONE : View.VISIBLE);
        getBinding().percentView.setText("0 %");
        getBinding().messageView.setText(getString(R.string.msg_processing));

        // Extraction gets a single cancel button (listener kind 0); other tasks get a close button
        // that only dismisses the dialog and a cancel button with listener kind 1, both keyed by
        // tag and itemId.
        actionDialog = tag.equals("extract_file")
            ? DialogUtils.showWithProgress(this, "", progressLayout, getString(R.string.cancel),
                new ShareFolderConfirmListener(this, tag, itemId, 0))
            : DialogUtils.showConfirm(this, "", progressLayout, getString(R.string.action_dialog_close),
                (dialog, which) -> dialog.dismiss(), getString(R.string.cancel),
                new ShareFolderConfirmListener(this, tag, itemId, 1));

        // The progress coroutine runs on the IO dispatcher in this activity's scope and gets the
        // same tag and itemId as the dialog listeners.
        progressJob = CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(this), IoDispatcher.INSTANCE, null,
                new ProgressCoroutine(this, tag, itemId, null, 2), 2);
    }

    public final void showConfirmation(String title, Function1 action) {
        // The options view is inflated with the content view as its parent argument, then placed
        // in a confirmation dialog.
        ConfirmOptionBinding dialogView = ConfirmOptionBinding.inflate(getLayoutInflater(),
                (ViewGroup) findViewById(android.R.id.content));
        // Cancel closes through DismissListener of kind 20; the button labelled with title uses
        // ConflictConfirmHandler of kind 4, which is given the options view and the action.
        DialogUtils.showConfirm(this, getString(R.string.confirmation),
            dialogView.root,
            getString(R.string.cancel),
            new DismissListener(20),
            title,
            new ConflictConfirmHandler(dialogView, this, action, 4));
    }
}
