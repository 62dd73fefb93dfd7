package unnamed

import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity

class ActivityLaunchCoroutine(private val activity: EzSyncSearchActivity, private val kind: Int) {
    suspend operator fun invoke() {
        // Kind 0 runs the work on the handler; any other kind repeats kind 0 while the activity is resumed
        if (kind == 0) {
            Scheduler.withContext(ErrorMessages2.handler, DeviceLoginMapper(26, activity, null))
        } else {
            // A fresh kind-0 instance is passed so each resume runs the handler branch instead of
            // nesting another repeat.
            LifecycleRunner.runWhileAtLeast(activity, LifecycleState.RESUMED, ActivityLaunchCoroutine(activity, 0)::invoke)
        }
    }
}
