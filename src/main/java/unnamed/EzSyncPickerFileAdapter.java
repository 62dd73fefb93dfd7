/*
 * Paging adapter for a file picker that shows each EzSyncFile as a list row or a grid cell and
 * keeps a selection of at most one file through toggleSelection. Four optional fragment fields
 * receive the effects: selectFragment's host refreshes its confirm button, viewFragment restyles
 * its list and toolbar icon, clickFragment's host opens a folder level, and longClickFragment's
 * host toggles selection. Every bound item view stores its holder as a view tag, so one shared
 * click and long-click listener can map a view back to its position and item. Changing viewMode or
 * the selection rebinds every item.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;

import java.util.ArrayList;

import kotlin.Lazy;

public final class EzSyncPickerFileAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Shared by every adapter instance and passed to the paging base class, which uses it to
     * compare items.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(2);

    /**
     * onClick reads hostActivity from this fragment to navigate, so while it is null, ordinary
     * taps do nothing.
     */
    public EzSyncPickerFragment clickFragment;

    /**
     * onLongClick reads listenerHost from this fragment; while it is null, long presses return
     * false and are not consumed.
     */
    public EzSyncPickerFragment longClickFragment;

    /**
     * Its callbackHost gets updateConfirmButton after each toggle; while it is null, the selection
     * still changes but nothing is notified.
     */
    public EzSyncPickerFragment selectFragment;

    /**
     * setViewMode restyles this fragment's list and its host's toolbar; while it is null, only the
     * adapter refresh happens.
     */
    public EzSyncPickerFragment viewFragment;

    public EzSyncPickerFileAdapter() {
        super(DIFF_CALLBACK);

    }

    /**
     * kotlin.Lazy builds the list on first access and then returns that same instance, so every
     * getSelectedFiles call shares one list.
     */
    public final Lazy selectedFiles = LazyFactory.create(ArrayList::new);

    /**
     * getItemViewType reads this: 0 gives list rows and any other value gives grid cells.
     */
    public int viewMode;


    public final ArrayList getSelectedFiles() {
        return (ArrayList) this.selectedFiles.getValue();
    }

    /**
     * Single select: toggling the selected file empties the selection, and toggling any other file
     * replaces it. For example, starting from [A], toggle(A) gives [] and toggle(B) gives [B].
     */
    public final void toggleSelection(final EzSyncFile fileItem) {
        if (getSelectedFiles().contains(fileItem)) {
            getSelectedFiles().remove(fileItem);
        } else {
            getSelectedFiles().clear();
            getSelectedFiles().add(fileItem);
        }
        // A full refresh is needed because the row that was unchecked has no tracked position.
        notifyDataSetChanged();
        final EzSyncPickerFragment frag = this.selectFragment;
        if (frag != null) {
            Intrinsics.checkNotNullParameter(fileItem, "fileItem");
            final EzSyncPickerActivity activity = frag.callbackHost;
            if (activity != null) {
                activity.updateConfirmButton();
            }
        }
    }

    /**
     * Stores the mode. If viewFragment is attached to a context, mode 0 adds the divider
     * decoration with vertical padding from UrlBuilder.dp(8), and other modes remove it and also
     * add horizontal padding from dp(4). The toolbar icon is updated even when there is no
     * context.
     */
    public final void setViewMode(int mod) {
        this.viewMode = mod;
        final EzSyncPickerFragment f = this.viewFragment;
        if (f != null) {
            // Because Lazy returns a single instance, removeItemDecoration gets the same object
            // that was added earlier.
            final Lazy lazy = f.dividerDecoration;
            final Context ctx = f.getContext();
            if (ctx != null) {
                if (mod == 0) {
                    final EzSyncPickerListBinding shareFolderListBinding = f.binding;
                    if (shareFolderListBinding == null) {
                        // Reading the binding before it is set throws here rather than continuing
                        // with null.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding.content.addItemDecoration((RecyclerView.ItemDecoration) lazy.getValue());
                    final EzSyncPickerListBinding shareFolderListBinding2 = f.binding;
                    if (shareFolderListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding2.content.setPadding(0, (int) UrlBuilder.dp(ctx, 1, 8.0F), 0, (int) UrlBuilder.dp(ctx, 1, 8.0F));
                } else {
                    final EzSyncPickerListBinding shareFolderListBinding3 = f.binding;
                    if (shareFolderListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding3.content.removeItemDecoration((RecyclerView.ItemDecoration) lazy.getValue());
                    final EzSyncPickerListBinding shareFolderListBinding4 = f.binding;
                    if (shareFolderListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding4.content.setPadding((int) UrlBuilder.dp(ctx, 1, 4.0F), (int) UrlBuilder.dp(ctx, 1, 8.0F), (int) UrlBuilder.dp(ctx, 1, 4.0F), (int) UrlBuilder.dp(ctx, 1, 8.0F));
                }
            }
            // The icon depends on the adapter of the activity's fileFragment, which need not be
            // this adapter.
            final EzSyncPickerActivity activity = f.resultHost;
            if (activity != null) {
                final EzSyncPickerFragment frag = activity.fileFragment;
                final int resId;
                // Only mode 1 picks the list icon. Mode 0, any other value, or a missing
                // fileFragment picks the grid icon.
                if (frag != null && frag.getAdapter().viewMode == 1) {
                    resId = R.drawable.ic_menu_mode_list_white;
                } else {
                    resId = R.drawable.ic_menu_mode_grid_white;
                }
                final ShareFolderListBinding shareFolderListBinding5 = activity.binding;
                if (shareFolderListBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                final Menu menu = shareFolderListBinding5.toolbarWrapper.toolbar.getMenu();
                if (menu != null) {
                    // If the menu or the mode item is missing, the icon update is skipped without
                    // error.
                    final MenuItem item = menu.findItem(R.id.mode);
                    if (item != null) {
                        item.setIcon(resId);
                    }
                }
            }
        }
        // Rebinding everything makes RecyclerView ask getItemViewType again, so holders of the new
        // type are created.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(final int position) {
        // Any position outside the snapshot falls back to type 0. Inside it, mode 0 gives type 0
        // and every other mode gives type 1.
        return (position >= 0 && position < this.snapshot().size()) ? ((this.viewMode == 0) ? 0 : 1) : 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final View itemView = holder.itemView;
        // PagingDataAdapter returns null for placeholders that are not loaded yet. Such rows are
        // left unbound and get no tag or listeners.
        final EzSyncFile file = (EzSyncFile) this.getItem(position);
        if (file == null) {
            return;
        }
        if (holder instanceof EzSyncFileViewHolder) {
            // List rows show the checkbox (0) and set the image to gone (8).
            final boolean contains = this.getSelectedFiles().contains(file);
            final FileBackupRecordBinding binding = ((EzSyncFileViewHolder) holder).binding;
            ((EzSyncFileViewHolder) holder).bind(file, false);
            binding.selectCheckBox.setChecked(contains);
            binding.thumbnailImage.setVisibility(8);
            binding.selectCheckBox.setVisibility(0);
        } else if (holder instanceof GridFolderViewHolder) {
            final boolean contains = this.getSelectedFiles().contains(file);
            final GridFolderBinding binding2 = ((GridFolderViewHolder) holder).binding;
            ((GridFolderViewHolder) holder).bind(file);
            binding2.selectCheckBox.setChecked(contains);
            // Grid cells record the checked state but hide the checkbox as INVISIBLE, so it keeps
            // its layout space.
            binding2.selectCheckBox.setVisibility(4);
        }
        // With this tag, onClick and onLongClick can recover the holder from the view alone, and
        // the adapter is the single listener for all rows.
        itemView.setTag(R.id.holder, holder);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Type 0 inflates the list row layout. Every other type inflates the grid folder layout.
        if (viewType == 0) {
            final View view = ApiServiceFactory.inflate(parent, R.layout.item_list_file, parent, false);
            Intrinsics.checkNotNull(view);
            final EzSyncFileViewHolder holder = new EzSyncFileViewHolder(view);
            // The binding is set just after construction; onBindViewHolder and onViewRecycled read
            // it without a null check.
            holder.binding = FileBackupRecordBinding.bind(view);
            return holder;
        }
        final View view = ApiServiceFactory.inflate(parent, R.layout.item_grid_folder, parent, false);
        Intrinsics.checkNotNull(view);
        final GridFolderViewHolder holder2 = new GridFolderViewHolder(view);
        holder2.binding = GridFolderBinding.bind(view);
        return holder2;
    }

    /**
     * Maps the tapped view to its file. A view with id select_layout toggles selection; any other
     * tap opens the file as a new picker level. Taps are ignored for a null view, a missing tag, a
     * placeholder, or a missing clickFragment or host.
     */
    @Override
    public final void onClick(final View view) {
        if (view != null) {
            final Object tag = view.getTag(R.id.holder);
            RecyclerView.ViewHolder holder = null;
            if (tag instanceof RecyclerView.ViewHolder) {
                holder = (RecyclerView.ViewHolder) tag;
            }
            if (holder != null) {
                final int position = holder.getBindingAdapterPosition();
                // getBindingAdapterPosition gives -1 while the holder is detached from this
                // adapter or pending rebinding, so such taps are dropped.
                if (position >= 0) {
                    final EzSyncFile file = (EzSyncFile) this.getItem(position);
                    if (file != null) {
                        if (view.getId() == R.id.select_layout) {
                            this.toggleSelection(file);
                        } else {
                            final EzSyncPickerFragment fragment = this.clickFragment;
                            if (fragment != null) {
                                final EzSyncPickerActivity pickerActivity = fragment.hostActivity;
                                if (pickerActivity != null) {
                                    final ShareFolderListBinding shareFolderListBinding = pickerActivity.binding;
                                    if (shareFolderListBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    final BreadCrumbNode lastNode = shareFolderListBinding.breadCrumbs.getLastNode();
                                    final BreadCrumbItem item = (lastNode != null) ? lastNode.item : null;
                                    // If the tapped file is already the last bread crumb, the tap
                                    // returns early, so repeated taps do not push duplicate
                                    // levels.
                                    if (Intrinsics.areEqual(((item instanceof EzSyncFile) ? (EzSyncFile) item : null), file)) {
                                        return;
                                    }
                                    // Clears the selection in the level being left and redraws it
                                    // before the new level opens.
                                    final EzSyncPickerFragment fileFragment = pickerActivity.fileFragment;
                                    if (fileFragment != null) {
                                        final EzSyncPickerFileAdapter adapter = fileFragment.getAdapter();
                                        adapter.getSelectedFiles().clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    final EzSyncViewModel mViewModel = pickerActivity.viewModel;
                                    if (mViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                        throw null;
                                    }
                                    // The file id is stored in the view model's viewMode field and
                                    // read back below as the new fragment's UID argument.
                                    mViewModel.viewMode = file.getId();
                                    final ShareFolderListBinding shareFolderListBinding2 = pickerActivity.binding;
                                    if (shareFolderListBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    // The crumb stores the file itself, which the check above
                                    // compares against the next tapped file.
                                    shareFolderListBinding2.breadCrumbs.appendNode(file.getName(), file);
                                    final EzSyncViewModel mViewModel2 = pickerActivity.viewModel;
                                    if (mViewModel2 != null) {
                                        final String uid = mViewModel2.viewMode;
                                        final Bundle bundle = new Bundle();
                                        bundle.putString("UID", uid);
                                        // The activity is assigned to all four host fields, the
                                        // same fields this adapter reads from its fragments, so
                                        // clicks, long presses, selection and view changes in the
                                        // new level reach it.
                                        final EzSyncPickerFragment newInstance = new EzSyncPickerFragment();
                                        newInstance.setArguments(bundle);
                                        newInstance.hostActivity = pickerActivity;
                                        newInstance.listenerHost = pickerActivity;
                                        newInstance.callbackHost = pickerActivity;
                                        newInstance.resultHost = pickerActivity;
                                        final FragmentManager fragMgr = pickerActivity.getSupportFragmentManager();
                                        fragMgr.getClass();
                                        final BackStackTransition bs4 = new BackStackTransition(fragMgr);
                                        // Adds the fragment to fragment_container tagged with the
                                        // file id. The back stack entry is named by the same id,
                                        // so going back removes one level.
                                        bs4.doAddOp(R.id.fragment_container, newInstance, file.getId(), 1);
                                        bs4.addToBackStack(file.getId());
                                        bs4.commitInternal(true, true);
                                        // Only after the commit is scheduled does the activity
                                        // record the new fragment as current.
                                        pickerActivity.setCurrentFragment(newInstance);
                                        return;
                                    }
                                    // Reached only if the view model reads null here, after it was
                                    // non-null at the earlier check.
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles the pressed file in the adapter of the host activity's fileFragment, which need not
     * be this adapter. Once a host exists it returns true, even if that fragment is missing.
     */
    @Override
    public final boolean onLongClick(final View view) {
        if (view != null) {
            final Object tag = view.getTag(R.id.holder);
            RecyclerView.ViewHolder holder = null;
            if (tag instanceof RecyclerView.ViewHolder) {
                holder = (RecyclerView.ViewHolder) tag;
            }
            if (holder != null) {
                final int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    final EzSyncFile file = (EzSyncFile) this.getItem(position);
                    if (file != null) {
                        final EzSyncPickerFragment ezSyncPickerFragment = this.longClickFragment;
                        if (ezSyncPickerFragment != null) {
                            final EzSyncPickerActivity hostActivity = ezSyncPickerFragment.listenerHost;
                            if (hostActivity != null) {
                                final EzSyncPickerFragment fileFragment = hostActivity.fileFragment;
                                if (fileFragment != null) {
                                    final EzSyncPickerFileAdapter adapter = fileFragment.getAdapter();
                                    adapter.getClass();
                                    adapter.toggleSelection(file);
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Returns false for a null view, missing tag, stale position, placeholder or missing host,
        // so the press is not consumed.
        return false;
    }

    /**
     * Only list holders drop the tag and click listener on rootLayout here. Grid holders keep
     * theirs until the next bind sets them again.
     */
    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof EzSyncFileViewHolder) {
            final FileBackupRecordBinding binding = ((EzSyncFileViewHolder) holder).binding;
            binding.rootLayout.setTag(R.id.holder, null);
            binding.rootLayout.setOnClickListener(null);
        }
    }
}
