/*
 * Lets the user pick a destination share folder, or in file-selection mode a set of files, for the
 * action given in the launching Intent's ACTION extra, and returns the choice through setResult.
 * Navigation works as a stack: each opened directory adds a breadcrumb node and a new
 * ShareFolderPickerFolderFragment on the fragment back stack, and the last breadcrumb is read
 * everywhere as the current folder. The fragments report clicks, selection changes, load states
 * and view-mode changes back to this activity, which then calls updateToolbarMenu and
 * updateConfirmButton to keep the toolbar items and the confirm button in step. mViewModel holds
 * the action, the select mode, the home path and the sort order; it is dereferenced in onCreate
 * without a check, so createViewModel must have assigned it before then.
 */
package com.velveza.aidata.plus.sharefolder.picker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import com.google.android.material.snackbar.Snackbar;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;

import unnamed.AccessChecker;
import unnamed.BackPressHandler;
import unnamed.BreadCrumbItem;
import unnamed.BreadCrumbNode;
import unnamed.BreadCrumbsUtil;
import unnamed.DialogFactory;
import unnamed.DispatchClickListener;
import unnamed.ShareFolderListBinding;
import unnamed.DismissListener;
import unnamed.FileUtils;
import unnamed.IndexedPredicate;
import unnamed.InsetsHelper;
import unnamed.Intrinsics;
import unnamed.ItemClickListener;
import unnamed.LoadStateListener;
import unnamed.ModeIconListener;
import unnamed.MultiCallback;
import unnamed.SelectionListener;
import unnamed.SettingsHolder;
import unnamed.ShareFolderPickerFolderFragment;
import unnamed.ShareFolderPickerViewModel;
import unnamed.ShareFolderBaseViewModel;
import unnamed.LibraryMapper;
import unnamed.PageLimitLambda;
import com.velveza.aidata.plus.offline.ClearTextAction;
import com.velveza.aidata.plus.offline.NameSanitizer;
import com.velveza.aidata.plus.offline.NameValidator;
import unnamed.SortOptionsSheet;
import unnamed.ViewInsets;

/**
 * The activity is the one listener for its toolbar menu, its confirm button and every folder
 * fragment it creates, so each callback below reads the shared breadcrumbs, fragment and view
 * model instead of taking state from its caller.
 */
public final class ShareFolderPickerActivity extends BaseShareFolderActivity implements View.OnClickListener,
        LoadStateListener, ModeIconListener, IndexedPredicate, SelectionListener, ItemClickListener,
        Toolbar.OnMenuItemClickListener {
    /**
     * The fragment most recently added to the container, which select-all, sort refresh, view mode
     * and the confirm check act on. onCreate and onItemClick reassign it; callers skip fragment
     * work when it is null.
     */
    public ShareFolderPickerFolderFragment folderFragment;
    /**
     * Null until onCreate inflates the layout; every read below throws through
     * Intrinsics.throwUninitializedPropertyAccessException when it is still null, so these methods
     * must not run before onCreate.
     */
    public ShareFolderListBinding mBinding;
    /**
     * The last warning shown by updateConfirmButton, kept so a later call can dismiss it once the
     * destination becomes valid or the user is back at the root.
     */
    public Snackbar snackbar;
    /**
     * Set only by createViewModel; it carries the action and select mode read from the Intent, so
     * it is shared state between onCreate and every later callback.
     */
    public ShareFolderPickerViewModel mViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent;
        super.onCreate(savedInstanceState);
        ShareFolderListBinding inflate = ShareFolderListBinding.inflate(getLayoutInflater());
        mBinding = inflate;
        setContentView(inflate.root);
        // ACTION defaults to -1, which matches none of the title branches below, so a missing
        // extra leaves the toolbar title and confirm text as the layout has them.
        if (getIntent() != null && (intent = getIntent()) != null) {
            mViewModel.action = intent.getIntExtra("ACTION", -1);
        }
        // SELECT_MODE defaults to 2, not 1; every check in this class tests only for 1 (file
        // selection), so a missing extra gives folder-destination mode.
        Intent intent2 = getIntent();
        if (intent2 != null) {
            mViewModel.selectMode = intent2.getIntExtra("SELECT_MODE", 2);
        }
        ShareFolderListBinding shareFolderListBinding = mBinding;
        if (shareFolderListBinding != null) {
            ConstraintLayout root = shareFolderListBinding.root;
            // Window insets for the root view are handled by a listener from InsetsHelper; the
            // constant passed is used as it stands.
            ViewInsets.setOnApplyWindowInsetsListener(root, InsetsHelper.createListener(root, "getRoot(...)", 15));
            ShareFolderListBinding shareFolderListBinding2 = mBinding;
            if (shareFolderListBinding2 != null) {
                // The menu must be inflated before setCurrentFolder runs below, because
                // updateToolbarMenu looks items up with findItem and silently skips any it cannot
                // find.
                shareFolderListBinding2.toolbarWrapper.toolbar.inflateMenu(R.menu.menu_share_folder_picker);
                ShareFolderListBinding shareFolderListBinding3 = mBinding;
                if (shareFolderListBinding3 != null) {
                    shareFolderListBinding3.toolbarWrapper.toolbar.setOnMenuItemClickListener(this);
                    ShareFolderListBinding shareFolderListBinding4 = mBinding;
                    if (shareFolderListBinding4 != null) {
                        shareFolderListBinding4.toolbarWrapper.toolbar.setNavigationOnClickListener(new DispatchClickListener(18, this));
                        // The root crumb is a synthetic ShareFolderFile whose path, hex path and
                        // type are all "index"; updateToolbarMenu treats type "index" as the root
                        // and hides sort and create-folder there, and setCurrentFolder stores
                        // "index" as homePath.
                        ShareFolderFile shareFolderFile = new ShareFolderFile();
                        String string = getString(R.string.title_folders);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        shareFolderFile.setFilename(string);
                        shareFolderFile.setFilePath("index");
                        shareFolderFile.setFilePathHex("index");
                        shareFolderFile.setShareFolderType("index");
                        ShareFolderListBinding shareFolderListBinding5 = mBinding;
                        if (shareFolderListBinding5 != null) {
                            shareFolderListBinding5.breadCrumbs.setRoot(shareFolderFile);
                            ShareFolderListBinding shareFolderListBinding6 = mBinding;
                            if (shareFolderListBinding6 != null) {
                                shareFolderListBinding6.breadCrumbs.setNodeClickListener(new MultiCallback(8, this));
                                // The root fragment gets the same ACTION and SELECT_MODE as this
                                // activity but no PATH, so it lists the root.
                                Bundle bundle = new Bundle();
                                // The root fragment takes ACTION and SELECT_MODE from the view
                                // model, not from the Intent again, so the defaults chosen above
                                // are passed on too.
                                bundle.putInt("ACTION", mViewModel.action);
                                bundle.putInt("SELECT_MODE", mViewModel.selectMode);
                                ShareFolderPickerFolderFragment shareFolderFragment = new ShareFolderPickerFolderFragment();
                                shareFolderFragment.setArguments(bundle);
                                // The listeners are assigned as fields after construction, so the
                                // fragment calls back into this activity for clicks, load states,
                                // selection changes and view-mode changes.
                                shareFolderFragment.clickListener = this;
                                shareFolderFragment.loadStateListener = this;
                                shareFolderFragment.selectionListener = this;
                                shareFolderFragment.viewModeListener = this;

                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction backStackTransition = fragmentManager.beginTransaction();
                                int containerViewId = R.id.fragment_container;
                                String fragmentTag = "index";
                                // The tag "index" equals the root crumb's filePathHex, matching
                                // the scheme onItemClick uses, where each folder fragment is
                                // tagged with its own filePathHex.
                                backStackTransition.add(containerViewId, shareFolderFragment, fragmentTag);
                                // Even the root transaction goes on the back stack, so it has an
                                // entry of its own like every folder opened later.
                                backStackTransition.addToBackStack(fragmentTag);
                                backStackTransition.commit();

                                // From here on folderFragment points at the root fragment until
                                // onItemClick adds another one.
                                this.folderFragment = shareFolderFragment;
                                ShareFolderListBinding shareFolderListBinding8 = mBinding;
                                if (shareFolderListBinding8 != null) {
                                    // The current folder is always taken from the last breadcrumb
                                    // node; if that node's item is not a ShareFolderFile, obj
                                    // stays null and setCurrentFolder does nothing.
                                    BreadCrumbNode lastNode = shareFolderListBinding8.breadCrumbs.getLastNode();

                                    ShareFolderFile obj = null;

                                    BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
                                    if (breadCrumbItem instanceof ShareFolderFile) {
                                        obj = (ShareFolderFile) breadCrumbItem;

                                    }
                                    setCurrentFolder(obj);
                                    ShareFolderListBinding shareFolderListBinding9 = mBinding;
                                    if (shareFolderListBinding9 != null) {
                                        // The confirm button reports to onClick, which reacts only
                                        // to a view whose id is R.id.select_confirm.
                                        shareFolderListBinding9.bottomConfirm.confirmButton.setOnClickListener(this);
                                        // Actions 0, 1, 2, 3, 4 and 7 each set a matching toolbar
                                        // title and confirm text; any other value, such as the
                                        // default -1, leaves both untouched. ACTION_MOVE below
                                        // names 0.
                                        int i = mViewModel.action;
                                        if (i == 0) {
                                            ShareFolderListBinding shareFolderListBinding10 = mBinding;
                                            if (shareFolderListBinding10 != null) {
                                                shareFolderListBinding10.toolbarWrapper.toolbar.setTitle(getString(R.string.title_move));
                                                ShareFolderListBinding shareFolderListBinding11 = mBinding;
                                                if (shareFolderListBinding11 != null) {
                                                    shareFolderListBinding11.bottomConfirm.confirmButton.setText(getString(R.string.action_move));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else if (i == 1) {
                                            ShareFolderListBinding shareFolderListBinding12 = mBinding;
                                            if (shareFolderListBinding12 != null) {
                                                shareFolderListBinding12.toolbarWrapper.toolbar.setTitle(getString(R.string.title_copy));
                                                ShareFolderListBinding shareFolderListBinding13 = mBinding;
                                                if (shareFolderListBinding13 != null) {
                                                    shareFolderListBinding13.bottomConfirm.confirmButton.setText(getString(R.string.action_copy));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else if (i == 2) {
                                            ShareFolderListBinding shareFolderListBinding14 = mBinding;
                                            if (shareFolderListBinding14 != null) {
                                                shareFolderListBinding14.toolbarWrapper.toolbar.setTitle(getString(R.string.title_extract_to));
                                                ShareFolderListBinding shareFolderListBinding15 = mBinding;
                                                if (shareFolderListBinding15 != null) {
                                                    shareFolderListBinding15.bottomConfirm.confirmButton.setText(getString(R.string.action_extract));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else if (i == 3) {
                                            ShareFolderListBinding shareFolderListBinding16 = mBinding;
                                            if (shareFolderListBinding16 != null) {
                                                shareFolderListBinding16.toolbarWrapper.toolbar.setTitle(getString(R.string.title_export_to_share_folder));
                                                ShareFolderListBinding shareFolderListBinding17 = mBinding;
                                                if (shareFolderListBinding17 != null) {
                                                    shareFolderListBinding17.bottomConfirm.confirmButton.setText(getString(R.string.action_export));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else if (i == 4) {
                                            ShareFolderListBinding shareFolderListBinding18 = mBinding;
                                            if (shareFolderListBinding18 != null) {
                                                shareFolderListBinding18.toolbarWrapper.toolbar.setTitle(getString(R.string.title_import_to_ez_sync));
                                                ShareFolderListBinding shareFolderListBinding19 = mBinding;
                                                if (shareFolderListBinding19 != null) {
                                                    shareFolderListBinding19.bottomConfirm.confirmButton.setText(getString(R.string.action_import));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else if (i == 7) {
                                            ShareFolderListBinding shareFolderListBinding20 = mBinding;
                                            if (shareFolderListBinding20 != null) {
                                                shareFolderListBinding20.toolbarWrapper.toolbar.setTitle(getString(R.string.title_upload));
                                                ShareFolderListBinding shareFolderListBinding21 = mBinding;
                                                if (shareFolderListBinding21 != null) {
                                                    shareFolderListBinding21.bottomConfirm.confirmButton.setText(getString(R.string.action_upload));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        }
                                        // Register custom back pressed callback
                                        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 26));

                                        return;
                                    }
                                }
                                // The trailing throws are reached only when mBinding was null at
                                // one of the nested checks above.
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.select_confirm) {

            // clear runs on every confirm click before either branch, including clicks that then
            // return early without a result.
            BreadCrumbsUtil.clear();
            // File-selection mode hands the selection over through the static
            // BreadCrumbsUtil.selectedFiles rather than through the Intent; the result Intent
            // carries only ACTION, so the receiver has to read that static field.
            if (mViewModel.selectMode == 1) {
                ArrayList selectedFiles = null;
                ShareFolderPickerFolderFragment shareFolderFragment = this.folderFragment;
                if (shareFolderFragment != null) {
                    selectedFiles = shareFolderFragment.getSelectedItems();
                }
                // With no fragment or an empty selection the activity stays open and no result is
                // set; the user can keep selecting.
                if (selectedFiles == null || selectedFiles.isEmpty()) {
                    return;
                }
                BreadCrumbsUtil.selectedFiles = selectedFiles;

                Intent intent = new Intent();
                intent.putExtra("ACTION", mViewModel.action);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }

            // Folder mode returns ACTION plus PATH, the filePath of the last breadcrumb. This
            // method does not itself check write access or whether the crumb is the root; it
            // relies on updateConfirmButton having disabled the button in those cases.
            ShareFolderListBinding shareFolderListBinding = mBinding;
            if (shareFolderListBinding != null) {
                BreadCrumbNode lastNode = shareFolderListBinding.breadCrumbs.getLastNode();

                ShareFolderFile obj = null;

                BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
                if (breadCrumbItem instanceof ShareFolderFile) {
                    obj = (ShareFolderFile) breadCrumbItem;

                }
                // If the last crumb is not a ShareFolderFile, no result is set and the activity
                // stays open.
                if (obj == null) {
                    return;
                }

                Intent intent2 = new Intent();
                intent2.putExtra("ACTION", this.mViewModel.action);
                intent2.putExtra("PATH", obj.getFilePath());
                setResult(RESULT_OK, intent2);
                finish();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    /**
     * Makes a folder current: stores its path as homePath, then rebuilds the menu and the confirm
     * button state. A null folder is ignored entirely.
     */
    public final void setCurrentFolder(ShareFolderFile shareFolderFile) {
        if (shareFolderFile != null) {
            ShareFolderBaseViewModel viewModel = this.mViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.homePath = shareFolderFile.getFilePath();
            // updateToolbarMenu runs before updateConfirmButton, but both read the last
            // breadcrumb, so callers must add the crumb before calling this method, as onItemClick
            // does.
            updateToolbarMenu(shareFolderFile);
            updateConfirmButton();
            ShareFolderPickerViewModel viewModel2 = this.mViewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // When the new folder is one of the source folders, the fragment's entries are locked
            // against being chosen.
            if (viewModel2.isSourceFolder(shareFolderFile)) {
                ShareFolderPickerFolderFragment shareFolderFragment = this.folderFragment;
                if (shareFolderFragment != null) {
                    // This method only ever sets inputLocked to true; it is never cleared here.
                    shareFolderFragment.getShareModel().inputLocked = true;
                }
            }
        }
    }

    @Override
    public final ShareFolderBaseViewModel createViewModel() {
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        String canonicalName = ShareFolderPickerViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            // The key is the DefaultKey prefix followed by the canonical class name, the same key
            // ViewModelProvider.get(Class) builds, so any code asking for this class through the
            // default provider gets this same instance.
            mViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), ShareFolderPickerViewModel.class);
            return mViewModel;
        }
        // Reached only when getCanonicalName returns null, which Java does for local and anonymous
        // classes.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onViewModeChanged(int viewMode) {
        int drawableRes;
        ShareFolderPickerFolderFragment shareFolderFragment = this.folderFragment;
        if (shareFolderFragment != null && shareFolderFragment.isListMode()) {
            drawableRes = R.drawable.ic_menu_mode_list_white;
        } else {
            drawableRes = R.drawable.ic_menu_mode_grid_white;
        }
        ShareFolderListBinding shareFolderListBinding2 = mBinding;
        if (shareFolderListBinding2 != null) {
            Toolbar toolbar = shareFolderListBinding2.toolbarWrapper.toolbar;
            Menu menu = toolbar.getMenu();
            // A missing menu or missing mode item ends the method quietly; only a null binding
            // throws.
            if (menu != null) {
                MenuItem findItem = menu.findItem(R.id.mode);
                if (findItem != null) {
                    findItem.setIcon(drawableRes);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final boolean accept(int position, Object file) {
        ShareFolderFile file2 = (ShareFolderFile) file;
        ShareFolderPickerFolderFragment shareFolderFragment = this.folderFragment;
        if (shareFolderFragment != null) {
            shareFolderFragment.updateSelection(position);
        }
        return true;
    }

    @Override
    public final void onSelectionChanged(Object files) {

        Intrinsics.checkNotNullParameter((ShareFolderFile) files, "file");

        ShareFolderListBinding shareFolderListBinding = mBinding;

        ShareFolderFile obj = null;

        if (shareFolderListBinding != null) {
            BreadCrumbNode lastNode = shareFolderListBinding.breadCrumbs.getLastNode();
            BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
            if (breadCrumbItem instanceof ShareFolderFile) {
                obj = (ShareFolderFile) breadCrumbItem;
            }
            if (obj != null) {
                updateToolbarMenu(obj);
            }
            // updateConfirmButton runs even when the last crumb is not a ShareFolderFile; it
            // returns early itself in that case during folder mode.
            updateConfirmButton();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

    }

    @Override
    public final void onItemClick(int i, Object files) {

        ShareFolderFile shareFolderFile = (ShareFolderFile) files;

        if (shareFolderFile.isDirectory()) {
            ShareFolderListBinding shareFolderListBinding = mBinding;

            if (shareFolderListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            BreadCrumbNode lastNode = shareFolderListBinding.breadCrumbs.getLastNode();

            BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
            ShareFolderFile obj = null;
            if (breadCrumbItem instanceof ShareFolderFile) {
                obj = (ShareFolderFile) breadCrumbItem;
            }
            // A click on the folder that is already the last crumb, compared with equals through
            // Intrinsics.areEqual, does nothing, so the same folder is never pushed twice in a
            // row.
            if (!Intrinsics.areEqual(obj, shareFolderFile)) {
                ShareFolderPickerViewModel shareFolderPickerViewModel = this.mViewModel;
                if (shareFolderPickerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // When canOpen refuses the folder, a warning dialog is shown and nothing is
                // pushed: the crumbs, fragment and selection stay as they were.
                if (!ShareFolderBaseViewModel.canOpen(shareFolderFile)) {
                    String string = getString(R.string.error_not_have_permission_to_access_folder);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    DialogFactory.showMessage(this, getString(R.string.title_warning), string, new DismissListener(0));
                    return;
                }
                ShareFolderPickerFolderFragment shareFolderFragment2 = this.folderFragment;
                if (shareFolderFragment2 != null) {
                    // The selection of the folder being left is cleared before the new fragment
                    // takes over, so selections never carry into the next folder.
                    shareFolderFragment2.clearSelection();
                }
                // Unlike the root fragment, the new one also receives PATH, the folder's filePath,
                // alongside the same ACTION and SELECT_MODE.
                Bundle bundle = new Bundle();
                bundle.putString("PATH", shareFolderFile.getFilePath());
                bundle.putInt("ACTION", this.mViewModel.action);
                bundle.putInt("SELECT_MODE", this.mViewModel.selectMode);
                ShareFolderPickerFolderFragment shareFolderFragment3 = new ShareFolderPickerFolderFragment();
                shareFolderFragment3.setArguments(bundle);
                shareFolderFragment3.loadStateListener = this;
                shareFolderFragment3.selectionListener = this;
                shareFolderFragment3.clickListener = this;
                shareFolderFragment3.viewModeListener = this;
                ShareFolderListBinding shareFolderListBinding2 = mBinding;
                if (shareFolderListBinding2 != null) {
                    // The crumb is added before setCurrentFolder below, because updateToolbarMenu
                    // and updateConfirmButton read the last crumb. Example: opening a folder from
                    // the root raises the node count from 1 to 2, which lets folder mode enable
                    // confirm.
                    shareFolderListBinding2.breadCrumbs.addNode(shareFolderFile);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction backStackTransition = fragmentManager.beginTransaction();
                    int containerViewId = R.id.fragment_container;
                    // add, not replace, keeps the previous fragment in the container under the new
                    // one; the tag and back-stack name are both the folder's filePathHex.
                    backStackTransition.add(containerViewId, shareFolderFragment3, shareFolderFile.getFilePathHex());
                    backStackTransition.addToBackStack(shareFolderFile.getFilePathHex());
                    backStackTransition.commit();

                    this.folderFragment = shareFolderFragment3;
                    // folderFragment must point at the new fragment before setCurrentFolder,
                    // because the source-folder lock and the confirm check act on folderFragment.
                    setCurrentFolder(shareFolderFile);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            // A file click only changes the selection; the breadcrumbs and folderFragment stay the
            // same.
            ShareFolderPickerFolderFragment shareFolderFragment4 = this.folderFragment;
            if (shareFolderFragment4 != null) {
                shareFolderFragment4.updateSelection(i);
            }
        }
    }

    @Override
    public final void onLoadStateChanged(CombinedLoadStates loadStates) {
        Intrinsics.checkNotNullParameter(loadStates, "loadStates");
        if (loadStates.getRefresh() instanceof LoadState.NotLoading) {

            ShareFolderFile obj = null;

            ShareFolderListBinding shareFolderListBinding = mBinding;
            if (shareFolderListBinding != null) {
                BreadCrumbNode lastNode = shareFolderListBinding.breadCrumbs.getLastNode();

                BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
                if (breadCrumbItem instanceof ShareFolderFile) {
                    obj = (ShareFolderFile) breadCrumbItem;
                }
                // After a load the menu is rebuilt for the current crumb. The confirm button is
                // refreshed only in file-selection mode, because the selection may have become
                // invalid.
                if (obj != null) {
                    updateToolbarMenu(obj);
                }
                ShareFolderPickerViewModel mViewModel = this.mViewModel;
                if (mViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                if (mViewModel.selectMode == 1) {
                    updateConfirmButton();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    /** A folder was created in the folder shown (the create-folder answer): it is listed again. */
    @Override
    public final void onLoadFinished() {
        ShareFolderPickerFolderFragment shareFolderFragment = this.folderFragment;

        if(shareFolderFragment!=null) shareFolderFragment.refresh();

    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ShareFolderPickerFolderFragment shareFolderFragment = this.folderFragment;
        if (shareFolderFragment == null || !shareFolderFragment.isRefreshing()) {
            Integer valueOf = item != null ? Integer.valueOf(item.getItemId()) : null;
            // Toggles the view mode: a fragment in list mode gets setViewMode(0), any other gets
            // setViewMode(1); with no fragment nothing changes.
            if (valueOf != null && valueOf.intValue() == R.id.mode) {
                ShareFolderPickerFolderFragment shareFolderFragment2 = this.folderFragment;
                if (shareFolderFragment2 != null && shareFolderFragment2.isListMode()) {
                    ShareFolderPickerFolderFragment shareFolderFragment3 = this.folderFragment;
                    if (shareFolderFragment3 != null) {
                        shareFolderFragment3.setViewMode(0);
                    }
                } else {
                    ShareFolderPickerFolderFragment shareFolderFragment4 = this.folderFragment;
                    if (shareFolderFragment4 != null) {
                        shareFolderFragment4.setViewMode(1);
                    }
                }
            } else if (valueOf != null && valueOf.intValue() == R.id.sort_by) {
                ShareFolderPickerViewModel mViewModel = this.mViewModel;
                boolean b = false;
                if (mViewModel != null) {
                    // Sort options get a flag that is true only in file-selection mode.
                    if (mViewModel.selectMode == 1) {
                        b = true;
                    }

                    // The sheet opens with the view model's current sort order, and the flag b is
                    // passed alongside it.
                    int order = mViewModel.getSortOrder();
                    SortOptionsSheet sheet = new SortOptionsSheet(order, b);
                    sheet.setListener(sortType -> {
                        // The sort is saved app-wide; the folder shown is listed again in it.
                        SettingsHolder.getInstance(getApplicationContext()).setSortType(sortType);
                        if (folderFragment != null) {
                            folderFragment.refresh();
                        }
                    });
                    // The sheet is shown through the support fragment manager with the localized
                    // sort title as its tag.
                    sheet.show(getSupportFragmentManager(), getString(R.string.title_sort_by));

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }

            } else if (valueOf != null && valueOf.intValue() == R.id.create_folder) {
                // The input dialog is attached to the content root view, and the returned dialog
                // is kept in confirmDialog; the two callbacks are built from this activity.
                View requireViewById = findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(requireViewById, "findViewById(...)");
                ViewGroup rootView = (ViewGroup) requireViewById;
                String string = getString(R.string.title_create_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                confirmDialog = FileUtils.showInputDialog(this, rootView, string, new LibraryMapper(4, this), new PageLimitLambda(5, this), NameValidator.INSTANCE, NameSanitizer.INSTANCE, ClearTextAction.INSTANCE, 256);

            } else if (valueOf != null && valueOf.intValue() == R.id.select_all) {
                // Select-all does nothing and returns false with no fragment, no items, or when
                // the only item is the recycle bin.
                ShareFolderPickerFolderFragment shareFolderFragment5 = this.folderFragment;
                if (shareFolderFragment5 == null) {
                    return false;
                }
                // getCurrentItems is cast to ArrayList, so a list of another type would throw
                // ClassCastException here.
                ArrayList shareFolderFiles = (ArrayList) shareFolderFragment5.getCurrentItems();
                if (shareFolderFiles.isEmpty()) {
                    return false;
                }
                if (shareFolderFiles.size() == 1 && ((ShareFolderFile) shareFolderFiles.get(0)).isRecycleBin()) {
                    return false;
                }
                ShareFolderPickerFolderFragment shareFolderFragment6 = this.folderFragment;
                // Acts as a toggle: if everything is already selected the selection is cleared,
                // otherwise all items are selected. With no fragment it falls to selectAll, which
                // is then skipped.
                if (shareFolderFragment6 == null || !shareFolderFragment6.isAllSelected()) {
                    ShareFolderPickerFolderFragment shareFolderFragment7 = this.folderFragment;
                    if (shareFolderFragment7 != null) {
                        shareFolderFragment7.selectAll();
                    }
                } else {
                    ShareFolderPickerFolderFragment shareFolderFragment8 = this.folderFragment;
                    if (shareFolderFragment8 != null) {
                        shareFolderFragment8.clearSelection();
                    }
                }

                // After the toggle the menu is rebuilt so the select-all icon reflects the new
                // state; confirm is recomputed only in file-selection mode.
                ShareFolderListBinding shareFolderListBinding2 = mBinding;
                if (shareFolderListBinding2 != null) {
                    ShareFolderFile obj2;
                    BreadCrumbNode lastNode = shareFolderListBinding2.breadCrumbs.getLastNode();

                    BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
                    if (breadCrumbItem instanceof ShareFolderFile) {
                        obj2 = (ShareFolderFile) breadCrumbItem;
                    } else {
                        obj2 = null;
                    }
                    if (obj2 != null) {
                        updateToolbarMenu(obj2);
                    }
                    ShareFolderPickerViewModel mViewModel2 = this.mViewModel;
                    if (mViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }

                    if (mViewModel2.selectMode == 1) {
                        updateConfirmButton();
                        return true;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

            }
            // Any other item id, including create-folder and sort once their dialogs are shown, is
            // reported as handled.
            return true;
        }
        return false;
    }

    /**
     * Enables or disables the confirm button and shows or dismisses the warning snackbar. In
     * file-selection mode it depends only on the fragment; in folder mode on the last crumb's
     * write access and whether it is a source.
     */
    public final void updateConfirmButton() {
        boolean isShown;
        ShareFolderPickerViewModel mViewModel = this.mViewModel;
        boolean showConfirm = false;
        if (mViewModel != null) {
            // File-selection mode enables confirm only when the fragment's getTotalCount is
            // positive; no fragment counts as 0, so confirm stays disabled.
            if (mViewModel.selectMode == 1) {
                ShareFolderPickerFolderFragment shareFolderFragment = this.folderFragment;
                int length = 0;
                if (shareFolderFragment != null) {
                    length = shareFolderFragment.getTotalCount();
                }
                showConfirm = length > 0;
            } else {
                ShareFolderListBinding shareFolderListBinding2 = mBinding;
                if (shareFolderListBinding2 != null) {
                    // At the root (one node or fewer) confirm stays disabled and any earlier
                    // warning is dismissed, since the root cannot be a destination.
                    if (shareFolderListBinding2.breadCrumbs.getNodeCount() <= 1) {
                        Snackbar snackbar = this.snackbar;
                        if (snackbar != null && snackbar.isShown()) {
                            isShown = true;
                        } else {
                            isShown = false;
                        }
                        if (isShown) {
                            Snackbar snackbar2 = this.snackbar;
                            if (snackbar2 != null) {
                                snackbar2.dismiss();
                            }
                        }
                    } else {
                        ShareFolderListBinding shareFolderListBinding3 = mBinding;
                        if (shareFolderListBinding3 != null) {

                            ShareFolderFile obj = null;

                            BreadCrumbNode lastNode = shareFolderListBinding3.breadCrumbs.getLastNode();

                            BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
                            if (breadCrumbItem instanceof ShareFolderFile) {
                                obj = (ShareFolderFile) breadCrumbItem;
                            }
                            // When the last crumb is not a ShareFolderFile the method returns
                            // before the color and enabled state are touched, so the button keeps
                            // its previous state.
                            if (obj == null) {
                                return;
                            }

                            ShareFolderPickerViewModel mViewModel2 = this.mViewModel;
                            if (mViewModel2 != null) {
                                // Write access is judged from the folder together with the view
                                // model's user info.
                                boolean canWrite = AccessChecker.hasWriteAccess(obj, mViewModel2.getUserInfo());

                                boolean isSelected = false;
                                // A folder counts as a source if its path is in
                                // BreadCrumbsUtil.getSourcePaths or the view model's
                                // isSourceFolder accepts it; either makes it an invalid
                                // destination.
                                if (!BreadCrumbsUtil.getSourcePaths().contains(obj.getFilePath())) {
                                    ShareFolderPickerViewModel mViewModel3 = this.mViewModel;
                                    if (mViewModel3 != null) {
                                        if (mViewModel3.isSourceFolder(obj)) {
                                            isSelected = true;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                        throw null;
                                    }
                                } else isSelected = true;

                                // One snackbar message is chosen: missing write access takes
                                // priority over the source-equals-destination message, so a
                                // read-only source folder shows only the write-access error.
                                if (!canWrite || isSelected) {
                                    String string = !canWrite ? getString(R.string.error_not_have_write_access) : getString(R.string.error_source_and_destination_path_can_not_be_the_same);
                                    Intrinsics.checkNotNull(string);
                                    this.snackbar = FileUtils.Companion.showSnackbar(this, string);
                                } else {
                                    Snackbar snackbar3 = this.snackbar;
                                    if (snackbar3 != null && snackbar3.isShown()) {
                                        isShown = true;
                                    } else {
                                        isShown = false;
                                    }
                                    if (isShown) {
                                        Snackbar snackbar4 = this.snackbar;
                                        if (snackbar4 != null) {
                                            snackbar4.dismiss();
                                        }
                                    }
                                }
                                ShareFolderListBinding shareFolderListBinding4 = mBinding;
                                if (shareFolderListBinding4 != null) {
                                    // Confirm turns on only below the root, with write access and
                                    // not a source. Example: at depth 2 in a writable folder that
                                    // is not a source, showConfirm is true; the same folder as a
                                    // source gives a snackbar and false.
                                    if (shareFolderListBinding4.breadCrumbs.getNodeCount() > 1 && canWrite && !isSelected) {
                                        showConfirm = true;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        int textColor;
        // The text color is changed together with the enabled state, so the button's look follows
        // showConfirm.
        if (showConfirm) {
            textColor = getColor(R.color.bottomConfirmEnableTextColor);
        } else {
            textColor = getColor(R.color.bottomConfirmDisableTextColor);
        }
        ShareFolderListBinding shareFolderListBinding5 = mBinding;
        if (shareFolderListBinding5 != null) {
            shareFolderListBinding5.bottomConfirm.confirmButton.setTextColor(textColor);
            ShareFolderListBinding shareFolderListBinding6 = mBinding;
            if (shareFolderListBinding6 != null) {
                shareFolderListBinding6.bottomConfirm.confirmButton.setEnabled(showConfirm);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Applies the stored view mode to the current fragment, then reloads the folder only if it is
     * below the root and its getMode differs from the view model's sort order.
     */
    public final void applySortOrder() {
        int viewMode = SettingsHolder.Companion.getInstance(this).getViewMode();
        ShareFolderPickerFolderFragment shareFolderFragment = this.folderFragment;
        if (shareFolderFragment != null) {
            shareFolderFragment.setViewMode(viewMode);
        }
        ShareFolderListBinding shareFolderListBinding2 = mBinding;
        if (shareFolderListBinding2 != null) {
            // At the root, or with no fragment, only the view mode is applied; nothing is
            // reloaded.
            if (shareFolderListBinding2.breadCrumbs.getNodeCount() > 1 && this.folderFragment != null) {
                ShareFolderPickerViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    int order2 = mViewModel.getSortOrder();
                    ShareFolderPickerFolderFragment shareFolderFragment2 = this.folderFragment;
                    if (shareFolderFragment2 != null && order2 == shareFolderFragment2.getMode()) {
                        return;
                    }
                    // Sort order changed, reload the current folder
                    ShareFolderPickerFolderFragment shareFolderFragment3 = this.folderFragment;
                    if (shareFolderFragment3 != null) {
                        shareFolderFragment3.refreshAll();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Sets menu visibility for a folder: sort only below the root; create-folder below the root
     * unless action is 4, then narrowed by canCreateFolder for the last crumb; select-all in
     * file-selection mode.
     */
    public final void updateToolbarMenu(ShareFolderFile shareFolderFile) {
        boolean showCreateFolder = false;
        // The root check compares the folder's type with "index", the type given to the synthetic
        // root crumb in onCreate.
        if (!Intrinsics.areEqual(shareFolderFile.getShareFolderType(), "index")) {
            ShareFolderPickerViewModel mViewModel = this.mViewModel;
            if (mViewModel != null) {
                if (mViewModel.action != 4) {
                    showCreateFolder = true;
                }

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
        ShareFolderListBinding shareFolderListBinding = mBinding;
        if (shareFolderListBinding != null) {
            Menu menu = shareFolderListBinding.toolbarWrapper.toolbar.getMenu();
            if (menu != null) {
                MenuItem findItem = menu.findItem(R.id.sort_by);
                if (findItem != null) {
                    findItem.setVisible(!Intrinsics.areEqual(shareFolderFile.getShareFolderType(), "index"));
                }
            }
            ShareFolderListBinding shareFolderListBinding2 = mBinding;
            if (shareFolderListBinding2 != null) {
                Menu menu2 = shareFolderListBinding2.toolbarWrapper.toolbar.getMenu();
                if (menu2 != null) {
                    MenuItem findItem2 = menu2.findItem(R.id.create_folder);
                    if (findItem2 != null) {
                        findItem2.setVisible(showCreateFolder);
                    }
                }
                ShareFolderPickerViewModel mViewModel2 = this.mViewModel;
                if (mViewModel2 != null) {
                    // select-all is made visible only in file-selection mode; in other modes this
                    // method never changes its visibility.
                    if (mViewModel2.selectMode == 1) {
                        ShareFolderListBinding shareFolderListBinding3 = mBinding;
                        if (shareFolderListBinding3 != null) {
                            Menu menu3 = shareFolderListBinding3.toolbarWrapper.toolbar.getMenu();
                            MenuItem findItem3 = menu3 != null ? menu3.findItem(R.id.select_all) : null;
                            if (findItem3 != null) {
                                findItem3.setVisible(true);
                                ShareFolderPickerFolderFragment shareFolderFragment = this.folderFragment;
                                // The select-all icon reflects the fragment's isAllSelected state;
                                // with no fragment it shows as not all selected.
                                findItem3.setIcon((shareFolderFragment == null || !shareFolderFragment.isAllSelected()) ? R.drawable.ic_menu_unselect_all_white : R.drawable.ic_menu_select_all_white);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    ShareFolderFile obj = null;

                    ShareFolderListBinding shareFolderListBinding4 = mBinding;
                    if (shareFolderListBinding4 != null) {
                        // The create-folder check uses the last crumb, not the argument; callers
                        // pass the last crumb, so the two normally agree.
                        BreadCrumbNode lastNode = shareFolderListBinding4.breadCrumbs.getLastNode();
                        BreadCrumbItem breadCrumbItem = lastNode != null ? lastNode.item : null;
                        if (breadCrumbItem instanceof ShareFolderFile) {
                            obj = (ShareFolderFile) breadCrumbItem;
                        }
                        if (obj != null) {
                            ShareFolderListBinding shareFolderListBinding5 = mBinding;
                            if (shareFolderListBinding5 != null) {
                                Menu menu4 = shareFolderListBinding5.toolbarWrapper.toolbar.getMenu();
                                if (menu4 != null) {
                                    MenuItem findItem4 = menu4.findItem(R.id.create_folder);
                                    // canCreateFolder can only hide create-folder here, never reveal it,
                                    // because this runs only when the item is already visible.
                                    if (findItem4 != null && findItem4.isVisible()) {
                                        ShareFolderPickerViewModel mViewModel3 = this.mViewModel;
                                        if (mViewModel3 != null) {
                                            findItem4.setVisible(ShareFolderBaseViewModel.canCreateFolder(obj));
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                        throw null;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * The ACTION value for move; onCreate's branch for 0 sets the move title and button text.
     */
    public static final int ACTION_MOVE = 0;
}
