package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

import java.util.ArrayList;

/**
 * Paged file picker adapter that shows list rows or grid cells and keeps at most one selected
 * file. It sends clicks to whichever fragments are assigned to the four public fragment fields.
 */
public final class FileListAdapter2 extends PagingAdapter implements View.OnClickListener, View.OnLongClickListener {

    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(2);

    public EzSyncPickerFragment clickFragment;

    public EzSyncPickerFragment longClickFragment;

    public EzSyncPickerFragment selectFragment;

    public EzSyncPickerFragment viewFragment;

    public FileListAdapter2() {
        super(DIFF_CALLBACK);

    }

    public final fo5 selectedFiles = Lazies.create(new LockFactory(18));

    /**
     * 0 gives list rows and any other value gives grid cells, through d and n.
     */
    public int viewMode;


    public final ArrayList getSelectedFiles() {
        return (ArrayList) this.selectedFiles.getValue();
    }

    /**
     * Single selection. Example: with A selected, toggling B leaves only B, and toggling A again
     * leaves nothing selected.
     */
    public final void toggleSelection(final EzSyncFile fileItem) {
        if (getSelectedFiles().contains(fileItem)) {
            getSelectedFiles().remove(fileItem);
        } else {
            getSelectedFiles().clear();
            getSelectedFiles().add(fileItem);
        }
        e();
        // The confirm button is refreshed after every change, deselection included.
        final EzSyncPickerFragment frag = this.selectFragment;
        if (frag != null) {
            ni2.f(fileItem, "fileItem");
            final EzSyncPickerActivity activity = frag.cachedActivity;
            if (activity != null) {
                activity.updateConfirmButton();
            }
        }
    }

    /**
     * Mode 0 pads the list by 8 at top and bottom only. Other modes also pad 4 at left and right.
     */
    public final void setViewMode(int mod) {
        this.viewMode = mod;
        final EzSyncPickerFragment f = this.viewFragment;
        if (f != null) {
            final fo5 lazy = f.dividerDecoration;
            final Context ctx = f.B();
            // Without a context the padding step is skipped, but the menu icon is still updated.
            if (ctx != null) {
                if (mod == 0) {
                    final ShareFolderListBinding shareFolderListBinding = f.binding;
                    if (shareFolderListBinding == null) {
                        ni2.l("mBinding");
                        throw null;
                    }
                    ((RecyclerView) shareFolderListBinding.content).i((m61) lazy.getValue());
                    final ShareFolderListBinding shareFolderListBinding2 = f.binding;
                    if (shareFolderListBinding2 == null) {
                        ni2.l("mBinding");
                        throw null;
                    }
                    ((RecyclerView) shareFolderListBinding2.content).setPadding(0, (int) ApiServiceFactory.toPixels(ctx, 1, 8.0F), 0, (int) ApiServiceFactory.toPixels(ctx, 1, 8.0F));
                } else {
                    final ShareFolderListBinding shareFolderListBinding3 = f.binding;
                    if (shareFolderListBinding3 == null) {
                        ni2.l("mBinding");
                        throw null;
                    }
                    ((RecyclerView) shareFolderListBinding3.content).f0((m61) lazy.getValue());
                    final ShareFolderListBinding shareFolderListBinding4 = f.binding;
                    if (shareFolderListBinding4 == null) {
                        ni2.l("mBinding");
                        throw null;
                    }
                    ((RecyclerView) shareFolderListBinding4.content).setPadding((int) ApiServiceFactory.toPixels(ctx, 1, 4.0F), (int) ApiServiceFactory.toPixels(ctx, 1, 8.0F), (int) ApiServiceFactory.toPixels(ctx, 1, 4.0F), (int) ApiServiceFactory.toPixels(ctx, 1, 8.0F));
                }
            }
            final EzSyncPickerActivity activity = f.activityRef;
            if (activity != null) {
                final EzSyncPickerFragment frag = activity.fileFragment;
                final int resId;
                // Reads the view mode of the activity's file fragment, which may not be this
                // adapter. Mode 1 gives the list icon, and anything else, including no fragment,
                // gives the grid icon.
                if (frag != null && frag.getAdapter().viewMode == 1) {
                    resId = R.drawable.ic_menu_mode_list_white;
                } else {
                    resId = R.drawable.ic_menu_mode_grid_white;
                }
                final ShareFolderListBinding shareFolderListBinding5 = activity.binding;
                if (shareFolderListBinding5 == null) {
                    ni2.l("mBinding");
                    throw null;
                }
                final Menu menu = ((Toolbar) ((FormatSelectionListener) shareFolderListBinding5.header).toolbar).getMenu();
                if (menu != null) {
                    final MenuItem item = menu.findItem(R.id.mode);
                    if (item != null) {
                        item.setIcon(resId);
                    }
                }
            }
        }
        e();
    }

    @Override
    public final int d(final int position) {
        // Positions outside the current snapshot get type 0, which n inflates as a list row.
        return (position >= 0 && position < this.snapshot().getSize()) ? ((this.viewMode == 0) ? 0 : 1) : 0;
    }

    @Override
    public final void l(final o holder, final int position) {
        final View itemView = holder.a_2;
        final EzSyncFile file = (EzSyncFile) this.getItem(position);
        // A null item gets no binding and no listeners.
        if (file == null) {
            return;
        }
        if (holder instanceof EzSyncFileViewHolder) {
            // List rows show the checkbox (0) and set the image and inner layout to gone (8).
            final boolean contains = this.getSelectedFiles().contains(file);
            final FileBackupRecordBinding binding = ((EzSyncFileViewHolder) holder).binding;
            ((EzSyncFileViewHolder) holder).bind(file, false);
            ((AppCompatCheckBox) binding.checkBox).setChecked(contains);
            ((ImageView) binding.imageView).setVisibility(8);
            ((AppCompatCheckBox) binding.checkBox).setVisibility(0);
            ((ConstraintLayout) binding.layout).setVisibility(8);
        } else if (holder instanceof GridFolderViewHolder) {
            // Grid cells keep the checked state but make the checkbox invisible (4), so it still
            // takes up space.
            final boolean contains = this.getSelectedFiles().contains(file);
            final ItemFolderGridBinding binding2 = ((GridFolderViewHolder) holder).binding;
            ((GridFolderViewHolder) holder).bind(file);
            ((AppCompatCheckBox) binding2.checkBox).setChecked(contains);
            ((AppCompatCheckBox) binding2.checkBox).setVisibility(4);
        }
        // onClick and onLongClick use this tag to find the position, and this adapter handles
        // both.
        itemView.setTag(R.id.holder, holder);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public final o n(final ViewGroup parent, final int viewType) {
        // Type 0 inflates a list file row, and any other type inflates a grid folder cell.
        if (viewType == 0) {
            final View view = ApiServiceFactory.inflate(parent, R.layout.item_list_file, parent, false);
            ni2.c(view);
            final EzSyncFileViewHolder holder = new EzSyncFileViewHolder(view);
            holder.binding = FileBackupRecordBinding.bind(view);
            return holder;
        }
        final View view = ApiServiceFactory.inflate(parent, R.layout.item_grid_folder, parent, false);
        ni2.c(view);
        final GridFolderViewHolder holder2 = new GridFolderViewHolder(view);
        holder2.binding = ItemFolderGridBinding.bind(view);
        return holder2;
    }

    @Override
    public final void onClick(final View view) {
        if (view != null) {
            final Object tag = view.getTag(R.id.holder);
            o holder = null;
            if (tag instanceof o) {
                holder = (o) tag;
            }
            if (holder != null) {
                final int position = holder.b();
                // Negative positions are ignored.
                if (position >= 0) {
                    final EzSyncFile file = (EzSyncFile) this.getItem(position);
                    if (file != null) {
                        // A tap on the select area toggles the selection. A tap anywhere else
                        // opens the file as a new breadcrumb level.
                        if (view.getId() == R.id.select_layout) {
                            this.toggleSelection(file);
                        } else {
                            final EzSyncPickerFragment fragment = this.clickFragment;
                            if (fragment != null) {
                                final EzSyncPickerActivity pickerActivity = fragment.parentActivity;
                                if (pickerActivity != null) {
                                    final ShareFolderListBinding shareFolderListBinding = pickerActivity.binding;
                                    if (shareFolderListBinding == null) {
                                        ni2.l("mBinding");
                                        throw null;
                                    }
                                    final BreadCrumbNode lastNode = ((BreadCrumbsView) shareFolderListBinding.content).getLastNode();
                                    final BreadCrumbItem item = (lastNode != null) ? lastNode.data : null;
                                    // Returns early when the last breadcrumb entry matches this
                                    // file, so a repeat tap adds no level.
                                    if (ni2.b(((item instanceof EzSyncFile) ? (EzSyncFile) item : null), file)) {
                                        return;
                                    }
                                    final EzSyncPickerFragment fileFragment = pickerActivity.fileFragment;
                                    if (fileFragment != null) {
                                        final FileListAdapter2 adapter = fileFragment.getAdapter();
                                        // The selection is cleared before moving down a level so
                                        // that it does not carry over.
                                        adapter.getSelectedFiles().clear();
                                        adapter.e();
                                    }
                                    final EzSyncViewModel mViewModel = pickerActivity.viewModel;
                                    if (mViewModel == null) {
                                        ni2.l("mViewModel");
                                        throw null;
                                    }
                                    // The view model field named viewMode gets the file id here,
                                    // and that value is then passed as the UID argument.
                                    mViewModel.viewMode = file.getId();
                                    final ShareFolderListBinding shareFolderListBinding2 = pickerActivity.binding;
                                    if (shareFolderListBinding2 == null) {
                                        ni2.l("mBinding");
                                        throw null;
                                    }
                                    ((BreadCrumbsView) shareFolderListBinding2.content).appendNode(file.getName(), file);
                                    final EzSyncViewModel mViewModel2 = pickerActivity.viewModel;
                                    if (mViewModel2 != null) {
                                        final String uid = mViewModel2.viewMode;
                                        final Bundle bundle = new Bundle();
                                        bundle.putString("UID", uid);
                                        final EzSyncPickerFragment newInstance = new EzSyncPickerFragment();
                                        newInstance.p0(bundle);
                                        // All four activity references are set, since the click,
                                        // long-click, selection and view-mode paths each read a
                                        // different one.
                                        newInstance.parentActivity = pickerActivity;
                                        newInstance.hostActivity = pickerActivity;
                                        newInstance.cachedActivity = pickerActivity;
                                        newInstance.activityRef = pickerActivity;
                                        final FragmentStackManager fragMgr = pickerActivity.A();
                                        fragMgr.getClass();
                                        final BackStackTransition bs4 = new BackStackTransition(fragMgr);
                                        bs4.g(R.id.fragment_container, newInstance, file.getId(), 1);
                                        bs4.c(file.getId());
                                        bs4.f(true, true);
                                        pickerActivity.setCurrentFragment(newInstance);
                                        return;
                                    }
                                    ni2.l("mViewModel");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean onLongClick(final View view) {
        if (view != null) {
            final Object tag = view.getTag(R.id.holder);
            o holder = null;
            if (tag instanceof o) {
                holder = (o) tag;
            }
            if (holder != null) {
                final int position = holder.b();
                if (position >= 0) {
                    final EzSyncFile file = (EzSyncFile) this.getItem(position);
                    if (file != null) {
                        final EzSyncPickerFragment ezSyncPickerFragment = this.longClickFragment;
                        if (ezSyncPickerFragment != null) {
                            final EzSyncPickerActivity hostActivity = ezSyncPickerFragment.hostActivity;
                            if (hostActivity != null) {
                                final EzSyncPickerFragment fileFragment = hostActivity.fileFragment;
                                if (fileFragment != null) {
                                    final FileListAdapter2 adapter = fileFragment.getAdapter();
                                    adapter.getClass();
                                    adapter.toggleSelection(file);
                                }
                                // The long press counts as handled whenever the host activity
                                // exists, even if it has no file fragment.
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void s(final o holder) {
        // Only list rows clear their holder tag and click listener on recycle. Grid cells keep
        // theirs.
        ni2.f(holder, "holder");
        if (holder instanceof EzSyncFileViewHolder) {
            final FileBackupRecordBinding binding = ((EzSyncFileViewHolder) holder).binding;
            ((ConstraintLayout) binding.layout).setTag(R.id.holder, null);
            ((ConstraintLayout) binding.layout).setOnClickListener(null);
        }
    }
}
