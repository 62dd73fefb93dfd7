/*
 * Lets the user pick a destination folder for upload. Each folder list is a LocalUploadFragment in
 * the fragment container, wired back to this activity as its view-mode, folder, filter and
 * selection listener. Opening a folder pushes it onto the breadcrumb trail and commits a new list
 * to the back stack. The last breadcrumb node drives the toolbar menu, the view model's homePath
 * and the confirm button, and confirming finishes with that node's path as the PATH extra. If no
 * user is logged in at construction, a LocalUploadRootFragment is shown instead, with breadcrumbs
 * and bottom bar hidden.
 */
package com.velveza.aidata.plus.offline.upload;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.WeakHashMap;

import kotlin.Lazy;
import unnamed.AccessChecker;
import unnamed.ActivityBinder;
import unnamed.ActivityProvider;
import unnamed.AlertDialogHandle;
import unnamed.AppPreferences;
import unnamed.BackPressHandler;
import unnamed.BackStackTransition;
import unnamed.BaseFragment;
import unnamed.BreadCrumbItem;
import unnamed.BreadCrumbNode;
import unnamed.ClassRefs;
import unnamed.DataProvider;
import unnamed.DialogFactory;
import unnamed.DirectoryQueryFactory;
import unnamed.DismissListener;
import unnamed.DispatchClickListener;
import unnamed.DispatchingCallback;
import unnamed.FileManagerViewModel;
import unnamed.FolderListener;
import unnamed.FragmentStackManager;
import unnamed.IndexedPredicate;
import unnamed.InputAction;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.LazyFactory;
import unnamed.ViewModelLazy;
import unnamed.LiveValue;
import unnamed.LocalUploadFragment;
import unnamed.LocalUploadRootFragment;
import unnamed.LocalUploadViewModel;
import unnamed.NotificationHelper;
import unnamed.ObserverAdapter;
import unnamed.ResultObserver;
import unnamed.RootCallback;
import unnamed.Intrinsics;
import unnamed.SelectionListener;
import unnamed.SessionState;
import unnamed.SettingsStore;
import unnamed.ShareFolderLayoutBinding;
import unnamed.ShareFolderPickerFragment;
import unnamed.SnackbarHandle;
import unnamed.SortOptionsSheet;
import unnamed.SortSelectionCallback;
import unnamed.ToolbarMenuListener;
import unnamed.ViewCache;
import unnamed.ViewModeListener;
import unnamed.WindowInsetsSupport;

public final class LocalUploadActivity extends BaseActivity implements View.OnClickListener, ToolbarMenuListener, ViewModeListener, IndexedPredicate, FolderListener, SelectionListener {
    public static final int DEFAULT_STATE;
    /**
     * Handle of the create-folder input dialog, replaced each time the create_folder item is
     * chosen.
     */
    public AlertDialogHandle createFolderDialog;
    /**
     * Resolved lazily on the first getBinding call, which onCreate makes before setContentView so
     * it can pass the binding's root view to it.
     */
    public final Lazy binding = LazyFactory.create(new ActivityBinder(this, 0));
    /**
     * Holds the snackbar that updateConfirmButton shows when the last breadcrumb folder is not
     * writable; later calls pass 3 to its setState while it is shown and the warning no longer
     * applies.
     */
    public SnackbarHandle progressDialog;
    /**
     * Resolved on the first getViewModel call; a bare getViewModel() call forces creation without
     * using the result.
     */
    public final ViewModelLazy viewModel;
    /**
     * Fragment last committed by showRootFragment, switchFragment or openFolder; the confirm
     * button, view-mode sync and mode menu act only when it is a LocalUploadFragment.
     */
    public BaseFragment currentFragment;
    /**
     * Set only in the constructor when no user is logged in; onCreate shows it instead of the
     * folder list when it is non-null.
     */
    public LocalUploadRootFragment pendingFragment;

    static {
        DEFAULT_STATE = 0;
    }

    public LocalUploadActivity() {
        ActivityProvider viewModelProducer = new ActivityProvider(this, 0);
        this.viewModel = new ViewModelLazy(ClassRefs.of(LocalUploadViewModel.class), new ActivityProvider(this, 1), viewModelProducer, new ActivityProvider(this, 2));
        // Session state is loaded before the login check below, which decides whether onCreate
        // shows the root fragment or the folder list.
        SessionState.instance.ensureLoaded();
        if (!SessionState.isLoggedIn()) {
            LocalUploadRootFragment rootFragment = new LocalUploadRootFragment();
            rootFragment.presenter = new RootCallback(this);
            this.pendingFragment = rootFragment;
        }
    }

    public final ShareFolderLayoutBinding getBinding() {
        return (ShareFolderLayoutBinding) binding.getValue();
    }

    public final LocalUploadViewModel getViewModel() {
        return (LocalUploadViewModel) viewModel.getValue();
    }

    /**
     * Initialize the breadcrumb root node representing the virtual root
     * and configure it to handle click events.
     */
    public final void initRootNode() {
        ShareFolderFile root = new ShareFolderFile();
        String label = getString(R.string.title_folders);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        root.setFilename(label);
        // The literal "index" in path, hex path and type marks this virtual root; updateToolbar
        // compares the type with "index" to hide create-folder and sort, and showRootFragment uses
        // the same literal as tag and back stack name.
        root.setFilePath("index");
        root.setFilePathHex("index");
        root.setShareFolderType("index");
        getBinding().breadCrumbs.setRoot(root);
        getBinding().breadCrumbs.setNodeClickListener(new DispatchingCallback(25, this));
    }

    @Override
    public final void onViewModeChanged(int viewMode) {
        ShareFolderPickerFragment fragment = null;
        BaseFragment baseFragment = this.currentFragment;
        // Only a LocalUploadFragment has a grid mode to reflect; with any other fragment the icon
        // and stored setting are left unchanged.
        if ((baseFragment instanceof LocalUploadFragment ? (LocalUploadFragment) baseFragment : null) != null) {
            BaseFragment baseFragment2 = this.currentFragment;
            if (baseFragment2 instanceof LocalUploadFragment) {
                fragment = (LocalUploadFragment) baseFragment2;
            }
            if (fragment != null) {
                // The icon shows the mode a tap switches to: a grid shows the list icon, a list
                // shows the grid icon.
                int iconRes = fragment.isGridMode() ? R.drawable.ic_menu_mode_list_white : R.drawable.ic_menu_mode_grid_white;
                Menu menu = ((Toolbar) getBinding().contentBinding.toolbar).getMenu();
                if (menu != null) {
                    MenuItem item = menu.findItem(R.id.mode);
                    if (item != null) {
                        item.setIcon(iconRes);
                    }
                }

                SettingsStore store = AppPreferences.settings;
                // The stored mode is what syncViewMode later applies to the current list.
                store.getSettings(this).setViewMode(viewMode);
            }
        }
    }

    /**
     * Display the root folder list fragment within the fragment container.
     */
    public final void showRootFragment() {
        Bundle arguments = new Bundle();
        // ACTION 5 is also what openFolder passes, so the root list and child lists differ only in
        // the PATH argument.
        arguments.putInt("ACTION", 5);
        LocalUploadFragment fragment = new LocalUploadFragment();
        fragment.setArguments(arguments);
        fragment.viewModeListener = this;
        fragment.folderListener = this;
        fragment.filter = this;
        fragment.selectionListener = this;
        FragmentStackManager fragmentManager = getSupportFragmentManager();
        BackStackTransition transaction = new BackStackTransition(fragmentManager);
        // Uses "index" as both tag and back stack name, the same literal initRootNode gives the
        // root node's path.
        transaction.replace(R.id.fragment_container, fragment, "index", 1);
        transaction.addToBackStack("index");
        transaction.commit(true, true);
        this.currentFragment = fragment;

        BreadCrumbNode lastNode = getBinding().breadCrumbs.getLastNode();
        BreadCrumbItem nodeData = lastNode != null ? lastNode.node : null;
        // If the last breadcrumb node is not a ShareFolderFile, updateToolbar receives null and
        // returns without changing anything.
        updateToolbar(nodeData instanceof ShareFolderFile ? (ShareFolderFile) nodeData : null);
    }

    /**
     * Update the toolbar UI state based on the currently selected node.
     *
     * @param currentNodeData currently selected breadcrumb path data
     */
    public final void updateToolbar(ShareFolderFile currentNodeData) {
        if (currentNodeData == null) return;
        // The view model's homePath follows every navigation that reaches this point, including
        // the root, whose path is "index".
        getViewModel().homePath = currentNodeData.getFilePath();
        // Example: the root node has type "index", giving false and hiding create-folder and sort;
        // any other type shows both.
        boolean isFolderMode = !Intrinsics.areEqual(currentNodeData.getShareFolderType(), "index");

        Menu menu = ((Toolbar) getBinding().contentBinding.toolbar).getMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.create_folder);
            if (item != null) {
                item.setVisible(isFolderMode);
            }
        }

        Menu menu2 = ((Toolbar) getBinding().contentBinding.toolbar).getMenu();
        if (menu2 != null) {
            MenuItem item = menu2.findItem(R.id.sort_by);
            if (item != null) {
                item.setVisible(isFolderMode);
            }
        }

        // The canOpen check on the last breadcrumb node can only hide create-folder; an item the
        // type check already hid stays hidden.
        BreadCrumbNode lastNode = getBinding().breadCrumbs.getLastNode();
        BreadCrumbItem nodeData = lastNode != null ? lastNode.node : null;
        ShareFolderFile targetNode = nodeData instanceof ShareFolderFile ? (ShareFolderFile) nodeData : null;
        if (targetNode != null) {
            Menu menu3 = ((Toolbar) getBinding().contentBinding.toolbar).getMenu();
            if (menu3 != null) {
                MenuItem item = menu3.findItem(R.id.create_folder);
                if (item != null && item.isVisible()) {
                    getViewModel();
                    item.setVisible(FileManagerViewModel.canOpen(targetNode));
                }
            }
        }

        // Confirm state and styling are refreshed last, after the menu and homePath reflect the
        // new node.
        updateConfirmButton();
        updateToolbarStyle();
    }

    /**
     * Switch the displayed fragment to the provided fragment.
     *
     * @param newFragment target fragment to display
     */
    public final void switchFragment(BaseFragment newFragment) {
        // Null or the fragment already shown is ignored, so no transaction is built for them.
        if (newFragment == null || newFragment == this.currentFragment) return;

        FragmentStackManager fragmentManager = getSupportFragmentManager();
        BackStackTransition transaction = new BackStackTransition(fragmentManager);

        // Persistent fragments are attached rather than replaced; in every branch the old
        // fragment, if any, is detached within the same transaction.
        if (newFragment.isPersistent()) {
            BaseFragment oldFragment = this.currentFragment;
            if (oldFragment != null) {
                transaction.detach(oldFragment);
                transaction.attach(newFragment);
                transaction.commit(true, true);
            } else {
                transaction.attach(newFragment);
                transaction.commit(true, true);
            }
        } else {
            BaseFragment oldFragment = this.currentFragment;
            if (oldFragment != null) {
                transaction.detach(oldFragment);
                // Tagged with the class name; unlike showRootFragment and openFolder, this path
                // adds no back stack entry.
                transaction.replace(R.id.fragment_container, newFragment, newFragment.getClass().getName(), 1);
                transaction.commit(true, true);
            } else {
                transaction.replace(R.id.fragment_container, newFragment, newFragment.getClass().getName(), 1);
                transaction.commit(true, true);
            }
        }

        // updateToolbarStyle reads currentFragment, so it must be set before that call.
        this.currentFragment = newFragment;
        updateToolbarStyle();
    }

    /**
     * Update the enabled/disabled state of the confirmation button.
     */
    public final void updateConfirmButton() {
        BaseFragment baseFragment = this.currentFragment;
        // Only folder lists drive the confirm button; with any other fragment, or none, its state
        // is left as it is.
        if (baseFragment == null || !(baseFragment instanceof LocalUploadFragment)) return;

        boolean isEnabled = false;
        // A trail of at most one node is the folder index: confirm stays disabled, and a shown
        // warning snackbar gets setState(3).
        if (getBinding().breadCrumbs.getNodeCount() <= 1) {
            SnackbarHandle snackbar = this.progressDialog;
            if (snackbar != null && snackbar.isShown()) {
                DataProvider provider = this.progressDialog;
                if (provider != null) {
                    provider.setState(3);
                }
            }
        } else {
            BreadCrumbNode lastNode = getBinding().breadCrumbs.getLastNode();
            BreadCrumbItem nodeData = lastNode != null ? lastNode.node : null;
            ShareFolderFile currentFile = nodeData instanceof ShareFolderFile ? (ShareFolderFile) nodeData : null;
            if (currentFile == null) return;

            // Check write access for the currently selected folder
            boolean hasWriteAccess = AccessChecker.canWrite(currentFile, getViewModel().getCurrentUser());
            if (!hasWriteAccess) {
                String permMsg = getString(R.string.error_not_have_write_access);
                Intrinsics.checkNotNullExpressionValue(permMsg, "getString(...)");
                // Each call without access shows a new snackbar and overwrites the stored handle.
                this.progressDialog = NotificationHelper.showSnackbar(this, permMsg);
            } else {
                SnackbarHandle snackbar = this.progressDialog;
                if (snackbar != null && snackbar.isShown()) {
                    DataProvider provider = this.progressDialog;
                    if (provider != null) {
                        provider.setState(3);
                    }
                }
            }
            // The node count is already above one in this branch, so enabling depends on write
            // access alone.
            if (getBinding().breadCrumbs.getNodeCount() > 1 && hasWriteAccess) {
                isEnabled = true;
            }
        }

        // Text color and enabled state are set together, so a disabled button also looks disabled.
        int textColor = isEnabled ? getColor(R.color.bottomConfirmEnableTextColor) : getColor(R.color.bottomConfirmDisableTextColor);
        getBinding().toolbar.confirmButton.setTextColor(textColor);
        getBinding().toolbar.confirmButton.setEnabled(isEnabled);
    }

    /**
     * Update the toolbar and breadcrumb style depending on the current mode.
     */
    public final void updateToolbarStyle() {
        // The root fragment gets a cancel icon, the colorLoginText title color, and no
        // breadcrumbs, bottom bar or mode item; every other fragment gets the back icon, primary
        // colors and all three shown.
        if (this.currentFragment instanceof LocalUploadRootFragment) {
            View rootView = getBinding().toolbar.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            // 8 is View.GONE, so the bar takes no layout space; the 0 used below is View.VISIBLE.
            rootView.setVisibility(8);

            View rootView2 = getBinding().breadCrumbs;
            Intrinsics.checkNotNullExpressionValue(rootView2, "breadCrumbs");
            rootView2.setVisibility(8);

            ((Toolbar) getBinding().contentBinding.toolbar).setNavigationIcon(R.drawable.ic_menu_cancel);
            Menu menu = ((Toolbar) getBinding().contentBinding.toolbar).getMenu();
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.mode);
                if (item != null) {
                    item.setVisible(false);
                }
            }

            ((Toolbar) getBinding().contentBinding.toolbar).setTitleTextColor(getColor(R.color.colorLoginText));
            ((Toolbar) getBinding().contentBinding.toolbar).setBackgroundColor(getColor(R.color.colorToolbarNormalBackground));
            return;
        }

        View rootView = getBinding().toolbar.rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        rootView.setVisibility(0);

        View rootView2 = getBinding().breadCrumbs;
        Intrinsics.checkNotNullExpressionValue(rootView2, "breadCrumbs");
        rootView2.setVisibility(0);

        ((Toolbar) getBinding().contentBinding.toolbar).setNavigationIcon(R.drawable.ic_menu_back_white);
        Menu menu = ((Toolbar) getBinding().contentBinding.toolbar).getMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.mode);
            if (item != null) {
                item.setVisible(true);
            }
        }

        ((Toolbar) getBinding().contentBinding.toolbar).setTitleTextColor(getColor(R.color.colorToolbarSelectTitleText));
        ((Toolbar) getBinding().contentBinding.toolbar).setBackgroundColor(getColor(R.color.colorPrimary));
    }

    /**
     * Synchronize the view mode of the current fragment with persisted user settings.
     */
    public final void syncViewMode() {
        ShareFolderPickerFragment fragment = null;
        BaseFragment baseFragment = this.currentFragment;
        if ((baseFragment instanceof LocalUploadFragment ? (LocalUploadFragment) baseFragment : null) != null) {
            BaseFragment baseFragment2 = this.currentFragment;
            if (baseFragment2 instanceof LocalUploadFragment) {
                fragment = (LocalUploadFragment) baseFragment2;
            }
            if (fragment != null) {
                SettingsStore store = AppPreferences.settings;
                // Applies the mode stored by onViewModeChanged to the current list.
                fragment.setViewMode(store.getSettings(this).getViewMode());

                // A refresh happens only inside a folder (more than one node) and only when the
                // stored nasId differs from the fragment view model's nasId.
                if (getBinding().breadCrumbs.getNodeCount() > 1 && store.getSettings(this).getNasId() != fragment.getViewModel().nasId) {
                    fragment.refresh();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A null view maps to id 0, which matches no button, so nothing happens.
        int id = v != null ? v.getId() : 0;
        if (id == R.id.select_confirm) {
            BreadCrumbNode lastNode = getBinding().breadCrumbs.getLastNode();
            BreadCrumbItem nodeData = lastNode != null ? lastNode.node : null;
            // Confirm returns the last breadcrumb node's path; with no such node the activity
            // stays open.
            ShareFolderFile currentFile = nodeData instanceof ShareFolderFile ? (ShareFolderFile) nodeData : null;
            if (currentFile != null) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("PATH", currentFile.getFilePath());
                // -1 is Activity.RESULT_OK; the chosen folder travels in the PATH extra.
                setResult(-1, resultIntent);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareFolderLayoutBinding binding = getBinding();
        ConstraintLayout rootView = binding.rootView;
        // The binding root becomes the content view before the view lookups below.
        setContentView(rootView);

        LiveValue liveData = getViewModel().resultLiveData;
        ResultObserver callback = new ResultObserver(this, 0);
        // View model results are observed with this activity as lifecycle owner through a
        // ResultObserver bound to it.
        liveData.observe(this, new ObserverAdapter(16, callback));
        getViewModel();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share_progress, (ViewGroup) findViewById(android.R.id.content), false);
        TextView progressMessage = (TextView) dialogView.findViewById(R.id.dialog_progress_message);

        ConstraintLayout rootView1 = getBinding().rootView;
        InsetsListener insetsListener = InsetsHelper.createListener(rootView1, "getRoot(...)", 15);
        WeakHashMap weakHashMap = ViewCache.views;
        WindowInsetsSupport.setListener(rootView1, insetsListener);

        ((Toolbar) getBinding().contentBinding.toolbar).setTitle(getString(R.string.title_upload));
        ((Toolbar) getBinding().contentBinding.toolbar).inflateMenu(R.menu.menu_share_folder_picker);
        ((Toolbar) getBinding().contentBinding.toolbar).setOnMenuItemClickListener(this);
        ((Toolbar) getBinding().contentBinding.toolbar).setNavigationOnClickListener(new DispatchClickListener(20, this));

        TextView confirmBtn = getBinding().toolbar.confirmButton;
        // The activity handles this click itself, and onClick acts only when the view's id is
        // select_confirm.
        confirmBtn.setOnClickListener(this);
        confirmBtn.setText(getString(R.string.action_upload));

        // When not logged in, the root fragment goes through switchFragment with no breadcrumb
        // root set up; otherwise the trail root is created first, so showRootFragment can read it
        // when updating the toolbar.
        LocalUploadRootFragment fragment = this.pendingFragment;
        if (fragment != null) {
            switchFragment(fragment);
        } else {
            initRootNode();
            showRootFragment();
        }

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 12));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item != null ? item.getItemId() : 0;
        // A grid switches to mode 0 and any other mode to 1; nothing happens when the current
        // fragment is not a LocalUploadFragment.
        if (itemId == R.id.mode) {
            BaseFragment baseFragment = this.currentFragment;
            LocalUploadFragment fragment = baseFragment instanceof LocalUploadFragment ? (LocalUploadFragment) baseFragment : null;
            if (fragment != null) {
                if (fragment.isGridMode()) {
                    fragment.setViewMode(0);
                } else {
                    fragment.setViewMode(1);
                }
            }
        } else if (itemId == R.id.create_folder) {
            View rootView = findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(...)");
            ViewGroup parentView = (ViewGroup) rootView;
            String title = getString(R.string.title_create_folder);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            // The returned handle replaces any earlier one in createFolderDialog.
            this.createFolderDialog = NotificationHelper.showInputDialog(this, parentView, title, new ResultObserver(this, 1), new ActivityBinder(this, 1), new DirectoryQueryFactory(29),
                    new InputAction(0), new InputAction(1), 256);
        } else if (itemId == R.id.sort_by) {
            // The sheet starts from the view model's current sort option, and its choice comes
            // back through a SortSelectionCallback bound to this activity.
            SortOptionsSheet sheet = new SortOptionsSheet(getViewModel().getSortOption(), false);
            sheet.listener = new SortSelectionCallback(26, this);
            sheet.show(getSupportFragmentManager(), getString(R.string.title_sort_by));
        }
        // Every item, including ones not matched above, is reported as handled.
        return true;
    }

    @Override
    public final boolean accept(int actionId, Object folder) {
        // The cast throws ClassCastException for an argument that is not a ShareFolderFile;
        // otherwise the result is false whatever the action id or folder.
        ShareFolderFile shareFolder = (ShareFolderFile) folder;
        return false;
    }

    @Override
    public final void onItemSelectionChanged(Object file) {
        // The cast and null check throw on a wrong type or null; beyond that the file is not used,
        // only the confirm state is refreshed.
        Intrinsics.checkNotNullParameter((ShareFolderFile) file, "file");
        updateConfirmButton();
    }

    @Override
    public final void openFolder(int actionType, Object folderObj) {
        ShareFolderFile folder = (ShareFolderFile) folderObj;
        BreadCrumbNode lastNode = getBinding().breadCrumbs.getLastNode();
        BreadCrumbItem nodeData = lastNode != null ? lastNode.node : null;
        ShareFolderFile lastFolder = nodeData instanceof ShareFolderFile ? (ShareFolderFile) nodeData : null;
        // Opening the folder already at the end of the trail does nothing, so repeated taps push
        // no duplicate node.
        if (Intrinsics.areEqual(lastFolder, folder)) return;

        getViewModel();
        // Folders that fail canRename get a warning dialog and no navigation.
        if (!FileManagerViewModel.canRename(folder)) {
            DialogFactory.showMessage(this, getString(R.string.title_warning), getString(R.string.error_not_have_permission_to_access_folder), new DismissListener(0));
            return;
        }

        BaseFragment baseFragment = this.currentFragment;
        LocalUploadFragment currentFragment = baseFragment instanceof LocalUploadFragment ? (LocalUploadFragment) baseFragment : null;
        // Without a current LocalUploadFragment nothing is opened and the trail is left untouched.
        if (currentFragment == null) return;

        // Clear existing selections before navigating
        currentFragment.clearSelection();

        Bundle arguments = new Bundle();
        arguments.putString("PATH", folder.getFilePath());
        arguments.putInt("ACTION", 5);
        LocalUploadFragment nextFragment = new LocalUploadFragment();
        nextFragment.setArguments(arguments);
        nextFragment.viewModeListener = this;
        nextFragment.folderListener = this;
        nextFragment.filter = this;
        nextFragment.selectionListener = this;
        // The node is pushed before updateToolbar, which reads the last node, so the menu and
        // confirm button reflect the new folder.
        getBinding().breadCrumbs.pushNode(folder);
        FragmentStackManager fragmentManager = getSupportFragmentManager();
        BackStackTransition transaction = new BackStackTransition(fragmentManager);
        // The hex path serves as both tag and back stack name, one entry per opened folder.
        transaction.replace(R.id.fragment_container, nextFragment, folder.getFilePathHex(), 1);
        transaction.addToBackStack(folder.getFilePathHex());
        transaction.commit(true, true);
        this.currentFragment = nextFragment;
        updateToolbar(folder);
    }
}
