package unnamed

class LifecycleRepeatAction(private val settings: SubscriptionSharingPolicy) {
    /**
     * Only a positive state emits START; zero or negative runs the stop sequence below and never
     * emits START.
     */
    suspend operator fun invoke(owner: CollectedValue, state: Int) {
        if (state > 0) {
            owner.emit(ReplayCacheCommand.START)
        } else {
            // Keep the downstream running for the configured timeout before stopping
            DelayHelper.delay(settings.stopTimeout)

            // Then, stop
            owner.emit(ReplayCacheCommand.STOP)

            // After an infinite delay, reset the replay cache
            DelayHelper.delay(Long.MAX_VALUE) // A very long time
            owner.emit(ReplayCacheCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
