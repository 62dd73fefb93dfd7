/*
 * Casts the payload by caseIndex, an Exception for case 0 and a File otherwise, and passes it to
 * the logger on the main dispatcher. A mismatched payload throws ClassCastException.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileCoroutine(
    private val caseIndex: Int,
    private val logger: ShareFolderImageViewModel,
    private val payload: Any,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                val exception = payload as Exception
                withContext(Dispatchers.Main) { logger.logCrash(exception) }
            }
            else -> {
                val file = payload as File
                withContext(Dispatchers.Main) { logger.logShare(file) }
            }
        }
    }
}
