/*
 * Shows a list of chosen folders. The view model's paths LiveData fills the list after loadPaths,
 * and a loading indicator is shown first. The adapter's items and selectedItems are the state the
 * handlers share. The add row opens MediaFolderPickerActivity through the launcher registered in
 * onCreate, whose result goes to a MediaFolderCallback. The bottom button shows a delete
 * confirmation for a snapshot of the selection, and select-all fills the selection with every
 * item. onCreate must run before any click or menu event, since those handlers use the binding,
 * launcher and adapter it sets.
 */
package com.velveza.aidata.plus.backup.media.picker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityResultLauncher;
import unnamed.BackPressHandler;
import unnamed.BottomConfirmBinding;
import unnamed.CheckedChangeHandler;
import unnamed.ClassRefs;
import unnamed.DialogChoiceListener;
import unnamed.DialogClickListener2;
import unnamed.DialogUtils;
import unnamed.DividerDecoration;
import unnamed.ViewModelLazy;
import unnamed.LocalPathAdapter;
import unnamed.MediaFolderCallback;
import unnamed.MediaFolderStore;
import unnamed.MediaFolderViewModel;
import unnamed.MultiActionFunction;
import unnamed.ObserverAdapter;
import unnamed.PathManagerBinding;
import unnamed.ResultContract;
import unnamed.ActivitySupplier;

/**
 * The photo backup's phone folders, opened by its settings screen (no source file existed: written
 * from its callers, the twin of the file backup's FilePathManagerActivity): the chosen media
 * folders (MediaFolderStore) with their NAS folder names and a mark on the ones gone from the
 * phone; add through MediaFolderPickerActivity, delete one (a tap, asked) or the selection (long
 * press or select-all, then the delete bar); the switch puts every folder's photos into the NAS
 * folder itself. Leaving hands the folders back with RESULT_OK (BackPressHandler 18).
 */
public final class MediaFolderManagerActivity extends BaseActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {
    public static final int DEFAULT_FLAG = 0;
    public LocalPathAdapter adapter;
    public PathManagerBinding binding;
    /**
     * Set in onCreate, so an add-row click before onCreate finishes would find it null.
     */
    public ActivityResultLauncher pickerLauncher;
    public final ViewModelLazy viewModel = new ViewModelLazy(ClassRefs.kotlinClass(MediaFolderViewModel.class), new ActivitySupplier(this, 1), new ActivitySupplier(this, 0), new ActivitySupplier(this, 2));

    public final MediaFolderViewModel getViewModel() {
        return (MediaFolderViewModel) this.viewModel.getValue();
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the binding's own views, the ones onCreate gives
        // this listener.
        if (view == this.binding.addPathLayout) {
            // The picker shows the chosen folders checked and publishes its checked ones to
            // MediaFolderStore.folderList when left.
            this.pickerLauncher.launch(new Intent(this, MediaFolderPickerActivity.class), null);
        } else if (view == ((BottomConfirmBinding) this.binding.bottomBar).confirmButton && this.adapter != null) {
            // A copy, so the dialog's listener keeps the selection as it was when asked, even if
            // select-all or selection mode changes adapter.selectedItems before the answer.
            List selected = new ArrayList(this.adapter.selectedItems);
            // The cancel button gets DialogClickListener2 kind 14, and the OK button gets
            // DialogChoiceListener kind 19 with this activity and the copied selection.
            DialogUtils.showConfirmDialog(this, getString(R.string.title_confirmation), true, getString(R.string.msg_delete), getString(R.string.action_cancel), getString(R.string.action_ok), new DialogClickListener2(14), new DialogChoiceListener(19, this, selected));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = PathManagerBinding.inflate(getLayoutInflater());
        setContentView((View) this.binding.rootLayout);
        // Registered before the add row gets its click listener, so onClick always finds a
        // launcher.
        this.pickerLauncher = ActivityResultLauncher.register(this, new MediaFolderCallback(this), new ResultContract(3));
        Toolbar toolbar = (Toolbar) this.binding.toolbar;
        toolbar.setTitle(R.string.backup_title_local_path);
        toolbar.setOnMenuItemClickListener(this);
        // The up arrow goes through the back dispatcher, so it and the back key both reach the
        // BackPressHandler added at the end of onCreate.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        ((Toolbar) this.binding.selectionToolbar).setNavigationOnClickListener(v -> this.adapter.setSelectionMode(false));
        ((TextView) this.binding.statusText).setVisibility(MediaFolderStore.enabled ? View.VISIBLE : View.GONE);
        ((SwitchCompat) this.binding.enableSwitch).setChecked(MediaFolderStore.enabled);
        ((SwitchCompat) this.binding.enableSwitch).setOnCheckedChangeListener(new CheckedChangeHandler(2, this));
        // The adapter starts outside selection mode; its action and selection events each go to a
        // separate MediaFolderCallback bound to this activity.
        LocalPathAdapter localPathAdapter = new LocalPathAdapter(1);
        localPathAdapter.setSelectionMode(false);
        localPathAdapter.actionListener = new MediaFolderCallback(this);
        localPathAdapter.selectionListener = new MediaFolderCallback(this);
        this.adapter = localPathAdapter;
        DividerDecoration divider = new DividerDecoration();
        divider.color = getColor(R.color.colorDividerLine);
        RecyclerView list = (RecyclerView) this.binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(localPathAdapter);
        list.addItemDecoration(divider);
        ((View) this.binding.addPathLayout).setOnClickListener(this);
        ((BottomConfirmBinding) this.binding.bottomBar).confirmButton.setOnClickListener(this);
        ((BottomConfirmBinding) this.binding.bottomBar).confirmButton.setText(getString(R.string.action_delete));
        // The observer is attached before loadPaths, so the loaded list reaches
        // MultiActionFunction kind 14 through it.
        getViewModel().paths.observe(this, new ObserverAdapter(14, new MultiActionFunction(14, this)));
        // The loading indicator goes up before the load starts.
        BaseActivity.showLoading(this);
        getViewModel().loadPaths();
        // Registered with this activity as lifecycle owner, so the back callback is only active
        // while the activity is started and goes away when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 18));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item, another menu id or a missing adapter changes nothing, but the click still
        // counts as handled.
        if (menuItem != null && menuItem.getItemId() == R.id.select_all && this.adapter != null) {
            // Clearing first keeps the selection free of duplicates. With null items, selection
            // mode still turns on, but with an empty selection.
            this.adapter.selectedItems.clear();
            if (this.adapter.items != null) {
                this.adapter.selectedItems.addAll(this.adapter.items);
            }
            this.adapter.setSelectionMode(true);
        }
        // Every menu click counts as handled, including ones this method ignores.
        return true;
    }
}
