/*
 * Paging adapter for a share folder listing that draws section, folder and file rows as list rows
 * or grid cells, tracks a multi-selection, and forwards taps to the fragment. itemViewMode decides
 * which holder onCreateViewHolder builds, itemSelectMode and the two selection lists decide how
 * onBindViewHolder draws checkboxes and covers, and onClick feeds taps back into onFileSelected or
 * the fragment's listeners. Mode changes go through setItemViewMode and setItemSelectMode, which
 * update the fragment's recycler view and redraw every row. Each host field is optional; when it
 * is null its callback is skipped.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import kotlin.Lazy;

public final class ShareFolderListModel extends PagingDataAdapter<Object, RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * One instance shared by every adapter, handed to the paging base class to diff pages.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(12);

    /**
     * Selected folders, created on first access; contains and remove go by ShareFolderFile equals,
     * so an equal item from a reloaded page still counts as selected.
     */
    public final Lazy directories;
    /**
     * Selected non-directory files, created lazily like the folder list.
     */
    public final Lazy files;
    /**
     * 0 builds list rows; any other value builds grid cells, as chosen in onCreateViewHolder.
     */
    public int itemViewMode;
    /**
     * 0 is browsing and 1 is selecting; onBindViewHolder treats any nonzero value as selecting,
     * while onClick toggles selection only when it is exactly 1.
     */
    public int itemSelectMode;
    /**
     * Gets each selection change from onFileSelected; when null, toggles still update the lists.
     */
    public ShareFolderListFragment fileHost;
    /**
     * Set by onClick to the item whose select_layout was tapped outside select mode, just before
     * the menu listener runs.
     */
    public ShareFolderFile selectedFile;

    public ShareFolderListModel() {
        super(DIFF_CALLBACK);
        this.directories = LazyFactory.create(ArrayList::new);
        this.files = LazyFactory.create(ArrayList::new);
    }

    public final ArrayList getFiles() {
        return (ArrayList) this.files.getValue();
    }

    public final ArrayList getDirectories() {
        return (ArrayList) this.directories.getValue();
    }

    /**
     * Toggles one item in the matching list and keeps the mode in step. Recycle bin entries and
     * items that are neither folder nor file are ignored. Example: in mode 1 with one file
     * selected, tapping it again empties both lists, so control falls to setItemSelectMode(0) and
     * the host listener is not called; in mode 0 the lists are empty after setItemSelectMode(0),
     * so the first toggle adds and switches to mode 1.
     */
    public final void onFileSelected(int i, ShareFolderFile shareFolderFile) {
        if (shareFolderFile.isRecycleBin() || (!shareFolderFile.isDirectory() && !shareFolderFile.isFile())) {
            return;
        }
        if (shareFolderFile.isDirectory()) {
            if (getDirectories().contains(shareFolderFile)) {
                getDirectories().remove(shareFolderFile);
            } else {
                getDirectories().add(shareFolderFile);
            }
        } else if (getFiles().contains(shareFolderFile)) {
            getFiles().remove(shareFolderFile);
        } else {
            getFiles().add(shareFolderFile);
        }
        if (!getDirectories().isEmpty() || !getFiles().isEmpty() || this.itemSelectMode == 0) {
            // Entering mode 1 already redraws every row, so only later toggles need the single-row
            // notify.
            if (this.itemSelectMode == 0) {
                setItemSelectMode(1);
            } else {
                notifyItemChanged(i);
            }
            FileListHost fileListHost = this.fileHost;
            if (fileListHost != null) {
                SelectionListener checkListener = fileListHost.selectionListener;
                if (checkListener != null) {
                    checkListener.onSelectionChanged(shareFolderFile);
                    return;
                }
                return;
            }
            return;
        }
        setItemSelectMode(0);
    }

    /**
     * Fragment whose recycler view setItemViewMode reconfigures.
     */
    public ShareFolderListFragment fragment;
    /**
     * Its click listener receives taps on views other than select_layout.
     */
    public ShareFolderListFragment itemClickHost;
    /**
     * Its long-click listener decides what onLongClick returns.
     */
    public ShareFolderListFragment itemLongClickHost;
    /**
     * Its menu listener receives select_layout taps outside select mode.
     */
    public ShareFolderListFragment selectHost;
    /**
     * While true, both click handlers drop every event and onLongClick returns false.
     */
    public boolean clickDisabled;
    /** True while a page load runs (kept by the list's load-state listener). */
    public boolean loading;
    /**
     * Fragment whose swipe refresh and select-mode listener setItemSelectMode updates.
     */
    public ShareFolderListFragment swipeFragment;

    /**
     * Stores the mode first so holders rebuilt afterwards read the new value; with no fragment
     * attached, only the field and a full redraw change.
     */
    public final void setItemViewMode(int i) {
        this.itemViewMode = i;
        ShareFolderListFragment shareFolderListFragment = this.fragment;
        if (shareFolderListFragment != null) {
            Lazy lazy = shareFolderListFragment.itemDecoration;
            Context mContext = shareFolderListFragment.getContext();
            // Without a context the decoration and padding steps are skipped, but the adapter is
            // still re-attached below.
            if (mContext != null) {
                // List mode adds the shared item decoration and pads only top and bottom by
                // toPixels(…, 8.0f); grid mode removes that decoration and also pads both sides by
                // toPixels(…, 4.0f).
                if (i == 0) {
                    ShareFolderFileListBinding shareFolderListBinding = shareFolderListFragment.binding;
                    if (shareFolderListBinding == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    shareFolderListBinding.recyclerView.addItemDecoration((RecyclerView.ItemDecoration) lazy.getValue());
                    ShareFolderFileListBinding shareFolderListBinding2 = shareFolderListFragment.binding;
                    if (shareFolderListBinding2 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    shareFolderListBinding2.recyclerView.setPadding(0, (int) ApiServiceFactory.toPixels(mContext, 1, 8.0f), 0, (int) ApiServiceFactory.toPixels(mContext, 1, 8.0f));
                } else {
                    ShareFolderFileListBinding shareFolderListBinding3 = shareFolderListFragment.binding;
                    if (shareFolderListBinding3 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    shareFolderListBinding3.recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) lazy.getValue());
                    ShareFolderFileListBinding shareFolderListBinding4 = shareFolderListFragment.binding;
                    if (shareFolderListBinding4 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    shareFolderListBinding4.recyclerView.setPadding((int) ApiServiceFactory.toPixels(mContext, 1, 4.0f), (int) ApiServiceFactory.toPixels(mContext, 1, 8.0f), (int) ApiServiceFactory.toPixels(mContext, 1, 4.0f), (int) ApiServiceFactory.toPixels(mContext, 1, 8.0f));
                }
            }
            // The first visible position is captured before re-attaching and restored after, so
            // the user keeps their place; with no layout manager it falls back to 0.
            LinearLayoutManager linearLayoutManager = shareFolderListFragment.layoutManager;
            int mPosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0;
            ShareFolderFileListBinding shareFolderListBinding5 = shareFolderListFragment.binding;
            if (shareFolderListBinding5 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            // Setting the adapter again lets the recycler replace holders that onCreateViewHolder
            // built for the previous view mode.
            shareFolderListBinding5.recyclerView.setAdapter(shareFolderListFragment.getListModel());
            shareFolderListFragment.scrollToPosition(mPosition);
            // This listener receives the new view mode value.
            ItemCountChangedListener viewModeListener = shareFolderListFragment.itemCountChangedListener;
            if (viewModeListener != null) {
                viewModeListener.onSelectionChanged(i);
            }
        }
        notifyDataSetChanged();
    }

    public final void setItemSelectMode(int i) {
        this.itemSelectMode = i;
        // Leaving select mode drops the whole selection, so re-entering starts empty.
        if (i == 0) {
            getDirectories().clear();
            getFiles().clear();
        }
        // Every row is redrawn because checkbox and thumbnail visibility in onBindViewHolder
        // depend on the mode.
        notifyDataSetChanged();
        // The refresh gesture is enabled only in mode 0, so it is off while items are being
        // selected.
        boolean z = true;
        ShareFolderListFragment shareFolderListFragment = this.swipeFragment;
        if (shareFolderListFragment != null) {
            if (i != 0) {
                z = false;
            }
            ShareFolderFileListBinding shareFolderListBinding = shareFolderListFragment.binding;
            if (shareFolderListBinding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            shareFolderListBinding.swipeRefresh.setEnabled(z);
            SelectModeListener selectModeListener = shareFolderListFragment.selectModeChangedListener;
            if (selectModeListener != null) {
                selectModeListener.onSelectModeChanged(i);
            }
        }
    }

    /**
     * Maps a row to 0 for sections, 1 for folders and 2 for other files; positions outside the
     * current snapshot and unloaded null items also give 0, so they get the section holder.
     */
    @Override
    public final int getItemViewType(int i) {
        boolean isDirectory;
        if (i < 0 || i >= snapshot().size()) {
            return 0;
        }
        ShareFolderFile item = (ShareFolderFile) getItem(i);
        if (item == null) {
            return 0;
        }
        if (!Intrinsics.b(item.getShareFolderType(), "section")) {
            if (item.isDirectory()) {
                isDirectory = true;
            } else {
                isDirectory = false;
            }
            if (isDirectory) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    /**
     * Binds only loaded items; for a null item the method returns at once and the holder keeps its
     * earlier content and listeners.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CompoundButton it;
        View it2 = holder.itemView;
        ShareFolderFile shareFolderFile = (ShareFolderFile) getItem(i);
        if (shareFolderFile == null) {
            return;
        }
        boolean z = false;
        // A row is checked when it is in either selection list.
        if (!getFiles().contains(shareFolderFile) && !getDirectories().contains(shareFolderFile)) {
            z = false;
        } else {
            z = true;
        }
        if (holder instanceof FileViewHolder) {
            FileViewHolder viewHolder = (FileViewHolder) holder;
            FileBackupRecordBinding fileListItemBinding = viewHolder.binding;
            viewHolder.bindFile(shareFolderFile);
            it = fileListItemBinding.selectCheckBox;
            View selectLayout = fileListItemBinding.rootLayout;
            View checkBox = fileListItemBinding.selectCheckBox;
            View imageView = fileListItemBinding.thumbnailImage;
            it.setChecked(z);
            // Outside select mode the list row shows the thumbnail and hides the checkbox while
            // keeping its space (4); in select mode the thumbnail leaves the layout (8) and the
            // checkbox shows.
            if (this.itemSelectMode == 0) {
                imageView.setVisibility(0);
                checkBox.setVisibility(4);
            } else {
                imageView.setVisibility(8);
                checkBox.setVisibility(0);
            }
            // Tagging the inner root layout with the holder lets onClick find the position when
            // that layout is tapped.
            selectLayout.setTag(R.id.holder, holder);
            selectLayout.setOnClickListener(this);
        } else if (holder instanceof GridFileViewHolder) {
            GridFileViewHolder viewHolder2= (GridFileViewHolder) holder;
            GridFileBinding fileGridItemBinding = viewHolder2.binding;
            viewHolder2.bindFile(shareFolderFile);
            it = fileGridItemBinding.selectCheckBox;
            View checkBox2 = fileGridItemBinding.selectCheckBox;
            it.setChecked(z);
            // Selected grid cells show a cover over the cell.
            fileGridItemBinding.selectCover.setVisibility(z ? 0 : 8);
            if (this.itemSelectMode == 0) {
                checkBox2.setVisibility(4);
            } else {
                checkBox2.setVisibility(0);
            }
        }  else if (holder instanceof GridFolderViewHolder) {
            GridFolderViewHolder viewHolder3 =(GridFolderViewHolder) holder;
            GridFolderBinding folderGridItemBinding = viewHolder3.binding;
            // Recycle bin folders get a fixed label and icon instead of the file name; CIFS roots
            // get their own icon.
            if (shareFolderFile.isRecycleBin()) {
                folderGridItemBinding.nameText.setText(viewHolder3.itemView.getContext().getString(R.string.label_recycle_bin));
                folderGridItemBinding.icon.setImageResource(R.drawable.ic_file_thumbnail_recycle_bin);
            } else {
                TextView folderName = folderGridItemBinding.nameText;
                ImageView folderImage = folderGridItemBinding.icon;
                folderName.setText(shareFolderFile.getFilename());
                if (shareFolderFile.isCifsRoot()) {
                    folderImage.setImageResource(R.drawable.ic_file_thumbnail_cifs);
                } else {
                    folderImage.setImageResource(R.drawable.ic_file_thumbnail_folder);
                }
            }
            it = folderGridItemBinding.selectCheckBox;
            View checkBox3 = folderGridItemBinding.selectCheckBox;
            View folderImage2 = folderGridItemBinding.icon;
            it.setChecked(z);
            folderGridItemBinding.selectCover.setVisibility(z ? 0 : 8);
            // Unlike the list row, the grid folder icon is hidden with 4, so the cell keeps its
            // size.
            if (this.itemSelectMode == 0) {
                folderImage2.setVisibility(0);
                checkBox3.setVisibility(4);
            } else {
                folderImage2.setVisibility(4);
                checkBox3.setVisibility(0);
            }
        }

        // Recycle bin rows are dimmed to 0.6 in select mode, since onFileSelected never selects
        // them; onViewRecycled resets the alpha so a reused holder does not carry the dimming to
        // another item.
        if (shareFolderFile.isRecycleBin()) {
            if (this.itemSelectMode == 1) {
                it2.setAlpha(0.6f);
            } else {
                it2.setAlpha(1.0f);
            }
        }

        // Every bound row, section rows included, routes taps and long presses through this
        // adapter with its holder in the tag.
        it2.setTag(R.id.holder, holder);
        it2.setOnClickListener(this);
        it2.setOnLongClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Object invoke;
        // Type 0 gets the section layout in both modes; in list mode folders and files share
        // item_list_file, while grid mode uses item_grid_folder for type 1 and item_grid_file for
        // every other type.
        if (i == 0) {
            invoke = new SectionViewHolder(ApiServiceFactory.inflate(parent, R.layout.item_file_section, parent, false));
        } else if (i != 1) {
            if (this.itemViewMode == 0) {
                View inflate = ApiServiceFactory.inflate(parent, R.layout.item_list_file, parent, false);
                Intrinsics.c(inflate);
                invoke = new FileViewHolder(inflate);
            } else {
                View inflate2 = ApiServiceFactory.inflate(parent, R.layout.item_grid_file, parent, false);
                Intrinsics.c(inflate2);
                invoke = new GridFileViewHolder(inflate2);
            }
        } else if (this.itemViewMode == 0) {
            View inflate = ApiServiceFactory.inflate(parent, R.layout.item_list_file, parent, false);
            Intrinsics.c(inflate);
            invoke = new FileViewHolder(inflate);
        } else {
            View inflate2 = ApiServiceFactory.inflate(parent, R.layout.item_grid_folder, parent, false);
            Intrinsics.c(inflate2);
            invoke = new GridFolderViewHolder(inflate2);
        }
        return (RecyclerView.ViewHolder) invoke;
    }

    /**
     * Resolves the tapped view to its item through the holder tag and the current layout position,
     * then routes the tap.
     */
    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = null;
        if (clickDisabled || view == null) {
            return;
        }
        Object tag = view.getTag(R.id.holder);
        if (tag instanceof RecyclerView.ViewHolder) {
            viewHolder = (RecyclerView.ViewHolder) tag;
        }

        if (viewHolder == null) {
            return;
        }
        RecyclerView.ViewHolder holder = viewHolder;
        int layoutPosition = holder.getLayoutPosition();
        // A negative position means the holder is not laid out for a current item, so the tap is
        // dropped.
        if (layoutPosition < 0) {
            return;
        }

        ShareFolderFile item = (ShareFolderFile) getItem(layoutPosition);
        if (item == null) {
            return;
        }

        ShareFolderFile file = item;
        // Taps on select_layout toggle selection in mode 1 and open the item menu otherwise; any
        // other view counts as an item click in every mode and passes the position and item to the
        // click host.
        if (view.getId() == R.id.select_layout){
            if (itemSelectMode == 1) {
                onFileSelected(layoutPosition, file);
            } else {
                selectedFile = file;
                FileListHost selectHost = this.selectHost;
                if (selectHost != null) {
                    FileMenuClickListener moreListener = selectHost.itemMenuClickListener;
                    if (moreListener != null) {
                        moreListener.onMenuActionClick(view, file);
                    }
                }
            }
        } else {
            FileListHost itemClickHost = this.itemClickHost;
            if (itemClickHost != null) {
                ItemClickListener clickListener = itemClickHost.clickListener;
                if (clickListener != null) {
                    clickListener.onItemClick(layoutPosition, file);
                }
            }
        }
    }

    /**
     * Uses the same tag and position lookup as onClick; returning false leaves the long press
     * unconsumed.
     */
    @Override
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder viewHolder = null;
        if (clickDisabled || view == null) {
            return false;
        }

        Object tag = view.getTag(R.id.holder);

        if (tag instanceof RecyclerView.ViewHolder) {
            viewHolder = (RecyclerView.ViewHolder) tag;
        }

        if (viewHolder == null) {
            return false;
        }
        RecyclerView.ViewHolder holder = viewHolder;
        int layoutPosition = holder.getLayoutPosition();
        if (layoutPosition < 0) {
            return false;
        }

        ShareFolderFile shareFolderFile = (ShareFolderFile) getItem(layoutPosition);
        if (shareFolderFile == null) {
            return false;
        }
        ShareFolderFile item = shareFolderFile;
        FileListHost itemLongClickHost = this.itemLongClickHost;
        if (itemLongClickHost != null) {
            IndexedPredicate indexedPredicate = itemLongClickHost.longClickListener;
            if (indexedPredicate != null) {
                return indexedPredicate.accept(layoutPosition, item);
            }
        }

        return false;
    }

    /**
     * Undoes the recycle bin dimming from onBindViewHolder before the holder is reused.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.f(holder, "holder");
        holder.itemView.setAlpha(1.0f);
    }
}
