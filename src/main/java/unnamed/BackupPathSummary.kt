package unnamed

/** One NAS folder of table_backup with its waiting, backed-up and failed rows (CaseDispatcher 7). */
data class BackupPathSummary(
    val targetPath: String?,
    val waitCount: Long,
    val successCount: Long,
    val failCount: Long,
)
