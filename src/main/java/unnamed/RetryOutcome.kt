package unnamed

/**
 * The retry state of the file backup's current task: how often it was retried, whether its
 * session expired, and how long to wait before the next try.
 */
class RetryOutcome {
    var retryCount = 0
    var sessionExpired = false
    var delayMillis = 5000L

    /**
     * For errors without a rule of their own: retry (3) three times in a row, then give up on
     * the task (1, fail) and start counting again.
     */
    fun nextAction(): Int {
        return if (retryCount >= 3) {
            retryCount = 0
            1
        } else {
            retryCount++
            3
        }
    }
}
