package unnamed

/**
 * Starts the delayed job in [scope], waits for [query] and emits the matching events to
 * [coroutineScope]. The pending value of [sink] is cleared in every case.
 */
 suspend fun deferredSync(
     query: p54,
     fileOpId: Long,
     coroutineScope: rh3,
     sink: d0,
     scope: cw0,
 ) {
     val dispatched = s17.d(
         scope,
         null,
         null,
         x(sink, fileOpId, coroutineScope, null, 0),
         3,
     )
     val localPermission = query.e()
     // When the delayed job is no longer active, any pending value is reported once instead of
     // emitting a start and end pair.
     if (!dispatched.d()) {
         // The delayed job already finished, so only the pending value needs to be completed.
         val pending = sink.v0
         if (pending != null) {
             val event: uh2 = if (localPermission) s54(pending) else q54(pending)
             coroutineScope.a(event)
         }
         sink.v0 = null
         return
     }
     dispatched.f(null)
     dispatched.u0()
     // Without local permission, no events are emitted, but the pending value is still cleared.
     if (!localPermission) {
         sink.v0 = null
         return
     }
     val start = r54(fileOpId)
     val end = s54(start)
     // The start event is always emitted before its end event.
     coroutineScope.a(start)
     coroutineScope.a(end)
     sink.v0 = null
 }
