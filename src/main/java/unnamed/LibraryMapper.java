/*
 * Routes many UI callbacks through one Function1: each instance pairs an integer kind with a host
 * fragment or activity, and invoke sends its argument to the branch for that kind. The branches
 * handle paging load states, image-load progress, action results, a new folder name, a sort
 * choice, a restore flag and a finished path reload, and update the host's bindings, adapters,
 * view models or preferences. Every branch that returns gives back Unit.INSTANCE, and any
 * exception, checked or not, leaves invoke unchanged through sneakyThrow. Instances share no state
 * with each other except the static FileBackupConfig field written by kind 23 and the preferences
 * written by kinds 16 and 29.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.LauncherActivity;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.content.Context;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import com.velveza.connection.kt.VelvezaConnectionException;

import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;
import com.velveza.aidata.plus.utilities.exception.CreateCacheException;
import com.velveza.exception.StorageNotEnoughException;
import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose behaviour is chosen by kind. target is cast to a different type in each
 * branch, so a kind paired with the wrong target type throws ClassCastException. Kinds 14 and 15 are the EzSync
 * list's and picker's load states, 11 the share-folder still-image page's load; the other app kinds wait in LibraryMapperPendingCases for their hosts; a kind with no branch here throws.
 */
public final class LibraryMapper implements Function1 {
    /**
     * Chooses the switch branch in invoke. It is fixed at construction, so one instance always
     * runs the same branch.
     */
    public final int kind;
    /**
     * The host the branch acts on. Each branch casts it to its own host type before it reads the
     * argument.
     */
    public final Object target;

    /**
     * Takes both values without checking them. An unknown kind or a mismatched target only fails
     * when invoke runs.
     */
    public LibraryMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every Throwable raised below is caught and rethrown as the same object. This includes
        // the default branch's IllegalArgumentException, ClassCastExceptions and binding-access
        // errors, so callers see the original exception type.
        try {
            switch (this.kind) {
                // Kind 15 shows the picker's paging refresh state in its swipe spinner. On error
                // it also opens a dialog.
                case 15: {
                    EzSyncPickerFragment ezSyncPickerFragment = (EzSyncPickerFragment) this.target;
                    CombinedLoadStates loadStates2 = (CombinedLoadStates) obj;
                    // A null argument throws here, before any view is touched.
                    Intrinsics.checkNotNullParameter(loadStates2, "it");
                    // Only the refresh state is read. Append and prepend states never change the
                    // spinner.
                    LoadState loadState3 = loadStates2.getRefresh();
                    if (loadState3 instanceof LoadState.NotLoading) {
                        EzSyncPickerListBinding shareFolderListBinding6 = ezSyncPickerFragment.binding;
                        // A null binding means the host's view is not there, and this throws
                        // UninitializedPropertyAccessException. The binding is checked again
                        // before each use because each use reads the field anew.
                        if (shareFolderListBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        shareFolderListBinding6.refreshLayout.setRefreshing(false);
                    } else if (loadState3 instanceof LoadState.Loading) {
                        EzSyncPickerListBinding shareFolderListBinding7 = ezSyncPickerFragment.binding;
                        if (shareFolderListBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        shareFolderListBinding7.refreshLayout.setRefreshing(true);
                        EzSyncPickerListBinding shareFolderListBinding8 = ezSyncPickerFragment.binding;
                        if (shareFolderListBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // 8 is View.GONE. The empty view is hidden while a load runs, and this
                        // branch never makes it visible again.
                        shareFolderListBinding8.emptyView.root.setVisibility(8);
                    } else {
                        // NotLoading, Loading and Error are handled. Any other LoadState subclass
                        // throws NoWhenBranchMatchedException.
                        if (!(loadState3 instanceof LoadState.Error)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        EzSyncPickerListBinding shareFolderListBinding9 = ezSyncPickerFragment.binding;
                        if (shareFolderListBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        shareFolderListBinding9.refreshLayout.setRefreshing(false);
                        // The error is cast to the connection exception type, so a paging error of
                        // any other type throws ClassCastException at this point.
                        VelvezaConnectionException e3 = (VelvezaConnectionException) ((LoadState.Error) loadState3).getError();
                        // The dialog gets the exception's errorCode and message, with null as its
                        // third argument.
                        ezSyncPickerFragment.showConfirmDialog(e3.errorCode, e3.getMessage(), null);
                    }
                    return Unit.INSTANCE;
                }
                // kind 14: the EzSync list's load states (EzSyncFileListFragment): the spinner, the
                // empty-folder view, a load error shown; then the host's listener (its StateObserver)
                case 14: {
                    EzSyncFileListFragment ezSyncFileListFragment = (EzSyncFileListFragment) this.target;
                    CombinedLoadStates loadStates = (CombinedLoadStates) obj;
                    Intrinsics.checkNotNullParameter(loadStates, "it");
                    LoadState loadState2 = loadStates.getRefresh();
                    // Unlike kind 15, the binding is read and checked once, before the state is
                    // examined. A missing binding therefore throws even for an Error state.
                    EzSyncFileListBinding listBinding = ezSyncFileListFragment.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    if (loadState2 instanceof LoadState.NotLoading) {
                        listBinding.swipeRefresh.setRefreshing(false);
                        // The empty view becomes visible (0) only when the list model has no
                        // items. For example, 0 items shows it and 3 items hide it (8).
                        listBinding.emptyView.root.setVisibility(ezSyncFileListFragment.getListModel().getItemCount() <= 0 ? 0 : 8);
                    } else if (loadState2 instanceof LoadState.Loading) {
                        listBinding.swipeRefresh.setRefreshing(true);
                        listBinding.emptyView.root.setVisibility(8);
                    } else {
                        if (!(loadState2 instanceof LoadState.Error)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        listBinding.swipeRefresh.setRefreshing(false);
                        VelvezaConnectionException e2 = (VelvezaConnectionException) ((LoadState.Error) loadState2).getError();
                        ezSyncFileListFragment.showConfirmDialog(e2.errorCode, e2.getMessage(), null);
                    }
                    // The listener is told after the views are updated, for every state, errors
                    // included. It is skipped when none is set.
                    LoadStateListener stateObserver = ezSyncFileListFragment.loadStateListener;
                    if (stateObserver != null) {
                        stateObserver.onLoadStateChanged(loadStates);
                    }
                    return Unit.INSTANCE;
                }
                // kind 4: the share-folder picker's create-folder dialog: make the folder named
                case 4: {
                    // Kind 4 receives the folder name the user typed, as a String. A null name
                    // throws at the next check.
                    ShareFolderPickerActivity shareFolderPickerActivity = (ShareFolderPickerActivity) this.target;
                    String newFolderName = (String) obj;
                    Intrinsics.checkNotNullParameter(newFolderName, "name");
                    String msg = shareFolderPickerActivity.getString(R.string.msg_applying);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                    // The loading indicator is shown before createFolder is asked. This branch
                    // never hides it.
                    shareFolderPickerActivity.showLoading(msg);
                    // If the view model is not set, this throws after the loading indicator is
                    // already showing.
                    ShareFolderBaseViewModel viewModel = shareFolderPickerActivity.mViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    viewModel.createFolder(newFolderName);
                    return Unit.INSTANCE;
                }
        // kind 29 (the first commit's default): LauncherActivity's step after the Block Store restore
                case 29: {
                    // Kind 29 receives a Boolean. A null argument throws NullPointerException when
                    // it is unboxed.
                    LauncherActivity launcherActivity = (LauncherActivity) this.target;
                    boolean booleanValue = (Boolean) obj;
                    int code = LauncherActivity.DEFAULT_CODE;
                    // When the flag is true, two stored flags are cleared: ShouldShow in the GDPR
                    // preferences file and KEY_INSTRUCTION in the app settings.
                    if (booleanValue) {
                        SharedPreferences sharedpreferences = launcherActivity.getSharedPreferences("GDPR", 0);
                        Intrinsics.checkNotNull(sharedpreferences);
                        SharedPreferences.Editor edit = sharedpreferences.edit();
                        edit.putBoolean("ShouldShow", false);
                        // commit writes synchronously on this thread. The settings write below
                        // uses apply, which returns before the write is done.
                        edit.commit();
                        // Each link of the settings chain is null-checked. A null at any step
                        // skips only that write.
                        SharedPreferences sharedPreferences2 = SettingsHolder.Companion.getInstance(launcherActivity).preferences;
                        if (sharedPreferences2 != null) {
                            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                            if (edit2 != null) {
                                SharedPreferences.Editor putBoolean = edit2.putBoolean("KEY_INSTRUCTION", false);
                                if (putBoolean != null) {
                                    putBoolean.apply();
                                }
                            }
                        }
                    }
                    // Without an application context, the GDPR step runs directly.
                    Context applicationContext = launcherActivity.getApplicationContext();
                    if (applicationContext != null) {
                        PackageManager pm = applicationContext.getPackageManager();
                        // Probes whether the named package is installed. If it is missing,
                        // NameNotFoundException sends the flow to the GDPR step and the branch
                        // returns.
                        try {
                            pm.getPackageInfo("com.velveza.aidata.phone", 1);
                        } catch (PackageManager.NameNotFoundException e4) {
                            launcherActivity.showGdprIfNeeded();
                            return Unit.INSTANCE;
                        }
                        // When the package is present, the installer task runs on a new plain
                        // thread, reporting to a LauncherResultCallback. showGdprIfNeeded is not
                        // called on this path.
                        Installer installer = Installer.getInstance();
                        Context applicationContext2 = launcherActivity.getApplicationContext();
                        LauncherResultCallback launcherResultCallback = new LauncherResultCallback(launcherActivity, 0);
                        Context context3 = applicationContext2.getApplicationContext();
                        TaskRunnable task = new TaskRunnable(installer, context3, launcherResultCallback);
                        new Thread(task).start();
                        return Unit.INSTANCE;
                    }
                    launcherActivity.showGdprIfNeeded();
                    return Unit.INSTANCE;
                }
                // The still-image page's load (ShareFolderPreviewFragment's hiddenState).
                case 11: {
                    // Kind 11 receives one of LoadSuccess, LoadProgress or LoadFailure. Any other
                    // value throws NoWhenBranchMatchedException.
                    ShareFolderPreviewFragment shareFolderPreviewFragment = (ShareFolderPreviewFragment) this.target;
                    Object loadState = obj;
                    if (loadState instanceof LoadSuccess) {
                        // On success, the placeholder text switches to the buffering message
                        // before the file is handed to the image view.
                        String msg2 = shareFolderPreviewFragment.getString(R.string.fullscreen_msg_image_buffering_and_block_alignment);
                        Intrinsics.checkNotNullExpressionValue(msg2, "getString(...)");
                        ShareFolderPreviewBinding itemBinding2 = shareFolderPreviewFragment.binding;
                        if (itemBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        itemBinding2.placeholderText.setText(msg2);
                        ShareFolderPreviewBinding itemBinding3 = shareFolderPreviewFragment.binding;
                        if (itemBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The load is skipped only when the image is already loaded and its source
                        // is set. For example, a loaded image whose sourceSet is false is loaded
                        // again.
                        if (itemBinding3.imageView.isImageLoaded()) {
                            ShareFolderPreviewBinding itemBinding4 = shareFolderPreviewFragment.binding;
                            if (itemBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (itemBinding4.imageView.sourceSet) {
                                return Unit.INSTANCE;
                            }
                        }
                        // The success data is cast to File. Data of another type throws
                        // ClassCastException.
                        Object obj2 = ((LoadSuccess) loadState).data;
                        // A file that no longer exists on disk becomes null, so nothing is loaded
                        // and the buffering text stays.
                        File file = (File) (!((File) obj2).exists() ? null : obj2);
                        if (file != null) {
                            ShareFolderPreviewBinding itemBinding5 = shareFolderPreviewFragment.binding;
                            if (itemBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            VelvezaSubsamplingScaleImageView.loadImage(itemBinding5.imageView, file);
                        }
                    } else if (loadState instanceof LoadProgress) {
                        int i4 = ((LoadProgress) loadState).percent;
                        String msg2;
                        // At 100 percent or more the decoding message is shown. Below that the
                        // loading text gets the percent appended, so 42 gives "<loading text>
                        // (42%)".
                        if (i4 >= 100) {
                            msg2 = shareFolderPreviewFragment.getString(R.string.fullscreen_msg_decoding_or_converting_image);
                        } else {
                            msg2 = shareFolderPreviewFragment.getString(R.string.fullscreen_msg_loading_original_image) + " (" + i4 + "%)";
                        }
                        Intrinsics.checkNotNull(msg2);
                        ShareFolderPreviewBinding itemBinding5 = shareFolderPreviewFragment.binding;
                        if (itemBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        itemBinding5.placeholderText.setText(msg2);
                        ShareFolderPreviewBinding itemBinding6 = shareFolderPreviewFragment.binding;
                        if (itemBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 0 is View.VISIBLE. Progress always makes the placeholder text visible.
                        itemBinding6.placeholderText.setVisibility(0);
                    } else {
                        if (!(loadState instanceof LoadFailure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // On failure, the placeholder is shown, its text is hidden and the error
                        // goes out through showMessage instead.
                        shareFolderPreviewFragment.showPlaceholder();
                        ShareFolderPreviewBinding itemBinding7 = shareFolderPreviewFragment.binding;
                        if (itemBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        itemBinding7.placeholderText.setVisibility(8);
                        Throwable exc = ((LoadFailure) loadState).error;
                        String msg2;
                        // The checks run in order: storage shortage, then cache creation. Anything
                        // else, a null error included since instanceof is false for null, gets the
                        // unsupported-format message.
                        if (exc instanceof StorageNotEnoughException) {
                            msg2 = shareFolderPreviewFragment.getString(R.string.error_no_enough_storage);
                        } else if (exc instanceof CreateCacheException) {
                            msg2 = shareFolderPreviewFragment.getString(R.string.error_unable_to_create_image_cache);
                        } else {
                            msg2 = shareFolderPreviewFragment.getString(R.string.error_decoding_is_not_supported_on_this_image_format);
                        }
                        Intrinsics.checkNotNull(msg2);
                        // showMessage's return value replaces whatever pageListener held before.
                        shareFolderPreviewFragment.pageListener = shareFolderPreviewFragment.showMessage(msg2);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    // Kind 17 puts the file's name on the host's name view. Results other than
                    // ActionSuccess are ignored.
                    EzSyncFileFragment ezSyncFileFragment = (EzSyncFileFragment) this.target;
                    ActionResult actionResult3 = (ActionResult) obj;
                    if (actionResult3 instanceof ActionSuccess) {
                        // The success data is cast to EzSyncFile. Data of another type throws
                        // ClassCastException.
                        String name = ((EzSyncFile) ((ActionSuccess) actionResult3).data).getName();
                        ShareFolderFileBinding fileNameBinding = ezSyncFileFragment.binding;
                        if (fileNameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fileNameBinding.name.setText(name);
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    // Kind 18 follows the same steps as kind 17, with FullScreenFileFragment as
                    // the host.
                    FullScreenFileFragment fullScreenFileFragment = (FullScreenFileFragment) this.target;
                    ActionResult actionResult4 = (ActionResult) obj;
                    if (actionResult4 instanceof ActionSuccess) {
                        String name = ((EzSyncFile) ((ActionSuccess) actionResult4).data).getName();
                        ShareFolderFileBinding fileNameBinding = fullScreenFileFragment.binding;
                        if (fileNameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fileNameBinding.name.setText(name);
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    FilePathManagerActivity filePathManagerActivity = (FilePathManagerActivity) this.target;
                    // The argument must be Unit or null. Any other value throws
                    // ClassCastException.
                    Unit it4 = (Unit) obj;
                    LocalPathAdapter localPathAdapter = filePathManagerActivity.adapter;
                    if (localPathAdapter != null) {
                        // Selection mode ends and the loading indicator is hidden whether or not
                        // any paths are loaded.
                        localPathAdapter.setSelectionMode(false);
                    }
                    filePathManagerActivity.hideLoading();
                    Set links = FileBackupConfig.paths;
                    HashMap remoteNames = filePathManagerActivity.getViewModel().remoteNameMap;
                    // A null map throws here, before the static field is written.
                    Intrinsics.checkNotNullParameter(remoteNames, "<set-?>");
                    // The view model's map object itself is stored in the static config field, so
                    // the config and the view model now point at the same map.
                    FileBackupConfig.remoteFolderNameMap = remoteNames;
                    Set set = FileBackupConfig.paths;
                    // With no path set, the toolbar menu and the adapter are left as they were.
                    if (set != null) {
                        PathManagerBinding listItemBinding = filePathManagerActivity.binding;
                        if (listItemBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Menu menu = ((Toolbar) listItemBinding.toolbar).getMenu();
                        if (menu != null) {
                            MenuItem findItem = menu.findItem(R.id.more);
                            if (findItem != null) {
                                // The More item is visible only when at least one path exists. For
                                // example, an empty set hides it and two paths show it.
                                findItem.setVisible(!((Collection) set).isEmpty());
                            }
                        }
                        LocalPathAdapter localPathAdapter2 = filePathManagerActivity.adapter;
                        if (localPathAdapter2 != null) {
                            // The set is turned into a list at this moment, in the set's iteration
                            // order.
                            List items = CollectionsKt.toList((Iterable) set);
                            ArrayList missingFolderList = filePathManagerActivity.getViewModel().missingFolderList;
                            HashMap remoteNameMap = filePathManagerActivity.getViewModel().remoteNameMap;
                            Intrinsics.checkNotNullParameter(missingFolderList, "missingFolderList");
                            Intrinsics.checkNotNullParameter(remoteNameMap, "remoteNameMap");
                            // The adapter's fields are replaced directly: the folders in
                            // missingFolderList become its disabledItems. notifyDataSetChanged
                            // then redraws every row.
                            localPathAdapter2.items = items;
                            localPathAdapter2.disabledItems = missingFolderList;
                            localPathAdapter2.remoteNames = remoteNameMap;
                            localPathAdapter2.notifyDataSetChanged();
                        }
                    }
                    return Unit.INSTANCE;
                }
                // The EzSync search screen's sort sheet: the picked sort is kept and the list loaded again.
                case 16: {
                    EzSyncSearchFragment ezSyncSearchFragment = (EzSyncSearchFragment) this.target;
                    // Kind 16 receives the chosen sort type as an Integer. A null argument throws
                    // NullPointerException when it is unboxed.
                    int intValue = (Integer) obj;
                    Context context = ezSyncSearchFragment.getContext();
                    // When the fragment has no context, neither the sort is saved nor the list
                    // reloaded.
                    if (context != null) {
                        // The sort is saved before loadFiles is called. It is saved even when no
                        // list fragment is attached.
                        SettingsHolder.Companion.getInstance(context).setSortType(intValue);
                        EzSyncFileListFragment ezSyncFileListFragment2 = ezSyncSearchFragment.fileListFragment;
                        if (ezSyncFileListFragment2 != null) {
                            ezSyncFileListFragment2.loadFiles();
                        }
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // The message carries the kind, so an instance built with kind 7 fails with
                    // "unknown LibraryMapper kind 7".
                    throw new IllegalArgumentException("unknown LibraryMapper kind " + this.kind);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // caught object itself is what propagates.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased at run time,
        // so a checked exception passes through with no throws clause and no wrapping.
        throw (T) thrown;
    }
}
