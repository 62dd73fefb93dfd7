package unnamed

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main-thread half of AppSuspendLambda 26: kind 1 hands the saved logins read on the worker
 * thread to the screen's callback (ShareLoginFragment's login list).
 */
class LoginListBlock(
    private val callback: (List<NasLoginInfoEntity>) -> Unit,
    private val list: List<NasLoginInfoEntity>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> callback(list)
            else -> throw IllegalArgumentException("unknown LoginListBlock kind $kind")
        }
    }
}
