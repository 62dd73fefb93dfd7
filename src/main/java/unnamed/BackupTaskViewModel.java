/*
 * Follows one backup task, picked by taskId, for the UI. Backup events come in through onEvent,
 * and events for the followed task are posted to statusFlow as a pair of the task and a
 * percentage. A state change only launches a coroutine on the main dispatcher in the view model's
 * scope. Both LiveData fields come from lazy providers that the constructor forces, so the fields
 * and the providers hold the same objects.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import kotlin.Lazy;

public final class BackupTaskViewModel extends AndroidViewModel implements TaskObserver {
   public final Lazy progressFlowProvider = LazyKt.lazy(new StateFactory(14));
   public final MutableLiveData progressFlow;
   public final Lazy statusFlowProvider = LazyKt.lazy(new StateFactory(15));
   public final MutableLiveData statusFlow;
   public String taskId;
   public String taskName;

   @Override
   public final void onStateChanged(TaskEvent event) {
      // The event itself is not passed on; the coroutine gets only this view model.
      CoroutineBuildersKt.launch(ViewModelScopes.of(this), MainDispatcher.INSTANCE, null, new TaskCoroutineLambda(1, this, null), 2);
   }

   @Override
   public final void onEvent(BackupEvent state) {
      String status;
      if (Intrinsics.b(((BackupTaskEntity)state.task).taskId, this.taskId)) {
         // A kind is posted only when its entity status is checked against the string for that
         // kind: wait for progress and queued, success for completed, fail for failed.
         if (state instanceof ProgressEvent) {
            status = ((BackupTaskEntity)((ProgressEvent)state).task).status;
            if (Intrinsics.b(status, "wait")) {
               ProgressEvent progressEvent = (ProgressEvent)state;
               // Only a progress event carries its own percentage; completed always posts 100, and
               // queued and failed post 0.
               this.statusFlow.post(new ResultPair(progressEvent.task, progressEvent.progress));
            }
         } else if (state instanceof CompletedEvent) {
            status = ((BackupTaskEntity)((CompletedEvent)state).task).status;
            if (Intrinsics.b(status, "success")) {
               CompletedEvent completedEvent = (CompletedEvent)state;
               this.statusFlow.post(new ResultPair(completedEvent.task, 100));
            }
         } else if (state instanceof QueuedEvent) {
            status = ((BackupTaskEntity)((QueuedEvent)state).task).status;
            if (Intrinsics.b(status, "wait")) {
               QueuedEvent queuedEvent = (QueuedEvent)state;
               this.statusFlow.post(new ResultPair(queuedEvent.task, 0));
            }
         } else if (state instanceof FailedEvent) {
            status = ((BackupTaskEntity)((FailedEvent)state).task).status;
            if (Intrinsics.b(status, "fail")) {
               FailedEvent failedEvent = (FailedEvent)state;
               this.statusFlow.post(new ResultPair(failedEvent.task, 0));
            }
         }
      }

   }

   public BackupTaskViewModel(Application application) {
      super(application);
      Intrinsics.f(application, "application");
      // Both lazies are forced here rather than on first read, so nothing observes a field before
      // it is set.
      this.progressFlow = (MutableLiveData)this.progressFlowProvider.getValue();
      this.statusFlow = (MutableLiveData)this.statusFlowProvider.getValue();
      // taskId starts empty and must be set before events for a real task can pass the first check
      // in onEvent.
      this.taskId = "";
      this.taskName = "";
   }
}
