/*
 * Paging adapter for a share-folder picker that shows ShareFolderFile items as title rows, section
 * rows, and list or grid rows for folders and files. The picked items are kept in a lazily made
 * selection list. A file may join it only while inputLocked is false, its path is not in
 * excludedPaths, and FileFilters.matches accepts it against visibleFiles. During binding,
 * clickable views are tagged with their holder and given this adapter as listener, so onClick and
 * onLongClick can map a view back to a position and pass it to callbacks held by the fragment
 * fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import java.util.HashSet;
import kotlin.Lazy;

public final class ShareFolderPickerAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> implements View.OnClickListener,
        View.OnLongClickListener {

    /**
     * One diff callback, shared by every instance and handed to the paging base class, which uses
     * it to compare items when pages change.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(13);
    /**
     * Each fragment field serves one path and may be null, in which case that path is skipped:
     * bindingFragment for layout changes in setLayoutMode, clickFragment for item clicks,
     * longClickFragment for long clicks, and selectionFragment for selection-change callbacks.
     */
    public ShareFolderPickerFolderFragment bindingFragment;
    public ShareFolderPickerFolderFragment clickFragment;
    public ShareFolderPickerFolderFragment longClickFragment;
    public ShareFolderPickerFolderFragment selectionFragment;
    /**
     * While true, onClick ignores every click and onLongClick returns false; selection through
     * selectAt is not affected by this flag.
     */
    public boolean locked;
    /**
     * While true, no file is selectable: toggleSelection and selectAt do nothing, and the
     * checkboxes of multi-selection rows bind as unchecked and disabled.
     */
    public boolean inputLocked;
    /**
     * 0 gives list view types and any other value gives grid ones; set it through setLayoutMode,
     * because assigning the field alone neither refreshes the rows nor changes the list padding.
     */
    public int layoutMode;

    /**
     * Created on first access and the same list afterwards; contains and remove rely on
     * ShareFolderFile equality, and the order is the order in which files were selected.
     */
    public final Lazy selectedList = LazyFactory.create(ArrayList::new);
    /** What the picker's action lets be chosen: 1 files, 2 folders, 0 both (FileFilters). */
    public final Lazy visibleFiles = LazyFactory.create(ArrayList::new);
    /**
     * File paths, compared with getFilePath, that can never be selected; rows already bound show a
     * change to this set only after they are rebound.
     */
    public HashSet excludedPaths = new HashSet();

    // 2 = single selection: selecting a file clears the previous selection
    public int selectionMode = 2;

    public ShareFolderPickerAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * Returns the live selection list itself, so changes made through it change what the adapter
     * treats as selected.
     */
    public final ArrayList getSelectedFiles() {
        return (ArrayList) this.selectedList.getValue();
    }

    /**
     * All three conditions must hold; for example, a file that FileFilters accepts but whose path
     * is in excludedPaths gives false.
     */
    public final boolean isSelectable(ShareFolderFile file) {
        return !this.inputLocked && !this.excludedPaths.contains(file.getFilePath()) && FileFilters.matches(file, (ArrayList) this.visibleFiles.getValue());
    }

    /**
     * Positions outside 0 to getItemCount() - 1 and null items, such as unloaded paging
     * placeholders, are ignored; a selectable file is toggled through toggleSelection.
     */
    public final void selectAt(int position) {
        if (position >= 0 && position < getItemCount()) {
            ShareFolderFile file = (ShareFolderFile) getItem(position);
            if (file != null && !this.inputLocked && !this.excludedPaths.contains(file.getFilePath()) && FileFilters.matches(file, (ArrayList) this.visibleFiles.getValue())) {
                toggleSelection(file);
            }
        }
    }

    /**
     * Does nothing for an unselectable file. A file already selected is removed, so toggling the
     * only selection in single mode leaves the list empty. Otherwise the file is added, after the
     * list is cleared when selectionMode is 2. Example: with A selected, toggling B gives [B] in
     * single mode and [A, B] in any other mode.
     */
    public final void toggleSelection(ShareFolderFile file) {
        if (!this.inputLocked && !this.excludedPaths.contains(file.getFilePath()) && FileFilters.matches(file, (ArrayList) this.visibleFiles.getValue())) {
            if (getSelectedFiles().contains(file)) {
                getSelectedFiles().remove(file);
            } else {
                if (selectionMode == 2) {
                    getSelectedFiles().clear();
                }
                getSelectedFiles().add(file);
            }
            // Refreshes every row, because clearing in single mode can uncheck a row whose
            // position is not known here.
            notifyDataSetChanged();
            // The listener gets the toggled file whether it was added or removed.
            BaseListFragment selectionFragment = this.selectionFragment;
            if (selectionFragment != null) {
                SelectionListener selectionListener = selectionFragment.selectionListener;
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(file);
                }
            }
        }
    }

    /**
     * Stores the mode, adjusts the fragment's RecyclerView for it, tells the fragment's view-mode
     * listener, and then rebinds all rows.
     */
    public final void setLayoutMode(int mode) {
        this.layoutMode = mode;
        ShareFolderPickerFolderFragment bindingFragment = this.bindingFragment;
        if (bindingFragment != null) {
            Lazy spacingDecoration = bindingFragment.spacingDecoration;
            Context context = bindingFragment.getContext();
            // Without a context the padding and decoration steps are skipped, but the view-mode
            // listener and the refresh below still run.
            if (context != null) {
                // List mode adds the spacing decoration and sets the top and bottom padding from
                // applyDimension with 8, leaving the sides at 0.
                if (mode == 0) {
                    ShareFolderFileListBinding binding = bindingFragment.binding;
                    // A null binding makes the Intrinsics helper throw
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.recyclerView.addItemDecoration((RecyclerView.ItemDecoration) spacingDecoration.getValue());
                    ShareFolderFileListBinding binding2 = bindingFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding2.recyclerView.setPadding(0, (int) ApiServiceFactory.applyDimension(context, 1, (float) 8), 0, (int) ApiServiceFactory.applyDimension(context, 1, (float) 8));
                } else {
                    ShareFolderFileListBinding binding = bindingFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) spacingDecoration.getValue());
                    ShareFolderFileListBinding binding2 = bindingFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding2.recyclerView.setPadding((int) ApiServiceFactory.applyDimension(context, 1, (float) 4), (int) ApiServiceFactory.applyDimension(context, 1, (float) 8), (int) ApiServiceFactory.applyDimension(context, 1, (float) 4), (int) ApiServiceFactory.applyDimension(context, 1, (float) 8));
                }
            }
            ModeIconListener modeListener = bindingFragment.viewModeListener;
            if (modeListener != null) {
                modeListener.onViewModeChanged(mode);
            }
        }
        // Needed in every case: view types depend on layoutMode, so rows must be recreated to
        // switch between list and grid layouts.
        notifyDataSetChanged();
    }

    /**
     * View types are 0 title, 1 section, 2 list folder, 3 grid folder, 4 list file and 5 grid
     * file; onCreateViewHolder maps them back to layouts. Out-of-range positions and null items
     * get 0. Example: a directory whose type is neither title nor section gives 3 when layoutMode
     * is 1.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position < 0 || position >= getItemCount()) {
            return 0;
        }
        ShareFolderFile fileItem = (ShareFolderFile) getItem(position);
        if (fileItem == null) {
            return 0;
        }
        // The title and section type strings are checked before isDirectory, so they win even for
        // a directory.
        String shareFolderType = fileItem.getShareFolderType();
        if (Intrinsics.areEqual(shareFolderType, "title")) {
            return 0;
        }
        if (Intrinsics.areEqual(shareFolderType, "section")) {
            return 1;
        }
        if (fileItem.isDirectory()) {
            if (this.layoutMode == 0) {
                return 2;
            }
            return 3;
        } else if (this.layoutMode == 0) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Binds the item at this position into whichever holder type it got; a null item leaves the
     * holder untouched. Visibility values follow View: 0 visible, 4 invisible but keeping its
     * space, 8 gone.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        // Starts as gone. Only the grid file branch changes it, to visible for a selected file,
        // before using it for the selection cover.
        int i = 8;
        ShareFolderFile fileItem = (ShareFolderFile) getItem(position);
        if (fileItem != null) {
            // Each row's checkbox is first set from this value, and rows that are not selectable
            // are then forced unchecked.
            boolean selected = getSelectedFiles().contains(fileItem);
            boolean isTitle = holder instanceof TitleViewHolder;
            if (isTitle) {
                ((TitleViewHolder) holder).binding.titleText.setText(fileItem.getFilename());
            } else if (!(holder instanceof SectionViewHolder)) {
                // List file row: single mode shows the thumbnail, hides the checkbox while keeping
                // its space and adds no root listener, so taps reach the item-view listener set at
                // the end. Multi mode hides the thumbnail and shows the checkbox.
                if (holder instanceof FileViewHolder) {
                    FileViewHolder fileViewHolder = (FileViewHolder) holder;
                    FileBackupRecordBinding binding = fileViewHolder.binding;
                    fileViewHolder.bindFile(fileItem);
                    CompoundButton compoundButton = binding.selectCheckBox;
                    ImageView imageView = binding.thumbnailImage;
                    ConstraintLayout constraintLayout = binding.rootLayout;
                    AppCompatCheckBox appCompatCheckBox = binding.selectCheckBox;
                    compoundButton.setChecked(selected);
                    if (selectionMode == 2) {
                        imageView.setVisibility(0);
                        appCompatCheckBox.setVisibility(4);
                    } else {
                        imageView.setVisibility(8);
                        appCompatCheckBox.setVisibility(0);
                        // Selectable rows make rootLayout clickable and tag it with the holder so
                        // onClick can find the position. onClick toggles selection only for a view
                        // with the id R.id.select_layout; clicks on other views go to the click
                        // listener.
                        if (isSelectable(fileItem)) {
                            appCompatCheckBox.setEnabled(true);
                            constraintLayout.setClickable(true);
                            constraintLayout.setTag(R.id.holder, holder);
                            constraintLayout.setOnClickListener(this);
                        } else {
                            // Shown unchecked even if the file is in the selection list, for
                            // example a file selected before its path was excluded.
                            appCompatCheckBox.setChecked(false);
                            appCompatCheckBox.setEnabled(false);
                            constraintLayout.setClickable(false);
                        }
                    }
                } else if (holder instanceof GridFileViewHolder) {
                    GridFileViewHolder gridFileViewHolder = (GridFileViewHolder) holder;
                    GridFileBinding binding = gridFileViewHolder.binding;
                    gridFileViewHolder.bindFile(fileItem);
                    CompoundButton compoundButton = binding.selectCheckBox;
                    ConstraintLayout constraintLayout = binding.thumbnailLayout;
                    AppCompatCheckBox appCompatCheckBox = binding.selectCheckBox;
                    compoundButton.setChecked(selected);
                    LinearLayout linearLayout2 = binding.selectCover;
                    if (selected) {
                        i = 0;
                    }
                    linearLayout2.setVisibility(i);
                    if (selectionMode == 2) {
                        appCompatCheckBox.setVisibility(4);
                    } else {
                        appCompatCheckBox.setVisibility(0);
                        if (isSelectable(fileItem)) {
                            appCompatCheckBox.setEnabled(true);
                            constraintLayout.setClickable(true);
                            constraintLayout.setTag(R.id.holder, holder);
                            constraintLayout.setOnClickListener(this);
                        } else {
                            appCompatCheckBox.setChecked(false);
                            appCompatCheckBox.setEnabled(false);
                            constraintLayout.setClickable(false);
                        }
                    }
                } else if (holder instanceof ListFolderViewHolder) {
                    ListFolderViewHolder listFolderViewHolder = (ListFolderViewHolder) holder;
                    FileBackupRecordBinding binding = listFolderViewHolder.binding;
                    if (fileItem.isRecycleBin()) {
                        binding.nameText.setText(listFolderViewHolder.itemView.getContext().getString(R.string.label_recycle_bin));
                        binding.thumbnailImage.setImageResource(R.drawable.ic_file_thumbnail_recycle_bin);
                        binding.infoText.setVisibility(8);
                    } else {
                        binding.nameText.setText(fileItem.getFilename());
                        binding.infoText.setVisibility(8);
                        int drawable;
                        // Icon order: a folder with isCifsRoot gets the CIFS icon, then one with
                        // isWormRoot gets the WORM icon, and otherwise the share-folder type
                        // string decides, with unknown types getting the plain folder icon.
                        // Example: a non-root folder of type ezsync gets the ezsync icon. The type
                        // string must be non-null here, since a switch on a null String throws
                        // NullPointerException.
                        if (!fileItem.isCifsRoot()) {
                            if (fileItem.isWormRoot()) {
                                drawable = R.drawable.ic_file_thumbnail_worm_folder;
                            } else {
                                String shareFolderType = fileItem.getShareFolderType();
                                switch (shareFolderType) {
                                    case "share_cifs":
                                        drawable = R.drawable.ic_file_thumbnail_share_cifs;
                                        break;
                                    case "ezsync":
                                        drawable = R.drawable.ic_file_thumbnail_folder_ezsync;
                                        break;
                                    case "external_share":
                                        drawable = R.drawable.ic_file_thumbnail_external_device;
                                        break;
                                    case "share":
                                        drawable = R.drawable.ic_file_thumbnail_share_folder;
                                        break;
                                    case "personal_cifs":
                                        drawable = R.drawable.ic_file_thumbnail_cifs;
                                        break;
                                    // virtual_share, cdrom_audio and cdrom_data all use the
                                    // default mount icon.
                                    case "virtual_share":
                                        drawable = R.drawable.ic_file_thumbnail_mount_default;
                                        break;
                                    case "favorite":
                                        drawable = R.drawable.ic_file_thumbnail_folder_favorite;
                                        break;
                                    case "cdrom_audio":
                                        drawable = R.drawable.ic_file_thumbnail_mount_default;
                                        break;
                                    case "cdrom_data":
                                        drawable = R.drawable.ic_file_thumbnail_mount_default;
                                        break;
                                    default:
                                        drawable = R.drawable.ic_file_thumbnail_folder;
                                        break;
                                }
                            }
                        } else {
                            drawable = R.drawable.ic_file_thumbnail_cifs;
                        }
                        binding.thumbnailImage.setImageResource(drawable);
                    }
                    CompoundButton compoundButton = binding.selectCheckBox;
                    AppCompatCheckBox appCompatCheckBox2 = binding.selectCheckBox;
                    ConstraintLayout constraintLayout2 = binding.rootLayout;
                    compoundButton.setChecked(selected);
                    // The thumbnail shows only in single mode; the checkbox and root layout are
                    // made visible first, and the checkbox is hidden again below in single mode.
                    binding.thumbnailImage.setVisibility(selectionMode == 2 ? 0 : 8);
                    appCompatCheckBox2.setVisibility(0);
                    constraintLayout2.setVisibility(0);
                    // Single mode shows the folder icon and keeps the checkbox's space, as file
                    // rows do.
                    if (selectionMode == 2) {
                        appCompatCheckBox2.setVisibility(4);
                    } else {
                        constraintLayout2.setVisibility(0);
                        // Same selectable and unselectable handling as list file rows, with
                        // rootLayout as the click target.
                        if (isSelectable(fileItem)) {
                            appCompatCheckBox2.setEnabled(true);
                            constraintLayout2.setClickable(true);
                            constraintLayout2.setTag(R.id.holder, holder);
                            constraintLayout2.setOnClickListener(this);
                        } else {
                            appCompatCheckBox2.setChecked(false);
                            appCompatCheckBox2.setEnabled(false);
                            constraintLayout2.setClickable(false);
                        }
                    }
                } else if (holder instanceof GridFolderViewHolder) {
                    GridFolderViewHolder gridFolderViewHolder = (GridFolderViewHolder) holder;
                    GridFolderBinding binding = gridFolderViewHolder.binding;
                    if (fileItem.isRecycleBin()) {
                        binding.nameText.setText(gridFolderViewHolder.itemView.getContext().getString(R.string.label_recycle_bin));
                        binding.icon.setImageResource(R.drawable.ic_file_thumbnail_recycle_bin);
                    } else {
                        binding.nameText.setText(fileItem.getFilename());
                        int drawable;
                        if (!fileItem.isCifsRoot()) {
                            if (fileItem.isWormRoot()) {
                                drawable = R.drawable.ic_file_thumbnail_worm_folder;
                            } else {
                                String shareFolderType = fileItem.getShareFolderType();
                                switch (shareFolderType) {
                                    case "share_cifs":
                                        drawable = R.drawable.ic_file_thumbnail_share_cifs;
                                        break;
                                    case "ezsync":
                                        drawable = R.drawable.ic_file_thumbnail_folder_ezsync;
                                        break;
                                    case "external_share":
                                        drawable = R.drawable.ic_file_thumbnail_external_device;
                                        break;
                                    case "share":
                                        drawable = R.drawable.ic_file_thumbnail_share_folder;
                                        break;
                                    case "personal_cifs":
                                        drawable = R.drawable.ic_file_thumbnail_cifs;
                                        break;
                                    case "virtual_share":
                                        drawable = R.drawable.ic_file_thumbnail_mount_default;
                                        break;
                                    case "favorite":
                                        drawable = R.drawable.ic_file_thumbnail_folder_favorite;
                                        break;
                                    case "cdrom_audio":
                                        drawable = R.drawable.ic_file_thumbnail_mount_default;
                                        break;
                                    case "cdrom_data":
                                        drawable = R.drawable.ic_file_thumbnail_mount_default;
                                        break;
                                    default:
                                        drawable = R.drawable.ic_file_thumbnail_folder;
                                        break;
                                }
                            }
                        } else {
                            drawable = R.drawable.ic_file_thumbnail_cifs;
                        }
                        binding.icon.setImageResource(drawable);
                    }
                    CompoundButton compoundButton = binding.selectCheckBox;
                    LinearLayout linearLayout3 = binding.selectCover;
                    ImageView imageView2 = binding.icon;
                    ConstraintLayout constraintLayout3 = binding.selectLayout;
                    AppCompatCheckBox appCompatCheckBox3 = binding.selectCheckBox;
                    compoundButton.setChecked(selected);
                    // Single mode shows the icon and hides the checkbox and the selection cover.
                    // Multi mode hides the icon but keeps its space, shows the checkbox, and shows
                    // the cover only for a selected folder, with selectLayout as the click target.
                    if (selectionMode == 2) {
                        imageView2.setVisibility(0);
                        appCompatCheckBox3.setVisibility(4);
                        linearLayout3.setVisibility(8);
                    } else {
                        imageView2.setVisibility(4);
                        appCompatCheckBox3.setVisibility(0);
                        linearLayout3.setVisibility(selected ? 0 : 8);
                        if (isSelectable(fileItem)) {
                            appCompatCheckBox3.setEnabled(true);
                            constraintLayout3.setClickable(true);
                            constraintLayout3.setTag(R.id.holder, holder);
                            constraintLayout3.setOnClickListener(this);
                        } else {
                            appCompatCheckBox3.setChecked(false);
                            appCompatCheckBox3.setEnabled(false);
                            constraintLayout3.setClickable(false);
                        }
                    }
                }
            }
            // Every row except title and section rows tags its item view with the holder and
            // listens for clicks and long clicks, so onClick and onLongClick can find the position
            // from the tag.
            if (!(isTitle || (holder instanceof SectionViewHolder))) {
                itemView.setTag(R.id.holder, holder);
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }
        }
    }

    /**
     * Inverse of getItemViewType: 0 title, 1 section, 2 list folder, 3 grid folder, 4 list file,
     * and any other type a grid file. List folders and list files share the item_list_file layout
     * but use different holders.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType != 3) {
                        if (viewType != 4) {
                            itemView =  ApiServiceFactory.inflate(parent, R.layout.item_grid_file, parent, false);
                            // Throws NullPointerException if inflation returned null.
                            Intrinsics.checkNotNull(itemView);
                            return new GridFileViewHolder(itemView);
                        }
                        itemView =  ApiServiceFactory.inflate(parent, R.layout.item_list_file, parent, false);
                        Intrinsics.checkNotNull(itemView);
                        return new FileViewHolder(itemView);
                    }
                    itemView =  ApiServiceFactory.inflate(parent, R.layout.item_grid_folder, parent, false);
                    Intrinsics.checkNotNull(itemView);
                    return new GridFolderViewHolder(itemView);
                }
                itemView =  ApiServiceFactory.inflate(parent, R.layout.item_list_file, parent, false);
                Intrinsics.checkNotNull(itemView);
                return new ListFolderViewHolder(itemView);
            }
            itemView =  ApiServiceFactory.inflate(parent, R.layout.item_file_section, parent, false);
            Intrinsics.checkNotNull(itemView);
            LinearLayout linearLayout = (LinearLayout) itemView;
            return new SectionViewHolder(itemView);
        }
        itemView =  ApiServiceFactory.inflate(parent, R.layout.item_list_title, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new TitleViewHolder(itemView);
    }

    @Override
    public final void onClick(View v) {
        RecyclerView.ViewHolder po;
        // Clicks are ignored while locked and for views that carry no holder tag.
        if (!this.locked && v != null) {
            Object tag = v.getTag(R.id.holder);
            if (tag instanceof RecyclerView.ViewHolder) {
                po = (RecyclerView.ViewHolder) tag;
            } else {
                po = null;
            }
            if (po != null) {
                // getBindingAdapterPosition is negative, such as NO_POSITION, when the holder no
                // longer maps to an item, so such clicks are dropped.
                int position = po.getBindingAdapterPosition();
                if (position >= 0) {
                    ShareFolderFile file2 = (ShareFolderFile) getItem(position);
                    if (file2 != null) {
                        // A click on the select_layout view only toggles selection and never
                        // reaches the item click listener.
                        if (v.getId() == R.id.select_layout) {
                            toggleSelection(file2);
                            return;
                        }
                        BaseListFragment clickFragment2 = this.clickFragment;
                        if (clickFragment2 != null) {
                            ItemClickListener clickListener = clickFragment2.clickListener;
                            if (clickListener != null) {
                                clickListener.onItemClick(position, file2);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns whatever the long-click listener returns. It returns false, leaving the long click
     * unconsumed, when locked, when the view has no holder tag or position, when the item is null,
     * or when no listener is set.
     */
    @Override
    public final boolean onLongClick(View v) {
        RecyclerView.ViewHolder po;
        IndexedPredicate itemLongClickListener;
        boolean z = false;
        if (!this.locked && v != null) {
            Object tag = v.getTag(R.id.holder);
            if (tag instanceof RecyclerView.ViewHolder) {
                po = (RecyclerView.ViewHolder) tag;
            } else {
                po = null;
            }
            if (po != null) {
                int position = po.getBindingAdapterPosition();
                if (position >= 0) {
                    ShareFolderFile file = (ShareFolderFile) getItem(position);
                    if (file != null) {
                        BaseListFragment longClickFragment2 = this.longClickFragment;
                        if (longClickFragment2 != null) {
                            itemLongClickListener = longClickFragment2.longClickListener;
                            if (itemLongClickListener != null) {
                                z = itemLongClickListener.accept(position, file);
                            }
                        }
                    }
                }
            }
        }
        return z;
    }

    /**
     * Only list file holders have their rootLayout tag and listener cleared here, so that layout
     * no longer points at the holder or reacts to clicks; other holder types keep theirs until
     * they are rebound.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof FileViewHolder) {
            FileBackupRecordBinding binding = ((FileViewHolder) holder).binding;
            binding.rootLayout.setTag(R.id.holder, null);
            binding.rootLayout.setOnClickListener(null);
        }
    }


}
