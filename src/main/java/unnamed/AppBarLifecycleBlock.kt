/*
 * A hand-written suspend lambda. create copies it with a new completion, invoke runs that copy,
 * and invokeSuspend does the one non-suspending step that kind selects.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout
import kotlin.coroutines.Continuation

/**
 * ValueFilter case 5's lifecycle blocks: kind 0 (CREATED) attaches the elevation syncer to the
 * app bar, kind 1 (DESTROYED) detaches it.
 */
class AppBarLifecycleBlock(
    val appBar: AppBarLayout,
    val syncer: AppBarElevationSyncer,
    continuation: Continuation<*>?,
    val kind: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AppBarLifecycleBlock(appBar, syncer, completion, kind) as Continuation<Unit>
    }

    override fun invoke(value: Any?, cont: Continuation<Any?>): Any? {
        // Each call runs on a fresh copy, so this instance only serves as a template.
        return (create(value, cont) as AppBarLifecycleBlock).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        // Rethrows any failure passed in before a listener is touched.
        obj.getOrThrow()
        when (kind) {
            0 -> appBar.addOnOffsetChangedListener(syncer)
            1 -> appBar.removeOnOffsetChangedListener(syncer)
            else -> throw IllegalArgumentException("unknown AppBarLifecycleBlock kind $kind")
        }
        return Unit
    }
}
