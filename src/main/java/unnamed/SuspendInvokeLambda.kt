/*
 * Runs one of two steps of a transforming flow, chosen by which constructor built it. The
 * three-argument form (kind 0) calls the flow's transform with the intermediate collector and
 * data. The two-argument form (kind 1, data null) collects upstream into a LatestValueCollector
 * bound to the scope.
 */
package unnamed

class SuspendInvokeLambda private constructor(
    private val outer: TransformingFlow,
    private val intermediate: CollectedValue,
    private var data: Any?,
    private val kind: Int
) {
    constructor(
        outer: TransformingFlow,
        intermediate: CollectedValue,
        data: Any?
    ) : this(outer, intermediate, data, 0)

    constructor(
        outer: TransformingFlow,
        intermediate: CollectedValue
    ) : this(outer, intermediate, null, 1)

    suspend fun invokeSuspend(scope: CoroutineScopeHandle) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if transform is not a DragCallback.
                val wm = outer.transform as DragCallback
                wm.invoke(intermediate, data)
            }
            else -> {
                val source: FlowOperator = outer
                // Each collection starts with its own new ObjectHolder.
                source.upstream.collect(
                    LatestValueCollector(ObjectHolder(), scope, source, intermediate, 0)
                )
            }
        }
    }
}
