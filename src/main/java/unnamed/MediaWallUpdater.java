/*
 * Updates a media wall activity's backup task adapter, with behaviour chosen by variant. Variant 0
 * receives a full task list and shows the empty view only when that list is empty. It then
 * replaces the adapter's tasks with a copy and resets the selection and the completed-task buffer.
 * Any other variant receives a task and a progress value and applies them at the selected
 * position. Waiting tasks update progress, failed tasks are removed, and successful tasks advance
 * the selection and are buffered until 20 of them are moved to the end.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.task.backup.media.MediaWallActivity;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;

public final class MediaWallUpdater implements ObjectFunction {
    public final int variant;
    public final MediaWallActivity activity;

    public MediaWallUpdater(MediaWallActivity mediaWallActivity, int i) {
        this.variant = i;
        this.activity = mediaWallActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                MediaWallActivity mediaWallActivity = this.activity;
                ShareFolderListBinding shareFolderListBinding = mediaWallActivity.mBinding;
                if (shareFolderListBinding == null) {
                    // mBinding must be set before updates arrive; otherwise this throws the
                    // uninitialized-property error.
                    Checks.throwUninitialized("mBinding");
                    throw null;
                }
                ((EmptyViewBinding) shareFolderListBinding.emptyView).root.setVisibility(list.isEmpty() ? 0 : 8);
                MediaWallAdapter adapter = mediaWallActivity.mAdapter;
                if (adapter != null) {
                    // A copy is stored, so later edits to the adapter's list leave the caller's
                    // list untouched.
                    adapter.tasks = new ArrayList(list);
                    // -1 means no task is selected; the progress path turns it into 0 on its first
                    // update.
                    adapter.selectedPosition = -1;
                    ((ArrayList) adapter.lazyHolder.getValue()).clear();
                    adapter.notifyDataSetChanged();
                }
                return UnitValue.INSTANCE;
            default:
                ResultPair pair = (ResultPair) obj;
                MediaWallAdapter adapter2 = this.activity.mAdapter;
                if (adapter2 != null) {
                    Lazy lazy = adapter2.lazyHolder;
                    BackupTaskEntity backupTaskEntity = (BackupTaskEntity) pair.first;
                    int intValue = ((Number) pair.second).intValue();
                    Checks.requireParam(backupTaskEntity, "task");
                    ArrayList arrayList = adapter2.tasks;
                    if (arrayList != null && !arrayList.isEmpty()) {
                        if (adapter2.selectedPosition < 0) {
                            adapter2.selectedPosition = 0;
                        }
                        RecyclerView recyclerView = adapter2.recyclerView;
                        RecyclerView.ViewHolder viewHolder = null;
                        BackupTaskHolder backupTaskHolder = null;
                        if (recyclerView != null) {
                            // The holder comes from the recycler call with the selected position.
                            // It stays null unless the recycler exists and the result is a
                            // BackupTaskHolder, and only the wait branch uses it.
                            viewHolder = recyclerView.J(adapter2.selectedPosition);
                        }
                        if (viewHolder instanceof BackupTaskHolder) {
                            backupTaskHolder = (BackupTaskHolder) viewHolder;
                        }
                        BackupTaskEntity backupTaskEntity2 = null;
                        ArrayList arrayList2 = adapter2.tasks;
                        if (arrayList2 != null) {
                            // The incoming task replaces the entry at the selected position before
                            // the status is checked, so the later branches see the updated entry.
                            backupTaskEntity2 = (BackupTaskEntity) arrayList2.set(adapter2.selectedPosition, backupTaskEntity);
                        }
                        String str = backupTaskEntity.status;
                        if (str != null) {
                            // The status is matched against "wait", "fail" and "success" by hash
                            // and then by equals. A null or any other status only keeps the
                            // replacement.
                            int hashCode = str.hashCode();
                            if (hashCode != -1867169789) {
                                if (hashCode != 3135262) {
                                    if (hashCode == 3641717 && str.equals("wait") && backupTaskHolder != null) {
                                        backupTaskHolder.updateProgress(intValue);
                                    }
                                } else if (str.equals("fail")) {
                                    // The task is removed by equality and the removal is reported
                                    // at the selected position. The selection does not move, so
                                    // the following task now sits at that index.
                                    ArrayList arrayList3 = adapter2.tasks;
                                    if (arrayList3 != null) {
                                        arrayList3.remove(backupTaskEntity);
                                    }
                                    int i = adapter2.selectedPosition;
                                    adapter2.observable.notifyRangeRemoved(i, 1);
                                }
                            } else if (str.equals("success")) {
                                adapter2.notifyItemChanged(adapter2.selectedPosition);
                                ((ArrayList) lazy.getValue()).add(backupTaskEntity);
                                // After a success the selection moves to the next row. Example:
                                // positions 0 to 19 succeed in turn, the buffer fills to 20 tasks,
                                // and the selection reaches 20, which starts the batch move.
                                int i2 = adapter2.selectedPosition + 1;
                                adapter2.selectedPosition = i2;
                                if (i2 == 20) {
                                    // The batch move resets the selection to 0 and removes every
                                    // task whose uId is in the buffer. It reports 20 removals from
                                    // 0, appends the buffered tasks, reports 20 insertions from
                                    // the size after removal, and empties the buffer. Example: 50
                                    // tasks leave 30, and the 20 buffered tasks go to positions 30
                                    // to 49.
                                    adapter2.selectedPosition = 0;
                                    ArrayList<BackupTaskEntity> arrayList4 = (ArrayList) lazy.getValue();
                                    ArrayList arrayList5 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList4, 10));
                                    for (BackupTaskEntity backupTaskEntity3 : arrayList4) {
                                        arrayList5.add(Long.valueOf(backupTaskEntity3.uId));
                                    }
                                    ArrayList arrayList6 = adapter2.tasks;
                                    if (arrayList6 != null) {
                                        CollectionFilter.removeMatching(arrayList6, new ListLambda(1, arrayList5));
                                    }
                                    adapter2.notifyItemRangeRemoved(adapter2.selectedPosition, 20);
                                    int itemCount = adapter2.getItemCount();
                                    ArrayList arrayList7 = adapter2.tasks;
                                    if (arrayList7 != null) {
                                        arrayList7.addAll((ArrayList) lazy.getValue());
                                    }
                                    adapter2.notifyItemRangeInserted(itemCount, 20);
                                    ((ArrayList) lazy.getValue()).clear();
                                }
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
