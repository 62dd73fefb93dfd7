/*
 * Cases of LocalPathAdapter waiting for their host classes to come into the build; each goes back
 * into LocalPathAdapter's switch when its host comes in. Moved verbatim; not built (stays out).
 * Kind 1 (the media folders: LocalPath rows, MediaFolderCallback) waits for
 * MediaFolderManagerActivity (exists nowhere yet).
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
import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

final class LocalPathAdapterPendingCases {

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        switch (this.kind) {
            default:
                FileViewHolder3 fileViewHolder3 = (FileViewHolder3) holder;
                FileBackupFailedBinding fileBackupFailedBinding2 = fileViewHolder3.binding;
                View view2 = holder.itemView;
                List list2 = this.items;
                if (list2 != null) {
                    LocalPath localPath = (LocalPath) list2.get(index);
                    if (localPath != null) {
                        HashMap hashMap2 = this.remoteNames;
                        // LocalPath keys are looked up through getIdentify(), while selection and
                        // disabled checks use the LocalPath object itself.
                        String str3 = hashMap2 == null ? null : (String) hashMap2.get(localPath.getIdentify());
                        if (str3 != null) {
                            String concat2 = ErrorFactory.formatLabel(view2.getContext().getString(R.string.backup_label_local), " : ");
                            TextView localPathView3 = (TextView) fileBackupFailedBinding2.labelLocal;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) fileBackupFailedBinding2.container;
                            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) fileBackupFailedBinding2.checkBox;
                            TextView remoteNameView2 = (TextView) fileBackupFailedBinding2.remoteNameView;
                            TextView localPathView4 = (TextView) fileBackupFailedBinding2.localPathView;
                            TextView labelRemote2 = (TextView) fileBackupFailedBinding2.labelRemote;
                            localPathView3.setText(concat2);
                            labelRemote2.setText(view2.getContext().getString(R.string.backup_label_remote) + " : ");
                            Context context2 = view2.getContext();
                            localPathView4.setText(StoragePaths.resolvePath(context2, localPath));
                            remoteNameView2.setText(str3);
                            appCompatCheckBox2.setVisibility(this.selectionMode ? 0 : 8);
                            appCompatCheckBox2.setChecked(this.selectedItems.contains(localPath));
                            ((ImageView) fileBackupFailedBinding2.arrowIcon).setVisibility(!this.selectionMode ? 0 : 8);
                            TextView disabledView2 = (TextView) fileBackupFailedBinding2.disabledView;
                            ArrayList arrayList3 = this.disabledItems;
                            boolean isDisabled = arrayList3 == null ? false : arrayList3.contains(localPath);
                            disabledView2.setVisibility(isDisabled ? 0 : 8);
                            ArrayList arrayList4 = this.disabledItems;
                            int c2 = arrayList4 != null && arrayList4.contains(localPath) ? view2.getContext().getColor(R.color.backupDisableTextColor) : view2.getContext().getColor(R.color.backupTitleTextColor);
                            ((TextView) fileBackupFailedBinding2.labelLocal).setTextColor(c2);
                            localPathView4.setTextColor(c2);
                            labelRemote2.setTextColor(c2);
                            remoteNameView2.setTextColor(c2);
                            view2.setTag(R.id.holder, fileViewHolder3);
                            view2.setOnClickListener(this);
                            view2.setOnLongClickListener(this);
                            constraintLayout3.setTag(R.id.holder, fileViewHolder3);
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

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        switch (this.kind) {
            default:
                return new FileViewHolder3(ApiServiceFactory.inflate(viewGroup, R.layout.item_backup_local_path, viewGroup, false));
        }
    }

    public final void onClick(View view) {
        switch (this.kind) {
            default:
                if (view != null) {
                    tag = view.getTag(R.id.holder);
                } else {
                    tag = null;
                }
                FileViewHolder3 fileViewHolder3 = (FileViewHolder3) (tag instanceof FileViewHolder3 ? tag : null);
                if (fileViewHolder3 != null) {
                    FileBackupFailedBinding fileBackupFailedBinding2 = fileViewHolder3.binding;
                    Integer position2 = fileViewHolder3.b();
                    if (position2.intValue() < 0) {
                        position2 = null;
                    }
                    if (position2 != null) {
                        int intValue2 = position2.intValue();
                        List list2 = this.items;
                        if (list2 != null) {
                            LocalPath localPath = (LocalPath) list2.get(intValue2);
                            if (localPath != null) {
                                if (Objects.equals(view, fileViewHolder3.itemView)) {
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
                                        f(intValue2);
                                        return;
                                    }
                                    MediaFolderCallback listener4 = (MediaFolderCallback) this.actionListener;
                                    if (listener4 != null) {
                                        MediaFolderManagerActivity mediaFolderManagerActivity = listener4.activity;
                                        // Same flow as the path kind, but the choice listener
                                        // receives the LocalPath.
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

    public final boolean onLongClick(View view) {
        switch (this.kind) {
            default:
                if (view == null) {
                    tag = null;
                } else {
                    tag = view.getTag(R.id.holder);
                }
                FileViewHolder3 fileViewHolder3 = (FileViewHolder3) (tag instanceof FileViewHolder3 ? tag : null);
                if (fileViewHolder3 != null) {
                    Integer position2 = fileViewHolder3.b();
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
                    f(intValue2);
                    return true;
                }
                return false;
        }
    }

    public final void setSelectionMode(boolean enabled) {
        switch (this.kind) {
            default:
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
