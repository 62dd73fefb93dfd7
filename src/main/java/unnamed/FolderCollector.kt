package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each reading of a folder-count flow, by kind: 6 gives the photo backup's records
 * (MediaBackupRecordViewModel.sourceList, FetchTask 24) the waiting, backed-up and failed rows
 * of their NAS folders (CaseDispatcher 7) and shows them.
 */
class FolderCollector(
    private val kind: Int,
    private val viewModel: Any?,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val model = viewModel as MediaBackupRecordViewModel
                val folders = value as List<BackupPathSummary>
                model.sourceList = ArrayList(model.sourceList.map { record ->
                    val folder = folders.firstOrNull { it.targetPath == record.remotePath }
                    record.copy(
                        waitTaskCount = folder?.waitCount ?: 0L,
                        successTaskCount = folder?.successCount ?: 0L,
                        failTaskCount = folder?.failCount ?: 0L,
                    )
                })
                model.records.postValue(model.sourceList)
            }
            else -> throw IllegalArgumentException("FolderCollector kind $kind")
        }
    }
}
