/*
 * Backs a RecyclerView of local folders, files and section headers from ListAdapter's current
 * list, drawing each row as a list or grid row according to viewMode and keeping a list of chosen
 * items. Each row is tagged with its holder, so the shared onClick and onLongClick can map a view
 * back to a position and an item. A click on the select view toggles selection, while other clicks
 * and long presses go to picker activities. Selection changes are redrawn by posting
 * PAYLOAD_SELECTION, which the payload bind turns into a checkbox and cover update without a full
 * rebind. Glide thumbnail loads are cleared as rows are recycled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;

public class LocalFileAdapter extends ListAdapter<Object, RecyclerView.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Shared by every instance; ListAdapter diffs each submitted list with it, so row identity
     * across updates follows its rules.
     */
    public static final DiffItemCallback ITEM_CALLBACK = new DiffItemCallback(7);

    /**
     * Created on first access through getSelectedFiles; it holds the chosen LocalFile items, which
     * are matched with equals.
     */
    public final Lazy selectedFiles = LazyKt.lazy(ArrayList::new);
    // 0 = list, 1 = grid
    public int viewMode;
    // 1 = multiple selection, 2 = single selection
    public int selectionMode = 1;
    /**
     * Each callback is optional and is read at the moment of the event; when it is null the event
     * is dropped, and a long press then reports that it was not handled.
     */
    public BaseLocalFilePickerActivity longClickListener;
    public BaseLocalFilePickerActivity selectionPicker;
    public BaseLocalFilePickerActivity navigationPicker;
    public BaseLocalFilePickerActivity modePicker;

    public LocalFileAdapter() {
        super(ITEM_CALLBACK);
    }

    // Items that are folders or files, without section headers
    public final ArrayList getFilesOnly() {
        List currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        Iterable files = (Iterable)currentList;
        Collection result = (Collection)(new ArrayList());
        Iterator iterator = files.iterator();

        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            // Every item, section rows included, is cast to LocalFile, so the list must hold only
            // LocalFile objects; a row counts when it is a directory or a file.
            LocalFile file = (LocalFile)element;
            if (file.isDirectory() || file.isFile()) {
                result.add(element);
            }
        }

        return (ArrayList)result;
    }

    public final ArrayList getSelectedFiles() {
        return (ArrayList)this.selectedFiles.getValue();
    }

    /**
     * Empties the selection and posts PAYLOAD_SELECTION to every position, because nothing records
     * which rows were checked; each row then redraws from the now empty list.
     */
    public final void clearSelection() {
        this.getSelectedFiles().clear();
        int i = 0;

        for(int count = this.getCurrentList().size(); i < count; ++i) {
            this.notifyItemChanged(i, "PAYLOAD_SELECTION");
        }

    }

    public final int getSelectedCount() {
        return this.getSelectedFiles().size();
    }

    /** All folders and files of the folder shown are selected (section rows do not count). */
    public final boolean isAllSelected() {
        ArrayList files = this.getFilesOnly();
        // Returns false when the folder holds no folders or files, so an empty view never reads as
        // all selected; selected items outside the list do not change the answer.
        return !files.isEmpty() && this.getSelectedFiles().containsAll(files);
    }

    public final void selectAll() {
        // Replaces the selection rather than extending it, so items chosen elsewhere are dropped
        // and section rows are never added.
        this.getSelectedFiles().clear();
        this.getSelectedFiles().addAll(this.getFilesOnly());
        for (int i = 0, count = this.getCurrentList().size(); i < count; ++i) {
            this.notifyItemChanged(i, "PAYLOAD_SELECTION");
        }
    }

    /** Position of the row whose path is path, or -1. */
    public final int indexOfPath(String path) {
        List currentList = this.getCurrentList();
        for (int i = 0; i < currentList.size(); ++i) {
            // The argument sits on the left of equals, so path must not be null; the first
            // matching row wins.
            if (path.equals(((LocalFile) currentList.get(i)).getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Toggles the first row whose path equals path, so a second call with the same path deselects
     * it; a path not in the current list does nothing.
     */
    public final void selectByPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        List currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        Iterator iterator = currentList.iterator();

        Object item;
        // When the iterator runs out the loop leaves item null, which is the no-match signal
        // checked below.
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while(!path.equals(((LocalFile)item).getPath()));

        LocalFile file = (LocalFile)item;
        if (file != null) {
            this.toggleSelection(file);
        }

    }

    /**
     * Adds or removes file by equals. Example: with selectionMode 2 and A selected, toggling B
     * clears A and then adds B, leaving one item; in mode 1 both would stay selected.
     */
    public final void toggleSelection(LocalFile file) {
        if (this.getSelectedFiles().contains(file)) {
            this.getSelectedFiles().remove(file);
        } else {
            if (this.selectionMode == 2) {
                this.getSelectedFiles().clear();
            }

            this.getSelectedFiles().add(file);
        }

        // Only a file present in the current list gets a PAYLOAD_SELECTION redraw at its index;
        // the selection itself changes either way.
        if (this.getCurrentList().contains(file)) {
            int pos = this.getCurrentList().indexOf(file);
            this.notifyItemChanged(pos, "PAYLOAD_SELECTION");
        }

        // The picker mounts an SD card that cannot be read yet and updates its counters and
        // buttons on every toggle.
        BaseLocalFilePickerActivity picker = this.selectionPicker;
        if (picker != null) {
            picker.onFileSelected(file);
        }

    }

    /**
     * Applies isSelected to a bound row without rebinding it; animate, which PAYLOAD_SELECT_MODE
     * requests, also reapplies the visibility that a full bind sets for selectionMode.
     */
    public final void updateSelectionState(RecyclerView.ViewHolder holder, boolean isSelected, boolean animate) {
        ConstraintLayout selectLayout;
        AppCompatCheckBox checkBox;
        // List row: with animate in mode 1 the checkbox replaces the thumbnail, and with animate
        // in mode 2 the select layout is hidden (GONE); without animate only the checked state
        // changes.
        if (holder instanceof ListFileViewHolder) {
            FileBackupRecordBinding binding = ((ListFileViewHolder)holder).binding;
            checkBox = binding.selectCheckBox;
            selectLayout = binding.rootLayout;
            checkBox.setChecked(isSelected);
            if (animate) {
                if (this.selectionMode == 1) {
                    binding.selectCheckBox.setVisibility(0);
                    binding.thumbnailImage.setVisibility(8);
                    selectLayout.setVisibility(0);
                } else {
                    selectLayout.setVisibility(8);
                    return;
                }
            }
        } else if (holder instanceof GridFileViewHolder) {
            // Grid file row: the cover is visible only while the item is selected, and animate has
            // no extra effect.
            GridFileBinding binding = ((GridFileViewHolder)holder).binding;
            checkBox = binding.selectCheckBox;
            checkBox.setChecked(isSelected);
            binding.selectCover.setVisibility(isSelected ? 0 : 8);
        } else if (holder instanceof GridFolderViewHolder) {
            GridFolderBinding binding;
            label37: {
                binding = ((GridFolderViewHolder)holder).binding;
                checkBox = binding.selectCheckBox;
                AppCompatCheckBox checkBoxView = binding.selectCheckBox;
                ImageView thumbnail = binding.icon;
                checkBox.setChecked(isSelected);
                binding.selectCover.setVisibility(isSelected ? 0 : 8);
                // Grid folder row: animate in mode 1 hides the icon (INVISIBLE keeps its space)
                // and shows the checkbox, and mode 2 does the reverse; every path out of this
                // block returns.
                if (animate) {
                    if (this.selectionMode == 1) {
                        thumbnail.setVisibility(4);
                        checkBoxView.setVisibility(0);
                    } else {
                        thumbnail.setVisibility(0);
                        checkBoxView.setVisibility(4);
                        break label37;
                    }
                }

                return;
            }
        }

    }

    /**
     * View types are 0 section, 1 list folder, 2 grid folder, 3 list file and 4 grid file, with
     * viewMode 1 choosing the grid types. An out-of-range position or a null item falls back to 0.
     * Example: a "volume" item in viewMode 1 gives 2.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position >= 0 && position < this.getCurrentList().size()) {
            LocalFile file = (LocalFile)this.getItem(position);
            if (file != null) {
                switch (file.getType()) {
                    case "section":
                        return 0;
                    case "volume_sd_card":
                    case "folder":
                    case "volume":
                        return this.viewMode == 1 ? 2 : 1;
                    default:
                        return this.viewMode == 1 ? 4 : 3;
                }
            }
        }

        return 0;
    }

    /**
     * Full bind: fills the row, shows its selection state according to selectionMode and attaches
     * listeners. The shared listeners read the holder back from the R.id.holder tag, so every view
     * given a listener here also gets that tag.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        LocalFile file = (LocalFile)this.getItem(position);
        if (file == null) {
            return;
        }

        LocalFile item = file;
        // The lookup uses equals against the selected list, so an item equal to a selected one
        // shows as selected.
        boolean isSelected = this.getSelectedFiles().contains(file);
        ConstraintLayout selectLayout;
        AppCompatCheckBox checkBox;
        if (holder instanceof ListFileViewHolder) {
            ListFileViewHolder fileHolder = (ListFileViewHolder)holder;
            FileBackupRecordBinding binding = fileHolder.binding;
            fileHolder.bind(item);
            // Mode 1 shows the checkbox in place of the thumbnail; mode 2 hides the whole select
            // layout.
            if (this.selectionMode == 1) {
                binding.selectCheckBox.setChecked(isSelected);
                binding.selectCheckBox.setVisibility(0);
                binding.thumbnailImage.setVisibility(8);
                binding.rootLayout.setVisibility(0);
            } else {
                binding.rootLayout.setVisibility(8);
            }

            selectLayout = binding.rootLayout;
            // rootLayout gets the holder tag and this adapter as its listener in both modes;
            // onClick toggles only when the clicked view's id is select_layout.
            selectLayout.setTag(R.id.holder, holder);
            selectLayout.setOnClickListener((View.OnClickListener)this);
        } else if (holder instanceof GridFileViewHolder) {
            GridFileViewHolder gridFileHolder = (GridFileViewHolder)holder;
            GridFileBinding binding = gridFileHolder.binding;
            gridFileHolder.bind(item);
            checkBox = binding.selectCheckBox;
            checkBox.setChecked(isSelected);
            binding.selectCover.setVisibility(isSelected ? 0 : 8);
            binding.selectCheckBox.setVisibility(0);
        } else if (holder instanceof GridFolderViewHolder) {
            GridFolderBinding binding = ((GridFolderViewHolder)holder).binding;
            binding.nameText.setText(item.getName());
            binding.icon.setImageResource(R.drawable.ic_file_thumbnail_folder);
            checkBox = binding.selectCheckBox;
            AppCompatCheckBox checkBoxView = binding.selectCheckBox;
            ImageView thumbnail = binding.icon;
            checkBox.setChecked(isSelected);
            binding.selectCover.setVisibility(isSelected ? 0 : 8);
            // In mode 2 the folder's select layout loses its listener and its clickability, so it
            // no longer consumes taps and they reach the row.
            if (this.selectionMode == 1) {
                thumbnail.setVisibility(4);
                checkBoxView.setVisibility(0);
                selectLayout = binding.selectLayout;
                selectLayout.setTag(R.id.holder, holder);
                selectLayout.setOnClickListener(this);
            } else {
                thumbnail.setVisibility(0);
                checkBoxView.setVisibility(4);
                selectLayout = binding.selectLayout;
                selectLayout.setOnClickListener(null);
                selectLayout.setClickable(false);
            }
        }

        // Every row type, section headers included, gets the tag and both listeners, so tapping a
        // header also reaches navigationPicker.
        itemView.setTag(R.id.holder, holder);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * Types 1 and 3 share the list layout and ListFileViewHolder, whose binding is attached here;
     * types 2 and 4 get the grid holders. Any other value, 0 included, builds a section header.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_section, parent, false);
                Intrinsics.checkNotNull(view);
                LinearLayout layout = (LinearLayout)view;
                viewHolder = new SectionViewHolder((View)layout);
                break;
            }
            case 1:
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_file, parent, false);
                Intrinsics.checkNotNull(view);
                ListFileViewHolder fileHolder = new ListFileViewHolder(view);
                fileHolder.binding = FileBackupRecordBinding.bind(view);
                viewHolder = fileHolder;
                break;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_folder, parent, false);
                Intrinsics.checkNotNull(view);
                viewHolder = new GridFolderViewHolder(view);
                break;
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_file, parent, false);
                Intrinsics.checkNotNull(view);
                viewHolder = new GridFileViewHolder(view);
            }
        }

        return viewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (v == null) {
            return;
        }
        Object tag = v.getTag(R.id.holder);
        RecyclerView.ViewHolder holder = tag instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder)tag : null;
        if (holder == null) {
            return;
        }

        // Returns NO_POSITION (-1) when the holder no longer maps to an adapter item, for example
        // while it is being removed; such taps are ignored.
        int position = holder.getBindingAdapterPosition();
        if (position < 0) {
            return;
        }

        LocalFile file = (LocalFile)this.getItem(position);
        if (file == null) {
            return;
        }

        LocalFile item = file;
        // A view whose id is select_layout toggles selection; any other tagged view, the row
        // itself included, goes to navigationPicker with its position.
        if (v.getId() == R.id.select_layout) {
            this.toggleSelection(item);
        } else {
            // The picker opens a folder, volume or SD card, or toggles a plain file.
            BaseLocalFilePickerActivity picker = this.navigationPicker;
            if (picker != null) {
                picker.onNodeClicked(position, item);
            }
        }

    }

    /**
     * Uses the same lookup as onClick. It returns true, consuming the press, only when both the
     * item and the long-click listener exist; otherwise the press counts as unhandled.
     */
    @Override
    public final boolean onLongClick(View v) {
        if (v == null) {
            return false;
        } else {
            Object tag = v.getTag(R.id.holder);
            RecyclerView.ViewHolder holder = tag instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder)tag : null;
            if (holder == null) {
                return false;
            }

            int position = holder.getBindingAdapterPosition();
            if (position < 0) {
                return false;
            }

            LocalFile item = (LocalFile)this.getItem(position);
            if (item == null) {
                return false;
            }

            BaseLocalFilePickerActivity listener = this.longClickListener;
            if (listener == null) {
                return false;
            }

            listener.onItemLongPressed(position, item);
            return true;
        }
    }

    /**
     * Cancels any pending Glide load and drops the image on the row's image view, so a recycled
     * holder neither shows nor later receives a thumbnail meant for its previous item.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The application context ties the Glide request manager to the application instead of an
        // activity.
        Context context = holder.itemView.getContext().getApplicationContext();
        if (holder instanceof ListFileViewHolder) {
            Glide.with(context).clear(((ListFileViewHolder)holder).binding.thumbnailImage);
        } else if (holder instanceof GridFileViewHolder) {
            Glide.with(context).clear(((GridFileViewHolder)holder).binding.thumbnail);
        } else if (holder instanceof GridFolderViewHolder) {
            Glide.with(context).clear(((GridFolderViewHolder)holder).binding.icon);
        }

    }

    /**
     * Empty payloads mean a full bind. Otherwise the payloads, which RecyclerView may merge, are
     * applied in order: PAYLOAD_SELECT_MODE also redraws the mode visibility, PAYLOAD_SELECTION
     * only the checked state, and other values are ignored.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            LocalFile file = (LocalFile)this.getItem(position);
            if (file != null) {
                boolean isSelected = this.getSelectedFiles().contains(file);
                Iterator iterator = payloads.iterator();

                while(iterator.hasNext()) {
                    Object payload = iterator.next();
                    if (Intrinsics.areEqual(payload, "PAYLOAD_SELECT_MODE")) {
                        this.updateSelectionState(holder, isSelected, true);
                    } else if (Intrinsics.areEqual(payload, "PAYLOAD_SELECTION")) {
                        this.updateSelectionState(holder, isSelected, false);
                    }
                }
            }

        }
    }
}
