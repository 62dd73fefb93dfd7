package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

/**
 * The NAS task monitor list (TaskMonitorListActivity): status picks the tasks shown (0 finished,
 * 1 running, 2 failed, as TaskListManager sorts them). refreshTasks asks the NAS for its list
 * again; when TaskListManager gets a new list it calls cancel on its listeners, and this view
 * model then posts the tasks of its status.
 */
public final class TaskMonitorViewModel extends ViewModel implements Cancellable2 {
    public int status;
    public final MutableLiveData statusLiveData = new MutableLiveData();

    public final void refreshTasks() {
        CoroutineBuildersKt.launch(ViewModelScopes.viewModelScope(this), Dispatchers.getIO(), null, new TaskProbe(2, null, 4), 2);
    }

    @Override
    public final void cancel() {
        ArrayList tasks = status == 1 ? TaskListManager.INSTANCE.getRunningTasks() : status == 2 ? TaskListManager.INSTANCE.getFailedTasks() : TaskListManager.INSTANCE.getFinishedTasks();
        statusLiveData.postValue(tasks != null ? tasks : new ArrayList());
    }
}
