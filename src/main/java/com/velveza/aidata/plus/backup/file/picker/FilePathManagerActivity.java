/*
 * Shows the local folders chosen for file backup, with an enable switch bound to
 * FileBackupConfig.enabled. onCreate wires the view binding, the picker launcher, both toolbars,
 * the switch and a list adapter. It then observes the view model's paths and asks the view model
 * to load them. Tapping the add row opens FilePathPickerActivity through the launcher. The confirm
 * button, labelled delete, opens a confirmation dialog for the adapter's selected items. The
 * select-all menu item fills the selection with every listed item and turns on the adapter's
 * selection mode.
 */
package com.velveza.aidata.plus.backup.file.picker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActivityResultLauncher;
import unnamed.ApiServiceFactory;
import unnamed.BackPressHandler;
import unnamed.BottomConfirmBinding;
import unnamed.CheckedChangeHandler;
import unnamed.ClassRefs;
import unnamed.ClickListener;
import unnamed.DialogChoiceListener;
import unnamed.DialogUtils;
import unnamed.DividerDecoration;
import unnamed.FileBackupConfig;
import unnamed.FilePathViewModel;
import unnamed.FilePathCallback;
import unnamed.InsetsHandler;
import unnamed.Intrinsics;
import unnamed.ViewModelLazy;
import unnamed.LibraryMapper;
import unnamed.LocalPathAdapter;
import unnamed.NavigationClickListener;
import unnamed.ObserverAdapter;
import unnamed.PathManagerBinding;
import unnamed.ResultContract;
import unnamed.ViewInsets;
import unnamed.StatusViewModelSource;
import unnamed.ViewCompatTags;

public final class FilePathManagerActivity extends BaseActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created in onCreate; onClick and onMenuItemClick skip their work while it is null.
     */
    public LocalPathAdapter adapter;
    /**
     * Assigned first in onCreate. Each read checks it and throws an
     * UninitializedPropertyAccessException naming mBinding when it is null.
     */
    public PathManagerBinding binding;
    /**
     * Registered in onCreate with FilePathCallback as the result handler; onClick launches only
     * once it has been set.
     */
    public ActivityResultLauncher pickerLauncher;
    /**
     * Resolved from FilePathViewModel's class and three StatusViewModelSource suppliers built
     * around this activity; getViewModel reads it through getValue.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(ClassRefs.kotlinClass(FilePathViewModel.class), new StatusViewModelSource(this, 1), new StatusViewModelSource(this, 0), new StatusViewModelSource(this, 2));

    public final FilePathViewModel getViewModel() {
        return (FilePathViewModel) this.viewModel.getValue();
    }

    /**
     * Handles the two views that use this activity as their click listener. A click on any other
     * view does nothing.
     */
    @Override
    public void onClick(View view) {
        LocalPathAdapter localPathAdapter;
        PathManagerBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (Intrinsics.areEqual(view, (ConstraintLayout) viewBinding.addPathLayout)) {
            // The picker is started for a result, so FilePathCallback can react when it finishes.
            Intent intent = new Intent(this, FilePathPickerActivity.class);
            ActivityResultLauncher activityResultLauncher = this.pickerLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent, null);
            }
        } else {
            PathManagerBinding viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else if (Intrinsics.areEqual(view, ((BottomConfirmBinding) viewBinding2.bottomBar).confirmButton) && (localPathAdapter = this.adapter) != null) {
                // Runs only when the adapter exists. The dialog receives the adapter's own
                // selectedItems list as it stands at tap time.
                ArrayList list = localPathAdapter.selectedItems;
                if (list != null) {
                    // Shows a confirmation with a title, the delete message, and cancel and OK
                    // labels. The second listener receives this activity and the selected list.
                    DialogUtils.showConfirmDialog(this, getString(R.string.title_confirmation), true, getString(R.string.msg_delete), getString(R.string.action_cancel), getString(R.string.action_ok), new ClickListener(29), new DialogChoiceListener(17, this, list));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PathManagerBinding inflated = PathManagerBinding.inflate(getLayoutInflater());
        // Stored before anything else, because every later step reads its views through this
        // field.
        this.binding = inflated;
        setContentView((ConstraintLayout) inflated.rootLayout);
        // The launcher is registered here, during creation, so it is ready before onClick can use
        // it.
        ResultContract resultContract = new ResultContract(3);
        this.pickerLauncher = ActivityResultLauncher.register(this, new FilePathCallback(this), resultContract);
        PathManagerBinding viewBinding = this.binding;
        if (viewBinding != null) {
            ConstraintLayout root = (ConstraintLayout) viewBinding.rootLayout;
            // Installs a window-insets listener built for the root layout.
            InsetsHandler insetsListener = ApiServiceFactory.createInsetsListener(root, "getRoot(...)", 15);
            WeakHashMap viewMap = ViewCompatTags.tagMap;
            ViewInsets.setOnApplyWindowInsetsListener(root, insetsListener);
            // The title is the same string the picker screen uses for its toolbar.
            PathManagerBinding viewBinding2 = this.binding;
            if (viewBinding2 != null) {
                ((Toolbar) viewBinding2.toolbar).setTitle(R.string.backup_title_local_path);
                // Menu taps on the main toolbar go to onMenuItemClick.
                PathManagerBinding viewBinding3 = this.binding;
                if (viewBinding3 != null) {
                    ((Toolbar) viewBinding3.toolbar).setOnMenuItemClickListener(this);
                    // The main and selection toolbars get separate navigation handlers, told apart
                    // by their first argument.
                    PathManagerBinding viewBinding4 = this.binding;
                    if (viewBinding4 != null) {
                        ((Toolbar) viewBinding4.toolbar).setNavigationOnClickListener(new NavigationClickListener(0, this));
                        PathManagerBinding viewBinding5 = this.binding;
                        if (viewBinding5 != null) {
                            ((Toolbar) viewBinding5.selectionToolbar).setNavigationOnClickListener(new NavigationClickListener(1, this));
                            // The status line is shown only while FileBackupConfig.enabled is set,
                            // and the switch starts from the same flag.
                            PathManagerBinding viewBinding6 = this.binding;
                            if (viewBinding6 != null) {
                                ((TextView) viewBinding6.statusText).setVisibility(FileBackupConfig.enabled ? View.VISIBLE : View.GONE);
                                PathManagerBinding viewBinding7 = this.binding;
                                if (viewBinding7 != null) {
                                    ((SwitchCompat) viewBinding7.enableSwitch).setChecked(FileBackupConfig.enabled);
                                    // The change listener is attached after setChecked, so setting
                                    // the initial state does not run the handler.
                                    PathManagerBinding viewBinding8 = this.binding;
                                    if (viewBinding8 != null) {
                                        ((SwitchCompat) viewBinding8.enableSwitch).setOnCheckedChangeListener(new CheckedChangeHandler(1, this));
                                        LocalPathAdapter localPathAdapter = new LocalPathAdapter(0);
                                        // The list starts outside selection mode; select all in
                                        // the menu switches it on.
                                        localPathAdapter.setSelectionMode(false);
                                        // Item actions and selection changes both report back to
                                        // this activity through FilePathCallback.
                                        localPathAdapter.actionListener = new FilePathCallback(this);
                                        localPathAdapter.selectionListener = new FilePathCallback(this);
                                        this.adapter = localPathAdapter;
                                        DividerDecoration divider = new DividerDecoration();
                                        // Divider lines take the app's divider colour.
                                        divider.color = getColor(R.color.colorDividerLine);
                                        PathManagerBinding viewBinding9 = this.binding;
                                        if (viewBinding9 != null) {
                                            // The list gets its linear layout before the adapter
                                            // and divider are attached.
                                            ApiServiceFactory.applyLinearLayout(1, (RecyclerView) viewBinding9.recyclerView);
                                            PathManagerBinding viewBinding10 = this.binding;
                                            if (viewBinding10 != null) {
                                                ((RecyclerView) viewBinding10.recyclerView).setAdapter(this.adapter);
                                                PathManagerBinding viewBinding11 = this.binding;
                                                if (viewBinding11 != null) {
                                                    ((RecyclerView) viewBinding11.recyclerView).addItemDecoration(divider);
                                                    PathManagerBinding viewBinding12 = this.binding;
                                                    if (viewBinding12 != null) {
                                                        ((ConstraintLayout) viewBinding12.addPathLayout).setOnClickListener(this);
                                                        // addPathLayout and the confirm button both route to
                                                        // onClick, which tells them apart by view identity.
                                                        PathManagerBinding viewBinding13 = this.binding;
                                                        if (viewBinding13 != null) {
                                                            ((BottomConfirmBinding) viewBinding13.bottomBar).confirmButton.setOnClickListener(this);
                                                            // The shared bottom confirm button is relabelled as
                                                            // delete for this screen.
                                                            PathManagerBinding viewBinding14 = this.binding;
                                                            if (viewBinding14 != null) {
                                                                ((BottomConfirmBinding) viewBinding14.bottomBar).confirmButton.setText(getString(R.string.action_delete));
                                                                LiveData pathsData = getViewModel().paths;
                                                                LibraryMapper libraryMapper = new LibraryMapper(23, this);
                                                                // The observer is registered with this activity as
                                                                // lifecycle owner before loadPaths runs, so loaded
                                                                // paths reach LibraryMapper. Delivery stops once the
                                                                // activity is destroyed.
                                                                pathsData.observe(this, new ObserverAdapter(10, libraryMapper));
                                                                // Loading is shown first, so the indicator is up
                                                                // while the view model loads the paths.
                                                                BaseActivity.showLoading(this);
                                                                getViewModel().loadPaths();
                                                                // The back-press callback is tied to this activity's
                                                                // lifecycle and takes precedence over the default
                                                                // behaviour while it is enabled.
                                                                getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 6));
                                                                return;
                                                            }
                                                            // Reached only if binding is null at the matching
                                                            // check; the same throw repeats at each nesting
                                                            // level below.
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

    /**
     * Returns true for every item, a null item included, so the toolbar treats the tap as handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LocalPathAdapter localPathAdapter;
        Integer num;
        if (menuItem != null) {
            num = Integer.valueOf(menuItem.getItemId());
        } else {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            // Worked case: with items A, B and C and only B selected, the selection is cleared and
            // refilled with A, B and C, then the adapter enters selection mode.
            if (intValue == R.id.select_all && (localPathAdapter = this.adapter) != null) {
                ArrayList selected = localPathAdapter.selectedItems;
                selected.clear();
                List list = localPathAdapter.items;
                // A null item list leaves the selection empty but still turns on selection mode.
                if (list != null) {
                    selected.addAll(list);
                }
                localPathAdapter.setSelectionMode(true);
            }
        }
        return true;
    }
}
