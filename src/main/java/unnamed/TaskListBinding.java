/*
 * Binds the task list activity layout: inflate builds the view tree with no parent, then looks up
 * the refresh layout, the task list and the toolbar in that order and fails on the first one
 * absent. The inflated root is cast to ConstraintLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

public final class TaskListBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView taskList;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;

    public TaskListBinding(ConstraintLayout rootView, RecyclerView taskList, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.taskList = taskList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Fills the same four fields as the first constructor with the refresh layout and recycler
     * parameters swapped; inflate calls this order.
     */
    public TaskListBinding(ConstraintLayout root, SwipeRefreshLayout swipeRefresh, RecyclerView recycler, Toolbar toolbar) {
        this.rootView = root;
        this.refreshLayout = swipeRefresh;
        this.taskList = recycler;
        this.toolbar = toolbar;
    }

    public static TaskListBinding inflate(LayoutInflater inflater) {
        View inflated = inflater.inflate(R.layout.activity_task_list, null, false);
        // idRecyclerView always holds the id being looked up, so the exception names the missing
        // view; for example, with the refresh layout found but no task_list child, the message
        // gives the task_list resource name.
        int idRecyclerView = R.id.refresh_layout;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(inflated, R.id.refresh_layout);
        if (swipeRefresh != null) {
            idRecyclerView = R.id.task_list;
            RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(inflated, R.id.task_list);
            if (recycler != null) {
                idRecyclerView = R.id.toolbar;
                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(inflated, R.id.toolbar);
                if (toolbar != null) {
                    return new TaskListBinding((ConstraintLayout)inflated, swipeRefresh, recycler, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(idRecyclerView)));
    }
}
