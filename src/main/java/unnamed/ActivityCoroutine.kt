package unnamed

import com.velveza.aidata.plus.MainActivity

import kotlin.coroutines.Continuation

/**
 * Blocks launched on a screen's scope, chosen by kind: 26 (AppHelper's login step, on the IO
 * dispatcher) starts again the transfers and backups that waited for a login.
 */
class ActivityCoroutine(
    @JvmField val kind: Int,
    @JvmField val activity: MainActivity,
    completion: Continuation<*>?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind != 26) throw IllegalArgumentException("ActivityCoroutine kind $kind")
        TransferIntentionManager.startTransferServicesIfNeeded(activity.applicationContext)
        return Unit
    }
}
