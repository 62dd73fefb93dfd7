/*
 * Opens, in the given activity, the File carried by a successful ApiResult through FileOpener,
 * passing a new ActivityCallback. Both kind branches do the same work, so kind does not change the
 * outcome.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import java.io.File

class FileOpenSuspendLambda(
    private val activity: FragmentActivity,
    private val result: ApiResult,
    private val kind: Int
) {

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                // Throws ClassCastException unless the result is an ActionSuccess holding a File.
                val success = result as ActionSuccess
                val file = success.value as File
                // Each call builds its own callback from EntityTask(24, false) and the activity.
                FileOpener.open(activity, file, ActivityCallback(0, EntityTask(24, false), activity))
            }
            else -> {
                val success = result as ActionSuccess
                val file = success.value as File
                FileOpener.open(activity, file, ActivityCallback(0, EntityTask(24, false), activity))
            }
        }
    }
}
