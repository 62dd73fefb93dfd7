/*
 * Shows the files of the static list EzSyncFileCache.files one per page in a ViewPager2 and runs
 * per-file actions on the page on screen: share, download, download-to, delete, move, rename, open
 * with another app, restore, export to a shared folder, and switching between original images and
 * thumbnails. Most file actions look up their file with
 * EzSyncViewModel.getFileAt(currentPosition), hand the work to the view model or to a picker
 * activity, and get the outcome back through the streams observed in onCreate. Static fields on
 * EzSyncFileCache, EzSyncPickerCache and ShareSelection carry selections and pending actions to
 * other screens and callbacks, so each must be written before the matching launch or permission
 * request. onCreate has to finish before any action runs, because binding, viewModel and adapter
 * are set only there.
 */
package com.velveza.aidata.plus.ezsync.fullsecreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Lazy;
import unnamed.Lazies;
import unnamed.FilePagerAdapter;
import unnamed.EzSyncFileCache;
import unnamed.MultiCallback;
import unnamed.SettingsHolder;
import unnamed.DialogUtils;
import unnamed.EzSyncPickerCache;
import unnamed.WindowInsetsHelper;
import unnamed.DirectoryDeleteTask;
import unnamed.PreviewFragment;
import unnamed.BackPressHandler;
import unnamed.BreadCrumbsUtil;
import unnamed.ShareSheetDialogFragment;
import unnamed.ShareSelection;
import unnamed.ContinuationAction;
import unnamed.DialogChoiceListener;
import unnamed.SyncRemoteState;
import unnamed.FileNameCallback;
import unnamed.HolderDecoration;
import com.velveza.aidata.plus.offline.NameSanitizer;
import unnamed.MainDispatcher;
import unnamed.OverwriteChoiceListener;
import unnamed.OverwriteDialogBinding;
import unnamed.PageChangeHandler;
import unnamed.ProgressDialogBinding;
import kotlin.jvm.functions.Function0;
import unnamed.ViewModelScopes;
import unnamed.WifiTransferSheetDialog;
import unnamed.MultiTypeHolder;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineDispatchers;
import unnamed.LaunchedCoroutineJob;
import unnamed.FilePreviewViewModel;
import unnamed.LoadingDialog;
import unnamed.WifiWarningListener;
import unnamed.InsetsListener;
import unnamed.FileUtils;
import unnamed.MultiActionListener;
import unnamed.EzSyncViewModel;
import unnamed.Intrinsics;
import unnamed.EzSyncErrorMessages;
import unnamed.LazyInitializer;
import unnamed.DispatchClickListener;
import unnamed.EzSyncEventHandler;
import unnamed.RequestHolder;
import unnamed.DialogAction;
import unnamed.ClickListener;
import unnamed.LauncherCallback;
import unnamed.ObserverAdapter;
import unnamed.AnimationEndListener;
import unnamed.FullScreenBinding;
import unnamed.LoadJob;
import unnamed.CoroutineScopes;
import unnamed.EzSyncFileRepository;
import unnamed.ValueCallback;

/**
 * Listens both to the bottom-bar buttons (onClick) and to the toolbar menu (onMenuItemClick);
 * several menu items share their handling with the buttons, for example share and the Wi-Fi-only
 * check before a download.
 */
public final class EzSyncFullScreenActivity extends BaseActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {

    public static final int DEFAULT_STATE;

    /**
     * binding, viewModel and adapter stay null until onCreate sets them; every later read checks
     * for null and throws an uninitialized-property exception instead of going on.
     */
    public FullScreenBinding binding;
    public EzSyncViewModel viewModel;
    public FilePagerAdapter adapter;
    public ActivityResultLauncher<Intent> movePickerLauncher;
    public ActivityResultLauncher<Intent> pickerLauncher;
    public ActivityResultLauncher<Intent> shareFolderPickerLauncher;
    /**
     * Index of the page on screen, first taken from the POSITION intent extra; the actions below
     * use it both with getFileAt and with the adapter's list.
     */
    public int currentPosition;
    public boolean systemBarsHidden;
    /**
     * Loading dialogs for the waits in downloadFile and openWithApp; each call builds a new dialog
     * and replaces the one stored before.
     */
    public LoadingDialog loadingDialog;
    public LoadingDialog openWithDialog;
    public LoadingDialog pendingDialog;
    /**
     * Kept so that the rename menu item can ignore taps while a rename dialog is already showing.
     */
    public AlertDialog renameDialog;
    public LoadingDialog confirmDialog;
    public LaunchedCoroutineJob taskHandle;
    /**
     * Built on the first getValue call, which getViewModelState makes; the initializer is given
     * this activity.
     */
    public final Lazy sharedModel = Lazies.lazy(new LazyInitializer(this, 0));

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void showError(int message, String description) {
        // Removes the progress indicator that applyFile and restoreFile show, so it does not stay
        // on screen behind the error dialog.
        hideProgress();
        EzSyncErrorMessages.INSTANCE.showError(this, message, description, null);
    }

    /**
     * Builds a cancellable loading dialog, asks the view model to sync this one file, then shows
     * the dialog; if onCreate has not set the view model, it throws before anything is shown.
     */
    public final void downloadFile(EzSyncFile file) {
        this.loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.msg_loading), getString(R.string.cancel), new DialogAction(this, 4));

        // The dialog is created and stored before syncFile is called, and it is shown only after
        // syncFile returns.
        EzSyncViewModel model = this.viewModel;
        if (model != null) {
            EzSyncViewModel.syncFile(model, file, false, 6);
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * Follows the same pattern as downloadFile, but shares fileList with the app described by
     * resolveInfo and stores its dialog in openWithDialog, so the two waits keep separate dialog
     * fields.
     */
    public final void openWithApp(ResolveInfo resolveInfo, List fileList) {
        this.openWithDialog = DialogUtils.createLoadingDialog(this, getString(R.string.msg_loading), getString(R.string.cancel), new DialogAction(this, 7));

        EzSyncViewModel model = this.viewModel;
        if (model != null) {
            EzSyncViewModel.shareFiles(model, fileList, resolveInfo);
            Dialog dialog = this.openWithDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * Works on the current file only, wrapped in a one-element list. A null or empty param sends
     * it to downloadAll; any other param goes to downloadFiles with the list. A missing file
     * returns before showProgress, so no progress is left showing.
     */
    public final void applyFile(String param) {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // getFileAt is static; the null check above only makes sure onCreate has run.
        EzSyncFile file = EzSyncViewModel.getFileAt(this.currentPosition);
        if (file == null) {
            return;
        }
        ArrayList list = new ArrayList<>();
        list.add(file);

        String string = getString(R.string.msg_applying);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showProgress(string);

        if (param == null || param.length() == 0) {
            EzSyncViewModel model = this.viewModel;
            if (model != null) {
                EzSyncViewModel.downloadAll(model, list);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }

        EzSyncViewModel model = this.viewModel;
        if (model != null) {
            model.downloadFiles(param, list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Finds the fragment of the page on screen by the tag "f" followed by the adapter's item id
     * for currentPosition, which is the tag scheme ViewPager2's FragmentStateAdapter uses for the
     * fragments it adds.
     */
    public final PreviewFragment getCurrentFragment() {
        try {
            FilePagerAdapter pagerAdapter = this.adapter;
            if (pagerAdapter != null) {
                long itemId = pagerAdapter.getItemId(this.currentPosition);
                FragmentManager fragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                Fragment found = fragmentManager.findFragmentByTag("f" + itemId);
                // A fragment that is found but is not a PreviewFragment counts as not found.
                return (PreviewFragment) (!(found instanceof PreviewFragment) ? null : found);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the lazily built sharedModel cast to ProgressDialogBinding; the first call creates
     * it.
     */
    public final ProgressDialogBinding getViewModelState() {
        return (ProgressDialogBinding) this.sharedModel.getValue();
    }

    public final void enterFullScreen() {
        // The flag is set before the bars are hidden and the fades start.
        this.systemBarsHidden = true;
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // hide the system bars
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // Bars hidden this way come back for a moment on an edge swipe and then hide again,
        // instead of staying visible.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // The current page is told about full screen as well; if its fragment cannot be found,
        // this step is skipped.
        PreviewFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onEnterFullScreen();
        }
        FullScreenBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The top and bottom bars fade to fully transparent over 200 ms; each fade has its own end
        // listener, 0 for the top bar and 1 for the bottom bar.
        b.topBar.animate().alpha(0.0F).setDuration(200L).setListener(new AnimationEndListener(this, 0));
        FullScreenBinding b1 = this.binding;
        if (b1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        b1.bottomBar.animate().alpha(0.0F).setDuration(200L).setListener(new AnimationEndListener(this, 1));
    }

    /**
     * Opens the current file outside this screen. Video and audio go to an external player by URL,
     * whatever their size; other files are downloaded first through downloadFile.
     */
    public final void openWithExternalApp() {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        final EzSyncFile file = EzSyncViewModel.getFileAt(this.currentPosition);
        if (file == null) {
            return;
        }
        String fileType = file.getFileType();
        if (Intrinsics.areEqual(fileType, "FILE_TYPE_VIDEO") || Intrinsics.areEqual(fileType, "FILE_TYPE_AUDIO")) {
            EzSyncFileRepository repository = EzSyncFileRepository.Companion.getInstance(this);
            EzSyncViewModel model = this.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // The URL depends on both the file and the view model's isBusy flag; a null URL makes
            // the tap do nothing.
            String url = repository.getDownloadUrl(file, model.isBusy);

            if (url != null) {
                // The MIME type comes from the file's share extension, not from its name.
                String mimeType = FileUtils.Companion.getMimeType(file.getShareFileExtension());
                FileUtils.Companion.openLinkWithTitle(this, file.getName(), url, mimeType);
            }
        } else if (file.getSize() > 524288000L) {
            DialogUtils.showConfirmDialog(this, getString(R.string.confirm), getString(R.string.msg_large_file), getString(R.string.ok),
                    new DialogChoiceListener(14, this, file));
        } else {
            // Smaller files download at once, behind the loading dialog.
            downloadFile(file);
        }
    }

    /**
     * Moves the file at position from the cache's files to its removedFiles, then updates the
     * pager and the title. If no files are left, it leaves the screen through the back dispatcher
     * instead.
     */
    public final void removeItem(int position) {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Only a position inside the cached list moves a file; the file is added to removedFiles
        // and removed from files by identity.
        if (position >= 0) {
            ArrayList files = EzSyncFileCache.files;
            if (position < (files != null ? files.size() : 0)) {
                EzSyncFile file = EzSyncViewModel.getFileAt(position);
                if (file != null) {
                    ArrayList removedFiles = EzSyncFileCache.removedFiles;
                    if (removedFiles != null) {
                        removedFiles.add(file);
                    }
                    ArrayList remainingFiles = EzSyncFileCache.files;
                    if (remainingFiles != null) {
                        remainingFiles.remove(file);
                    }
                }
            }
        }
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ArrayList files = EzSyncFileCache.files;
        // With nothing left to show, the back dispatcher runs, and the back callback added in
        // onCreate handles it.
        if (files == null || files.isEmpty()) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        FilePagerAdapter filePagerAdapter = this.adapter;
        if (filePagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // adapter.files is the same list object as EzSyncFileCache.files whenever that list was
        // non-null in onCreate, so the removal above is already in it; these calls only tell the
        // pager what changed.
        FilePagerAdapter notifier = filePagerAdapter;
        notifier.notifyItemRangeRemoved(position, 1);
        // Pages after the removed one move down by one and are rebound. For example, with 5 files
        // and position 2, files now holds 4, so size is 4 - 2 = 2, covering positions 2 and 3.
        int size = filePagerAdapter.files.size() - position;
        if (size > 0) {
            notifier.notifyItemRangeChanged(position, size, null);
        }
        filePagerAdapter.selectedIds.remove(position);
        FilePagerAdapter filePagerAdapter2 = this.adapter;
        if (filePagerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        EzSyncFile nextFile;
        // If the last page was removed, the title comes from the page before it. For example, with
        // 5 files and position 4, 4 files are left, 4 equals the size, and file 3 names the title.
        // Otherwise the file that moved into position does.
        if (position == filePagerAdapter2.files.size()) {
            if (this.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            nextFile = EzSyncViewModel.getFileAt(position - 1);
        } else {
            if (this.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            nextFile = EzSyncViewModel.getFileAt(position);
        }
        if (nextFile != null) {
            updateTitle(nextFile);
        }
    }

    /**
     * Shows progress, then passes mode and a one-element list of the current file to
     * applyOverwritePolicy. onMenuItemClick calls this directly for any conflict mode other than
     * 2.
     */
    public final void restoreFile(int mode) {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        final EzSyncFile file = EzSyncViewModel.getFileAt(this.currentPosition);
        if (file == null) {
            return;
        }
        String string = getString(R.string.msg_applying);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showProgress(string);

        ArrayList list = new ArrayList<>();
        list.add(file);
        EzSyncViewModel model = this.viewModel;
        if (model != null) {
            model.applyOverwritePolicy(mode, list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Refreshes the image-only menu items for whatever file is now at currentPosition; if there is
     * no file, both items are hidden.
     */
    public final void onCurrentFileUpdated() {
        if (this.viewModel != null) {
            updateMenuVisibility(EzSyncViewModel.getFileAt(this.currentPosition));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Shows message in a confirmation dialog whose body is the inflated overwrite layout. The
     * confirm listener gets that layout binding, this activity and callback together, and cancel
     * gets ClickListener(25).
     */
    public final void showConfirmation(String message, final ValueCallback callback) {
        final OverwriteDialogBinding dialogViewBinding = OverwriteDialogBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content));

        DialogUtils.showViewDialog(
                this,
                getString(R.string.confirmation),
                dialogViewBinding.root,
                getString(R.string.cancel),
                new ClickListener(25),
                message,
                new OverwriteChoiceListener(dialogViewBinding, this, callback, 7)
        );
    }

    /**
     * Reads the current file straight from the adapter's list instead of using getFileAt, and
     * returns if that list is empty. The share sheet gets a one-element list; its select listener
     * holds both the sheet and this activity.
     */
    public final void shareFile() {
        FilePagerAdapter filePagerAdapter = this.adapter;
        EzSyncFile itemToShare = null;
        if (filePagerAdapter != null) {
            int position = this.currentPosition;
            ArrayList items = filePagerAdapter.files;
            if (!items.isEmpty()) {
                itemToShare = (EzSyncFile) items.get(position);
            }
            if (itemToShare == null) {
                return;
            }

            ArrayList list = new ArrayList<>();
            list.add(itemToShare);

            ShareSheetDialogFragment sheet = new ShareSheetDialogFragment(list);
            sheet.onSelectListener = new MultiActionListener(9, sheet, this);
            sheet.onCancelListener = new LauncherCallback(this, 3);

            // The title string is passed to show as the fragment tag.
            sheet.show(getSupportFragmentManager(), getString(R.string.title_share_options));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    /**
     * For images exactly one of the two loading items is visible: with load-original on,
     * load_original_images is hidden and load_thumbnails_only is shown, and the other way round
     * when it is off. Any other type, or a null file, hides both.
     */
    public final void updateMenuVisibility(EzSyncFile file) {
        if (Intrinsics.areEqual(file != null ? file.getFileType() : null, "FILE_TYPE_IMAGE")) {
            boolean loadOriginal = SettingsHolder.Companion.getInstance(this).isLoadOriginalImages();

            FullScreenBinding b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Menu menu = b.toolbar.getMenu();
            // Each lookup allows for a missing menu or item, so a toolbar menu without either
            // entry is left as it is.
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.load_original_images);
                if (item != null) {
                    item.setVisible(!loadOriginal);
                }
            }

            FullScreenBinding b1 = this.binding;
            if (b1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Menu menu1 = b1.toolbar.getMenu();
            if (menu1 != null) {
                MenuItem item1 = menu1.findItem(R.id.load_thumbnails_only);
                if (item1 != null) {
                    item1.setVisible(loadOriginal);
                }
            }
        } else {
            FullScreenBinding b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Menu menu = b.toolbar.getMenu();
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.load_original_images);
                if (item != null) {
                    item.setVisible(false);
                }
            }

            FullScreenBinding b1 = this.binding;
            if (b1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Menu menu1 = b1.toolbar.getMenu();
            if (menu1 != null) {
                MenuItem item1 = menu1.findItem(R.id.load_thumbnails_only);
                if (item1 != null) {
                    item1.setVisible(false);
                }
            }
        }
    }

    /**
     * A null file leaves the current title unchanged; any file of another type sets an empty
     * title, so an earlier name does not stay on screen.
     */
    public final void updateTitle(EzSyncFile file) {
        String string;
        if (file != null) {
            String fileType = file.getFileType();
            // compiled string switch: only audio, image and video files show their name
            int hashCode = fileType.hashCode();
            // Each hash branch still calls equals, so a different type with a matching hash gets
            // an empty title.
            if (hashCode != 789257492) {
                if (hashCode != 796404377) {
                    if (hashCode == 808293817 && fileType.equals("FILE_TYPE_VIDEO")) {
                        string = file.getName();
                    } else {
                        string = "";
                    }
                } else {
                    if (fileType.equals("FILE_TYPE_IMAGE")) {
                        string = file.getName();
                    } else {
                        string = "";
                    }
                }
            } else {
                if (fileType.equals("FILE_TYPE_AUDIO")) {
                    string = file.getName();
                } else {
                    string = "";
                }
            }
            FullScreenBinding b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            b.toolbar.setTitle(string);
        }
    }

    /**
     * Chooses by the clicked view's id among share, download, delete and move. The bottom bar is
     * registered too, and a null view or any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;

        if (id == null || id != R.id.share) {
            if (id == null || id != R.id.download) {
                if (id == null || id != R.id.delete) {
                    if (id == null || id != R.id.move) {
                        return;
                    }
                    if (this.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }

                    // Move puts a one-file selection into the static
                    // EzSyncPickerCache.selectedFiles before the picker starts with ACTION 0; the
                    // result comes back through movePickerLauncher's callback.
                    final EzSyncFile file = EzSyncViewModel.getFileAt(this.currentPosition);
                    if (file != null) {
                        ArrayList list = new ArrayList<>();
                        list.add(file);
                        EzSyncPickerCache.selectedFiles = list;

                        Intent intent = new Intent(this, EzSyncPickerActivity.class);
                        intent.putExtra("ACTION", 0);

                        ActivityResultLauncher<Intent> launcher = movePickerLauncher;
                        // The launcher is null only before onCreate registers it; in that case the
                        // tap is dropped.
                        if (launcher != null) {
                            launcher.launch(intent);
                        }
                    }
                    return;
                } else {
                    EzSyncViewModel ezSyncViewModel = this.viewModel;
                    if (ezSyncViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }

                    // When isBusy is set (the same flag that picks the recycle-bin menu in
                    // onCreate), delete first asks the user; OK runs DialogAction(this, 1) and
                    // cancel runs ClickListener(22).
                    if (ezSyncViewModel.isBusy) {
                        DialogUtils.showChoiceDialog(
                                this,
                                getString(R.string.confirmation),
                                true,
                                getString(R.string.msg_delete),
                                getString(R.string.cancel),
                                getString(R.string.ok),
                                new ClickListener(22),
                                new DialogAction(this, 1)
                        );
                        return;
                    }

                    // Otherwise the loading indicator appears, and SyncRemoteState runs on the IO
                    // dispatcher in the view model's scope rather than in this activity's
                    // lifecycle scope.
                    BaseActivity.showLoading(this);

                    EzSyncViewModel model = this.viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }

                    // The recycle bin setting decides the question asked (EzSyncEventHandler 0).
                    CoroutineBuildersKt.launch(ViewModelScopes.of(model), CoroutineDispatchers.ioDispatcher, null, new SyncRemoteState(model, null, 0), 2);
                    return;
                }
            } else {
                Context applicationContext = getApplicationContext();

                // Without an application context the Wi-Fi check is skipped and the download goes
                // ahead.
                if (applicationContext != null) {
                    boolean wifiOnly = SettingsHolder.Companion.getInstance(applicationContext).isWifiOnly();
                    boolean wifiConnected = FileUtils.Companion.isWifiConnected(applicationContext);

                    // Only the combination of Wi-Fi-only on and no Wi-Fi connection stops here;
                    // what happens next is up to the listener given to the sheet.
                    if (wifiOnly && !wifiConnected) {
                        showWifiOnlyWarning(new WifiWarningListener(this, 1));
                        return;
                    }
                }

                // pendingAction is a static handoff read after the permission callback. 1 here; the
                // menu's download-to path uses 2.
                ShareSelection.pendingAction = 1;

                requestStoragePermission(new EzSyncEventHandler(this, 4));
                return;
            }
        } else {
            shareFile();
            return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters in this method: the view model and the cache lists come first, then the
        // binding and content view, the result launchers, the toolbar, the pager, the listeners,
        // and finally the observers.
        super.onCreate(savedInstanceState);

        // The same instance as a plain provider.get(class) call; it survives recreation.
        EzSyncViewModel model = new ViewModelProvider(this).get(FilePreviewViewModel.class);

        // The view model copies isBusy and viewMode from the static cache. removedFiles and
        // changedFiles are replaced with new lists on every creation, so removeItem always has a
        // list to add to.
        model.isBusy = EzSyncFileCache.isBusy;
        model.viewMode = EzSyncFileCache.viewMode;
        EzSyncFileCache.removedFiles = new ArrayList<>();
        EzSyncFileCache.changedFiles = new ArrayList<>();
        this.viewModel = model;

        // The binding must exist before any of the views below are reached through it.
        binding = FullScreenBinding.inflate(this.getLayoutInflater());
        setContentView(binding.root);

        // register for result callbacks
        this.movePickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherCallback(this, 0));
        this.pickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherCallback(this, 1));
        this.shareFolderPickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherCallback(this, 2));

        // LoadJob runs in the scope tied to this activity's lifecycle.
        CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(this), null, null, new LoadJob(this, null, 1), 3);

        FullScreenBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Toolbar toolbar = b.toolbar;
        InsetsListener toolbarInsets = new InsetsListener(7, 1);
        WindowInsetsHelper.setInsetsListener(toolbar, toolbarInsets);

        FullScreenBinding b2 = this.binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        WindowInsetsHelper.setInsetsListener(b2.bottomBar, new InsetsListener(13, 1));

        EzSyncViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // isBusy picks the recycle-bin menu. The choice is made before inflateMenu, which adds the
        // items to the toolbar's menu.
        int menuRes = vm.isBusy
                ? R.menu.menu_ez_sync_fullscreen_recycle_bin
                : R.menu.menu_ez_sync_fullscreen;

        FullScreenBinding b3 = this.binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        b3.toolbar.inflateMenu(menuRes);
        FullScreenBinding b4 = this.binding;
        if (b4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        b4.toolbar.setOnMenuItemClickListener(this);
        FullScreenBinding b5 = this.binding;
        if (b5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        b5.toolbar.setNavigationOnClickListener(new DispatchClickListener(9, this));

        Intent intent = this.getIntent();
        // A missing intent or extra starts at page 0, and a negative extra is raised to 0 before
        // it reaches the pager.
        int position = intent != null ? intent.getIntExtra("POSITION", 0) : 0;
        this.currentPosition = position;
        if (position < 0) {
            position = 0;
        }

        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ArrayList files = EzSyncFileCache.files;
        // The adapter shares the cache's list when there is one, so changes made through
        // EzSyncFileCache.files reach the pager. A null cache gives the adapter an empty list of
        // its own.
        ArrayList list = files == null ? new ArrayList<>() : files;
        this.adapter = new FilePagerAdapter(this, list);

        FullScreenBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ViewGroup pager = pagerBinding.viewPager;
        // ViewPager2 keeps its internal RecyclerView as its first child. If that child is missing,
        // this throws an IndexOutOfBoundsException with an index and size message.
        View childAt = pager.getChildAt(0);
        if (childAt == null) {
            throw new IndexOutOfBoundsException("Index: 0, Size: " + pager.getChildCount());
        }
        RecyclerView recyclerView = (RecyclerView) childAt;
        // One RequestHolder is shared by the insets callback and the item decoration, so both work
        // on the same object.
        RequestHolder requestHolder = new RequestHolder();
        WindowInsetsHelper.setInsetsListener(recyclerView, new MultiCallback(20, requestHolder));
        recyclerView.addItemDecoration(new HolderDecoration(requestHolder));

        FullScreenBinding pagerBinding2 = this.binding;
        if (pagerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ViewPager2 viewPager = pagerBinding2.viewPager;
        FilePagerAdapter pagerAdapter = this.adapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        viewPager.setAdapter(pagerAdapter);

        FullScreenBinding pagerBinding3 = this.binding;
        if (pagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Jumps to the starting page without animation.
        pagerBinding3.viewPager.setCurrentItem(position, false);

        FullScreenBinding pagerBinding4 = this.binding;
        if (pagerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Registered after the jump, so it is not relied on for the starting page; that page's
        // title and menu are set explicitly further down.
        pagerBinding4.viewPager.registerOnPageChangeCallback(new PageChangeHandler(1, this));

        // The screen opens with the system bars and both app bars hidden.
        this.enterFullScreen();

        FullScreenBinding pagerBinding5 = this.binding;
        if (pagerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // All five views share onClick, which chooses the action by view id.
        pagerBinding5.bottomBar.setOnClickListener(this);
        FullScreenBinding pagerBinding6 = this.binding;
        if (pagerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        pagerBinding6.shareButton.setOnClickListener(this);
        FullScreenBinding pagerBinding7 = this.binding;
        if (pagerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        pagerBinding7.downloadButton.setOnClickListener(this);
        FullScreenBinding pagerBinding8 = this.binding;
        if (pagerBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        pagerBinding8.deleteButton.setOnClickListener(this);
        FullScreenBinding pagerBinding9 = this.binding;
        if (pagerBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        pagerBinding9.moveButton.setOnClickListener(this);

        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Title and menu for the first page shown; both use currentPosition as read from the
        // intent.
        this.updateTitle(EzSyncViewModel.getFileAt(this.currentPosition));
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        this.updateMenuVisibility(EzSyncViewModel.getFileAt(this.currentPosition));

        FullScreenBinding pagerBinding10 = this.binding;
        if (pagerBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The bar's copy button (the share-folder viewer's "copy to EzSync") has no use here.
        View editButton = pagerBinding10.copyButton;
        editButton.setVisibility(View.GONE);
        FullScreenBinding pagerBinding11 = this.binding;
        if (pagerBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View moveButton = pagerBinding11.moveButton;
        EzSyncViewModel vm2 = this.viewModel;
        if (vm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Move is hidden in the recycle bin; copy is always hidden.
        moveButton.setVisibility(!vm2.isBusy ? View.VISIBLE : View.GONE);

        EzSyncViewModel vm3 = this.viewModel;
        if (vm3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Each stream is observed with this activity as lifecycle owner and gets its own
        // EzSyncEventHandler wrapped in an ObserverAdapter.
        vm3.listFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 5)));
        EzSyncViewModel vm4 = this.viewModel;
        if (vm4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm4.emptyFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 11)));
        EzSyncViewModel vm5 = this.viewModel;
        if (vm5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // A download's queued count (ItemCountEmitter 0) or its failure (SettingsCollector 0).
        vm5.searchFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 12)));
        EzSyncViewModel vm6 = this.viewModel;
        if (vm6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm6.filterFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 13)));
        EzSyncViewModel vm7 = this.viewModel;
        if (vm7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm7.pathFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 14)));
        // Kind 15 has no channel (an opened file comes on pathFlow, kind 14).
        EzSyncViewModel vm9 = this.viewModel;
        if (vm9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm9.loadingFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 0)));
        EzSyncViewModel vm10 = this.viewModel;
        if (vm10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm10.transferFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 1)));
        EzSyncViewModel vm11 = this.viewModel;
        if (vm11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm11.connectionFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 2)));
        EzSyncViewModel vm12 = this.viewModel;
        if (vm12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm12.errorFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 3)));
        EzSyncViewModel vm13 = this.viewModel;
        if (vm13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm13.clipboardFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 7)));
        EzSyncViewModel vm14 = this.viewModel;
        if (vm14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm14.deleteFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 9)));
        EzSyncViewModel vm15 = this.viewModel;
        if (vm15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // The export polls' answers (ExportProgressPoll, ExportCancelListener).
        vm15.selectedFlow.observe(this, new ObserverAdapter(6, new EzSyncEventHandler(this, 10)));

        // Added here and removed in onDestroy, so the settings listener lasts as long as the
        // activity.
        SettingsHolder.Companion.getInstance(this).addListener(this);
        // Back presses, including the one removeItem sends when the list empties, go through this
        // handler while the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));
    }

    /**
     * The Wi-Fi-only setting is on and the phone is on mobile data: the sheet asks whether to wait
     * for Wi-Fi or turn the setting off; either way the transfer then goes on (as
     * BaseFragment.confirmMobileNetwork does for the tabs).
     */
    public final void showWifiOnlyWarning(Function0 transfer) {
        // The transfer callback and this activity go into the sheet's listener together; the
        // mobile-data title string is the sheet's fragment tag.
        WifiTransferSheetDialog wifiTransferSheetDialog = new WifiTransferSheetDialog();
        wifiTransferSheetDialog.listener = new MultiTypeHolder(5, this, transfer);
        wifiTransferSheetDialog.show(getSupportFragmentManager(), getString(R.string.transfer_title_mobile_data_transfers));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Pairs with addListener in onCreate.
        SettingsHolder.Companion.getInstance(this).removeListener(this);
    }

    /**
     * Every branch returns false, including unknown ids and a null item. Share, open_with and
     * restore reuse the methods above, and the download_to branch repeats the Wi-Fi check from
     * onClick.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Integer id = item != null ? Integer.valueOf(item.getItemId()) : null;

        if (id == null || !id.equals(R.id.share)) {
            SettingsHolder.Companion settingsStore = SettingsHolder.Companion;

            if (id == null || !id.equals(R.id.download_to)) {
                if (id == null || !id.equals(R.id.rename)) {
                    if (id == null || !id.equals(R.id.open_with)) {
                        if (id != null && id.equals(R.id.restore)) {
                            Context context = this.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

                            // Conflict mode 2 asks the user first through showConfirmation; any
                            // other value goes straight to restoreFile. For example, a stored mode
                            // of 0 restores at once with mode 0.
                            int restoreMode = settingsStore.getInstance(context).getConflictMode();

                            if (restoreMode == 2) {
                                String title = this.getString(R.string.action_restore);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

                                showConfirmation(title, new EzSyncEventHandler(this, 8));
                                return false;
                            } else {
                                restoreFile(restoreMode);
                                return false;
                            }
                        } else {
                            if (id == null || !id.equals(R.id.export_to_shared_folder)) {
                                if (id != null && id.equals(R.id.load_original_images)) {
                                    // A change of image loading mode is confirmed in a dialog
                                    // first; OK runs DialogAction(this, 3) here and
                                    // DialogAction(this, 5) for the thumbnails-only item below.
                                    DialogUtils.showChoiceDialog(
                                            this,
                                            this.getString(R.string.fullscreen_title_load_original_images),
                                            true,
                                            this.getString(R.string.fullscreen_msg_load_original_images_explain),
                                            this.getString(R.string.action_cancel),
                                            this.getString(R.string.action_ok),
                                            new ClickListener(24),
                                            new DialogAction(this, 3)
                                    );
                                    return false;
                                } else if (id != null && id.equals(R.id.load_thumbnails_only)) {
                                    DialogUtils.showChoiceDialog(
                                            this,
                                            this.getString(R.string.fullscreen_load_thumbnails_only),
                                            true,
                                            this.getString(R.string.fullscreen_msg_load_thumbnails_only_explain),
                                            this.getString(R.string.action_cancel),
                                            this.getString(R.string.action_ok),
                                            new ClickListener(24),
                                            new DialogAction(this, 5)
                                    );
                                    return false;
                                } else {
                                    return false;
                                }
                            } else {
                                if (this.viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                    throw null;
                                }

                                EzSyncFile file = EzSyncViewModel.getFileAt(this.currentPosition);

                                if (file != null) {
                                    ArrayList list = new ArrayList<>();
                                    list.add(file);

                                    // The selection goes into the static
                                    // ShareSelection.selectedFiles, and the breadcrumbs are
                                    // cleared, before the share-folder picker starts with ACTION 3
                                    // and SELECT_MODE 2.
                                    ShareSelection.selectedFiles = list;

                                    BreadCrumbsUtil.clear();

                                    Intent intent = new Intent(this, ShareFolderPickerActivity.class);

                                    intent.putExtra("ACTION", 3);
                                    intent.putExtra("SELECT_MODE", 2);

                                    ActivityResultLauncher<Intent> launcher = this.shareFolderPickerLauncher;
                                    if (launcher != null) {
                                        launcher.launch(intent);
                                        return false;
                                    }

                                    return false;
                                } else {
                                    return false;
                                }
                            }
                        }
                    } else {
                        openWithExternalApp();
                        return false;
                    }
                } else {
                    boolean visible = false;
                    // A tap while a rename dialog is already showing is ignored; a missing file
                    // also falls through to return false.
                    Dialog dialog = this.renameDialog;

                    if (dialog != null) {
                        visible = dialog.isShowing();
                    }

                    if (!visible) {
                        if (this.viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }

                        EzSyncFile file = EzSyncViewModel.getFileAt(this.currentPosition);

                        if (file != null) {
                            FullScreenBinding binding = this.binding;
                            if (binding != null) {
                                ConstraintLayout dialogView = binding.root;
                                Intrinsics.checkNotNullExpressionValue(dialogView, "getRoot(...)");

                                String title = this.getString(R.string.title_rename);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

                                // The input dialog is built on the screen's root layout with the
                                // rename title. The file is passed to the confirm action and to
                                // both FileNameCallbacks, and the returned dialog is kept for the
                                // showing check above.
                                renameDialog = FileUtils.showInputDialog(
                                        this,
                                        dialogView,
                                        title,
                                        new DirectoryDeleteTask(24, this, file),
                                        new LazyInitializer(this, 1),
                                        new FileNameCallback(0, file),
                                        NameSanitizer.INSTANCE,
                                        new FileNameCallback(1, file),
                                        256
                                );
                                return false;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                    }

                }

                return false;
            } else {
                Context context = this.getApplicationContext();

                // Same Wi-Fi-only check as the bottom-bar download; here the sheet gets
                // WifiWarningListener(this, 2), and the permission request uses
                // EzSyncEventHandler(this, 6).
                if (context != null) {
                    boolean wifiOnly = settingsStore.getInstance(context).isWifiOnly();
                    boolean wifiConnected = FileUtils.Companion.isWifiConnected(context);

                    if (wifiOnly && !wifiConnected) {
                        showWifiOnlyWarning(new WifiWarningListener(this, 2));
                        return false;
                    }
                }

                ShareSelection.pendingAction = 2;

                requestStoragePermission(new EzSyncEventHandler(this, 6));
                return false;
            }
        } else {
            shareFile();
            return false;
        }
    }
}
