/*
 * Lets the user pick an EzSync folder as the target of a move or copy, then returns that folder's
 * id. onCreate builds the toolbar and a breadcrumb trail rooted at a synthetic folder with id "1".
 * It also adds the first EzSyncPickerFragment for that folder and picks move or copy labels from
 * the ACTION extra. setCurrentFragment records the shown fragment, sets menu visibility from the
 * last breadcrumb and then calls updateConfirmButton. That method compares the breadcrumb path
 * with the shared static EzSyncPickerCache.selectedFiles to enable or block the confirm button.
 * Confirming clears that selection and finishes with the last breadcrumb's id in the "UID" extra.
 */
package com.velveza.aidata.plus.ezsync.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.google.android.material.snackbar.Snackbar;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;

import unnamed.BackPressHandler;
import unnamed.BreadCrumbNode;
import unnamed.BreadCrumbsAdapter;
import unnamed.SettingsHolder;
import unnamed.BreadCrumbItem;
import unnamed.DialogUtils;
import unnamed.EzSyncPickerFragment;
import unnamed.MainExitDialogListener;
import unnamed.ObserverAdapter;
import unnamed.EzSyncPickerCache;
import unnamed.EzSyncViewModel;
import unnamed.EzSyncPickerListBinding;
import unnamed.BackStackTransition;
import unnamed.InsetsHandler;
import unnamed.ViewInsets;
import unnamed.FileUtils;
import unnamed.ViewCompatTags;
import unnamed.Intrinsics;
import unnamed.EzSyncErrorMessages;
import unnamed.ShareFolderListBinding;
import unnamed.DispatchClickListener;
import unnamed.DispatchingCallback;
import unnamed.PickerActivityAction;
import unnamed.ApiServiceFactory;
import unnamed.PageLimitLambda;
import unnamed.CollectionFilter;
import unnamed.DirectoryQueryFactory;
import unnamed.SortOptionsSheet;

public final class EzSyncPickerActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {
    /**
     * Matches the ACTION extra value 0, which onCreate treats as a move and labels accordingly.
     */
    public static final int DEFAULT_ACTION = 0;
    /**
     * All five fields stay null until onCreate or a later call assigns them. Methods that read
     * viewModel or binding throw an uninitialized-property exception if it is still null.
     */
    public EzSyncViewModel viewModel;
    public ShareFolderListBinding binding;
    public EzSyncPickerFragment fileFragment;
    public AlertDialog createFolderDialog;
    /**
     * Holds the last notice shown by updateConfirmButton, so a later call can dismiss it once the
     * destination becomes valid.
     */
    public Snackbar snackbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ShareFolderListBinding inflate = ShareFolderListBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.root);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // The provider is backed by this activity's ViewModelStore, so the same EzSyncViewModel
        // instance is returned for this key while the store lives, including across configuration
        // changes.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, getDefaultViewModelCreationExtras());
        String qualifiedName = EzSyncViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, and the key below is built from that
        // name.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        EzSyncViewModel viewModelRef = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), EzSyncViewModel.class);
        this.viewModel = viewModelRef;
        // The created folder (or the error) of the create-folder dialog.
        viewModelRef.selectionFlow.observe(this, new ObserverAdapter(4, new PickerActivityAction(this, 0)));

        ConstraintLayout root = inflate.root;
        InsetsHandler insetsListener = ApiServiceFactory.createInsetsListener(root, "getRoot(...)", 15);
        // Loads the view tag registry before the insets listener is installed
        WeakHashMap tagMap = ViewCompatTags.tagMap;
        ViewInsets.setOnApplyWindowInsetsListener(root, insetsListener);
        inflate.toolbarWrapper.toolbar.inflateMenu(R.menu.menu_ez_sync_picker);
        inflate.toolbarWrapper.toolbar.setOnMenuItemClickListener(this);
        inflate.toolbarWrapper.toolbar.setNavigationOnClickListener(new DispatchClickListener(10, this));
        // A synthetic root crumb with id "1", type "folder" and the app's title name. Its id
        // matches the "UID" argument and the tag given to the first fragment below.
        EzSyncFile file = new EzSyncFile();
        String string = getApplication().getString(R.string.title_ez_sync);
        file.setName(string);
        file.setId("1");
        file.setType("folder");
        // viewModel was assigned a few lines above, so only the non-null branch runs here.
        EzSyncViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.viewMode = "1";
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        inflate.breadCrumbs.setRoot(file);
        inflate.breadCrumbs.setRootNameVisible(true);
        inflate.breadCrumbs.setRootIconVisible(false);
        BreadCrumbsView breadCrumbsView = inflate.breadCrumbs;
        // Converts dp to pixels for the first crumb's padding. On a display with density 2.0, 4dp
        // becomes 8px and 2dp becomes 4px, and the int cast drops any fraction.
        int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics());
        int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, getResources().getDisplayMetrics());
        int paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics());
        int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, getResources().getDisplayMetrics());
        BreadCrumbsAdapter breadCrumbsAdapter = breadCrumbsView.adapter;
        breadCrumbsAdapter.firstPaddingLeft = paddingLeft;
        breadCrumbsAdapter.firstPaddingTop = paddingTop;
        breadCrumbsAdapter.firstPaddingRight = paddingRight;
        breadCrumbsAdapter.firstPaddingBottom = paddingBottom;
        ArrayList list = breadCrumbsAdapter.items;
        // Only an already-present first crumb needs a rebind to pick up the new padding. With no
        // items there is nothing to redraw.
        if (list != null && !list.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(0);
        }
        inflate.breadCrumbs.setNodeClickListener(new DispatchingCallback(16, this));
        Bundle bundle2 = new Bundle();
        bundle2.putString("UID", "1");
        EzSyncPickerFragment ezSyncPickerFragment = new EzSyncPickerFragment();
        ezSyncPickerFragment.setArguments(bundle2);
        // The activity is wired into every host slot of the fragment before the fragment is added,
        // so callbacks from it reach this activity.
        ezSyncPickerFragment.hostActivity = this;
        ezSyncPickerFragment.listenerHost = this;
        ezSyncPickerFragment.callbackHost = this;
        ezSyncPickerFragment.resultHost = this;
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackTransition backStackTransition = new BackStackTransition(fragmentManager);
        // The fragment is added under tag "1" and pushed onto the back stack with the same name,
        // tying it to the root crumb's id.
        backStackTransition.addOperation(R.id.fragment_container, ezSyncPickerFragment, "1", 1);
        backStackTransition.addToBackStack("1");
        backStackTransition.commitInternal(true, true);
        // Runs right after the commit so the menu and confirm button reflect the root folder from
        // the start.
        setCurrentFragment(ezSyncPickerFragment);
        Intent intent = getIntent();
        // A missing extra gives -1, and a null intent gives null. Neither matches 0 or 8, so the
        // layout's default title and button text remain.
        Integer action = intent != null ? Integer.valueOf(intent.getIntExtra("ACTION", -1)) : null;
        if (action != null && action.intValue() == 0) {
            inflate.toolbarWrapper.toolbar.setTitle(getString(R.string.title_move));
            inflate.bottomConfirm.confirmButton.setText(getString(R.string.action_move));
        } else if (action != null && action.intValue() == 8) {
            inflate.toolbarWrapper.toolbar.setTitle(getString(R.string.action_copy_to_ez_sync));
            inflate.bottomConfirm.confirmButton.setText(getString(R.string.action_copy));
        }
        inflate.bottomConfirm.confirmButton.setOnClickListener(this);
        // Registered with this activity as lifecycle owner, so the handler is active only while
        // the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 2));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // While the fragment's list is refreshing, every menu click is ignored and reported as not
        // handled.
        EzSyncPickerFragment ezSyncPickerFragment = this.fileFragment;
        if (ezSyncPickerFragment != null) {
            EzSyncPickerListBinding fragmentBinding = ezSyncPickerFragment.binding;
            if (fragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            if (fragmentBinding.refreshLayout.isRefreshing()) {
                return false;
            }
        }
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        // Toggles between the two selection modes: an adapter in mode 1 switches to 0, and any
        // other mode switches to 1.
        if (itemId != null && itemId.intValue() == R.id.mode) {
            EzSyncPickerFragment ezSyncPickerFragment2 = this.fileFragment;
            if (ezSyncPickerFragment2 != null && ezSyncPickerFragment2.getAdapter().viewMode == 1) {
                EzSyncPickerFragment ezSyncPickerFragment3 = this.fileFragment;
                if (ezSyncPickerFragment3 != null) {
                    ezSyncPickerFragment3.setSelectionMode(0);
                    return true;
                }
            } else {
                EzSyncPickerFragment ezSyncPickerFragment3 = this.fileFragment;
                if (ezSyncPickerFragment3 != null) {
                    ezSyncPickerFragment3.setSelectionMode(1);
                    return true;
                }
            }
        } else if (itemId != null && itemId.intValue() == R.id.create_folder) {
            // Only one create-folder dialog at a time. If it is already showing, the click falls
            // through to the final return true without opening another.
            Dialog dialog = this.createFolderDialog;
            if (dialog == null || !dialog.isShowing()) {
                View findViewById = findViewById(android.R.id.content);
                ViewGroup viewGroup = (ViewGroup) findViewById;
                String string = getString(R.string.title_create_folder);
                this.createFolderDialog = FileUtils.showInputDialog(this, viewGroup, string, new PickerActivityAction(this, 1), new PageLimitLambda(22, this), null, new DirectoryQueryFactory(11), new DirectoryQueryFactory(12), 288);
                return true;
            }
        } else if (itemId != null && itemId.intValue() == R.id.sort_by) {
            // The sort sheet opens preselected with the stored sort type. Its listener stores the
            // new choice and then reloads the current fragment.
            Context applicationContext = getApplicationContext();
            int sortType = SettingsHolder.Companion.getInstance(applicationContext).getSortType();
            SortOptionsSheet fileSortDialog = new SortOptionsSheet(sortType, false);
            // The picked sort is kept (as the tabs keep theirs) and the shown folder is loaded again
            // in it (the EzSync picker's case of DelegatingWrapper2, which stays out).
            fileSortDialog.setListener(option -> {
                SettingsHolder.Companion.getInstance(applicationContext).setSortType(option);
                EzSyncPickerFragment fragment = this.fileFragment;
                if (fragment != null) {
                    fragment.launchLoad();
                }
            });
            fileSortDialog.show(getSupportFragmentManager(), getString(R.string.title_sort_by));
        }
        // Any other menu id, and each branch that did not return earlier, is reported as handled.
        return true;
    }

    /**
     * A null fragment is ignored and leaves the menu and confirm button unchanged.
     */
    public final void setCurrentFragment(EzSyncPickerFragment fragment) {
        if (fragment == null) {
            return;
        }
        this.fileFragment = fragment;
        ShareFolderListBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // When the last crumb is not an EzSyncFile, menu visibility is left as it was and only the
        // confirm button is updated.
        BreadCrumbNode lastNode = shareFolderListBinding.breadCrumbs.getLastNode();
        BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
        EzSyncFile file = breadCrumbItem instanceof EzSyncFile ? (EzSyncFile) breadCrumbItem : null;
        if (file != null) {
            // Create-folder and sort are hidden only when the last crumb's id is exactly "root".
            // Every other id shows them.
            boolean notRoot = true ^ Intrinsics.areEqual(file.getId(), "root");
            ShareFolderListBinding shareFolderListBinding2 = this.binding;
            if (shareFolderListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Menu menu = shareFolderListBinding2.toolbarWrapper.toolbar.getMenu();
            MenuItem findItem = menu != null ? menu.findItem(R.id.create_folder) : null;
            if (findItem != null) {
                findItem.setVisible(notRoot);
            }
            ShareFolderListBinding shareFolderListBinding3 = this.binding;
            if (shareFolderListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Menu menu2 = shareFolderListBinding3.toolbarWrapper.toolbar.getMenu();
            MenuItem findItem2 = menu2 != null ? menu2.findItem(R.id.sort_by) : null;
            if (findItem2 != null) {
                findItem2.setVisible(notRoot);
            }
        }
        updateConfirmButton();
    }

    public final void updateConfirmButton() {
        ShareFolderListBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // With no node list the button keeps its current state.
        ArrayList nodeList = shareFolderListBinding.breadCrumbs.getNodeList();
        if (nodeList == null) {
            return;
        }
        EzSyncViewModel pickerViewModel = this.viewModel;
        if (pickerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // true when the current folder is a selected item, its parent, or lies inside a selected folder
        boolean destinationBlocked = false;
        // Collects the parent id of every selected entry plus the id of every selected folder. A
        // destination with one of these ids would be the items' own current location or one of the
        // items itself.
        HashSet<String> hashSet = new HashSet<>();
        for (Object selected : EzSyncPickerCache.selectedFiles) {
            EzSyncFile ezSyncFile = (EzSyncFile) selected;
            hashSet.add(ezSyncFile.getParentId());
            if (Intrinsics.areEqual(ezSyncFile.getType(), "folder")) {
                hashSet.add(ezSyncFile.getId());
            }
        }
        // Example: a selected folder "a" whose parent is "1" and a selected file whose parent is
        // "a" give the set {"1","a"}. Standing at "1" or at "a" blocks the button.
        BreadCrumbItem lastItem = ((BreadCrumbNode) CollectionFilter.last(nodeList)).item;
        EzSyncFile ezSyncFile2 = lastItem instanceof EzSyncFile ? (EzSyncFile) lastItem : null;
        if (ezSyncFile2 == null || !hashSet.contains(ezSyncFile2.getId())) {
            // The current folder's id alone is not blocked, so the whole path is gathered next to
            // catch destinations nested inside a selected folder.
            ArrayList<EzSyncFile> arrayList = new ArrayList<>();
            for (Object node : nodeList) {
                BreadCrumbItem breadCrumbItem = ((BreadCrumbNode) node).item;
                EzSyncFile ezSyncFile3 = breadCrumbItem instanceof EzSyncFile ? (EzSyncFile) breadCrumbItem : null;
                if (ezSyncFile3 != null) {
                    arrayList.add(ezSyncFile3);
                }
            }
            boolean hasFolder = false;
            // This early-exit pass skips the path check when nothing selected is a folder, because
            // only folders can contain the destination.
            for (Object selected : EzSyncPickerCache.selectedFiles) {
                if (Intrinsics.areEqual(((EzSyncFile) selected).getType(), "folder")) {
                    hasFolder = true;
                    break;
                }
            }
            if (hasFolder) {
                HashSet<String> hashSet2 = new HashSet<>();
                for (Object selected : EzSyncPickerCache.selectedFiles) {
                    EzSyncFile ezSyncFile4 = (EzSyncFile) selected;
                    if (Intrinsics.areEqual(ezSyncFile4.getType(), "folder")) {
                        hashSet2.add(ezSyncFile4.getId());
                    }
                }
                // Continuing the example, the path 1 > a > b is blocked because "a" is a selected
                // folder on the path, while 1 > c is allowed.
                for (EzSyncFile pathFile : arrayList) {
                    if (hashSet2.contains(pathFile.getId())) {
                        destinationBlocked = true;
                        break;
                    }
                }
            }
        } else {
            destinationBlocked = true;
        }
        boolean destinationValid = !destinationBlocked;
        // A valid destination dismisses any notice still on screen.
        if (!destinationBlocked) {
            Snackbar noticeBar = this.snackbar;
            if (noticeBar != null && noticeBar.isShown()) {
                Snackbar bar = this.snackbar;
                if (bar != null) {
                    bar.dismiss();
                }
            }
        } else {
            // Each blocked call shows a fresh snackbar and replaces the stored reference with it.
            String string = getString(R.string.error_source_and_destination_path_can_not_be_the_same);
            this.snackbar = FileUtils.Companion.showSnackbar(this, string);
        }
        // The text color and the enabled state are set together so the button's look matches
        // whether it accepts clicks.
        int textColor = !destinationBlocked ? getColor(R.color.bottomConfirmEnableTextColor) : getColor(R.color.bottomConfirmDisableTextColor);
        ShareFolderListBinding shareFolderListBinding2 = this.binding;
        if (shareFolderListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        shareFolderListBinding2.bottomConfirm.confirmButton.setTextColor(textColor);
        ShareFolderListBinding shareFolderListBinding3 = this.binding;
        if (shareFolderListBinding3 != null) {
            shareFolderListBinding3.bottomConfirm.confirmButton.setEnabled(destinationValid);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Reapplies the stored display mode. It reloads only when the stored sort type differs from
     * the sort type the fragment's list was loaded with.
     */
    public final void applyViewSettings() {
        SettingsHolder.Companion settingsHolder = SettingsHolder.Companion;
        int displayMode = settingsHolder.getInstance(this).getViewMode();
        EzSyncPickerFragment ezSyncPickerFragment = this.fileFragment;
        if (ezSyncPickerFragment != null) {
            ezSyncPickerFragment.setSelectionMode(displayMode);
        }
        int sortType = settingsHolder.getInstance(this).getSortType();
        EzSyncPickerFragment ezSyncPickerFragment2 = this.fileFragment;
        // When there is no fragment, the condition is true but the inner null check stops the
        // load. So a reload happens only for a present fragment whose view model holds a different
        // sort type.
        if (ezSyncPickerFragment2 == null || sortType != ezSyncPickerFragment2.getViewModel().sortType) {
            EzSyncPickerFragment ezSyncPickerFragment3 = this.fileFragment;
            if (ezSyncPickerFragment3 != null) {
                ezSyncPickerFragment3.launchLoad();
            }
        }
    }

    @Override
    public final void showError(int status, String message) {
        // The loading indicator is hidden before any message so it does not stay up behind the
        // error.
        hideLoading();
        // These three status codes get a message dialog titled with the code and ending in
        // MainExitDialogListener. All other codes go to EzSyncErrorMessages with the raw message.
        if (status == 5009 || status == 5015 || status == 5020) {
            DialogUtils.showMessageDialog(this, String.valueOf(status), EzSyncErrorMessages.INSTANCE.getErrorMessage(this, status), new MainExitDialogListener(5, this));
        } else {
            EzSyncErrorMessages.INSTANCE.showError(this, status, message, null);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the confirm button's id is acted on; clicks from any other view are ignored.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.select_confirm) {
            // The shared selection is replaced with an empty list before the destination is read.
            // If the last crumb is not an EzSyncFile, the selection is still cleared but the
            // activity stays open with no result set.
            EzSyncPickerCache.selectedFiles = new ArrayList<>();
            ShareFolderListBinding shareFolderListBinding = this.binding;
            if (shareFolderListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            BreadCrumbNode lastNode = shareFolderListBinding.breadCrumbs.getLastNode();
            BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
            EzSyncFile ezSyncFile = breadCrumbItem instanceof EzSyncFile ? (EzSyncFile) breadCrumbItem : null;
            if (ezSyncFile != null) {
                Intent intent = new Intent();
                // The result carries the id of the last crumb, the folder currently shown, under
                // "UID". The button is enabled only when updateConfirmButton found that
                // destination valid.
                intent.putExtra("UID", ezSyncFile.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
