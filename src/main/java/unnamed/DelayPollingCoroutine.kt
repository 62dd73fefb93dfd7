package unnamed

class DelayPollingCoroutine(private val start: Clock) {

    suspend fun run(scope: TimerScope): Clock {
        scope.context()
        val timeout = start.time + 40L
        // keep waiting until an event arrives at or after the deadline
        var event: Clock
        // Returns the first event at least 40 time units after start; earlier events are dropped.
        do {
            event = scope.awaitEvent()
        } while (event.time < timeout)
        return event
    }
}
