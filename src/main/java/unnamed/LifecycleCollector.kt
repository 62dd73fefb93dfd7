package unnamed

import kotlin.coroutines.Continuation

/**
 * The block MainActivity launches on the local tab's scope when it comes back to the front: kind 0
 * applies the stored view mode and sort order to the tab's list again.
 */
class LifecycleCollector(
    @JvmField val fragment: LocalFileTabFragment,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind != 0) throw IllegalArgumentException("LifecycleCollector kind $kind")
        fragment.applyPreferences()
        return Unit
    }
}
