/*
 * Lists tasks for one status code taken from the launching intent, using a view model and an
 * adapter that are each created lazily. onCreate copies the status into both, picks the toolbar
 * title from it, wires the refresh, menu, item and status-button listeners, and observes the view
 * model's status LiveData. onResume asks the view model to refresh its tasks. onStart and onStop
 * add the view model to, and remove it from, the list returned by TaskListManager.getTasks(), so
 * it is in that list only between those two calls.
 */
package com.velveza.aidata.plus.task;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.velveza.aidata.plus.R;

import kotlin.Lazy;
import unnamed.ActivityClickListener;
import unnamed.ApiServiceFactory;
import unnamed.DividerDecoration;
import unnamed.InsetsHandler;
import unnamed.Lazies;
import unnamed.ObserverAdapter;
import unnamed.TaskAdapterFactory;
import unnamed.TaskListManager;
import unnamed.TaskListBinding;
import unnamed.TaskMonitorListAdapter;
import unnamed.TaskMonitorListener;
import unnamed.TaskMonitorStatusObserver;
import unnamed.TaskMonitorViewModel;
import unnamed.TaskViewModelFactory;
import unnamed.WindowInsetsHelper;

public final class TaskMonitorListActivity extends AppCompatActivity {
    public TaskListBinding binding;
    /**
     * Each lazy builds its value on the first getValue call. Every later call returns that same
     * view model or adapter instance.
     */
    public final Lazy viewModelLazy = Lazies.lazy(new TaskViewModelFactory(this, 0));
    public final Lazy adapterLazy = Lazies.lazy(new TaskAdapterFactory(3));
    /**
     * The fallback status when the intent has no extra, or there is no intent. It maps to the
     * completed title.
     */
    public static final int DEFAULT_STATUS = 0;

    public final TaskMonitorViewModel getViewModel() {
        return (TaskMonitorViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskListBinding kotlinBinder = TaskListBinding.inflate(this.getLayoutInflater());
        this.binding = kotlinBinder;

        ConstraintLayout contentRoot = kotlinBinder.rootView;
        this.setContentView(contentRoot);
        Intent intent = this.getIntent();
        int status;
        if (intent != null) {
            // A missing BUNDLE_KEY_TASK_STATUS extra gives 0, the same value as a null intent.
            status = intent.getIntExtra("BUNDLE_KEY_TASK_STATUS", DEFAULT_STATUS);
        } else {
            status = DEFAULT_STATUS;
        }
        this.getViewModel().status = status;
        Lazy adapterValue = this.adapterLazy;
        ((TaskMonitorListAdapter) adapterValue.getValue()).mode = status;
        // The refresh spinner is shown at once, before any task data has arrived.
        this.binding.refreshLayout.setRefreshing(true);
        ConstraintLayout root = this.binding.rootView;

        InsetsHandler inset = ApiServiceFactory.createInsetsHandler(root, "getRoot(...)", 15);
        WindowInsetsHelper.setInsetsHandler(root, inset);
        Toolbar toolbar = this.binding.toolbar;
        String title;
        // Status 1 gives the ongoing title and 2 gives the failed title. Status 0, and any other
        // value such as 5, falls through to the completed title.
        switch (this.getViewModel().status) {
            case 1:
                title = this.getString(R.string.task_item_ongoing);
                break;
            case 2:
                title = this.getString(R.string.task_item_failed);
                break;
            case 0:
            default:
                title = this.getString(R.string.task_item_completed);
        }

        toolbar.setTitle(title);
        this.binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(24, this));
        this.binding.toolbar.setOnMenuItemClickListener(new TaskMonitorListener(this, 3));
        this.binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        this.binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipeRefreshProgressBackgroundColor);
        this.binding.refreshLayout.setOnRefreshListener(new TaskMonitorListener(this, 0));
        TaskMonitorListAdapter adapter = (TaskMonitorListAdapter) adapterValue.getValue();
        adapter.statusButtonListener = new TaskMonitorListener(this, 1);
        TaskMonitorListAdapter adapter1 = (TaskMonitorListAdapter) adapterValue.getValue();
        adapter1.itemClickListener = new TaskMonitorListener(this, 2);
        DividerDecoration itemdecoration = new DividerDecoration();
        itemdecoration.color = this.getColor(R.color.taskListDividerColor);
        // Converts 1 dp to pixels and truncates the result. A density of 3.0 gives 3 px, and a
        // density of 1.5 gives 1 px.
        itemdecoration.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, this.getResources().getDisplayMetrics());
        this.binding.taskList.addItemDecoration(itemdecoration);
        // A null item animator turns off the default add, remove and change animations for the
        // list.
        this.binding.taskList.setItemAnimator(null);
        ApiServiceFactory.setupLayoutManager(1, this.binding.taskList);
        this.binding.taskList.setAdapter((TaskMonitorListAdapter) adapterValue.getValue());
        LiveData statusData = this.getViewModel().statusLiveData;
        TaskMonitorStatusObserver statusObserver = new TaskMonitorStatusObserver(this);
        // Observing with this activity as the lifecycle owner means updates arrive only while it
        // is at least started, and the observer is removed when it is destroyed.
        statusData.observe(this, new ObserverAdapter(24, statusObserver));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, so the list is refreshed
        // each time the activity comes back to the foreground.
        this.getViewModel().refreshTasks();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Register the view model for task updates while the screen is visible
        TaskMonitorViewModel viewModel = this.getViewModel();
        // The contains check keeps the same view model from being added twice if onStart runs
        // again while it is still in the list.
        if (!TaskListManager.getTasks().contains(viewModel)) {
            TaskListManager.getTasks().add(viewModel);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        TaskMonitorViewModel viewModel = this.getViewModel();
        // Removes the view model's entry. Because additions are guarded by the check in onStart,
        // at most one entry exists here.
        TaskListManager.getTasks().remove(viewModel);
    }
}
