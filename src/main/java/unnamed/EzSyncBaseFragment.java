/*
 * Abstract base fragment that turns file-browser actions into view-model calls, dialogs and
 * launches of picker, preview and folder activities. onCreateView registers eight result
 * launchers, asks the subclass for its view model through createViewModel, then observes nineteen
 * of its LiveData streams with BrowserActionHandler instances told apart by an int tag. Many
 * actions first store the selected files and a pending action code in static fields of
 * ShareSelection, EzSyncFileCache or EzSyncPickerCache, so that state is shared outside this
 * fragment. Any method that reaches the view model before onCreateView has assigned it throws an
 * uninitialized-property exception named "mViewModel". The many empty on... methods are hooks that
 * subclasses override.
 */
package unnamed;

import com.velveza.aidata.plus.offline.NameSanitizer;
import com.velveza.aidata.plus.offline.ClearTextAction;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public abstract class EzSyncBaseFragment extends BaseFragment {
    /**
     * Loading dialog shown while shareWithApp runs; its cancel button cancels viewModel.shareJob.
     */
    public LoadingDialog appChooserDialog;
    public LoadingDialog applyDialog;
    /**
     * Kept so showCreateFolderDialog can tell whether a create-folder dialog is already on screen
     * and not open a second one.
     */
    public AlertDialog createFolderDialog;
    /**
     * Loading dialog shown while prepareFileDownload runs; its cancel button cancels
     * viewModel.syncJob.
     */
    public LoadingDialog fileDownloadDialog;
    public ActivityLauncher importLauncher;
    public LoadingDialog loadingDialog;
    /**
     * Null until onCreateView assigns the result of createViewModel; every access below checks for
     * that and throws when it is still unset.
     */
    public EzSyncViewModel viewModel;
    /**
     * Job of the last coroutine started by runTaskInBackground, replaced on each call.
     */
    public LaunchedCoroutineJob taskJob;
    /**
     * Shared by pickShareFolder and pickImportFolder; both launches end in the handler registered
     * with tag 7.
     */
    public ActivityLauncher folderPickerLauncher;
    /**
     * Inflated on first getProgressBinding call rather than in the constructor, because the
     * fragment's layout inflater needs the fragment attached to a host.
     */
    public final Lazy progressBinding;
    public ActivityLauncher restoreLauncher;
    public ActivityLauncher fullScreenLauncher;
    public ActivityLauncher copyLauncher;
    /**
     * Same layout as progressBinding but a separate instance, inflated lazily in the same way.
     */
    public final Lazy secondaryBinding;
    public ActivityLauncher shareLauncher;
    /**
     * Created once by showProgressDialog and reused for every later progress display.
     */
    public LoadingDialog progressDialog;
    public ActivityLauncher previewLauncher;
    public ActivityLauncher pickerLauncher;
    /**
     * Kept so showRenameDialog can skip opening a new rename dialog while one is showing.
     */
    public AlertDialog renameDialog;

    public EzSyncBaseFragment() {
        // Both lambdas run only on the first getValue, so constructing the fragment inflates
        // nothing.
        Lazy progressLazy = Lazies.lazy(() -> ProgressDialogBinding.inflate(getLayoutInflater()));
        this.progressBinding = progressLazy;
        Lazy secondaryLazy = Lazies.lazy(() -> ProgressDialogBinding.inflate(getLayoutInflater()));
        this.secondaryBinding = secondaryLazy;
    }

    /**
     * Copy flow: the pending action code 1 and the file list are stored before the permission
     * request, so they are already in place when the permission callback runs; nothing happens
     * without a host activity.
     */
    public final void pickCopyDestination(ArrayList list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ShareSelection.pendingAction = 1;
            ShareSelection.selectedFiles = list;
            requestStoragePermission(new ContinuationAction(activity, this, list, 0));
        }
    }

    public final void prepareFileDownload(EzSyncFile ezSyncFile, boolean z) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The cancel lambda reads this.viewModel when clicked, not now, and cancels whichever
            // syncJob exists at that moment.
            this.fileDownloadDialog = DialogUtils.createLoadingDialog(activity, getString(R.string.msg_loading), getString(R.string.cancel), (dialog, which) -> cancelJob(this.viewModel.syncJob));
            EzSyncViewModel ezSyncViewModel = this.viewModel;
            if (ezSyncViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // The download starts before the dialog is shown; the dialog stays until something
            // else dismisses it or the user cancels.
            EzSyncViewModel.syncFile(ezSyncViewModel, ezSyncFile, z, 4);
            Dialog dialog = this.fileDownloadDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public final void shareWithApp(ResolveInfo resolveInfo, List list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Same pattern as prepareFileDownload, but the cancel button stops the share job
            // instead of the sync job.
            this.appChooserDialog = DialogUtils.createLoadingDialog(activity, getString(R.string.msg_loading), getString(R.string.cancel), (dialog, which) -> cancelJob(this.viewModel.shareJob));
            EzSyncViewModel ezSyncViewModel = this.viewModel;
            if (ezSyncViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            EzSyncViewModel.shareFiles(ezSyncViewModel, list, resolveInfo);
            Dialog dialog = this.appChooserDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public final void applyToFolder(String str, List list) {
        // The loading dialog is shown before the view-model check, so it is already visible if
        // that check throws.
        String string = getString(R.string.msg_applying);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showLoadingDialog(string);
        // A null or empty folder takes the downloadAll path; for example "" calls
        // downloadAll(list), while "Docs" calls downloadFiles("Docs", list).
        if (str == null || str.length() == 0) {
            EzSyncViewModel ezSyncViewModel = this.viewModel;
            if (ezSyncViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            EzSyncViewModel.downloadAll(ezSyncViewModel, list);
            return;
        }
        EzSyncViewModel ezSyncViewModel2 = this.viewModel;
        if (ezSyncViewModel2 != null) {
            ezSyncViewModel2.downloadFiles(str, list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Move flow: stores pending action 2 and the list, then asks for storage permission with
     * BrowserActionHandler tag 20; unlike the copy flow the callback holds no activity or list.
     */
    public final void pickMoveDestination(ArrayList list) {
        if (getActivity() != null) {
            ShareSelection.pendingAction = 2;
            ShareSelection.selectedFiles = list;
            requestStoragePermission(new BrowserActionHandler(this, 20));
        }
    }

    /**
     * Pending action 5 and the list are stored even when there is no host activity, since they are
     * set before the activity check.
     */
    public final void pickShareFolder(ArrayList list) {
        ShareSelection.pendingAction = 5;
        ShareSelection.selectedFiles = list;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Breadcrumb state is reset before each folder-picker launch so the picker starts from
            // a fresh path.
            BreadCrumbsUtil.clear();
            Intent intent = new Intent(activity, (Class<?>) ShareFolderPickerActivity.class);
            intent.putExtra("ACTION", 3);
            intent.putExtra("SELECT_MODE", 2);
            ActivityLauncher activityLauncher = this.folderPickerLauncher;
            // Stays null until onCreateView registers it, so a call made earlier launches nothing.
            if (activityLauncher != null) {
                activityLauncher.launch(intent, null);
            }
        }
    }

    /**
     * Storage access first (the host activity asks for it); the callback gets whether it was given.
     */
    public final void requestStoragePermission(Function1 callback) {
        FragmentActivity activity = getActivity();
        // With any host that is not a BaseActivity the request is dropped and the callback is
        // never invoked.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).requestStoragePermission(callback);
        }
    }

    /**
     * Cancelling a loading dialog stops the job it waits for (a download to open or to share).
     */
    private static void cancelJob(CoroutineJob job) {
        // The job is null when no download or share has started yet; cancel is called with no
        // cause.
        if (job != null) {
            job.cancel(null);
        }
    }

    public final ProgressDialogBinding getProgressBinding() {
        // The first call triggers inflation of the progress dialog layout; later calls return the
        // same binding.
        return (ProgressDialogBinding) this.progressBinding.getValue();
    }

    public final ProgressDialogBinding getSecondaryBinding() {
        return (ProgressDialogBinding) this.secondaryBinding.getValue();
    }

    /**
     * Import flow: sets pending action 4 but leaves ShareSelection.selectedFiles as it was, then
     * opens the folder picker with ACTION 4 and SELECT_MODE 1.
     */
    public final void pickImportFolder() {
        ShareSelection.pendingAction = 4;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BreadCrumbsUtil.clear();
            Intent intent = new Intent(activity, (Class<?>) ShareFolderPickerActivity.class);
            intent.putExtra("ACTION", 4);
            intent.putExtra("SELECT_MODE", 1);
            ActivityLauncher activityLauncher = this.folderPickerLauncher;
            if (activityLauncher != null) {
                activityLauncher.launch(intent, null);
            }
        }
    }

    /**
     * Called once in each onCreateView; the returned model becomes viewModel and feeds every
     * observer registered there.
     */
    public abstract EzSyncViewModel createViewModel();

    public final void openFullScreenPreview(List list, EzSyncFile ezSyncFile) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ArrayList arrayList = new ArrayList();
            // Only entries whose type is "file" go into the preview list; for [folderA, f1, f2]
            // with f2 tapped the list is [f1, f2] and POSITION is 1.
            for (Object obj : list) {
                if (Intrinsics.areEqual(((EzSyncFile) obj).getType(), "file")) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList<>(arrayList);
            // Gives -1 when the tapped entry is not a "file" entry or is missing from the list.
            int position = arrayList2.indexOf(ezSyncFile);
            ArrayList previousFiles = EzSyncFileCache.allFiles;
            // The full list and the filtered list are stored in static EzSyncFileCache fields,
            // together with the model's isBusy and viewMode, before the preview activity is
            // launched.
            EzSyncFileCache.allFiles = new ArrayList<>(list);
            EzSyncFileCache.files = arrayList2;
            EzSyncViewModel ezSyncViewModel = this.viewModel;
            if (ezSyncViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            EzSyncFileCache.isBusy = ezSyncViewModel.isBusy;
            EzSyncFileCache.viewMode = ezSyncViewModel.viewMode;
            Intent intent = new Intent();
            intent.setClass(activity, EzSyncFullScreenActivity.class);
            intent.putExtra("POSITION", position);
            ActivityLauncher activityLauncher = this.previewLauncher;
            if (activityLauncher != null) {
                activityLauncher.launch(intent, null);
            }
        }
    }

    public final void runTaskInBackground(int i, long j) {
        // The coroutine runs in a scope from the view lifecycle owner on the main dispatcher, and
        // the job is kept in taskJob.
        ContextScope scope = CoroutineScopes.lifecycleScope(getViewLifecycleOwner());
        DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
        this.taskJob = CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new FragmentCoroutine(this, j, i, null, 2), 2);
    }

    public final void openPicker(ArrayList list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The same list is written to both ShareSelection and EzSyncPickerCache before the
            // picker opens with ACTION 0; no pending action code is set here.
            ShareSelection.selectedFiles = list;
            EzSyncPickerCache.selectedFiles = list;
            Intent intent = new Intent(activity, (Class<?>) EzSyncPickerActivity.class);
            intent.putExtra("ACTION", 0);
            ActivityLauncher activityLauncher = this.pickerLauncher;
            if (activityLauncher != null) {
                activityLauncher.launch(intent, null);
            }
        }
    }

    /**
     * Empty hook; subclasses override the hooks they need, and this base calls none of them
     * itself.
     */
    public void onSelectionCleared() {
    }

    public void onSelectionChanged() {
    }

    public void onProgressChanged(int i) {
    }

    public void onFolderChanged(EzSyncFile ezSyncFile) {
        // Only rejects a null folder; does nothing else.
        Intrinsics.checkNotNullParameter(ezSyncFile, "folder");
    }

    public void onFilesRemoved(List list) {
        // Only rejects a null list; does nothing else.
        Intrinsics.checkNotNullParameter(list, "removedFileList");
    }

    public void onSortChanged(int i) {
    }

    public void onTransferStarted() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Launcher tags: restore 0, picker 1, copy 3, full screen 4, share 5, preview 6, folder
        // picker 7, import 8; tag 2 is the share-sheet cancel handler in showShareOptions.
        ResultContract contract = new ResultContract(3);
        this.restoreLauncher = ActivityLauncher.register(this, new EzSyncFragmentResultHandler(this, 0), contract);
        ResultContract contract2 = new ResultContract(3);
        this.pickerLauncher = ActivityLauncher.register(this, new EzSyncFragmentResultHandler(this, 1), contract2);
        ResultContract contract3 = new ResultContract(3);
        this.copyLauncher = ActivityLauncher.register(this, new EzSyncFragmentResultHandler(this, 3), contract3);
        ResultContract contract4 = new ResultContract(3);
        this.fullScreenLauncher = ActivityLauncher.register(this, new EzSyncFragmentResultHandler(this, 4), contract4);
        ResultContract contract5 = new ResultContract(3);
        this.shareLauncher = ActivityLauncher.register(this, new EzSyncFragmentResultHandler(this, 5), contract5);
        ResultContract contract6 = new ResultContract(3);
        this.previewLauncher = ActivityLauncher.register(this, new EzSyncFragmentResultHandler(this, 6), contract6);
        ResultContract contract7 = new ResultContract(3);
        this.folderPickerLauncher = ActivityLauncher.register(this, new EzSyncFragmentResultHandler(this, 7), contract7);
        ResultContract contract8 = new ResultContract(3);
        this.importLauncher = ActivityLauncher.register(this, new EzSyncFragmentResultHandler(this, 8), contract8);
        // The view model is created after the launchers and before any observer, since every
        // observe call below reads it.
        EzSyncViewModel createdViewModel = createViewModel();
        this.viewModel = createdViewModel;
        if (createdViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Each stream is observed with the view lifecycle owner, so LiveData stops delivering when
        // the view is destroyed; handler tags 0 to 18 are used here, 20 and 21 elsewhere in this
        // class.
        createdViewModel.emptyFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 0)));
        EzSyncViewModel ezSyncViewModel = this.viewModel;
        if (ezSyncViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel.listFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 10)));
        EzSyncViewModel ezSyncViewModel2 = this.viewModel;
        if (ezSyncViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel2.selectionFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 11)));
        EzSyncViewModel ezSyncViewModel3 = this.viewModel;
        if (ezSyncViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel3.errorFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 12)));
        EzSyncViewModel ezSyncViewModel4 = this.viewModel;
        if (ezSyncViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel4.sortFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 13)));
        EzSyncViewModel ezSyncViewModel5 = this.viewModel;
        if (ezSyncViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel5.searchFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 14)));
        EzSyncViewModel ezSyncViewModel6 = this.viewModel;
        if (ezSyncViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel6.filterFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 15)));
        EzSyncViewModel ezSyncViewModel7 = this.viewModel;
        if (ezSyncViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel7.pathFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 16)));
        EzSyncViewModel ezSyncViewModel8 = this.viewModel;
        if (ezSyncViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel8.selectedFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 17)));
        EzSyncViewModel ezSyncViewModel9 = this.viewModel;
        if (ezSyncViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel9.loadingFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 18)));
        EzSyncViewModel ezSyncViewModel10 = this.viewModel;
        if (ezSyncViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel10.menuFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 1)));
        EzSyncViewModel ezSyncViewModel11 = this.viewModel;
        if (ezSyncViewModel11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel11.dialogFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 2)));
        EzSyncViewModel ezSyncViewModel12 = this.viewModel;
        if (ezSyncViewModel12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel12.uploadFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 3)));
        EzSyncViewModel ezSyncViewModel13 = this.viewModel;
        if (ezSyncViewModel13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel13.downloadFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 4)));
        EzSyncViewModel ezSyncViewModel14 = this.viewModel;
        if (ezSyncViewModel14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel14.transferFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 5)));
        EzSyncViewModel ezSyncViewModel15 = this.viewModel;
        if (ezSyncViewModel15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel15.deleteFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 6)));
        EzSyncViewModel ezSyncViewModel16 = this.viewModel;
        if (ezSyncViewModel16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel16.renameFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 7)));
        EzSyncViewModel ezSyncViewModel17 = this.viewModel;
        if (ezSyncViewModel17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ezSyncViewModel17.connectionFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 8)));
        EzSyncViewModel ezSyncViewModel18 = this.viewModel;
        if (ezSyncViewModel18 != null) {
            ezSyncViewModel18.clipboardFlow.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BrowserActionHandler(this, 9)));
            // This base creates no view and returns null once all observers are in place.
            return null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    public void onTransferFinished() {
    }

    public void onRefresh() {
    }

    public void onTabChanged(int i) {
    }

    public void onPasteRequested() {
    }

    public void onDeleteRequested() {
    }

    public void onRenameRequested() {
    }

    public void onFileCreated(EzSyncFile ezSyncFile) {
        Intrinsics.checkNotNullParameter(ezSyncFile, "newFile");
    }

    public void onCreateFolderRequested() {
    }

    public void onResultReceived(int i, ArrayList arrayList, ArrayList arrayList2) {
    }

    public void onShareRequested() {
    }

    public void onDownloadRequested() {
    }

    public void onUploadRequested() {
    }

    public void onCancelRequested() {
    }

    public void onErrorReceived(int i) {
    }

    public final void openFile(EzSyncFile ezSyncFile, boolean z) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Video and audio are not downloaded: a stream URL is requested from the repository
            // and opened with the file name and a MIME type taken from the share extension.
            if (Intrinsics.areEqual(ezSyncFile.getFileType(), "FILE_TYPE_VIDEO") || Intrinsics.areEqual(ezSyncFile.getFileType(), "FILE_TYPE_AUDIO")) {
                EzSyncFileRepository fileTaskRepository = EzSyncFileRepository.getInstance(activity);
                EzSyncViewModel ezSyncViewModel = this.viewModel;
                if (ezSyncViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                String downloadUrl = fileTaskRepository.getDownloadUrl(ezSyncFile, ezSyncViewModel.isBusy);
                // Without a URL the request ends silently with no message.
                if (downloadUrl != null) {
                    String mimeType = FileUtils.Companion.getMimeType(ezSyncFile.getShareFileExtension());
                    FileUtils.Companion.openLinkWithTitle(activity, ezSyncFile.getName(), downloadUrl, mimeType);
                    return;
                }
                return;
            }
            // Files over 500 MB need confirmation before they are downloaded
            if (ezSyncFile.getSize() > 524288000) {
                // The limit is strict: exactly 524288000 bytes downloads at once, while 524288001
                // bytes waits for OK on the dialog, which then calls prepareFileDownload.
                DialogUtils.showMessageDialog(activity, getString(R.string.confirm), getString(R.string.msg_large_file), getString(R.string.ok), (dialog, which) -> prepareFileDownload(ezSyncFile, z));
            } else {
                prepareFileDownload(ezSyncFile, z);
            }
        }
    }

    public final void confirmDelete(List list) {
        EzSyncViewModel ezSyncViewModel = this.viewModel;
        if (ezSyncViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // The confirmation shows only when viewModel.isBusy is true; otherwise the call does
        // nothing.
        if (ezSyncViewModel.isBusy) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String title = getString(R.string.confirmation);
                String message = getString(R.string.msg_delete);
                String cancel = getString(R.string.cancel);
                String ok = getString(R.string.ok);
                // The list is cast to ArrayList, so callers must pass an ArrayList or the cast
                // throws.
                DialogUtils.showConfirmDialog(activity, title, true, message, cancel, ok, new ClickListener(6), new DialogChoiceListener(5, this, (ArrayList) list));
            }
        }
    }

    public final void showRenameDialog(EzSyncFile ezSyncFile) {
        Activity activity = getActivity();
        if (activity != null) {
            Dialog dialog = this.renameDialog;
            // Opens only when no rename dialog exists or the previous one has closed, so repeated
            // taps do not stack dialogs.
            if (dialog == null || !dialog.isShowing()) {
                View contentView = activity.findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
                String title = getString(R.string.title_rename);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Unlike the create-folder dialog, both FileNameCallback instances and the rename
                // handler receive the file being renamed.
                this.renameDialog = FileUtils.showInputDialog(activity, (ViewGroup) contentView, title, new DirectoryDeleteTask(7, this, ezSyncFile), new FragmentCallback(this, 2), new FileNameCallback(0, ezSyncFile), NameSanitizer.INSTANCE, new FileNameCallback(1, ezSyncFile), 256);
            }
        }
    }

    public final void restoreItems(ArrayList list) {
        Context context = getContext();
        if (context != null) {
            // Conflict mode 2 asks the user through confirmAction first; any other mode shows the
            // applying dialog and hands that mode straight to applyOverwritePolicy.
            int policy = SettingsHolder.Companion.getInstance(context).getConflictMode();
            if (policy == 2) {
                String title = getString(R.string.action_restore);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                confirmAction(title, new DirectoryDeleteTask(9, this, list));
                return;
            }
            String string = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showLoadingDialog(string);
            EzSyncViewModel ezSyncViewModel = this.viewModel;
            if (ezSyncViewModel != null) {
                ezSyncViewModel.applyOverwritePolicy(policy, list);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    public final void showShareOptions(List list) {
        ShareSheetDialogFragment shareSheetDialogFragment = new ShareSheetDialogFragment(list);
        // Selecting an entry goes to a MultiActionListener holding both the sheet and this
        // fragment; cancelling goes to the result handler with tag 2.
        shareSheetDialogFragment.onSelectListener = new MultiActionListener(0, shareSheetDialogFragment, this);
        shareSheetDialogFragment.onCancelListener = new EzSyncFragmentResultHandler(this, 2);
        // The sheet is shown on the child fragment manager, with the localized title as its tag.
        shareSheetDialogFragment.show(getChildFragmentManager(), getString(R.string.title_share_options));
    }

    public final void showProgressDialog(int i, long j) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The dialog is built only once, so its ProgressCancelListener keeps the i and j of
            // that first call; later calls update only the pid tag and the text.
            if (this.progressDialog == null) {
                this.progressDialog = DialogUtils.createProgressDialog(activity, null, getProgressBinding().root, getString(R.string.action_dialog_close), (dialog, which) -> dialog.dismiss(), getString(R.string.cancel), new ProgressCancelListener(this, i, j));
            }
            getProgressBinding().root.setTag(R.id.pid, Long.valueOf(j));
            String loading = getString(R.string.msg_loading);
            Intrinsics.checkNotNullExpressionValue(loading, "getString(...)");
            String message;
            // Code 4 shows the importing text, 5 the exporting text, and any other code an empty
            // message.
            if (i != 4) {
                if (i != 5) {
                    message = "";
                } else {
                    message = getString(R.string.msg_dialog_exporting, loading);
                }
            } else {
                message = getString(R.string.msg_dialog_importing, loading);
            }
            Intrinsics.checkNotNull(message);
            getProgressBinding().message.setText(message);
            // Each call resets the display to 0% of 100, hides the bar and shows the loading view
            // instead.
            getProgressBinding().percentText.setText("0%");
            getProgressBinding().progressBar.setMax(100);
            getProgressBinding().progressBar.setProgress(0);
            getProgressBinding().progressBar.setVisibility(8);
            getProgressBinding().loadingView.setVisibility(0);
            Dialog dialog = this.progressDialog;
            // Shown only when not already on screen, so a repeat call updates the text without
            // reopening the dialog.
            if (dialog != null && !dialog.isShowing()) {
                Dialog dialog2 = this.progressDialog;
                if (dialog2 != null) {
                    dialog2.show();
                }
            }
        }
    }

    public final void confirmAction(String str, ValueCallback callback) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The overwrite layout is inflated against the activity's content view; that binding
            // and the callback go to OverwriteChoiceListener, and str labels the confirming
            // button.
            OverwriteDialogBinding overwriteDialog = OverwriteDialogBinding.inflate(getLayoutInflater(), (ViewGroup) activity.findViewById(android.R.id.content));
            DialogUtils.showViewDialog(activity, getString(R.string.confirmation), overwriteDialog.root, getString(R.string.cancel), new ClickListener(7), str, new OverwriteChoiceListener(overwriteDialog, activity, callback, 0));
        }
    }

    public final void showSortOptions(ValueCallback callback) {
        Context context = getContext();
        // The sheet starts at the saved sort type, or at 0 when the fragment has no context.
        SortOptionsSheet sortDialog = new SortOptionsSheet(context != null ? SettingsHolder.Companion.getInstance(context).getSortType() : 0, false);
        sortDialog.setListener(new ObjectWrapper(5, callback));
        sortDialog.show(getChildFragmentManager(), getString(R.string.title_sort_by));
    }

    public final void enableStorageAccess() {
        FragmentActivity activity = getActivity();
        // Only a MainActivity host counts; with any other host, or none, nothing is stored.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity == null) {
            return;
        }
        SettingsHolder.Companion.getInstance(mainActivity).setTaskBadgeShown(true);
    }

    @Override
    public final void showConfirmDialog(int i, String str, Function0 listener) {
        // The loading dialog is dismissed first so the error message from EzSyncErrorMessages is
        // not hidden behind it.
        dismissLoadingDialog();
        EzSyncErrorMessages.INSTANCE.showError(getActivity(), i, str, null);
    }

    public final void showCreateFolderDialog() {
        Activity activity = getActivity();
        if (activity != null) {
            Dialog dialog = this.createFolderDialog;
            if (dialog == null || !dialog.isShowing()) {
                View contentView = activity.findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
                String title = getString(R.string.title_create_folder);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Same guard as the rename dialog, with no per-file callback and ClearTextAction
                // as the last handler.
                this.createFolderDialog = FileUtils.showInputDialog(activity, (ViewGroup) contentView, title, new BrowserActionHandler(this, 21), new FragmentCallback(this, 3), null, NameSanitizer.INSTANCE, ClearTextAction.INSTANCE, 288);
            }
        }
    }
}
