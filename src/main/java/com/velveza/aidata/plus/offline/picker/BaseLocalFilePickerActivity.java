/*
 * Abstract base activity for picking local files or folders: a breadcrumb bar holds the current
 * location, a RecyclerView lists that folder's entries, and a bottom bar confirms the selection.
 * onCreate builds the views, starts observing the FilePickerViewModel and loads the folder named
 * by the last breadcrumb. refreshFileList asks the ViewModel to load that folder, and the list
 * observer passes the result to showFiles, which hands it to the adapter. onNodeClicked either
 * toggles a file's selection or pushes a breadcrumb and reloads, while back presses and breadcrumb
 * taps pop nodes. Subclasses supply the mode, texts, initial path and the confirm action.
 */
package com.velveza.aidata.plus.offline.picker;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.ClearTextAction;
import com.velveza.aidata.plus.offline.NameSanitizer;
import com.velveza.aidata.plus.offline.NameValidator;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityBinding;
import unnamed.BreadCrumbItem;
import unnamed.BreadCrumbNode;
import unnamed.Checks;
import unnamed.DividerDecoration;
import unnamed.FilePickerViewModel;
import unnamed.Lazies;
import unnamed.LocalFileAdapter;
import unnamed.SortListener;
import unnamed.SortOptionsSheet;
import unnamed.FileUtils;
import unnamed.SettingsHolder;
import unnamed.StorageHelper;
import unnamed.StringUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseLocalFilePickerActivity extends BaseActivity {
    public static final int stability = 0;

    public ActivityBinding binding;
    public LinearLayoutManager layoutManager;
    /**
     * Null until setupRecyclerView runs; the null checks throughout cover calls made before then.
     */
    public LocalFileAdapter adapter = null;
    /**
     * The open create-folder dialog, kept so the action observer can reopen it with a
     * duplicate-name error; the dialog's dismiss callback resets it to null.
     */
    public Dialog dialog;
    /**
     * Built on the first getViewModel call and scoped to this activity; isRootAllowed is read once
     * at that moment, so a subclass must be able to answer it by then.
     */
    public final Lazy viewModelLazy =
            Lazies.lazy(() -> {
                var vm = new ViewModelProvider(this).get(FilePickerViewModel.class);
                vm.setRootAllowed(isRootAllowed());
                return vm;
            });

    /**
     * 列表模式
     */
    public abstract int getAdapterMode();

    /** 空列表提示文字 */
    public abstract String getEmptyHint();

    /** 標題文字 */
    public abstract String getToolbarTitle();

    /** 初始路徑 */
    public abstract String getInitialPath();

    /** 是否允許使用 Root 模式 */
    public abstract boolean isRootAllowed();

    /** 是否為「選擇模式」，決定是否顯示已選取數量 */
    public abstract boolean isSelectMode();

    /**
     * 準備 Toolbar 選單（由子類別擴展）。
     *
     * @param menu              要填充的選單
     * @param currentNodeFile   當前 BreadCrumbs 路徑的末端節點（保證非 null）
     */
    public void prepareMenu(Menu menu, LocalFile currentNodeFile) {
    }

    /** The list's adapter; a picker that marks some rows gives its own. */
    public LocalFileAdapter createAdapter() {
        return new LocalFileAdapter();
    }

    /** 確認選取（底下確認列的回呼） */
    public abstract void onConfirmSelection(List<LocalFile> selectedFiles);

    /**
     * Runs before the built-in toolbar handling; a subclass returning true stops select-all and
     * sort from being processed for that item.
     */
    public boolean onExtraMenuItem(MenuItem menuItem) {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Views come first because both observers and refreshFileList read binding, adapter and
        // the breadcrumbs that initViews sets up.
        initViews();
        observeViewModel();
        refreshFileList();
    }

    // ─── ViewModel 觀察 ──────────────────────────────────────────────────────────

    public final void observeViewModel() {
        // On success showFiles stops the pull-to-refresh spinner itself, so only the error branch
        // has to stop it here.
        getViewModel().getFileListResult().observe(this, result -> {
            hideLoading();
            if (result.isSuccess()) {
                showFiles(result.data);
            } else if (result.isError()) {
                binding.swipeRefresh.setRefreshing(false);
                showError(result.errorCode, result.message);
            }
        });

        getViewModel().getActionResult().observe(this, result -> {
            hideLoading();
            // A successful action result that carries an entry has that entry passed to
            // toggleSelection; results without data only hide the loading indicator.
            if (result.isSuccess() && result.hasData()) {
                if (adapter != null) {
                    adapter.toggleSelection(result.data);
                }
            } else if (result.isError()) {
                // Error code 9303 is shown inside the create-folder dialog as the
                // folder-name-already-exists message, reopening the dialog if it is hidden so the
                // name can be retyped; every other error goes to showError.
                if (result.errorCode == 9303 && dialog != null) {
                    if (!dialog.isShowing()) dialog.show();
                    TextInputLayout textInputLayout = dialog.findViewById(R.id.input_layout);
                    String error = getString(R.string.error_folder_name_already_exists);
                    textInputLayout.setError(error);
                    textInputLayout.setErrorEnabled(true);
                } else {
                    showError(result.errorCode, result.message);
                }
            }
        });
    }

    // ─── 初始化 Views ────────────────────────────────────────────────────────────

    public final void initViews() {
        // Order matters: updateBottomBar needs the adapter from setupRecyclerView, and
        // updateMenuIcons needs the inflated toolbar menu and the breadcrumbs set up earlier.
        setupToolbar();
        setupBreadCrumbs();
        setupSwipeRefresh();
        setupRecyclerView();
        setupConfirmListener();
        setupConfirmButton();
        updateBottomBar();
        updateMenuIcons();
    }

    public final void setupToolbar() {
        binding.toolbarLayout.toolbar.setTitle(getToolbarTitle());
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_menu_cancel_white);
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_local_file_select);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (onExtraMenuItem(menuItem)) return true;
            int id = menuItem.getItemId();
            if (id == R.id.select_all) {
                toggleSelectAll();
            } else if (id == R.id.sort) {
                showSortDialog();
            }
            // The click is reported as consumed even for item ids not handled above.
            return true;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> {
            cancelAndFinish();
        });
    }

    public final void setupBreadCrumbs() {
        // The root node is always present, so removeLastNode can return to it and getLastNode is non-null
        // once set.
        LocalFile initialRootFile = new LocalFile("root");
        initialRootFile.setType("home");
        binding.breadCrumbs.setRoot(initialRootFile);
        // Only the crumbs above the initial folder are pushed, because the loop stops one short of
        // the end; with three built entries two crumbs are added, and with zero or one none. The
        // initial folder itself is opened or selected later by restoreScrollPosition once its
        // parent's list arrives.
        String initialPath = getInitialPath();
        if (initialPath != null && initialPath.length() > 0) {
            List<LocalFile> basePayload = buildBreadCrumbFiles();
            for (int i = 0, C = basePayload.size() - 1; i < C; ++i) {
                binding.breadCrumbs.addNode(basePayload.get(i));
            }
            binding.breadCrumbs.adapter.refreshAll();
        }
        binding.breadCrumbs.setNodeClickListener(node -> {
            // removeNodesAfter returning false means nothing was popped, so the current list is
            // kept and no reload happens.
            if (!binding.breadCrumbs.removeNodesAfter(node)) {
                return;
            }
            // Selection and rows are cleared before reloading so entries of the deeper folder
            // neither stay selected nor remain visible while the new folder loads.
            if (adapter != null) {
                adapter.clearSelection();
            }
            if (adapter != null) {
                adapter.submitList(Collections.emptyList());
            }
            updateMenuIcons();
            refreshFileList();
        });
    }

    public final void setupSwipeRefresh() {
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark
        );
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(
                R.color.swipeRefreshProgressBackgroundColor
        );
        binding.swipeRefresh.setOnRefreshListener(() -> {
            refreshFileList();
        });
    }

    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        adapter = createAdapter();
        // This activity is registered as the adapter's long-click, selection and navigation
        // handler; the mode is set before any list is submitted.
        adapter.longClickListener = this;
        adapter.selectionPicker = this;
        adapter.navigationPicker = this;
        adapter.selectionMode = getAdapterMode();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Newly inserted rows are brought into view.
                scrollToInsertedPosition(positionStart);
            }
        });

        DividerDecoration dividerItemDecoration = new DividerDecoration();
        dividerItemDecoration.color = getColor(R.color.colorDividerLine);

        binding.fileList.setLayoutManager(layoutManager);
        binding.fileList.setAdapter(adapter);
        binding.fileList.addItemDecoration(dividerItemDecoration);
        // The tag marks that no list has been shown yet; restoreScrollPosition acts only while it
        // is true, and showFiles sets it false after submitting a list.
        binding.fileList.setTag(R.id.initial, true);
        binding.folderEmptyHint.hintText.setText(getEmptyHint());
    }

    public final void scrollToInsertedPosition(int positionStart) {
        // Positions outside the current item count are ignored, which also covers a missing
        // adapter, where the count is taken as 0.
        if (positionStart < 0 || positionStart >= (adapter == null ? 0 : adapter.getItemCount())) {
            return;
        }
        // Scrolls so the inserted row sits the f8dp dimension below the list's top edge instead of
        // flush against it.
        int offset = (int) getResources().getDimension(R.dimen.f8dp);
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(positionStart, offset);
        }
    }

    public final void setupConfirmListener() {
        binding.bottomConfirmLayout.confirmButton.setOnClickListener(view -> {
            // Without an adapter nothing happens; otherwise the adapter's selected entries go to
            // the subclass's onConfirmSelection.
            ArrayList<LocalFile> selectedFiles = (adapter == null) ? null : adapter.getSelectedFiles();
            if (selectedFiles == null) return;
            onConfirmSelection(selectedFiles);
        });
    }

    public final void setupConfirmButton() {
        Intent intent = getIntent();
        // The ACTION extra picks the button label: 6 gives the download label, 7 the upload label,
        // and anything else, including the -1 default for a missing extra, gives the plain confirm
        // label.
        Integer action = (intent == null) ? null : intent.getIntExtra("ACTION", -1);
        binding.bottomConfirmLayout.confirmButton.setText(
                (action != null && action == 6) ? getString(R.string.action_download)
                        : (action != null && action == 7) ? getString(R.string.action_upload)
                        : getString(R.string.confirm));
    }

    // ─── 刷新檔案列表 ────────────────────────────────────────────────────────────

    public final void refreshFileList() {
        // Does nothing when there is no last breadcrumb or it does not hold a LocalFile.
        BreadCrumbNode lastNode = binding.breadCrumbs.getLastNode();
        BreadCrumbItem lastItem = lastNode == null ? null : lastNode.item;
        LocalFile destFile = lastItem instanceof LocalFile ? (LocalFile) lastItem : null;
        if (destFile == null) return;

        // The spinner stops in showFiles, or in the list observer on an error result.
        binding.swipeRefresh.setRefreshing(true);
        getViewModel().loadFolder(destFile);

        // The load result arrives later through the list observer, so the bottom bar and menu are
        // updated here from the adapter's current state, not from the new folder.
        updateBottomBar();
        updateMenuIcons();
    }

    // ─── 顯示檔案列表 ────────────────────────────────────────────────────────────

    public final void showFiles(List<LocalFile> all) {
        binding.swipeRefresh.setRefreshing(false);
        if (adapter != null) {
            // restoreScrollPosition is passed as the submit callback so that it runs against the
            // newly submitted rows.
            adapter.submitList((List) all, () -> restoreScrollPosition());
        }

        // An empty folder shows the empty hint in place of the rows.
        binding.folderEmptyHint.getRoot().setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);

        binding.fileList.setTag(R.id.initial, false);
    }

    private void restoreScrollPosition() {
        // Runs only for the first list after creation and only when an initial path was given.
        if (!Checks.areEqual(binding.fileList.getTag(R.id.initial), Boolean.TRUE)) return;
        String initialPath = getInitialPath();
        if (initialPath == null) return;

        // n stays -1 when there is no adapter or the initial path is not among the current rows.
        int n = adapter == null ? -1 : adapter.indexOfPath(initialPath);
        // The file picker opens the folder it was sent to; the folder picker (single selection)
        // marks it as the current choice.
        if (adapter != null && adapter.selectionMode != 2) {
            if (n >= 0) {
                onNodeClicked(n, (LocalFile) adapter.getCurrentList().get(n));
            }
            return;
        }
        // In mode 2 the initial entry is selected in place and scrolled to when found, and the
        // breadcrumb stays on its parent folder.
        if (adapter != null) {
            adapter.selectByPath(initialPath);
        }

        if (n >= 0) {
            binding.fileList.scrollToPosition(n);
        }
    }

    // ─── 更新 BottomBar ──────────────────────────────────────────────────────────

    public final void updateBottomBar() {
        // With no adapter the count is 0, so confirm is disabled and grey. With three selected
        // entries, confirm is enabled, uses the enabled text colour, and the count text is filled
        // with "3".
        int n = adapter == null ? 0 : adapter.getSelectedCount();
        boolean hasSelection = n > 0;
        int color = getColor(R.color.bottomConfirmDisableTextColor);
        if (hasSelection) {
            color = getColor(R.color.bottomConfirmEnableTextColor);
        }
        binding.bottomConfirmLayout.confirmButton.setEnabled(hasSelection);
        binding.bottomConfirmLayout.confirmButton.setTextColor(color);
        // The count text is always updated but only visible in select mode.
        binding.bottomConfirmLayout.selectCount.setVisibility(this.isSelectMode() ? View.VISIBLE : View.GONE);
        binding.bottomConfirmLayout.selectCount.setText(this.getString(R.string.msg_select_count, String.valueOf(n)));
    }

    // ─── 更新 Menu 圖示 ──────────────────────────────────────────────────────────

    public final void updateMenuIcons() {
        BreadCrumbNode lastNode = binding.breadCrumbs.getLastNode();
        BreadCrumbItem lastItem = lastNode == null ? null : lastNode.item;
        LocalFile currentNodeFile = lastItem instanceof LocalFile ? (LocalFile) lastItem : null;
        // Returning early here means prepareMenu is only ever called with a non-null breadcrumb
        // file.
        if (currentNodeFile == null) return;

        Menu menu = binding.toolbarLayout.toolbar.getMenu();
        prepareMenu(menu, currentNodeFile);

        // Shows the select-all icon only when every entry is selected; with no adapter it shows
        // the unselect icon.
        int iconRes = (adapter != null && adapter.isAllSelected()) ? R.drawable.ic_menu_select_all_white : R.drawable.ic_menu_unselect_all_white;
        Menu menu2 = binding.toolbarLayout.toolbar.getMenu();
        MenuItem findItem = menu2 != null ? menu2.findItem(R.id.select_all) : null;
        if (findItem != null) {
            findItem.setIcon(iconRes);
        }
    }

    // ─── BaseActivity 覆寫 ───────────────────────────────────────────────────────

    @Override
    public void onAuthResult(boolean authenticated) {
        // After successful authentication an SD-card volume crumb is reloaded. Otherwise the SD
        // card path, if known and an adapter exists, is selected in the current list. Every
        // remaining case reloads the folder.
        if (authenticated) {
            BreadCrumbNode lastNode = binding.breadCrumbs.getLastNode();
            BreadCrumbItem lastItem = lastNode == null ? null : lastNode.item;
            LocalFile currentNodeFile = lastItem instanceof LocalFile ? (LocalFile) lastItem : null;
            boolean handled = false;
            if (currentNodeFile != null) {
                if (Checks.areEqual(currentNodeFile.getType(), "volume_sd_card")) {
                    refreshFileList();
                    handled = true;
                } else {
                    String sdCardPath = StorageHelper.INSTANCE.getSdCardPath(getApplicationContext());
                    if (sdCardPath != null) {
                        if (adapter != null) {
                            adapter.selectByPath(sdCardPath);
                            handled = true;
                        }
                    }
                }
            }
            if (!handled) {
                refreshFileList();
            }
        } else {
            // On failure the last breadcrumb is removed, the folder now on top is reloaded, and a
            // toast reports the failed authentication.
            binding.breadCrumbs.removeLastNode();
            refreshFileList();
            Toast.makeText(this, getString(R.string.auth_failed), Toast.LENGTH_SHORT).show();
        }
    }

    // ─── FileListAdapter 介面實作 ─────────────────────────────────────────────────

    public boolean onItemLongPressed(int position, LocalFile file) {
        // A long press toggles the row's selection and returns true so the event counts as
        // handled.
        if (adapter != null) {
            adapter.toggleSelection(file);
        }
        return true;
    }

    public void onFileSelected(LocalFile file) {
        LocalFile destFile = file;
        // An SD-card volume whose path is not yet accessible is selected and then handed to
        // mountPath; accessible volumes and all other types only refresh the bar and menu.
        if ((Checks.areEqual(destFile.getType(), "volume_sd_card") && !isPathAccessible(destFile.getPath()))) {
            if (adapter != null) {
                adapter.selectByPath(destFile.getPath());
            }
            mountPath(destFile.getPath());
        }
        updateBottomBar();
        updateMenuIcons();
    }

    public void onNodeClicked(int i, LocalFile file) {
        LocalFile destFile = file;
        String type;

        // Files are toggled in the selection instead of being opened, and the breadcrumbs stay
        // unchanged.
        if (Checks.areEqual(destFile.getType(), "file")) {
            if (adapter != null) {
                adapter.toggleSelection(destFile);
            }
            return;
        }

        // For anything else the selection and rows are cleared before the entry is pushed as the
        // new last breadcrumb, which refreshFileList then loads.
        if (adapter != null) {
            adapter.clearSelection();
        }

        if (adapter != null) {
            adapter.submitList(Collections.emptyList());
        }

        binding.breadCrumbs.addNode(destFile);
        type = destFile.getType();
        switch (type) {
            case "folder":
            case "volume":
                refreshFileList();
                return;
            // An SD-card volume loads at once if its path is accessible; otherwise mountPath is
            // called and the list stays empty for now.
            case "volume_sd_card":
                if (isPathAccessible(destFile.getPath())) {
                    refreshFileList();
                    return;
                }
                mountPath(destFile.getPath());
                return;
            default:
        }

    }

    // ─── 顯示排序對話框 ───────────────────────────────────────────────────────────

    public final void showSortDialog() {
        // The sheet starts at the stored sort type. Choosing an option saves it in SettingsHolder
        // and reloads the current folder.
        SortOptionsSheet sortDialogFragment = new SortOptionsSheet(SettingsHolder.Companion.getInstance(getApplicationContext()).getSortType(), true);
        sortDialogFragment.setListener(new SortListener() {
            @Override
            public void onSortSelected(int sortOption) {
                SettingsHolder.Companion.getInstance(getApplicationContext()).setSortType(sortOption);
                refreshFileList();
            }
        });
        sortDialogFragment.show(getSupportFragmentManager(), getString(R.string.title_sort_by));
    }

    // ─── 工具方法 ─────────────────────────────────────────────────────────────────

    public final void showCreateFolderDialog() {
        // Only one create-folder dialog exists at a time; the onDismiss callback below nulls
        // dialog so that a later call can open a new one.
        if (dialog != null && dialog.isShowing()) return;

        ConstraintLayout layout = binding.getRoot();
        String title = getString(R.string.title_create_folder);

        Function1 onInput = new Function1() {
            public final void create(String name) {
                // The folder is created inside the last breadcrumb's folder. A loading message is
                // shown, and the action observer hides it and handles a duplicate name.
                BreadCrumbNode lastNode = binding.breadCrumbs.getLastNode();
                BreadCrumbItem lastItem = lastNode == null ? null : lastNode.item;
                LocalFile currentFile = lastItem instanceof LocalFile ? (LocalFile) lastItem : null;
                if (currentFile == null) return;
                String message = BaseLocalFilePickerActivity.this.getString(R.string.msg_applying);
                BaseLocalFilePickerActivity.this.showLoading(message);
                getViewModel().createFolder(currentFile.getPath(), name);
            }

            public Object invoke(Object obj) {
                create((String) obj);
                return Unit.INSTANCE;
            }
        };
        Function0 onDismiss = new Function0() {
            public final void clearDialog() {
                dialog = null;
            }

            public Object invoke() {
                clearDialog();
                return Unit.INSTANCE;
            }
        };

        // Passes the name validator, sanitizer and clear action; 256 marks a plain-text field, not
        // a password.
        dialog = FileUtils.Companion.showInputDialog(
                this, layout, title, onInput, onDismiss,
                NameValidator.INSTANCE, NameSanitizer.INSTANCE, ClearTextAction.INSTANCE, 256);
    }

    /**
     * Returns an empty list for a null, empty or non-existent path.
     */
    public final List<LocalFile> buildBreadCrumbFiles() {
        LocalFile file;
        String initialPath = getInitialPath();
        if (initialPath == null) {
            return Collections.emptyList();
        }
        if (!(initialPath.length() == 0) && new File(initialPath).exists()) {
            ArrayList temp = new ArrayList();

            try {
                // The display path is split on the separator and rebuilt into real paths: the
                // internal-storage label maps to the external storage directory, and the SD-card
                // label maps to the SD card path, which is skipped if unknown.
                List<String> payload = StringUtils.split(FileUtils.Companion.getDisplayPath(this, initialPath), new String[]{File.separator}, false, 0, 6, null);

                for (String p : payload) {
                    if (Checks.areEqual(p, this.getString(R.string.label_internal_storage))) {
                        String externalStorageDirectory = Environment.getExternalStorageDirectory().toString();
                        file = new LocalFile(externalStorageDirectory);
                        file.setName(p);
                        temp.add(file);
                    } else if (Checks.areEqual(p, this.getString(R.string.label_sd_card))) {
                        String sdCardPath = StorageHelper.INSTANCE.getSdCardPath(this);
                        if (sdCardPath == null) {
                            continue;
                        }
                        file = new LocalFile(sdCardPath);
                        file.setName(p);
                        temp.add(file);
                    } else if (!temp.isEmpty()) {
                        String path = (((LocalFile) CollectionsKt.last(temp)).getPath() + File.separator + p);
                        file = new LocalFile(path);
                        file.setName(p);
                        temp.add(file);
                    }
                }
            } catch (Exception e) {
                // On an exception the entries built so far are still returned.
                e.printStackTrace();
            }
            return temp;
        }
        return Collections.emptyList();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only the first press of key code 4, Android's KEYCODE_BACK, is handled here; repeats and
        // other keys go to the default handling.
        if (i != 4 || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(i, keyEvent);
        }
        handleBack();
        return true;
    }

    public void cancelAndFinish() {
        // Reports RESULT_CANCELED to the caller before closing; the toolbar's navigation icon uses
        // this path.
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void handleBack() {
        // Back first walks up one breadcrumb and reloads; only when removeLastNode returns false
        // does the picker close as cancelled.
        if (binding.breadCrumbs.removeLastNode()) {
            refreshFileList();
            return;
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void toggleSelectAll() {
        // Clears the selection when every entry is already selected, otherwise selects all; then
        // the bar and the select-all icon show the new state.
        if (adapter != null && adapter.isAllSelected()) {
            if (adapter != null) {
                adapter.clearSelection();
            }
        } else {
            if (adapter != null) {
                adapter.selectAll();
            }
        }
        updateBottomBar();
        updateMenuIcons();
    }

    public final FilePickerViewModel getViewModel() {
        // Forces the lazy ViewModel, so the first call here fixes its root setting.
        return (FilePickerViewModel) viewModelLazy.getValue();
    }


}
