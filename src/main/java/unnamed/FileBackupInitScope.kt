/*
 * Runs a database step in a transaction for the model's application, then hands a follow-up block
 * to the main dispatcher, with mode choosing both; any mode other than 0 and 1 takes the last
 * branch. Each branch fetches the application and database anew.
 */
package unnamed

import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase

/**
 * Runs a database step for [model] chosen by [mode] and then an update on the main dispatcher;
 * mode 2 also refreshes the backup coordinator at the end.
 */
class FileBackupInitScope(private val model: FileBackupModel, private val mode: Int) : suspend (WorkScope) -> Unit {
    override suspend fun invoke(scope: WorkScope) {
        val provider = FileBackupDatabase.provider
        when (mode) {
            0 -> {
                val application = model.application()
                // The transaction's result must be a List or the cast throws; that list is what
                // the main-dispatcher block receives.
                val list = DatabaseTransactions.runInTransaction(
                    provider.getDatabase(application),
                    TaskStatusQuery(application, "fail", null, 1),
                ) as List<*>
                CoroutineLaunchers.runWith(MainDispatcherHolder.dispatcher, ListApplyBlock(model, list, null, 29))
            }
            1 -> {
                val application = model.application()
                DatabaseTransactions.runInTransaction(
                    provider.getDatabase(application),
                    ApplicationDbBlock(application, null, 3),
                )
                CoroutineLaunchers.runWith(MainDispatcherHolder.dispatcher, BackupRefreshBlock(model, null, 0))
            }
            else -> {
                val application = model.application()
                DatabaseTransactions.runInTransaction(
                    provider.getDatabase(application),
                    ApplicationDbBlock(application, null, 4),
                )
                CoroutineLaunchers.runWith(MainDispatcherHolder.dispatcher, BackupRefreshBlock(model, null, 1))
                // Called only after runWith returns, so the coordinator refresh comes after the
                // main-dispatcher update is handed over.
                FileBackupCoordinator.refresh(model.application())
            }
        }
    }
}
