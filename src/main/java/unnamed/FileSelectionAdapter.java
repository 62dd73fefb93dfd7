/*
 * Shows LocalFile items in a RecyclerView as section, folder or file rows in a list or grid
 * layout, and tracks which files and folders the user has picked. The picks live in one lazily
 * created list. selectAll and toggleSelection move selectionMode from 0 to 1, and emptying the
 * selection returns it to 0, which clears the list. Each bind tags the clickable views with their
 * holder, so the shared onClick and onLongClick find the item at click time and pass it to the
 * listener fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import java.util.ArrayList;
import kotlin.Lazy;

public final class FileSelectionAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    public ItemClickListener itemClickListener;
    public IndexedPredicate itemLongClickListener;
    public ItemMenuListener selectLayoutListener;
    public IntCallback displayModeListener;
    /**
     * One diff callback is shared by every instance; ListAdapter uses it to work out row changes
     * when a new list is submitted.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(5);
    /**
     * 0 selects the list layouts; any other value selects the grid layouts.
     */
    public int displayMode;
    /**
     * Created on the first getSelectedFiles call; it holds the LocalFile items themselves, and
     * membership checks compare them with equals.
     */
    public final Lazy selectedFiles = LazyKt.lazy(ArrayList::new);
    public ItemSelectListener selectionChangeListener;
    /**
     * 0 means not selecting; onClick toggles items only while this is 1.
     */
    public int selectionMode;
    public ToolbarModeListener selectionModeListener;
    /**
     * Set only when select_layout is clicked outside selection mode, just before the menu listener
     * runs.
     */
    public LocalFile lastClickedFile;

    public FileSelectionAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * Compares counts, not membership: with three folder or file rows plus a section and three
     * picks it returns true, and an empty list with nothing picked also returns true.
     */
    public boolean isAllSelected() {
        int count = 0;
        for (Object obj : getCurrentList()) {
            LocalFile file = (LocalFile) obj;
            if (file.isDirectory() || file.isFile()) {
                count++;
            }
        }
        return count == getSelectedFiles().size();
    }

    public void selectAll() {
        ArrayList list = getSelectedFiles();
        // Clearing first keeps the selection free of duplicates and of items no longer in the
        // list.
        list.clear();
        for (Object obj : getCurrentList()) {
            LocalFile file = (LocalFile) obj;
            if (file.isDirectory() || file.isFile()) {
                list.add(obj);
            }
        }

        // Entering mode 1 already redraws every row, so the plain refresh is only needed when
        // selection mode is already on.
        if (selectionMode == 0) setSelectionMode(1);
        else notifyDataSetChanged();
    }

    public void toggleSelection(int position, LocalFile file) {
        // Here selectability goes by the type string, while selectAll and isAllSelected use
        // isDirectory and isFile.
        if (Intrinsics.areEqual(file.getType(), "folder") || Intrinsics.areEqual(file.getType(), "file")) {
            if (getSelectedFiles().contains(file)) {
                getSelectedFiles().remove(file);
            } else {
                getSelectedFiles().add(file);
            }

            // Removing the last pick leaves selection mode, which clears and redraws; the early
            // return skips selectionChangeListener for that removal.
            if (getSelectedFiles().isEmpty() && selectionMode != 0) {
                setSelectionMode(0);
                return;
            }
            // The first pick enters mode 1 with a full redraw so every row shows its checkbox;
            // later picks redraw only the tapped row.
            if (selectionMode == 0) {
                setSelectionMode(1);
            } else {
                notifyItemChanged(position);
            }

            if (selectionChangeListener != null) {
                selectionChangeListener.onItemSelected(file);
            }
        }
    }

    public void setDisplayMode(int displayMode) {
        // Setting the current mode again does nothing, so the listener fires only on real changes.
        if (this.displayMode == displayMode) return;

        this.displayMode = displayMode;
        if (displayModeListener != null) displayModeListener.onResult(displayMode);
        notifyDataSetChanged();
    }

    public void setSelectionMode(int newMode) {
        if (selectionMode != newMode) {
            selectionMode = newMode;
            // Clearing before the redraw means no row is rebound as checked after selection mode
            // ends.
            if (selectionMode == 0) {
                getSelectedFiles().clear();
            }
            notifyDataSetChanged();
            if (selectionModeListener != null) {
                selectionModeListener.onNavigationModeChanged(newMode);
            }
        }
    }

    // 根據文件類型獲取viewType
    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions, null items and null or unknown types all fall back to 0, the
        // section type.
        if (position < 0 || position >= getCurrentList().size()) {
            return 0;
        }
        LocalFile file = (LocalFile) getItem(position);

        String type = file != null ? file.getType() : null;
        if (type != null) {
            switch (type) {
                case "folder":
                    // Folders give 1 in list mode and 5 otherwise; files give 2 and 6.
                    return displayMode == 0 ? 1 : 5;
                case "file":
                    return displayMode == 0 ? 2 : 6;
                case "section":
                default:
                    return 0;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: low bits 2 file, 1 folder, anything else a section;
        // grid mode sets bit 4 so list and grid holders are never shared.
        switch (viewType & 3) {
            case 2: {
                final View itemView;

                // The layout comes from the current displayMode, not from viewType; in list mode
                // folders and files share one layout and one holder type.
                if (displayMode == 0) {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_file, parent, false);
                    Intrinsics.checkNotNull(itemView);
                    final ListFileViewHolder holder = new ListFileViewHolder(itemView);
                    // The binding is attached here because onBindViewHolder reads
                    // fileHolder.binding for list rows.
                    holder.binding = FileBackupRecordBinding.bind(itemView);
                    return holder;
                }// grid mode
                else itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_file, parent, false);

                Intrinsics.checkNotNull(itemView);
                return new GridFileViewHolder(itemView);
            }

            case 1: {
                final View itemView;

                if (displayMode == 0) {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_file, parent, false);
                    Intrinsics.checkNotNull(itemView);
                    final ListFileViewHolder holder = new ListFileViewHolder(itemView);
                    holder.binding = FileBackupRecordBinding.bind(itemView);
                    return holder;
                }//grid mode
                else
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_folder, parent, false);

                Intrinsics.checkNotNull(itemView);
                return new GridFolderViewHolder(itemView);
            }

            default: {// section
                final View itemView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_section, parent, false);
                Intrinsics.checkNotNull(itemView);
                final SectionViewHolder holder = new SectionViewHolder(itemView);
                LinearLayout root = (LinearLayout) itemView;
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        final LocalFile file = (LocalFile) getItem(position);
        if (file == null) return;
        final boolean isSelected = getSelectedFiles().contains(file);

        if (holder instanceof ListFileViewHolder) {// list mode
            final ListFileViewHolder fileHolder = (ListFileViewHolder) holder;
            final FileBackupRecordBinding b = fileHolder.binding;
            fileHolder.bind(file);

            final View checkBox = b.selectCheckBox;
            final View root = b.rootLayout;
            final ImageView thumbnail = b.thumbnailImage;

            ((AppCompatCheckBox) checkBox).setChecked(isSelected);
            // In list rows the checkbox takes the thumbnail's place while selecting; INVISIBLE
            // outside selection keeps the checkbox's space.
            if (selectionMode == 0) {
                thumbnail.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                thumbnail.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }

            // The tag lets the shared onClick find this holder from the clicked view.
            root.setTag(R.id.holder, holder);
            root.setOnClickListener(this);
        } else if (holder instanceof GridFileViewHolder) {// grid mode

            GridFileViewHolder fileHolder = (GridFileViewHolder) holder;
            GridFileBinding b = fileHolder.binding;
            fileHolder.bind(file);

            final View checkBox = b.selectCheckBox;
            final View coverLayout = b.selectCover;

            ((AppCompatCheckBox) checkBox).setChecked(isSelected);
            // The cover follows the selection state in both modes, while the checkbox shows only
            // while selecting.
            coverLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            if (selectionMode == 0) {
                checkBox.setVisibility(View.INVISIBLE);
            } else checkBox.setVisibility(View.VISIBLE);

        } else if (holder instanceof GridFolderViewHolder) {
            GridFolderViewHolder folderHolder = (GridFolderViewHolder) holder;
            GridFolderBinding b = folderHolder.binding;

            b.nameText.setText(file.getName());
            final ImageView thumbnail = b.icon;
            // Grid folders are bound inline with a fixed folder icon instead of a holder bind
            // call.
            thumbnail.setImageResource(R.drawable.ic_file_thumbnail_folder);

            final View checkBox = b.selectCheckBox;
            final View coverLayout = b.selectCover;

            ((AppCompatCheckBox) checkBox).setChecked(isSelected);
            coverLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            if (selectionMode == 0) {
                thumbnail.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the tile does not shift
                // when selection starts.
                thumbnail.setVisibility(View.INVISIBLE);
                checkBox.setVisibility(View.VISIBLE);
            }
        }

        // The row and its optional select_layout child both go to onClick, which tells them apart
        // by view id.
        itemView.setTag(R.id.holder, holder);
        itemView.setOnClickListener(this);
        View selectLayout = itemView.findViewById(R.id.select_layout);
        if (selectLayout != null) {
            selectLayout.setTag(R.id.holder, holder);
            selectLayout.setOnClickListener(this);
        }

        /* --- long click selection --- */
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Object tag = v != null ? v.getTag(R.id.holder) : null;
        RecyclerView.ViewHolder holder = tag instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder) tag : null;
        if (holder == null) {
            return;
        }

        // The position is read at click time so it reflects list changes since binding;
        // NO_POSITION (-1) during updates is ignored.
        int position = holder.getBindingAdapterPosition();
        if (position < 0) return;

        LocalFile file = (LocalFile) getItem(position);
        if (file == null) return;

        int viewId = v.getId();
        if (viewId == R.id.select_layout) {// click cover layer
            // The select layer toggles the item only in mode 1; otherwise it opens the item menu.
            if (selectionMode == 1) {
                toggleSelection(position, file);
            } else {
                lastClickedFile = file;
                if (selectLayoutListener != null) selectLayoutListener.onItemMenuClick(v, file);
            }
        } else {// item click
            // Any other clicked view, including the row itself, reaches itemClickListener whatever
            // the selection mode.
            if (itemClickListener != null) itemClickListener.onItemClick(position, file);
        }
    }

    /**
     * Returns the listener's answer, and false whenever the holder, position, item or listener is
     * missing, so the long press is then not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v != null) {
            Object tag = v.getTag(R.id.holder);
            RecyclerView.ViewHolder holder = tag instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder) tag : null;
            if (holder != null) {
                int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    LocalFile file = (LocalFile) getItem(position);
                    if (file != null) {
                        if (itemLongClickListener != null) {
                            return itemLongClickListener.accept(position, file);
                        }
                    }
                }
            }
        }
        return false;
    }

    @NonNull
    public ArrayList getSelectedFiles() {
        // Returns the single live list held by the lazy value, so changes made by callers show
        // after the adapter's next redraw.
        return (ArrayList) selectedFiles.getValue();
    }

}
