/*
 * Shows upload or download tasks with one status, chosen by two intent extras that fall back to
 * upload and "success". onCreate stores those extras in the shared TransferTaskViewModel, observes
 * three LiveData lists for the chosen direction, sets the toolbar title and installs the matching
 * adapter. onResume registers the view model's upload observer or download listener and reloads,
 * and onPause removes it. The flush methods append tasks the view model has collected to the
 * adapter's list while holding a ReentrantLock, and retry after 100 ms while that lock is held.
 * updateSelectionUi shows a count in the title and reveals the bulk remove and rework actions.
 */
package com.velveza.aidata.plus.task;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;
import unnamed.DispatchClickListener;
import unnamed.DividerDecoration;
import unnamed.DownloadListener;
import unnamed.DownloadTaskAdapter;
import unnamed.DownloadTaskManager;
import unnamed.FileAccessTaskListProvider;
import unnamed.FlushRunnable;
import unnamed.ListCommitCallback;
import unnamed.LockFactory;
import unnamed.ObserverWrapper;
import unnamed.RemoveCallback;
import unnamed.TaskListBinding;
import unnamed.TaskListListener;
import unnamed.TaskListUpdater;
import unnamed.TaskMonitorAdapter;
import unnamed.UploadManager;
import unnamed.TransferTaskViewModel;
import unnamed.UrlBuilder;
import unnamed.WindowInsetsHelper;
import unnamed.Intrinsics;
import unnamed.Lazies;

import kotlin.jvm.JvmClassMappingKt;

public final class FileAccessTaskListActivity extends AppCompatActivity {
    public static final int NO_SELECTION_COUNT = 0;
    /**
     * Set in onCreate. Every later access checks for null, calls Intrinsics.l("mBinding") and then
     * throws null, so these methods must run only after onCreate.
     */
    public TaskListBinding binding;
    /**
     * ViewModelLazy takes the class, then the store, factory and extras producers, in that order.
     * The view model is built on the first getViewModel call, and all methods share that instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            JvmClassMappingKt.getKotlinClass(TransferTaskViewModel.class),
            new FileAccessTaskListProvider(this, 1),
            new FileAccessTaskListProvider(this, 0),
            new FileAccessTaskListProvider(this, 2));
    /**
     * Lazily built. getLock casts the value to ReentrantLock, and the flush methods cast
     * mainHandler to Handler.
     */
    public final Lazy lock = Lazies.lazy(new LockFactory(21));
    public final Lazy mainHandler = Lazies.lazy(new LockFactory(22));
    /**
     * Each lazy yields one Runnable instance, so removeCallbacks in a flush method cancels the
     * pending retry before a new one is posted.
     */
    public final Lazy uploadFlushTask = Lazies.lazy(new FlushRunnable(this, 1));
    public final Lazy downloadFlushTask = Lazies.lazy(new FlushRunnable(this, 2));
    /**
     * Base toolbar text set in onCreate. updateSelectionUi appends the count to it or restores it.
     */
    public String title = "";

    /**
     * Uses the adapter's item count as the count, or 0 when no adapter is set. For example, a
     * title "Uploaded" with 3 items becomes "Uploaded(3)".
     */
    public static void refreshSelectionCount(FileAccessTaskListActivity activity) {
        TaskListBinding activityTaskListBinding = activity.binding;
        if (activityTaskListBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        RecyclerView.Adapter adapter = activityTaskListBinding.taskList.getAdapter();
        activity.updateSelectionUi(adapter != null ? adapter.getItemCount() : 0);
    }

    /**
     * A count of zero restores the plain title and hides both remove_all and rework_all. Any other
     * count sets title + "(n)" and shows remove_all. rework_all is shown only when the task status
     * is "fail". In that branch rework_all is never hidden, so it keeps its earlier visibility on
     * other lists.
     */
    public final void updateSelectionUi(int selectionCount) {
        if (selectionCount == 0) {
            TaskListBinding activityTaskListBinding = this.binding;
            if (activityTaskListBinding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            activityTaskListBinding.toolbar.setTitle(this.title);
            TaskListBinding activityTaskListBinding2 = this.binding;
            if (activityTaskListBinding2 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            MenuItem findItem = activityTaskListBinding2.toolbar.getMenu().findItem(R.id.remove_all);
            if (findItem != null) {
                findItem.setVisible(false);
            }
            TaskListBinding activityTaskListBinding3 = this.binding;
            if (activityTaskListBinding3 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            MenuItem findItem2 = activityTaskListBinding3.toolbar.getMenu().findItem(R.id.rework_all);
            if (findItem2 != null) {
                findItem2.setVisible(false);
                return;
            }
            return;
        }
        TaskListBinding activityTaskListBinding4 = this.binding;
        if (activityTaskListBinding4 == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        activityTaskListBinding4.toolbar.setTitle(this.title + "(" + selectionCount + ")");
        TaskListBinding activityTaskListBinding5 = this.binding;
        if (activityTaskListBinding5 == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        MenuItem findItem3 = activityTaskListBinding5.toolbar.getMenu().findItem(R.id.remove_all);
        if (findItem3 != null) {
            findItem3.setVisible(true);
        }
        // The rework action applies only to a list opened with status "fail".
        if (getViewModel().getTaskStatus().equals("fail")) {
            TaskListBinding activityTaskListBinding6 = this.binding;
            if (activityTaskListBinding6 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            MenuItem findItem4 = activityTaskListBinding6.toolbar.getMenu().findItem(R.id.rework_all);
            if (findItem4 != null) {
                findItem4.setVisible(true);
            }
        }
    }

    public final ReentrantLock getLock() {
        return (ReentrantLock) this.lock.getValue();
    }

    public final TransferTaskViewModel getViewModel() {
        return (TransferTaskViewModel) this.viewModel.getValue();
    }

    /**
     * Appends the view model's collected download tasks to the end of the shown list and empties
     * that collection. For example, shown [A, B] with selected [C] submits [A, B, C] and leaves
     * selected empty.
     */
    public final void flushDownloadTasks() {
        // isLocked is true while any thread holds the lock, including this one.
        if (getLock().isLocked()) {
            // A list update is still running; try again shortly.
            Lazy lazy = this.mainHandler;
            ((Handler) lazy.getValue()).removeCallbacks((Runnable) this.downloadFlushTask.getValue());
            ((Handler) lazy.getValue()).postDelayed((Runnable) this.downloadFlushTask.getValue(), 100L);
            return;
        }
        // The lock is taken before the list is read. This method does not release it.
        getLock().lock();
        TaskListBinding activityTaskListBinding = this.binding;
        if (activityTaskListBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        RecyclerView.Adapter adapter = activityTaskListBinding.taskList.getAdapter();
        // Does nothing past this point when the upload adapter is installed, because that adapter
        // is a TaskMonitorAdapter.
        DownloadTaskAdapter downloadTaskAdapter = adapter instanceof DownloadTaskAdapter ? (DownloadTaskAdapter) adapter : null;
        if (downloadTaskAdapter == null) {
            return;
        }
        List items = downloadTaskAdapter.getCurrentList();
        Intrinsics.e(items, "getCurrentList(...)");
        // Copy of the current list, so the adapter gets a new list instance to compare.
        ArrayList arrayList = new ArrayList<>(items);
        // The selection is snapshotted before its entries are removed from the shared list, so the
        // copy still holds them for appending.
        ArrayList arrayList2 = new ArrayList<>((ArrayList) getViewModel().selectedDownloadTasks.getValue());
        ((ArrayList) getViewModel().selectedDownloadTasks.getValue()).removeAll((Collection) arrayList2);
        arrayList.addAll(arrayList2);
        downloadTaskAdapter.submitList(arrayList, new ListCommitCallback(this, 3));
    }

    /**
     * Same steps as flushDownloadTasks, using the upload adapter, selectedUploadTasks and its own
     * retry Runnable.
     */
    public final void flushUploadTasks() {
        if (getLock().isLocked()) {
            // A list update is still running; try again shortly.
            Lazy lazy = this.mainHandler;
            ((Handler) lazy.getValue()).removeCallbacks((Runnable) this.uploadFlushTask.getValue());
            ((Handler) lazy.getValue()).postDelayed((Runnable) this.uploadFlushTask.getValue(), 100L);
            return;
        }
        getLock().lock();
        TaskListBinding activityTaskListBinding = this.binding;
        if (activityTaskListBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        RecyclerView.Adapter adapter = activityTaskListBinding.taskList.getAdapter();
        TaskMonitorAdapter taskMonitorAdapter = adapter instanceof TaskMonitorAdapter ? (TaskMonitorAdapter) adapter : null;
        if (taskMonitorAdapter == null) {
            return;
        }
        List items = taskMonitorAdapter.getCurrentList();
        Intrinsics.e(items, "getCurrentList(...)");
        ArrayList arrayList = new ArrayList<>(items);
        ArrayList arrayList2 = new ArrayList<>((ArrayList) getViewModel().selectedUploadTasks.getValue());
        ((ArrayList) getViewModel().selectedUploadTasks.getValue()).removeAll((Collection) arrayList2);
        arrayList.addAll(arrayList2);
        taskMonitorAdapter.submitList(arrayList, new ListCommitCallback(this, 2));
    }

    /**
     * Removes the entry by equals from a copy of the shown list. The index is taken before removal
     * and passed to RemoveCallback. For example, removing B from [A, B, C] records index 1 and
     * submits [A, C]. An empty list, a missing entity or a different adapter type submits nothing.
     * This method does not take the lock.
     */
    public final void removeDownloadTask(DownloadTaskEntity downloadTaskEntity) {
        TaskListBinding activityTaskListBinding = this.binding;
        if (activityTaskListBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        RecyclerView.Adapter adapter = activityTaskListBinding.taskList.getAdapter();
        DownloadTaskAdapter downloadTaskAdapter = adapter instanceof DownloadTaskAdapter ? (DownloadTaskAdapter) adapter : null;
        if (downloadTaskAdapter != null) {
            if (downloadTaskAdapter.getCurrentList().isEmpty()) {
                return;
            }
            List items = downloadTaskAdapter.getCurrentList();
            Intrinsics.e(items, "getCurrentList(...)");
            ArrayList arrayList = new ArrayList<>(items);
            if (arrayList.contains(downloadTaskEntity)) {
                int indexOf = arrayList.indexOf(downloadTaskEntity);
                arrayList.remove(downloadTaskEntity);
                downloadTaskAdapter.submitList(arrayList, new RemoveCallback(indexOf, downloadTaskAdapter, this, 5));
            }
        }
    }

    /**
     * Upload counterpart of removeDownloadTask, with the same index capture and skip cases.
     */
    public final void removeUploadTask(UploadTaskEntity uploadTaskEntity) {
        TaskListBinding activityTaskListBinding = this.binding;
        if (activityTaskListBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        RecyclerView.Adapter adapter = activityTaskListBinding.taskList.getAdapter();
        TaskMonitorAdapter taskMonitorAdapter = adapter instanceof TaskMonitorAdapter ? (TaskMonitorAdapter) adapter : null;
        if (taskMonitorAdapter != null) {
            if (taskMonitorAdapter.getCurrentList().isEmpty()) {
                return;
            }
            List items = taskMonitorAdapter.getCurrentList();
            Intrinsics.e(items, "getCurrentList(...)");
            ArrayList arrayList = new ArrayList<>(items);
            if (arrayList.contains(uploadTaskEntity)) {
                int indexOf = arrayList.indexOf(uploadTaskEntity);
                arrayList.remove(uploadTaskEntity);
                taskMonitorAdapter.submitList(arrayList, new RemoveCallback(indexOf, taskMonitorAdapter, this, 4));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String str;
        // The binding is inflated before anything reads it, because every later step dereferences
        // it.
        super.onCreate(savedInstanceState);
        this.binding = TaskListBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);

        TransferTaskViewModel viewModel = getViewModel();
        // The extras must reach the view model before the branches below, because accessType picks
        // which LiveData is observed and which adapter is built.
        String stringExtra = getIntent().getStringExtra("BUNDLE_KEY_ACCESS_TYPE");
        if (stringExtra == null) {
            stringExtra = "TASK_ACCESS_STATUS_UPLOAD";
        }
        viewModel.accessType = stringExtra;

        TransferTaskViewModel viewModel2 = getViewModel();
        String stringExtra2 = getIntent().getStringExtra("BUNDLE_KEY_TASK_STATUS");
        if (stringExtra2 == null) {
            stringExtra2 = "success";
        }
        viewModel2.taskStatus = stringExtra2;

        String accessType = getViewModel().getAccessType();
        // Only the two known access types register observers. Any other value observes nothing.
        if (accessType.equals("TASK_ACCESS_STATUS_UPLOAD")) {
            LiveData listLiveData = getViewModel().uploadTasks;
            TaskListUpdater useTasks = new TaskListUpdater(this, 3);
            listLiveData.observe(this, new ObserverWrapper(8, useTasks));

            LiveData listLiveData2 = getViewModel().uploadSuccess;
            TaskListUpdater uploadSuccess = new TaskListUpdater(this, 4);
            listLiveData2.observe(this, new ObserverWrapper(8, uploadSuccess));

            LiveData listLiveData3 = getViewModel().uploadFailure;
            TaskListUpdater uploadFailure = new TaskListUpdater(this, 5);
            listLiveData3.observe(this, new ObserverWrapper(8, uploadFailure));
        } else if (accessType.equals("TASK_ACCESS_STATUS_DOWNLOAD")) {
            LiveData listLiveData4 = getViewModel().downloadTasks;
            TaskListUpdater useTasks2 = new TaskListUpdater(this, 0);
            listLiveData4.observe(this, new ObserverWrapper(8, useTasks2));

            LiveData listLiveData5 = getViewModel().downloadSuccess;
            TaskListUpdater downloadSuccess = new TaskListUpdater(this, 1);
            listLiveData5.observe(this, new ObserverWrapper(8, downloadSuccess));

            LiveData listLiveData6 = getViewModel().downloadFailure;
            TaskListUpdater downloadFailure = new TaskListUpdater(this, 2);
            listLiveData6.observe(this, new ObserverWrapper(8, downloadFailure));
        }
        // The spinner is turned on here, and nothing in this method turns it off.
        this.binding.refreshLayout.setRefreshing(true);

        ConstraintLayout root = this.binding.rootView;
        WindowInsetsHelper.setInsetsHandler(root, UrlBuilder.createInsetsListener(root, "getRoot(...)", 15));

        // "success" and "fail" pick finished or failed titles. Any other status falls to the
        // in-progress strings. In each case, any access type other than upload gets the download
        // wording.
        String taskStatus = getViewModel().getTaskStatus();
        if (taskStatus.equals("success")) {
            if (getViewModel().getAccessType().equals("TASK_ACCESS_STATUS_UPLOAD")) {
                String string = getString(R.string.task_list_title_uploaded);
                Intrinsics.c(string);
                str = string;
            } else {
                String string2 = getString(R.string.task_list_title_downloaded);
                Intrinsics.c(string2);
                str = string2;
            }
        } else if (taskStatus.equals("fail")) {
            if (getViewModel().getAccessType().equals("TASK_ACCESS_STATUS_UPLOAD")) {
                String string3 = getString(R.string.task_list_title_upload_failed);
                Intrinsics.c(string3);
                str = string3;
            } else {
                String string4 = getString(R.string.task_list_title_download_failed);
                Intrinsics.c(string4);
                str = string4;
            }
        } else if (getViewModel().getAccessType().equals("TASK_ACCESS_STATUS_UPLOAD")) {
            String string5 = getString(R.string.task_item_uploading);
            Intrinsics.c(string5);
            str = string5;
        } else {
            String string6 = getString(R.string.task_item_downloading);
            Intrinsics.c(string6);
            str = string6;
        }
        this.title = str;
        this.binding.toolbar.setTitle(this.title);

        // Each TaskListListener selector (0 to 7) routes callbacks back into this activity.
        this.binding.toolbar.setNavigationOnClickListener(new DispatchClickListener(11, this));
        this.binding.toolbar.setOnMenuItemClickListener(new TaskListListener(this, 0));
        this.binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        this.binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipeRefreshProgressBackgroundColor);
        this.binding.refreshLayout.setOnRefreshListener(new TaskListListener(this, 1));

        // Any access type other than upload gets a DownloadTaskAdapter. The flush and remove
        // methods detect this with instanceof.
        RecyclerView.Adapter taskMonitorAdapter;
        if (getViewModel().getAccessType().equals("TASK_ACCESS_STATUS_UPLOAD")) {
            TaskMonitorAdapter taskMonitorAdapter2 = new TaskMonitorAdapter(TaskMonitorAdapter.DIFF_CALLBACK);
            taskMonitorAdapter2.itemListener = new TaskListListener(this, 2);
            taskMonitorAdapter2.statusListener = new TaskListListener(this, 3);
            taskMonitorAdapter2.reworkListener = new TaskListListener(this, 4);
            taskMonitorAdapter = taskMonitorAdapter2;
        } else {
            DownloadTaskAdapter downloadTaskAdapter = new DownloadTaskAdapter(DownloadTaskAdapter.DIFF_CALLBACK);
            downloadTaskAdapter.itemActionListener = new TaskListListener(this, 5);
            downloadTaskAdapter.statusListener = new TaskListListener(this, 6);
            downloadTaskAdapter.reworkListener = new TaskListListener(this, 7);
            taskMonitorAdapter = downloadTaskAdapter;
        }

        DividerDecoration itemDecoration = new DividerDecoration();
        itemDecoration.color = getColor(R.color.taskListDividerColor);
        // Converts 1 dp to pixels and truncates. For example, a density of 2.0 gives a 2 px
        // divider and 1.5 gives 1 px.
        itemDecoration.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics());
        this.binding.taskList.addItemDecoration(itemDecoration);

        UrlBuilder.setLinearLayoutManager(1, this.binding.taskList);
        this.binding.taskList.setAdapter(taskMonitorAdapter);
    }

    /**
     * Undoes the registration made in onResume, before super.onPause.
     */
    @Override
    public final void onPause() {
        String accessType = getViewModel().getAccessType();
        if (accessType.equals("TASK_ACCESS_STATUS_UPLOAD")) {
            TransferTaskViewModel viewModel = getViewModel();
            UploadManager observer = UploadManager.INSTANCE;
            observer.removeObserver(viewModel.uploadObserver);
        } else if (accessType.equals("TASK_ACCESS_STATUS_DOWNLOAD")) {
            TransferTaskViewModel viewModel2 = getViewModel();
            DownloadTaskManager instance = DownloadTaskManager.Companion.getInstance();
            DownloadListener listener = viewModel2.downloadListener;
            Intrinsics.f(listener, "listener");
            // The download listener is removed only when stateListeners exists and is non-empty,
            // so an absent or empty list is left alone.
            ArrayList arrayList = instance.stateListeners;
            if (arrayList != null) {
                if (arrayList == null || arrayList.size() != 0) {
                    ArrayList arrayList2 = instance.stateListeners;
                    if (arrayList2 != null) {
                        arrayList2.remove(listener);
                    }
                }
            }
        }
        super.onPause();
    }

    /**
     * Paired with onPause, so each resume adds back what the last pause removed. reload then
     * refreshes the view model's data on every resume, including the first one after onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String accessType = getViewModel().getAccessType();
        if (accessType.equals("TASK_ACCESS_STATUS_UPLOAD")) {
            TransferTaskViewModel viewModel = getViewModel();
            UploadManager observer = UploadManager.INSTANCE;
            observer.addObserver(viewModel.uploadObserver);
        } else if (accessType.equals("TASK_ACCESS_STATUS_DOWNLOAD")) {
            TransferTaskViewModel viewModel2 = getViewModel();
            DownloadTaskManager.Companion.getInstance().addStateListener(viewModel2.downloadListener);
        }
        getViewModel().reload();
    }
}
