/*
 * Hands a value to owner on the main dispatcher, as an error when mode is 0 and as a file for any
 * other mode.
 */
package unnamed

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileErrorCoroutine2(private val owner: ErrorRepository, private val mode: Int) {

    suspend fun run(value: Any?) {
        when (mode) {
            0 -> {
                // A null or non-Exception value makes this cast throw before the switch to Main,
                // so the handler is not called.
                val error = value as Exception
                withContext(Dispatchers.Main) {
                    owner.handleError(error)
                }
            }
            else -> {
                val file = value as File
                withContext(Dispatchers.Main) {
                    owner.handleFile(file)
                }
            }
        }
    }
}
