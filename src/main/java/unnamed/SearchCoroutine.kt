/*
 * Kind 1 and any kind other than 0, 1 and 2 call repeatOnLifecycle with RESUMED and a new
 * SearchCoroutine of kind 0 or 2. Those inner kinds collect PermissionHolder.resultFlow or
 * statusFlow into a SearchHandler of kind 0 or 1 for the same activity. The inner collection
 * starts each time the activity reaches RESUMED and is cancelled when the activity falls below it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velveza.aidata.plus.search.BaseSearchActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SearchCoroutine(
    private val activity: BaseSearchActivity,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                activity.permissionHolder.value
                Scheduler.collectFlow(
                    PermissionHolder.resultFlow,
                    SearchHandler(
                        activity,
                        null,
                        0
                    )
                )
            }

            1 -> {
                // repeatOnLifecycle suspends until the activity is destroyed, so this invoke does
                // not return before then.
                activity.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    SearchCoroutine(activity, null, 0)
                )
            }

            2 -> {
                activity.permissionHolder.value
                Scheduler.collectFlow(
                    PermissionHolder.statusFlow,
                    SearchHandler(
                        activity,
                        null,
                        1
                    )
                )
            }

            else -> {
                activity.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    SearchCoroutine(activity, null, 2)
                )
            }
        }
    }
}
