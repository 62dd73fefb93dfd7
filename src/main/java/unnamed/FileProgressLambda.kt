/*
 * Turns a byte progress value into a percent clamped to 0..100 and passes it to the callback. For
 * example, 512 of 2048 gives 25. A zero size yields Infinity and is clamped to 100.
 */
package unnamed

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile

class FileProgressLambda(
    private val kind: Int,
    private val file: Any,
    private val callback: (suspend (Int) -> Any?)?
) {
    suspend fun invoke(progress: Double) {
        when (kind) {
            0 -> {
                val c = (progress / (file as EzSyncFile).size * 100).toInt().coerceIn(0, 100)
                callback?.invoke(c)
            }
            else -> {
                val c = (progress / (file as ShareFolderFile).fileSize * 100).toInt().coerceIn(0, 100)
                callback?.invoke(c)
            }
        }
    }
}
