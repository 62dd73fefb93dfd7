/*
 * Paging RecyclerView adapter that shows EzSyncFile items as section headers, folders or files, in
 * either list or grid layout, and tracks a multi-selection. Selected folders and files live in two
 * lazily built HashMaps keyed by item id. toggleSelection edits those maps and switches
 * selectMode, while setSelectMode clears them on the return to normal and rebinds every row. Host
 * fragments stored in the public fragment fields receive selection, select-mode, click, long-click
 * and menu callbacks, and setViewMode rebuilds the view fragment's divider, padding and adapter.
 * Clicks find their item through the holder stored under the R.id.holder tag during binding, and
 * Glide loads are cancelled when holders are recycled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.HashMap;
import kotlin.Lazy;

public final class FileListAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * PagingDataAdapter uses this callback to diff items when new pages of data arrive.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(1);
    /**
     * These are the view types returned by getItemViewType; onCreateViewHolder maps each one to a
     * layout that also depends on viewMode.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_FOLDER = 1;
    private static final int TYPE_FILE = 2;
    /**
     * viewMode and selectMode use separate constants. MODE_LIST and MODE_NORMAL share the value 0,
     * so a new adapter starts in list view with no selection.
     */
    private static final int MODE_LIST = 0;
    private static final int MODE_SELECT = 1;
    private static final int MODE_NORMAL = 0;
    /**
     * These maps hold the selected folders and files, with the item id as key and the item as
     * value; each map is built on first access through selectedFolders or selectedFiles.
     */
    public final Lazy selectedFolderMap = LazyFactory.create(HashMap::new);
    public final Lazy selectedFileMap = LazyFactory.create(HashMap::new);
    public int viewMode;
    public int selectMode;
    /**
     * Set to the item whose menu is opened from the select_layout view while the adapter is
     * outside select mode.
     */
    public EzSyncFile selectedFile;
    /**
     * Each of these fragments is read only for its listener or views, and a null fragment or
     * listener skips that callback.
     */
    public EzSyncFileListFragment selectionFragment;
    public EzSyncFileListFragment viewFragment;
    public EzSyncFileListFragment refreshFragment;
    public EzSyncFileListFragment longClickFragment;
    public EzSyncFileListFragment itemClickFragment;
    public EzSyncFileListFragment selectFragment;
    /**
     * While this is true, onClick and onLongClick ignore all input.
     */
    public boolean clickBlocked;
    /**
     * Passed to list holders during binding, and used as the boolean argument to getThumbnailUrl
     * for grid file cells.
     */
    public boolean isRecycleBin;

    public FileListAdapter() {
        super(DIFF_CALLBACK);
    }

    public final HashMap selectedFiles() {
        return (HashMap) selectedFileMap.getValue();
    }

    public final HashMap selectedFolders() {
        return (HashMap) selectedFolderMap.getValue();
    }

    public final boolean isSelectMode() {
        return selectMode == MODE_SELECT;
    }

    /**
     * Flips the item's membership in the map for its type and then updates the select mode. For
     * example, in select mode with one file selected, toggling that file empties both maps, so the
     * adapter returns to normal mode and the selection listener is not called.
     */
    public final void toggleSelection(int position, EzSyncFile item) {
        switch (item.getType()) {
            case "file": {
                if (selectedFiles().containsKey(item.getId())) {
                    selectedFiles().remove(item.getId());
                } else {
                    selectedFiles().put(item.getId(), item);
                }
                break;
            }
            case "folder": {
                if (selectedFolders().containsKey(item.getId())) {
                    selectedFolders().remove(item.getId());
                } else {
                    selectedFolders().put(item.getId(), item);
                }
                break;
            }
            // Recycle bin entries are never added to a map, and while in select mode a tap on one
            // changes nothing.
            case "recycleBin": {
                if (isSelectMode()) {
                    return;
                }
                break;
            }
            default:
                break;
        }
        // Removing the last selection leaves select mode. setSelectMode already clears the maps
        // and rebinds every row, so the early return skips the single-row refresh and the
        // listener.
        if (selectedFolders().isEmpty() && selectedFiles().isEmpty() && selectMode != MODE_NORMAL) {
            setSelectMode(MODE_NORMAL);
            return;
        }

        // The first selection enters select mode, which rebinds all rows so their checkboxes
        // appear; later toggles rebind only the touched row.
        if (selectMode == MODE_NORMAL) {
            setSelectMode(MODE_SELECT);
        } else {
            notifyItemChanged(position);
        }

        if (selectionFragment != null && selectionFragment.selectionListener != null) {
            selectionFragment.selectionListener.onSelectionChanged(item);
        }
    }

    /**
     * Switches between list and grid presentation. Divider and padding change only while the view
     * fragment has a context, and the fragment's adapter is set again so that rows are created
     * anew with the layouts for the new mode.
     */
    public final void setViewMode(int mode) {
        viewMode = mode;

        if (viewFragment != null) {
            Lazy dividerDelegate = viewFragment.dividerDelegate;
            Context context = viewFragment.getContext();
            DividerDecoration divider;
            if (context != null) {
                // In list mode, rows get the divider and vertical padding only. In grid mode, the
                // divider is removed and horizontal padding is added as well.
                if (viewMode == MODE_LIST) {
                    divider = (DividerDecoration) dividerDelegate.getValue();
                    viewFragment.binding.recyclerView.addItemDecoration(divider);
                    viewFragment.binding.recyclerView.setPadding(
                            0,
                            (int) ApiServiceFactory.toPixels(context, 1, 8f),
                            0,
                            (int) ApiServiceFactory.toPixels(context, 1, 8f)
                    );
                } else {
                    divider = (DividerDecoration) dividerDelegate.getValue();
                    viewFragment.binding.recyclerView.removeItemDecoration(divider);

                    viewFragment.binding.recyclerView.setPadding(
                            (int) ApiServiceFactory.toPixels(context, 1, 4f),
                            (int) ApiServiceFactory.toPixels(context, 1, 8f),
                            (int) ApiServiceFactory.toPixels(context, 1, 4f),
                            (int) ApiServiceFactory.toPixels(context, 1, 8f)
                    );
                }
            }

            // The first visible position is read before the adapter is set again, because that
            // replaces the current rows, and it is scrolled back to afterwards; without a layout
            // manager the list returns to the top.
            int position = 0;
            if (viewFragment.layoutManager != null) {
                position = viewFragment.layoutManager.findFirstVisibleItemPosition();
            }

            viewFragment.binding.recyclerView.setAdapter(viewFragment.getListModel());

            viewFragment.scrollToPosition(position);

            // This listener is passed the new view mode value.
            if (viewFragment.itemCountChangedListener != null) {
                viewFragment.itemCountChangedListener.onSelectionChanged(mode);
            }
        }
        // Every row is rebound even when no view fragment is set.
        notifyDataSetChanged();
    }

    /**
     * Returning to normal mode clears both selection maps, and swipe-to-refresh is enabled only in
     * normal mode.
     */
    public final void setSelectMode(int mode) {
        selectMode = mode;

        if (selectMode == MODE_NORMAL) {
            selectedFolders().clear();
            selectedFiles().clear();
        }

        // Every row is rebound because checkbox, icon and cover visibility all depend on
        // selectMode.
        notifyDataSetChanged();
        if (refreshFragment != null) {
            refreshFragment.binding.swipeRefresh.setEnabled(mode == MODE_NORMAL);

            if (refreshFragment.selectModeChangedListener != null) {
                refreshFragment.selectModeChangedListener.onSelectModeChanged(mode);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions outside the current snapshot, and null placeholder items from paging, both get
        // the section view type.
        if (position < 0 || position >= snapshot().size()) {
            return TYPE_SECTION;
        }

        EzSyncFile item = (EzSyncFile) getItem(position);
        if (item == null) {
            return TYPE_SECTION;
        }

        // Folders and the recycle bin share the folder layout. Any type other than folder,
        // recycleBin and section is laid out as a file.
        switch (item.getType()) {
            case "folder":
            case "recycleBin": {
                return TYPE_FOLDER;
            }
            case "section": {
                return TYPE_SECTION;
            }
            default: {
                return TYPE_FILE;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View rootView = holder.itemView;
        // A null placeholder leaves the holder exactly as it was last bound.
        EzSyncFile file = (EzSyncFile) getItem(position);
        if (file == null) {
            return;
        }
        // An item shows as checked when its id appears in either selection map.
        boolean isChecked = selectedFolders().containsKey(file.getId()) | selectedFiles().containsKey(file.getId());

        if (holder instanceof EzSyncFileViewHolder) {
            EzSyncFileViewHolder fileHolder = (EzSyncFileViewHolder) holder;
            FileBackupRecordBinding binding = fileHolder.binding;
            fileHolder.bind(file, isRecycleBin);

            AppCompatCheckBox checkbox = binding.selectCheckBox;
            ConstraintLayout layout = binding.rootLayout;
            ImageView icon = binding.thumbnailImage;

            checkbox.setChecked(isChecked);

            // In normal mode the icon is shown and the checkbox hidden; in select mode the two
            // swap.
            if (selectMode == MODE_NORMAL) {
                icon.setVisibility(View.VISIBLE);
                checkbox.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.GONE);
                checkbox.setVisibility(View.VISIBLE);
            }

            // The inner layout also carries the holder tag and the click listener, so a tap on it
            // resolves to the row in onClick just like a tap on the root view.
            layout.setTag(R.id.holder, holder);
            layout.setOnClickListener(this);
        } else if (holder instanceof GridFolderViewHolder) {
            GridFolderViewHolder folderHolder = (GridFolderViewHolder) holder;
            GridFolderBinding binding = folderHolder.binding;
            folderHolder.bind(file);

            AppCompatCheckBox checkbox = binding.selectCheckBox;
            ImageView icon = binding.icon;

            checkbox.setChecked(isChecked);
            binding.selectCover
                    .setVisibility(isChecked ? View.VISIBLE : View.GONE);

            if (selectMode == MODE_NORMAL) {
                icon.setVisibility(View.VISIBLE);
                checkbox.setVisibility(View.GONE);
            } else {
                // INVISIBLE keeps the icon's space in the grid cell while the checkbox is shown.
                icon.setVisibility(View.INVISIBLE);
                checkbox.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof GridFileViewHolder) {
            GridFileViewHolder fileHolder = (GridFileViewHolder) holder;
            GridFileBinding binding = fileHolder.binding;
            boolean isShowThumbnails = isRecycleBin;
            int textColor = rootView.getContext().getColor(R.color.itemFileGridModeTextColor);
            TextView nameText = binding.nameText;
            AppCompatCheckBox checkBox = binding.selectCheckBox;
            ImageView icon = binding.icon;
            TextView sizeText = binding.sizeText;

            nameText.setTextColor(textColor);
            binding.nameText.setText(file.getName());
            sizeText.setTextColor(textColor);
            Context context = rootView.getContext();
            sizeText.setText(file.getSizeMessage(context));
            // The icon starts hidden with the placeholder thumbnail resource showing, and it
            // becomes visible only when a thumbnail URL is returned for an image.
            icon.setVisibility(View.GONE);
            binding.thumbnailLayout.setVisibility(View.VISIBLE);
            binding.maskGroup.setVisibility(View.GONE);
            binding.thumbnail.setImageResource(file.getThumbnail());

            if (Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_IMAGE")) {
                // Any earlier Glide request on this reused icon is cancelled before a new one
                // starts, so an image from a previous row cannot land here.
                Glide.with(rootView.getContext()).clear(icon);
                Context appContext = rootView.getContext().getApplicationContext();
                String thumbnailUrl = EzSyncFileRepository.getInstance(appContext).getThumbnailUrl(
                        file,
                        isShowThumbnails, 48
                );

                if (thumbnailUrl != null) {
                    icon.setVisibility(View.VISIBLE);

                    // The thumbnail is loaded center-cropped with no disk caching, and the request
                    // listener is given this holder.
                    RequestBuilder requestBuilder = Glide.with(rootView.getContext())
                            .load(new GlideUrl(thumbnailUrl))
                            .centerCrop()
                            .listener(new ImageRequestListener(1, fileHolder))
                            .diskCacheStrategy(DiskCacheStrategy.NONE);

                    requestBuilder.into(icon);
                }
            }

            checkBox.setChecked(isChecked);
            binding.selectCover
                    .setVisibility(isChecked ? View.VISIBLE : View.GONE);

            if (selectMode == MODE_NORMAL) {
                // Grid file checkboxes use INVISIBLE, which keeps their space, unlike the GONE
                // used for list rows.
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }
        }

        // Only recycle bin rows are dimmed, to 0.6 alpha in select mode. onViewRecycled restores
        // alpha to 1 so a reused holder is never left dimmed.
        if (Intrinsics.areEqual(file.getType(), "recycleBin")) {
            rootView.setAlpha(isSelectMode() ? 0.6f : 1f);
        }

        // This holder tag lets onClick and onLongClick map the tapped view back to an adapter
        // position.
        rootView.setTag(R.id.holder, holder);
        rootView.setOnClickListener(this);
        rootView.setOnLongClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // The layout is fixed by viewMode at creation time, which is why setViewMode sets the
        // adapter again; section rows are the same in both modes.
        switch (viewType) {
            case TYPE_SECTION:
                View inflatedView = ApiServiceFactory.inflate(group, R.layout.item_file_section, group, false);
                Intrinsics.checkNotNull(inflatedView);
                return new SectionViewHolder(inflatedView);
            // In list mode, folders use the same row layout and holder type as files.
            case TYPE_FOLDER:
                if (viewMode == MODE_LIST) {
                    inflatedView = ApiServiceFactory.inflate(group, R.layout.item_list_file, group, false);
                    Intrinsics.checkNotNull(inflatedView);
                    EzSyncFileViewHolder fileHolder = new EzSyncFileViewHolder(inflatedView);
                    fileHolder.binding = FileBackupRecordBinding.bind(inflatedView);
                    return fileHolder;
                } else {
                    inflatedView = ApiServiceFactory.inflate(group, R.layout.item_grid_folder, group, false);
                    Intrinsics.checkNotNull(inflatedView);
                    GridFolderViewHolder folderHolder = new GridFolderViewHolder(inflatedView);
                    folderHolder.binding = GridFolderBinding.bind(inflatedView);
                    return folderHolder;
                }
            default:
                if (viewMode == MODE_LIST) {
                    inflatedView = ApiServiceFactory.inflate(group, R.layout.item_list_file, group, false);
                    Intrinsics.checkNotNull(inflatedView);
                    EzSyncFileViewHolder fileHolder = new EzSyncFileViewHolder(inflatedView);
                    fileHolder.binding = FileBackupRecordBinding.bind(inflatedView);
                    return fileHolder;
                } else {
                    inflatedView = ApiServiceFactory.inflate(group, R.layout.item_grid_file, group, false);
                    Intrinsics.checkNotNull(inflatedView);
                    GridFileViewHolder fileHolder = new GridFileViewHolder(inflatedView);
                    fileHolder.binding = GridFileBinding.bind(inflatedView);
                    return fileHolder;
                }
        }
    }

    /**
     * Routes a tap. In select mode, a view with id select_layout toggles the item's selection;
     * outside select mode it records the item and opens its menu. Any other tagged view is passed
     * to the item click listener.
     */
    @Override
    public final void onClick(View v) {
        if (clickBlocked) {
            return;
        }

        if (v != null) {
            Object holderTag = v.getTag(R.id.holder);
            RecyclerView.ViewHolder viewHolder = null;
            if (holderTag instanceof RecyclerView.ViewHolder) {
                viewHolder = (RecyclerView.ViewHolder) holderTag;
            }

            if (viewHolder != null) {
                // A negative position means the holder is no longer bound to an adapter position,
                // so the tap is ignored.
                int position = viewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    EzSyncFile item = (EzSyncFile) getItem(position);
                    if (item != null) {
                        if (v.getId() == R.id.select_layout) {
                            int localSelectMode = selectMode;
                            if (localSelectMode == MODE_SELECT) {
                                toggleSelection(position, item);
                            } else {
                                // selectedFile is set before the menu callback runs, so the
                                // listener can read it.
                                selectedFile = item;
                                if (selectFragment != null && selectFragment.itemMenuClickListener != null) {
                                    selectFragment.itemMenuClickListener.onMenuActionClick(v, item);
                                }
                            }
                        } else if (itemClickFragment != null && itemClickFragment.clickListener != null) {
                            itemClickFragment.clickListener.onItemClick(position, item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the long-click listener's result. It returns false, leaving the event unconsumed,
     * when clicks are blocked, the holder, position or item is missing, or no listener is set.
     */
    @Override
    public final boolean onLongClick(View v) {
        if (clickBlocked || v == null) {
            return false;
        }
        Object holderTag = v.getTag(R.id.holder);
        RecyclerView.ViewHolder viewHolder = null;
        if (holderTag instanceof RecyclerView.ViewHolder) {
            viewHolder = (RecyclerView.ViewHolder) holderTag;
        }

        if (viewHolder == null) {
            return false;
        }

        int position = viewHolder.getBindingAdapterPosition();
        if (position < 0) {
            return false;
        }

        EzSyncFile item = (EzSyncFile) getItem(position);
        if (item != null) {
            if (longClickFragment == null ||
                    longClickFragment.longClickListener == null) {
                return false;
            } else {
                return longClickFragment.longClickListener.accept(position, item);
            }
        } else {
            return false;
        }
    }

    /**
     * Cancels the Glide request on the holder's image view so a pending load cannot fill the view
     * after reuse, then resets the alpha that binding sets for recycle bin rows.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        View rootView = viewHolder.itemView;
        Context context = rootView.getContext();
        Context appContext = context.getApplicationContext();
        if (viewHolder instanceof EzSyncFileViewHolder) {
            Glide.with(appContext)
                    .clear(((EzSyncFileViewHolder) viewHolder).binding.thumbnailImage);
        } else if (viewHolder instanceof GridFolderViewHolder) {
            Glide.with(appContext)
                    .clear(((GridFolderViewHolder) viewHolder).binding.icon);
        } else if (viewHolder instanceof GridFileViewHolder) {
            Glide.with(appContext)
                    .clear(((GridFileViewHolder) viewHolder).binding.icon);
        }
        rootView.setAlpha(1f);
    }
}
