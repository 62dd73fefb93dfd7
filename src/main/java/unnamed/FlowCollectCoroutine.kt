package unnamed

/**
 * Collects [flow] into [input] through a [qa] collector that keeps its running value
 * in a holder starting out as the empty marker.
 */
 suspend fun collectInto(flow: qu1, body: v12, input: su1) {
     // Starting from the empty marker lets the collector tell the first value apart from a stored
     // one.
     val accumulator = ti4().apply { V = yf6.a }
     flow.a(qa(accumulator, body, input))
 }

/**
 * Collects [flow] with [body], forwarding the produced values to [onDone].
 */
 suspend fun dispatchCollect(flow: qu1, body: v12, onDone: dd5) {
     sf7.d(flow, mb1(body, c50(onDone), null))
 }
