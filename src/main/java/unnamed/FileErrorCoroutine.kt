/*
 * Routes one input to a main-thread block chosen by kind: kind 0 casts it to a File and runs
 * FileRemovalCoroutine with kind 1, and every other kind casts it to an Exception and runs
 * ResultTask with kind 6, both under withContext(Dispatchers.Main).
 */
package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileErrorCoroutine(
    private val handler: LocalFileViewerViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // A kind that doesn't match the input's type fails here with ClassCastException.
                val file = input as File
                withContext(
                    Dispatchers.Main,
                    FileRemovalCoroutine(
                        handler,
                        file,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Any?
                )
            }

            else -> {
                val e = input as Exception
                withContext(
                    Dispatchers.Main,
                    ResultTask(
                        handler,
                        e,
                        null,
                        6
                    ) as suspend CoroutineScope.() -> Any?
                )
            }
        }
    }
}
