package unnamed

/**
 * Extra settings of a LoginStrategy: how long (ms) a transfer waits before it may go through the
 * relay, so a large file gets a chance at a direct route first.
 */
class ExtraConfigData {
    var relayDelay: Long = 0L
}
