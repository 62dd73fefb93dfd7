/*
 * RecyclerView adapter that lists local backup locations next to their remote names, in one of two
 * modes picked by kind. Kind 0 treats items as String file paths, shown through FileUtils and
 * looked up in remoteNames by the path. Any other kind treats items as LocalPath media folders,
 * shown through StoragePaths and looked up by getIdentify. A long press toggles an item and
 * switches on selection mode through setSelectionMode. In that mode clicks toggle items; outside
 * it, a click on the row's container opens a delete confirmation hosted by the actionListener's
 * activity. items, remoteNames, disabledItems and both listener fields are assigned from outside,
 * and the listeners are cast to FilePathCallback or MediaFolderCallback according to kind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class LocalPathAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    // 0: items are file paths as String, otherwise media folders as LocalPath
    public final int kind;
    /**
     * Null until assigned. While it is null, getItemCount reports 0 and every bind or click is
     * ignored. Elements are Strings for kind 0 and LocalPaths otherwise.
     */
    public List items;
    /**
     * Maps a path (kind 0) or a LocalPath identity (other kinds) to its remote name. A row whose
     * item has no entry here is not bound at all.
     */
    public HashMap remoteNames;
    /**
     * Items found here show the disabled marker and use the disabled text colour. Null means that
     * no item is disabled.
     */
    public ArrayList disabledItems;
    /**
     * Holds Strings or LocalPaths according to kind. Membership is tested with contains, so what
     * counts as selected follows the element type's equals. The list is cleared whenever selection
     * mode is switched off.
     */
    public final ArrayList selectedItems;
    /**
     * Decides whether the checkbox or the arrow icon is shown, and whether a container click
     * toggles selection or asks to delete.
     */
    public boolean selectionMode;
    /**
     * Cast at use to FilePathCallback for kind 0 and to MediaFolderCallback otherwise. Every
     * selection change ends with a call to its onSelectionChanged, either directly or through
     * setSelectionMode.
     */
    public Object selectionListener;
    /**
     * Cast the same way as selectionListener. Only its activity is read, as the host and string
     * source of the delete confirmation dialog.
     */
    public Object actionListener;

    public LocalPathAdapter(int kind) {
        this.kind = kind;
        // Both branches create an empty list, so kind makes no difference to the initial state.
        switch (kind) {
            case 1:
                this.selectedItems = new ArrayList();
                break;
            default:
                this.selectedItems = new ArrayList();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // A null items list counts as empty for both kinds.
        switch (this.kind) {
            case 0:
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            default:
                List list2 = this.items;
                if (list2 != null) {
                    return list2.size();
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // Binding stops without touching the row when items is null, the element is null or the
        // element has no remote name. In those cases a recycled view keeps whatever it last
        // showed, along with its old listeners and tag.
        switch (this.kind) {
            case 0:
                LocalPathHolder localPathHolder = (LocalPathHolder) holder;
                LocalPathBinding fileBackupFailedBinding = localPathHolder.binding;
                View view = holder.itemView;
                List list = this.items;
                if (list != null) {
                    String str = (String) list.get(index);
                    if (str != null) {
                        HashMap hashMap = this.remoteNames;
                        // Kind 0 keys remoteNames by the path string itself.
                        String str2 = hashMap == null ? null : (String) hashMap.get(str);
                        if (str2 != null) {
                            // Each label is its string resource followed by a space, a colon and a
                            // space.
                            String concat = view.getContext().getString(R.string.backup_label_local) + " : ";
                            TextView localPathView = (TextView) fileBackupFailedBinding.labelLocal;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) fileBackupFailedBinding.container;
                            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) fileBackupFailedBinding.checkBox;
                            TextView remoteNameView = (TextView) fileBackupFailedBinding.remoteNameView;
                            TextView localPathView2 = (TextView) fileBackupFailedBinding.localPathView;
                            TextView labelRemote = (TextView) fileBackupFailedBinding.labelRemote;
                            localPathView.setText(concat);
                            labelRemote.setText(view.getContext().getString(R.string.backup_label_remote) + " : ");
                            Context context = view.getContext();
                            localPathView2.setText(FileUtils.Companion.getDisplayPath(context, str));
                            remoteNameView.setText(str2);
                            // 0 is View.VISIBLE and 8 is View.GONE. The checkbox shows only in
                            // selection mode, and the arrow icon only outside it.
                            appCompatCheckBox.setVisibility(this.selectionMode ? 0 : 8);
                            // The checked state is recomputed from selectedItems on every bind, so
                            // a toggle reaches the screen only when the row is rebound.
                            appCompatCheckBox.setChecked(this.selectedItems.contains(str));
                            ((ImageView) fileBackupFailedBinding.arrowIcon).setVisibility(!this.selectionMode ? 0 : 8);
                            TextView disabledView = (TextView) fileBackupFailedBinding.disabledView;
                            ArrayList arrayList = this.disabledItems;
                            // The marker shows only when disabledItems exists and contains this
                            // path.
                            disabledView.setVisibility(arrayList != null && arrayList.contains(str) ? 0 : 8);
                            ArrayList arrayList2 = this.disabledItems;
                            // A single colour, either the disabled one or the title one, is
                            // applied to the local label, the path, the remote label and the
                            // remote name together.
                            int c = arrayList2 != null && arrayList2.contains(str) ? view.getContext().getColor(R.color.backupDisableTextColor) : view.getContext().getColor(R.color.backupTitleTextColor);
                            ((TextView) fileBackupFailedBinding.labelLocal).setTextColor(c);
                            localPathView2.setTextColor(c);
                            labelRemote.setTextColor(c);
                            remoteNameView.setTextColor(c);
                            // The row and its container both carry the holder as a tag under
                            // R.id.holder so that onClick and onLongClick can find it. Only the
                            // row receives the long-click listener.
                            view.setTag(R.id.holder, localPathHolder);
                            view.setOnClickListener(this);
                            view.setOnLongClickListener(this);
                            constraintLayout2.setTag(R.id.holder, localPathHolder);
                            constraintLayout2.setOnClickListener(this);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                LocalPathHolder localPathHolder1 = (LocalPathHolder) holder;
                LocalPathBinding fileBackupFailedBinding2 = localPathHolder1.binding;
                View view2 = holder.itemView;
                List list2 = this.items;
                if (list2 != null) {
                    LocalPath localPath = (LocalPath) list2.get(index);
                    if (localPath != null) {
                        HashMap hashMap2 = this.remoteNames;
                        // Media folders are keyed in remoteNames by getIdentify. selectedItems and
                        // disabledItems, however, hold the LocalPath objects themselves.
                        String str3 = hashMap2 == null ? null : (String) hashMap2.get(localPath.getIdentify());
                        if (str3 != null) {
                            String concat2 = view2.getContext().getString(R.string.backup_label_local) + " : ";
                            TextView localPathView3 = (TextView) fileBackupFailedBinding2.labelLocal;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) fileBackupFailedBinding2.container;
                            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) fileBackupFailedBinding2.checkBox;
                            TextView remoteNameView2 = (TextView) fileBackupFailedBinding2.remoteNameView;
                            TextView localPathView4 = (TextView) fileBackupFailedBinding2.localPathView;
                            TextView labelRemote2 = (TextView) fileBackupFailedBinding2.labelRemote;
                            localPathView3.setText(concat2);
                            labelRemote2.setText(view2.getContext().getString(R.string.backup_label_remote) + " : ");
                            Context context2 = view2.getContext();
                            // The shown path comes from StoragePaths.resolvePath rather than
                            // FileUtils. Everything else is bound as in kind 0.
                            localPathView4.setText(StoragePaths.resolvePath(context2, localPath));
                            remoteNameView2.setText(str3);
                            appCompatCheckBox2.setVisibility(this.selectionMode ? 0 : 8);
                            appCompatCheckBox2.setChecked(this.selectedItems.contains(localPath));
                            ((ImageView) fileBackupFailedBinding2.arrowIcon).setVisibility(!this.selectionMode ? 0 : 8);
                            TextView disabledView2 = (TextView) fileBackupFailedBinding2.disabledView;
                            ArrayList arrayList3 = this.disabledItems;
                            // This is the same test that picks the colour below: a null
                            // disabledItems means not disabled.
                            boolean isDisabled = arrayList3 == null ? false : arrayList3.contains(localPath);
                            disabledView2.setVisibility(isDisabled ? 0 : 8);
                            ArrayList arrayList4 = this.disabledItems;
                            int c2 = arrayList4 != null && arrayList4.contains(localPath) ? view2.getContext().getColor(R.color.backupDisableTextColor) : view2.getContext().getColor(R.color.backupTitleTextColor);
                            ((TextView) fileBackupFailedBinding2.labelLocal).setTextColor(c2);
                            localPathView4.setTextColor(c2);
                            labelRemote2.setTextColor(c2);
                            remoteNameView2.setTextColor(c2);
                            view2.setTag(R.id.holder, localPathHolder1);
                            view2.setOnClickListener(this);
                            view2.setOnLongClickListener(this);
                            constraintLayout3.setTag(R.id.holder, localPathHolder1);
                            constraintLayout3.setOnClickListener(this);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        // Both kinds inflate the same row layout into a LocalPathHolder. The view type argument
        // has no effect.
        switch (this.kind) {
            case 0:
                return new LocalPathHolder(ApiServiceFactory.inflate(viewGroup, R.layout.item_backup_local_path, viewGroup, false));
            default:
                return new LocalPathHolder(ApiServiceFactory.inflate(viewGroup, R.layout.item_backup_local_path, viewGroup, false));
        }
    }

    @Override
    public final void onClick(View view) {
        Object tag;
        switch (this.kind) {
            case 0:
                if (view != null) {
                    tag = view.getTag(R.id.holder);
                } else {
                    tag = null;
                }
                // A null view, or one without a LocalPathHolder tag, is ignored.
                LocalPathHolder localPathHolder = (LocalPathHolder) (tag instanceof LocalPathHolder ? tag : null);
                if (localPathHolder != null) {
                    LocalPathBinding fileBackupFailedBinding = localPathHolder.binding;
                    // getBindingAdapterPosition is negative (NO_POSITION) when the holder is no
                    // longer bound to this adapter, for example while a row is being removed. Such
                    // clicks are dropped.
                    Integer position = localPathHolder.getBindingAdapterPosition();
                    if (position.intValue() < 0) {
                        position = null;
                    }
                    if (position != null) {
                        int intValue = position.intValue();
                        List list = this.items;
                        if (list != null) {
                            String str = (String) list.get(intValue);
                            if (str != null) {
                                // A click on the row only matters in selection mode. There it is
                                // forwarded to the container, so both targets go through the
                                // single toggle path below. Outside selection mode a click on the
                                // row does nothing.
                                if (Objects.equals(view, localPathHolder.itemView)) {
                                    if (this.selectionMode) {
                                        ((ConstraintLayout) fileBackupFailedBinding.container).performClick();
                                        return;
                                    }
                                    return;
                                } else if (Objects.equals(view, (ConstraintLayout) fileBackupFailedBinding.container)) {
                                    if (this.selectionMode) {
                                        // For example, with [a] selected, clicking a leaves the
                                        // selection empty and clicking b gives [a, b].
                                        if (this.selectedItems.contains(str)) {
                                            this.selectedItems.remove(str);
                                        } else {
                                            this.selectedItems.add(str);
                                        }
                                        // The listener is told before the row is rebound with
                                        // notifyItemChanged.
                                        FilePathCallback listener = (FilePathCallback) this.selectionListener;
                                        if (listener != null) {
                                            listener.onSelectionChanged();
                                        }
                                        notifyItemChanged(intValue);
                                        return;
                                    }
                                    // Outside selection mode the container click asks before
                                    // deleting. The dialog shows the confirmation title, the
                                    // delete message and cancel/OK labels, and its
                                    // DialogChoiceListener is built with the activity and this
                                    // path.
                                    FilePathCallback listener2 = (FilePathCallback) this.actionListener;
                                    if (listener2 != null) {
                                        FilePathManagerActivity filePathManagerActivity = listener2.activity;
                                        DialogUtils.showConfirmation(filePathManagerActivity, filePathManagerActivity.getString(R.string.title_confirmation), true, filePathManagerActivity.getString(R.string.msg_delete), filePathManagerActivity.getString(R.string.action_cancel), filePathManagerActivity.getString(R.string.action_ok), new ClickListener(29), new DialogChoiceListener(16, filePathManagerActivity, str));
                                        return;
                                    }
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (view != null) {
                    tag = view.getTag(R.id.holder);
                } else {
                    tag = null;
                }
                LocalPathHolder localPathHolder1 = (LocalPathHolder) (tag instanceof LocalPathHolder ? tag : null);
                if (localPathHolder1 != null) {
                    LocalPathBinding fileBackupFailedBinding2 = localPathHolder1.binding;
                    // Same flow as kind 0, with LocalPath items and the MediaFolderCallback
                    // listeners.
                    Integer position2 = localPathHolder1.getBindingAdapterPosition();
                    if (position2.intValue() < 0) {
                        position2 = null;
                    }
                    if (position2 != null) {
                        int intValue2 = position2.intValue();
                        List list2 = this.items;
                        if (list2 != null) {
                            LocalPath localPath = (LocalPath) list2.get(intValue2);
                            if (localPath != null) {
                                if (Objects.equals(view, localPathHolder1.itemView)) {
                                    if (this.selectionMode) {
                                        ((ConstraintLayout) fileBackupFailedBinding2.container).performClick();
                                        return;
                                    }
                                    return;
                                } else if (Objects.equals(view, (ConstraintLayout) fileBackupFailedBinding2.container)) {
                                    if (this.selectionMode) {
                                        if (this.selectedItems.contains(localPath)) {
                                            this.selectedItems.remove(localPath);
                                        } else {
                                            this.selectedItems.add(localPath);
                                        }
                                        MediaFolderCallback listener3 = (MediaFolderCallback) this.selectionListener;
                                        if (listener3 != null) {
                                            listener3.onSelectionChanged();
                                        }
                                        notifyItemChanged(intValue2);
                                        return;
                                    }
                                    MediaFolderCallback listener4 = (MediaFolderCallback) this.actionListener;
                                    if (listener4 != null) {
                                        MediaFolderManagerActivity mediaFolderManagerActivity = listener4.activity;
                                        // The dialog is the same as for kind 0, but it is hosted
                                        // by the media folder activity and its
                                        // DialogChoiceListener carries the LocalPath.
                                        DialogUtils.showConfirmation(mediaFolderManagerActivity, mediaFolderManagerActivity.getString(R.string.title_confirmation), true, mediaFolderManagerActivity.getString(R.string.msg_delete), mediaFolderManagerActivity.getString(R.string.action_cancel), mediaFolderManagerActivity.getString(R.string.action_ok), new DialogClickListener2(14), new DialogChoiceListener(18, mediaFolderManagerActivity, localPath));
                                        return;
                                    }
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        Object tag;
        switch (this.kind) {
            case 0:
                if (view == null) {
                    tag = null;
                } else {
                    tag = view.getTag(R.id.holder);
                }
                LocalPathHolder localPathHolder = (LocalPathHolder) (tag instanceof LocalPathHolder ? tag : null);
                if (localPathHolder != null) {
                    Integer position = localPathHolder.getBindingAdapterPosition();
                    if (position.intValue() < 0) {
                        position = null;
                    }
                    if (position == null) {
                        return false;
                    }
                    int intValue = position.intValue();
                    List list = this.items;
                    if (list == null) {
                        return false;
                    }
                    String str = (String) list.get(intValue);
                    if (str == null) {
                        return false;
                    }
                    // The item is toggled before the mode is checked. From an empty selection, the
                    // first long press leaves just that item selected, and setSelectionMode(true)
                    // keeps it because only switching off clears the list.
                    if (this.selectedItems.contains(str)) {
                        this.selectedItems.remove(str);
                    } else {
                        this.selectedItems.add(str);
                    }
                    // Switching the mode on rebinds every row and notifies the listener inside
                    // setSelectionMode, so the per-row refresh below is needed only when the mode
                    // was already on.
                    if (!this.selectionMode) {
                        setSelectionMode(true);
                        return true;
                    }
                    FilePathCallback listener = (FilePathCallback) this.selectionListener;
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                    notifyItemChanged(intValue);
                    return true;
                }
                return false;
            default:
                if (view == null) {
                    tag = null;
                } else {
                    tag = view.getTag(R.id.holder);
                }
                LocalPathHolder localPathHolder1 = (LocalPathHolder) (tag instanceof LocalPathHolder ? tag : null);
                if (localPathHolder1 != null) {
                    // Same flow as kind 0, toggling the LocalPath and using MediaFolderCallback.
                    Integer position2 = localPathHolder1.getBindingAdapterPosition();
                    if (position2.intValue() < 0) {
                        position2 = null;
                    }
                    if (position2 == null) {
                        return false;
                    }
                    int intValue2 = position2.intValue();
                    List list2 = this.items;
                    if (list2 == null) {
                        return false;
                    }
                    LocalPath localPath = (LocalPath) list2.get(intValue2);
                    if (localPath == null) {
                        return false;
                    }
                    if (this.selectedItems.contains(localPath)) {
                        this.selectedItems.remove(localPath);
                    } else {
                        this.selectedItems.add(localPath);
                    }
                    if (!this.selectionMode) {
                        setSelectionMode(true);
                        return true;
                    }
                    MediaFolderCallback listener2 = (MediaFolderCallback) this.selectionListener;
                    if (listener2 != null) {
                        listener2.onSelectionChanged();
                    }
                    notifyItemChanged(intValue2);
                    return true;
                }
                return false;
        }
    }

    /**
     * Switching off discards the whole selection. Every row is rebound because the checkbox and
     * arrow visibility change on all of them. The listener is notified afterwards even when the
     * mode did not actually change.
     */
    public final void setSelectionMode(boolean enabled) {
        switch (this.kind) {
            case 0:
                this.selectionMode = enabled;
                if (!enabled) {
                    this.selectedItems.clear();
                }
                notifyDataSetChanged();
                FilePathCallback listener = (FilePathCallback) this.selectionListener;
                if (listener != null) {
                    listener.onSelectionChanged();
                    return;
                }
                return;
            default:
                // Same steps as kind 0, with the listener cast to MediaFolderCallback.
                this.selectionMode = enabled;
                if (!enabled) {
                    this.selectedItems.clear();
                }
                notifyDataSetChanged();
                MediaFolderCallback listener2 = (MediaFolderCallback) this.selectionListener;
                if (listener2 != null) {
                    listener2.onSelectionChanged();
                    return;
                }
                return;
        }
    }
}
