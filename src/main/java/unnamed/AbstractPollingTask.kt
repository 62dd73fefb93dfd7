/*
 * Tracks at most one pending request and a lazily created job, and reacts to configuration
 * changes. The suspend helpers hand the pending request, wrapped, to the dispatcher's a, clear it,
 * and then move the position through the abstract setPosition or resetPosition. releasePending
 * does the same through b. updateConfig and s0 call releasePending before state is swapped or
 * reset. p creates the job only while enabled, and w forwards to it.
 */
package unnamed

abstract class AbstractPollingTask(
    var scope: q12,
    var enabled: Boolean,
    var dispatcher: rh3?,
    var listener: at3?
) : p21(), j34 {

    var parent: n40? = null
    /**
     * Each helper that reports this request clears it or replaces it afterwards, so no path wraps
     * the same request twice.
     */
    var pendingRequest: v81? = null
    var running = false
    var job: tn5? = null
    var elapsed: Long = 0L

    private suspend fun flushPending() {
        pendingRequest?.let { request ->
            dispatcher?.a(u81(request))
            pendingRequest = null
        }
        resetPosition(0L)
    }

    /**
     * Any older request is reported through u81 before the fresh v81 is sent and stored, so a new
     * request always replaces the old one.
     */
    private suspend fun setPendingWith(event: i81) {
        val current = pendingRequest
        current?.let {
            dispatcher?.a(u81(it))
        }
        val newRequest = v81()
        dispatcher?.a(newRequest)
        pendingRequest = newRequest
        setPosition(event.a)
    }

    private suspend fun flushPendingThen(event: j81) {
        pendingRequest?.let { request ->
            dispatcher?.a(w81(request))
            pendingRequest = null
        }
        resetPosition(event.a)
    }

    /**
     * Not suspend and uses b rather than a, so the non-suspending updateConfig and s0 can call it.
     */
    fun releasePending() {
        pendingRequest?.let { request ->
            dispatcher?.b(u81(request))
            pendingRequest = null
        }
    }

    abstract fun setPosition(position: Long)
    abstract fun resetPosition(position: Long)
    abstract fun isReady(): Boolean
    abstract fun compareEntries(first: s81, second: s81): Any?

    fun updateConfig(
        scope: q12,
        enabled: Boolean,
        dispatcher: rh3?,
        listener: at3?,
        forceUpdate: Boolean
    ) {
        this@AbstractPollingTask.scope = scope
        // Starts from forceUpdate, and only a change to enabled or listener raises it. A
        // dispatcher change alone does not.
        var requiresUpdate = forceUpdate

        if (this@AbstractPollingTask.enabled != enabled) {
            this@AbstractPollingTask.enabled = enabled
            requiresUpdate = true
            if (!enabled) {
                releasePending()
                // The dropped job is handed to A0, so the next p call while enabled builds a fresh
                // one.
                job?.let { A0(it) }
                job = null
            }
        }

        if (this@AbstractPollingTask.dispatcher != dispatcher) {
            // Released before the swap so the pending request goes to the dispatcher that received
            // it.
            releasePending()
            this@AbstractPollingTask.dispatcher = dispatcher
        }

        // The listener is compared by identity, while the dispatcher at 76 is compared by
        // equality.
        if (this@AbstractPollingTask.listener !== listener) {
            this@AbstractPollingTask.listener = listener
            requiresUpdate = true
        }

        if (requiresUpdate) {
            job?.A0()
        }
    }

    override fun p(event: b34, stage: c34, size: Long) {
        if (enabled && job == null) {
            // The job is created lazily and only while enabled, and z0 receives it before it is
            // stored.
            val newJob = tn5(null, null) { }
            z0(newJob)
            job = newJob
        }
        job?.p(event, stage, size)
    }

    final override fun s0() {
        running = false
        releasePending()
        elapsed = 0L
    }

    final override fun w() {
        job?.w()
    }
}
