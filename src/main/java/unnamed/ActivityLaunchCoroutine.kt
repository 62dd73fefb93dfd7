package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class ActivityLaunchCoroutine(private val activity: EzSyncSearchActivity, private val kind: Int) {
    suspend operator fun invoke() {
        // Kind 0 watches the EzSync set-up code EzSyncErrorMessages keeps (DeviceLoginMapper 26 closes
        // the search when one arrives); any other kind repeats kind 0 while the activity is resumed
        if (kind == 0) {
            withContext(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                EzSyncErrorMessages.handler.collectLatest(DeviceLoginMapper(null, activity, null, 26) as suspend (Any?) -> Unit)
            }
        } else {
            // A fresh kind-0 instance is passed so each resume runs the handler branch instead of
            // nesting another repeat.
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { ActivityLaunchCoroutine(activity, 0)() }
        }
    }
}
