/*
 * Applies task-list observations to the activity's RecyclerView: full lists are submitted to the
 * current adapter, a progress value is shown on the row at adapter position 0, and single task
 * updates are either queued in the view model's selected list and flushed or, when the current
 * status is wait, used to trim the visible queue. Branches that read activity.binding throw if it
 * is not yet set, and every branch that finishes returns Unit.
 */
package unnamed;


import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One Function1 serves several activity callbacks, picked by kind: 0-2 act on a DownloadTaskAdapter list,
 * 3 and above on a TaskMonitorAdapter list.
 */
public final class TaskListUpdater implements Function1 {
    /**
     * Values 5 and above all take the upload entity branch.
     */
    public final int kind;
    public final FileAccessTaskListActivity activity;

    public TaskListUpdater(FileAccessTaskListActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Casts that do not match leave these null, so a mismatched adapter or view holder turns
        // the branch into a no-op.
        DestinationViewHolder destinationViewHolder = null;
        Unit unit = Unit.INSTANCE;
        TaskMonitorAdapter monitorAdapter = null;
        DownloadTaskAdapter taskAdapter = null;
        FileAccessTaskListActivity activity = this.activity;
        switch (i) {
            case 0: {
                List list = (List) obj;
                // A null list changes nothing; the constant read in the else branch is discarded.
                if (list != null) {
                    TaskListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.taskList.getAdapter();
                    // If the list currently shows a different adapter type, the new list is
                    // ignored.
                    if (adapter instanceof DownloadTaskAdapter) {
                        taskAdapter = (DownloadTaskAdapter) adapter;
                    }
                    if (taskAdapter != null) {
                        // DispatchTask2 is handed over as the commit callback of submitList,
                        // tagged 15 here and 16 in the upload list branch.
                        taskAdapter.submitList(list, new DispatchTask2(activity, taskAdapter, list, 15));
                    }
                } else {
                    int selectionCount = FileAccessTaskListActivity.NO_SELECTION_COUNT;
                }
                return unit;
            }
            case 1: {
                // A null progress value is ignored.
                Integer num = (Integer) obj;
                int selectionCount = FileAccessTaskListActivity.NO_SELECTION_COUNT;
                if (num != null) {
                    int intValue = num.intValue();
                    TaskListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Only the row at adapter position 0 is updated; if it is not laid out or is
                    // not a DestinationViewHolder, the value is dropped.
                    RecyclerView.ViewHolder viewHolder = binding.taskList.findViewHolderForAdapterPosition(0);
                    if (viewHolder != null) {
                        if (viewHolder instanceof DestinationViewHolder) {
                            destinationViewHolder = (DestinationViewHolder) viewHolder;
                        }
                        if (destinationViewHolder != null) {
                            TaskItemBinding itemBinding = destinationViewHolder.binding;
                            itemBinding.progress.setProgress(intValue);
                            // A value of 42 sets the bar to 42 and the label to "42%".
                            itemBinding.progressPercent.setText(intValue + "%");
                        }
                    }
                }
                return unit;
            }
            case 2: {
                // Any argument other than a DownloadTaskEntity throws ClassCastException here.
                DownloadTaskEntity downloadTaskEntity = (DownloadTaskEntity) obj;
                TaskListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                RecyclerView.Adapter adapter = binding.taskList.getAdapter();
                if (adapter instanceof DownloadTaskAdapter) {
                    taskAdapter = (DownloadTaskAdapter) adapter;
                }
                if (taskAdapter != null) {
                    // Compared by hashCode first, then by equals, since different strings can
                    // share a hash.
                    String status = activity.getViewModel().getTaskStatus();
                    switch (status.hashCode()) {
                        case -1867169789:
                            if (!status.equals("success")) {
                                return unit;
                            }
                            // success and fail fall through to the status check below; every other
                            // status, including wait, returns inside its case.
                            break;
                        case 3135262:
                            if (!status.equals("fail")) {
                                return unit;
                            }
                            break;
                        case 3641717:
                            if (status.equals("wait")) {
                                List currentList = taskAdapter.getCurrentList();
                                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                                ArrayList waitingTasks = new ArrayList(currentList);
                                if (!waitingTasks.isEmpty()) {
                                    // The match uses equals on the entity; an entity not in the
                                    // current list leaves the list unchanged.
                                    int indexOf = waitingTasks.indexOf(downloadTaskEntity);
                                    if (indexOf >= 0) {
                                        // Drops every row before the match and then the match
                                        // itself: [A, B, C, D] with the update C at index 2
                                        // becomes [C, D], then [D].
                                        waitingTasks.removeAll(waitingTasks.subList(0, indexOf));
                                        waitingTasks.remove(downloadTaskEntity);
                                        taskAdapter.submitList(waitingTasks, new RetryTask(27, taskAdapter, activity));
                                    }
                                }
                            }
                            return unit;
                        default:
                            return unit;
                    }
                    // Only updates whose status equals the current one are queued.
                    if (Intrinsics.areEqual(downloadTaskEntity.status, activity.getViewModel().getTaskStatus())) {
                        // The view model's selected list is cast to ArrayList and appended to in
                        // place.
                        ArrayList downloadUpdates = (ArrayList) activity.getViewModel().selectedDownloadTasks.getValue();
                        downloadUpdates.add(downloadTaskEntity);
                        // With a refresh in progress the update stays queued and
                        // flushDownloadTasks is not called here.
                        TaskListBinding currentBinding = activity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        } else if (!currentBinding.refreshLayout.isRefreshing()) {
                            activity.flushDownloadTasks();
                        }
                    }
                }
                return unit;
            }
            case 3: {
                List list = (List) obj;
                if (list != null) {
                    TaskListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.taskList.getAdapter();
                    if (adapter instanceof TaskMonitorAdapter) {
                        monitorAdapter = (TaskMonitorAdapter) adapter;
                    }
                    if (monitorAdapter != null) {
                        // Same as the download list branch, but for TaskMonitorAdapter and with
                        // DispatchTask2 tagged 16.
                        monitorAdapter.submitList(list, new DispatchTask2(activity, monitorAdapter, list, 16));
                    }
                } else {
                    int selectionCount = FileAccessTaskListActivity.NO_SELECTION_COUNT;
                }
                return unit;
            }
            case 4: {
                Integer num = (Integer) obj;
                // Repeats the progress handling of kind 1 unchanged, including the
                // DestinationViewHolder check on position 0.
                int selectionCount = FileAccessTaskListActivity.NO_SELECTION_COUNT;
                if (num != null) {
                    int intValue = num.intValue();
                    TaskListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    RecyclerView.ViewHolder viewHolder = binding.taskList.findViewHolderForAdapterPosition(0);
                    if (viewHolder != null) {
                        if (viewHolder instanceof DestinationViewHolder) {
                            destinationViewHolder = (DestinationViewHolder) viewHolder;
                        }
                        if (destinationViewHolder != null) {
                            TaskItemBinding itemBinding = destinationViewHolder.binding;
                            itemBinding.progress.setProgress(intValue);
                            itemBinding.progressPercent.setText(intValue + "%");
                        }
                    }
                }
                return unit;
            }
            default: {
                // Any argument other than an UploadTaskEntity throws ClassCastException here.
                UploadTaskEntity uploadTaskEntity = (UploadTaskEntity) obj;
                TaskListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                RecyclerView.Adapter adapter = binding.taskList.getAdapter();
                if (adapter instanceof TaskMonitorAdapter) {
                    monitorAdapter = (TaskMonitorAdapter) adapter;
                }
                if (monitorAdapter != null) {
                    // Same status filter as the download branch: success and fail continue, wait
                    // trims the list, anything else returns.
                    String status = activity.getViewModel().getTaskStatus();
                    switch (status.hashCode()) {
                        case -1867169789:
                            if (!status.equals("success")) {
                                return unit;
                            }
                            break;
                        case 3135262:
                            if (!status.equals("fail")) {
                                return unit;
                            }
                            break;
                        case 3641717:
                            if (status.equals("wait")) {
                                List currentList = monitorAdapter.getCurrentList();
                                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                                ArrayList waitingTasks = new ArrayList(currentList);
                                if (!waitingTasks.isEmpty()) {
                                    // Finds the first row with the same uploadId rather than using
                                    // equals; only rows after it survive.
                                    int size = waitingTasks.size();
                                    int index = 0;
                                    int position = 0;
                                    while (position < size) {
                                        Object item = waitingTasks.get(position);
                                        position++;
                                        int nextIndex = index + 1;
                                        // throwIndexOverflow fires only if index goes negative,
                                        // which ends the walk with an exception.
                                        if (index < 0) {
                                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        UploadTaskEntity candidate = (UploadTaskEntity) item;
                                        if (candidate.uploadId == uploadTaskEntity.uploadId) {
                                            // Rows with uploadIds 7, 9, 4 and an update for 9
                                            // leave only the row with id 4.
                                            waitingTasks.removeAll(waitingTasks.subList(0, index));
                                            waitingTasks.remove(candidate);
                                            monitorAdapter.submitList(waitingTasks, new RetryTask(28, monitorAdapter, activity));
                                            // Returns right after the first match, so no later row
                                            // is checked.
                                            return unit;
                                        }
                                        index = nextIndex;
                                    }
                                }
                            }
                            return unit;
                        default:
                            return unit;
                    }
                    // Matching updates go to selectedUploadTasks and are flushed through
                    // flushUploadTasks unless the list is refreshing.
                    if (Intrinsics.areEqual(uploadTaskEntity.status, activity.getViewModel().getTaskStatus())) {
                        ArrayList uploadUpdates = (ArrayList) activity.getViewModel().selectedUploadTasks.getValue();
                        uploadUpdates.add(uploadTaskEntity);
                        TaskListBinding currentBinding = activity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        } else if (!currentBinding.refreshLayout.isRefreshing()) {
                            activity.flushUploadTasks();
                        }
                    }
                }
                return unit;
            }
        }
    }
}
