package unnamed

import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity

// Mode 0 collects the record flow of the activity; any other mode runs mode 0 whenever the activity is resumed.
class MediaBackupRecordCollector(
    private val activity: MediaBackupRecordActivity,
    private val mode: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (mode) {
            // Mode 0 hands every emitted records value to showRecords.
            0 -> {
                FlowCollect.collectAll(activity.viewModel.records) { records ->
                    activity.showRecords(records)
                }
            }

            else -> {
                // Other modes start mode 0 on each resume through LifecycleRepeater, so collection
                // is tied to the RESUMED state.
                LifecycleRepeater.repeatInState(
                    activity,
                    LifecycleState.RESUMED,
                    MediaBackupRecordCollector(activity, 0)
                )
            }
        }
    }
}
