package com.velveza.aidata.plus.sharefolder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import unnamed.AlertDialogHandle;
import unnamed.AppPreferences;
import unnamed.BackgroundDispatcher;
import unnamed.BreadCrumbsUtil;
import unnamed.ClickListener;
import unnamed.CollectionUtils;
import unnamed.ConfirmAction;
import unnamed.ConfirmClickListener;
import unnamed.CopyMoveProgressCoroutine;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineJob;
import unnamed.CoroutineLauncher;
import unnamed.DialogFactory;
import unnamed.DialogView;
import unnamed.ExtractAction;
import unnamed.FileManagerViewModel;
import unnamed.IoContext;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.LifecycleScope;
import unnamed.LifecycleScopes;
import unnamed.ObserverWrapper;
import unnamed.ResultLauncher;
import unnamed.ShareFolderBinding;
import unnamed.ShareFolderConfigs;
import unnamed.ShareFolderConfirmListener;
import unnamed.ShareFolderResultCallback;
import unnamed.SimpleClickListener;
import unnamed.StartActivityContract;
import unnamed.StartTransferTask;
import unnamed.ViewBindingInitializer;
import unnamed.ViewModelEventHandler;

/**
 * Base screen for share-folder browsing: wires result launchers and view-model observers in
 * onCreate, and leaves the on* hooks as no-ops for subclasses to override.
 */
public abstract class BaseShareFolderActivity extends BaseActivity {
    public static final int DEFAULT_ACTION = 0;

    public FileManagerViewModel mViewModel;

    public AlertDialogHandle errorDialog;
    public AlertDialogHandle deleteDialog;
    public AlertDialogHandle loadingDialog;
    public AlertDialogHandle renameDialog;
    public AlertDialogHandle confirmDialog;
    public AlertDialogHandle actionDialog;

    public ResultLauncher pickerLauncher;
    public ResultLauncher fileLauncher;
    public ResultLauncher permissionLauncher;
    public ResultLauncher storageLauncher;
    public ResultLauncher settingsLauncher;

    public ConstraintLayout progressLayout;
    public CoroutineJob progressJob;
    public final LazyValue binding = LazyFactory.lazy(new ViewBindingInitializer(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launchers must be registered in onCreate, before the activity is started; registering
        // later throws. Each callback tag (0 to 4) routes its result to a different handler.
        pickerLauncher = (ResultLauncher) registerResultLauncher(new ShareFolderResultCallback(this, 3),
                new StartActivityContract(3));
        fileLauncher = (ResultLauncher) registerResultLauncher(new ShareFolderResultCallback(this, 4),
                new StartActivityContract(3));
        permissionLauncher = (ResultLauncher) registerResultLauncher(new ShareFolderResultCallback(this, 0),
                new StartActivityContract(3));
        storageLauncher = (ResultLauncher) registerResultLauncher(new ShareFolderResultCallback(this, 1),
                new StartActivityContract(3));
        settingsLauncher = (ResultLauncher) registerResultLauncher(new ShareFolderResultCallback(this, 2),
                new StartActivityContract(3));

        // createViewModel runs after super.onCreate so subclasses can use the activity context.
        // Every observer below is tied to this activity's lifecycle, so none outlives it.
        mViewModel = createViewModel();
        mViewModel.folderLoad.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 0)));
        mViewModel.progress.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 5)));
        mViewModel.selection.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 6)));
        mViewModel.error.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 7)));
        mViewModel.download.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 8)));
        mViewModel.delete.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 9)));
        mViewModel.move.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 10)));
        mViewModel.share.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 11)));
        mViewModel.permission.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 12)));
        mViewModel.path.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 13)));
        mViewModel.errorFlow.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 1)));
        mViewModel.copy.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 2)));
        mViewModel.sharedFolder.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 3)));
        mViewModel.navigation.observe(this, new ObserverWrapper(4, new ViewModelEventHandler(this, 4)));
    }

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

    public final ShareFolderBinding getBinding() {
        return (ShareFolderBinding) binding.getValue();
    }

    public abstract FileManagerViewModel createViewModel();

    /**
     * The crumbs go through a static field rather than the intent, so they must be set before
     * launch and stay until the picker reads them.
     */
    public final void openPicker(int action, List items) {
        BreadCrumbsUtil.items = items;
        Intent intent = new Intent(this, ShareFolderPickerActivity.class);
        intent.putExtra("ACTION", action);
        ResultLauncher launcher = pickerLauncher;
        // pickerLauncher is only set in onCreate, so a call made before then launches nothing.
        if (launcher != null) {
            launcher.launch(intent, null);
        }
    }

    /**
     * When path is null, the home path from preferences becomes the shared folder, but the task
     * still receives the null path as its first argument.
     */
    public final void startTransfer(String path, List files) {
        String sharedFolder;
        if (path == null) {
            Context applicationContext = getApplicationContext();
            sharedFolder = AppPreferences.Companion.getInstance(applicationContext).getHomePath();
        } else {
            sharedFolder = path;
        }
        // The file list is stored statically before the task is submitted, so later steps such as
        // applyExtractToDestination can read it.
        ShareFolderConfigs.entries = files;
        submit(new StartTransferTask(path, this, files, sharedFolder, 2));
    }

    /**
     * The chosen target app is stored statically for the transfer's completion handler. The
     * loading dialog is created before transfer starts, so its cancel listener exists for the
     * whole run.
     */
    public final void shareFiles(ResolveInfo resolveInfo, List files) {
        ShareFolderConfigs.resolveInfo = resolveInfo;
        loadingDialog = DialogFactory.create(this, getString(R.string.msg_loading), getString(R.string.cancel),
                new ClickListener(this, 3));
        FileManagerViewModel.transfer(mViewModel, files, false, 14);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public final void extractFile(ShareFolderFile file) {
        loadingDialog = DialogFactory.create(this, getString(R.string.msg_loading), getString(R.string.cancel),
                new ClickListener(this, 2));
        FileManagerViewModel.transfer(mViewModel, CollectionUtils.singletonList(file), false, 12);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Extract mode 2 asks first, through a confirmation dialog. Mode 1 overwrites existing files,
     * and any other value extracts without overwriting.
     */
    public final void applyExtractToDestination(ShareFolderFile file, String destination) {
        int extractMode = AppPreferences.Companion.getInstance(this).getExtractMode();
        if (extractMode == 2) {
            String title = getString(R.string.action_extract);
            // This cast means only ShareFolderFullScreenActivity subclasses may reach mode 2; any
            // other subclass throws ClassCastException here.
            showConfirmation(title, new ExtractAction((ShareFolderFullScreenActivity) this, file, destination, 2));
            return;
        }
        showMessage(getString(R.string.msg_applying));
        List files = ShareFolderConfigs.entries;
        // The config is published through a static field before extractArchive runs, because the
        // view model reads it from there rather than taking it as a parameter.
        ShareFolderExtractConfig extractConfig = new ShareFolderExtractConfig(null, null, false, null, 15, null);
        extractConfig.setFile(file);
        extractConfig.setDestination(destination);
        extractConfig.setOverwrite(extractMode == 1);
        ShareFolderConfigs.extractConfig = extractConfig;
        mViewModel.extractArchive();
    }

    /**
     * Does nothing if the dialog has no input_layout view, so it is safe to call on dialogs that
     * lack a text field.
     */
    public static void showInputError(AlertDialogHandle dialog, String message) {
        TextInputLayout inputLayout = (TextInputLayout) dialog.findViewById(R.id.input_layout);
        if (inputLayout == null) {
            return;
        }
        inputLayout.setError(message);
        inputLayout.setErrorEnabled(true);
    }

    public final void setTaskRunning() {
        AppPreferences.Companion.getInstance(this).setRunning(true);
    }

    /**
     * Extract progress shows an icon with no percent and no cancel button, and its dialog has a
     * single cancel action. Other tags show a percent, a close button and a cancel button. The bar
     * starts hidden at 0 so stale progress from an earlier task is not shown.
     */
    public void showProgress(String tag, long itemId) {
        ShareFolderBinding binding = getBinding();
        progressLayout = binding.progressLayout;

        // tag must not be null, or equals throws NullPointerException.
        boolean isExtractTag = tag.equals("extract_file");
        getBinding().extractIcon.setVisibility(isExtractTag ? View.VISIBLE : View.GONE);
        getBinding().percentText.setVisibility(isExtractTag ? View.GONE : View.VISIBLE);
        getBinding().progressBar.setProgress(0);
        getBinding().progressBar.setVisibility(View.GONE);
        getBinding().cancelButton.setVisibility(isExtractTag ? View.GONE : View.VISIBLE);
        getBinding().percentText.setText("0 %");
        getBinding().messageText.setText(getString(R.string.msg_processing));

        actionDialog = tag.equals("extract_file")
            ? DialogFactory.createWithView(this, "", progressLayout, getString(R.string.cancel),
                new ShareFolderConfirmListener(this, tag, itemId, 0))
            : DialogFactory.createWithTwoButtons(this, "", progressLayout, getString(R.string.action_dialog_close),
                new ClickListener(this, 1), getString(R.string.cancel),
                new ShareFolderConfirmListener(this, tag, itemId, 1));

        LifecycleScope scope = LifecycleScopes.getLifecycleScope(this);
        BackgroundDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
        // The poller runs on the IO context inside the activity's lifecycle scope, so it stops
        // when the activity is destroyed. Keep progressJob if the task must be cancelled early.
        progressJob = CoroutineLauncher.launch(scope, IoContext.INSTANCE, null,
                new CopyMoveProgressCoroutine(this, tag, itemId, null, 2), 2);
    }

    /**
     * The dialog is inflated against the content view for layout params only. The title text also
     * labels the positive button, which runs the action.
     */
    public final void showConfirmation(String title, ConfirmAction action) {
        DialogView dialogView = DialogView.inflateOverwriteDialog(getLayoutInflater(),
                (ViewGroup) findViewById(android.R.id.content));
        DialogFactory.createWithTwoButtons(this, getString(R.string.confirmation),
            (LinearLayout) dialogView.root,
            getString(R.string.cancel),
            new SimpleClickListener(16),
            title,
            new ConfirmClickListener(dialogView, this, action, 4));
    }
}
