@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend block shared by several call sites; [caseId] selects the block that runs
 * and [label] holds the resume point inside it. Cases waiting for their host classes stand in
 * MultiStepCoroutinePendingCases, library copies in MultiStepCoroutineLibraryCopies.
 */
class MultiStepCoroutine(
    @JvmField var arg0: Any?,
    @JvmField var arg1: Any?,
    @JvmField val arg2: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started; any label a case does not expect fails with an illegal state error.
     */
    @JvmField
    var label = 0

    /**
     * Leaves arg0 and arg1 null; create or the block fills them.
     */
    constructor(caseId: Int, arg2: Any?, completion: Continuation<*>?) :
        this(null, null, arg2, completion, caseId)

    constructor(arg1: Any?, arg2: Any?, completion: Continuation<*>?, caseId: Int) :
        this(null, arg1, arg2, completion, caseId)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Builds a fresh copy bound to the new receiver and runs it from the start.
        return (create(p1, p2 as Continuation<*>) as MultiStepCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each case copies the fields it needs into a new instance; value goes to arg0 or, for
        // case 9, to arg1.
        when (caseId) {
            else -> throw IllegalArgumentException("unknown MultiStepCoroutine kind $caseId")
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod", "ComplexCondition", "UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            else -> throw IllegalArgumentException("unknown MultiStepCoroutine kind $caseId")
        }
    }
}
