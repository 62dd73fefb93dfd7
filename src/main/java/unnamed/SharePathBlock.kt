package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 15 (AppSuspendLambda 24, the share-link create screen): the NAS paths of the chosen files
 * (ConverterDispatcher 22), joined by "///" as add_links takes several paths; ActionSuccess of
 * them, or ErrorResult2 when nothing is chosen.
 */
class SharePathBlock(
    private val files: List<*>,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            15 -> {
                if (files.isEmpty()) {
                    return ErrorResult2(9310, "no file chosen")
                }
                val label = ConverterDispatcher(22)
                return ActionSuccess(files.joinToString("///") { label.invoke(it) as String })
            }
            else -> throw IllegalArgumentException("unknown SharePathBlock kind $kind")
        }
    }
}
