package unnamed

import com.velveza.aidata.plus.offline.data.LocalFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reading step of a FetchTask job, by kind: 20 reads a phone picture's information (the image
 * information page, FetchTask kind 15). Only the kinds whose callers are in the build are here.
 */
class ImageInfoTask(
    private val file: Any?,
    private val repository: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        20 -> (repository as MediaRepository).imageInformation(file as LocalFile)
        else -> throw IllegalArgumentException("ImageInfoTask kind $kind")
    }
}
