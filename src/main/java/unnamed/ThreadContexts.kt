/*
 * Saves and restores per-thread state for the elements of a coroutine context; each
 * updateThreadState result must be passed back to restoreThreadState. Three fold operations count
 * elements, find a single element, or update them into one state holder.
 */
package unnamed

object ThreadContexts {
    @JvmField
    val NO_THREAD_ELEMENTS = d8("NO_THREAD_ELEMENTS", 3)
    @JvmField
    val COUNT_ALL_FINDER = js4(18)
    @JvmField
    val FIND_THREAD_CONTEXT = js4(19)
    @JvmField
    val UPDATE_THREAD_CONTEXT = js4(20)

    @JvmStatic
    fun restoreThreadState(context: CoroutineContext, oldState: Any?) {
        // The sentinel returned for a context with no elements means there is nothing to undo.
        if (oldState === NO_THREAD_ELEMENTS) return
        if (oldState !is zv5) {
            val cast = context.fold(null, FIND_THREAD_CONTEXT) as ThreadContextElement<Any?>
            cast.a(oldState)
            return
        }
        // Elements are restored in reverse order of their update.
        val state = oldState
        var i2 = state.c.size - 1
        if (i2 < 0) return
        while (true) {
            val i = i2 - 1
            state.c[i2]!!.a(state.b[i2])
            if (i < 0) return
            i2 = i
        }
    }

    @JvmStatic
    fun countThreadElements(context: CoroutineContext): Any {
        return context.fold(0, COUNT_ALL_FINDER)!!
    }

    @JvmStatic
    fun updateThreadState(context: CoroutineContext, countOrElement: Any?): Any? {
        var value = countOrElement
        if (value == null) value = countThreadElements(context)
        // A zero count returns the sentinel; any other Int folds into a new holder sized by it,
        // and a passed element updates itself alone.
        return if (value === 0) {
            NO_THREAD_ELEMENTS
        } else {
            if (value is Int) {
                context.fold(
                    zv5(value, context),
                    UPDATE_THREAD_CONTEXT
                )
            } else {
                (value as ThreadContextElement<Any?>).updateThreadContext(context)
            }
        }
    }
}
