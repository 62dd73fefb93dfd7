package unnamed;

import android.view.View;

import com.velveza.aidata.plus.task.data.Task;

/** A click on a NAS task monitor card (TaskMonitorListAdapter): the view clicked and its task. */
public interface TaskActionListener {
    void onAction(View view, Task task);
}
