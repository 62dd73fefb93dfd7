/*
 * Chooses work by kind. Kind 0 collects the records from the activity's view model with a
 * RecordCollectAction. Any other kind hands a kind-0 instance to LifecycleRunner with
 * LifecycleState.RESUMED, so both paths end in the same collection.
 */
package unnamed

import com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity

class FileBackupRecordLambda (
    private val activity: FileBackupRecordActivity,
    private val kind: Int
) {

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> invokeSuspendA()
            else -> invokeSuspendB()
        }
    }

    suspend fun invokeSuspendA() {
        val repo = activity.viewModel().records

        val action = RecordCollectAction(
            7,
            activity,
            null
        )

        SequenceRunner.run(repo, action)
    }

    suspend fun invokeSuspendB() {
        // Builds a fresh kind-0 instance so the runner executes invokeSuspendA and not this branch
        // again.
        val collectLambda = FileBackupRecordLambda(activity, 0)
        LifecycleRunner.run(activity, LifecycleState.RESUMED, collectLambda)
    }
}
